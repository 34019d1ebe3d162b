/*
 * Callbacks shared by the standard and headless authentication listeners, which extend them with
 * their own events.
 */
package com.qualevik.fido.client.ixuaf;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;
import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.Authenticator;

/**
 * What every authentication listener hears, whichever UI mode runs.
 */
public interface IXUAFAuthenticateEventListener {
    void onAuthenticationComplete();

    /**
     * Failure arrives as an Error object here, while a failed submit of a failed attempt arrives
     * as a code and a message.
     */
    void onAuthenticationFailed(Error error);

    void onSubmitFailedAttemptComplete(Authenticator authenticator, String message);

    void onSubmitFailedAttemptFailed(int errorCode, String errorMessage);

    void onAuthConfirmationOTP(String otp);

    void onUserLockWarning();

    void onAuthExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] expiryWarnings);

    void onAccountListAvailable(AccountInfo[] accountList);
}
