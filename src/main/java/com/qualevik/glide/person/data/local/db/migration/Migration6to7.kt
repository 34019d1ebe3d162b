/*
 * Upgrades 6 to 7 by adding one nullable TEXT column each to CREDENTIAL_TYPE_TABLE and PASS_TABLE,
 * which is null in existing rows.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration6to7 : Migration(6, 7) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addTextColumn(database, CREDENTIAL_TYPE_TABLE, "subHeading")
        addTextColumn(database, PASS_TABLE, "optionalInfo")
    }
}
