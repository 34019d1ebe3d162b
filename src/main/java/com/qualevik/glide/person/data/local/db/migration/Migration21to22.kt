/*
 * Upgrades 21 to 22 by adding four nullable TEXT columns without defaults to the Credential table,
 * passing true explicitly, which matches addTextColumn's default.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration21to22 : Migration(21, 22) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addTextColumn(database, "Credential", "eid", true)
        addTextColumn(database, "Credential", "cid", true)
        addTextColumn(database, "Credential", "cat", true)
        addTextColumn(database, "Credential", "subCat", true)
    }
}
