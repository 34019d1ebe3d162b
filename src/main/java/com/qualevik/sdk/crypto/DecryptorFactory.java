package com.qualevik.sdk.crypto;

import android.content.Context;

import com.qualevik.sdk.crypto.decrypt.KeyStoreDecryptor;

/**
 * A factory for creating Decryptor objects.
 */
public class DecryptorFactory {

    /**
     * Creates an decryptor object.
     * @param context The application context.
     * @return A decryptor object.
     */
    public static Decryptor getDecryptor(Context context) {
        // The algorithm is read from the initialized SDK, so calling before initialize would use
        // unapplied options.
        if (!CryptoSdk.getInstance().isInitialized()) {
            throw new RuntimeException("The crypto SDK has not been initialized.");
        }

        String cipherType = CryptoSdk.getInstance().getCipherAlgorithm();
        // Only "AES" is recognized; any other configured name fails here at creation time.
        switch (cipherType) {
            case "AES":
                return new KeyStoreDecryptor(context);
            default:
                throw new RuntimeException("Unrecognized cipher algorithm: " + cipherType);
        }
    }
 }
