/*
 * Thin static helpers over one private preferences file: every call looks the file up again by
 * name, and every write is committed synchronously before the method returns.
 */
package com.qualevik.fido.client.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The SDK's own key/value settings, kept in one private shared preferences file.
 */
public class SharedPreference {

    private static final String PREFERENCES_NAME = "com.qualevik.fido.client.sdk";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the key is not stored.
     */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).commit();
    }

    /**
     * Returns -1 when the key is not stored.
     */
    public static int getInt(Context context, String key) {
        // Since -1 is also the default, a stored -1 cannot be told apart from a missing key.
        return preferences(context).getInt(key, -1);
    }

    public static void remove(Context context, String key) {
        preferences(context).edit().remove(key).commit();
    }

    public static void removeKeysWithPostfix(Context context, String postfix) {
        SharedPreferences.Editor editor = preferences(context).edit();
        // Keys come from a getAll snapshot and all removals go through one editor, so they are
        // committed together: postfix "_id" removes "a_id" and "b_id" but keeps "id_a".
        for (Map.Entry<String, ?> entry : preferences(context).getAll().entrySet()) {
            if (entry.getKey().endsWith(postfix)) {
                editor.remove(entry.getKey());
            }
        }
        editor.commit();
    }
}
