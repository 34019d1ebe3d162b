/*
 * Stores authenticator key records in the SQLite "keys" table and reads them back as KeyRecord
 * arrays. Record lookups go through queryKeys, which wraps runQuery in a QueryTask for
 * TaskExecutor. Writes, deletes and the count each build their own Callable or Runnable. Every one
 * of these paths takes the shared lock, opens a database handle, does its work and closes the
 * handle in a finally block, so work on one instance runs one operation at a time. toContentValues
 * and cursorToKey are the two halves of the row mapping. migrateIfNeeded reuses update to rewrite
 * encrypted counter columns as plain text once KeysOpenHelper reports that a key store migration
 * is needed.
 */
package com.qualevik.fido.client.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.qualevik.sdk.crypto.Decryptor;
import com.qualevik.sdk.crypto.DecryptorFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

public class KeyDatabase extends KeysOpenHelper implements KeyRepository {

	/**
	 * Returned by getContext, which the migration passes to DecryptorFactory.
	 */
	private Context context;
	/**
	 * Serialises the lock, open, statement and close sequences of all operations on this instance.
	 * It is reentrant, so a thread that already holds it can take it again.
	 */
	private ReentrantLock lock = new ReentrantLock();
	
	public KeyDatabase(Context context) {
		super(context);
		this.context = context;
	}
	
