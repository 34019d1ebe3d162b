/*
 * Implements the pass data-access methods on a Room database. Writes use prebuilt insert, update
 * and delete adapters or shared statements, and each one runs in a transaction that rolls back
 * unless it is marked successful. Reads run SQL over the Pass table and its cross-reference tables
 * and rebuild entities from the cursor columns. Queries that return a pass together with its
 * service provider or credential types work in three steps: they collect relation keys from the
 * cursor, load the related rows through private helpers that use batched IN queries, then rewind
 * the cursor to assemble the results. Reactive return types defer all work until subscription, and
 * the observing ones rerun their query whenever a listed table changes.
 */
package com.qualevik.glide.person.data.local.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualevik.glide.person.data.local.db.converters.PassOptionalInfoRoomConverter;
import com.qualevik.glide.person.data.local.db.converters.StringListRoomConverter;
import com.qualevik.glide.person.data.local.db.converters.WebPageIssuanceConverter;
import com.qualevik.glide.person.data.local.db.entity.CredentialEntity;
import com.qualevik.glide.person.data.local.db.entity.CredentialProviderEmbedded;
import com.qualevik.glide.person.data.local.db.entity.CredentialTypeWithCredentials;
import com.qualevik.glide.person.data.local.db.entity.CredentialsTypeEntity;
import com.qualevik.glide.person.data.local.db.entity.OptionalInfoEntity;
import com.qualevik.glide.person.data.local.db.entity.PassEntity;
import com.qualevik.glide.person.data.local.db.entity.PassOptionalInfoEntity;
import com.qualevik.glide.person.data.local.db.entity.PassWithServiceProvider;
import com.qualevik.glide.person.data.local.db.entity.PassWithServiceProviderAndCredentials;
import com.qualevik.glide.person.data.local.db.entity.ServiceProviderEntity;
import com.qualevik.glide.person.data.local.db.model.CredentilTypeIdAndHref;
import com.qualevik.glide.person.data.local.db.model.PassUpdatePartial;
import com.qualevik.glide.person.domain.passes.model.WebPageIssuance;
import com.qualevik.glide.person.presentation.utils.jwt.CredentialTypeJwt;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Concrete PassDao that the database hands out. Every member works through the single RoomDatabase
 * passed to the constructor, so all adapters, shared statements and queries share its connection
 * and transaction state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PassDao_Impl extends PassDao {
  // The database every adapter is bound to. Its beginTransaction and endTransaction calls nest, so
  // helpers called from a running transaction join it instead of opening a separate one.
  private final RoomDatabase __db;

  // Insert adapter with OR IGNORE conflict handling. Only the single-entity insert uses it, so
  // that insert can report a skipped row through its returned id.
  private final EntityInsertionAdapter<PassEntity> __insertionAdapterOfPassEntity;

  // Insert adapter with OR ABORT conflict handling, used by the varargs insert. A key conflict
  // throws, which stops the batch before the transaction is marked successful.
  private final EntityInsertionAdapter<PassEntity> __insertionAdapterOfPassEntity_1;

  // Deletes a Pass row matched only by the entity's id. No other field of the entity is read.
  private final EntityDeletionOrUpdateAdapter<PassEntity> __deletionAdapterOfPassEntity;

  // Update adapter that writes a PassUpdatePartial into the Pass table. It sets only the 17 core
  // columns and leaves the counter, timestamp and flag columns as they are stored.
  private final EntityDeletionOrUpdateAdapter<PassUpdatePartial> __updateAdapterOfPassUpdatePartialAsPassEntity;

  // Update adapter that overwrites all 21 Pass columns from a full PassEntity. The row is matched
  // by id.
  private final EntityDeletionOrUpdateAdapter<PassEntity> __updateAdapterOfPassEntity;

  // Reusable statement that deletes a pass by id string. Unlike the deletion adapter, the caller
  // does not need an entity.
  private final SharedSQLiteStatement __preparedStmtOfDeletePass;

  // Reusable statement that increments the stored activity counter inside SQLite, so the caller
  // never reads the old value.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePassActivityCounter;

  // Reusable statement that sets the interline flag column of one pass.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePassFLightInterline;

  // Encodes the pass optional-info object to a string column and decodes it back. The same
  // instance serves every bind and every read in this class.
  private final PassOptionalInfoRoomConverter __passOptionalInfoRoomConverter = new PassOptionalInfoRoomConverter();

  // Turns the two string-list fields (allowed credential type notes and credential type list) into
  // one stored string each, and back again.
  private final StringListRoomConverter __stringListRoomConverter = new StringListRoomConverter();

  // Decodes the webPageIssuance column. It is used only when credential types are loaded for
  // observePassWithCredentials.
  private final WebPageIssuanceConverter __webPageIssuanceConverter = new WebPageIssuanceConverter();

  // Builds each adapter and shared statement once. Each object only records how to create and bind
  // its statement. The SQL is compiled when the statement is first acquired, and later calls reuse
  // it while it is not in use.
  public PassDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR IGNORE, a pass whose id already exists is skipped, not replaced. The existing row
    // keeps all its columns, including activityCounter and the flags.
    this.__insertionAdapterOfPassEntity = new EntityInsertionAdapter<PassEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists 21 columns with 21 placeholders. The bind indices below must follow this column
        // order exactly, so a column added here needs a matching bind call at the same position.
        return "INSERT OR IGNORE INTO `Pass` (`id`,`createdDtm`,`description`,`icon`,`identityPolicy`,`lastUpdatedDtm`,`category`,`name`,`extendedName`,`serviceProviderId`,`status`,`instructions`,`optionalInfo`,`allowedCredentialTypesNotes`,`credentialTypeList`,`userCredentialType`,`principalCredentialType`,`whenIsAddedTimestamp`,`activityCounter`,`isFLightInterline`,`isTokenizedIdentity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one PassEntity into the statement in column order, from index 1 (id) to index 21
      // (isTokenizedIdentity).
      @Override
      public void bind(SupportSQLiteStatement stmt, PassEntity value) {
        // Each nullable string column binds SQL NULL when the getter returns null. bindString is
        // never called with a null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCreatedDtm() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedDtm());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        if (value.getIdentityPolicy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIdentityPolicy());
        }
        if (value.getLastUpdatedDtm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastUpdatedDtm());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategory());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getExtendedName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExtendedName());
        }
        if (value.getServiceProviderId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getServiceProviderId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getInstructions() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstructions());
        }
        // The optional-info object is stored as text produced by the converter. When the converter
        // returns null, the column holds NULL.
        final String _tmp = __passOptionalInfoRoomConverter.toString(value.getOptionalInfo());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        // The allowed credential type notes list goes into one text column through the string-list
        // converter. Reads later decode it with the same converter.
        final String _tmp_1 = __stringListRoomConverter.toString(value.getAllowedCredentialTypesNotes());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        // The credential type list uses the same string-list converter, so both list columns share
        // one text format.
        final String _tmp_2 = __stringListRoomConverter.toString(value.getCredentialTypeList());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        if (value.getUserCredentialType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserCredentialType());
        }
        if (value.getPrincipalCredentialType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrincipalCredentialType());
        }
        if (value.getWhenIsAddedTimestamp() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWhenIsAddedTimestamp());
        }
        // activityCounter is an int getter bound as a SQLite integer. For example, a counter of 3
        // is stored as 3.
        stmt.bindLong(19, value.getActivityCounter());
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The reads below
        // treat any non-zero value as true, and the flag queries match only 1.
        final int _tmp_3 = value.isFLightInterline() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        final int _tmp_4 = value.isTokenizedIdentity() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
      }
    };
    // Same column binding as the IGNORE adapter, but a duplicate id makes the insert fail instead
    // of being skipped silently.
    this.__insertionAdapterOfPassEntity_1 = new EntityInsertionAdapter<PassEntity>(__db) {
      @Override
      public String createQuery() {
        // Keep this column list identical to the OR IGNORE query above, because both adapters
        // share the same bind order.
        return "INSERT OR ABORT INTO `Pass` (`id`,`createdDtm`,`description`,`icon`,`identityPolicy`,`lastUpdatedDtm`,`category`,`name`,`extendedName`,`serviceProviderId`,`status`,`instructions`,`optionalInfo`,`allowedCredentialTypesNotes`,`credentialTypeList`,`userCredentialType`,`principalCredentialType`,`whenIsAddedTimestamp`,`activityCounter`,`isFLightInterline`,`isTokenizedIdentity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PassEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCreatedDtm() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedDtm());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        if (value.getIdentityPolicy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIdentityPolicy());
        }
        if (value.getLastUpdatedDtm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastUpdatedDtm());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategory());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getExtendedName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExtendedName());
        }
        if (value.getServiceProviderId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getServiceProviderId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getInstructions() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstructions());
        }
        // Optional info is encoded exactly as in the IGNORE adapter, so rows inserted by either
        // path decode the same way.
        final String _tmp = __passOptionalInfoRoomConverter.toString(value.getOptionalInfo());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        final String _tmp_1 = __stringListRoomConverter.toString(value.getAllowedCredentialTypesNotes());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final String _tmp_2 = __stringListRoomConverter.toString(value.getCredentialTypeList());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        if (value.getUserCredentialType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserCredentialType());
        }
        if (value.getPrincipalCredentialType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrincipalCredentialType());
        }
        if (value.getWhenIsAddedTimestamp() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWhenIsAddedTimestamp());
        }
        // Counter and flag columns 19 to 21 are bound the same way as in the IGNORE adapter: the
        // counter as an integer and the two booleans as 1 or 0.
        stmt.bindLong(19, value.getActivityCounter());
        final int _tmp_3 = value.isFLightInterline() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        final int _tmp_4 = value.isTokenizedIdentity() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
      }
    };
    // Deletion adapter keyed only on id. Deleting an entity whose id is not stored changes no row
    // and raises no error.
    this.__deletionAdapterOfPassEntity = new EntityDeletionOrUpdateAdapter<PassEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses only id, so other fields of the passed entity may differ from the
        // stored row without effect.
        return "DELETE FROM `Pass` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PassEntity value) {
        // A null id binds NULL, and in SQL `id = NULL` is never true, so such a delete removes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Partial update adapter. It takes a PassUpdatePartial but targets the Pass table, matching
    // rows by the partial's id.
    this.__updateAdapterOfPassUpdatePartialAsPassEntity = new EntityDeletionOrUpdateAdapter<PassUpdatePartial>(__db) {
      @Override
      public String createQuery() {
        // Sets 17 columns plus one WHERE placeholder, 18 parameters in all. whenIsAddedTimestamp,
        // activityCounter, isFLightInterline and isTokenizedIdentity are absent, so a row whose
        // counter is 7 still has 7 afterward.
        return "UPDATE OR ABORT `Pass` SET `id` = ?,`createdDtm` = ?,`description` = ?,`icon` = ?,`identityPolicy` = ?,`lastUpdatedDtm` = ?,`category` = ?,`name` = ?,`extendedName` = ?,`serviceProviderId` = ?,`status` = ?,`instructions` = ?,`optionalInfo` = ?,`allowedCredentialTypesNotes` = ?,`credentialTypeList` = ?,`userCredentialType` = ?,`principalCredentialType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PassUpdatePartial value) {
        // Parameter 1 sets id to the same value that parameter 18 matches on, so the key of the
        // updated row does not change.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCreatedDtm() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedDtm());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        if (value.getIdentityPolicy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIdentityPolicy());
        }
        if (value.getLastUpdatedDtm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastUpdatedDtm());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategory());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getExtendedName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExtendedName());
        }
        if (value.getServiceProviderId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getServiceProviderId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getInstructions() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstructions());
        }
        // Optional info and the two lists go through the same converters as inserts, so a partial
        // update stores the same text format.
        final String _tmp = __passOptionalInfoRoomConverter.toString(value.getOptionalInfo());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        final String _tmp_1 = __stringListRoomConverter.toString(value.getAllowedCredentialTypesNotes());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final String _tmp_2 = __stringListRoomConverter.toString(value.getCredentialTypeList());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        if (value.getUserCredentialType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserCredentialType());
        }
        if (value.getPrincipalCredentialType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrincipalCredentialType());
        }
        // Parameter 18 fills the WHERE clause with the partial's id. A partial with a null id
        // matches no row.
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getId());
        }
      }
    };
    // Full update adapter. Every one of the 21 columns is overwritten from the entity, matched on
    // id.
    this.__updateAdapterOfPassEntity = new EntityDeletionOrUpdateAdapter<PassEntity>(__db) {
      @Override
      public String createQuery() {
        // Takes 21 SET placeholders plus one WHERE placeholder, 22 parameters, so the last bind
        // below must use index 22.
        return "UPDATE OR ABORT `Pass` SET `id` = ?,`createdDtm` = ?,`description` = ?,`icon` = ?,`identityPolicy` = ?,`lastUpdatedDtm` = ?,`category` = ?,`name` = ?,`extendedName` = ?,`serviceProviderId` = ?,`status` = ?,`instructions` = ?,`optionalInfo` = ?,`allowedCredentialTypesNotes` = ?,`credentialTypeList` = ?,`userCredentialType` = ?,`principalCredentialType` = ?,`whenIsAddedTimestamp` = ?,`activityCounter` = ?,`isFLightInterline` = ?,`isTokenizedIdentity` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PassEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCreatedDtm() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedDtm());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        if (value.getIdentityPolicy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIdentityPolicy());
        }
        if (value.getLastUpdatedDtm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastUpdatedDtm());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategory());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getExtendedName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExtendedName());
        }
        if (value.getServiceProviderId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getServiceProviderId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getInstructions() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstructions());
        }
        final String _tmp = __passOptionalInfoRoomConverter.toString(value.getOptionalInfo());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        final String _tmp_1 = __stringListRoomConverter.toString(value.getAllowedCredentialTypesNotes());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final String _tmp_2 = __stringListRoomConverter.toString(value.getCredentialTypeList());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        if (value.getUserCredentialType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserCredentialType());
        }
        if (value.getPrincipalCredentialType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrincipalCredentialType());
        }
        if (value.getWhenIsAddedTimestamp() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWhenIsAddedTimestamp());
        }
        // Writes the entity's counter value as it is. An increment made through
        // updatePassActivityCounter after this entity was read is replaced by the entity's older
        // value.
        stmt.bindLong(19, value.getActivityCounter());
        // The interline and tokenized-identity flags are written back as 1 or 0, so this update
        // also clears any flag that is false in the entity.
        final int _tmp_3 = value.isFLightInterline() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        final int _tmp_4 = value.isTokenizedIdentity() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        // Parameter 22 is the WHERE id, bound the same way as parameter 1.
        if (value.getId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getId());
        }
      }
    };
    // Shared delete-by-id statement, used by deletePass. It removes the same row the deletion
    // adapter would remove, but takes a plain id string.
    this.__preparedStmtOfDeletePass = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete  FROM Pass  WHERE id=?";
        return _query;
      }
    };
    // Increments the counter in SQL, so concurrent increments do not lose counts. For example, two
    // calls on a stored 4 leave 6.
    this.__preparedStmtOfUpdatePassActivityCounter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update Pass SET activityCounter=activityCounter+1 WHERE id=?";
        return _query;
      }
    };
    // Sets the interline flag for one pass. The flag value is parameter 1 and the id is parameter
    // 2, which matches the bind order in updatePassFLightInterline.
    this.__preparedStmtOfUpdatePassFLightInterline = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update Pass SET isFLightInterline=? WHERE id=?";
        return _query;
      }
    };
  }

  // Returns the SQLite row id of the new Pass row. When a row with the same id already exists, OR
  // IGNORE skips the insert and the returned id is -1.
  @Override
  public long insert(final PassEntity obj) {
    // Room's guard that throws when this blocking call is made in a way that conflicts with an
    // active suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If anything throws before setTransactionSuccessful, the finally block's endTransaction rolls
    // the insert back.
    __db.beginTransaction();
    try {
      // Runs on the OR IGNORE adapter, so an existing pass is left untouched and no exception is
      // raised.
      final long _result = __insertionAdapterOfPassEntity.insertAndReturnId(obj);
      // Marked successful only after the insert returns. Because of this order, a failure inside
      // the adapter never commits.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every given pass in one transaction with OR ABORT. A duplicate id anywhere throws, and
  // the rows already inserted in this call are rolled back with the rest.
  @Override
  public void insert(final PassEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one prepared statement for all elements, rebinding it for each pass in
      // array order.
      __insertionAdapterOfPassEntity_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id matches the entity's id, inside its own transaction.
  @Override
  public void delete(final PassEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, and that count is ignored here, so callers
      // cannot tell whether a row existed.
      __deletionAdapterOfPassEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies a partial update inside a transaction. The four columns the partial adapter omits keep
  // their stored values.
  @Override
  public void updatePassCoreData(final PassUpdatePartial passUpdatePartial) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure from UPDATE OR ABORT throws here, which skips
      // setTransactionSuccessful and rolls back.
      __updateAdapterOfPassUpdatePartialAsPassEntity.handle(passUpdatePartial);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites all stored columns of the matching pass with the entity's values, inside a
  // transaction.
  @Override
  public void update(final PassEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPassEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the upsert logic defined in the abstract PassDao inside one transaction. Any insert or
  // update it calls on this class nests into this transaction, so a failure part-way rolls back
  // the whole sequence.
  @Override
  public long upsert(final PassEntity entity) {
    __db.beginTransaction();
    try {
      // Returns exactly what the base implementation returns. This class adds only the transaction
      // around it.
      long _result = super.upsert(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a Completable that does nothing until subscribed. Each subscription deletes again, and
  // a second subscription after success simply affects no row.
  @Override
  public Completable deletePass(final String passId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquires the shared delete statement, either the cached one or a fresh one if it is
        // busy, and binds the id before opening the transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePass.acquire();
        int _argIndex = 1;
        if (passId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, passId);
        }
        // The delete runs in its own transaction, so observers of the Pass table are notified once
        // it commits.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the affected row count, which is discarded. An unknown
          // passId still completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Completable.fromCallable only needs the call to finish, so the required Void result is
          // null.
          return null;
        } finally {
          __db.endTransaction();
          // The statement is released in finally after the transaction ends, so the shared
          // statement can be reused even when the delete throws.
          __preparedStmtOfDeletePass.release(_stmt);
        }
      }
    });
  }

  // Returns a Completable that adds 1 to the pass's activityCounter each time it is subscribed. An
  // unknown id changes nothing and still completes.
  @Override
  public Completable updatePassActivityCounter(final String passId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Same acquire, bind, execute and release pattern as deletePass, but using the increment
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePassActivityCounter.acquire();
        int _argIndex = 1;
        if (passId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, passId);
        }
        __db.beginTransaction();
        try {
          // The increment happens inside SQLite. For example, a stored counter of 0 becomes 1
          // after one subscription and 2 after two.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePassActivityCounter.release(_stmt);
        }
      }
    });
  }

  // Stores the given int as the interline flag. Only 1 is matched by the `isFLightInterline = 1`
  // query, while reads turn any non-zero value into true.
  @Override
  public Completable updatePassFLightInterline(final int isFlightInterline, final String passId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePassFLightInterline.acquire();
        int _argIndex = 1;
        // The flag is bound first and the id second, following the placeholder order of the shared
        // statement's SQL.
        _stmt.bindLong(_argIndex, isFlightInterline);
        _argIndex = 2;
        if (passId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, passId);
        }
        __db.beginTransaction();
        try {
          // The update runs inside a transaction, so the Flowables and Flows observing Pass rerun
          // once it commits.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePassFLightInterline.release(_stmt);
        }
      }
    });
  }

  // Emits all passes, each paired with its service provider, and emits again whenever the Pass or
  // service_provider table changes.
  @Override
  public Flowable<List<PassWithServiceProvider>> getAll() {
    // There is no ORDER BY, so the list order is whatever SQLite returns. Callers must not rely on
    // insertion order.
    final String _sql = "Select  * from Pass p";
    // Takes a pooled query object with zero arguments. The finalize method below returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // inTransaction is true, so each rerun reads passes and providers in one transaction. The
    // table array lists every table whose changes retrigger the query.
    return RxRoom.createFlowable(__db, true, new String[]{"service_provider","Pass"}, new Callable<List<PassWithServiceProvider>>() {
      @Override
      public List<PassWithServiceProvider> call() throws Exception {
        // The transaction keeps the pass rows and the provider rows loaded by the second query
        // consistent with each other.
        __db.beginTransaction();
        try {
          // Passes true so Room may copy the cursor into memory. This cursor is walked twice, once
          // to collect keys and once to build results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indices are resolved by name once, before any row is read, and a missing
            // column throws here instead of during the row loop.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedDtm = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDtm");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfIdentityPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "identityPolicy");
            final int _cursorIndexOfLastUpdatedDtm = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDtm");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfExtendedName = CursorUtil.getColumnIndexOrThrow(_cursor, "extendedName");
            final int _cursorIndexOfServiceProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProviderId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
            final int _cursorIndexOfOptionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "optionalInfo");
            final int _cursorIndexOfAllowedCredentialTypesNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCredentialTypesNotes");
            final int _cursorIndexOfCredentialTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "credentialTypeList");
            final int _cursorIndexOfUserCredentialType = CursorUtil.getColumnIndexOrThrow(_cursor, "userCredentialType");
            final int _cursorIndexOfPrincipalCredentialType = CursorUtil.getColumnIndexOrThrow(_cursor, "principalCredentialType");
            final int _cursorIndexOfWhenIsAddedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "whenIsAddedTimestamp");
            final int _cursorIndexOfActivityCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "activityCounter");
            final int _cursorIndexOfIsFLightInterline = CursorUtil.getColumnIndexOrThrow(_cursor, "isFLightInterline");
            final int _cursorIndexOfIsTokenizedIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "isTokenizedIdentity");
            // Maps serviceProviderId to its provider. Every key starts with a null value until the
            // helper fills it.
            final androidx.collection.ArrayMap<String, ServiceProviderEntity> _collectionServiceProvider = new androidx.collection.ArrayMap<String, ServiceProviderEntity>();
            // First walk: collects the distinct provider ids. For example, five passes from two
            // providers give two keys and so two bind parameters in the provider query.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfServiceProviderId);
              _collectionServiceProvider.put(_tmpKey, null);
            }
            // Moves back before the first row so the building loop's first moveToNext lands on row
            // 0 again.
            _cursor.moveToPosition(-1);
            // Replaces each key's null value with the provider row that has that id. Keys without
            // a matching provider row stay null.
            __fetchRelationshipserviceProviderAscomDaonGlidePersonDataLocalDbEntityServiceProviderEntity(_collectionServiceProvider);
            // The list capacity is the row count, so the list holds exactly one entry per pass
            // row.
            final List<PassWithServiceProvider> _result = new ArrayList<PassWithServiceProvider>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PassEntity _item;
              // A PassEntity is built unless every one of the 21 columns is NULL. Only an all-NULL
              // row yields a null pass inside the pair.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedDtm) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfIdentityPolicy) && _cursor.isNull(_cursorIndexOfLastUpdatedDtm) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfExtendedName) && _cursor.isNull(_cursorIndexOfServiceProviderId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfInstructions) && _cursor.isNull(_cursorIndexOfOptionalInfo) && _cursor.isNull(_cursorIndexOfAllowedCredentialTypesNotes) && _cursor.isNull(_cursorIndexOfCredentialTypeList) && _cursor.isNull(_cursorIndexOfUserCredentialType) && _cursor.isNull(_cursorIndexOfPrincipalCredentialType) && _cursor.isNull(_cursorIndexOfWhenIsAddedTimestamp) && _cursor.isNull(_cursorIndexOfActivityCounter) && _cursor.isNull(_cursorIndexOfIsFLightInterline) && _cursor.isNull(_cursorIndexOfIsTokenizedIdentity))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpCreatedDtm;
                if (_cursor.isNull(_cursorIndexOfCreatedDtm)) {
                  _tmpCreatedDtm = null;
                } else {
                  _tmpCreatedDtm = _cursor.getString(_cursorIndexOfCreatedDtm);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                  _tmpIcon = null;
                } else {
                  _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                final String _tmpIdentityPolicy;
                if (_cursor.isNull(_cursorIndexOfIdentityPolicy)) {
                  _tmpIdentityPolicy = null;
                } else {
                  _tmpIdentityPolicy = _cursor.getString(_cursorIndexOfIdentityPolicy);
                }
                final String _tmpLastUpdatedDtm;
                if (_cursor.isNull(_cursorIndexOfLastUpdatedDtm)) {
                  _tmpLastUpdatedDtm = null;
                } else {
                  _tmpLastUpdatedDtm = _cursor.getString(_cursorIndexOfLastUpdatedDtm);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                  _tmpCategory = null;
                } else {
                  _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpExtendedName;
                if (_cursor.isNull(_cursorIndexOfExtendedName)) {
                  _tmpExtendedName = null;
                } else {
                  _tmpExtendedName = _cursor.getString(_cursorIndexOfExtendedName);
                }
                final String _tmpServiceProviderId;
                if (_cursor.isNull(_cursorIndexOfServiceProviderId)) {
                  _tmpServiceProviderId = null;
                } else {
                  _tmpServiceProviderId = _cursor.getString(_cursorIndexOfServiceProviderId);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpInstructions;
                if (_cursor.isNull(_cursorIndexOfInstructions)) {
                  _tmpInstructions = null;
                } else {
                  _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
                }
                // Optional info is read as raw text and decoded by the converter, which also
                // receives null when the column is NULL.
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfOptionalInfo)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfOptionalInfo);
                }
                final PassOptionalInfoEntity _tmpOptionalInfo = __passOptionalInfoRoomConverter.toData(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAllowedCredentialTypesNotes)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfAllowedCredentialTypesNotes);
                }
                // Both string-list columns are decoded by the same converter that encoded them on
                // insert and update.
                final List<String> _tmpAllowedCredentialTypesNotes = __stringListRoomConverter.toData(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCredentialTypeList)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfCredentialTypeList);
                }
                final List<String> _tmpCredentialTypeList = __stringListRoomConverter.toData(_tmp_2);
                final String _tmpUserCredentialType;
                if (_cursor.isNull(_cursorIndexOfUserCredentialType)) {
                  _tmpUserCredentialType = null;
                } else {
                  _tmpUserCredentialType = _cursor.getString(_cursorIndexOfUserCredentialType);
                }
                final String _tmpPrincipalCredentialType;
                if (_cursor.isNull(_cursorIndexOfPrincipalCredentialType)) {
                  _tmpPrincipalCredentialType = null;
                } else {
                  _tmpPrincipalCredentialType = _cursor.getString(_cursorIndexOfPrincipalCredentialType);
                }
                final String _tmpWhenIsAddedTimestamp;
                if (_cursor.isNull(_cursorIndexOfWhenIsAddedTimestamp)) {
                  _tmpWhenIsAddedTimestamp = null;
                } else {
                  _tmpWhenIsAddedTimestamp = _cursor.getString(_cursorIndexOfWhenIsAddedTimestamp);
                }
                final int _tmpActivityCounter;
                _tmpActivityCounter = _cursor.getInt(_cursorIndexOfActivityCounter);
                // Integer flags become booleans by comparing with zero. For example, 1 and 2 both
                // read as true, and 0 reads as false.
                final boolean _tmpIsFLightInterline;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFLightInterline);
                _tmpIsFLightInterline = _tmp_3 != 0;
                final boolean _tmpIsTokenizedIdentity;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsTokenizedIdentity);
                _tmpIsTokenizedIdentity = _tmp_4 != 0;
                // The constructor takes its 21 arguments in table column order. A change to
                // PassEntity's constructor must keep that order.
                _item = new PassEntity(_tmpId,_tmpCreatedDtm,_tmpDescription,_tmpIcon,_tmpIdentityPolicy,_tmpLastUpdatedDtm,_tmpCategory,_tmpName,_tmpExtendedName,_tmpServiceProviderId,_tmpStatus,_tmpInstructions,_tmpOptionalInfo,_tmpAllowedCredentialTypesNotes,_tmpCredentialTypeList,_tmpUserCredentialType,_tmpPrincipalCredentialType,_tmpWhenIsAddedTimestamp,_tmpActivityCounter,_tmpIsFLightInterline,_tmpIsTokenizedIdentity);
              } else  {
                _item = null;
              }
              // Each row's provider is looked up by its own serviceProviderId, so several passes
              // with the same id share one ServiceProviderEntity instance.
              final ServiceProviderEntity _tmpServiceProvider = _collectionServiceProvider.get(_cursor.getString(_cursorIndexOfServiceProviderId));
              _result.add(new PassWithServiceProvider(_item,_tmpServiceProvider));
            }
            // Nothing was written, but the transaction is still marked successful so
            // endTransaction commits instead of rolling back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled query only when the callable is garbage-collected. The Flowable may
      // rerun the same query many times, so it cannot be released after the first run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes one pass with its service provider and all linked credential types, each with their
  // credentials.
  @Override
  public Flowable<PassWithServiceProviderAndCredentials> observePassWithCredentials(
      final String passId) {
    // Selects by id, and only the first returned row is used for the result.
    final String _sql = "Select  * from Pass p where p.id=?";
    // The id is bound once, when the Flowable is created. Every rerun uses the same passId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (passId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, passId);
    }
    // Watches all six tables the result draws from. A change to a credential or a cross-reference
    // row reruns the whole load. A null result is not emitted, so no item appears while the pass
    // is absent.
    return RxRoom.createFlowable(__db, true, new String[]{"service_provider","credential_type_credential_cross_ref","credential","pass_credential_type_cross_ref","credential_type","Pass"}, new Callable<PassWithServiceProviderAndCredentials>() {
      @Override
      public PassWithServiceProviderAndCredentials call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedDtm = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDtm");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfIdentityPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "identityPolicy");
            final int _cursorIndexOfLastUpdatedDtm = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDtm");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfExtendedName = CursorUtil.getColumnIndexOrThrow(_cursor, "extendedName");
            final int _cursorIndexOfServiceProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProviderId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
            final int _cursorIndexOfOptionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "optionalInfo");
            final int _cursorIndexOfAllowedCredentialTypesNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCredentialTypesNotes");
            final int _cursorIndexOfCredentialTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "credentialTypeList");
            final int _cursorIndexOfUserCredentialType = CursorUtil.getColumnIndexOrThrow(_cursor, "userCredentialType");
            final int _cursorIndexOfPrincipalCredentialType = CursorUtil.getColumnIndexOrThrow(_cursor, "principalCredentialType");
            final int _cursorIndexOfWhenIsAddedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "whenIsAddedTimestamp");
            final int _cursorIndexOfActivityCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "activityCounter");
            final int _cursorIndexOfIsFLightInterline = CursorUtil.getColumnIndexOrThrow(_cursor, "isFLightInterline");
            final int _cursorIndexOfIsTokenizedIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "isTokenizedIdentity");
            // Two relation maps: provider id to provider, and pass id to its list of credential
            // types.
            final androidx.collection.ArrayMap<String, ServiceProviderEntity> _collectionServiceProvider = new androidx.collection.ArrayMap<String, ServiceProviderEntity>();
            final androidx.collection.ArrayMap<String, ArrayList<CredentialTypeWithCredentials>> _collectionCredentialTypes = new androidx.collection.ArrayMap<String, ArrayList<CredentialTypeWithCredentials>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfServiceProviderId);
              _collectionServiceProvider.put(_tmpKey, null);
              // The pass id is the key for credential types. A list is created once per distinct
              // pass id and later filled in place by the helper.
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<CredentialTypeWithCredentials> _tmpRelation = _collectionCredentialTypes.get(_tmpKey_1);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<CredentialTypeWithCredentials>();
                _collectionCredentialTypes.put(_tmpKey_1, _tmpRelation);
              }
            }
            _cursor.moveToPosition(-1);
            // Loads the service provider first, then the credential types, both inside this call's
            // transaction.
            __fetchRelationshipserviceProviderAscomDaonGlidePersonDataLocalDbEntityServiceProviderEntity(_collectionServiceProvider);
            // The credential-type helper also loads the credentials of each type, so the whole
            // tree comes from one consistent read.
            __fetchRelationshipcredentialTypeAscomDaonGlidePersonDataLocalDbEntityCredentialTypeWithCredentials(_collectionCredentialTypes);
            final PassWithServiceProviderAndCredentials _result;
            // Only the first row is turned into a result. With no row the result is null and the
            // Flowable emits nothing.
            if(_cursor.moveToFirst()) {
              final PassEntity _tmpPass;
              // Uses the same all-NULL rule as getAll: the pass entity is null only when every
              // Pass column is NULL.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedDtm) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfIdentityPolicy) && _cursor.isNull(_cursorIndexOfLastUpdatedDtm) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfExtendedName) && _cursor.isNull(_cursorIndexOfServiceProviderId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfInstructions) && _cursor.isNull(_cursorIndexOfOptionalInfo) && _cursor.isNull(_cursorIndexOfAllowedCredentialTypesNotes) && _cursor.isNull(_cursorIndexOfCredentialTypeList) && _cursor.isNull(_cursorIndexOfUserCredentialType) && _cursor.isNull(_cursorIndexOfPrincipalCredentialType) && _cursor.isNull(_cursorIndexOfWhenIsAddedTimestamp) && _cursor.isNull(_cursorIndexOfActivityCounter) && _cursor.isNull(_cursorIndexOfIsFLightInterline) && _cursor.isNull(_cursorIndexOfIsTokenizedIdentity))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpCreatedDtm;
                if (_cursor.isNull(_cursorIndexOfCreatedDtm)) {
                  _tmpCreatedDtm = null;
                } else {
                  _tmpCreatedDtm = _cursor.getString(_cursorIndexOfCreatedDtm);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                  _tmpIcon = null;
                } else {
                  _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                final String _tmpIdentityPolicy;
                if (_cursor.isNull(_cursorIndexOfIdentityPolicy)) {
                  _tmpIdentityPolicy = null;
                } else {
                  _tmpIdentityPolicy = _cursor.getString(_cursorIndexOfIdentityPolicy);
                }
                final String _tmpLastUpdatedDtm;
                if (_cursor.isNull(_cursorIndexOfLastUpdatedDtm)) {
                  _tmpLastUpdatedDtm = null;
                } else {
                  _tmpLastUpdatedDtm = _cursor.getString(_cursorIndexOfLastUpdatedDtm);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                  _tmpCategory = null;
                } else {
                  _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpExtendedName;
                if (_cursor.isNull(_cursorIndexOfExtendedName)) {
                  _tmpExtendedName = null;
                } else {
                  _tmpExtendedName = _cursor.getString(_cursorIndexOfExtendedName);
                }
                final String _tmpServiceProviderId;
                if (_cursor.isNull(_cursorIndexOfServiceProviderId)) {
                  _tmpServiceProviderId = null;
                } else {
                  _tmpServiceProviderId = _cursor.getString(_cursorIndexOfServiceProviderId);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpInstructions;
                if (_cursor.isNull(_cursorIndexOfInstructions)) {
                  _tmpInstructions = null;
                } else {
                  _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfOptionalInfo)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfOptionalInfo);
                }
                final PassOptionalInfoEntity _tmpOptionalInfo = __passOptionalInfoRoomConverter.toData(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAllowedCredentialTypesNotes)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfAllowedCredentialTypesNotes);
                }
                final List<String> _tmpAllowedCredentialTypesNotes = __stringListRoomConverter.toData(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCredentialTypeList)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfCredentialTypeList);
                }
                final List<String> _tmpCredentialTypeList = __stringListRoomConverter.toData(_tmp_2);
                final String _tmpUserCredentialType;
                if (_cursor.isNull(_cursorIndexOfUserCredentialType)) {
                  _tmpUserCredentialType = null;
                } else {
                  _tmpUserCredentialType = _cursor.getString(_cursorIndexOfUserCredentialType);
                }
                final String _tmpPrincipalCredentialType;
                if (_cursor.isNull(_cursorIndexOfPrincipalCredentialType)) {
                  _tmpPrincipalCredentialType = null;
                } else {
                  _tmpPrincipalCredentialType = _cursor.getString(_cursorIndexOfPrincipalCredentialType);
                }
                final String _tmpWhenIsAddedTimestamp;
                if (_cursor.isNull(_cursorIndexOfWhenIsAddedTimestamp)) {
                  _tmpWhenIsAddedTimestamp = null;
                } else {
                  _tmpWhenIsAddedTimestamp = _cursor.getString(_cursorIndexOfWhenIsAddedTimestamp);
                }
                final int _tmpActivityCounter;
                _tmpActivityCounter = _cursor.getInt(_cursorIndexOfActivityCounter);
                final boolean _tmpIsFLightInterline;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFLightInterline);
                _tmpIsFLightInterline = _tmp_3 != 0;
                final boolean _tmpIsTokenizedIdentity;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsTokenizedIdentity);
                _tmpIsTokenizedIdentity = _tmp_4 != 0;
                _tmpPass = new PassEntity(_tmpId,_tmpCreatedDtm,_tmpDescription,_tmpIcon,_tmpIdentityPolicy,_tmpLastUpdatedDtm,_tmpCategory,_tmpName,_tmpExtendedName,_tmpServiceProviderId,_tmpStatus,_tmpInstructions,_tmpOptionalInfo,_tmpAllowedCredentialTypesNotes,_tmpCredentialTypeList,_tmpUserCredentialType,_tmpPrincipalCredentialType,_tmpWhenIsAddedTimestamp,_tmpActivityCounter,_tmpIsFLightInterline,_tmpIsTokenizedIdentity);
              } else  {
                _tmpPass = null;
              }
              final ServiceProviderEntity _tmpServiceProvider = _collectionServiceProvider.get(_cursor.getString(_cursorIndexOfServiceProviderId));
              // Looks up the credential types by the row's id. A missing entry falls back to a
              // fresh empty list, so the result never carries a null list.
              final ArrayList<CredentialTypeWithCredentials> _tmpCredentialTypesCollection = _collectionCredentialTypes.get(_cursor.getString(_cursorIndexOfId));
              final List<CredentialTypeWithCredentials> _tmpCredentialTypes = _tmpCredentialTypesCollection != null ? _tmpCredentialTypesCollection : new ArrayList<CredentialTypeWithCredentials>();
              // Pairs the pass with its provider, which may be null when no provider row matches,
              // and with its credential types.
              _result = new PassWithServiceProviderAndCredentials(_tmpPass,_tmpServiceProvider,_tmpCredentialTypes);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Single that loads one pass by id when subscribed. It does not observe tables and
  // does not rerun.
  @Override
  public Single<PassEntity> getPass(final String passId) {
    final String _sql = "Select  * from Pass p where p.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (passId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, passId);
    }
    // createSingle runs the callable once per subscription and turns a thrown exception into an
    // error signal.
    return RxRoom.createSingle(new Callable<PassEntity>() {
      @Override
      public PassEntity call() throws Exception {
        __db.beginTransaction();
        try {
          // maybeCopy is false because the cursor is read only once, at its first row.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedDtm = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDtm");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfIdentityPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "identityPolicy");
            final int _cursorIndexOfLastUpdatedDtm = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDtm");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfExtendedName = CursorUtil.getColumnIndexOrThrow(_cursor, "extendedName");
            final int _cursorIndexOfServiceProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProviderId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
            final int _cursorIndexOfOptionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "optionalInfo");
            final int _cursorIndexOfAllowedCredentialTypesNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCredentialTypesNotes");
            final int _cursorIndexOfCredentialTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "credentialTypeList");
            final int _cursorIndexOfUserCredentialType = CursorUtil.getColumnIndexOrThrow(_cursor, "userCredentialType");
            final int _cursorIndexOfPrincipalCredentialType = CursorUtil.getColumnIndexOrThrow(_cursor, "principalCredentialType");
            final int _cursorIndexOfWhenIsAddedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "whenIsAddedTimestamp");
            final int _cursorIndexOfActivityCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "activityCounter");
            final int _cursorIndexOfIsFLightInterline = CursorUtil.getColumnIndexOrThrow(_cursor, "isFLightInterline");
            final int _cursorIndexOfIsTokenizedIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "isTokenizedIdentity");
            final PassEntity _result;
            // No all-NULL check is made here. Any existing row produces a PassEntity, even if most
            // of its columns are NULL.
            if(_cursor.moveToFirst()) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpCreatedDtm;
              if (_cursor.isNull(_cursorIndexOfCreatedDtm)) {
                _tmpCreatedDtm = null;
              } else {
                _tmpCreatedDtm = _cursor.getString(_cursorIndexOfCreatedDtm);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpIcon;
              if (_cursor.isNull(_cursorIndexOfIcon)) {
                _tmpIcon = null;
              } else {
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
              }
              final String _tmpIdentityPolicy;
              if (_cursor.isNull(_cursorIndexOfIdentityPolicy)) {
                _tmpIdentityPolicy = null;
              } else {
                _tmpIdentityPolicy = _cursor.getString(_cursorIndexOfIdentityPolicy);
              }
              final String _tmpLastUpdatedDtm;
              if (_cursor.isNull(_cursorIndexOfLastUpdatedDtm)) {
                _tmpLastUpdatedDtm = null;
              } else {
                _tmpLastUpdatedDtm = _cursor.getString(_cursorIndexOfLastUpdatedDtm);
              }
              final String _tmpCategory;
              if (_cursor.isNull(_cursorIndexOfCategory)) {
                _tmpCategory = null;
              } else {
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpExtendedName;
              if (_cursor.isNull(_cursorIndexOfExtendedName)) {
                _tmpExtendedName = null;
              } else {
                _tmpExtendedName = _cursor.getString(_cursorIndexOfExtendedName);
              }
              final String _tmpServiceProviderId;
              if (_cursor.isNull(_cursorIndexOfServiceProviderId)) {
                _tmpServiceProviderId = null;
              } else {
                _tmpServiceProviderId = _cursor.getString(_cursorIndexOfServiceProviderId);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final String _tmpInstructions;
              if (_cursor.isNull(_cursorIndexOfInstructions)) {
                _tmpInstructions = null;
              } else {
                _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfOptionalInfo)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfOptionalInfo);
              }
              final PassOptionalInfoEntity _tmpOptionalInfo = __passOptionalInfoRoomConverter.toData(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfAllowedCredentialTypesNotes)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfAllowedCredentialTypesNotes);
              }
              final List<String> _tmpAllowedCredentialTypesNotes = __stringListRoomConverter.toData(_tmp_1);
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCredentialTypeList)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfCredentialTypeList);
              }
              final List<String> _tmpCredentialTypeList = __stringListRoomConverter.toData(_tmp_2);
              final String _tmpUserCredentialType;
              if (_cursor.isNull(_cursorIndexOfUserCredentialType)) {
                _tmpUserCredentialType = null;
              } else {
                _tmpUserCredentialType = _cursor.getString(_cursorIndexOfUserCredentialType);
              }
              final String _tmpPrincipalCredentialType;
              if (_cursor.isNull(_cursorIndexOfPrincipalCredentialType)) {
                _tmpPrincipalCredentialType = null;
              } else {
                _tmpPrincipalCredentialType = _cursor.getString(_cursorIndexOfPrincipalCredentialType);
              }
              final String _tmpWhenIsAddedTimestamp;
              if (_cursor.isNull(_cursorIndexOfWhenIsAddedTimestamp)) {
                _tmpWhenIsAddedTimestamp = null;
              } else {
                _tmpWhenIsAddedTimestamp = _cursor.getString(_cursorIndexOfWhenIsAddedTimestamp);
              }
              final int _tmpActivityCounter;
              _tmpActivityCounter = _cursor.getInt(_cursorIndexOfActivityCounter);
              final boolean _tmpIsFLightInterline;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsFLightInterline);
              _tmpIsFLightInterline = _tmp_3 != 0;
              final boolean _tmpIsTokenizedIdentity;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsTokenizedIdentity);
              _tmpIsTokenizedIdentity = _tmp_4 != 0;
              // The entity is built in the same 21-argument column order as the other readers.
              _result = new PassEntity(_tmpId,_tmpCreatedDtm,_tmpDescription,_tmpIcon,_tmpIdentityPolicy,_tmpLastUpdatedDtm,_tmpCategory,_tmpName,_tmpExtendedName,_tmpServiceProviderId,_tmpStatus,_tmpInstructions,_tmpOptionalInfo,_tmpAllowedCredentialTypesNotes,_tmpCredentialTypeList,_tmpUserCredentialType,_tmpPrincipalCredentialType,_tmpWhenIsAddedTimestamp,_tmpActivityCounter,_tmpIsFLightInterline,_tmpIsTokenizedIdentity);
            } else {
              _result = null;
            }
            // No matching row makes the Single fail with EmptyResultSetException, whose message
            // includes the SQL text, instead of emitting null.
            if ((_result == null)) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            // The transaction is committed only when a pass was found. The exception path ends it
            // without marking success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Maybe holding the first pass whose interline flag equals 1, with its provider. It
  // completes empty when no pass has the flag.
  @Override
  public Maybe<PassWithServiceProvider> getFlightInterlinePass() {
    // Only a stored value of exactly 1 matches, and with no ORDER BY, which of several matching
    // passes comes first is up to SQLite.
    final String _sql = "Select  * from Pass p where p.isFLightInterline = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable treats a null return as completion without a value, which is how the
    // no-match case ends.
    return Maybe.fromCallable(new Callable<PassWithServiceProvider>() {
      @Override
      public PassWithServiceProvider call() throws Exception {
        __db.beginTransaction();
        try {
          // The key loop still walks every matching row, so providers are fetched for all matches
          // even though only the first row is used.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedDtm = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDtm");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfIdentityPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "identityPolicy");
            final int _cursorIndexOfLastUpdatedDtm = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDtm");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfExtendedName = CursorUtil.getColumnIndexOrThrow(_cursor, "extendedName");
            final int _cursorIndexOfServiceProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProviderId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
            final int _cursorIndexOfOptionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "optionalInfo");
            final int _cursorIndexOfAllowedCredentialTypesNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCredentialTypesNotes");
            final int _cursorIndexOfCredentialTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "credentialTypeList");
            final int _cursorIndexOfUserCredentialType = CursorUtil.getColumnIndexOrThrow(_cursor, "userCredentialType");
            final int _cursorIndexOfPrincipalCredentialType = CursorUtil.getColumnIndexOrThrow(_cursor, "principalCredentialType");
            final int _cursorIndexOfWhenIsAddedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "whenIsAddedTimestamp");
            final int _cursorIndexOfActivityCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "activityCounter");
            final int _cursorIndexOfIsFLightInterline = CursorUtil.getColumnIndexOrThrow(_cursor, "isFLightInterline");
            final int _cursorIndexOfIsTokenizedIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "isTokenizedIdentity");
            final androidx.collection.ArrayMap<String, ServiceProviderEntity> _collectionServiceProvider = new androidx.collection.ArrayMap<String, ServiceProviderEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfServiceProviderId);
              _collectionServiceProvider.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipserviceProviderAscomDaonGlidePersonDataLocalDbEntityServiceProviderEntity(_collectionServiceProvider);
            final PassWithServiceProvider _result;
            // Builds a result from the first row only. Later matching rows are ignored.
            if(_cursor.moveToFirst()) {
              final PassEntity _tmpPass;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedDtm) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfIdentityPolicy) && _cursor.isNull(_cursorIndexOfLastUpdatedDtm) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfExtendedName) && _cursor.isNull(_cursorIndexOfServiceProviderId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfInstructions) && _cursor.isNull(_cursorIndexOfOptionalInfo) && _cursor.isNull(_cursorIndexOfAllowedCredentialTypesNotes) && _cursor.isNull(_cursorIndexOfCredentialTypeList) && _cursor.isNull(_cursorIndexOfUserCredentialType) && _cursor.isNull(_cursorIndexOfPrincipalCredentialType) && _cursor.isNull(_cursorIndexOfWhenIsAddedTimestamp) && _cursor.isNull(_cursorIndexOfActivityCounter) && _cursor.isNull(_cursorIndexOfIsFLightInterline) && _cursor.isNull(_cursorIndexOfIsTokenizedIdentity))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpCreatedDtm;
                if (_cursor.isNull(_cursorIndexOfCreatedDtm)) {
                  _tmpCreatedDtm = null;
                } else {
                  _tmpCreatedDtm = _cursor.getString(_cursorIndexOfCreatedDtm);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                  _tmpIcon = null;
                } else {
                  _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                final String _tmpIdentityPolicy;
                if (_cursor.isNull(_cursorIndexOfIdentityPolicy)) {
                  _tmpIdentityPolicy = null;
                } else {
                  _tmpIdentityPolicy = _cursor.getString(_cursorIndexOfIdentityPolicy);
                }
                final String _tmpLastUpdatedDtm;
                if (_cursor.isNull(_cursorIndexOfLastUpdatedDtm)) {
                  _tmpLastUpdatedDtm = null;
                } else {
                  _tmpLastUpdatedDtm = _cursor.getString(_cursorIndexOfLastUpdatedDtm);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                  _tmpCategory = null;
                } else {
                  _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpExtendedName;
                if (_cursor.isNull(_cursorIndexOfExtendedName)) {
                  _tmpExtendedName = null;
                } else {
                  _tmpExtendedName = _cursor.getString(_cursorIndexOfExtendedName);
                }
                final String _tmpServiceProviderId;
                if (_cursor.isNull(_cursorIndexOfServiceProviderId)) {
                  _tmpServiceProviderId = null;
                } else {
                  _tmpServiceProviderId = _cursor.getString(_cursorIndexOfServiceProviderId);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpInstructions;
                if (_cursor.isNull(_cursorIndexOfInstructions)) {
                  _tmpInstructions = null;
                } else {
                  _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfOptionalInfo)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfOptionalInfo);
                }
                final PassOptionalInfoEntity _tmpOptionalInfo = __passOptionalInfoRoomConverter.toData(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAllowedCredentialTypesNotes)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfAllowedCredentialTypesNotes);
                }
                final List<String> _tmpAllowedCredentialTypesNotes = __stringListRoomConverter.toData(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCredentialTypeList)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfCredentialTypeList);
                }
                final List<String> _tmpCredentialTypeList = __stringListRoomConverter.toData(_tmp_2);
                final String _tmpUserCredentialType;
                if (_cursor.isNull(_cursorIndexOfUserCredentialType)) {
                  _tmpUserCredentialType = null;
                } else {
                  _tmpUserCredentialType = _cursor.getString(_cursorIndexOfUserCredentialType);
                }
                final String _tmpPrincipalCredentialType;
                if (_cursor.isNull(_cursorIndexOfPrincipalCredentialType)) {
                  _tmpPrincipalCredentialType = null;
                } else {
                  _tmpPrincipalCredentialType = _cursor.getString(_cursorIndexOfPrincipalCredentialType);
                }
                final String _tmpWhenIsAddedTimestamp;
                if (_cursor.isNull(_cursorIndexOfWhenIsAddedTimestamp)) {
                  _tmpWhenIsAddedTimestamp = null;
                } else {
                  _tmpWhenIsAddedTimestamp = _cursor.getString(_cursorIndexOfWhenIsAddedTimestamp);
                }
                final int _tmpActivityCounter;
                _tmpActivityCounter = _cursor.getInt(_cursorIndexOfActivityCounter);
                final boolean _tmpIsFLightInterline;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFLightInterline);
                _tmpIsFLightInterline = _tmp_3 != 0;
                final boolean _tmpIsTokenizedIdentity;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsTokenizedIdentity);
                _tmpIsTokenizedIdentity = _tmp_4 != 0;
                _tmpPass = new PassEntity(_tmpId,_tmpCreatedDtm,_tmpDescription,_tmpIcon,_tmpIdentityPolicy,_tmpLastUpdatedDtm,_tmpCategory,_tmpName,_tmpExtendedName,_tmpServiceProviderId,_tmpStatus,_tmpInstructions,_tmpOptionalInfo,_tmpAllowedCredentialTypesNotes,_tmpCredentialTypeList,_tmpUserCredentialType,_tmpPrincipalCredentialType,_tmpWhenIsAddedTimestamp,_tmpActivityCounter,_tmpIsFLightInterline,_tmpIsTokenizedIdentity);
              } else  {
                _tmpPass = null;
              }
              // A pass whose serviceProviderId has no provider row is still returned, paired with
              // a null provider.
              final ServiceProviderEntity _tmpServiceProvider = _collectionServiceProvider.get(_cursor.getString(_cursorIndexOfServiceProviderId));
              _result = new PassWithServiceProvider(_tmpPass,_tmpServiceProvider);
            } else {
              // A null result here turns into an empty Maybe.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a coroutine Flow of the pass flagged as tokenized identity. It reruns whenever Pass or
  // service_provider changes, and emits null while no pass has the flag.
  @Override
  public Flow<PassWithServiceProvider> getTokenizedIdentityPassFlow() {
    // Matches only a stored value of 1. Without ORDER BY, the first of several flagged passes is
    // whichever SQLite returns first.
    final String _sql = "SELECT * FROM Pass p WHERE p.isTokenizedIdentity = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // CoroutinesRoom.createFlow runs the callable on each invalidation of the listed tables and
    // emits each result, including null.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"service_provider","Pass"}, new Callable<PassWithServiceProvider>() {
      @Override
      public PassWithServiceProvider call() throws Exception {
        // A transaction keeps the pass row and its provider row consistent within each emission.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedDtm = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDtm");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfIdentityPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "identityPolicy");
            final int _cursorIndexOfLastUpdatedDtm = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDtm");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfExtendedName = CursorUtil.getColumnIndexOrThrow(_cursor, "extendedName");
            final int _cursorIndexOfServiceProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProviderId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
            final int _cursorIndexOfOptionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "optionalInfo");
            final int _cursorIndexOfAllowedCredentialTypesNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCredentialTypesNotes");
            final int _cursorIndexOfCredentialTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "credentialTypeList");
            final int _cursorIndexOfUserCredentialType = CursorUtil.getColumnIndexOrThrow(_cursor, "userCredentialType");
            final int _cursorIndexOfPrincipalCredentialType = CursorUtil.getColumnIndexOrThrow(_cursor, "principalCredentialType");
            final int _cursorIndexOfWhenIsAddedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "whenIsAddedTimestamp");
            final int _cursorIndexOfActivityCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "activityCounter");
            final int _cursorIndexOfIsFLightInterline = CursorUtil.getColumnIndexOrThrow(_cursor, "isFLightInterline");
            final int _cursorIndexOfIsTokenizedIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "isTokenizedIdentity");
            final androidx.collection.ArrayMap<String, ServiceProviderEntity> _collectionServiceProvider = new androidx.collection.ArrayMap<String, ServiceProviderEntity>();
            // Keys are collected from every flagged row, even though only the first row becomes
            // the emitted value.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfServiceProviderId);
              _collectionServiceProvider.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipserviceProviderAscomDaonGlidePersonDataLocalDbEntityServiceProviderEntity(_collectionServiceProvider);
            final PassWithServiceProvider _result;
            // Only the first row is used. With two flagged passes, the second is never emitted.
            if(_cursor.moveToFirst()) {
              final PassEntity _tmpPass;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedDtm) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfIdentityPolicy) && _cursor.isNull(_cursorIndexOfLastUpdatedDtm) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfExtendedName) && _cursor.isNull(_cursorIndexOfServiceProviderId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfInstructions) && _cursor.isNull(_cursorIndexOfOptionalInfo) && _cursor.isNull(_cursorIndexOfAllowedCredentialTypesNotes) && _cursor.isNull(_cursorIndexOfCredentialTypeList) && _cursor.isNull(_cursorIndexOfUserCredentialType) && _cursor.isNull(_cursorIndexOfPrincipalCredentialType) && _cursor.isNull(_cursorIndexOfWhenIsAddedTimestamp) && _cursor.isNull(_cursorIndexOfActivityCounter) && _cursor.isNull(_cursorIndexOfIsFLightInterline) && _cursor.isNull(_cursorIndexOfIsTokenizedIdentity))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpCreatedDtm;
                if (_cursor.isNull(_cursorIndexOfCreatedDtm)) {
                  _tmpCreatedDtm = null;
                } else {
                  _tmpCreatedDtm = _cursor.getString(_cursorIndexOfCreatedDtm);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                  _tmpIcon = null;
                } else {
                  _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                final String _tmpIdentityPolicy;
                if (_cursor.isNull(_cursorIndexOfIdentityPolicy)) {
                  _tmpIdentityPolicy = null;
                } else {
                  _tmpIdentityPolicy = _cursor.getString(_cursorIndexOfIdentityPolicy);
                }
                final String _tmpLastUpdatedDtm;
                if (_cursor.isNull(_cursorIndexOfLastUpdatedDtm)) {
                  _tmpLastUpdatedDtm = null;
                } else {
                  _tmpLastUpdatedDtm = _cursor.getString(_cursorIndexOfLastUpdatedDtm);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                  _tmpCategory = null;
                } else {
                  _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpExtendedName;
                if (_cursor.isNull(_cursorIndexOfExtendedName)) {
                  _tmpExtendedName = null;
                } else {
                  _tmpExtendedName = _cursor.getString(_cursorIndexOfExtendedName);
                }
                final String _tmpServiceProviderId;
                if (_cursor.isNull(_cursorIndexOfServiceProviderId)) {
                  _tmpServiceProviderId = null;
                } else {
                  _tmpServiceProviderId = _cursor.getString(_cursorIndexOfServiceProviderId);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpInstructions;
                if (_cursor.isNull(_cursorIndexOfInstructions)) {
                  _tmpInstructions = null;
                } else {
                  _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfOptionalInfo)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfOptionalInfo);
                }
                final PassOptionalInfoEntity _tmpOptionalInfo = __passOptionalInfoRoomConverter.toData(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAllowedCredentialTypesNotes)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfAllowedCredentialTypesNotes);
                }
                final List<String> _tmpAllowedCredentialTypesNotes = __stringListRoomConverter.toData(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCredentialTypeList)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfCredentialTypeList);
                }
                final List<String> _tmpCredentialTypeList = __stringListRoomConverter.toData(_tmp_2);
                final String _tmpUserCredentialType;
                if (_cursor.isNull(_cursorIndexOfUserCredentialType)) {
                  _tmpUserCredentialType = null;
                } else {
                  _tmpUserCredentialType = _cursor.getString(_cursorIndexOfUserCredentialType);
                }
                final String _tmpPrincipalCredentialType;
                if (_cursor.isNull(_cursorIndexOfPrincipalCredentialType)) {
                  _tmpPrincipalCredentialType = null;
                } else {
                  _tmpPrincipalCredentialType = _cursor.getString(_cursorIndexOfPrincipalCredentialType);
                }
                final String _tmpWhenIsAddedTimestamp;
                if (_cursor.isNull(_cursorIndexOfWhenIsAddedTimestamp)) {
                  _tmpWhenIsAddedTimestamp = null;
                } else {
                  _tmpWhenIsAddedTimestamp = _cursor.getString(_cursorIndexOfWhenIsAddedTimestamp);
                }
                final int _tmpActivityCounter;
                _tmpActivityCounter = _cursor.getInt(_cursorIndexOfActivityCounter);
                final boolean _tmpIsFLightInterline;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFLightInterline);
                _tmpIsFLightInterline = _tmp_3 != 0;
                final boolean _tmpIsTokenizedIdentity;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsTokenizedIdentity);
                _tmpIsTokenizedIdentity = _tmp_4 != 0;
                _tmpPass = new PassEntity(_tmpId,_tmpCreatedDtm,_tmpDescription,_tmpIcon,_tmpIdentityPolicy,_tmpLastUpdatedDtm,_tmpCategory,_tmpName,_tmpExtendedName,_tmpServiceProviderId,_tmpStatus,_tmpInstructions,_tmpOptionalInfo,_tmpAllowedCredentialTypesNotes,_tmpCredentialTypeList,_tmpUserCredentialType,_tmpPrincipalCredentialType,_tmpWhenIsAddedTimestamp,_tmpActivityCounter,_tmpIsFLightInterline,_tmpIsTokenizedIdentity);
              } else  {
                _tmpPass = null;
              }
              final ServiceProviderEntity _tmpServiceProvider = _collectionServiceProvider.get(_cursor.getString(_cursorIndexOfServiceProviderId));
              // The provider may be null when no service_provider row has the pass's
              // serviceProviderId.
              _result = new PassWithServiceProvider(_tmpPass,_tmpServiceProvider);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot version of getTokenizedIdentityPassFlow. It runs the same query once per subscription
  // and completes empty when no pass is flagged.
  @Override
  public Maybe<PassWithServiceProvider> getTokenizedIdentityPass() {
    final String _sql = "SELECT * FROM Pass p WHERE p.isTokenizedIdentity = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A null result from the callable completes the Maybe without a value.
    return Maybe.fromCallable(new Callable<PassWithServiceProvider>() {
      @Override
      public PassWithServiceProvider call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedDtm = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDtm");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfIdentityPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "identityPolicy");
            final int _cursorIndexOfLastUpdatedDtm = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDtm");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfExtendedName = CursorUtil.getColumnIndexOrThrow(_cursor, "extendedName");
            final int _cursorIndexOfServiceProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProviderId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
            final int _cursorIndexOfOptionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "optionalInfo");
            final int _cursorIndexOfAllowedCredentialTypesNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCredentialTypesNotes");
            final int _cursorIndexOfCredentialTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "credentialTypeList");
            final int _cursorIndexOfUserCredentialType = CursorUtil.getColumnIndexOrThrow(_cursor, "userCredentialType");
            final int _cursorIndexOfPrincipalCredentialType = CursorUtil.getColumnIndexOrThrow(_cursor, "principalCredentialType");
            final int _cursorIndexOfWhenIsAddedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "whenIsAddedTimestamp");
            final int _cursorIndexOfActivityCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "activityCounter");
            final int _cursorIndexOfIsFLightInterline = CursorUtil.getColumnIndexOrThrow(_cursor, "isFLightInterline");
            final int _cursorIndexOfIsTokenizedIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "isTokenizedIdentity");
            final androidx.collection.ArrayMap<String, ServiceProviderEntity> _collectionServiceProvider = new androidx.collection.ArrayMap<String, ServiceProviderEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfServiceProviderId);
              _collectionServiceProvider.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipserviceProviderAscomDaonGlidePersonDataLocalDbEntityServiceProviderEntity(_collectionServiceProvider);
            final PassWithServiceProvider _result;
            // Uses the first row only, under the same ordering rule as the Flow variant.
            if(_cursor.moveToFirst()) {
              final PassEntity _tmpPass;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedDtm) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfIdentityPolicy) && _cursor.isNull(_cursorIndexOfLastUpdatedDtm) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfExtendedName) && _cursor.isNull(_cursorIndexOfServiceProviderId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfInstructions) && _cursor.isNull(_cursorIndexOfOptionalInfo) && _cursor.isNull(_cursorIndexOfAllowedCredentialTypesNotes) && _cursor.isNull(_cursorIndexOfCredentialTypeList) && _cursor.isNull(_cursorIndexOfUserCredentialType) && _cursor.isNull(_cursorIndexOfPrincipalCredentialType) && _cursor.isNull(_cursorIndexOfWhenIsAddedTimestamp) && _cursor.isNull(_cursorIndexOfActivityCounter) && _cursor.isNull(_cursorIndexOfIsFLightInterline) && _cursor.isNull(_cursorIndexOfIsTokenizedIdentity))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpCreatedDtm;
                if (_cursor.isNull(_cursorIndexOfCreatedDtm)) {
                  _tmpCreatedDtm = null;
                } else {
                  _tmpCreatedDtm = _cursor.getString(_cursorIndexOfCreatedDtm);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                  _tmpIcon = null;
                } else {
                  _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                final String _tmpIdentityPolicy;
                if (_cursor.isNull(_cursorIndexOfIdentityPolicy)) {
                  _tmpIdentityPolicy = null;
                } else {
                  _tmpIdentityPolicy = _cursor.getString(_cursorIndexOfIdentityPolicy);
                }
                final String _tmpLastUpdatedDtm;
                if (_cursor.isNull(_cursorIndexOfLastUpdatedDtm)) {
                  _tmpLastUpdatedDtm = null;
                } else {
                  _tmpLastUpdatedDtm = _cursor.getString(_cursorIndexOfLastUpdatedDtm);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                  _tmpCategory = null;
                } else {
                  _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpExtendedName;
                if (_cursor.isNull(_cursorIndexOfExtendedName)) {
                  _tmpExtendedName = null;
                } else {
                  _tmpExtendedName = _cursor.getString(_cursorIndexOfExtendedName);
                }
                final String _tmpServiceProviderId;
                if (_cursor.isNull(_cursorIndexOfServiceProviderId)) {
                  _tmpServiceProviderId = null;
                } else {
                  _tmpServiceProviderId = _cursor.getString(_cursorIndexOfServiceProviderId);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpInstructions;
                if (_cursor.isNull(_cursorIndexOfInstructions)) {
                  _tmpInstructions = null;
                } else {
                  _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfOptionalInfo)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfOptionalInfo);
                }
                final PassOptionalInfoEntity _tmpOptionalInfo = __passOptionalInfoRoomConverter.toData(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAllowedCredentialTypesNotes)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfAllowedCredentialTypesNotes);
                }
                final List<String> _tmpAllowedCredentialTypesNotes = __stringListRoomConverter.toData(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCredentialTypeList)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfCredentialTypeList);
                }
                final List<String> _tmpCredentialTypeList = __stringListRoomConverter.toData(_tmp_2);
                final String _tmpUserCredentialType;
                if (_cursor.isNull(_cursorIndexOfUserCredentialType)) {
                  _tmpUserCredentialType = null;
                } else {
                  _tmpUserCredentialType = _cursor.getString(_cursorIndexOfUserCredentialType);
                }
                final String _tmpPrincipalCredentialType;
                if (_cursor.isNull(_cursorIndexOfPrincipalCredentialType)) {
                  _tmpPrincipalCredentialType = null;
                } else {
                  _tmpPrincipalCredentialType = _cursor.getString(_cursorIndexOfPrincipalCredentialType);
                }
                final String _tmpWhenIsAddedTimestamp;
                if (_cursor.isNull(_cursorIndexOfWhenIsAddedTimestamp)) {
                  _tmpWhenIsAddedTimestamp = null;
                } else {
                  _tmpWhenIsAddedTimestamp = _cursor.getString(_cursorIndexOfWhenIsAddedTimestamp);
                }
                final int _tmpActivityCounter;
                _tmpActivityCounter = _cursor.getInt(_cursorIndexOfActivityCounter);
                final boolean _tmpIsFLightInterline;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFLightInterline);
                _tmpIsFLightInterline = _tmp_3 != 0;
                final boolean _tmpIsTokenizedIdentity;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsTokenizedIdentity);
                _tmpIsTokenizedIdentity = _tmp_4 != 0;
                _tmpPass = new PassEntity(_tmpId,_tmpCreatedDtm,_tmpDescription,_tmpIcon,_tmpIdentityPolicy,_tmpLastUpdatedDtm,_tmpCategory,_tmpName,_tmpExtendedName,_tmpServiceProviderId,_tmpStatus,_tmpInstructions,_tmpOptionalInfo,_tmpAllowedCredentialTypesNotes,_tmpCredentialTypeList,_tmpUserCredentialType,_tmpPrincipalCredentialType,_tmpWhenIsAddedTimestamp,_tmpActivityCounter,_tmpIsFLightInterline,_tmpIsTokenizedIdentity);
              } else  {
                _tmpPass = null;
              }
              final ServiceProviderEntity _tmpServiceProvider = _collectionServiceProvider.get(_cursor.getString(_cursorIndexOfServiceProviderId));
              // The returned pair can carry a null provider, but the pass itself is present
              // whenever a row matched.
              _result = new PassWithServiceProvider(_tmpPass,_tmpServiceProvider);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the JWT of every credential reachable from the pass through its credential types, paired
  // with the type id, and reruns on changes to the three joined tables.
  @Override
  public Flowable<List<CredentialTypeJwt>> getPassCredentialTypeJwts(final String passId) {
    // Produces one row per (credential type, credential) link. A credential linked to two of the
    // pass's types appears twice. Types with no credentials yield no row, because the inner join
    // on ctc.credentialId drops the null-extended left-join rows.
    final String _sql = "Select  c.jwt, ctc.credentialTypeId from  pass_credential_type_cross_ref pct \n\t     LEFT JOIN credential_type_credential_cross_ref ctc ON ctc.credentialTypeId=pct.credentialTypeId \n         JOIN credential c ON ctc.credentialId=c.id\n\t\t WHERE pct.passId=?\n\t\t ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (passId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, passId);
    }
    // Only the three join tables are watched, so changes to the Pass table alone do not rerun this
    // query.
    return RxRoom.createFlowable(__db, true, new String[]{"pass_credential_type_cross_ref","credential_type_credential_cross_ref","credential"}, new Callable<List<CredentialTypeJwt>>() {
      @Override
      public List<CredentialTypeJwt> call() throws Exception {
        __db.beginTransaction();
        try {
          // maybeCopy is false because each row is read once, in a single forward walk.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Both columns are found by their output names. ctc.credentialTypeId comes back under
            // the name credentialTypeId.
            final int _cursorIndexOfJwt = CursorUtil.getColumnIndexOrThrow(_cursor, "jwt");
            final int _cursorIndexOfCredentialTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "credentialTypeId");
            final List<CredentialTypeJwt> _result = new ArrayList<CredentialTypeJwt>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CredentialTypeJwt _item;
              final String _tmpJwt;
              if (_cursor.isNull(_cursorIndexOfJwt)) {
                _tmpJwt = null;
              } else {
                _tmpJwt = _cursor.getString(_cursorIndexOfJwt);
              }
              final String _tmpCredentialTypeId;
              if (_cursor.isNull(_cursorIndexOfCredentialTypeId)) {
                _tmpCredentialTypeId = null;
              } else {
                _tmpCredentialTypeId = _cursor.getString(_cursorIndexOfCredentialTypeId);
              }
              // The constructor takes the type id first and the JWT second, the reverse of the
              // SELECT column order.
              _item = new CredentialTypeJwt(_tmpCredentialTypeId,_tmpJwt);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Single with just the JWT strings, using the same join as getPassCredentialTypeJwts,
  // so duplicate links give duplicate JWTs.
  @Override
  public Single<List<String>> getPassJwts(final String passId) {
    final String _sql = "Select  c.jwt from  pass_credential_type_cross_ref pct\n\t     LEFT JOIN credential_type_credential_cross_ref ctc ON ctc.credentialTypeId=pct.credentialTypeId\n   \t\t JOIN credential c ON ctc.credentialId=c.id\n\t\t WHERE pct.passId=?\n\t\t ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (passId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, passId);
    }
    // Runs once per subscription, with no table observation.
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final String _item;
              // The single selected column is read by position 0. A NULL jwt is kept as a null
              // list element instead of being skipped.
              if (_cursor.isNull(0)) {
                _item = null;
              } else {
                _item = _cursor.getString(0);
              }
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable form of getPassJwts. It re-emits the full JWT list whenever one of the three join
  // tables changes.
  @Override
  public Observable<List<String>> getPassJwtsObservable(final String passId) {
    final String _sql = "Select  c.jwt from  pass_credential_type_cross_ref pct\n\t     LEFT JOIN credential_type_credential_cross_ref ctc ON ctc.credentialTypeId=pct.credentialTypeId\n   \t\t JOIN credential c ON ctc.credentialId=c.id\n\t\t WHERE pct.passId=?\n\t\t ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (passId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, passId);
    }
    // Uses createObservable with inTransaction true. A list is never null, so every rerun emits,
    // even when the list is empty.
    return RxRoom.createObservable(__db, true, new String[]{"pass_credential_type_cross_ref","credential_type_credential_cross_ref","credential"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final String _item;
              if (_cursor.isNull(0)) {
                _item = null;
              } else {
                _item = _cursor.getString(0);
              }
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the credential type ids linked to a pass.
  @Override
  public Single<List<String>> getPassCredentialTypes(final String passId) {
    // With LEFT JOIN, a cross-ref row whose credential type row no longer exists still yields one
    // row, with a NULL id, which becomes a null element in the list.
    final String _sql = "Select   ctc.id from  pass_credential_type_cross_ref pct \n\t     LEFT JOIN credential_type ctc ON ctc.id=pct.credentialTypeId\n\t\t WHERE pct.passId=?\n\t\t ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (passId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, passId);
    }
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // One list element per cross-ref row. A pass with three linked types gives three ids.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final String _item;
              if (_cursor.isNull(0)) {
                _item = null;
              } else {
                _item = _cursor.getString(0);
              }
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns each linked credential type's id and href. A cross-ref entry without a matching
  // credential_type row gives an item whose two fields are both null.
  @Override
  public Single<List<CredentilTypeIdAndHref>> getPassCredentialTypesWithHref(final String passId) {
    final String _sql = "Select   ctc.id, ctc.href FROM  pass_credential_type_cross_ref pct \n\t     LEFT JOIN credential_type ctc ON ctc.id=pct.credentialTypeId\n\t\t WHERE pct.passId=?\n\t\t ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (passId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, passId);
    }
    return RxRoom.createSingle(new Callable<List<CredentilTypeIdAndHref>>() {
      @Override
      public List<CredentilTypeIdAndHref> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Both columns are resolved by their output names, id and href, taken from
            // credential_type.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
            final List<CredentilTypeIdAndHref> _result = new ArrayList<CredentilTypeIdAndHref>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CredentilTypeIdAndHref _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpHref;
              if (_cursor.isNull(_cursorIndexOfHref)) {
                _tmpHref = null;
              } else {
                _tmpHref = _cursor.getString(_cursorIndexOfHref);
              }
              // The constructor takes the id first and the href second, matching the SELECT order.
              _item = new CredentilTypeIdAndHref(_tmpId,_tmpHref);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes the raw stored text of a pass's allowedCredentialTypesNotes column. The string-list
  // converter is not applied, so callers receive the encoded form.
  @Override
  protected Observable<String> getPassAllowedNotes(final String passId) {
    final String _sql = "Select  p.allowedCredentialTypesNotes  FROM Pass p where p.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (passId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, passId);
    }
    // inTransaction is false because this is one single-table query. A missing pass or a NULL
    // column gives null, which the Observable cannot emit, so nothing is sent for that run.
    return RxRoom.createObservable(__db, false, new String[]{"Pass"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Reads only the first row, at column position 0, since the query selects one column.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists no converter classes for the database builder to supply. The three converters used here
  // are constructed directly as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the given map in place: each key is a service provider id, and its value is replaced
  // with the matching provider row. Keys without a row keep a null value. It runs inside the
  // caller's open transaction.
  private void __fetchRelationshipserviceProviderAscomDaonGlidePersonDataLocalDbEntityServiceProviderEntity(
      final ArrayMap<String, ServiceProviderEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set means there is nothing to look up, so no query runs.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When there are more keys than SQLite's bind-parameter limit allows (999 in Room), the keys
    // are split into chunks. For example, 2100 keys become chunks of 999, 999 and 102, each loaded
    // by one recursive call.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ServiceProviderEntity> _tmpInnerMap = new ArrayMap<String, ServiceProviderEntity>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunk entries start with null values, which the recursive call replaces with providers.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipserviceProviderAscomDaonGlidePersonDataLocalDbEntityServiceProviderEntity(_tmpInnerMap);
          // Providers are new objects stored only in the chunk map, so they are copied back into
          // the caller's map before the chunk map is replaced.
          _map.putAll((Map<String, ServiceProviderEntity>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ServiceProviderEntity>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Loads the final partial chunk, for example the last 102 keys in the 2100-key case, and
      // copies its results back too.
      if (_tmpIndex > 0) {
        __fetchRelationshipserviceProviderAscomDaonGlidePersonDataLocalDbEntityServiceProviderEntity(_tmpInnerMap);
        _map.putAll((Map<String, ServiceProviderEntity>) _tmpInnerMap);
      }
      return;
    }
    // Builds `... WHERE id IN (?,?,...)` with one placeholder per key.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`description`,`icon`,`createdDtm`,`lastUpdatedDtm`,`status` FROM `service_provider` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends as many comma-separated placeholders as there are keys. For example, 3 keys give
    // `?,?,?`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count. The IN list has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in key-set iteration order, which is the order of placeholders 1 to n.
    for (String _item : __mapKeySet) {
      // A null provider id binds NULL. Since `id IN (NULL)` never matches, that key's value stays
      // null.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // maybeCopy is false because the provider rows are read once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no id column, the method returns early and leaves every value null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCreatedDtm = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDtm");
      final int _cursorIndexOfLastUpdatedDtm = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDtm");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only ids that were asked for are stored. Each matching row replaces the key's null
        // value.
        if (_map.containsKey(_tmpKey)) {
          final ServiceProviderEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpIcon;
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
          final String _tmpCreatedDtm;
          if (_cursor.isNull(_cursorIndexOfCreatedDtm)) {
            _tmpCreatedDtm = null;
          } else {
            _tmpCreatedDtm = _cursor.getString(_cursorIndexOfCreatedDtm);
          }
          final String _tmpLastUpdatedDtm;
          if (_cursor.isNull(_cursorIndexOfLastUpdatedDtm)) {
            _tmpLastUpdatedDtm = null;
          } else {
            _tmpLastUpdatedDtm = _cursor.getString(_cursorIndexOfLastUpdatedDtm);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          // The provider constructor takes columns in the order selected above: id, name,
          // description, icon, createdDtm, lastUpdatedDtm, status.
          _item_1 = new ServiceProviderEntity(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpCreatedDtm,_tmpLastUpdatedDtm,_tmpStatus);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends credentials to the list stored under each credential type id in the map. The lists are
  // filled in place, so callers keep the same list objects.
  private void __fetchRelationshipcredentialAscomDaonGlidePersonDataLocalDbEntityCredentialEntity(
      final ArrayMap<String, ArrayList<CredentialEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunks put the caller's own list objects into the chunk map, so filling a chunk fills the
    // caller's lists and no copy back is needed.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<CredentialEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<CredentialEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The value is passed through with the key, so the recursive call appends to the original
        // list.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcredentialAscomDaonGlidePersonDataLocalDbEntityCredentialEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CredentialEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipcredentialAscomDaonGlidePersonDataLocalDbEntityCredentialEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins the type-to-credential cross-ref table with credential, giving one row per link. A
    // credential linked to two requested types is added to both lists.
    _stringBuilder.append("SELECT `credential`.`id` AS `id`,`credential`.`correlationId` AS `correlationId`,`credential`.`credentialProviderId` AS `credentialProviderId`,`credential`.`credentialProviderName` AS `credentialProviderName`,`credential`.`credentialTypeId` AS `credentialTypeId`,`credential`.`credentialTypeName` AS `credentialTypeName`,`credential`.`href` AS `href`,`credential`.`jwt` AS `jwt`,`credential`.`statusCheckCount` AS `statusCheckCount`,`credential`.`extId` AS `extId`,`credential`.`reservationIndex` AS `reservationIndex`,`credential`.`longLivedCredential` AS `longLivedCredential`,`credential`.`cid` AS `cid`,`credential`.`eid` AS `eid`,`credential`.`cat` AS `cat`,`credential`.`subCat` AS `subCat`,`credential`.`dateAdded` AS `dateAdded`,`credential`.`lastUpdateDate` AS `lastUpdateDate`,_junction.`credentialTypeId` FROM `credential_type_credential_cross_ref` AS _junction INNER JOIN `credential` ON (_junction.`credentialId` = `credential`.`id`) WHERE _junction.`credentialTypeId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Rows are grouped by _junction.credentialTypeId, which is read at fixed position 18, the last
    // of 19 columns. It is taken by position because credential.credentialTypeId at position 4
    // carries the same name.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.credentialTypeId;
      final int _itemKeyIndex = 18;
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "correlationId");
      final int _cursorIndexOfCredentialProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "credentialProviderId");
      final int _cursorIndexOfCredentialProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "credentialProviderName");
      final int _cursorIndexOfCredentialTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "credentialTypeId");
      final int _cursorIndexOfCredentialTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "credentialTypeName");
      final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
      final int _cursorIndexOfJwt = CursorUtil.getColumnIndexOrThrow(_cursor, "jwt");
      final int _cursorIndexOfStatusCheckCount = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCheckCount");
      final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
      final int _cursorIndexOfReservationIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationIndex");
      final int _cursorIndexOfLongLivedCredential = CursorUtil.getColumnIndexOrThrow(_cursor, "longLivedCredential");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfCat = CursorUtil.getColumnIndexOrThrow(_cursor, "cat");
      final int _cursorIndexOfSubCat = CursorUtil.getColumnIndexOrThrow(_cursor, "subCat");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfCredentialTypeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "credentialTypeId");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose type id has no list in the map are skipped.
        final ArrayList<CredentialEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CredentialEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpCorrelationId;
          if (_cursor.isNull(_cursorIndexOfCorrelationId)) {
            _tmpCorrelationId = null;
          } else {
            _tmpCorrelationId = _cursor.getString(_cursorIndexOfCorrelationId);
          }
          final String _tmpCredentialProviderId;
          if (_cursor.isNull(_cursorIndexOfCredentialProviderId)) {
            _tmpCredentialProviderId = null;
          } else {
            _tmpCredentialProviderId = _cursor.getString(_cursorIndexOfCredentialProviderId);
          }
          final String _tmpCredentialProviderName;
          if (_cursor.isNull(_cursorIndexOfCredentialProviderName)) {
            _tmpCredentialProviderName = null;
          } else {
            _tmpCredentialProviderName = _cursor.getString(_cursorIndexOfCredentialProviderName);
          }
          final String _tmpCredentialTypeId;
          if (_cursor.isNull(_cursorIndexOfCredentialTypeId)) {
            _tmpCredentialTypeId = null;
          } else {
            _tmpCredentialTypeId = _cursor.getString(_cursorIndexOfCredentialTypeId);
          }
          final String _tmpCredentialTypeName;
          if (_cursor.isNull(_cursorIndexOfCredentialTypeName)) {
            _tmpCredentialTypeName = null;
          } else {
            _tmpCredentialTypeName = _cursor.getString(_cursorIndexOfCredentialTypeName);
          }
          final String _tmpHref;
          if (_cursor.isNull(_cursorIndexOfHref)) {
            _tmpHref = null;
          } else {
            _tmpHref = _cursor.getString(_cursorIndexOfHref);
          }
          final String _tmpJwt;
          if (_cursor.isNull(_cursorIndexOfJwt)) {
            _tmpJwt = null;
          } else {
            _tmpJwt = _cursor.getString(_cursorIndexOfJwt);
          }
          final int _tmpStatusCheckCount;
          // statusCheckCount is a primitive int, so it is read without a NULL check.
          _tmpStatusCheckCount = _cursor.getInt(_cursorIndexOfStatusCheckCount);
          final String _tmpExtId;
          if (_cursor.isNull(_cursorIndexOfExtId)) {
            _tmpExtId = null;
          } else {
            _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
          }
          // reservationIndex is a boxed Integer, so a NULL column stays null instead of becoming
          // 0.
          final Integer _tmpReservationIndex;
          if (_cursor.isNull(_cursorIndexOfReservationIndex)) {
            _tmpReservationIndex = null;
          } else {
            _tmpReservationIndex = _cursor.getInt(_cursorIndexOfReservationIndex);
          }
          // longLivedCredential is stored as an integer, and any non-zero value reads as true.
          final boolean _tmpLongLivedCredential;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfLongLivedCredential);
          _tmpLongLivedCredential = _tmp != 0;
          final String _tmpCid;
          if (_cursor.isNull(_cursorIndexOfCid)) {
            _tmpCid = null;
          } else {
            _tmpCid = _cursor.getString(_cursorIndexOfCid);
          }
          final String _tmpEid;
          if (_cursor.isNull(_cursorIndexOfEid)) {
            _tmpEid = null;
          } else {
            _tmpEid = _cursor.getString(_cursorIndexOfEid);
          }
          final String _tmpCat;
          if (_cursor.isNull(_cursorIndexOfCat)) {
            _tmpCat = null;
          } else {
            _tmpCat = _cursor.getString(_cursorIndexOfCat);
          }
          final String _tmpSubCat;
          if (_cursor.isNull(_cursorIndexOfSubCat)) {
            _tmpSubCat = null;
          } else {
            _tmpSubCat = _cursor.getString(_cursorIndexOfSubCat);
          }
          final String _tmpDateAdded;
          if (_cursor.isNull(_cursorIndexOfDateAdded)) {
            _tmpDateAdded = null;
          } else {
            _tmpDateAdded = _cursor.getString(_cursorIndexOfDateAdded);
          }
          final String _tmpLastUpdateDate;
          if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
            _tmpLastUpdateDate = null;
          } else {
            _tmpLastUpdateDate = _cursor.getString(_cursorIndexOfLastUpdateDate);
          }
          final String _tmpCredentialTypeId_1;
          if (_cursor.isNull(_cursorIndexOfCredentialTypeId_1)) {
            _tmpCredentialTypeId_1 = null;
          } else {
            _tmpCredentialTypeId_1 = _cursor.getString(_cursorIndexOfCredentialTypeId_1);
          }
          _item_1 = new CredentialEntity(_tmpId,_tmpCorrelationId,_tmpCredentialProviderId,_tmpCredentialProviderName,_tmpCredentialTypeId,_tmpCredentialTypeName,_tmpHref,_tmpJwt,_tmpStatusCheckCount,_tmpExtId,_tmpReservationIndex,_tmpLongLivedCredential,_tmpCid,_tmpEid,_tmpCat,_tmpSubCat,_tmpDateAdded,_tmpLastUpdateDate);
          // Credentials are appended in cursor order, which has no ORDER BY, so list order is not
          // guaranteed.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each pass id's list with its linked credential types, each carrying its credentials.
  // Before building any type, it loads all credentials for the collected type ids in one nested
  // step.
  private void __fetchRelationshipcredentialTypeAscomDaonGlidePersonDataLocalDbEntityCredentialTypeWithCredentials(
      final ArrayMap<String, ArrayList<CredentialTypeWithCredentials>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunking works as in the credential helper. The caller's lists travel into the chunk maps,
    // so results reach the caller without copying.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<CredentialTypeWithCredentials>> _tmpInnerMap = new ArrayMap<String, ArrayList<CredentialTypeWithCredentials>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcredentialTypeAscomDaonGlidePersonDataLocalDbEntityCredentialTypeWithCredentials(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CredentialTypeWithCredentials>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipcredentialTypeAscomDaonGlidePersonDataLocalDbEntityCredentialTypeWithCredentials(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins the pass-to-type cross-ref table with credential_type, giving one row per link, with
    // the pass id as the last column.
    _stringBuilder.append("SELECT `credential_type`.`id` AS `id`,`credential_type`.`createdDtm` AS `createdDtm`,`credential_type`.`description` AS `description`,`credential_type`.`icon` AS `icon`,`credential_type`.`lastUpdatedDtm` AS `lastUpdatedDtm`,`credential_type`.`name` AS `name`,`credential_type`.`extendedName` AS `extendedName`,`credential_type`.`webPageIssuance` AS `webPageIssuance`,`credential_type`.`status` AS `status`,`credential_type`.`href` AS `href`,`credential_type`.`providerid` AS `providerid`,`credential_type`.`providername` AS `providername`,`credential_type`.`providerdescription` AS `providerdescription`,`credential_type`.`newButtonText` AS `newButtonText`,`credential_type`.`statusActionRequired` AS `statusActionRequired`,`credential_type`.`statusConfirmed` AS `statusConfirmed`,`credential_type`.`statusInvalid` AS `statusInvalid`,`credential_type`.`statusActive` AS `statusActive`,`credential_type`.`submissionHref` AS `submissionHref`,`credential_type`.`defaultLabel` AS `defaultLabel`,`credential_type`.`viewPassesButtonText` AS `viewPassesButtonText`,`credential_type`.`managePassesButtonText` AS `managePassesButtonText`,`credential_type`.`newCredentialText` AS `newCredentialText`,`credential_type`.`hidePreviousPassesButtonText` AS `hidePreviousPassesButtonText`,`credential_type`.`viewPreviousPassesButtonText` AS `viewPreviousPassesButtonText`,_junction.`passId` FROM `pass_credential_type_cross_ref` AS _junction INNER JOIN `credential_type` ON (_junction.`credentialTypeId` = `credential_type`.`id`) WHERE _junction.`passId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // maybeCopy is true because this cursor is walked twice. The pass id key sits at fixed
    // position 25, after the 25 credential_type columns.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // _junction.passId;
      final int _itemKeyIndex = 25;
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedDtm = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDtm");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfLastUpdatedDtm = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDtm");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExtendedName = CursorUtil.getColumnIndexOrThrow(_cursor, "extendedName");
      final int _cursorIndexOfWebPageIssuance = CursorUtil.getColumnIndexOrThrow(_cursor, "webPageIssuance");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
      final int _cursorIndexOfProviderid = CursorUtil.getColumnIndexOrThrow(_cursor, "providerid");
      final int _cursorIndexOfProvidername = CursorUtil.getColumnIndexOrThrow(_cursor, "providername");
      final int _cursorIndexOfProviderdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "providerdescription");
      final int _cursorIndexOfNewButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "newButtonText");
      final int _cursorIndexOfStatusActionRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "statusActionRequired");
      final int _cursorIndexOfStatusConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "statusConfirmed");
      final int _cursorIndexOfStatusInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "statusInvalid");
      final int _cursorIndexOfStatusActive = CursorUtil.getColumnIndexOrThrow(_cursor, "statusActive");
      final int _cursorIndexOfSubmissionHref = CursorUtil.getColumnIndexOrThrow(_cursor, "submissionHref");
      final int _cursorIndexOfDefaultLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLabel");
      final int _cursorIndexOfViewPassesButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "viewPassesButtonText");
      final int _cursorIndexOfManagePassesButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "managePassesButtonText");
      final int _cursorIndexOfNewCredentialText = CursorUtil.getColumnIndexOrThrow(_cursor, "newCredentialText");
      final int _cursorIndexOfHidePreviousPassesButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "hidePreviousPassesButtonText");
      final int _cursorIndexOfViewPreviousPassesButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "viewPreviousPassesButtonText");
      // Maps credential type id to its credentials. It is filled by the nested fetch before any
      // type object is built.
      final androidx.collection.ArrayMap<String, ArrayList<CredentialEntity>> _collectionCredentials = new androidx.collection.ArrayMap<String, ArrayList<CredentialEntity>>();
      while (_cursor.moveToNext()) {
        // Uses credential_type.id as the key. A type linked to several passes gets one list,
        // created only once.
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<CredentialEntity> _tmpRelation = _collectionCredentials.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<CredentialEntity>();
          _collectionCredentials.put(_tmpKey, _tmpRelation);
        }
      }
      // Rewinds so the building loop starts again at the first row.
      _cursor.moveToPosition(-1);
      // Loads the credentials for all collected type ids in the same transaction as this query.
      __fetchRelationshipcredentialAscomDaonGlidePersonDataLocalDbEntityCredentialEntity(_collectionCredentials);
      while (_cursor.moveToNext()) {
        // The pass id is read by position 25 to find the list this type belongs to. Rows for pass
        // ids not in the map are skipped.
        final ArrayList<CredentialTypeWithCredentials> _tmpRelation_1 = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation_1 != null) {
          final CredentialsTypeEntity _tmpCredentialsTypeEntity;
          // The type entity is null only when all 25 credential_type columns are NULL.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedDtm) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfLastUpdatedDtm) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfExtendedName) && _cursor.isNull(_cursorIndexOfWebPageIssuance) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfHref) && _cursor.isNull(_cursorIndexOfProviderid) && _cursor.isNull(_cursorIndexOfProvidername) && _cursor.isNull(_cursorIndexOfProviderdescription) && _cursor.isNull(_cursorIndexOfNewButtonText) && _cursor.isNull(_cursorIndexOfStatusActionRequired) && _cursor.isNull(_cursorIndexOfStatusConfirmed) && _cursor.isNull(_cursorIndexOfStatusInvalid) && _cursor.isNull(_cursorIndexOfStatusActive) && _cursor.isNull(_cursorIndexOfSubmissionHref) && _cursor.isNull(_cursorIndexOfDefaultLabel) && _cursor.isNull(_cursorIndexOfViewPassesButtonText) && _cursor.isNull(_cursorIndexOfManagePassesButtonText) && _cursor.isNull(_cursorIndexOfNewCredentialText) && _cursor.isNull(_cursorIndexOfHidePreviousPassesButtonText) && _cursor.isNull(_cursorIndexOfViewPreviousPassesButtonText))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCreatedDtm;
            if (_cursor.isNull(_cursorIndexOfCreatedDtm)) {
              _tmpCreatedDtm = null;
            } else {
              _tmpCreatedDtm = _cursor.getString(_cursorIndexOfCreatedDtm);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpLastUpdatedDtm;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDtm)) {
              _tmpLastUpdatedDtm = null;
            } else {
              _tmpLastUpdatedDtm = _cursor.getString(_cursorIndexOfLastUpdatedDtm);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpExtendedName;
            if (_cursor.isNull(_cursorIndexOfExtendedName)) {
              _tmpExtendedName = null;
            } else {
              _tmpExtendedName = _cursor.getString(_cursorIndexOfExtendedName);
            }
            final WebPageIssuance _tmpWebPageIssuance;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWebPageIssuance)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWebPageIssuance);
            }
            // The webPageIssuance text is decoded by its converter, which also receives null for a
            // NULL column.
            _tmpWebPageIssuance = __webPageIssuanceConverter.toData(_tmp);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpHref;
            if (_cursor.isNull(_cursorIndexOfHref)) {
              _tmpHref = null;
            } else {
              _tmpHref = _cursor.getString(_cursorIndexOfHref);
            }
            final CredentialProviderEmbedded _tmpProviderEmbedded;
            // The embedded provider is built unless all three provider columns are NULL. One
            // non-null column is enough to create it.
            if (! (_cursor.isNull(_cursorIndexOfProviderid) && _cursor.isNull(_cursorIndexOfProvidername) && _cursor.isNull(_cursorIndexOfProviderdescription))) {
              final String _tmpProviderid;
              if (_cursor.isNull(_cursorIndexOfProviderid)) {
                _tmpProviderid = null;
              } else {
                _tmpProviderid = _cursor.getString(_cursorIndexOfProviderid);
              }
              final String _tmpProvidername;
              if (_cursor.isNull(_cursorIndexOfProvidername)) {
                _tmpProvidername = null;
              } else {
                _tmpProvidername = _cursor.getString(_cursorIndexOfProvidername);
              }
              final String _tmpProviderdescription;
              if (_cursor.isNull(_cursorIndexOfProviderdescription)) {
                _tmpProviderdescription = null;
              } else {
                _tmpProviderdescription = _cursor.getString(_cursorIndexOfProviderdescription);
              }
              _tmpProviderEmbedded = new CredentialProviderEmbedded(_tmpProviderid,_tmpProvidername,_tmpProviderdescription);
            } else  {
              _tmpProviderEmbedded = null;
            }
            final OptionalInfoEntity _tmpOptionalInfoEntity;
            // The optional-info part is null only when all 12 of its text columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfNewButtonText) && _cursor.isNull(_cursorIndexOfStatusActionRequired) && _cursor.isNull(_cursorIndexOfStatusConfirmed) && _cursor.isNull(_cursorIndexOfStatusInvalid) && _cursor.isNull(_cursorIndexOfStatusActive) && _cursor.isNull(_cursorIndexOfSubmissionHref) && _cursor.isNull(_cursorIndexOfDefaultLabel) && _cursor.isNull(_cursorIndexOfViewPassesButtonText) && _cursor.isNull(_cursorIndexOfManagePassesButtonText) && _cursor.isNull(_cursorIndexOfNewCredentialText) && _cursor.isNull(_cursorIndexOfHidePreviousPassesButtonText) && _cursor.isNull(_cursorIndexOfViewPreviousPassesButtonText))) {
              final String _tmpNewButtonText;
              if (_cursor.isNull(_cursorIndexOfNewButtonText)) {
                _tmpNewButtonText = null;
              } else {
                _tmpNewButtonText = _cursor.getString(_cursorIndexOfNewButtonText);
              }
              final String _tmpStatusActionRequired;
              if (_cursor.isNull(_cursorIndexOfStatusActionRequired)) {
                _tmpStatusActionRequired = null;
              } else {
                _tmpStatusActionRequired = _cursor.getString(_cursorIndexOfStatusActionRequired);
              }
              final String _tmpStatusConfirmed;
              if (_cursor.isNull(_cursorIndexOfStatusConfirmed)) {
                _tmpStatusConfirmed = null;
              } else {
                _tmpStatusConfirmed = _cursor.getString(_cursorIndexOfStatusConfirmed);
              }
              final String _tmpStatusInvalid;
              if (_cursor.isNull(_cursorIndexOfStatusInvalid)) {
                _tmpStatusInvalid = null;
              } else {
                _tmpStatusInvalid = _cursor.getString(_cursorIndexOfStatusInvalid);
              }
              final String _tmpStatusActive;
              if (_cursor.isNull(_cursorIndexOfStatusActive)) {
                _tmpStatusActive = null;
              } else {
                _tmpStatusActive = _cursor.getString(_cursorIndexOfStatusActive);
              }
              final String _tmpSubmissionHref;
              if (_cursor.isNull(_cursorIndexOfSubmissionHref)) {
                _tmpSubmissionHref = null;
              } else {
                _tmpSubmissionHref = _cursor.getString(_cursorIndexOfSubmissionHref);
              }
              final String _tmpDefaultLabel;
              if (_cursor.isNull(_cursorIndexOfDefaultLabel)) {
                _tmpDefaultLabel = null;
              } else {
                _tmpDefaultLabel = _cursor.getString(_cursorIndexOfDefaultLabel);
              }
              final String _tmpViewPassesButtonText;
              if (_cursor.isNull(_cursorIndexOfViewPassesButtonText)) {
                _tmpViewPassesButtonText = null;
              } else {
                _tmpViewPassesButtonText = _cursor.getString(_cursorIndexOfViewPassesButtonText);
              }
              final String _tmpManagePassesButtonText;
              if (_cursor.isNull(_cursorIndexOfManagePassesButtonText)) {
                _tmpManagePassesButtonText = null;
              } else {
                _tmpManagePassesButtonText = _cursor.getString(_cursorIndexOfManagePassesButtonText);
              }
              final String _tmpNewCredentialText;
              if (_cursor.isNull(_cursorIndexOfNewCredentialText)) {
                _tmpNewCredentialText = null;
              } else {
                _tmpNewCredentialText = _cursor.getString(_cursorIndexOfNewCredentialText);
              }
              final String _tmpHidePreviousPassesButtonText;
              if (_cursor.isNull(_cursorIndexOfHidePreviousPassesButtonText)) {
                _tmpHidePreviousPassesButtonText = null;
              } else {
                _tmpHidePreviousPassesButtonText = _cursor.getString(_cursorIndexOfHidePreviousPassesButtonText);
              }
              final String _tmpViewPreviousPassesButtonText;
              if (_cursor.isNull(_cursorIndexOfViewPreviousPassesButtonText)) {
                _tmpViewPreviousPassesButtonText = null;
              } else {
                _tmpViewPreviousPassesButtonText = _cursor.getString(_cursorIndexOfViewPreviousPassesButtonText);
              }
              _tmpOptionalInfoEntity = new OptionalInfoEntity(_tmpNewButtonText,_tmpStatusActionRequired,_tmpStatusConfirmed,_tmpStatusInvalid,_tmpStatusActive,_tmpSubmissionHref,_tmpDefaultLabel,_tmpViewPassesButtonText,_tmpManagePassesButtonText,_tmpNewCredentialText,_tmpHidePreviousPassesButtonText,_tmpViewPreviousPassesButtonText);
            } else  {
              _tmpOptionalInfoEntity = null;
            }
            // The constructor places the embedded provider before webPageIssuance, which differs
            // from the column order in the SELECT.
            _tmpCredentialsTypeEntity = new CredentialsTypeEntity(_tmpId,_tmpCreatedDtm,_tmpDescription,_tmpIcon,_tmpLastUpdatedDtm,_tmpName,_tmpExtendedName,_tmpProviderEmbedded,_tmpWebPageIssuance,_tmpStatus,_tmpHref,_tmpOptionalInfoEntity);
          } else  {
            _tmpCredentialsTypeEntity = null;
          }
          // The credentials list is shared: if two passes link the same type, both
          // CredentialTypeWithCredentials objects hold the same list instance. A type with no
          // credentials gets a new empty list.
          ArrayList<CredentialEntity> _tmpCredentialsCollection = _collectionCredentials.get(_cursor.getString(_cursorIndexOfId));
          if (_tmpCredentialsCollection == null) {
            _tmpCredentialsCollection = new ArrayList<CredentialEntity>();
          }
          final CredentialTypeWithCredentials _item_1 = new CredentialTypeWithCredentials(_tmpCredentialsTypeEntity,_tmpCredentialsCollection);
          // Appends the type to the list owned by the pass's entry in the caller's map.
          _tmpRelation_1.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed in finally, even if building an entity throws.
      _cursor.close();
    }
  }
}
