/*
 * Upgrades 16 to 17 by adding two columns to PASS_TABLE: a nullable TEXT column, and a NOT NULL
 * INTEGER column whose default 0 fills existing rows.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration16to17 : Migration(16, 17) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addTextColumn(database, PASS_TABLE, "whenIsAddedTimestamp")
        addIntColumn(database, PASS_TABLE, "activityCounter", false, 0)
    }
}
