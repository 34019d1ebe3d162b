/*
 * Upgrades 17 to 18 by adding a NOT NULL boolean column to CREEDENTIAL_TABLE, stored as INTEGER
 * with default 0.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration17to18 : Migration(17, 18) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addBooleanColumn(database, CREEDENTIAL_TABLE, "longLivedCredential", false, false)
    }
}
