/*
 * Fingerprint controller contract: capture starts from an activity or a fragment and reports
 * through the given listener, it can be stopped, and the prompt's title, subtitle, description and
 * confirmation requirement can be set.
 */
package com.qualevik.sdk.authenticator.controller;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Capture controller of the fingerprint authenticator: shows the system biometric prompt for the
 * given activity or fragment.
 */
public interface FingerprintCaptureControllerProtocol extends CaptureControllerProtocol {
	void startCapture(FragmentActivity activity, CaptureCompleteListener listener);
	void startCapture(Fragment fragment, CaptureCompleteListener listener);
	void stopCapture();
	void setTitle(String title);
	void setSubTitle(String subTitle);
	void setDescription(String description);
	void setConfirmationRequired(Boolean confirmationRequired);
}
