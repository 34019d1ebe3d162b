/*
 * Creates and versions the SQLite file holding the counters table, currently at schema version 2.
 * An upgrade from version 1 leaves the schema unchanged and only sets the static needsMigration
 * flag. CounterStore.migrateIfNeeded reads that flag to decide whether to decrypt and rewrite the
 * counters.
 */
package com.qualevik.fido.client.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CountersOpenHelper extends SQLiteOpenHelper {

    /**
     * Held only in memory and shared by every instance in the process; it is not written to the
     * database.
     */
    private static boolean needsMigration;

    public static void setNeedsMigration(boolean needsMigration)
    {
        CountersOpenHelper.needsMigration = needsMigration;
    }

    public static boolean getNeedsMigration()
    {
        return CountersOpenHelper.needsMigration;
    }

    public CountersOpenHelper(Context context) {
        super(context, "Counters.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE counters ("
                + "_id  INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "aaid TEXT,"
                + "registration_counter TEXT,"
                + "signature_counter TEXT "
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        switch (oldVersion)
        {
            case 1:
                setNeedsMigration(true);
                break;
            case 2:
                break;
        }
    }
}
