/*
 * Lists stored keys for a facet, optionally narrowed by account, and judges whether each one is
 * usable. A key is usable when its keystore opens and signs a fixed challenge with the decoded key
 * ID. For a fingerprint authenticator, an alias that is found must also return a signature.
 * getKeys wraps records into Key objects that carry this judgement, and hasValidKeys stops at the
 * first usable key. In every public method a null or empty facet ID is replaced by this app's
 * facet ID.
 */
package com.qualevik.fido.client.sdk.state;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.ui.UIHelper;
import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.util.SharedPreference;
import com.qualevik.sdk.crypto.SecureKeyStore;
import com.qualevik.sdk.crypto.SecureStorageFactory;
import com.qualevik.sdk.crypto.exception.SecurityFactoryException;

public class KeyManager implements KeyRepository {

    /**
     * Fixed payload signed only to probe a key; the signature is checked for null and then
     * discarded.
     */
    private static byte[] challenge = { 0, 1, 2, 3, 4, 5, 6, 7 };

    private Key createKey(KeyRecord record) {
        return new Key(record.getAaid(), record.getKeyId(), record.getCreatedDtm(),
                isKeyUsable(record), record.getUsername() );
    }

    /**
     * Starts as true and becomes false on any failure: a keystore that will not open, a signature
     * that throws or is null, or a fingerprint alias whose getSignature throws. If no fingerprint
     * alias is found, the key stays usable.
     */
    private boolean isKeyUsable(KeyRecord keyRecord) {
        boolean usable = true;
        try {
            final SecureKeyStore keystore = openKeyStore(keyRecord.getKeyStoreType());
            if ( canSign(keystore, UafMessageUtils.uafDecodeKeyId(keyRecord.getKeyId())) ) {
                // The fingerprint check runs only when the registry's authenticator for this AAID
                // reports the FINGERPRINT factor.
                if ( UIHelper.getFactor(AuthenticatorRegistry.getInstance()
                        .getAuthenticatorByAaid(keyRecord.getAaid())) == Authenticator.Factor.FINGERPRINT) {
                    final String keyAlias = findFingerprintKeyAlias(keystore);
                    if (keyAlias != null && !hasSignature(keystore, keyAlias)) {
                        usable = false;
                    }
                }
            } else {
                usable = false;
            }
        } catch ( SecurityFactoryException ksException ) {
            usable = false;
        } catch ( Exception exception) {
            usable = false;
        }

        return usable;
    }

    @Override
    public Keys getKeys(String facetId) {

        if (facetId == null || facetId.length() == 0) {
            facetId = UafMessageUtils.getFacetId(SdkContext.getInstance().getContext());
        }

        final com.qualevik.fido.client.sdk.db.KeyRepository repository = SdkContext.getInstance()
                .getStateStore();
        final Keys keys = new Keys();

        // Records are looked up with findByAaid using the facet ID, and createKey probes the
        // keystore once for each record.
        KeyRecord[] records = repository.findByAaid(facetId);
        for ( KeyRecord record : records ) {
            keys.add(createKey(record));
        }

        return keys;
    }

    @Override
    public boolean hasValidKeys(String facetId) {

        if (facetId == null || facetId.length() == 0) {
            facetId = UafMessageUtils.getFacetId(SdkContext.getInstance().getContext());
        }

        final com.qualevik.fido.client.sdk.db.KeyRepository repository = SdkContext.getInstance().getStateStore();

        KeyRecord[] records = repository.findByAaid(facetId);
        // An empty record list gives true rather than false.
        if ( records.length == 0) {
            // There are no keys for this facet.
            return true;
        }
        // A single usable key makes the result true; a non-empty list with no usable key gives
        // false.
        boolean valid = false;
        for ( KeyRecord record: records ) {
            if ( isKeyUsable(record) ) {
                valid = true;
                break;
            }
        }

        return valid;
    }

