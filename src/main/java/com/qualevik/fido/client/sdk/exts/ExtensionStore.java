/*
 * Declares storage and lookup of extension data: key/value strings, per-AAID extension arrays,
 * namespace bundles, and TLV bytes for an authenticator. The abstract methods carry all real
 * behaviour, and every default method is a thin alias or composition of them. All the string
 * getters end in getStringOrDefault, so lookup behaviour lives in that one implementation.
 * getAuthenticateExtensions and getRegistrationExtensions are the only defaults that combine
 * calls, merging getSdkBundle output with getNamespaceBundleFor output.
 */
package com.qualevik.fido.client.sdk.exts;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Extension;

public interface ExtensionStore {

    Bundle getResponseExtensions(String data, String namespace);

    void reset();
    Bundle getNamespaceBundleFor(String namespace, Bundle bundle);

    Extension[] getAllExtensions();
    Extension[] getAaidExtensions(String aaid);

    boolean hasAuthenticatorExtension(String key);

    String getStringOrDefault(String key, String defaultValue);

    String getPersistedString(String key, String defaultValue);

    Bundle getExtensionsBundle(String s);

    Bundle getLicensedBundle(String namespace);

    void addAaidExtensions(String aaid, String keyId, Bundle attestationCertBundle);

    void setExtensions(Extension[] abBlob);

    void removeExtensions(Bundle abBlob);

    void setInputBundle(Bundle trustlessBundle);

    void addDaonExtensions(Bundle extBundle);

    void addSignedExtensions(Extension[] signedExtensions);

    void encryptServerExtensions();

    byte[] getExtensionsTlv(Authenticator authenticatorResponse);

    Bundle getSdkBundle(String namespace);

    /**
     * The seven string aliases from getString through getProperty forward unchanged to
     * getStringOrDefault, so each returns the same value for the same key and default.
     */
    default String getString(String key, String defaultValue) {
        return getStringOrDefault(key, defaultValue);
    }

    default String findValue(String key, String defaultValue) {
        return getStringOrDefault(key, defaultValue);
    }

    default String getValue(String key, String defaultValue) {
        return getStringOrDefault(key, defaultValue);
    }

    default String getExtension(String key, String defaultValue) {
        return getStringOrDefault(key, defaultValue);
    }

    default String getExtensionValue(String key, String defaultValue) {
        return getStringOrDefault(key, defaultValue);
    }

    default String getExtensionValueOrDefault(String key, String defaultValue) {
        return getStringOrDefault(key, defaultValue);
    }

    default String getProperty(String key, String defaultValue) {
        return getStringOrDefault(key, defaultValue);
    }

    /**
     * Both getExtensions overloads are plain aliases: the no-argument form returns
     * getAllExtensions, the AAID form returns getAaidExtensions.
     */
    default Extension[] getExtensions() {
        return getAllExtensions();
    }

    default Extension[] getExtensions(String aaid) {
        return getAaidExtensions(aaid);
    }

    default void processExtensions(Extension[] extensions) {
        setExtensions(extensions);
    }

    /**
     * registerExtensions and storeExtensions both forward to addAaidExtensions with arguments in
     * the same order and add nothing of their own.
     */
    default void registerExtensions(String aaid, String keyId, Bundle bundle) {
        addAaidExtensions(aaid, keyId, bundle);
    }

    default void storeExtensions(String aaid, String keyId, Bundle bundle) {
        addAaidExtensions(aaid, keyId, bundle);
    }

    default byte[] toBytes(Authenticator authenticator) {
        return getExtensionsTlv(authenticator);
    }

    /** The extensions meant for one authenticator, by its AAID. */
    default Bundle getAuthenticatorExtensions(String aaid) {
        return getSdkBundle(aaid);
    }

    /** The authenticator's extensions together with those the app passed for it in the options. */
    default Bundle getAuthenticateExtensions(String aaid, Bundle options) {
        // Starts from getSdkBundle's bundle and adds the namespace entries into it; putAll
        // overwrites keys already present, so an option value wins over a stored one with the same
        // key, and with null options the stored bundle comes back as is.
        Bundle bundle = getSdkBundle(aaid);
        if (options != null) {
            bundle.putAll(getNamespaceBundleFor(aaid, options));
        }
        return bundle;
    }

    default Bundle getRegistrationExtensions(String aaid, Bundle options) {
        // Unlike getAuthenticateExtensions this starts from an empty Bundle, so only the
        // app-supplied entries for this namespace appear, and null options yield an empty,
        // non-null bundle.
        Bundle bundle = new Bundle();
        if (options != null) {
            bundle.putAll(getNamespaceBundleFor(aaid, options));
        }
        return bundle;
    }

    /**
     * buildBundle, buildExtensionsBundle and getTerminateExtensions are all aliases of
     * getResponseExtensions with the same arguments.
     */
    default Bundle buildBundle(String data, String namespace) {
        return getResponseExtensions(data, namespace);
    }

    default Bundle buildExtensionsBundle(String data, String namespace) {
        return getResponseExtensions(data, namespace);
    }

    default Bundle getTerminateExtensions(String data, String namespace) {
        return getResponseExtensions(data, namespace);
    }
}
