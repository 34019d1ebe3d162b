/*
 * Wraps JCA calls for hashing, random bytes and reading a public key out of an attestation
 * certificate. The certificate input arrives as a JSON array of base64url strings.
 * decodeBase64Array turns that array into raw byte arrays, and publicKeyFromCertificate then
 * parses the first one as X.509.
 */
package com.qualevik.fido.client.sdk.crypto;

import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class CryptoUtils {

    // Digest 

    public static byte[] sha256(short digestSubAlg, byte[] message)
            throws GeneralSecurityException {
        return DigestUtils.digest(message, "SHA-256");
    }

    // Random

    public static byte[] randomBytes(int num) throws GeneralSecurityException {
        byte[] bytes = new byte[num];
        // A negative num fails at the array allocation with NegativeArraySizeException; a runtime
        // without the SHA1PRNG provider throws NoSuchAlgorithmException, which is a
        // GeneralSecurityException.
        SecureRandom.getInstance("SHA1PRNG").nextBytes(bytes);

        return bytes;
    }

    // Certificate

    public static PublicKey publicKeyFromCertificate(String attestationCert) throws Exception {
        byte[][] attCertArray = decodeBase64Array(attestationCert);

        CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
        // Only element 0 is parsed as a certificate; any further entries are decoded but not used,
        // and an empty JSON array throws ArrayIndexOutOfBoundsException here.
        X509Certificate x509Cert = (X509Certificate)certFactory.generateCertificate(new ByteArrayInputStream(attCertArray[0]));

        return x509Cert.getPublicKey();
    }

    public static byte[][] decodeBase64Array(String b64Array) {
        String[] array = new Gson().fromJson(b64Array, String[].class);
        byte[][] rawArray = new byte[array.length][];

        int i = 0;

        for(String b64 : array)
        {
            // Output order follows the JSON order, so ["x","y"] puts the bytes decoded from "x" at
            // index 0 and those from "y" at index 1.
            rawArray[i++] = UafMessageUtils.decodeBase64URL(b64);
        }

        return rawArray;
    }

}
