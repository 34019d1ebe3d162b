/*
 * Upgrades 14 to 15 by creating the companion table, with two required TEXT columns keyed on
 * companionId, plus an index on that key.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration14to15 : Migration(14, 15) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS turns a rerun into a no-op.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `companion` 
			(`companionId` TEXT  NOT NULL, `imageName` TEXT NOT NULL,
			PRIMARY KEY(`companionId`))"""
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_companion_companionId` 
			ON `companion` (`companionId`)"""
        )

    }
}
