/*
 * Upgrades 11 to 12 by adding two nullable TEXT columns without defaults to PASS_TABLE, so
 * existing pass rows hold null in each.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration11to12 : Migration(11, 12) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addTextColumn(database, PASS_TABLE, "userCredentialType")
        addTextColumn(database, PASS_TABLE, "principalCredentialType")
    }
}
