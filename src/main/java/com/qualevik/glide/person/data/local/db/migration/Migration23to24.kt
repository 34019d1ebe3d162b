/*
 * Upgrades 23 to 24 by adding a NOT NULL boolean column to PASS_TABLE, stored as INTEGER with
 * default 0.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration23to24 : Migration(23, 24) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addBooleanColumn(database, PASS_TABLE, "isTokenizedIdentity", false, false)
    }
}
