/*
 * Lets a manager run a deregistration and hear about abort outcomes, on top of the cancellable
 * operation contract. The defaults lead one way: deregister calls start, and start fails with
 * UNEXPECTED_ERROR. An implementation that overrides neither therefore fails every deregistration.
 */
package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.authMan.callback.AuthFailure;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IUafCancellableClientOperation;

/**
 * A deregistration run by one manager. Implementations override either deregister or start.
 */
public interface SessionAware extends IUafCancellableClientOperation {

    /** Told once the deregistration has finished. */
    interface AuthCallback {
        void onSuccess();

        void onFailure(Error error);

        default void onComplete() {
            // onComplete is onSuccess under another name.
            onSuccess();
        }
    }

    default void deregister(DeregistrationAuthRequest authRequest, AuthCallback callback) {
        start(authRequest, callback);
    }

    default void start(DeregistrationAuthRequest authRequest, AuthCallback callback) {
        callback.onFailure(Error.UNEXPECTED_ERROR);
    }

    default void onAuthenticationStatus(int code, String message, AuthFailure failure) {
    }

    /**
     * By default the status hook does nothing, so the failure callback is never told unless one of
     * these two is overridden.
     */
    default void onAuthFailure(int code, String message, AuthFailure failure) {
        onAuthenticationStatus(code, message, failure);
    }

    @Override
    default void cancelAuthenticationUI() {
    }
}
