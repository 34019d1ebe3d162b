/*
 * Immutable pair returned by the choice group lookups: the authenticator and the index it had in
 * the group's list when it was found.
 */
package com.qualevik.fido.client.ixuaf;

/**
 * An authenticator of a choice group together with its position in the group.
 */
public class AuthenticatorWithIndex {

    private final HeadlessAuthenticator authenticator;
    private final int index;

    public AuthenticatorWithIndex(HeadlessAuthenticator authenticator, int index) {
        this.authenticator = authenticator;
        this.index = index;
    }

    public HeadlessAuthenticator getAuthenticator() {
        return authenticator;
    }

    public int getIndex() {
        return index;
    }
}
