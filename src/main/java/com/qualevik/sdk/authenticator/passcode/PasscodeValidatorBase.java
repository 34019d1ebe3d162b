/*
 * Base for passcode validators that keeps the Android context and passcode controller given at
 * construction, both fixed for the validator's lifetime, so subclasses can read limits, extensions
 * and resources through them.
 */
package com.qualevik.sdk.authenticator.passcode;

import android.content.Context;

import com.qualevik.sdk.authenticator.controller.PasscodeControllerProtocol;

public abstract class PasscodeValidatorBase implements PasscodeValidator {
	
	private final PasscodeControllerProtocol controller;
	private final Context context;
	
	public PasscodeValidatorBase(final Context context, final PasscodeControllerProtocol controller) {
		this.controller = controller;
		this.context = context;
	}
	
	public Context getContext() {
		return context;
	}
	
	public PasscodeControllerProtocol getController() {
		return controller;
	}
}
