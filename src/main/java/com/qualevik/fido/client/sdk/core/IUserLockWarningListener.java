/*
 * Receives a warning that the user may soon be locked out.
 */
package com.qualevik.fido.client.sdk.core;

public interface IUserLockWarningListener {
	void onUserLockWarning();
}
