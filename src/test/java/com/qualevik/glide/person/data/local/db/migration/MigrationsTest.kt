/*
 * Checks that the twenty-three Migration objects, run in order on a database built from the
 * version 1 statements, leave every table shaped like a database built from the version 24
 * statements, and that they keep rows written before the upgrade. Both databases come from the
 * same helper, which only runs a list of CREATE statements. The old database gets sample rows, and
 * then each migration's migrate is called on it directly, with no Room database in between. The
 * shapes of seven tables are compared through TableInfo. Finally the old rows are read back to
 * check the values the migrations gave to columns they added.
 */
package com.qualevik.glide.person.data.local.db.migration

import android.app.Application
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The chain 1 -> 24, as DbRoomModule hands it to Room, must end in the schema the generated
 * AppRoomDatabase_Impl validates (its createAllTables statements, below) and keep the stored rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MigrationsTest {

    /**
     * Order matters here. Each migration expects the schema that the one before it leaves, so the
     * list runs 1to2 first and 23to24 last. A version missing from the list would leave its
     * changes undone and fail the shape check.
     */
    private val chain: List<Migration> = listOf(
        Migration1to2(), Migration2to3(), Migration3to4(), Migration4to5(), Migration5to6(),
        Migration6to7(), Migration7to8(), Migration8to9(), Migration9to10(), Migration10to11(),
        Migration11to12(), Migration12to13(), Migration13to14(), Migration14to15(), Migration15to16(),
        Migration16to17(), Migration17to18(), Migration18to19(), Migration19to20(), Migration20to21(),
        Migration21to22(), Migration22to23(), Migration23to24()
    )

    /**
     * This is the schema of a version 1 database. It has no companion table, no credential_type
     * index, and cross-reference tables without primary or foreign keys; the chain has to add all
     * of these.
     */
    private val version1 = listOf(
        "CREATE TABLE `credential_type` (`id` TEXT NOT NULL, `createdDtm` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` TEXT NOT NULL, `lastUpdatedDtm` TEXT NOT NULL, `name` TEXT NOT NULL, `extendedName` TEXT NOT NULL, `webPageIssuance` TEXT NOT NULL, `status` TEXT NOT NULL, `href` TEXT NOT NULL, `providerid` TEXT NOT NULL, `providername` TEXT NOT NULL, `providerdescription` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE `service_provider` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` TEXT NOT NULL, `createdDtm` TEXT NOT NULL, `lastUpdatedDtm` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE INDEX `index_service_provider_id` ON `service_provider` (`id`)",
        "CREATE TABLE `Pass` (`id` TEXT NOT NULL, `createdDtm` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` TEXT, `identityPolicy` TEXT NOT NULL, `lastUpdatedDtm` TEXT NOT NULL, `name` TEXT NOT NULL, `extendedName` TEXT NOT NULL, `serviceProviderId` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`serviceProviderId`) REFERENCES `service_provider`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX `index_Pass_id` ON `Pass` (`id`)",
        "CREATE INDEX `index_Pass_serviceProviderId` ON `Pass` (`serviceProviderId`)",
        "CREATE TABLE `credential` (`id` TEXT NOT NULL, `correlationId` TEXT NOT NULL, `credentialProviderId` TEXT NOT NULL, `credentialProviderName` TEXT NOT NULL, `href` TEXT NOT NULL, `jwt` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE INDEX `index_credential_id` ON `credential` (`id`)",
        "CREATE TABLE `pass_credential_type_cross_ref` (`passId` TEXT NOT NULL, `credentialTypeId` TEXT NOT NULL)",
        "CREATE TABLE `credential_type_credential_cross_ref` (`credentialTypeId` TEXT NOT NULL, `credentialId` TEXT NOT NULL)"
    )

    // AppRoomDatabase_Impl.createAllTables, version 24
    private val version24 = listOf(
        "CREATE TABLE IF NOT EXISTS `credential_type` (`id` TEXT NOT NULL, `createdDtm` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` TEXT NOT NULL, `lastUpdatedDtm` TEXT NOT NULL, `name` TEXT NOT NULL, `extendedName` TEXT NOT NULL, `webPageIssuance` TEXT NOT NULL, `status` TEXT NOT NULL, `href` TEXT NOT NULL, `providerid` TEXT NOT NULL, `providername` TEXT NOT NULL, `providerdescription` TEXT NOT NULL, `newButtonText` TEXT, `statusActionRequired` TEXT, `statusConfirmed` TEXT, `statusInvalid` TEXT, `statusActive` TEXT, `submissionHref` TEXT, `defaultLabel` TEXT, `viewPassesButtonText` TEXT, `managePassesButtonText` TEXT, `newCredentialText` TEXT, `hidePreviousPassesButtonText` TEXT, `viewPreviousPassesButtonText` TEXT, PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_credential_type_id` ON `credential_type` (`id`)",
        "CREATE TABLE IF NOT EXISTS `service_provider` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` TEXT NOT NULL, `createdDtm` TEXT NOT NULL, `lastUpdatedDtm` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_service_provider_id` ON `service_provider` (`id`)",
        "CREATE TABLE IF NOT EXISTS `pass_credential_type_cross_ref` (`passId` TEXT NOT NULL, `credentialTypeId` TEXT NOT NULL, PRIMARY KEY(`passId`, `credentialTypeId`), FOREIGN KEY(`passId`) REFERENCES `Pass`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`credentialTypeId`) REFERENCES `credential_type`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_pass_credential_type_cross_ref_passId` ON `pass_credential_type_cross_ref` (`passId`)",
        "CREATE INDEX IF NOT EXISTS `index_pass_credential_type_cross_ref_credentialTypeId` ON `pass_credential_type_cross_ref` (`credentialTypeId`)",
        "CREATE TABLE IF NOT EXISTS `Pass` (`id` TEXT NOT NULL, `createdDtm` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` TEXT, `identityPolicy` TEXT NOT NULL, `lastUpdatedDtm` TEXT NOT NULL, `category` TEXT, `name` TEXT NOT NULL, `extendedName` TEXT NOT NULL, `serviceProviderId` TEXT NOT NULL, `status` TEXT NOT NULL, `instructions` TEXT, `optionalInfo` TEXT, `allowedCredentialTypesNotes` TEXT, `credentialTypeList` TEXT, `userCredentialType` TEXT, `principalCredentialType` TEXT, `whenIsAddedTimestamp` TEXT, `activityCounter` INTEGER NOT NULL, `isFLightInterline` INTEGER NOT NULL, `isTokenizedIdentity` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`serviceProviderId`) REFERENCES `service_provider`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_Pass_id` ON `Pass` (`id`)",
        "CREATE INDEX IF NOT EXISTS `index_Pass_serviceProviderId` ON `Pass` (`serviceProviderId`)",
        "CREATE TABLE IF NOT EXISTS `credential` (`id` TEXT NOT NULL, `correlationId` TEXT NOT NULL, `credentialProviderId` TEXT NOT NULL, `credentialProviderName` TEXT NOT NULL, `credentialTypeId` TEXT NOT NULL, `credentialTypeName` TEXT NOT NULL, `href` TEXT NOT NULL, `jwt` TEXT NOT NULL, `statusCheckCount` INTEGER NOT NULL, `extId` TEXT, `reservationIndex` INTEGER, `longLivedCredential` INTEGER NOT NULL, `cid` TEXT, `eid` TEXT, `cat` TEXT, `subCat` TEXT, `dateAdded` TEXT, `lastUpdateDate` TEXT, PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_credential_id` ON `credential` (`id`)",
        "CREATE TABLE IF NOT EXISTS `credential_type_credential_cross_ref` (`credentialTypeId` TEXT NOT NULL, `credentialId` TEXT NOT NULL, PRIMARY KEY(`credentialId`, `credentialTypeId`), FOREIGN KEY(`credentialId`) REFERENCES `credential`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`credentialTypeId`) REFERENCES `credential_type`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_credential_type_credential_cross_ref_credentialTypeId` ON `credential_type_credential_cross_ref` (`credentialTypeId`)",
        "CREATE INDEX IF NOT EXISTS `index_credential_type_credential_cross_ref_credentialId` ON `credential_type_credential_cross_ref` (`credentialId`)",
        "CREATE TABLE IF NOT EXISTS `companion` (`companionId` TEXT NOT NULL, `imageName` TEXT NOT NULL, PRIMARY KEY(`companionId`))",
        "CREATE INDEX IF NOT EXISTS `index_companion_companionId` ON `companion` (`companionId`)"
    )

    /**
     * Creates or opens a database file under the application's context. Only when the file is new
     * does it run the given statements, through onCreate; nothing else touches the schema.
     */
    private fun open(name: String, statements: List<String>): SupportSQLiteDatabase {
        // Both databases are opened at version 1, the same version they are created with, so
        // onUpgrade is left empty.
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) = statements.forEach { db.execSQL(it) }
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        val configuration = SupportSQLiteOpenHelper.Configuration
            .builder(ApplicationProvider.getApplicationContext()).name(name).callback(callback).build()
        // Asking for writableDatabase is what opens the file and triggers onCreate. The returned
        // handle stays open for the rest of the test.
        return FrameworkSQLiteOpenHelperFactory().create(configuration).writableDatabase
    }

    // What Room's validation compares against an entity: columns (type, NOT NULL, key position),
    // foreign keys and indices; column defaults added by ALTER TABLE are not part of an entity.
    private fun shape(info: TableInfo) = listOf(
        info.columns.mapValues { (_, column) -> listOf(column.type, column.notNull, column.primaryKeyPosition) },
        info.foreignKeys,
        info.indices
    )

    @Test
    fun everyOldVersionMigratesToTheSchemaRoomValidatesAndKeepsItsRows() {
        // The database is built from the version 1 statements, so every table has the old column
        // list and the inserts below must match it by position.
        val db = open("v1.db", version1)
        db.execSQL(
            "INSERT INTO service_provider VALUES (?,?,?,?,?,?,?)",
            arrayOf("sp1", "Airline", "d", "i", "c", "u", "ACTIVE")
        )
        // Ten values in the version 1 column order of Pass. The name is the seventh, Boarding, and
        // serviceProviderId is the ninth, sp1, which points at the provider row inserted above.
        // The icon is null because that column allows it.
        db.execSQL(
            "INSERT INTO Pass VALUES (?,?,?,?,?,?,?,?,?,?)",
            arrayOf("p1", "c", "d", null, "policy", "u", "Boarding", "Boarding pass", "sp1", "ACTIVE")
        )
        // Six values for the six version 1 columns of credential. The columns credentialTypeId,
        // statusCheckCount and longLivedCredential do not exist yet; they are checked after the
        // migrations.
        db.execSQL(
            "INSERT INTO credential VALUES (?,?,?,?,?,?)",
            arrayOf("c1", "corr", "prov", "Provider", "href", "jwt")
        )

        // The migrations run straight on the open handle, one after another. An exception from any
        // of them ends the test at that point.
        chain.forEach { it.migrate(db) }

        // The reference database is a separate file built from the version 24 statements, so its
        // TableInfo is what each table is expected to look like.
        val expected = open("v24.db", version24)
        // Every version 24 table is checked, including companion, which version 1 lacks. The table
        // name is the assertion message, so a failure names the table that differs.
        for (table in listOf("credential_type", "service_provider", "pass_credential_type_cross_ref", "Pass",
                "credential", "credential_type_credential_cross_ref", "companion")) {
            // Expected comes from the reference and actual from the migrated file. Because shape
            // keys columns by name, column order may differ. A composite key, such as credentialId
            // then credentialTypeId, must still keep its key positions, 1 and 2.
            assertEquals(table, shape(TableInfo.read(expected, table)), shape(TableInfo.read(db, table)))
        }
        db.query("SELECT name, activityCounter, isFLightInterline, isTokenizedIdentity FROM Pass WHERE id = ?", arrayOf("p1"))
            .use {
                it.moveToFirst()
                // The name survives the rebuild of Pass. The three NOT NULL integer columns the
                // chain added read 0 for the row that existed before them.
                assertEquals(listOf("Boarding", 0, 0, 0), listOf(it.getString(0), it.getInt(1), it.getInt(2), it.getInt(3)))
            }
        db.query("SELECT statusCheckCount, longLivedCredential, credentialTypeId FROM credential WHERE id = ?", arrayOf("c1"))
            .use {
                it.moveToFirst()
                // An existing credential gets 0 for both new counters and Unknown for
                // credentialTypeId, which is the value the migrations must put into that NOT NULL
                // column.
                assertEquals(listOf(0, 0, "Unknown"), listOf(it.getInt(0), it.getInt(1), it.getString(2)))
            }
    }
}
