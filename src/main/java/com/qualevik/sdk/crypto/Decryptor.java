package com.qualevik.sdk.crypto;

/**
 * A class for decrypting data.
 */
public interface Decryptor {
    /**
     * Decrypts encrypted data.
     * @param encrypted The byte array to decrypt.
     * @return The decrypted data.
     * @throws Exception Thrown if an error occurs.
     */
    byte[] decrypt(byte[] encrypted) throws Exception;
}
