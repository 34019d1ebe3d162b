/*
 * Defines, checks and manages a local SQLite database of seven tables through the Room library:
 * credential types, service providers, passes, credentials, companions, and two link tables that
 * join passes and credentials to credential types. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, opens and validates the schema. The delegate's onOpen sets
 * mDatabase, turns on foreign keys and starts the invalidation tracker, which
 * createInvalidationTracker sets up to watch the same seven tables. clearAllTables empties every
 * table in one transaction and then compacts the file. The seven DAO getters each build their
 * implementation lazily, once per database instance, under a shared lock.
 */
package com.qualevik.glide.person.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.qualevik.glide.person.data.local.db.dao.CompanionDao;
import com.qualevik.glide.person.data.local.db.dao.CompanionDao_Impl;
import com.qualevik.glide.person.data.local.db.dao.CredentialDao;
import com.qualevik.glide.person.data.local.db.dao.CredentialDao_Impl;
import com.qualevik.glide.person.data.local.db.dao.CredentialTypeCredentialDao;
import com.qualevik.glide.person.data.local.db.dao.CredentialTypeCredentialDao_Impl;
import com.qualevik.glide.person.data.local.db.dao.CredentialTypeDao;
import com.qualevik.glide.person.data.local.db.dao.CredentialTypeDao_Impl;
import com.qualevik.glide.person.data.local.db.dao.PassCredentialTypeDao;
import com.qualevik.glide.person.data.local.db.dao.PassCredentialTypeDao_Impl;
import com.qualevik.glide.person.data.local.db.dao.PassDao;
import com.qualevik.glide.person.data.local.db.dao.PassDao_Impl;
import com.qualevik.glide.person.data.local.db.dao.ServiceProviderDao;
import com.qualevik.glide.person.data.local.db.dao.ServiceProviderDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that Room instantiates for AppRoomDatabase. It supplies the schema SQL,
 * the schema check run on open, the list of tables for change tracking, and one lazily created DAO
 * per abstract getter. Each DAO receives this instance in its constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  // Each DAO field starts null and is filled on the first call to its getter. The fields are
  // volatile so that a thread reading outside the lock sees a fully built DAO once another thread
  // has assigned it.
  private volatile CompanionDao _companionDao;

  private volatile PassDao _passDao;

  private volatile CredentialTypeDao _credentialTypeDao;

  private volatile ServiceProviderDao _serviceProviderDao;

  private volatile PassCredentialTypeDao _passCredentialTypeDao;

  private volatile CredentialDao _credentialDao;

  private volatile CredentialTypeCredentialDao _credentialTypeCredentialDao;

  // Builds the open helper but does not open the file. SupportSQLiteOpenHelper opens the database
  // lazily on the first readable or writable request, and the delegate's callbacks below run at
  // that point. The delegate is constructed with schema version 24, which RoomOpenHelper compares
  // with the stored version to choose between onCreate and migration.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // RoomOpenHelper receives the delegate and two hash strings. The first hash is the same value
    // createAllTables writes into room_master_table, so a database created by this code passes the
    // identity check on later opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(24) {
      // Runs only when the file has no tables yet. The statements create every table and index,
      // then write the identity row. Pass_credential_type_cross_ref names Pass in a foreign key
      // before Pass exists. SQLite accepts this because foreign keys are checked when rows change,
      // not when tables are created.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // The table has 25 columns: the first 13, up to providerdescription, are NOT NULL and the
        // last 12 allow NULL. onValidateSchema must list exactly this split, or every open fails
        // validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `credential_type` (`id` TEXT NOT NULL, `createdDtm` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` TEXT NOT NULL, `lastUpdatedDtm` TEXT NOT NULL, `name` TEXT NOT NULL, `extendedName` TEXT NOT NULL, `webPageIssuance` TEXT NOT NULL, `status` TEXT NOT NULL, `href` TEXT NOT NULL, `providerid` TEXT NOT NULL, `providername` TEXT NOT NULL, `providerdescription` TEXT NOT NULL, `newButtonText` TEXT, `statusActionRequired` TEXT, `statusConfirmed` TEXT, `statusInvalid` TEXT, `statusActive` TEXT, `submissionHref` TEXT, `defaultLabel` TEXT, `viewPassesButtonText` TEXT, `managePassesButtonText` TEXT, `newCredentialText` TEXT, `hidePreviousPassesButtonText` TEXT, `viewPreviousPassesButtonText` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_credential_type_id` ON `credential_type` (`id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `service_provider` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` TEXT NOT NULL, `createdDtm` TEXT NOT NULL, `lastUpdatedDtm` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_service_provider_id` ON `service_provider` (`id`)");
        // Composite key (passId, credentialTypeId), so the same pass and credential type can be
        // linked only once. With foreign keys on, deleting a Pass row or a credential_type row
        // also deletes its link rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pass_credential_type_cross_ref` (`passId` TEXT NOT NULL, `credentialTypeId` TEXT NOT NULL, PRIMARY KEY(`passId`, `credentialTypeId`), FOREIGN KEY(`passId`) REFERENCES `Pass`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`credentialTypeId`) REFERENCES `credential_type`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pass_credential_type_cross_ref_passId` ON `pass_credential_type_cross_ref` (`passId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pass_credential_type_cross_ref_credentialTypeId` ON `pass_credential_type_cross_ref` (`credentialTypeId`)");
        // Pass rows must point at an existing service_provider. Because the foreign key uses ON
        // DELETE NO ACTION, deleting a provider that still has passes fails once foreign keys are
        // enabled in onOpen. The three INTEGER NOT NULL columns at the end need a value on every
        // insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Pass` (`id` TEXT NOT NULL, `createdDtm` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` TEXT, `identityPolicy` TEXT NOT NULL, `lastUpdatedDtm` TEXT NOT NULL, `category` TEXT, `name` TEXT NOT NULL, `extendedName` TEXT NOT NULL, `serviceProviderId` TEXT NOT NULL, `status` TEXT NOT NULL, `instructions` TEXT, `optionalInfo` TEXT, `allowedCredentialTypesNotes` TEXT, `credentialTypeList` TEXT, `userCredentialType` TEXT, `principalCredentialType` TEXT, `whenIsAddedTimestamp` TEXT, `activityCounter` INTEGER NOT NULL, `isFLightInterline` INTEGER NOT NULL, `isTokenizedIdentity` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`serviceProviderId`) REFERENCES `service_provider`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Pass_id` ON `Pass` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Pass_serviceProviderId` ON `Pass` (`serviceProviderId`)");
        // Credential has no foreign keys of its own. Its credentialTypeId column is not
        // constrained; the checked link to credential_type goes through
        // credential_type_credential_cross_ref.
        db.execSQL("CREATE TABLE IF NOT EXISTS `credential` (`id` TEXT NOT NULL, `correlationId` TEXT NOT NULL, `credentialProviderId` TEXT NOT NULL, `credentialProviderName` TEXT NOT NULL, `credentialTypeId` TEXT NOT NULL, `credentialTypeName` TEXT NOT NULL, `href` TEXT NOT NULL, `jwt` TEXT NOT NULL, `statusCheckCount` INTEGER NOT NULL, `extId` TEXT, `reservationIndex` INTEGER, `longLivedCredential` INTEGER NOT NULL, `cid` TEXT, `eid` TEXT, `cat` TEXT, `subCat` TEXT, `dateAdded` TEXT, `lastUpdateDate` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_credential_id` ON `credential` (`id`)");
        // The key order here is (credentialId, credentialTypeId), the reverse of the column order.
        // onValidateSchema mirrors this by giving credentialId key position 1 and credentialTypeId
        // position 2.
        db.execSQL("CREATE TABLE IF NOT EXISTS `credential_type_credential_cross_ref` (`credentialTypeId` TEXT NOT NULL, `credentialId` TEXT NOT NULL, PRIMARY KEY(`credentialId`, `credentialTypeId`), FOREIGN KEY(`credentialId`) REFERENCES `credential`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`credentialTypeId`) REFERENCES `credential_type`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_credential_type_credential_cross_ref_credentialTypeId` ON `credential_type_credential_cross_ref` (`credentialTypeId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_credential_type_credential_cross_ref_credentialId` ON `credential_type_credential_cross_ref` (`credentialId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `companion` (`companionId` TEXT NOT NULL, `imageName` TEXT NOT NULL, PRIMARY KEY(`companionId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_companion_companionId` ON `companion` (`companionId`)");
        // room_master_table holds the single identity row. INSERT OR REPLACE keeps it at one row
        // even if createAllTables runs again on an existing file.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2537cbdf291d1180145de3e2b3a110d')");
      }

      // Drops all seven tables for a destructive rebuild, and RoomOpenHelper then calls
      // createAllTables. The drop order needs no foreign key handling because dropping a table
      // does not check other tables' rows in a way that blocks the drop here.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `credential_type`");
        db.execSQL("DROP TABLE IF EXISTS `service_provider`");
        db.execSQL("DROP TABLE IF EXISTS `pass_credential_type_cross_ref`");
        db.execSQL("DROP TABLE IF EXISTS `Pass`");
        db.execSQL("DROP TABLE IF EXISTS `credential`");
        db.execSQL("DROP TABLE IF EXISTS `credential_type_credential_cross_ref`");
        db.execSQL("DROP TABLE IF EXISTS `companion`");
        // mCallbacks is null when the builder registered no callbacks, so each callback loop below
        // is guarded. Callbacks are told about the destructive migration only after the drops have
        // run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file. It only forwards the event to the
      // registered callbacks, in registration order.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before any migration runs, so schema changes to the
        // tables are not blocked by those triggers.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read, which
      // reads the real columns, foreign keys and indices from the file. Tables are checked in the
      // order they are created, and the first mismatch returns a failed result naming the table
      // and its entity class, with the expected and found descriptions. Room then stops the open
      // with that message.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // The capacity 25 equals the column count of credential_type.
        final HashMap<String, TableInfo.Column> _columnsCredentialType = new HashMap<String, TableInfo.Column>(25);
        // The arguments are name, SQLite type, NOT NULL flag, position in the primary key (0 for
        // non-key columns), default value (none here) and origin. id is at key position 1 because
        // it is the single-column primary key.
        _columnsCredentialType.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("createdDtm", new TableInfo.Column("createdDtm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("lastUpdatedDtm", new TableInfo.Column("lastUpdatedDtm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("extendedName", new TableInfo.Column("extendedName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("webPageIssuance", new TableInfo.Column("webPageIssuance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("href", new TableInfo.Column("href", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("providerid", new TableInfo.Column("providerid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("providername", new TableInfo.Column("providername", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("providerdescription", new TableInfo.Column("providerdescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here to the end of this table the NOT NULL flag is false, matching the 12 nullable
        // columns in the CREATE TABLE statement. Flipping one flag would make validation fail
        // against files created by createAllTables.
        _columnsCredentialType.put("newButtonText", new TableInfo.Column("newButtonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("statusActionRequired", new TableInfo.Column("statusActionRequired", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("statusConfirmed", new TableInfo.Column("statusConfirmed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("statusInvalid", new TableInfo.Column("statusInvalid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("statusActive", new TableInfo.Column("statusActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("submissionHref", new TableInfo.Column("submissionHref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("defaultLabel", new TableInfo.Column("defaultLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("viewPassesButtonText", new TableInfo.Column("viewPassesButtonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("managePassesButtonText", new TableInfo.Column("managePassesButtonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("newCredentialText", new TableInfo.Column("newCredentialText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("hidePreviousPassesButtonText", new TableInfo.Column("hidePreviousPassesButtonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialType.put("viewPreviousPassesButtonText", new TableInfo.Column("viewPreviousPassesButtonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set is still compared. A credential_type table in the file that has any foreign
        // key would not be equal and would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCredentialType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCredentialType = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders. The index name must
        // match the CREATE INDEX statement exactly, since indices are compared by their full
        // description.
        _indicesCredentialType.add(new TableInfo.Index("index_credential_type_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoCredentialType = new TableInfo("credential_type", _columnsCredentialType, _foreignKeysCredentialType, _indicesCredentialType);
        final TableInfo _existingCredentialType = TableInfo.read(db, "credential_type");
        // TableInfo equality covers the table name, columns, foreign keys and indices. A table
        // missing from the file reads back with no columns and also fails here.
        if (!_infoCredentialType.equals(_existingCredentialType)) {
          return new RoomOpenHelper.ValidationResult(false, "credential_type(com.qualevik.glide.person.data.local.db.entity.CredentialsTypeEntity).\n"
                  + " Expected:\n" + _infoCredentialType + "\n"
                  + " Found:\n" + _existingCredentialType);
        }
        // Seven NOT NULL columns, with id alone as primary key. No foreign keys point outward from
        // this table; Pass refers to it.
        final HashMap<String, TableInfo.Column> _columnsServiceProvider = new HashMap<String, TableInfo.Column>(7);
        _columnsServiceProvider.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProvider.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProvider.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProvider.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProvider.put("createdDtm", new TableInfo.Column("createdDtm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProvider.put("lastUpdatedDtm", new TableInfo.Column("lastUpdatedDtm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceProvider.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceProvider = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServiceProvider = new HashSet<TableInfo.Index>(1);
        _indicesServiceProvider.add(new TableInfo.Index("index_service_provider_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoServiceProvider = new TableInfo("service_provider", _columnsServiceProvider, _foreignKeysServiceProvider, _indicesServiceProvider);
        final TableInfo _existingServiceProvider = TableInfo.read(db, "service_provider");
        if (!_infoServiceProvider.equals(_existingServiceProvider)) {
          return new RoomOpenHelper.ValidationResult(false, "service_provider(com.qualevik.glide.person.data.local.db.entity.ServiceProviderEntity).\n"
                  + " Expected:\n" + _infoServiceProvider + "\n"
                  + " Found:\n" + _existingServiceProvider);
        }
        // Only two columns, both in the key. passId takes key position 1 and credentialTypeId
        // position 2, matching PRIMARY KEY(passId, credentialTypeId).
        final HashMap<String, TableInfo.Column> _columnsPassCredentialTypeRef = new HashMap<String, TableInfo.Column>(2);
        _columnsPassCredentialTypeRef.put("passId", new TableInfo.Column("passId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassCredentialTypeRef.put("credentialTypeId", new TableInfo.Column("credentialTypeId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassCredentialTypeRef = new HashSet<TableInfo.ForeignKey>(2);
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. Here that gives ON DELETE CASCADE
        // and ON UPDATE NO ACTION, as in the CREATE TABLE statement.
        _foreignKeysPassCredentialTypeRef.add(new TableInfo.ForeignKey("Pass", "CASCADE", "NO ACTION", Arrays.asList("passId"), Arrays.asList("id")));
        _foreignKeysPassCredentialTypeRef.add(new TableInfo.ForeignKey("credential_type", "CASCADE", "NO ACTION", Arrays.asList("credentialTypeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPassCredentialTypeRef = new HashSet<TableInfo.Index>(2);
        _indicesPassCredentialTypeRef.add(new TableInfo.Index("index_pass_credential_type_cross_ref_passId", false, Arrays.asList("passId"), Arrays.asList("ASC")));
        _indicesPassCredentialTypeRef.add(new TableInfo.Index("index_pass_credential_type_cross_ref_credentialTypeId", false, Arrays.asList("credentialTypeId"), Arrays.asList("ASC")));
        final TableInfo _infoPassCredentialTypeRef = new TableInfo("pass_credential_type_cross_ref", _columnsPassCredentialTypeRef, _foreignKeysPassCredentialTypeRef, _indicesPassCredentialTypeRef);
        final TableInfo _existingPassCredentialTypeRef = TableInfo.read(db, "pass_credential_type_cross_ref");
        if (!_infoPassCredentialTypeRef.equals(_existingPassCredentialTypeRef)) {
          return new RoomOpenHelper.ValidationResult(false, "pass_credential_type_cross_ref(com.qualevik.glide.person.data.local.db.entity.PassCredentialTypeCrossRef).\n"
                  + " Expected:\n" + _infoPassCredentialTypeRef + "\n"
                  + " Found:\n" + _existingPassCredentialTypeRef);
        }
        // Pass has 21 columns. The table name keeps its capital P, and TableInfo.read is called
        // with the same spelling.
        final HashMap<String, TableInfo.Column> _columnsPass = new HashMap<String, TableInfo.Column>(21);
        _columnsPass.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPass.put("createdDtm", new TableInfo.Column("createdDtm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPass.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // icon is nullable in Pass although it is NOT NULL in credential_type and
        // service_provider, so each table's flags must be kept separately.
        _columnsPass.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPass.put("identityPolicy", new TableInfo.Column("identityPolicy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPass.put("lastUpdatedDtm", new TableInfo.Column("lastUpdatedDtm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPass.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPass.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPass.put("extendedName", new TableInfo.Column("extendedName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPass.put("serviceProviderId", new TableInfo.Column("serviceProviderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPass.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPass.put("instructions", new TableInfo.Column("instructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPass.put("optionalInfo", new TableInfo.Column("optionalInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPass.put("allowedCredentialTypesNotes", new TableInfo.Column("allowedCredentialTypesNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPass.put("credentialTypeList", new TableInfo.Column("credentialTypeList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPass.put("userCredentialType", new TableInfo.Column("userCredentialType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPass.put("principalCredentialType", new TableInfo.Column("principalCredentialType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPass.put("whenIsAddedTimestamp", new TableInfo.Column("whenIsAddedTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three INTEGER columns from here on are NOT NULL, so their flag is true.
        _columnsPass.put("activityCounter", new TableInfo.Column("activityCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPass.put("isFLightInterline", new TableInfo.Column("isFLightInterline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPass.put("isTokenizedIdentity", new TableInfo.Column("isTokenizedIdentity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPass = new HashSet<TableInfo.ForeignKey>(1);
        // Both actions are NO ACTION, which matches the Pass foreign key to service_provider.
        _foreignKeysPass.add(new TableInfo.ForeignKey("service_provider", "NO ACTION", "NO ACTION", Arrays.asList("serviceProviderId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPass = new HashSet<TableInfo.Index>(2);
        _indicesPass.add(new TableInfo.Index("index_Pass_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesPass.add(new TableInfo.Index("index_Pass_serviceProviderId", false, Arrays.asList("serviceProviderId"), Arrays.asList("ASC")));
        final TableInfo _infoPass = new TableInfo("Pass", _columnsPass, _foreignKeysPass, _indicesPass);
        final TableInfo _existingPass = TableInfo.read(db, "Pass");
        if (!_infoPass.equals(_existingPass)) {
          return new RoomOpenHelper.ValidationResult(false, "Pass(com.qualevik.glide.person.data.local.db.entity.PassEntity).\n"
                  + " Expected:\n" + _infoPass + "\n"
                  + " Found:\n" + _existingPass);
        }
        // Credential has 18 columns. Nullable and non-null columns are interleaved, so each flag
        // must match its own column in the CREATE TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsCredential = new HashMap<String, TableInfo.Column>(18);
        _columnsCredential.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredential.put("correlationId", new TableInfo.Column("correlationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredential.put("credentialProviderId", new TableInfo.Column("credentialProviderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredential.put("credentialProviderName", new TableInfo.Column("credentialProviderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredential.put("credentialTypeId", new TableInfo.Column("credentialTypeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredential.put("credentialTypeName", new TableInfo.Column("credentialTypeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredential.put("href", new TableInfo.Column("href", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredential.put("jwt", new TableInfo.Column("jwt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredential.put("statusCheckCount", new TableInfo.Column("statusCheckCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredential.put("extId", new TableInfo.Column("extId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // reservationIndex is the only nullable INTEGER column in this table. longLivedCredential
        // and statusCheckCount are INTEGER NOT NULL.
        _columnsCredential.put("reservationIndex", new TableInfo.Column("reservationIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredential.put("longLivedCredential", new TableInfo.Column("longLivedCredential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredential.put("cid", new TableInfo.Column("cid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredential.put("eid", new TableInfo.Column("eid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredential.put("cat", new TableInfo.Column("cat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredential.put("subCat", new TableInfo.Column("subCat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredential.put("dateAdded", new TableInfo.Column("dateAdded", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredential.put("lastUpdateDate", new TableInfo.Column("lastUpdateDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected on credential, in line with its CREATE TABLE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCredential = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCredential = new HashSet<TableInfo.Index>(1);
        _indicesCredential.add(new TableInfo.Index("index_credential_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoCredential = new TableInfo("credential", _columnsCredential, _foreignKeysCredential, _indicesCredential);
        final TableInfo _existingCredential = TableInfo.read(db, "credential");
        if (!_infoCredential.equals(_existingCredential)) {
          return new RoomOpenHelper.ValidationResult(false, "credential(com.qualevik.glide.person.data.local.db.entity.CredentialEntity).\n"
                  + " Expected:\n" + _infoCredential + "\n"
                  + " Found:\n" + _existingCredential);
        }
        // Map insertion order does not matter. The key positions carry the order: credentialTypeId
        // is 2 and credentialId is 1, following PRIMARY KEY(credentialId, credentialTypeId).
        final HashMap<String, TableInfo.Column> _columnsCredentialTypeCredentialRef = new HashMap<String, TableInfo.Column>(2);
        _columnsCredentialTypeCredentialRef.put("credentialTypeId", new TableInfo.Column("credentialTypeId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCredentialTypeCredentialRef.put("credentialId", new TableInfo.Column("credentialId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCredentialTypeCredentialRef = new HashSet<TableInfo.ForeignKey>(2);
        // Deleting a credential or a credential type cascades to its link rows; updates to
        // referenced ids are not propagated.
        _foreignKeysCredentialTypeCredentialRef.add(new TableInfo.ForeignKey("credential", "CASCADE", "NO ACTION", Arrays.asList("credentialId"), Arrays.asList("id")));
        _foreignKeysCredentialTypeCredentialRef.add(new TableInfo.ForeignKey("credential_type", "CASCADE", "NO ACTION", Arrays.asList("credentialTypeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCredentialTypeCredentialRef = new HashSet<TableInfo.Index>(2);
        _indicesCredentialTypeCredentialRef.add(new TableInfo.Index("index_credential_type_credential_cross_ref_credentialTypeId", false, Arrays.asList("credentialTypeId"), Arrays.asList("ASC")));
        _indicesCredentialTypeCredentialRef.add(new TableInfo.Index("index_credential_type_credential_cross_ref_credentialId", false, Arrays.asList("credentialId"), Arrays.asList("ASC")));
        final TableInfo _infoCredentialTypeCredentialRef = new TableInfo("credential_type_credential_cross_ref", _columnsCredentialTypeCredentialRef, _foreignKeysCredentialTypeCredentialRef, _indicesCredentialTypeCredentialRef);
        final TableInfo _existingCredentialTypeCredentialRef = TableInfo.read(db, "credential_type_credential_cross_ref");
        if (!_infoCredentialTypeCredentialRef.equals(_existingCredentialTypeCredentialRef)) {
          return new RoomOpenHelper.ValidationResult(false, "credential_type_credential_cross_ref(com.qualevik.glide.person.data.local.db.entity.CredentialTypeCredentialCrossRef).\n"
                  + " Expected:\n" + _infoCredentialTypeCredentialRef + "\n"
                  + " Found:\n" + _existingCredentialTypeCredentialRef);
        }
        // Companion is the smallest table: a text key and one required text column, with an index
        // on the key.
        final HashMap<String, TableInfo.Column> _columnsCompanion = new HashMap<String, TableInfo.Column>(2);
        _columnsCompanion.put("companionId", new TableInfo.Column("companionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanion.put("imageName", new TableInfo.Column("imageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanion = new HashSet<TableInfo.Index>(1);
        _indicesCompanion.add(new TableInfo.Index("index_companion_companionId", false, Arrays.asList("companionId"), Arrays.asList("ASC")));
        final TableInfo _infoCompanion = new TableInfo("companion", _columnsCompanion, _foreignKeysCompanion, _indicesCompanion);
        final TableInfo _existingCompanion = TableInfo.read(db, "companion");
        if (!_infoCompanion.equals(_existingCompanion)) {
          return new RoomOpenHelper.ValidationResult(false, "companion(com.qualevik.glide.person.data.local.db.entity.CompanionEntity).\n"
                  + " Expected:\n" + _infoCompanion + "\n"
                  + " Found:\n" + _existingCompanion);
        }
        // Reached only when all seven tables matched. The null message is not used for a valid
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after migrations. The FTS triggers dropped in onPreMigrate are not recreated
      // here.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }
    }, "b2537cbdf291d1180145de3e2b3a110d", "2aa8e861443edd04581573deb0b62f86");
    // The helper configuration takes the context, file name and the RoomOpenHelper callback from
    // the DatabaseConfiguration given by the builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // Uses the factory chosen in the builder configuration, so the helper class is decided by that
    // configuration rather than fixed here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes notify observers. The empty maps mean no FTS shadow tables and
  // no views are tracked. A table added to createAllTables would need to be added here for
  // observers to see changes to it.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "credential_type","service_provider","pass_credential_type_cross_ref","Pass","credential","credential_type_credential_cross_ref","companion");
  }

  // Deletes every row but keeps the schema. The method blocks the calling thread with writes, a
  // checkpoint and possibly VACUUM.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, before any change is made.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and later, foreign key checks are deferred to commit. Older versions switch
    // foreign keys off instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferral is needed because of the delete order. For example, service_provider is emptied
        // before Pass, and with an immediate check its NO ACTION key would fail while Pass rows
        // still point at it. Deferred, the check runs at commit, after Pass is empty too.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `credential_type`");
      _db.execSQL("DELETE FROM `service_provider`");
      _db.execSQL("DELETE FROM `pass_credential_type_cross_ref`");
      _db.execSQL("DELETE FROM `Pass`");
      _db.execSQL("DELETE FROM `credential`");
      _db.execSQL("DELETE FROM `credential_type_credential_cross_ref`");
      _db.execSQL("DELETE FROM `companion`");
      // Marked successful only after all seven deletes succeed. If one throws, endTransaction in
      // the finally block rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on older versions even when a delete threw, so the connection does
        // not stay with foreign keys off.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint writes the deletions back into the main file. The returned cursor is
      // closed at once so that it does not hold the connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when the caller still holds an outer
      // transaction, and then the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation declares as required.
  // Room uses this map to check that the converters the DAOs need were supplied when the database
  // was built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CompanionDao.class, CompanionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PassDao.class, PassDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CredentialTypeDao.class, CredentialTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceProviderDao.class, ServiceProviderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PassCredentialTypeDao.class, PassCredentialTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CredentialDao.class, CredentialDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CredentialTypeCredentialDao.class, CredentialTypeCredentialDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // An empty set, so no auto-migration spec classes have to be provided.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so no automatic migrations come from this class.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Uses double-checked locking. The unsynchronized read returns an existing DAO without locking.
  // The check inside the lock stops two racing threads from both building one, so each database
  // instance creates at most one CompanionDao.
  @Override
  public CompanionDao companionDao() {
    if (_companionDao != null) {
      return _companionDao;
    } else {
      // All seven getters lock on this same object. First-time creation of one DAO briefly blocks
      // first-time creation of the others, but it does not block calls that hit the cached fast
      // path.
      synchronized(this) {
        if(_companionDao == null) {
          _companionDao = new CompanionDao_Impl(this);
        }
        // Returns from inside the lock, so a thread that lost the race gets the instance the
        // winning thread stored.
        return _companionDao;
      }
    }
  }

  // Same lazy single-instance rule as companionDao, applied to the PassDao field.
  @Override
  public PassDao passDao() {
    if (_passDao != null) {
      return _passDao;
    } else {
      synchronized(this) {
        if(_passDao == null) {
          _passDao = new PassDao_Impl(this);
        }
        return _passDao;
      }
    }
  }

  // Creates the CredentialTypeDao on first call, then returns the cached field.
  @Override
  public CredentialTypeDao credentialTypeDao() {
    if (_credentialTypeDao != null) {
      return _credentialTypeDao;
    } else {
      synchronized(this) {
        if(_credentialTypeDao == null) {
          _credentialTypeDao = new CredentialTypeDao_Impl(this);
        }
        return _credentialTypeDao;
      }
    }
  }

  // The ServiceProviderDao is cached after its first call, and later calls skip the lock.
  @Override
  public ServiceProviderDao serviceProviderDao() {
    if (_serviceProviderDao != null) {
      return _serviceProviderDao;
    } else {
      synchronized(this) {
        if(_serviceProviderDao == null) {
          _serviceProviderDao = new ServiceProviderDao_Impl(this);
        }
        return _serviceProviderDao;
      }
    }
  }

  // Returns the single PassCredentialTypeDao for this database, building it under the shared lock
  // when absent.
  @Override
  public PassCredentialTypeDao passCredentialTypeDao() {
    if (_passCredentialTypeDao != null) {
      return _passCredentialTypeDao;
    } else {
      synchronized(this) {
        if(_passCredentialTypeDao == null) {
          _passCredentialTypeDao = new PassCredentialTypeDao_Impl(this);
        }
        return _passCredentialTypeDao;
      }
    }
  }

  // CredentialDao follows the same check, lock and recheck sequence as the other getters.
  @Override
  public CredentialDao credentialDao() {
    if (_credentialDao != null) {
      return _credentialDao;
    } else {
      synchronized(this) {
        if(_credentialDao == null) {
          _credentialDao = new CredentialDao_Impl(this);
        }
        return _credentialDao;
      }
    }
  }

  // The CredentialTypeCredentialDao is created once and receives this database instance, like
  // every DAO here.
  @Override
  public CredentialTypeCredentialDao credentialTypeCredentialDao() {
    if (_credentialTypeCredentialDao != null) {
      return _credentialTypeCredentialDao;
    } else {
      synchronized(this) {
        if(_credentialTypeCredentialDao == null) {
          _credentialTypeCredentialDao = new CredentialTypeCredentialDao_Impl(this);
        }
        return _credentialTypeCredentialDao;
      }
    }
  }
}
