/*
 * Callback through which a capture controller reports registration, authentication, termination or
 * failure, each with a flag saying whether the controller may now be destroyed; failed
 * verification attempts and destruction are reported separately.
 */
package com.qualevik.sdk.authenticator.controller;

import android.os.Bundle;

/**
 * Told by a capture controller how its capture ended; the flag says whether the controller may be
 * destroyed.
 */
public interface CaptureControllerListener {
	void onRegisterComplete(CaptureControllerProtocol protocol, String key, boolean shouldDestroy);
	void onAuthenticateComplete(CaptureControllerProtocol protocol, String[] keys, boolean shouldDestroy);
	void onTerminateComplete(CaptureControllerProtocol protocol, boolean shouldDestroy);
	void onFailed(CaptureControllerProtocol protocol, int reason, String errorMessage, boolean shouldDestroy);
	void onVerificationAttemptFailed(CaptureControllerProtocol protocol, Bundle bundle);
	void onDestroyed(CaptureControllerProtocol protocol);
}
