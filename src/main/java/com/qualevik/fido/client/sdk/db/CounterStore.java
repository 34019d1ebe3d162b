/*
 * Persists per-AAID registration and signature counters in the SQLite counters table as decimal
 * text. Inserts and lookups run as tasks passed to TaskExecutor.submitAndWait and return that
 * task's result, while updates are passed to TaskExecutor.submit and not waited on. The instance
 * lock is held around the insert, clear, lookup and full-read sessions. Records read back carry
 * their counters as text, which CounterRecord parses on demand. migrateIfNeeded converts a version
 * 1 database, whose counter cells hold base64url ciphertext, by decrypting every row and rewriting
 * it through update.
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
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class CounterStore extends CountersOpenHelper implements CounterRepository {

    /**
     * An instance field, so it orders only calls made on this CounterStore object.
     */
    private ReentrantLock lock = new ReentrantLock();
    private Context context;

    public CounterStore(Context context) {
        super(context);
        this.context = context;
    }

    private ContentValues toContentValues(CounterRecord record) {
        ContentValues values = new ContentValues();

        values.put("aaid", record.getAaid());
        // Counters are stored as decimal strings, for example 12 becomes "12". Calling the getters
        // parses any pending text first, so a record holding unparseable text throws before
        // anything is written.
        values.put("registration_counter", new Integer(record.getRegistrationCounter()).toString());
        values.put("signature_counter", new Integer(record.getSignatureCounter()).toString());

        return values;
    }

    @Override
    public void update(CounterRecord record) {
        // update returns once the task is submitted and does not wait for it. The row is matched
        // by _id, which only the package-private constructor used by the read methods sets; a
        // record built with the public constructor has id 0.
        TaskExecutor.submit(() -> {
            ContentValues values = toContentValues(record);

            String whereClause = "_id = ?";
            String[] whereArgs = new String[]{Integer.toString(record.getId())};

            try (SQLiteDatabase db = getWritableDatabase()) {
                db.update("counters", values, whereClause, whereArgs);
            }
        });

    }

    @Override
    public boolean insert(CounterRecord record) {
        return TaskExecutor.<Boolean>submitAndWait(() -> {
            boolean success = false;

            ContentValues values = toContentValues(record);

            SQLiteDatabase db = null;
            try {
                lock.lock();
                db = getWritableDatabase();
                // SQLiteDatabase.insert returns the new row id, or -1 on failure, so any positive
                // id counts as success.
                success = db.insert("counters", null, values) > 0;
            } finally {
                // If getWritableDatabase throws, db is still null and only the unlock runs;
                // otherwise the close happens while the lock is still held.
                if (db != null) db.close();
                lock.unlock();
            }
            return success;
        });
    }

    protected Context getContext() {
        return context;
    }

    @Override
    public void clear() {
        // The database is opened before the lock is taken, so only the delete and close run under
        // the lock. A null where clause deletes every row.
        SQLiteDatabase db = getWritableDatabase();
        lock.lock();
        try {
            // The lock is released in the finally block, whether or not delete throws.
            int rowsDeleted = db.delete("counters", null, new String[0]);
            SdkLogger.debug("Clear counters table. Rows deleted: " + rowsDeleted);
        } finally {
            try {
                db.close();
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    public CounterRecord findByAaid(String aaid) {
        return TaskExecutor.submitAndWait(() -> {
            List<CounterRecord> records = new ArrayList<CounterRecord>();

            String query = "SELECT * FROM counters WHERE aaid = ?";
            Cursor cursor = null;

            SQLiteDatabase db = null;
            try {
                lock.lock();
                db = getReadableDatabase();
                // String.valueOf turns a null aaid into the text "null", so a null lookup matches
                // only rows holding that literal string, not rows where aaid is SQL NULL.
                cursor = db.rawQuery(query, new String[]{String.valueOf(aaid)});

                if (cursor.moveToFirst()) {
                    do {
                        CounterRecord record = readRecord(cursor);
                        records.add(record);
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) cursor.close();
                if (db != null) db.close();
                lock.unlock();
            }

            // Zero rows gives null and one row gives that record. Two or more rows with this AAID
            // throw RuntimeException, after the cursor and database are already closed.
            if (records.size() == 0) {
                return null;
            } else if (records.size() > 1) {
                throw new RuntimeException("More than one counters entry found with AAID: " + aaid);
            } else {
                return records.get(0);
            }
        });
    }

    /*
     * Reads all entries and decrypts the registration and signature counters
     * using the provided decryptor.
     *
     * Note: This method is only required when migrating from v1 of the database
     * to v2.
     */
    private CounterRecord[] readAllDecrypted(Decryptor decryptor) throws Exception {
        List<CounterRecord> records = new ArrayList<CounterRecord>();

        String query = "SELECT * FROM counters";
        Cursor cursor = null;

        SQLiteDatabase db = null;
        try {
            lock.lock();
            db = getReadableDatabase();
            cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    CounterRecord record = readDecryptedRecord(cursor, decryptor);
                    records.add(record);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
            lock.unlock();
        }

        return records.toArray(new CounterRecord[records.size()]);
    }

    private CounterRecord readRecord(Cursor cursor) {

        CounterRecord record = new CounterRecord(cursor.getInt(cursor.getColumnIndex("_id")));
        record.setAaid(cursor.getString(cursor.getColumnIndex("aaid")));

        // Registration counter
        String registrationCounter = cursor.getString(cursor.getColumnIndex("registration_counter"));
        // The value is stored unparsed, so a bad cell only throws when a getter is later called on
        // the record.
        record.setRegistrationCounterText(registrationCounter);

        // Signature counter
        String signatureCounter = cursor.getString(cursor.getColumnIndex("signature_counter"));
        record.setSignatureCounterText(signatureCounter);

        return record;
    }

    private CounterRecord readDecryptedRecord(Cursor cursor, Decryptor decryptor) throws Exception {
        CounterRecord record = new CounterRecord(cursor.getInt(cursor.getColumnIndex("_id")));
        record.setAaid(cursor.getString(cursor.getColumnIndex("aaid")));

        // Decrypt to text fields

        // Registration count
        String registrationCounter = cursor.getString(cursor.getColumnIndex("registration_counter"));
        // In version 1 each counter cell is base64url text of ciphertext. The decrypted bytes
        // become a String in the platform default charset and are kept as text, which is parsed
        // when toContentValues calls the getter during update.
        byte[] registrationCounterDecryptedBuffer = decryptor.decrypt(UafMessageUtils.decodeBase64URL(registrationCounter));
        registrationCounter = new String(registrationCounterDecryptedBuffer);
        record.setRegistrationCounterText(registrationCounter);

        // Signature counter
        String signatureCounter = cursor.getString(cursor.getColumnIndex("signature_counter"));
        byte[] signatureCounterDecryptedBuffer = decryptor.decrypt(UafMessageUtils.decodeBase64URL(signatureCounter));
        signatureCounter = new String(signatureCounterDecryptedBuffer);
        record.setSignatureCounterText(signatureCounter);

        return record;
    }

    @Override
    public boolean migrateIfNeeded() {
        // Force opening and inspecting the database to trigger
        // the migration if needed, which will set the migration flags
        SQLiteDatabase dummy = this.getWritableDatabase();
        if (dummy != null) {
            dummy.close();
        }

        // The flag is static and is set by CountersOpenHelper.onUpgrade when the file was at
        // version 1. It is therefore true only in the process that performed that upgrade, until
        // it is cleared below.
        if (CountersOpenHelper.getNeedsMigration()) {
            Decryptor decryptor = DecryptorFactory.getDecryptor(this.getContext());
            try {
                CounterRecord[] records = this.readAllDecrypted(decryptor);
                for (CounterRecord record : records) {
                    // Each update writes the decrypted values back as decimal text, matched by
                    // _id. The updates are submitted, not awaited, before the flag is cleared.
                    this.update(record);
                }
                CountersOpenHelper.setNeedsMigration(false);
                return true;
            } catch (Exception e) {
                // A decrypt failure is logged and the flag stays set, so the migration is not
                // reported as done and a later call in this process tries it again.
                SdkLogger.error("Failed to decrypt database");
                SdkLogger.error(SdkLogger.stackTraceToString(e));
            }
        }

        // False means either no migration was pending or decryption failed.
        return false;
    }
}
