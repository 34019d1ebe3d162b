package com.qualevik.sdk.crypto;

/**
 * A class for migrating existing storage and key store files encrypted with an old cipher key to the latest cipher key.
 */
public interface Reencryptor {
    /**
     * Decrypts and re-encrypts cipher key encrypted bytes.
     * @param encrypted The cipher key encrypted byte array to be re-encrypted.
     * @return The new encrypted bytes.
     * @throws Exception Thrown if an error occurs.
     */
    byte[] reencrypt(byte[] encrypted) throws Exception;

    /**
     * Gets whether re-encryption is required.
     * @return true if re-encryption is required, else false.
     */
    boolean isReencryptRequired();

    /**
     * Commits completed re-encryption.
     */
    void finalizeReencrypt();
}
