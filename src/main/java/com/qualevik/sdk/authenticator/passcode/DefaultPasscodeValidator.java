/*
 * Chains two validators so the weak-passcode check runs first and the restriction check runs only
 * when it passes; null means the passcode is acceptable.
 */
package com.qualevik.sdk.authenticator.passcode;

import android.content.Context;

import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.PasscodeControllerProtocol;

/**
 * The controllers' passcode rules: length and weak codes first, then the configured restrictions
 * (patterns and character counts). The first failure is returned.
 */
public class DefaultPasscodeValidator extends PasscodeValidatorBase {

	private final PasscodeValidator weakValidator;
	private final PasscodeValidator restrictionsValidator;

	public DefaultPasscodeValidator(final Context context, final PasscodeControllerProtocol controller) {
		super(context, controller);
		weakValidator = new WeakPasscodeValidator(context, controller);
		restrictionsValidator = new RestrictionsPasscodeValidator(context, controller);
	}

	@Override
	public AuthenticatorError validatePasscode(char[] passcode) {
		// Stopping at the first error means a weak passcode reports that error even when it also
		// breaks a restriction.
		AuthenticatorError error = weakValidator.validatePasscode(passcode);
		if (error == null) {
			error = restrictionsValidator.validatePasscode(passcode);
		}
		return error;
	}
}
