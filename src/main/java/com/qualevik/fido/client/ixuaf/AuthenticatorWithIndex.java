package com.qualevik.fido.client.ixuaf;

import com.qualevik.fido.client.sdk.model.Authenticator;

/**
 * An authenticator of a choice group together with its position in the group.
 */
public class AuthenticatorWithIndex {

    private final Authenticator authenticator;
    private final int index;

    public AuthenticatorWithIndex(Authenticator authenticator, int index) {
        this.authenticator = authenticator;
        this.index = index;
    }

    public Authenticator getAuthenticator() {
        return authenticator;
    }

    public int getIndex() {
        return index;
    }
}
