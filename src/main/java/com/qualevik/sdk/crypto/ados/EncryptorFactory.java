/*
 * Maps a scheme identifier to an Encryptor, and CDEM1 is the only one known. The CDEM1 encryptor
 * makes a session key and IV in init and wraps the key with the public key from
 * PkEncryptionParams. Each later encrypt returns a SessionKeyEncryptionResult that bundles the
 * cipher text, that IV and the wrapped key, so whoever holds the matching private key can unwrap
 * the key and decrypt.
 */
package com.qualevik.sdk.crypto.ados;

/**
 * Gives the encryptor of a capture data encryption scheme.
 */
public class EncryptorFactory {

    public static Encryptor getEncryptor(String schemeId) {
        // The match is exact and case-sensitive, so null or "cdem1" falls through to the
        // exception.
        if ("CDEM1".equals(schemeId)) {
            return new Cdem1Encryptor();
        }
        throw new IllegalArgumentException("Unsupported encryption scheme: " + schemeId);
    }

    /**
     * CDEM1: a fresh AES-256 session key per init, data in AES/CBC/PKCS5Padding, session key
     * wrapped with RSA/ECB/PKCS1Padding.
     */
    private static class Cdem1Encryptor implements Encryptor {

        /**
         * These fields are set by init and read by encrypt, and they stay null until init runs,
         * which encrypt detects through sessionKey.
         */
        private javax.crypto.SecretKey sessionKey;
        private byte[] iv;
        private byte[] wrappedSessionKey;

        @Override
        public void init(PkEncryptionParams params) throws Exception {
            javax.crypto.KeyGenerator generator = javax.crypto.KeyGenerator.getInstance("AES");
            generator.init(256);
            sessionKey = generator.generateKey();
            iv = params.getIv();
            // Only a 16-byte IV, one AES block, is taken from the parameters; null or any other
            // length is replaced by a random one.
            if (iv == null || iv.length != 16) {
                iv = new byte[16];
                new java.security.SecureRandom().nextBytes(iv);
            }
            javax.crypto.Cipher wrapper = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            wrapper.init(javax.crypto.Cipher.WRAP_MODE, params.getPublicKey());
            wrappedSessionKey = wrapper.wrap(sessionKey);
        }

        @Override
        public Object encrypt(byte[] data) throws Exception {
            if (sessionKey == null) {
                throw new IllegalStateException("Encryptor not initialised");
            }
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, sessionKey, new javax.crypto.spec.IvParameterSpec(iv));
            return new SessionKeyEncryptionResult(cipher.doFinal(data), iv, wrappedSessionKey);
        }
    }
}
