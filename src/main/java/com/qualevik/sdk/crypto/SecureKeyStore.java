package com.qualevik.sdk.crypto;

import android.os.Bundle;

import java.security.PublicKey;
import java.security.Signature;
import java.util.Date;

import javax.crypto.SecretKey;

/**
 * Interface for secure key stores.
 */
public interface SecureKeyStore {

    /**
     * Creates a key pair with the specified alias.
     * @param alias The alias of the key pair.
     * @param options Options (optional, implementation-specific).
     * @throws Exception Thrown if an error occurs.
     */
    void createKeyPair(String alias, Bundle options) throws Exception;

    /**
     * Creates a secret key with the specified alias.
     * @param alias The alias of the secret key.
     * @param options Options (optional, implementation-specific).
     * @throws Exception Thrown if an error occurs.
     */
    void createSecretKey(String alias, Bundle options) throws Exception;

    /**
     * Decrypts data using the key with the specified alias.
     * @param alias The alias of the key to use for decryption.
     * @param data The encrypted data.
     * @return The decrypted data.
     * @throws Exception Thrown if an error occurs.
     */
    byte[] decrypt(String alias, byte[] data) throws Exception;

    /**
     * Encrypts data using the key with the specified alias.
     * @param alias The alias of the key to use for encryption.
     * @param data The data to be encrypted.
     * @return The encrypted data.
     * @throws Exception Thrown if an error occurs
     */
    byte[] encrypt(String alias, byte[] data) throws Exception;

    /**
     * Gets the creation date of the key with the specified alias.
     * @param alias The alias of the key.
     * @return The creation date of the key.
     * @throws Exception Thrown if an error occurs.
     */
    Date getDate(String alias) throws Exception;

    /**
     * Gets the key attestation data for the specified alias.
     * @param alias The alias of the key pair to get the attestation data for.
     * @return The key attestation data.
     * @throws Exception Thrown if an error occurs.
     */
    String getKeyAttestationData(String alias) throws Exception;

    /**
     * Gets the public key of a key pair with the specified alias.
     * @param alias The alias of the key pair.
     * @return The public key.
     * @throws Exception Thrown if an error occurs.
     */
    PublicKey getPublicKey(String alias) throws Exception;

    /**
     * Gets the secret key with the specified alias.
     * @param alias The alias of the secret key.
     * @return The secret key.
     * @throws Exception Thrown if an error occurs.
     */
    SecretKey getSecretKey(String alias) throws Exception;

    /**
     * Gets the signature implementation for the key pair with the specified alias.
     * @param alias The alias of the key pair to get the signature implementation for.
     * @return The signature implementation.
     * @throws Exception Thrown if an error occurs.
     */
    Signature getSignature(String alias) throws Exception;

    /**
     * Gets the type of the secure key store.
     * @return The secure key store type.
     */
    String getType();

    /**
     * Gets if a key with the specified alias exists.
     * @param alias The alias of the key to check.
     * @return The if a key with the specified alias exists.
     * @throws Exception Thrown if an error occurs.
     */
    boolean hasKey(String alias) throws Exception;

    /**
     * Gets if the key with the specified alias is stored in hardware.
     * @param alias The alias of the key to check.
     * @return The if the key with the specified alias is stored in hardware.
     * @throws Exception Thrown if an error occurs.
     */
    boolean isStoredInHardware(String alias) throws Exception;

    /**
     * Removes the key with the specified alias.
     * @param alias The alias of the key to remove.
     * @return The if a key was removed.
     * @throws Exception Thrown if an error occurs.
     */
    boolean removeKey(String alias) throws Exception;

    /**
     * Signs the specified data using a key pair with the specified alias.
     * @param alias The alias of the key pair to use for signing.
     * @param data The data to sign.
     * @return The digital signature.
     * @throws Exception Thrown if an error occurs.
     */
    byte[] sign(String alias, byte[] data) throws Exception;

    /**
     * Verifies a digital signature on data using a key pair with the specified alias.
     * @param alias The alias of the key pair to use for verifying.
     * @param data The data used in the verification.
     * @param signature The digital signature to be verified.
     * @return The true if the signature is verified, else false.
     * @throws Exception Thrown if an error occurs.
     */
    boolean verify(String alias, byte[] data, byte[] signature) throws Exception;
}
