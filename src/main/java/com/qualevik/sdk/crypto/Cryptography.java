/*
 * Defines byte-array and stream encryption and decryption under a caller-supplied SecretKey;
 * AesCryptography implements it, and AliasCryptography derives a key of its own from the one
 * passed in.
 */
package com.qualevik.sdk.crypto;

import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.SecretKey;

/**
 * Symmetric encryption of the SDK's stored data and key files under a cipher key.
 */
public interface Cryptography {

    byte[] encrypt(byte[] data, SecretKey key) throws Exception;

    byte[] decrypt(byte[] encryptedData, SecretKey key) throws Exception;

    void encrypt(InputStream in, OutputStream out, SecretKey key) throws Exception;

    void decrypt(InputStream in, OutputStream out, SecretKey key) throws Exception;
}
