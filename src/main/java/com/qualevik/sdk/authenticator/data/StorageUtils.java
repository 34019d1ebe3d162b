/*
 * Builds Storage instances over the crypto SecureStorageFactory, each wrapped in
 * CachedSecureStorage, and wraps a few Base64, bitmap and shared-preference helpers. A default
 * storage, always of type "Software", is created once and then holds a small per-authenticator
 * record under id+"-a006". That record names the storage type used for that authenticator's
 * enrolment. updateEnrolmentStorage writes it, and getEnrolmentStorage reads it back to rebuild
 * storage of the same type.
 */
package com.qualevik.sdk.authenticator.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.qualevik.sdk.authenticator.data.impl.CachedSecureStorage;
import com.qualevik.sdk.authenticator.util.SharedPreference;
import com.qualevik.sdk.crypto.SecureStorageFactory;
import com.qualevik.sdk.crypto.exception.SecurityFactoryException;

import java.io.ByteArrayOutputStream;

public class StorageUtils {

	/**
	 * Created lazily by the first getDefaultStorage call and then reused for the rest of the
	 * process.
	 */
	private static Storage defaultStorage;

	public static void clearKeysFromBundle(Context context, String key, String[] keys) {
		SharedPreference.clearKeysFromBundle(context, key, keys);
	}

	/**
	 * DEFAULT decoding accepts line breaks, and encode uses NO_WRAP so its output never contains
	 * any.
	 */
	public static byte[] decode(String str) {
		return Base64.decode(str, Base64.DEFAULT);
	}

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static Bundle getBundle(Context context, String key) {
		return SharedPreference.getBundle(context, key);
	}

	/**
	 * createStorage is given a null type here, so the default storage is always requested as
	 * "Software".
	 */
	public static Storage getDefaultStorage(Context context) throws SecurityFactoryException {
		if (defaultStorage == null) {
			defaultStorage = createStorage(context, null, true);
		}
		return defaultStorage;
	}

	public static Storage getEnrolmentStorage(Context context, String authenticatorId) throws Exception {
		String type = getEnrolmentStorageType(context, authenticatorId);
		return createStorage(context, type, true);
	}

	/**
	 * Returns null when updateEnrolmentStorage was never called for this id, and createStorage
	 * then falls back to "Software".
	 */
	public static String getEnrolmentStorageType(Context context, String authenticatorId) throws Exception {
		String path = authenticatorId + "-a006";
		return getDefaultStorage(context).read(path);
	}

	public static Storage getInstance(Context context, Bundle config) throws SecurityFactoryException {
		return new CachedSecureStorage(SecureStorageFactory.getStorageInstance(context, config));
	}

	public static void removeBundle(Context context, String key) {
		SharedPreference.removeBundle(context, key);
	}

	/**
	 * Each bundle entry is flattened to a string preference named key.subKey, so a null value is
	 * stored as the text "null". apply() commits asynchronously.
	 */
	public static void setBundle(Context context, String key, Bundle bundle) {
		SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
		if (bundle != null) {
			for (String currKey : bundle.keySet()) {
				prefs.putString(key + "." + currKey, String.valueOf(bundle.get(currKey)));
			}
		}
		prefs.apply();
	}

	/**
	 * PNG is lossless, so the compression value is only a hint that Android ignores for this
	 * format.
	 */
	public static byte[] toPNG(Bitmap bitmap, int compression) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, compression, baos);
		return baos.toByteArray();
	}

	/**
	 * The storage here is built without useSpecifiedKeyStore. The type recorded is whatever
	 * storage.getType() reports, not necessarily the requested one.
	 */
	public static void updateEnrolmentStorage(Context context, String authenticatorId, String type) throws Exception {

		Storage storage = StorageUtils.createStorage(context, type, false);
		String currType = storage.getType();

		String path = authenticatorId + "-a006";
		getDefaultStorage(context).write(path, currType);
	}

	/**
	 * With type null, keyStoreOrder becomes "Software"; otherwise the given type is passed through
	 * unchanged.
	 */
	private static Storage createStorage(Context context, String type, boolean useSpecifiedKeyStore) throws SecurityFactoryException {

		String keyStorePref;
		if (type == null) {
			keyStorePref = "Software";
		} else {
			keyStorePref = type;
		}

		Bundle config = new Bundle();
		config.putString("keyStoreOrder", keyStorePref);

		if (useSpecifiedKeyStore) {
			config.putBoolean("useSpecifiedKeyStore", true);
		}

		return StorageUtils.getInstance(context, config);
	}
}
