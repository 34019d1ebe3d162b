/*
 * Contract for a step that takes a list of authenticator entries and returns a resulting list.
 */
package com.qualevik.fido.client.sdk.policy;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorEntry;

import java.util.List;

public interface AuthenticatorListProcessor {
    List<AuthenticatorEntry> process(List<AuthenticatorEntry> authenticators);
}
