package com.qualevik.fido.client.sdk.reg;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorEntry;
import com.qualevik.fido.client.sdk.model.AuthenticatorRegistrationAssertion;

/**
 * Holds the result of an UAF Authenticator registration
 */
public class RegistrationEntry<T extends AuthenticatorBase> extends AuthenticatorEntry<T> {

    /** The key ID of the new registration */
    public byte[] keyHandle;
    /** The FC params as defined in the protocol documentation */
    public String fcParams;
    /** The assertion as defined in the protocol documentation */
    public AuthenticatorRegistrationAssertion assertion;

}
