/*
 * Static mutable field with no accessors; it stays null until other code assigns it.
 */
package com.qualevik.sdk.authenticator.util;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

/**
 * Holds the preferences data store the application handed to the SDK.
 */
public class DataStoreHelper {
	public static DataStore<Preferences> preferenceDataStore;
}
