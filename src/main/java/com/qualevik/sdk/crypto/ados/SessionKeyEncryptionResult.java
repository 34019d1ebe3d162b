/*
 * Immutable holder built by the CDEM1 encryptor. The getters return the stored arrays themselves,
 * and the IV is the same array the encryptor keeps for its later calls, so changing one array
 * changes the others.
 */
package com.qualevik.sdk.crypto.ados;

/**
 * Data encrypted under a session key, with the IV used and the session key wrapped by the
 * server's public key.
 */
public class SessionKeyEncryptionResult {

    private final byte[] encryptedData;
    private final byte[] iv;
    private final byte[] wrappedSessionKey;

    public SessionKeyEncryptionResult(byte[] encryptedData, byte[] iv, byte[] wrappedSessionKey) {
        this.encryptedData = encryptedData;
        this.iv = iv;
        this.wrappedSessionKey = wrappedSessionKey;
    }

    public byte[] getEncryptedData() {
        return encryptedData;
    }

    public byte[] getIv() {
        return iv;
    }

    public byte[] getWrappedSessionKey() {
        return wrappedSessionKey;
    }
}
