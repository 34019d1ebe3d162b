/*
 * Upgrades 19 to 20 by rebuilding the credential type table around a fixed column list. It creates
 * credential_type_backup, copies the listed columns from credential_type, drops the old table,
 * renames the copy into its place and recreates the id index. Any column of credential_type that
 * the copy does not name is dropped along with its data. The order matters, because the rename
 * needs the old name to be free.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration19to20 : Migration(19, 20) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // A column marked NOT NULL makes the copy abort if an old row holds null there, while the
        // later columns are left nullable.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `credential_type_backup` (`id` TEXT NOT NULL, `createdDtm` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` TEXT NOT NULL, `lastUpdatedDtm` TEXT NOT NULL, `name` TEXT NOT NULL,`extendedName` TEXT NOT NULL, `webPageIssuance` TEXT NOT NULL, `status` TEXT NOT NULL, `href` TEXT NOT NULL, `providerid` TEXT NOT NULL, `providername` TEXT NOT NULL, `providerdescription` TEXT NOT NULL,`newButtonText` TEXT, `statusActionRequired` TEXT, `statusConfirmed` TEXT, `statusInvalid` TEXT, `statusActive` TEXT, `submissionHref` TEXT, `defaultLabel` TEXT, `viewPassesButtonText` TEXT, `managePassesButtonText` TEXT, `newCredentialText` TEXT, `hidePreviousPassesButtonText` TEXT, `viewPreviousPassesButtonText` TEXT, PRIMARY KEY(`id`))"""
        )

        database.execSQL(
            """
				INSERT INTO `credential_type_backup` (`id`, `createdDtm`, `description`, `icon`, `lastUpdatedDtm`, `name`, `extendedName`,
				`webPageIssuance`, `status`, `href`, `providerid`, `providername`, `providerdescription`, `newButtonText`, 
				`statusActionRequired`, `statusConfirmed`, `statusInvalid`, `statusActive`, `submissionHref`, `defaultLabel`, 
				`viewPassesButtonText`, `managePassesButtonText`, `newCredentialText`, `hidePreviousPassesButtonText`, 
				`viewPreviousPassesButtonText`)
				SELECT  `id`, `createdDtm`, `description`, `icon`, `lastUpdatedDtm`, `name`, `extendedName`,
				`webPageIssuance`, `status`, `href`, `providerid`, `providername`, `providerdescription`, `newButtonText`, 
				`statusActionRequired`, `statusConfirmed`, `statusInvalid`, `statusActive`, `submissionHref`, `defaultLabel`, 
				`viewPassesButtonText`, `managePassesButtonText`, `newCredentialText`, `hidePreviousPassesButtonText`, 
				`viewPreviousPassesButtonText` FROM `credential_type`"""
        )
        // The drop also removes the old table's indexes, which is why the id index is created
        // again after the rename.
        database.execSQL("DROP TABLE $CREDENTIAL_TYPE_TABLE")
        database.execSQL("ALTER TABLE credential_type_backup RENAME TO credential_type")
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_${CREDENTIAL_TYPE_TABLE}_id` " +
                    "ON `$CREDENTIAL_TYPE_TABLE` (`id`)"
        )
    }
}
