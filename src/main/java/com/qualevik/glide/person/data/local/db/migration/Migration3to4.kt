/*
 * Upgrades 3 to 4 by adding nullable TEXT columns without defaults, one to PASS_TABLE and three to
 * CREDENTIAL_TYPE_TABLE, with one statement per column. Existing rows read null.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration3to4 : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addTextColumn(database, PASS_TABLE, "instructions")
        addTextColumn(database, CREDENTIAL_TYPE_TABLE, "instructions")
        addTextColumn(database, CREDENTIAL_TYPE_TABLE, "banner")
        addTextColumn(database, CREDENTIAL_TYPE_TABLE, "displayType")
    }
}
