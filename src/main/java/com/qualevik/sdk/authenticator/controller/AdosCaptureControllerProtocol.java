/*
 * Adds the server-checked capture steps: the controller passes captured data, optionally with
 * auxiliary data, onward and later ends the capture with the server's answer, either a termination
 * or a failed authentication.
 */
package com.qualevik.sdk.authenticator.controller;

import android.os.Bundle;

/**
 * A capture controller whose capture is checked by the server (ADoS): it hands encrypted capture
 * data on and is then told the server's answer.
 */
public interface AdosCaptureControllerProtocol extends CaptureControllerProtocol {
	void completeCaptureWithData(byte[] captureData, CaptureCompleteListener callback);
	void completeCaptureWithData(byte[] captureData, byte[] auxiliaryData, CaptureCompleteListener callback);
	void terminateOnServerResponse(Bundle responseData);
	void onServerAuthenticationFailed(Bundle responseData);
}
