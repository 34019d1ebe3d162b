/*
 * Chooses, from an authentication request, the single transaction shown to the user.
 */
package com.qualevik.fido.client.sdk.auth.tx;

import com.qualevik.fido.client.sdk.model.AuthenticationRequest;
import com.qualevik.fido.client.sdk.model.Transaction;

/**
 * Picks the transaction an authentication shows the user.
 */
public interface TransactionHandler {

    Transaction createTransaction(AuthenticationRequest request);
}