	/**
	 * Runs a parameterised SELECT through TaskExecutor and returns the mapped rows. The result is
	 * never null: runQuery always builds an array from its list, so a query that matches nothing
	 * gives an empty array.
	 */
	protected KeyRecord[] queryKeys(String sql, String... args) {
		// Bind values as string concatenation would render them, so a null value still becomes "null"
		String[] bindArgs = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			bindArgs[i] = String.valueOf(args[i]);
		}
		return TaskExecutor.submitAndWait(new QueryTask(sql, bindArgs));
	}

	/**
	 * Overwrites the mapped columns of the row whose _id equals the record's id. It returns true
	 * only when at least one row changed, so an id that is not in the table gives false and
	 * nothing is inserted.
	 */
	@Override
	public boolean update(final KeyRecord keyRecord) {
		return TaskExecutor.submitAndWait(new Callable<Boolean>() {
			
			@Override
			public Boolean call() throws Exception {
				ContentValues values = toContentValues(keyRecord);
				String[] args = new String[] {Integer.toString(keyRecord.getId())};
				SQLiteDatabase db = null;
				boolean result = false;
			    // Because the handle is closed and the lock released in finally, a failing update
			    // still frees both for the next task.
			    try {
			    	lock.lock();
			        db = getWritableDatabase();
					if (db.update("keys", values, "_id = ?", args) > 0) {
						result = true;
					}
			    } finally {
			        if (db != null) {
			            db.close();
			        }
			        lock.unlock();
				}
				return result;
			}
		});
	}

	/**
	 * Adds a new row from the record's fields. _id is not among the values, so the table assigns
	 * it. SQLiteDatabase.insert returns -1 on failure, and -1 maps to false.
	 */
	@Override
	public boolean insert(final KeyRecord keyRecord) {
		
		return TaskExecutor.submitAndWait(new Callable<Boolean>() {
			
			@Override
			public Boolean call() throws Exception {
				ContentValues values = toContentValues(keyRecord);
				SQLiteDatabase db = null;
				boolean result = false;
			    try {
			    	lock.lock();
			        db = getWritableDatabase();
			        if (db.insert("keys", null, values) > 0) {
			        	result = true;
			        }
			    } finally {
			        if (db != null) {
			            db.close();
			        }
			        lock.unlock();
				}
				return result;
			}
		});
	}

	/**
	 * Rows come sorted by aaid in ascending order, and newest first within each aaid.
	 */
	@Override
	public KeyRecord[] findByAppIdAndUsername(String appId, String username) {
		String sql = "SELECT * FROM keys WHERE app_id = ? AND username = ? ORDER BY aaid, created_dtm DESC";
		return queryKeys(sql, appId, username);
	}

	@Override
	public KeyRecord[] findByAaidAndUsername(String username, String aaid) {
		String sql = "SELECT * FROM keys WHERE aaid = ? AND app_id = ? ORDER BY created_dtm DESC";
		return queryKeys(sql, username, aaid);
	}

	protected Context getContext() {
		return context;
	}

	@Override
	public KeyRecord[] findByAaidAppIdAndUsername(String aaid, String appId, String username) {
		String sql = "SELECT * FROM keys WHERE aaid = ? AND app_id = ? AND username = ? ORDER BY created_dtm DESC";
		return queryKeys(sql, aaid, appId, username);
	}

	@Override
	public KeyRecord[] findAll() {
		String sql = "SELECT * FROM keys";
		return queryKeys(sql);
	}

	@Override
	public KeyRecord[] findByAaid(String aaid) {
		String sql = "SELECT * FROM keys WHERE app_id = ?";
		return queryKeys(sql, aaid);
	}

	@Override
	public KeyRecord[] findByAaidAndAppId(final String aaid, final String appId) {
		String sql = "SELECT * FROM keys WHERE app_id = ? AND username = ?";
		return queryKeys(sql, aaid, appId);
	}

	/**
	 * Returns null when no row matches and throws RuntimeException when more than one does, so a
	 * caller gets at most one record.
	 */
	@Override
	public KeyRecord findByAppIdAndKeyId(final String aaid, final String keyId) {
		String sql = "SELECT * FROM keys WHERE aaid = ? AND key_id = ?";
		KeyRecord[] keyRecords = queryKeys(sql, aaid, keyId);
		if (keyRecords.length == 0) {
			return null;
		} else if (1 < keyRecords.length){
			throw new RuntimeException("More than one key found with AAID: " + aaid + " and key ID: " + keyId);
		} else {
			return keyRecords[0];
		}
	}

	/**
	 * The delete runs through TaskExecutor.submit, and the number of deleted rows is only logged,
	 * never returned to the caller.
	 */
	@Override
	public void deleteByAaidAndAppId(final String aaid, final String appId) {
		TaskExecutor.submit(new Runnable() {
			@Override
			public void run() {
				SQLiteDatabase db = null;
				int result;
				try {
					lock.lock();
					db = getWritableDatabase();
					result = db.delete("keys", "aaid = ? AND key_id = ?", new String[]{aaid, appId});
					SdkLogger.debug("Rows deleted: " + result);
				} finally {
					if (db != null) {
						db.close();
					}
					lock.unlock();
				}
			}
		});
	}

	/**
	 * Counts distinct usernames, not rows: three keys held by two users give 2. If the cursor has
	 * no first row, the result stays 0.
	 */
	@Override
	public int count() {
		
		return TaskExecutor.submitAndWait(new Callable<Integer>() {
			
			@Override
			public Integer call() throws Exception {
				SQLiteDatabase db = null;
				Cursor cursor = null;
				int count = 0;
				try {
					lock.lock();
					db = getReadableDatabase();
					cursor = db.rawQuery("SELECT COUNT(DISTINCT username) FROM keys", null);
					if (cursor.moveToFirst()) {
				        count = cursor.getInt(0);
					}
				} finally {
					if (cursor != null) {
						cursor.close();
					}
		            if (db != null) {
		                db.close();
		            }
		            lock.unlock();
				}
				return count;
			}
		});
	}

	/**
	 * With a null where clause, delete removes every row in keys and returns how many it removed;
	 * that number is only logged.
	 */
	@Override
	public void clear() {
		
		TaskExecutor.submit(new Runnable() {
			
			@Override
			public void run() {
				SQLiteDatabase db = null;
				try {
					lock.lock();
					db = getWritableDatabase();
					SdkLogger.debug("Clear keys table. Rows deleted: " + db.delete("keys", null, new String[]{}));
				} finally {
					if (db != null) {
						db.close();
					}
					lock.unlock();
				}
			}
		});
	}

	/**
	 * Returns true only when a pending key store migration ran to the end. Opening and closing a
	 * writable handle first lets the open helper run any create or upgrade step before the
	 * migration flag is read.
	 */
	@Override
	public boolean migrateIfNeeded() {
		SQLiteDatabase db = getWritableDatabase();
		KeyRecord[] keys;
		if (db != null) {
			db.close();
		}
		if (KeysOpenHelper.getNeedsKeyStoreMigration()) {
			Decryptor decryptor = DecryptorFactory.getDecryptor(getContext());
			try {
				// Read every key with decrypted counters and write it back
				keys = loadAllKeysDecrypted(decryptor);
				// Each update re-encodes the counters through toContentValues as plain decimal
				// text, which replaces the stored encrypted values. The boolean that update
				// returns is not checked.
				for (KeyRecord key : keys) {
					update(key);
				}
				// The flag is cleared only after every row has been read and written back. Any
				// exception leaves it set, so a later call runs the whole migration again.
				KeysOpenHelper.needsKeyStoreMigration = false;
				return true;
			} catch (Exception e) {
				SdkLogger.error("Failed to decrypt database");
				SdkLogger.error(SdkLogger.stackTraceToString(e));
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Reads every row through cursorToDecryptedKey. The first row that fails to decode or decrypt
	 * throws; the lock and handle are still released, and the rows already read are dropped.
	 */
	private KeyRecord[] loadAllKeysDecrypted(Decryptor decryptor) throws Exception {
		String sql = "SELECT * FROM keys";
		SQLiteDatabase db = null;
		Cursor cursor = null;
		List<KeyRecord> keys = new ArrayList<>();
		try {
			lock.lock();
			db = getWritableDatabase();
			cursor = db.rawQuery(sql, null);
			if (cursor.moveToFirst()) {
				do {
					keys.add(cursorToDecryptedKey(cursor, decryptor));
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
			lock.unlock();
		}
		return keys.toArray(new KeyRecord[keys.size()]);
	}

	/**
	 * Maps a record to column values without _id, so update picks its row by a separate where
	 * clause and insert lets the table assign the id. created_dtm is stored as epoch milliseconds
	 * and counters as decimal text; for example, an unlock counter of 7 becomes "7". A null
	 * created date throws NullPointerException.
	 */
	private ContentValues toContentValues(KeyRecord keyRecord) {
		ContentValues values = new ContentValues();
		values.put("app_id", keyRecord.getAppId());
		values.put("key_id", keyRecord.getKeyId());
		values.put("aaid", keyRecord.getAaid());
		values.put("username", keyRecord.getUsername());
		values.put("created_dtm", keyRecord.getCreatedDtm().getTime());
		values.put("unlock_counter", new Integer(keyRecord.getUnlockCounter()).toString());
		values.put("reenrol_counter", new Integer(keyRecord.getReenrolCounter()).toString());
		values.put("key_store_type", keyRecord.getKeyStoreType());
		return values;
	}

	/**
	 * The inverse of toContentValues. It reads each column by name, turns the stored milliseconds
	 * back into a Date, and passes the counter text unchanged to the record's text setters.
	 */
	private KeyRecord cursorToKey(Cursor cursor) {
		KeyRecord key = new KeyRecord(cursor.getInt(cursor.getColumnIndex("_id")));
		key.setAppId(cursor.getString(cursor.getColumnIndex("app_id")));
		key.setAaid(cursor.getString(cursor.getColumnIndex("aaid")));
		key.setKeyId(cursor.getString(cursor.getColumnIndex("key_id")));
		key.setUsername(cursor.getString(cursor.getColumnIndex("username")));
		key.setCreatedDtm(new Date(cursor.getLong(cursor.getColumnIndex("created_dtm"))));
		key.setUnlockCounterText(cursor.getString(cursor.getColumnIndex("unlock_counter")));
		key.setReenrolCounterText(cursor.getString(cursor.getColumnIndex("reenrol_counter")));
		key.setKeyStoreType(cursor.getString(cursor.getColumnIndex("key_store_type")));
		return key;
	}

	/**
	 * Same mapping as cursorToKey, except that each counter column is read as Base64URL text, then
	 * decoded, decrypted and turned into a String with the platform default charset before it is
	 * set.
	 */
	private KeyRecord cursorToDecryptedKey(Cursor cursor, Decryptor decryptor) throws Exception {
		KeyRecord key = new KeyRecord(cursor.getInt(cursor.getColumnIndex("_id")));
		key.setAppId(cursor.getString(cursor.getColumnIndex("app_id")));
		key.setAaid(cursor.getString(cursor.getColumnIndex("aaid")));
		key.setKeyId(cursor.getString(cursor.getColumnIndex("key_id")));
		key.setUsername(cursor.getString(cursor.getColumnIndex("username")));
		key.setCreatedDtm(new Date(cursor.getLong(cursor.getColumnIndex("created_dtm"))));
		key.setKeyStoreType(cursor.getString(cursor.getColumnIndex("key_store_type")));

		String unlockCounterEnc = cursor.getString(cursor.getColumnIndex("unlock_counter"));
		key.setUnlockCounterText(new String(decryptor.decrypt(UafMessageUtils.decodeBase64URL(unlockCounterEnc))));

		String reenrolCounterEnc = cursor.getString(cursor.getColumnIndex("reenrol_counter"));
		key.setReenrolCounterText(new String(decryptor.decrypt(UafMessageUtils.decodeBase64URL(reenrolCounterEnc))));

		return key;
	}

	/**
	 * The do-while after moveToFirst visits each row once, and it skips the loop entirely when the
	 * result is empty.
	 */
	private KeyRecord[] runQuery(String sql, String[] args) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		List<KeyRecord> keys = new ArrayList<KeyRecord>();
		try {
			lock.lock();
			db = getReadableDatabase();
			cursor = db.rawQuery(sql, args);
			if (cursor.moveToFirst()) {
				do {
					keys.add(cursorToKey(cursor));
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
			lock.unlock();
		}
		return keys.toArray(new KeyRecord[keys.size()]);
	}

	/**
	 * Adapts runQuery to the Callable that TaskExecutor.submitAndWait expects, carrying the SQL
	 * and the arguments already turned into strings.
	 */
	private class QueryTask implements Callable<KeyRecord[]> {
		private final String sql;
		private final String[] args;

		public QueryTask(String sql, String[] args) {
			this.sql = sql;
			this.args = args;
		}

		@Override
		public KeyRecord[] call() {
			return runQuery(sql, args);
		}
	}
}
