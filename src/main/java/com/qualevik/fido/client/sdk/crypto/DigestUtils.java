/*
 * Computes a one-shot hash of a whole byte array with the named JCA algorithm, throwing
 * NoSuchAlgorithmException if no installed provider offers that name.
 */
package com.qualevik.fido.client.sdk.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    public static byte[] digest(byte[] message, String algorithm)
            throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        return digest.digest(message);
    }
}
