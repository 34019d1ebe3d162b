/*
 * Registration callbacks: completion or an Error object, expiry warnings, the authenticator
 * choices and a user lock warning.
 */
package com.qualevik.fido.client.ixuaf;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;
import com.qualevik.fido.client.sdk.model.Authenticator;

public interface IXUAFRegisterEventListener {
    void onRegistrationComplete();

    /**
     * Failure comes as an Error object, not as the code and message that deregistration uses.
     */
    void onRegistrationFailed(Error error);

    void onExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] warnings);

    /**
     * The outer array holds alternative choices and each inner array is a set of authenticators.
     */
    void onAuthListAvailable(Authenticator[][] authenticators);

    void onUserLockWarning();
}
