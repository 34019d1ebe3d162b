/*
 * Base listener that lets a subclass override only the authentication callbacks it needs: the two
 * failed-attempt callbacks write a debug log under the tag EASY_FIDO, and the other callbacks
 * shown do nothing.
 */
package com.qualevik.fido.client.ixuaf;

import android.util.Log;

import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;
import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Transaction;

public abstract class AuthenticationEventListener implements IXUAFAuthenticateTransactionEventListener {

    @Override
    public void onSubmitFailedAttemptComplete(Authenticator authenticator, String message){
        // The authenticator's title is read for the log, so the authenticator passed in must not
        // be null.
        Log.d("EASY_FIDO", "AuthenticationEventListener onSubmitFailedAttemptComplete :" +authenticator.getTitle());
    }

    @Override
    public void onSubmitFailedAttemptFailed(int errorCode, String errorMessage){
        // Only the event name is logged; the error code and message are dropped.
        Log.d("EASY_FIDO", "AuthenticationEventListener onSubmitFailedAttemptFailed");
    }

    /**
     * These defaults are empty, so each event is ignored unless a subclass overrides it.
     */
    @Override
    public void onAuthConfirmationOTP(String message){}
    
    @Override
    public void onUserLockWarning(){}

    @Override
    public void onAuthExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] expiryWarnings){}

    @Override
    public void onAccountListAvailable(AccountInfo[] accountList){}

    /**
     * The result is passed back with {@link IXUAF#submitDisplayTransactionResult(int, String)},
     * using {@link IXUAF#DISPLAY_TRANSACTION_RESULT_OK}, {@link IXUAF#DISPLAY_TRANSACTION_RESULT_ERROR}
     * or {@link IXUAF#DISPLAY_TRANSACTION_RESULT_CANCELLED}.
     */
    @Override
    public void onAuthDisplayTransaction(Transaction transaction){}
}
