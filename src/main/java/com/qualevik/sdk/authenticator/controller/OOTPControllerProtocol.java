/*
 * OTP controller contract that completes a capture with transaction data, reporting to the
 * listener.
 */
package com.qualevik.sdk.authenticator.controller;

/**
 * Capture controller of the OTP authenticator; authentication may sign transaction data into the
 * one-time password.
 */
public interface OOTPControllerProtocol extends CaptureControllerProtocol {
	void completeCapture(String transactionData, CaptureCompleteListener listener);
}
