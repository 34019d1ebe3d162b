/*
 * Room migration from schema version 8 to 9: it adds a text column to Pass, then rebuilds
 * credential_type. The rebuild copies the rows into a new table that declares the column
 * constraints and a primary key on id, drops the old table and renames the copy into its place.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8to9 : Migration(8, 9) {

	override fun migrate(database: SupportSQLiteDatabase) {
		// Add credentialTypeList column to Pass table
		database.addTextColumn(tableName = "Pass", columnName = "credentialTypeList")

		// Rebuild credential_type table through a backup copy
		database.execSQL("CREATE TABLE IF NOT EXISTS `credential_type_backup` (`id` TEXT NOT NULL, `createdDtm` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` TEXT NOT NULL, `lastUpdatedDtm` TEXT NOT NULL, `name` TEXT NOT NULL, `extendedName` TEXT NOT NULL, `webPageIssuance` TEXT NOT NULL, `status` TEXT NOT NULL, `href` TEXT NOT NULL, `providerid` TEXT NOT NULL, `providername` TEXT NOT NULL, `providerdescription` TEXT NOT NULL, `instructions` TEXT, `banner` TEXT, `displayType` TEXT, `newButtonText` TEXT, `subHeading` TEXT, PRIMARY KEY(`id`))")

		// Copies each row column by column by name. An existing row with NULL in any column now
		// declared NOT NULL makes this INSERT fail, and the migration fails with it.
		val sql = """
				INSERT INTO `credential_type_backup` (`id`, `createdDtm`, `description`, `icon`, `lastUpdatedDtm`, `name`, `extendedName`,
				`webPageIssuance`, `status`, `href`, `providerid`, `providername`, `providerdescription`, `instructions`, `banner`,
				`displayType`, `newButtonText`, `subHeading`) 
				SELECT  `id`,`createdDtm`, `description`, `icon`, `lastUpdatedDtm`, `name`, `extendedName`,
				`webPageIssuance`, `status`, `href`, `providerid`, `providername`, `providerdescription`, `instructions`, `banner`,
				`displayType`, `newButtonText`, `subHeading` FROM `credential_type`"""
		database.execSQL(sql)
		database.execSQL("DROP TABLE credential_type")
		database.execSQL("ALTER TABLE credential_type_backup RENAME TO credential_type")
		// Dropping the table also removed its indexes, so the id index is created again on the
		// renamed table.
		database.execSQL("CREATE INDEX IF NOT EXISTS `index_credential_type_id` ON `credential_type` (`id`)")
	}
}
