/*
 * Runs registration and authentication without a capture screen, unless the options set "ui" to
 * true; in that case each call is handed to the superclass flow. Registration runs on a new
 * thread. It increments the enrol count and then creates an EC key pair named by keyName.
 * Authentication runs on the calling thread and keeps only the given keys that exist in their key
 * stores. Both paths end in notifyResult, which fills and saves the extensions bundle and then
 * posts the callback to the main looper. Each call overwrites the shared fields (options, keyName,
 * callback, extensionsBundle, authenticatedKeys), so a result always reflects the most recent
 * init.
 */
package com.qualevik.sdk.authenticator.authenticator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;
import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.controller.impl.SimpleCaptureController;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.exception.FragmentInitializationException;
import com.qualevik.sdk.authenticator.util.BundleUtils;
import com.qualevik.sdk.authenticator.util.StopWatch;
import com.qualevik.sdk.crypto.SecureKeyStore;
import com.qualevik.sdk.crypto.SecureStorageFactory;

import java.util.ArrayList;
import java.util.List;

public class SilentAuthenticator extends AbstractAuthenticator {

	/**
	 * Started by each init method and stopped into the extensions bundle by notifyResult.
	 */
	private StopWatch stopWatch;
	/**
	 * Options from the latest register or authenticate call; read again by cancel and
	 * createSilentKeyPair.
	 */
	private Bundle options;
	/**
	 * Replaced with a fresh bundle per operation; it collects attestation data, store types,
	 * token, timing and error details, and is saved under "extensions".
	 */
	private Bundle extensionsBundle;
	private String keyName;
	/**
	 * Stays null until removeKeys succeeds; authenticate uses null as the sign that a failure was
	 * already reported.
	 */
	private String[] authenticatedKeys;

	public SilentAuthenticator(Context context, CaptureFragmentFactory captureFragmentFactory) {
		super(context, captureFragmentFactory);
		stopWatch = new StopWatch("info.time");
	}

	public String getID() {

		return "c4d5cf90-d912-4c17-a80a-3a595ccea0ff";
	}

	public String getName() {

		return "Daon Silent";
	}

	public String getDescription() {

		return "Daon Silent Authenticator";
	}

	public int getVersionCode() {

		return 2;
	}

	public String getVersionName() {

		return "1.1.0.0";
	}

