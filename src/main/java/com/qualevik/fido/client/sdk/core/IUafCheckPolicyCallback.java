/*
 * Told that the policy check passed, or given its error code and message.
 */
package com.qualevik.fido.client.sdk.core;

public interface IUafCheckPolicyCallback {
	void onUafCheckPolicyComplete();

	void onUafCheckPolicyFailed(int errorCode, String errorMessage);
}
