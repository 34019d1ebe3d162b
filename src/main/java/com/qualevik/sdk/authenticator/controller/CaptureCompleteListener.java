/*
 * Callback that receives the result of each capture completion step.
 */
package com.qualevik.sdk.authenticator.controller;

/**
 * Receives the outcome of each completion step of a capture.
 */
public interface CaptureCompleteListener {
	void onCaptureComplete(CaptureCompleteResult result);
}
