/*
 * Extends the key database with the queries the SDK operations use, each choosing rows of the keys
 * table by AAID, app ID, key ID or user name. Reads return arrays in a fixed order set by the SQL.
 * The delete runs as a task through TaskExecutor.submitAndWait.
 */
package com.qualevik.fido.client.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.util.TaskExecutor;

/**
 * The SDK's key records, with the lookups and removals the operations use by AAID, key id,
 * application and account.
 */
public class StateStore extends KeyDatabase {

	public StateStore(Context context) {
		super(context);
	}

	/**
	 * Brings the store to its current form; returns whether a migration ran.
	 */
	public boolean load() {
		return migrateIfNeeded();
	}

	/**
	 * 1 when a paged authenticator UI is in use, 0 for the standard UI.
	 */
	public int getMode() {
		// This value is read from SdkContext each call, not stored. Any choice UI other than
		// Standard counts as 1.
		return SdkContext.getInstance().getAuthenticatorChoiceUI() == IFidoSdk.AuthenticatorChoiceUI.Standard ? 0 : 1;
	}

	public KeyRecord getKeyRecord(String aaid, String keyId) {
		return findByAppIdAndKeyId(aaid, keyId);
	}

	public KeyRecord[] getKeyRecords(String aaid, String appId) {
		// Newest key first, so index 0 is the latest registration for that authenticator and app.
		return queryKeys("SELECT * FROM keys WHERE aaid = ? AND app_id = ? ORDER BY created_dtm DESC", aaid, appId);
	}

	public KeyRecord[] getKeyRecordsForApp(String appId) {
		// Sorted by AAID, then newest first within each AAID. This order sets the order of AAIDs
		// in the policy that getOpenPolicy builds.
		return queryKeys("SELECT * FROM keys WHERE app_id = ? ORDER BY aaid, created_dtm DESC", appId);
	}

	public KeyRecord[] findKeyRecords(String aaid, String appId, String username) {
		return findByAaidAppIdAndUsername(aaid, appId, username);
	}

	public void removeKey(final String aaid, final String keyId) {
		TaskExecutor.submitAndWait(() -> {
			SQLiteDatabase db = getWritableDatabase();
			// The database handle is closed in finally even when the delete throws; the returned
			// row count is not used by removeKey.
			try {
				return db.delete("keys", "aaid = ? AND key_id = ?", new String[]{aaid, keyId});
			} finally {
				db.close();
			}
		});
	}

	public void deleteKeyRecord(String aaid, String keyId) {
		// Does the same as removeKey.
		removeKey(aaid, keyId);
	}
}
