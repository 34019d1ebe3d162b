/*
 * Defines how one manager's authentication is started and how it reports back. A caller starts it
 * through startAuthentication, which by default just runs beginAuthentication, and the operation
 * answers through the nested listener. The listener's default methods are aliases that all lead to
 * five abstract callbacks, so an implementer writes only those five and every alias still reaches
 * them.
 */
package com.qualevik.fido.client.sdk.authMan;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.auth.AuthenticatorSession;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.ui.AuthenticationPagedUIAuthenticator;

/**
 * An authentication operation of one manager.
 */
public interface AuthenticationProcessor {

    /**
     * The one method an implementation must write: it starts user verification for the request's
     * AAIDs and reports each outcome to the listener.
     */
    void beginAuthentication(ManagerRequest request, AuthStatus status, AuthenticationListener listener);

    /**
     * ManagerRequest's operation calls this name, so overriding beginAuthentication is enough to
     * take part.
     */
    default void startAuthentication(ManagerRequest request, AuthStatus status, AuthenticationListener listener) {
        beginAuthentication(request, status, listener);
    }

    /**
     * Told the outcome of the authentication operation of one request.
     */
    interface AuthenticationListener {

        void onAuthenticatorComplete(int index, AuthenticatorListResult<AuthenticatorSession> result);

        void onAuthenticationFailed(Error error);

        void onLastAttemptWarning();

        void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle data);

        void onPagedAuthenticatorChosen(int index, AuthenticationPagedUIAuthenticator authenticator);

        /**
         * Both onAuthenticationComplete and onSuccess pass through here, so overriding this one
         * method catches every result before it reaches onAuthenticatorComplete.
         */
        default void onAuthenticatorResult(int index, AuthenticatorListResult<AuthenticatorSession> result) {
            onAuthenticatorComplete(index, result);
        }

        default void onAuthenticationComplete(int index, AuthenticatorListResult<AuthenticatorSession> result) {
            onAuthenticatorResult(index, result);
        }

        default void onSuccess(int index, AuthenticatorListResult<AuthenticatorSession> result) {
            onAuthenticatorResult(index, result);
        }

        /**
         * The error, warning and UI aliases below forward their arguments unchanged, with no added
         * handling.
         */
        default void onError(Error error) {
            onAuthenticationFailed(error);
        }

        default void onUserLockWarning() {
            onLastAttemptWarning();
        }

        default void onVerificationFailed(Authenticator authenticator, Bundle data) {
            onAuthenticationAttemptFailed(authenticator, data);
        }

        default void onShowAuthenticatorUi(int index, AuthenticationPagedUIAuthenticator authenticator) {
            onPagedAuthenticatorChosen(index, authenticator);
        }
    }
}
