/*
 * Carries the Room schema from version 4 to 5 by adding a single column to the credential type
 * table.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One nullable text column on the credential type table.
 */
internal class Migration4to5 : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addTextColumn(database, CREDENTIAL_TYPE_TABLE, "newButtonText")
    }
}
