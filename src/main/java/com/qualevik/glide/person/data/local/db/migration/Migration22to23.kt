/*
 * Upgrades 22 to 23 by adding two nullable TEXT columns without defaults to the Credential table;
 * existing rows read null.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration22to23 : Migration(22, 23) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addTextColumn(database, "Credential", "dateAdded", true)
        addTextColumn(database, "Credential", "lastUpdateDate", true)
    }
}
