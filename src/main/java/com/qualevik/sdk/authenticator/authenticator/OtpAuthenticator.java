/*
 * Offline OTP authenticator. It counts as enrolled when its OTP data entry exists in enrolment
 * storage. Registration generates OTP data with OtpBundleBuilder and merges it into the extensions
 * before registering in the background. Authentication uses the superclass UI flow when
 * otpTransactionUI is set. Otherwise it prepares the extensions, adds a transaction OTP and
 * reports success straight away. Deregister with killNow, and reset, delete the stored OTP data.
 */
package com.qualevik.sdk.authenticator.authenticator;

import android.content.Context;
import android.os.Bundle;

import com.qualevik.sdk.authenticator.CaptureFragmentFactory;
import com.qualevik.sdk.authenticator.controller.impl.OOTPController;
import com.qualevik.sdk.authenticator.data.Storage;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.otp.OtpBundleBuilder;
import com.qualevik.sdk.authenticator.util.BundleUtils;

public class OtpAuthenticator extends SilentAuthenticator {

	public OtpAuthenticator(Context context, CaptureFragmentFactory captureFragmentFactory) {
		super(context, captureFragmentFactory);
	}
	
	@Override
	protected boolean getReenrollExtension(Bundle options) {
		// The otpTransactionUI option, false by default, also selects the UI flow in authenticate.
		return BundleUtils.getBoolean(options, "otpTransactionUI", false);
	}
	
	@Override
	public String authenticate(KeyInfo[] keys, Bundle options, AuthenticatorCallback callback) throws Exception {
		if (getReenrollExtension(options)) {
			return super.authenticate(keys, options, callback);
		}
		
		// Without that option the flow is silent, and initAuthentication must fill the extensions
		// bundle before the error check reads it.
		initAuthentication(keys, options, callback);
		// initAuthentication has already reported a failure, so no success result follows it.
		if (getExtensionsBundle().containsKey("info.error.code")) {
			return getUniqueInstanceId();
		}
		
		Bundle pollingExtensions = new OtpBundleBuilder().generateTransactionOtp(getContext(), getID(), options, null);
		// Put the OTP data into the return extensions.
		getExtensionsBundle().putAll(pollingExtensions);

		// Notify the client that there has been no error.
		notifyResult(false, 0, null);
				
		// Return the unique alias.
		return getUniqueInstanceId();
	}
	
	@Override
	public boolean deregister(String tag, String reason, boolean killNow) throws Exception {
		// The stored OTP data is deleted only with killNow, while reset deletes it
		// unconditionally.
		if (killNow) {
			Storage storage = StorageUtils.getEnrolmentStorage(getContext(), getID());
			storage.remove("daon.otp.data");
		}
		return super.deregister(tag, reason, killNow);
	}

	@Override
	protected Class<?> getDefaultController() {
		return OOTPController.class;
	}

	@Override
	protected String[] getEncryptedFilenames() {
		return new String[] {"daon.otp.data"};
	}

	@Override
	public String getDescription() {
		return "Daon Offline OTP Authenticator";
	}

	@Override
	public Factor getFactor() {
		return Factor.OTP;
	}

	@Override
	public String getID() {
		return "c9c8b326-1238-11e8-b642-0ed5f89f718b";
	}

	@Override
	public String getName() {
		return "Daon Offline OTP";
	}

	@Override
	public Protection getProtection() {
		return Protection.SOFTWARE;
	}

	@Override
	public int getVersionCode() {
		return 1;
	}

	@Override
	public String getVersionName() {
		return "1.0.0.0";
	}

	@Override
	protected boolean isEnrolled() throws Exception {
		// Enrolment means only that the OTP data entry exists in this authenticator's enrolment
		// storage.
		return StorageUtils.getEnrolmentStorage(getContext(), getID()).exists("daon.otp.data");
	}
	
	@Override
	public String register(String tag, Bundle options, AuthenticatorCallback callback) throws Exception {
		if (!isEnrolled()) {
			// Add auth method mapping to enrolment storage.
			StorageUtils.updateEnrolmentStorage(getContext(), getID(), getKeyStoreOrderExtension(options));
		}
		
		initRegistration(tag, options, callback);

		// The generated values are merged into the extensions before registerInBackground is
		// called, so they are present when it runs.
		Bundle pollingExtensions = new OtpBundleBuilder().generateOtp(getContext(), getID(), options);
		
		getExtensionsBundle().putAll(pollingExtensions);

		registerInBackground();
		
		// Return the unique alias.
		return getUniqueInstanceId();
	}

	@Override
	public void reset() throws Exception {
		super.reset();
		Storage storage = StorageUtils.getEnrolmentStorage(getContext(), getID());
		storage.remove("daon.otp.data");
	}
}
