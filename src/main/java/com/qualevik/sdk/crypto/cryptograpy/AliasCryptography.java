package com.qualevik.sdk.crypto.cryptograpy;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES cryptography under a cipher key of its own, identified by a key alias and derived from the
 * master key, so data written under one alias cannot be read under another. A master key from the
 * Android key store gives no bytes to derive from (getEncoded() is null): the cipher then uses that
 * key itself, for every alias.
 */
public class AliasCryptography extends AesCryptography {

    private final String keyAlias;

    public AliasCryptography(String keyAlias) {
        this.keyAlias = keyAlias;
        setDigestAlgorithm("SHA-256");
    }

    @Override
    protected SecretKey getKey(SecretKey key) throws GeneralSecurityException {
        if (key.getEncoded() == null) {
            return key;
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getEncoded(), "HmacSHA256"));
        byte[] derived = mac.doFinal(keyAlias.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(derived, 32), "AES");
    }
}
