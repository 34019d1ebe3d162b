/*
 * Callers call init with the scheme's parameters before encrypt; the scheme decides what type
 * encrypt returns.
 */
package com.qualevik.sdk.crypto.ados;

/**
 * Encrypts data for the ADoS server under an encryption scheme chosen by name.
 */
public interface Encryptor {

    void init(PkEncryptionParams params) throws Exception;

    Object encrypt(byte[] data) throws Exception;
}
