/*
 * Asks the app to pick one of the given accounts and to answer through the callback.
 */
package com.qualevik.fido.client.sdk.core;

import com.qualevik.fido.client.sdk.model.AccountInfo;

public interface IChooseAccount {
	void chooseAccount(AccountInfo[] accounts, IChooseAccountCallback callback);
}
