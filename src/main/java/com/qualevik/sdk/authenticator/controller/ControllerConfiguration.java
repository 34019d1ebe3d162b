/*
 * Holds the authentication modes shared by capture controllers: enrol, verify, or verify and
 * re-enrol.
 */
package com.qualevik.sdk.authenticator.controller;

/**
 * Configuration shared by the capture controllers.
 */
public interface ControllerConfiguration {

	enum AuthenticationMode {
		ENROL,
		VERIFY,
		VERIFY_AND_REENROL
	}
}
