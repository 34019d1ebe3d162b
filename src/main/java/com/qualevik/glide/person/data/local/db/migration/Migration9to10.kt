/*
 * Room migration from schema version 9 to 10 that adds four status-named text columns to
 * credential_type, one addTextColumn call per column, in the order listed.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration9to10 : Migration(9, 10) {

	override fun migrate(database: SupportSQLiteDatabase) {
		database.addTextColumn(tableName = "credential_type", columnName = "statusActionRequired")
		database.addTextColumn(tableName = "credential_type", columnName = "statusConfirmed")
		database.addTextColumn(tableName = "credential_type", columnName = "statusInvalid")
		database.addTextColumn(tableName = "credential_type", columnName = "statusActive")
	}
}
