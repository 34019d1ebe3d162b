/*
 * Upgrades 13 to 14 by adding eight nullable TEXT columns without defaults to
 * CREDENTIAL_TYPE_TABLE, one statement each, because SQLite's ADD COLUMN takes a single column.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration13to14 : Migration(13, 14) {

    /**
     * Existing rows read null in all eight new columns, so code that reads them must accept null.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        addTextColumn(database, CREDENTIAL_TYPE_TABLE, "defaultLabel")
        addTextColumn(database, CREDENTIAL_TYPE_TABLE, "submissionHref")
        addTextColumn(database, CREDENTIAL_TYPE_TABLE, "viewPassesButtonText")
        addTextColumn(database, CREDENTIAL_TYPE_TABLE, "managePassesButtonText")
        addTextColumn(database, CREDENTIAL_TYPE_TABLE, "newCredentialText")
        addTextColumn(database, CREDENTIAL_TYPE_TABLE, "actionButtonText")
        addTextColumn(database, CREDENTIAL_TYPE_TABLE, "hidePreviousPassesButtonText")
        addTextColumn(database, CREDENTIAL_TYPE_TABLE, "viewPreviousPassesButtonText")
    }
}
