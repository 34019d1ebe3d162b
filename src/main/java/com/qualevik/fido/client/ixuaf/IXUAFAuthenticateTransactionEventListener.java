/*
 * Extends the shared authentication callbacks with the authenticator list and the transaction
 * display that the standard UI uses.
 */
package com.qualevik.fido.client.ixuaf;

import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Transaction;

/**
 * Authentication with the standard UI: the app picks the authenticator set and shows
 * transactions.
 */
public interface IXUAFAuthenticateTransactionEventListener extends IXUAFAuthenticateEventListener {
    void onAuthListAvailable(Authenticator[][] authenticators);

    void onAuthDisplayTransaction(Transaction transaction);
}
