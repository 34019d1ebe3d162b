package com.qualevik.sdk.authenticator.util;

import android.os.Bundle;

/**
 * A class for getting typed values from string entries of a Bundle.
 */
public class BundleUtils {

    /**
     * Gets a boolean value from a bundle.
     * @param bundle The bundle with the key.
     * @param key The name of the key in the bundle.
     * @param defaultValue The default value if no bundle or no string value for the key.
     * @return The boolean value parsed from the string in the bundle, or the default value.
     */
    public static boolean getBoolean(Bundle bundle, String key, boolean defaultValue) {
        if (bundle != null ) {
            Object value = bundle.getString(key);
            if (value != null) {
                // Any string other than "true" in any case parses as false, not as the default.
                return Boolean.valueOf((String) value);
            }
        }

        return defaultValue;
    }

    /**
     * Gets an int value from a bundle.
     * @param bundle The bundle with the key.
     * @param key The name of the key in the bundle.
     * @param defaultValue The default value if no bundle or no string value for the key.
     * @return The int value parsed from the string in the bundle, or the default value.
     */
    public static int getInt(Bundle bundle, String key, int defaultValue) {
        if (bundle != null ) {
            Object value = bundle.getString(key);
            if (value != null) {
                // A non-numeric string throws NumberFormatException rather than returning the
                // default.
                return Integer.valueOf((String) value);
            }
        }

        return defaultValue;
    }

    /**
     * Gets a string value from a bundle.
     * @param bundle The bundle with the key.
     * @param key The name of the key in the bundle.
     * @param defaultValue The default value if no bundle or no string value for the key.
     * @return The string value from the bundle, or the default value.
     */
    public static String getString(Bundle bundle, String key, String defaultValue) {
        // Only string values count; a value stored with another type yields the default.
        return (bundle == null) ? defaultValue : bundle.getString(key, defaultValue);
    }
}
