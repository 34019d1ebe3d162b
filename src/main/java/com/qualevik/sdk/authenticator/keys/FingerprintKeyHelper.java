/*
 * Derives the fingerprint key alias from shared preferences and caches it under AuthKeyAlias, so
 * later reads return the same alias until resetKey stores a new versioned one.
 */
package com.qualevik.sdk.authenticator.keys;

import android.content.Context;

import com.qualevik.sdk.authenticator.util.SharedPreference;

/**
 * Alias of the fingerprint authentication key: the stored "AuthKeyAlias", otherwise the name of
 * the key version ("daon.fingerprint2" for version 0, "daon.fingerprint&lt;N&gt;" otherwise).
 * Resetting moves to a new version, so a key invalidated by the OS is replaced by a new alias.
 */
public class FingerprintKeyHelper {

	public static String getKeyAlias(Context context) {
		String alias = SharedPreference.getString(context, "AuthKeyAlias");
		if (alias == null) {
			int version = SharedPreference.getInt(context, "AuthKeyVersion");
			// An unset version reads as 0, which selects the default alias.
			alias = version == 0 ? "daon.fingerprint2" : "daon.fingerprint" + version;
			SharedPreference.putString(context, "AuthKeyAlias", alias);
		}
		return alias;
	}

	public static void resetKey(Context context) {
		// A reset never drops below version 3: from an unset 0 the next version is max(0, 2) + 1 =
		// 3, from 5 it is 6, so a reset never yields the version-0 alias.
		int version = Math.max(SharedPreference.getInt(context, "AuthKeyVersion"), 2) + 1;
		SharedPreference.putInt(context, "AuthKeyVersion", version);
		SharedPreference.putString(context, "AuthKeyAlias", "daon.fingerprint" + version);
	}
}
