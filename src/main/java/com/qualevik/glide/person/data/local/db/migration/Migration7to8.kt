/*
 * Upgrades 7 to 8 by adding one nullable TEXT column without a default to PASS_TABLE.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration7to8 : Migration(7, 8) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addTextColumn(database, PASS_TABLE, "allowedCredentialTypesNotes")
    }
}
