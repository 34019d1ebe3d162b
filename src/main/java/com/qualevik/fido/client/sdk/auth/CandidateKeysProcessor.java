/*
 * Defines one step that works on a collection of authenticator sessions of a single authenticator
 * type, and may throw.
 */
package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;

import java.util.Collection;

public interface CandidateKeysProcessor <T extends AuthenticatorBase> {
    void processCandidateKeys(Collection<AuthenticatorSession<T>> authenticatorSessions) throws Exception;
}
