/*
 * Defines the registration operation of one manager and the callback told its outcome. An
 * implementer of the callback needs only onAuthenticatorComplete and onItemFailed: the other
 * failure and success methods route to those, and attempt and paged-UI events do nothing unless
 * overridden.
 */
package com.qualevik.fido.client.sdk.authMan;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.callback.AuthFailure;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.reg.RegistrationEntry;
import com.qualevik.fido.client.sdk.ui.RegistrationPagedUIAuthenticator;

/**
 * A registration operation of one manager.
 */
public interface AuthTaskParams {

    void startAuthentication(ManagerRequest request, RegistrationRequestHolder session, AuthTaskParamsItem callback);

    /**
     * Rolls back a registration, reporting through the failure callback once done.
     */
    void abortRegistration(int code, String message, AuthFailure callback);

    /**
     * Told the outcome of the registration operation of one request.
     */
    interface AuthTaskParamsItem {

        void onAuthenticatorComplete(int index, AuthenticatorListResult<RegistrationEntry> result);

        void onItemFailed(Error error);

        /**
         * onError and notifyFailed go through this method, so overriding it catches all three
         * before onItemFailed.
         */
        default void onRegistrationError(Error error) {
            onItemFailed(error);
        }

        default void onError(Error error) {
            onRegistrationError(error);
        }

        default void notifyFailed(Error error) {
            onRegistrationError(error);
        }

        default void notifySuccess(int index, AuthenticatorListResult<RegistrationEntry> result) {
            // Only another route to onAuthenticatorComplete, with the same index and result.
            onAuthenticatorComplete(index, result);
        }

        /**
         * Ignored by default; onVerificationAttemptFailed also ends up here.
         */
        default void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle data) {
        }

        default void onVerificationAttemptFailed(Authenticator authenticator, Bundle data) {
            onAuthenticationAttemptFailed(authenticator, data);
        }

        /**
         * Ignored by default; onPagedUIAuthenticatorReady also ends up here.
         */
        default void onPagedUIAuthenticator(int index, RegistrationPagedUIAuthenticator authenticator) {
        }

        default void onPagedUIAuthenticatorReady(int index, RegistrationPagedUIAuthenticator authenticator) {
            onPagedUIAuthenticator(index, authenticator);
        }
    }
}
