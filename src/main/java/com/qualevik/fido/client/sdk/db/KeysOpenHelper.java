/*
 * Creates and versions the SQLite file for the keys table, currently at schema version 4.
 * onUpgrade brings older files forward according to their old version number. For old versions 2
 * and 3 it also sets the static needsKeyStoreMigration flag, which other code reads through
 * getNeedsKeyStoreMigration.
 */
package com.qualevik.fido.client.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class KeysOpenHelper extends SQLiteOpenHelper {

    /**
     * Static and set only during onUpgrade, so it reflects the last database open in this process;
     * KeyDatabase.migrateIfNeeded clears it once the migration has succeeded.
     */
    protected static boolean needsKeyStoreMigration;

    public static boolean getNeedsKeyStoreMigration() {
        return KeysOpenHelper.needsKeyStoreMigration;
    }

    public KeysOpenHelper(Context context) {
        super(context, "Keys.db", null, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE keys ("
                + "_id  INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "key_id TEXT,"
                + "app_id TEXT,"
                + "aaid TEXT,"
                + "username TEXT,"
                + "created_dtm INTEGER,"
                + "unlock_counter TEXT,"
                + "reenrol_counter TEXT,"
                + "key_store_type TEXT "
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Each case ends in break, so at most one case runs. From version 1 all three columns are
        // added with no flag, from 2 key_store_type is added and the flag set, and from 3 only the
        // flag is set. Example: a version 2 file gains key_store_type and then reports
        // needsKeyStoreMigration as true.
        switch (oldVersion)
        {
            case 1:
                db.execSQL("ALTER TABLE keys ADD COLUMN unlock_counter TEXT");
                db.execSQL("ALTER TABLE keys ADD COLUMN reenrol_counter TEXT");
                db.execSQL("ALTER TABLE keys ADD COLUMN key_store_type TEXT");
                break;
            case 2:
                KeysOpenHelper.needsKeyStoreMigration = true;
                db.execSQL("ALTER TABLE keys ADD COLUMN key_store_type TEXT");
                break;
            case 3:
                KeysOpenHelper.needsKeyStoreMigration = true;
                break;
        }
    }
}
