/*
 * Common contract of every capture controller: start, cancel or complete a capture, or complete it
 * with an error, then destroy the controller. Results go to the listener set through setListener.
 * Request extensions are read with typed getters that fall back to the given default, and response
 * extensions collect values for the reply. Registration attempts are counted and can be reset.
 */
package com.qualevik.sdk.authenticator.controller;

import android.os.Bundle;

import com.qualevik.sdk.authenticator.Authenticator;

/**
 * A capture controller: drives one registration or authentication capture of an authenticator
 * without UI, reporting to a {@link CaptureControllerListener}.
 */
public interface CaptureControllerProtocol extends AuthenticationInstance, ControllerConfiguration {
	void startCapture();
	void cancelCapture();
	void completeCapture();
	void completeCapture(CaptureCompleteListener listener);
	void completeCaptureWithError(AuthenticatorError error);
	void completeCaptureWithError(AuthenticatorError error, boolean allowFallback);
	void destroy();
	void setListener(CaptureControllerListener listener);

	Authenticator.Type getType();
	Authenticator.Factor getFactor();
	ControllerConfiguration.AuthenticationMode getAuthenticationMode();
	boolean isRegistration();
	boolean isEnrol();

	Bundle getExtensions();
	boolean isExtensionPresent(String name);
	String getExtension(String name, String defaultValue);
	int getIntegerExtension(String name, int defaultValue);
	float getFloatExtension(String name, float defaultValue);
	double getDoubleExtension(String name, double defaultValue);
	boolean getBooleanExtension(String name, boolean defaultValue);
	void putResponseExtension(String name, String value);
	Bundle getResponseExtensions();

	int getCurrentRegAttempt();
	void notifyFailedRegistrationAttempt();
	void resetRegistrationAttempts();
	/**
	 * The delay is in milliseconds, as the setter's parameter shows.
	 */
	int getTerminationDelay();
	void setTerminationDelay(int millis);
}
