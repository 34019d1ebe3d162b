/*
 * Configures an AdosPasscodeController with a PatternSettings format bound to this controller, a
 * RestrictionsPasscodeValidator and a CharArraySrpPasscodeGenerator, all installed after the base
 * initialize has run.
 */
package com.qualevik.sdk.authenticator.controller.impl;

import android.content.Context;
import android.os.Bundle;

import com.qualevik.sdk.authenticator.passcode.CharArraySrpPasscodeGenerator;
import com.qualevik.sdk.authenticator.passcode.RestrictionsPasscodeValidator;

public class PasscodeCaptureController extends AdosPasscodeController
{
	@Override
	public void initialize(Context context, Bundle extensions)
	{
		super.initialize(context, extensions);

		// Length and type limits are read from this controller's extensions
		PatternSettings settings = new PatternSettings();
		settings.setController(this);
		
		setPasscodeFormat(settings);
		setValidator(new RestrictionsPasscodeValidator(context, this));
		setServerDataGenerator(new CharArraySrpPasscodeGenerator());
	}
}
