/*
 * Fits the binding of externally returned assertions into the candidate-key step, so an external
 * ASM or client needs only bindSessions.
 */
package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;

import java.util.Collection;

/**
 * Binds the assertions an external ASM or UAF client returned to the sessions of its
 * authenticators.
 */
public interface SessionBinder<T extends AuthenticatorBase> extends CandidateKeysProcessor<T> {

    void bindSessions(Collection<AuthenticatorSession<T>> sessions) throws Exception;

    @Override
    default void processCandidateKeys(Collection<AuthenticatorSession<T>> sessions) throws Exception {
        bindSessions(sessions);
    }
}
