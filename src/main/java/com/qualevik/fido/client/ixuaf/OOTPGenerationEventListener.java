/*
 * Receives the events of an OOTP generation: the code with its description and authenticators, or
 * the failure, plus the points where the user must choose authenticators or an account, or see a
 * transaction.
 */
package com.qualevik.fido.client.ixuaf;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Transaction;

public interface OOTPGenerationEventListener {
    void onOOTPGenerated(String otp, String description, Authenticator[] authenticators, Bundle authenticatorBundle);

    void onOOTPGenerationFailed(Error error);

    void onAuthListAvailable(Authenticator[][] authenticators);

    void onReadyToAuthenticate(AuthenticatorChoiceGroup authenticatorChoiceGroup);

    void onAccountListAvailable(AccountInfo[] accountList);

    void onDisplayTransaction(Transaction transaction);

    void onSubmitFailedAttemptComplete(Authenticator authenticator, String message);

    /**
     * A failed-attempt submission reports its failure as a bare code and message, not as an Error.
     */
    void onSubmitFailedAttemptFailed(int errorCode, String errorMessage);
}
