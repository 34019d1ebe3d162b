package com.qualevik.sdk.authenticator.authenticator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;
import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.controller.impl.PatternController;
import com.qualevik.sdk.authenticator.data.Storage;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.util.SharedPreference;

/**
 * Pattern authenticator. The enrolled pattern data is kept in two encrypted
 * files in the enrolment storage, and a pattern counter is kept in the shared
 * preferences.
 */
public class PatternAuthenticator extends AbstractAuthenticator {

	public PatternAuthenticator(Context context, CaptureFragmentFactory captureFragmentFactory) {
		super(context, captureFragmentFactory);
	}

	public String getID() {

		return "3db50d11-e0a8-4f34-9e49-7eb0399bc7c9";
	}
	
	public String getName() {

		return "Daon Pattern";
	}

	public String getDescription() {
		
		return "Daon Pattern Authenticator";
	}

	public int getVersionCode() {
		
		return 2;
	}

	public String getVersionName() {
		
		return "1.1.0.0";
	}
	
	public Bitmap getIcon() {

		return BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_authenticator_pattern);
	}

	/**
	 * Removing keys deletes both pattern files, but the pattern counter is always cleared so a
	 * later enrolment starts from zero even when the files are kept.
	 */
	public boolean deregister(String context, String message, boolean removeKeys) throws Exception {
		if (removeKeys) {
			Storage dataStore = StorageUtils.getEnrolmentStorage(getContext(), getID());
			dataStore.remove("daon.pattern");
			dataStore.remove("daon.pattern2");
		}
		SharedPreference.remove(getContext(), "PREFS_DAON_PatternCounter");
		return super.deregister(context, message, removeKeys);
	}

	protected Class<?> getDefaultController() {
		
		return PatternController.class;
	}

	/**
	 * Checks if a pattern has been registered yet or not. Checks on the
	 * existence of either of the files that may contain the entered pattern
	 * 
	 * @return true if the pattern has already been registered
	 */
	protected boolean isEnrolled() throws Exception {
		
		Storage dataStore = StorageUtils.getEnrolmentStorage(getContext(), getID());
		return dataStore.exists("daon.pattern") || dataStore.exists("daon.pattern2");
	}
	
	protected void removeEnrolledData() throws Exception {

		Storage dataStore = StorageUtils.getEnrolmentStorage(getContext(), getID());
		dataStore.remove("daon.pattern");
		dataStore.remove("daon.pattern2");
	}

	/**
	 * The parent reset runs first, then the pattern files and counter are removed, leaving nothing
	 * that isEnrolled would detect.
	 */
	public void reset() throws Exception {
		super.reset();
		Storage dataStore = StorageUtils.getEnrolmentStorage(getContext(), getID());
		dataStore.remove("daon.pattern");
		dataStore.remove("daon.pattern2");
		SharedPreference.remove(getContext(), "PREFS_DAON_PatternCounter");
	}
	
	public Authenticator.Factor getFactor() {
		return Authenticator.Factor.PATTERN;
	}
	
	public boolean isSupported() {
		return true;
	}

	/**
	 * These names must match the ones removed in deregister, reset and removeEnrolledData, or
	 * stale files would survive.
	 */
	protected String[] getEncryptedFilenames() {
			
		return new String[] {"daon.pattern", "daon.pattern2"};
	}

	public Authenticator.Protection getProtection() {
		return Authenticator.Protection.SOFTWARE;
	}
}
