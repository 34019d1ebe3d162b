/*
 * Builds both storage objects from the cipher algorithm that CryptoSdk reports, taking the
 * Cryptography and the key from CipherKeyProvider. Subclasses only decide whether they are
 * supported and supply the keystore type name.
 */
package com.qualevik.sdk.crypto.util;

import android.content.Context;
import android.os.Bundle;

import com.qualevik.sdk.crypto.CryptoSdk;
import com.qualevik.sdk.crypto.SecureKeyStore;
import com.qualevik.sdk.crypto.SecureStorage;
import com.qualevik.sdk.crypto.keystore.AndroidKeyStoreManager;
import com.qualevik.sdk.crypto.storage.EncryptedFileStorage;

public abstract class AbstractKeystoreStrategy implements KeystoreStrategy {

    @Override
    public SecureStorage createSecureStorage(Context context, Bundle configuration) throws Exception {
        String cipherAlgorithm = CryptoSdk.getInstance().getCipherAlgorithm();
        return new EncryptedFileStorage(context, CipherKeyProvider.getCryptography(cipherAlgorithm), CipherKeyProvider.getCipherKey(context, cipherAlgorithm));
    }

    @Override
    public SecureKeyStore createKeyStore(Context context, Bundle configuration) throws Exception {
        // A non-null configuration is changed in place, so the caller's Bundle gains the type
        // entry.
        Bundle config = configuration != null ? configuration : new Bundle();
        // A type the caller has already set takes precedence over the subclass name.
        if (config.getString("keystore.property.type") == null) {
            config.putString("keystore.property.type", getKeystoreName());
        }
        String cipherAlgorithm = CryptoSdk.getInstance().getCipherAlgorithm();
        return new AndroidKeyStoreManager(context, CipherKeyProvider.getCryptography(cipherAlgorithm), CipherKeyProvider.getCipherKey(context, cipherAlgorithm), config);
    }

    protected abstract String getKeystoreName();

}
