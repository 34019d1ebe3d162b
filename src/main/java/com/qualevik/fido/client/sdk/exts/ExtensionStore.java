package com.qualevik.fido.client.sdk.exts;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Extension;

/**
 * Collects and merges client extensions, serves namespaced configuration, and produces the signed
 * extension digest.
 */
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
}
