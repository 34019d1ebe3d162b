/*
 * Carries the public key and optional IV that an Encryptor's init reads. The IV may be set after
 * construction, and it is kept by reference rather than copied.
 */
package com.qualevik.sdk.crypto.ados;

import java.security.PublicKey;

/**
 * Parameters of a public-key scheme: the server's key that wraps the session key, and an
 * optional IV (a random one is made when none is given).
 */
public class PkEncryptionParams {

    private final PublicKey publicKey;
    private byte[] iv;

    public PkEncryptionParams(PublicKey publicKey) {
        this.publicKey = publicKey;
    }

    public PublicKey getPublicKey() {
        return publicKey;
    }

    public byte[] getIv() {
        return iv;
    }

    public void setIv(byte[] iv) {
        this.iv = iv;
    }
}
