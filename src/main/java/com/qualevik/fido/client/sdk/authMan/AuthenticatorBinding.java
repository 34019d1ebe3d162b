/*
 * Stores and looks up, by key id, the manager id an authenticator was bound to; bind is another
 * name for putMid.
 */
package com.qualevik.fido.client.sdk.authMan;

/**
 * Remembers which manager (MID) an authenticator was bound to on registration or authentication.
 */
public interface AuthenticatorBinding {

    void putMid(String keyId, String mid);

    String getMid(String keyId);

    default void bind(String keyId, String mid) {
        putMid(keyId, mid);
    }
}
