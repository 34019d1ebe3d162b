/*
 * Upgrades the schema from 10 to 11 by adding two nullable TEXT columns, with no default, to
 * CREDENTIAL_TYPE_TABLE; existing rows read null in both.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration10to11 : Migration(10, 11) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addTextColumn(database, CREDENTIAL_TYPE_TABLE, "actionModifyText")
        addTextColumn(database, CREDENTIAL_TYPE_TABLE, "actionCancelText")
    }
}
