/*
 * Extends the base entry with the runtime authenticator instance that registers, verifies the user
 * and signs. Both parts are fixed at construction. Every getter here returns one of those two
 * under a different name.
 */
package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.model.Authenticator;

/**
 * An authenticator embedded in the app: its UAF description together with the authenticator
 * instance of com.qualevik.sdk that registers, verifies the user and signs.
 */
public class AuthenticatorData extends AuthenticatorBase {

    /**
     * Written with its full name because its simple name clashes with the imported model
     * Authenticator.
     */
    private final com.qualevik.sdk.authenticator.Authenticator internalAuthenticator;

    public AuthenticatorData(Authenticator authenticator, com.qualevik.sdk.authenticator.Authenticator internalAuthenticator) {
        super(authenticator);
        this.internalAuthenticator = internalAuthenticator;
    }

    public com.qualevik.sdk.authenticator.Authenticator getInternalAuthenticator() {
        return internalAuthenticator;
    }

    public com.qualevik.sdk.authenticator.Authenticator getAuthenticatorInstance() {
        return internalAuthenticator;
    }

    public com.qualevik.sdk.authenticator.Authenticator getSdkAuthenticator() {
        return internalAuthenticator;
    }

    /** The authenticator instance, which reports its lock state. */
    public com.qualevik.sdk.authenticator.Authenticator getLockInfo() {
        return internalAuthenticator;
    }

    public com.qualevik.sdk.authenticator.Authenticator getDeviceAuthenticator() {
        return internalAuthenticator;
    }

    /**
     * Returns the UAF model description from the base class, not the runtime instance that the
     * getters above return.
     */
    public Authenticator getModelAuthenticator() {
        return getAuthenticator();
    }

    public Authenticator getAuthenticatorModel() {
        return getAuthenticator();
    }
}
