/*
 * Carries one authenticator's registry context through an operation in a public field that callers
 * set directly.
 */
package com.qualevik.fido.client.sdk.authMan;

/**
 * State for one authenticator taking part in an operation.
 */
public class AuthenticatorEntry<T extends AuthenticatorBase> {

    public AuthenticatorContext context;
}