    /**
     * Chooses the keystore alias of the fingerprint key. A stored AuthKeyAlias preference is
     * returned if the keystore holds it; otherwise a fixed fingerprint alias is tried. With no
     * stored alias and no fixed key, the AuthKeyVersion preference selects a suffixed alias.
     * Returns null when the final candidate is absent, and logs then rethrows keystore exceptions.
     */
    private String findFingerprintKeyAlias( final SecureKeyStore keyStore ) throws Exception {
        SdkLogger.debug("Get fingerprint auth key alias");
        try {
            final String alias = SharedPreference.getString(SdkContext.getInstance().getContext(),
                    "AuthKeyAlias");
            String keyToSign;
            if ( alias != null ) {
                SdkLogger.debug( "AKA: " + alias );
                if (keyStore.hasKey(alias)) {
                    SdkLogger.debug(alias + " returned. 2.4.1 mode");
                    return alias;
                } else {
                    SdkLogger.debug(alias + " not found. 2.2 mode");
                    keyToSign = "daon.fingerprint";
                }
            } else {
                SdkLogger.debug("No AKA");
                boolean hasFpKey = false;
                // A failure while checking the fixed alias counts as not present, so the version
                // fallback runs.
                try {
                    hasFpKey = keyStore.hasKey("daon.fingerprint");
                } catch (Exception e) {
                    // Ignore
                }
                if (hasFpKey) {
                    SdkLogger.debug("No AKV. daon.fingerprint found and returned. 2.2 mode");
                    return "daon.fingerprint";
                } else {
                    final int version = SharedPreference.getInt(SdkContext.getInstance().getContext(),
                            "AuthKeyVersion");
                    // Version 0 selects the suffix 2; any other version is appended directly, so
                    // version 5 gives the fixed alias followed by 5.
                    if (version == 0) {
                        SdkLogger.debug("No AKV. 2.3 mode");
                        keyToSign = "daon.fingerprint2";
                    } else {
                        SdkLogger.debug("AKV. 2.4.0 mode" + version);
                        keyToSign = "daon.fingerprint" + version;
                    }
                }
            }

            if (keyStore.hasKey(keyToSign)) {
                SdkLogger.debug(keyToSign + " returned.");
                return keyToSign;
            } else {
                SdkLogger.debug(keyToSign + " not found. Return null");
                return null;
            }
        } catch (Exception e) {
            SdkLogger.debug("Exception while trying to find key. " + e.getMessage());
            throw e;
        }
    }

    /**
     * True only when sign returns a non-null signature; any exception counts as unable to sign.
     */
    private boolean canSign(final SecureKeyStore keyStore, final String keyId) {
        boolean signable;

        try {
            byte[] sign = keyStore.sign(keyId, challenge);
            signable = (sign != null);
        } catch (Exception e) {
            signable = false;
        }

        return signable;
    }

    @Override
    public Keys getKeys(String facetId, String account) {
        if (facetId == null || facetId.length() == 0) {
            facetId = UafMessageUtils.getFacetId(SdkContext.getInstance().getContext());
        }

        Keys keys = new Keys();

        com.qualevik.fido.client.sdk.db.KeyRepository repository = SdkContext.getInstance().getStateStore();
        // When there is no state store, this returns an empty Keys instead of throwing.
        if ( repository != null ) {
            // Narrowed by both facet ID and account through findByAaidAndAppId.
            KeyRecord[] records = repository.findByAaidAndAppId(facetId, account);
            for ( KeyRecord record : records ) {
                keys.add(createKey(record));
            }
        }

        return keys;
    }

    @Override
    public boolean hasValidKeys(String facetId, String account) {

        if (facetId == null || facetId.length() == 0) {
            facetId = UafMessageUtils.getFacetId(SdkContext.getInstance().getContext());
        }

        final com.qualevik.fido.client.sdk.db.KeyRepository repository = SdkContext.getInstance()
                .getStateStore();

        KeyRecord[] records = repository.findByAaidAndUsername( account, facetId );
        if ( records.length == 0) {
            // There are no keys for this facet.
            return true;
        }
        boolean valid = false;
        for ( KeyRecord record: records ) {
            if ( isKeyUsable(record) ) {
                valid = true;
                break;
            }
        }

        return valid;
    }

    /**
     * An existence check by side effect: the returned signature is ignored, and any exception
     * means there is no signature.
     */
    private boolean hasSignature( final SecureKeyStore keyStore, final String keyAlias ) {
        try {
            keyStore.getSignature(keyAlias);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A null keystore type falls back to "Software". The bundle requests EC keys, names that store
     * as the keystore order and sets useSpecifiedKeyStore.
     */
    private SecureKeyStore openKeyStore( String keyStoreName ) throws SecurityFactoryException {
        if ( keyStoreName == null ) {
            keyStoreName = "Software";
        }
        final Bundle bundle = new Bundle();
        bundle.putString( "key.property.algorithm", "EC" );
        bundle.putString( "keyStoreOrder", keyStoreName );
        bundle.putBoolean( "useSpecifiedKeyStore", true );
        return SecureStorageFactory.getKeyStoreInstance( SdkContext.getInstance().getContext(),
                bundle );
    }
}
