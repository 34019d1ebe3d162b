/*
 * Carries the Room database from schema version 2 to 3 with a single added integer column, and
 * holds the table name constants the other migrations of this package build their SQL against.
 */
package com.qualevik.glide.person.data.local.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Table names shared by the migrations of this package.
 */
internal const val PASS_TABLE = "Pass"
internal const val CREDENTIAL_TYPE_TABLE = "credential_type"
internal const val CREEDENTIAL_TABLE = "credential"
internal const val TABLE_PASS_CREDENTIAL_TYPE_REF = "pass_credential_type_cross_ref"
internal const val TABLE_PASS_CREDENTIAL_TYPE_REF_NEW = "pass_credential_type_cross_ref_new"

/**
 * NOT NULL counter column; existing credentials start at 0 status checks.
 */
internal class Migration2to3 : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addIntColumn(database, CREEDENTIAL_TABLE, "statusCheckCount", false, 0)
    }
}
