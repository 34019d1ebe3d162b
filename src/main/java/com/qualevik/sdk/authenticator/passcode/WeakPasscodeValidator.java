/*
 * Checks a new passcode for emptiness, the controller's minimum and maximum lengths and a
 * comma-separated list of weak codes. It returns an AuthenticatorError for the first failure, or
 * null when the passcode passes. The weak list comes from the controller's weakcodes extension and
 * is saved to enrolment storage. When the extension is empty, the saved copy is read instead.
 */
package com.qualevik.sdk.authenticator.passcode;

import android.content.Context;

import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.PasscodeControllerProtocol;
import com.qualevik.sdk.authenticator.data.StorageUtils;

public class WeakPasscodeValidator extends PasscodeValidatorBase {
	
	private String weakCodes;
	/**
	 * Read once in the constructor as the default value for the weakcodes extension.
	 */
	public String defaultWeakCodes = "";
	
	public WeakPasscodeValidator(final Context context, final PasscodeControllerProtocol controller) {
		super(context, controller);
		// Any failure here is swallowed; weakCodes may then be null or empty, and
		// matchesAnyWeakCode treats both as having no weak codes.
		try {
			weakCodes = getController().getExtension("weakcodes", defaultWeakCodes);
			if (weakCodes.length() == 0) {
				weakCodes = StorageUtils.getEnrolmentStorage(getContext(), getController().getAuthenticatorId()).read("weak.codes");
			} else {
				//Persist the concatenated weak codes
				StorageUtils.getEnrolmentStorage(getContext(), getController().getAuthenticatorId()).write("weak.codes", weakCodes);
			}
		} catch (Exception e) {
			//Do nothing
		}
	}
	
	protected boolean matchesPasscode(final String weakCode, final char[] newPasscode) {
		// Requires an exact, case-sensitive match of the whole code; a length difference fails
		// immediately.
		if (weakCode.length() != newPasscode.length) {
			return false;
		}
		for (int i = 0; i < weakCode.length(); i++) {
			if (weakCode.charAt(i) != newPasscode[i]) {
				return false;
			}
		}
		return true;
	}
	
	protected boolean matchesAnyWeakCode(final String weakCode, final char[] newPasscode) {
		if (weakCode != null && weakCode.length() > 0) {
			// Entries are split on commas without trimming, so "1234, 0000" yields " 0000", which
			// matches only a passcode that starts with a space.
			String[] codes = weakCode.split(",");
			for (String item : codes) {
				if (matchesPasscode(item, newPasscode)) {
					return true;
				}
			}
		}
		return false;
	}
	
	@Override
	public AuthenticatorError validatePasscode(final char[] passcode) {
		// The checks run in this order, so an empty passcode is reported as empty rather than too
		// short.
		if (passcode == null || passcode.length == 0) {
			return new AuthenticatorError(ErrorCodes.ERROR_PASSCODE_EMPTY, getContext().getString(R.string.passcode_empty));
		}
		
		if (passcode.length < getController().getMinLength()) {
			return new AuthenticatorError(ErrorCodes.ERROR_PASSCODE_TOO_SHORT, getContext().getString(R.string.passcode_too_short));
		}
		
		if (passcode.length > getController().getMaxLength()) {
			return new AuthenticatorError(ErrorCodes.ERROR_PASSCODE_TOO_LONG,
					getContext().getString(R.string.passcode_too_long));
		}
		
		if (matchesAnyWeakCode(weakCodes, passcode)) {
			return new AuthenticatorError(ErrorCodes.ERROR_PASSCODE_WEAK,
					getContext().getString(R.string.passcode_too_weak));
		}
		// null means the passcode is acceptable.
		return null;
	}
}
