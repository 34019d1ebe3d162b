/*
 * Returns the transaction the user accepted, null when the user declined, or a serialized error
 * when showing it failed.
 */
package com.qualevik.fido.client.sdk.core;

import com.qualevik.fido.client.sdk.model.Transaction;

public interface IDisplayTransactionCallback {
	/**
	 * A null transaction means the user declined it.
	 */
	void onDisplayTransactionComplete(Transaction transaction);

	void onDisplayTransactionFailed(String serializedError);
}
