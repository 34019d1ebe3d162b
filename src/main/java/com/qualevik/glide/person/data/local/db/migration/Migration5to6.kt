/*
 * Carries the Room schema from version 5 to 6 by adding a single text column to the credential
 * table.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The external id of a credential; nullable, so existing credentials get NULL.
 */
internal class Migration5to6 : Migration(5, 6) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addTextColumn(database, CREEDENTIAL_TABLE, "extId")
    }
}
