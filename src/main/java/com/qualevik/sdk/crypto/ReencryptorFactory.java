package com.qualevik.sdk.crypto;

import android.content.Context;

import com.qualevik.sdk.crypto.reencrypt.DefaultReencryptor;

/**
 * A factory for creating Reencryptor objects.
 * Use this Factory to migrate existing storage and key store files encrypted with an old cipher key to newer cipher keys managed by the cryptography SDK.
 */
public class ReencryptorFactory {

    /**
     * Creates a reencryptor object.
     * @param context The application context.
     * @return A reencryptor.
     */
    public static Reencryptor getReencryptor(Context context) {
        // Fails fast before initialize, as the cipher algorithm may not yet reflect the options.
        if (!CryptoSdk.getInstance().isInitialized()) {
            throw new RuntimeException("The crypto SDK has not been initialized.");
        }

        String cipherAlgorithm = CryptoSdk.getInstance().getCipherAlgorithm();
        // "AES" first so a null algorithm reaches the else branch instead of throwing a
        // NullPointerException.
        if ("AES".equals(cipherAlgorithm)) {
            return new DefaultReencryptor(context);
        } else {
            throw new RuntimeException("Unrecognized cipher algorithm: " + cipherAlgorithm);
        }
    }
 }
