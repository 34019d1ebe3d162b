package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorEntry;
import com.qualevik.fido.client.sdk.model.AuthenticatorSignAssertion;

/**
 * Class to hold state for a single authenticator during authentication.
 */
public class AuthenticatorSession<T extends AuthenticatorBase> extends AuthenticatorEntry<T> {

    /**
     * Set once this authenticator's assertion has been produced; the response builders read it.
     */
    public AuthenticatorSignAssertion assertion;
}
