/*
 * Extends the shared authentication callbacks; instead of a list of authenticators it receives one
 * choice group to drive.
 */
package com.qualevik.fido.client.ixuaf;

import com.qualevik.fido.client.sdk.model.Transaction;

/**
 * Authentication with the paged (headless) UI: the app drives the authenticators' controllers.
 */
public interface IXUAFAuthenticateTransactionHeadlessEventListener extends IXUAFAuthenticateEventListener {
    void onReadyToAuthenticate(AuthenticatorChoiceGroup authenticatorChoiceGroup);

    void onAuthDisplayTransaction(Transaction transaction);
}
