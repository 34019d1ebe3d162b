/*
 * Lookup contract over the authenticators of one group: by factor or by AAID, each result paired
 * with its position in the list that getAuthenticators returns.
 */
package com.qualevik.fido.client.ixuaf;

import com.qualevik.sdk.authenticator.Authenticator;

import java.util.List;

/**
 * The authenticators offered for one headless operation.
 */
public interface AuthenticatorChoiceGroup {

    List<HeadlessAuthenticator> getAuthenticators();

    /** The first authenticator of the factor, or null when the group has none. */
    AuthenticatorWithIndex getAuthenticatorWithFactor(Authenticator.Factor factor);

    /** The authenticator with the AAID, or null when the group has none. */
    AuthenticatorWithIndex getAuthenticatorWithAaid(String aaid);

    boolean containsAaid(String aaid);
}
