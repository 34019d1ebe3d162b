/*
 * A running operation whose authentication UI the caller can cancel.
 */
package com.qualevik.fido.client.sdk.core;

public interface IUafCancellableClientOperation extends IUafClientOperation {
	void cancelAuthenticationUI();
}
