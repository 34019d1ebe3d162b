/*
 * PIN authenticator that keeps its passcode in one of two entries in its enrolment storage and
 * lists a third entry, weak codes, among its encrypted files. Either passcode entry counts as
 * enrolled. removeEnrolledData and deregister with killNow delete both passcode entries. Only
 * reset also deletes weak codes. Deregister and reset clear the counter preference as well.
 */
package com.qualevik.sdk.authenticator.authenticator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.qualevik.sdk.authenticator.CaptureFragmentFactory;
import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.controller.impl.ClientPasscodeController;
import com.qualevik.sdk.authenticator.data.Storage;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.util.SharedPreference;

/**
 * An implementation of the abstract authenticator base for PIN authenticators.
 * <p>
 * This authenticator handles registration, enrolment and verification tasks for a PIN factor.
 */
public class PasscodeAuthenticator extends AbstractAuthenticator {

	public PasscodeAuthenticator(Context context, CaptureFragmentFactory captureFragmentFactory) {
		super(context, captureFragmentFactory);
	}
	
	@Override
	public boolean deregister(String tag, String reason, boolean killNow) throws Exception {
		// Passcode entries are removed only when killNow is set, but the counter preference is
		// cleared either way.
		if (killNow) {
			Storage storage = StorageUtils.getEnrolmentStorage(getContext(), getID());
			storage.remove("daon.passcode");
			storage.remove("daon.passcode2");
		}
		SharedPreference.remove(getContext(), "PREFS_DAON_PasscodeCounter");
		return super.deregister(tag, reason, killNow);
	}

	@Override
	protected String[] getEncryptedFilenames() {
		// Weak codes is listed as encrypted, but only reset removes it; deregister and
		// removeEnrolledData leave it in place.
		return new String[] {"daon.passcode", "daon.passcode2", "weak.codes"};
	}
	
	@Override
	protected Class<?> getDefaultController() {
		return ClientPasscodeController.class;
	}
	
	@Override
	public String getDescription() {
		return "Daon Passcode Authenticator";
	}
	
	@Override
	public Factor getFactor() {
		return Factor.PASSCODE;
	}
	
	@Override
	public Bitmap getIcon() {
		return BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_authenticator_pin);
	}
	
	@Override
	public String getID() {
		return "f152a4f9-20c0-48e5-83a8-4b844317e99c";
	}
	
	@Override
	public String getName() {
		return "Daon Passcode";
	}
	
	@Override
	public Protection getProtection() {
		return Protection.SOFTWARE;
	}
	
	@Override
	public int getVersionCode() {
		return 2;
	}
	
	@Override
	public String getVersionName() {
		return "1.1.0.0";
	}
	
	@Override
	protected boolean isEnrolled() throws Exception {

		Storage storage = StorageUtils.getEnrolmentStorage(getContext(), getID());
		
		// Either entry alone is enough, so storage holding only the second entry still counts as
		// enrolled.
		return (storage.exists("daon.passcode") || storage.exists("daon.passcode2"));
	}

	@Override
	protected void removeEnrolledData() throws Exception {
		Storage storage = StorageUtils.getEnrolmentStorage(getContext(), getID());
		storage.remove("daon.passcode");
		storage.remove("daon.passcode2");
	}

	@Override
	public boolean isSupported() {
		// Reported as supported on every device, whatever hardware it has.
		return true;
	}
	
	@Override
	public void reset() throws Exception {
		// The superclass reset runs before the passcode entries, weak codes and the counter
		// preference are removed.
		super.reset();

		Storage storage = StorageUtils.getEnrolmentStorage(getContext(), getID());
		storage.remove("daon.passcode");
		storage.remove("daon.passcode2");
		storage.remove("weak.codes");

		SharedPreference.remove(getContext(), "PREFS_DAON_PasscodeCounter");
	}	
}
