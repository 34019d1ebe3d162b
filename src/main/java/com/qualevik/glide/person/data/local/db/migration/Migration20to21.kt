/*
 * Upgrades 20 to 21 by adding a NOT NULL boolean column to PASS_TABLE, stored as INTEGER with
 * default 0.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration20to21 : Migration(20, 21) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addBooleanColumn(database, PASS_TABLE, "isFLightInterline", false, false)
    }
}
