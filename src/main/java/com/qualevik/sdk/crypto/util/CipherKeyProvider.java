/*
 * Maps a cipher algorithm name to a key and a Cryptography instance. "AES" is the only accepted
 * name and any other throws RuntimeException. A null name falls back to
 * CryptoSdk.DEFAULT_CIPHER_ALGORITHM.
 */
package com.qualevik.sdk.crypto.util;

import android.content.Context;

import com.qualevik.sdk.crypto.CryptoSdk;
import com.qualevik.sdk.crypto.Cryptography;
import com.qualevik.sdk.crypto.cryptograpy.AesCryptography;
import com.qualevik.sdk.crypto.cryptograpy.KeyManager;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;

public class CipherKeyProvider {

    /**
     * Shared by all callers in the process; it is read and written only while CryptoSdk reports
     * key caching as enabled.
     */
    private static Map<String, SecretKey> keyCache = new HashMap<String, SecretKey>();

    public static SecretKey getCipherKey(Context context, String algorithm) {

        SecretKey key = CryptoSdk.getInstance().isCipherKeyCached() ? keyCache.get(algorithm) : null;
        if (key == null) {
            if (algorithm == null) {
                algorithm = CryptoSdk.DEFAULT_CIPHER_ALGORITHM;
            }
            switch (algorithm) {
                case "AES":
                    // With caching off, every call asks KeyManager for the master key again.
                    key = new KeyManager().getMasterKey(context);
                    if (CryptoSdk.getInstance().isCipherKeyCached()) {
                        keyCache.put(algorithm, key);
                    }
                    break;
                default:
                    throw new RuntimeException("Unrecognized cipher algorithm: " + algorithm);
            }
        }
        return key;
    }

    public static Cryptography getCryptography(String algorithm) {
        Cryptography cryptography;

        if (algorithm == null) {
            algorithm = CryptoSdk.DEFAULT_CIPHER_ALGORITHM;
        }
        switch (algorithm) {
            case "AES":
                // Each call gets a new instance set to SHA-256 digests, the same setup
                // DefaultReencryptor uses for its new cipher.
                AesCryptography aesCryptography = new AesCryptography();
                aesCryptography.setDigestAlgorithm("SHA-256");
                cryptography = aesCryptography;
                break;
            default:
                throw new RuntimeException("Unrecognized cipher algorithm: " + algorithm);
        }
        return cryptography;
    }

}