	public Bitmap getIcon() {

		return BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_authenticator_silent);
	}
	
	/**
	 * Falls back to "None" when no enrolment storage type is recorded for this authenticator.
	 */
	private String getDataStoreType() throws Exception {
		String dataStoreType = StorageUtils.getEnrolmentStorageType(getContext(), getID());
		if (dataStoreType == null) {
			dataStoreType = "None";
		}
		return dataStoreType;
	}

	protected Bundle getExtensionsBundle() {
		return extensionsBundle;
	}

	/**
	 * Returns the default controller for the authenticator.
	 */
	protected Class<?> getDefaultController() {

		return SimpleCaptureController.class;
	}
	
	/**
	 * Always reports enrolled: there is no enrolment data to check, and getEncryptedFilenames
	 * returns an empty list.
	 */
	protected boolean isEnrolled() throws Exception {
		return true;
	}

	/**
	 * Forwards only when the options asked for the UI flow; a silent operation has no screen to
	 * cancel here.
	 */
	public void cancel() {
		if (getReenrollExtension(options)) {
			super.cancel();
		}
	}

	public Authenticator.Factor getFactor() {
		return Authenticator.Factor.SILENT;
	}

	public boolean isSupported() {
		return true;
	}

	/**
	 * In the silent path this returns the instance id at once; the result arrives later through
	 * the callback on the main thread.
	 */
	public String register(String keyName, Bundle options, Authenticator.AuthenticatorCallback callback) throws Exception {
		if (getReenrollExtension(options)) {
			return super.register(keyName, options, callback);
		} else {
			initRegistration(keyName, options, callback);
			registerInBackground();
			return getUniqueInstanceId();
		}
	}
	
	// True when the options ask for the UI flow instead of the silent one
	protected boolean getReenrollExtension(Bundle options) {
		return BundleUtils.getBoolean(options, "ui", false);
	}

	protected void initRegistration(String keyName, Bundle options, Authenticator.AuthenticatorCallback callback) {
		this.keyName = keyName;
		this.options = options;
		this.callback = callback;
		extensionsBundle = new Bundle();
		stopWatch.start();
		// Clears the saved "extensions" bundle so data from an earlier operation is not read as
		// this one's.
		StorageUtils.removeBundle(getContext(), "extensions");
	}

	/**
	 * Any exception from the count update or from key creation is reported once with code 2002,
	 * and the return stops the success result from also being sent.
	 */
	protected void registerInBackground() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					//increase the enroll count for the authentication factor
					StorageUtils.getDefaultStorage(getContext()).updateEnrollCount(getID());
					createSilentKeyPair();
				} catch (Exception e) {
					Log.e("DAON", "Silent registration exception: " + e.getMessage(), e);
					notifyResult(true, 2002, e.getLocalizedMessage());
					return;
				}
				notifyResult(true, 0, null);
			}
		}).start();
	}

	public String authenticate(Authenticator.KeyInfo[] keys, Bundle options, Authenticator.AuthenticatorCallback callback) throws Exception {
		if (getReenrollExtension(options)) {
			return super.authenticate(keys, options, callback);
		} else {
			// initAuthentication can already report a failure. In that case authenticatedKeys
			// stays null and no success result is sent.
			authenticatedKeys = null;
			initAuthentication(keys, options, callback);
			if (authenticatedKeys != null) {
				notifyResult(false, 0, null);
			}
			return getUniqueInstanceId();
		}
	}

	/**
	 * A FragmentInitializationException keeps its own code (for example the no-keys error from
	 * removeKeys). Any other Throwable, including a null keys array failing in the loop, is
	 * reported as 2001.
	 */
	protected void initAuthentication(Authenticator.KeyInfo[] keys, Bundle options, Authenticator.AuthenticatorCallback callback) {
		this.options = options;
		this.callback = callback;
		extensionsBundle = new Bundle();
		stopWatch.start();
		StorageUtils.removeBundle(getContext(), "extensions");
		try {
			authenticatedKeys = removeKeys(keys);
		} catch (FragmentInitializationException ex) {
			Log.e("DAON", "Silent authentication exception: " + ex.getMessage(), ex);
			notifyResult(false, ex.getCode(), ex.getLocalizedMessage());
			return;
		} catch (Throwable t) {
			Log.e("DAON", "Silent authentication exception: " + t.getMessage(), t);
			notifyResult(false, 2001, t.getLocalizedMessage());
			return;
		}
	}

	/**
	 * Uses two bundles: the first selects the key store (EC algorithm, optional keyStoreOrder),
	 * the second holds per-key properties. The challenge arrives as Base64 text and is decoded to
	 * bytes. When a challenge was given but the store returns no attestation data, "p" is recorded
	 * instead.
	 */
	private void createSilentKeyPair() throws Exception {
		Bundle bundle = new Bundle();
		bundle.putString("key.property.algorithm", "EC");
		String keyStoreOrder = BundleUtils.getString(options, "keyStoreOrder", null);
		if (keyStoreOrder != null)
			bundle.putString("keyStoreOrder", keyStoreOrder);
		SecureKeyStore keyStore = SecureStorageFactory.getKeyStoreInstance(getContext(), bundle);
		bundle = new Bundle();
		String keyAttestationChallenge = BundleUtils.getString(options, "key.attestation.challenge", null);
		if (keyAttestationChallenge != null) {
			bundle.putByteArray("key.property.attestation.challenge", Base64.decode(keyAttestationChallenge, Base64.DEFAULT));
		}
		keyStore.createKeyPair(keyName, bundle);
		if (keyAttestationChallenge != null) {
			String keyAttestationData = keyStore.getKeyAttestationData(keyName);
			if (keyAttestationData != null) {
				extensionsBundle.putString("key.attestation", keyAttestationData);
			} else {
				extensionsBundle.putString("key.attestation", "p");
			}
		}
		//Record the key store and data store types in the extensions Bundle.
		extensionsBundle.putString("keyStoreType", keyStore.getType());
		extensionsBundle.putString("dataStoreType", getDataStoreType());
	}
	
	/**
	 * Removes nothing: it returns the names of the given keys that exist in their stores, in input
	 * order. For example, with keys A, B and C where only B is present, it returns [B]; if none is
	 * present it throws ERROR_NO_KEYS.
	 */
	private String[] removeKeys(Authenticator.KeyInfo[] keys) throws Exception {
		List<String> authenticatedKeys = new ArrayList<String>();
		for (Authenticator.KeyInfo keyInfo: keys) {
			SecureKeyStore keyStore = getKeyStore(keyInfo.getKeyStoreType());
			if (keyStore.hasKey(keyInfo.getKey())) {
				authenticatedKeys.add(keyInfo.getKey());
			}
		}
		//If none of the keys exist then throw exception
		if (authenticatedKeys.isEmpty()) {
			throw new FragmentInitializationException(ErrorCodes.ERROR_NO_KEYS, "No keys");
		}
		return authenticatedKeys.toArray(new String[authenticatedKeys.size()]);
	}

	/**
	 * The token is the current time in milliseconds. Error code and message are added only when
	 * errorCode is nonzero. The bundle is saved before dispatch, so callback code can read it.
	 * Posting to the main looper keeps callbacks on the UI thread even from the registration
	 * thread. If any step throws, onFailed runs directly on the current thread with 2002 or 2001.
	 */
	protected void notifyResult(final boolean isRegistration, final int errorCode, final String errorMessage) {
		try {
			extensionsBundle.putString("token", String.valueOf(System.currentTimeMillis()));
			stopWatch.stop(extensionsBundle);
			if (errorCode != 0) {
				extensionsBundle.putInt("info.error.code", errorCode);
				extensionsBundle.putString("info.error.message", errorMessage);
			}
			StorageUtils.setBundle(getContext(), "extensions", extensionsBundle);
			Handler mainHandler = new Handler(Looper.getMainLooper());
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					dispatchResult(errorCode, errorMessage, isRegistration);
				}
			});
		} catch (Exception ex) {
			int code = isRegistration ? 2002 : 2001;
			String op = isRegistration ? "registration" : "authentication";
			Log.e("DAON", "Unexpected " + op + " error: " + ex.getMessage(), ex);
			callback.onFailed(this, code, ex.getLocalizedMessage());
		}
	}
	
	/**
	 * A successful registration reports keyName; a successful authentication reports the filtered
	 * authenticatedKeys array.
	 */
	private void dispatchResult(int errorCode, String errorMessage, boolean isRegistration) {
		if (errorCode == 0) {
			if (isRegistration) {
				callback.onRegisterComplete(this, keyName);
			} else {
				callback.onAuthenticateComplete(this, authenticatedKeys);
			}
		} else {
			callback.onFailed(this, errorCode, errorMessage);
		}
	}
	
	protected String[] getEncryptedFilenames() {	
		return new String[] {};
	}

	public Authenticator.Protection getProtection() {
		return Authenticator.Protection.SOFTWARE;
	}
}
