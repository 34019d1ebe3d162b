/*
 * Encryption produces IV followed by AES-CBC of the data, plus a trailing digest when one is set.
 * Decryption reverses this and strips and verifies that digest. Keys pass through getKey, which
 * subclasses override. The stream methods buffer the whole input in memory, call the byte-array
 * methods and close both streams.
 */
package com.qualevik.sdk.crypto.cryptograpy;

import com.qualevik.sdk.crypto.Cryptography;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * AES/CBC/PKCS5Padding with a random IV written before the cipher text. When a digest algorithm
 * is set, the digest of the plain text is encrypted after it and checked on decryption.
 */
public class AesCryptography implements Cryptography {

    private static final int IV_LENGTH = 16;

    /**
     * Null means no digest is added. Both sides must agree on this setting: reading digest-less
     * data with a digest set fails with a mismatch or length error, and the reverse returns the
     * data with the digest still attached.
     */
    private String digestAlgorithm;

    public void setDigestAlgorithm(String digestAlgorithm) {
        this.digestAlgorithm = digestAlgorithm;
    }

    /**
     * Has the same effect as setDigestAlgorithm, since both write the same field.
     */
    public void setHashAlgorithm(String hashAlgorithm) {
        this.digestAlgorithm = hashAlgorithm;
    }

    protected SecretKey getKey(SecretKey key) throws GeneralSecurityException {
        return key;
    }

    @Override
    public byte[] encrypt(byte[] data, SecretKey key) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh random IV on every call means the same data encrypts to different output each
        // time.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, getKey(key), new IvParameterSpec(iv));
        byte[] plain = data;
        if (digestAlgorithm != null) {
            // The digest covers the plain data only and is then encrypted together with it.
            byte[] digest = MessageDigest.getInstance(digestAlgorithm).digest(data);
            plain = new byte[data.length + digest.length];
            System.arraycopy(data, 0, plain, 0, data.length);
            System.arraycopy(digest, 0, plain, data.length, digest.length);
        }
        byte[] encrypted = cipher.doFinal(plain);
        // Sizes: 20 data bytes plus a 32-byte SHA-256 digest pad to 64 cipher bytes, giving 16 +
        // 64 = 80; without a digest they give 16 + 32 = 48.
        byte[] result = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, result, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
        return result;
    }

    @Override
    public byte[] decrypt(byte[] encryptedData, SecretKey key) throws Exception {
        // Input shorter than the IV cannot even hold the prefix.
        if (encryptedData == null || encryptedData.length < IV_LENGTH) {
            throw new GeneralSecurityException("Invalid encrypted data");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, getKey(key), new IvParameterSpec(encryptedData, 0, IV_LENGTH));
        byte[] plain = cipher.doFinal(encryptedData, IV_LENGTH, encryptedData.length - IV_LENGTH);
        if (digestAlgorithm == null) {
            return plain;
        }
        MessageDigest messageDigest = MessageDigest.getInstance(digestAlgorithm);
        // The split uses the digest length: with SHA-256, a 52-byte plain text yields 20 data
        // bytes and a 32-byte trailing digest.
        int dataLength = plain.length - messageDigest.getDigestLength();
        if (dataLength < 0) {
            throw new GeneralSecurityException("Invalid encrypted data");
        }
        byte[] data = Arrays.copyOf(plain, dataLength);
        messageDigest.update(data);
        // isEqual compares the whole arrays instead of stopping at the first differing byte.
        if (!MessageDigest.isEqual(messageDigest.digest(), Arrays.copyOfRange(plain, dataLength, plain.length))) {
            throw new GeneralSecurityException("Encrypted data digest mismatch");
        }
        return data;
    }

    @Override
    public void encrypt(InputStream in, OutputStream out, SecretKey key) throws Exception {
        try {
            // Nothing is written unless the whole operation succeeds, and the finally closes both
            // streams even on failure.
            out.write(encrypt(readAll(in), key));
        } finally {
            in.close();
            out.close();
        }
    }

    @Override
    public void decrypt(InputStream in, OutputStream out, SecretKey key) throws Exception {
        try {
            out.write(decrypt(readAll(in), key));
        } finally {
            in.close();
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int read;
        while ((read = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        return buffer.toByteArray();
    }
}
