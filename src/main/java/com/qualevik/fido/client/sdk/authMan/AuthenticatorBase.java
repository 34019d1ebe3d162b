/*
 * Holds one discovered authenticator's UAF description, fixed at construction; embedded
 * authenticators extend it with their runtime instance.
 */
package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.model.Authenticator;

/**
 * What the SDK knows of one discovered authenticator: its UAF description (AAID, title, ...).
 */
public class AuthenticatorBase {

    private final Authenticator authenticator;

    public AuthenticatorBase(Authenticator authenticator) {
        this.authenticator = authenticator;
    }

    public Authenticator getAuthenticator() {
        return authenticator;
    }
}
