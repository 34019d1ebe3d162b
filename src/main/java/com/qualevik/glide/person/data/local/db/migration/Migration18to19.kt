/*
 * Upgrades 18 to 19 by adding two NOT NULL TEXT columns to CREEDENTIAL_TABLE, each passing
 * "Unknown" as defaultValue so the column can be added to a table that already has rows.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration18to19 : Migration(18, 19) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addTextColumn(database, CREEDENTIAL_TABLE, "credentialTypeId", false, "Unknown")
    addTextColumn(database, CREEDENTIAL_TABLE, "credentialTypeName", false, "Unknown")
    }
}
