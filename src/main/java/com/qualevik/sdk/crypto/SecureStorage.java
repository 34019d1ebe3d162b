package com.qualevik.sdk.crypto;

/**
 * Interface for secure data storage.
 */
public interface SecureStorage {

    /**
     * Decrypts the specified data.
     * @param data The data to be decrypted.
     * @return The decrypted data.
     * @throws Exception Thrown if an error occurs.
     */
    byte[] decrypt(byte[] data) throws Exception;

    /**
     * Encrypts the specified data
     * @param data The data to be encrypted.
     * @return The encrypted data.
     * @throws Exception Thrown if an error occurs.
     */
    byte[] encrypt(byte[] data) throws Exception;

    /**
     * Gets if data with the specified key exists.
     * @param name The key of the data.
     * @return The if data with the specified key exists.
     * @throws Exception Thrown if an error occurs.
     */
    boolean exists(String name) throws Exception;

    /**
     * Gets the type of the secure storage.
     * @return The secure storage type.
     */
    String getType();

    /**
     * Reads data with the specified key.
     * @param name The key of the data.
     * @return The decrypted data.
     * @throws Exception Thrown if an error occurs.
     */
    byte[] read(String name) throws Exception;

    /**
     * Removes data with the specified key.
     * @param name The key of the data.
     * @return The if data was removed.
     * @throws Exception Thrown if an error occurs.
     */
    boolean remove(String name) throws Exception;

    /**
     * Writes data with the specified key.
     * @param name The key of the data.
     * @param byteArray The data to write.
     * @throws Exception Thrown if an error occurs.
     */
    void write(String name, byte[] byteArray) throws Exception;
}
