/*
 * Builds one SQLite ALTER TABLE ... ADD COLUMN statement per call, splicing the type, NOT NULL and
 * DEFAULT parts in as unquoted text, and runs it with execSQL; migrations call these once per new
 * column.
 */
@file:JvmName("MigartionUtilsKt")

package com.qualevik.glide.person.data.local.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * add text column to table
 */

internal fun addTextColumn(
        database: SupportSQLiteDatabase, table: String,
        columnName: String,
        isNullable: Boolean = true,
        defaultValue: String? = null
) {
    // SQLite refuses to add a NOT NULL column without a non-null default, so passing isNullable
    // false also needs defaultValue. trimMargin leaves the tab and newline indentation in place,
    // and SQLite ignores it.
    database.execSQL(
            """ALTER TABLE  `$table` ADD COLUMN `$columnName`
			 TEXT ${if (isNullable) "" else "NOT NULL"}
			 ${if (defaultValue != null) "DEFAULT $defaultValue" else ""}
	""".trimMargin()
    )
}

internal fun addIntColumn(
        database: SupportSQLiteDatabase, table: String,
        columnName: String,
        isNullable: Boolean,
        defaultValue: Int? = null
) {
    database.execSQL(
            """ALTER TABLE  `$table` ADD COLUMN `$columnName` 
			 INTEGER ${if (isNullable) "" else "NOT NULL"}
			${if (defaultValue != null) "DEFAULT $defaultValue" else ""}
		""".trimMargin()
    )
}

internal fun addBooleanColumn(
        database: SupportSQLiteDatabase, table: String,
        columnName: String,
        isNullable: Boolean,
        defaultValue: Boolean? = false
) {
    // Booleans are stored as INTEGER: the default false gives DEFAULT 0, true gives DEFAULT 1, and
    // an explicit null leaves out DEFAULT.
    database.execSQL(
            """ALTER TABLE  `$table` ADD COLUMN `$columnName` 
			 INTEGER ${if (isNullable) "" else "NOT NULL"}
			${if (defaultValue != null) "DEFAULT ${if (defaultValue) "1" else "0"}" else ""}
		""".trimMargin()
    )
}

/**
 * Receiver form of addTextColumn: a nullable TEXT column without default.
 */
internal fun SupportSQLiteDatabase.addTextColumn(tableName: String, columnName: String) {
    addTextColumn(this, tableName, columnName)
}
