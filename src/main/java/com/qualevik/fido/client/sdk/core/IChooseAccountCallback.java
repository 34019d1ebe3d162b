/*
 * Returns the account the app picked, or a serialized error when picking failed.
 */
package com.qualevik.fido.client.sdk.core;

import com.qualevik.fido.client.sdk.model.AccountInfo;

public interface IChooseAccountCallback {
	void onChooseAccountComplete(AccountInfo account);

	void onChooseAccountFailed(String serializedError);
}
