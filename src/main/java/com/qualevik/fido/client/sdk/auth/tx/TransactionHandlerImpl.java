/*
 * Prefers a plain-text transaction for display and falls back to the first one the request
 * carries.
 */
package com.qualevik.fido.client.sdk.auth.tx;

import com.qualevik.fido.client.sdk.model.AuthenticationRequest;
import com.qualevik.fido.client.sdk.model.Transaction;

/**
 * Shows the request's first transaction in plain text, else its first transaction.
 */
public class TransactionHandlerImpl implements TransactionHandler {

    @Override
    public Transaction createTransaction(AuthenticationRequest request) {
        // No request or no transactions means nothing to display, so null is returned.
        if (request == null || request.transaction == null || request.transaction.length == 0) {
            return null;
        }
        for (Transaction transaction : request.transaction) {
            // Comparing from the literal copes with a null contentType; the first plain-text entry
            // wins, so with image, then text/plain, then text/plain, the second entry is shown.
            if ("text/plain".equals(transaction.contentType)) {
                return transaction;
            }
        }
        return request.transaction[0];
    }
}
