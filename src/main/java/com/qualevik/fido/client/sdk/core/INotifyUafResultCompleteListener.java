package com.qualevik.fido.client.sdk.core;

/**
 * A callback from the SDK to the application when the notify UAF result operation has completed.
 */
public interface INotifyUafResultCompleteListener {

	/**
	 *
	 * @param error the result of the operation
	 */
	void onNotifyUafResultComplete(Error error);
}
