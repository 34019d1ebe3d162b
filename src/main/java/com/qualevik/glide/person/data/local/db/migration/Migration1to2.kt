/*
 * Upgrades 1 to 2 by rebuilding two cross-reference tables the same way. Each step creates a _new
 * table with a composite primary key, foreign keys that cascade deletes from both parents and an
 * index per key column. It then copies the pairs across, drops the old table and renames the new
 * one to the old name. The drop must come before the rename, which needs the name to be free.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Old table name; the rebuilt table is renamed back to it, so readers find the same name
 * afterwards.
 */
private const val TABLE_CREDENTIAL_TYPE_CREDENTIAL_REF = "credential_type_credential_cross_ref"
private const val TABLE_CREDENTIAL_TYPE_CREDENTIAL_REF_NEW = "credential_type_credential_cross_ref_new"

internal class Migration1to2 : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {

        //pass_credential_type_cross_ref
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `$TABLE_PASS_CREDENTIAL_TYPE_REF_NEW` 
			(`passId` TEXT NOT NULL, `credentialTypeId` TEXT NOT NULL,
			PRIMARY KEY(`passId`, `credentialTypeId`),
			FOREIGN KEY(`passId`) REFERENCES `$PASS_TABLE`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE ,
			FOREIGN KEY(`credentialTypeId`) REFERENCES `$CREDENTIAL_TYPE_TABLE`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"""
        )
        // An index on each foreign key column lets joins and cascading deletes from either parent
        // find rows without a full scan.
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_${TABLE_PASS_CREDENTIAL_TYPE_REF_NEW}_passId` 
			ON `$TABLE_PASS_CREDENTIAL_TYPE_REF_NEW` (`passId`)"""
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_${TABLE_PASS_CREDENTIAL_TYPE_REF_NEW}_credentialTypeId` 
			ON `$TABLE_PASS_CREDENTIAL_TYPE_REF_NEW` (`credentialTypeId`)"""
        )
        // A duplicate pair in the old table would break the new primary key and abort the copy.
        database.execSQL(
            "INSERT INTO `$TABLE_PASS_CREDENTIAL_TYPE_REF_NEW` (passId,credentialTypeId)\n\t\t\t" +
                    "               SELECT passId, credentialTypeId FROM " + TABLE_PASS_CREDENTIAL_TYPE_REF
        )
        // Dropping the old table drops its indexes too; the indexes made above survive the rename
        // under their names built from the _new table name.
        database.execSQL("DROP TABLE " + TABLE_PASS_CREDENTIAL_TYPE_REF)
        database.execSQL("ALTER TABLE " + TABLE_PASS_CREDENTIAL_TYPE_REF_NEW + " RENAME TO " + TABLE_PASS_CREDENTIAL_TYPE_REF)

        //credential_type_credential_cross_ref
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `$TABLE_CREDENTIAL_TYPE_CREDENTIAL_REF_NEW` 
			(`credentialTypeId` TEXT NOT NULL,`credentialId` TEXT NOT NULL, 
			PRIMARY KEY(`credentialId`, `credentialTypeId`),
			FOREIGN KEY(`credentialId`) REFERENCES `$CREEDENTIAL_TABLE`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE ,
			FOREIGN KEY(`credentialTypeId`) REFERENCES `$CREDENTIAL_TYPE_TABLE`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"""
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_${TABLE_CREDENTIAL_TYPE_CREDENTIAL_REF_NEW}_credentialTypeId`
			ON `$TABLE_CREDENTIAL_TYPE_CREDENTIAL_REF_NEW` (`credentialTypeId`)"""
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_${TABLE_CREDENTIAL_TYPE_CREDENTIAL_REF}__new_credentialId`
			ON `$TABLE_CREDENTIAL_TYPE_CREDENTIAL_REF_NEW` (`credentialId`)"""
        )
        // Naming the columns on both sides keeps each value in place, whatever the column order.
        database.execSQL(
            "INSERT INTO `$TABLE_CREDENTIAL_TYPE_CREDENTIAL_REF_NEW` (credentialId,credentialTypeId)\n\t\t\t" +
                    "               SELECT credentialId, credentialTypeId FROM " + TABLE_CREDENTIAL_TYPE_CREDENTIAL_REF
        )
        database.execSQL("DROP TABLE " + TABLE_CREDENTIAL_TYPE_CREDENTIAL_REF)
        database.execSQL("ALTER TABLE " + TABLE_CREDENTIAL_TYPE_CREDENTIAL_REF_NEW + " RENAME TO " + TABLE_CREDENTIAL_TYPE_CREDENTIAL_REF)


    }
}
