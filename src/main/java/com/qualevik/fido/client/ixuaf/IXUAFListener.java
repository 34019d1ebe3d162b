/*
 * Listener for a user lock warning and for a transaction to show.
 */
package com.qualevik.fido.client.ixuaf;

import com.qualevik.fido.client.sdk.model.Transaction;

/**
 * App-wide events of the operations started with an AAID.
 */
public interface IXUAFListener {
    void onUserLockWarning();

    void onDisplayTransaction(Transaction transaction);
}
