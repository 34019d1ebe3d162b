/*
 * Upgrades 12 to 13 by adding one nullable INTEGER column without a default to CREEDENTIAL_TABLE,
 * leaving null in existing rows.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration12to13 : Migration(12, 13) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addIntColumn(database, CREEDENTIAL_TABLE, "reservationIndex", true)
    }
}
