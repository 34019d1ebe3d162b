/*
 * Upgrades 15 to 16 by adding one nullable TEXT column without a default to PASS_TABLE; old rows
 * read null.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration15to16 : Migration(15, 16) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addTextColumn(database, PASS_TABLE, "category")
    }
}
