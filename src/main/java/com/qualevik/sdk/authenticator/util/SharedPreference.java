/*
 * Thin static wrappers over the default shared preferences, each call fetching them afresh. Writes
 * use apply, so they reach disk asynchronously but are visible to later reads at once. Bundles are
 * stored flat as key.subkey entries: getBundle collects entries by prefix, removeBundle and
 * clearKeysFromBundle delete them, and resetExtensions clears the extensions bundle.
 */
package com.qualevik.sdk.authenticator.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's small persistent values (attempt counters, aliases, flags) and the flattened bundles
 * written by StorageUtils.setBundle as "key.subkey" strings, all in the default shared
 * preferences.
 */
public class SharedPreference {

	private static boolean hasDataStore = false;

	private static SharedPreferences getPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static void setHasDataStore() {
		hasDataStore = true;
	}

	public static int getInt(Context context, String key) {
		// A missing key reads as 0, which cannot be told apart from a stored 0.
		return getPreferences(context).getInt(key, 0);
	}

	public static void putInt(Context context, String key, int value) {
		getPreferences(context).edit().putInt(key, value).apply();
	}

	public static String getString(Context context, String key) {
		// A missing key reads as null.
		return getPreferences(context).getString(key, null);
	}

	public static void putString(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).apply();
	}

	public static void putBoolean(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).apply();
	}

	public static void remove(Context context, String key) {
		getPreferences(context).edit().remove(key).apply();
	}

	public static void removeKeysWithPostfix(Context context, String postfix) {
		SharedPreferences preferences = getPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		// Removals are batched in one editor and applied once; every key ending in the postfix is
		// removed, whatever comes before it.
		for (String key : preferences.getAll().keySet()) {
			if (key.endsWith(postfix)) {
				editor.remove(key);
			}
		}
		editor.apply();
	}

	/**
	 * Reads back a bundle stored by StorageUtils.setBundle; every value comes back as a string.
	 */
	public static Bundle getBundle(Context context, String key) {
		Bundle bundle = new Bundle();
		String prefix = key + ".";
		for (java.util.Map.Entry<String, ?> entry : getPreferences(context).getAll().entrySet()) {
			// Only the part after the prefix becomes the bundle key: with key extensions, an entry
			// extensions.mode holding 1 becomes mode with the string value "1". Null values are
			// skipped.
			if (entry.getKey().startsWith(prefix) && entry.getValue() != null) {
				bundle.putString(entry.getKey().substring(prefix.length()), String.valueOf(entry.getValue()));
			}
		}
		return bundle;
	}

	public static void removeBundle(Context context, String key) {
		String prefix = key + ".";
		SharedPreferences preferences = getPreferences(context);
		List<String> keys = new ArrayList<>();
		// Matching keys are gathered first, then removed in a single apply.
		for (String currKey : preferences.getAll().keySet()) {
			if (currKey.startsWith(prefix)) {
				keys.add(currKey);
			}
		}
		SharedPreferences.Editor editor = preferences.edit();
		for (String currKey : keys) {
			editor.remove(currKey);
		}
		editor.apply();
	}

	public static void clearKeysFromBundle(Context context, String key, String[] keys) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		for (String currKey : keys) {
			// Only the named subkeys are removed; other entries under the same prefix stay.
			editor.remove(key + "." + currKey);
		}
		editor.apply();
	}

	/**
	 * Drops the stored response extensions of the last capture.
	 */
	public static void resetExtensions(Context context) {
		removeBundle(context, "extensions");
	}
}
