/*
 * Gives the headless authentication flow the same defaults as the UI listener: failed-attempt
 * callbacks log under EASY_FIDO, the rest do nothing.
 */
package com.qualevik.fido.client.ixuaf;

import android.util.Log;

import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;
import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Transaction;

public abstract class HeadlessAuthenticationEventListener implements IXUAFAuthenticateTransactionHeadlessEventListener {
    @Override
    public void onSubmitFailedAttemptComplete(Authenticator authenticator, String message){
        // The authenticator must not be null, since its title is read for the log.
        Log.d("EASY_FIDO", "HeadlessAuthenticationEventListener onSubmitFailedAttemptComplete :" +authenticator.getTitle());
    }

    @Override
    public void onSubmitFailedAttemptFailed(int errorCode, String errorMessage){
        // Only the event is logged; the error code and message are dropped.
        Log.d("EASY_FIDO", "HeadlessAuthenticationEventListener onSubmitFailedAttemptFailed");
    }


    /**
     * This and the following overrides are empty, so these events are ignored unless overridden.
     */
    @Override
    public void onAccountListAvailable(AccountInfo[] accountList) {

    }
    @Override
    public void onAuthConfirmationOTP(String otp) {

    }
    @Override
    public void onAuthDisplayTransaction(Transaction transaction) {

    }
    @Override
    public void onAuthExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] expiryWarnings) {

    }
    @Override
    public void onUserLockWarning() {

    }
}
