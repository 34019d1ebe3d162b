/*
 * Pairs an authenticator's fixed data with the manager now responsible for it. The data never
 * changes, while setManager lets another manager take over the authenticator. The many getters are
 * aliases that return one of these two fields.
 */
package com.qualevik.fido.client.sdk.authMan;

/**
 * The registry entry of one authenticator: its data and the manager that runs operations on it.
 * The manager can be switched when another manager offers the same AAID.
 */
public class AuthenticatorContext {

    private final AuthenticatorBase authenticatorBase;
    /**
     * Not final, unlike the data, because setManager may replace it.
     */
    private AuthManager manager;

    public AuthenticatorContext(AuthenticatorBase authenticatorBase, AuthManager manager) {
        this.authenticatorBase = authenticatorBase;
        this.manager = manager;
    }

    public AuthenticatorBase getAuthenticatorBase() {
        return authenticatorBase;
    }

    public AuthenticatorBase getEntry() {
        return authenticatorBase;
    }

    public AuthenticatorBase getAuthenticatorSession() {
        return authenticatorBase;
    }

    public AuthenticatorBase getInfo() {
        return authenticatorBase;
    }

    public AuthenticatorBase getBinding() {
        return authenticatorBase;
    }

    /** Only embedded and ADoS authenticators have data with an authenticator instance. */
    public AuthenticatorData getData() {
        // The cast throws ClassCastException when the entry is a plain AuthenticatorBase, so call
        // this only for entries built as AuthenticatorData.
        return (AuthenticatorData) authenticatorBase;
    }

    public AuthenticatorData getAuthenticatorData() {
        return getData();
    }

    public AuthManager getManager() {
        return manager;
    }

    public AuthManager getAuthManager() {
        return manager;
    }

    public void setManager(AuthManager manager) {
        this.manager = manager;
    }
}
