/*
 * Maps rows of the SQLite table credential, and its link table
 * credential_type_credential_cross_ref, to and from CredentialEntity objects for the abstract
 * CredentialDao, using the RoomDatabase passed to the constructor. The constructor prepares four
 * entity adapters (two inserts with different conflict rules, a delete and an update) and five
 * reusable delete statements. Every write opens a transaction on that database and marks it
 * successful only after its statement has run, so a thrown error rolls the write back. Reads bind
 * their arguments into a RoomSQLiteQuery and hand a cursor-mapping callable to RxJava Single,
 * Observable or Completable, to a Kotlin Flow or to a coroutine helper, which run it when
 * subscribed or collected. Rows point at each other in two ways, correlationId holding another
 * row's extId and cid holding another row's eid, and several queries follow those links one or
 * more levels deep.
 */
package com.qualevik.glide.person.data.local.db.dao;

import android.database.Cursor;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualevik.glide.person.data.local.db.entity.CredentialEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Concrete implementation of the abstract CredentialDao. upsert hands the work back to the
 * superclass inside a transaction; every other method works on SQLite directly through the
 * adapters and shared statements held in the fields below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CredentialDao_Impl extends CredentialDao {
  // The one database that owns every adapter, statement, transaction and invalidation registration
  // in this class; the adapters are built against it in the constructor, so they cannot be pointed
  // at another database later.
  private final RoomDatabase __db;

  // INSERT OR IGNORE adapter, used only by the single-entity insert, so a row whose key already
  // exists is skipped instead of raising an error.
  private final EntityInsertionAdapter<CredentialEntity> __insertionAdapterOfCredentialEntity;

  // INSERT OR ABORT adapter, used only by the varargs insert; a key conflict throws, which ends
  // the surrounding transaction without it being marked successful.
  private final EntityInsertionAdapter<CredentialEntity> __insertionAdapterOfCredentialEntity_1;

  // Deletes by primary key: its bind step reads only getId(), so the other fields of the entity
  // passed in play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<CredentialEntity> __deletionAdapterOfCredentialEntity;

  // Rewrites all eighteen columns of the row matched by the entity's id, binding the id both as a
  // new value and as the WHERE key.
  private final EntityDeletionOrUpdateAdapter<CredentialEntity> __updateAdapterOfCredentialEntity;

  // Compiled on first use and then reused by remove(jwt); the acquire and release calls around
  // each use keep two callers from binding the same statement object at the same time.
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  // Reused by removeById(id) with the same acquire and release discipline as the jwt-keyed
  // statement above.
  private final SharedSQLiteStatement __preparedStmtOfRemoveById;

  // Reused by deleteCacadeByExtId(extId); holds the recursive statement that removes a whole chain
  // of linked credentials in one execution.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCacadeByExtId;

  // Reused by deleteCredentialByCredentialType(credentialTypeId); the statement reaches credential
  // through the cross-reference table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCredentialByCredentialType;

  // Shared by two methods, the Completable delete(id) and the suspending deleteCredential(id),
  // which run the same single-row delete by primary key.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Builds every adapter and shared statement against the given database. Each one only supplies
  // its SQL through createQuery; the text is compiled when a statement is acquired, so a malformed
  // query shows up on the first call that uses it, not here.
  public CredentialDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Used by insert(CredentialEntity): OR IGNORE lets a caller try to add a row that may already
    // be stored and tell from the returned row id whether it was actually added.
    this.__insertionAdapterOfCredentialEntity = new EntityInsertionAdapter<CredentialEntity>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes the placeholder numbers used in bind below: position
        // 1 is id, 8 jwt, 9 statusCheckCount, 11 reservationIndex, 12 longLivedCredential and 18
        // lastUpdateDate. Adding or moving a column means changing the list and the bind positions
        // together.
        return "INSERT OR IGNORE INTO `credential` (`id`,`correlationId`,`credentialProviderId`,`credentialProviderName`,`credentialTypeId`,`credentialTypeName`,`href`,`jwt`,`statusCheckCount`,`extId`,`reservationIndex`,`longLivedCredential`,`cid`,`eid`,`cat`,`subCat`,`dateAdded`,`lastUpdateDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CredentialEntity value) {
        // Each nullable String column binds SQL NULL when its getter returns null, because
        // bindString does not accept a null value; a non-null value, even an empty string, is
        // stored as given.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCorrelationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCorrelationId());
        }
        if (value.getCredentialProviderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCredentialProviderId());
        }
        if (value.getCredentialProviderName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCredentialProviderName());
        }
        if (value.getCredentialTypeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCredentialTypeId());
        }
        if (value.getCredentialTypeName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCredentialTypeName());
        }
        if (value.getHref() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHref());
        }
        // The jwt goes into column 8 as text. remove, getAllJwts, getJwtById and
        // getAssociateCredentials later match or return it by exact string equality, so any change
        // in how it is stored here changes what those lookups find.
        if (value.getJwt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getJwt());
        }
        // statusCheckCount is a primitive int, so it has no null branch and is bound with
        // bindLong; a count of 3 is stored as the integer 3.
        stmt.bindLong(9, value.getStatusCheckCount());
        if (value.getExtId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExtId());
        }
        // reservationIndex is a nullable Integer. A missing index is stored as NULL rather than 0,
        // which keeps it out of the MAX() in getMaxReservationIndexByCredentialType, because SQL
        // aggregates skip NULL values.
        if (value.getReservationIndex() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getReservationIndex());
        }
        // SQLite has no boolean type, so longLivedCredential is stored as 1 for true and 0 for
        // false; the read paths turn any non-zero value back into true, and the long-lived filters
        // compare the column with 1.
        final int _tmp;
        _tmp = value.getLongLivedCredential() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getCid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCid());
        }
        if (value.getEid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEid());
        }
        if (value.getCat() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCat());
        }
        if (value.getSubCat() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSubCat());
        }
        // dateAdded and lastUpdateDate are Strings stored exactly as received; nothing here parses
        // them as dates, so the dateAdded ordering in getDocumentOnlyCredentialsFlow follows the
        // text of whatever format callers use.
        if (value.getDateAdded() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDateAdded());
        }
        if (value.getLastUpdateDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLastUpdateDate());
        }
      }
    };
    // Same column list and binding as the adapter above; only the conflict clause differs. ABORT
    // makes a duplicate key throw instead of being skipped, which the varargs insert relies on to
    // roll back the whole batch.
    this.__insertionAdapterOfCredentialEntity_1 = new EntityInsertionAdapter<CredentialEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `credential` (`id`,`correlationId`,`credentialProviderId`,`credentialProviderName`,`credentialTypeId`,`credentialTypeName`,`href`,`jwt`,`statusCheckCount`,`extId`,`reservationIndex`,`longLivedCredential`,`cid`,`eid`,`cat`,`subCat`,`dateAdded`,`lastUpdateDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The binding must stay position-for-position identical to the first adapter so the two
      // insert paths store the same row for the same entity; only the SQL text of the two adapters
      // differs.
      @Override
      public void bind(SupportSQLiteStatement stmt, CredentialEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCorrelationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCorrelationId());
        }
        if (value.getCredentialProviderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCredentialProviderId());
        }
        if (value.getCredentialProviderName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCredentialProviderName());
        }
        if (value.getCredentialTypeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCredentialTypeId());
        }
        if (value.getCredentialTypeName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCredentialTypeName());
        }
        if (value.getHref() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHref());
        }
        if (value.getJwt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getJwt());
        }
        // As in the IGNORE adapter, the primitive statusCheckCount is always bound as a number and
        // never as NULL, so a freshly created entity with a zero count is stored as 0.
        stmt.bindLong(9, value.getStatusCheckCount());
        if (value.getExtId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExtId());
        }
        if (value.getReservationIndex() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getReservationIndex());
        }
        // The flag is converted the same way as in the IGNORE adapter, true to 1 and false to 0,
        // so a row written by either insert path satisfies the longLivedCredential = 1 filters in
        // the same way.
        final int _tmp;
        _tmp = value.getLongLivedCredential() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getCid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCid());
        }
        if (value.getEid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEid());
        }
        if (value.getCat() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCat());
        }
        if (value.getSubCat() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSubCat());
        }
        if (value.getDateAdded() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDateAdded());
        }
        if (value.getLastUpdateDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLastUpdateDate());
        }
      }
    };
    // Used by delete(CredentialEntity). Its handle method binds one entity and executes the DELETE
    // once per call.
    this.__deletionAdapterOfCredentialEntity = new EntityDeletionOrUpdateAdapter<CredentialEntity>(__db) {
      @Override
      public String createQuery() {
        // Matching on id alone means the delete behaves the same whatever the entity's other
        // fields contain. An entity with a null id binds NULL, and `id` = NULL is never true in
        // SQL, so such a delete removes nothing.
        return "DELETE FROM `credential` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CredentialEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Used by update(CredentialEntity); handle binds the entity, runs this UPDATE once, and
    // reports how many rows it changed, a count that the update method does not pass on.
    this.__updateAdapterOfCredentialEntity = new EntityDeletionOrUpdateAdapter<CredentialEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list writes every column, including id itself. The trailing WHERE `id` = ? takes
        // placeholder 19, which bind fills with the same id, so the key is written back unchanged
        // and only the other columns can differ.
        return "UPDATE OR ABORT `credential` SET `id` = ?,`correlationId` = ?,`credentialProviderId` = ?,`credentialProviderName` = ?,`credentialTypeId` = ?,`credentialTypeName` = ?,`href` = ?,`jwt` = ?,`statusCheckCount` = ?,`extId` = ?,`reservationIndex` = ?,`longLivedCredential` = ?,`cid` = ?,`eid` = ?,`cat` = ?,`subCat` = ?,`dateAdded` = ?,`lastUpdateDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CredentialEntity value) {
        // Placeholders 1 to 18 carry the new column values in the same order as the insert
        // adapters, so the three bind methods must be changed together when a column is added.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCorrelationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCorrelationId());
        }
        if (value.getCredentialProviderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCredentialProviderId());
        }
        if (value.getCredentialProviderName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCredentialProviderName());
        }
        if (value.getCredentialTypeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCredentialTypeId());
        }
        if (value.getCredentialTypeName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCredentialTypeName());
        }
        if (value.getHref() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHref());
        }
        if (value.getJwt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getJwt());
        }
        stmt.bindLong(9, value.getStatusCheckCount());
        if (value.getExtId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExtId());
        }
        if (value.getReservationIndex() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getReservationIndex());
        }
        final int _tmp;
        _tmp = value.getLongLivedCredential() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getCid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCid());
        }
        if (value.getEid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEid());
        }
        if (value.getCat() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCat());
        }
        if (value.getSubCat() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSubCat());
        }
        if (value.getDateAdded() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDateAdded());
        }
        if (value.getLastUpdateDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLastUpdateDate());
        }
        // Placeholder 19 is the WHERE key and receives the entity's current id again. An entity
        // whose id matches no stored row updates nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
      }
    };
    // Each SharedSQLiteStatement from here on carries raw SQL with positional placeholders and no
    // binding logic; the method that acquires it binds its own arguments before executing.
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the credential holding the given jwt together with every row whose correlationId
        // equals that credential's extId. With row A (jwt "j1", extId "E1") and row B
        // (correlationId "E1"), remove("j1") deletes A and B; a row whose correlationId is B's
        // extId is kept, because only one level is followed.
        final String _query = "DELETE  FROM credential  \n\t\t\t\t WHERE  \n\t\t\t\t\tcorrelationId = (SELECT c.extId FROM credential c WHERE c.jwt=?)\n\t\t\t\t\tOR \tjwt=? ";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same one-level delete keyed on id: the row with that id goes, plus the rows whose
        // correlationId equals its extId. An id that matches nothing makes the subquery NULL and
        // the id test false, so nothing is deleted.
        final String _query = "DELETE  FROM credential  \n\t\t\t\t WHERE  \n\t\t\t\t\tcorrelationId = (SELECT c.extId FROM credential c WHERE c.id=?)\n\t\t\t\t\tOR \tid=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCacadeByExtId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Recursive common table expression. It seeds cred with the rows whose extId equals the
        // argument, then keeps adding rows whose correlationId equals the extId of a row already
        // collected, skipping rows whose own extId is the argument so the seed is not collected
        // again. With root R (extId "E1"), child C (correlationId "E1", extId "E2") and grandchild
        // G (correlationId "E2"), all three ids land in cred and one DELETE removes them.
        final String _query = "WITH cred AS (  SELECT c.* FROM credential c \n\t\t\t\t\t\t\t\t\tWHERE c.extId=?\n\t\t\t\t\t\t\t\t\tUNION ALL\n\t\t\t\t\t\t\t\t\tSELECT  c.*\n\t\t\t\t\t\t\t\t\tFROM credential c\n\t\t\t\t\t\t\t\t\tJOIN cred cre  ON  c.correlationId=cre.extId AND c.extId!=?)\n\t\t\t\t\t\t\t\t    DELETE FROM credential WHERE id in (SELECT id FROM cred)\n\t\t\t\t\t\t\t\t\t";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCredentialByCredentialType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the credential row whose id equals the credentialId that the cross-reference
        // lookup returns for the given credentialTypeId; the cross-reference rows themselves are
        // not touched by this statement.
        final String _query = "\n\t\tDELETE \n\t\tFROM credential\n\t\tWHERE id = (\n\t\t\tSELECT credentialId FROM credential_type_credential_cross_ref\n\t\t\tWHERE credentialTypeId =?)\n\t";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Single-row delete by primary key, with no link following; dependents of the deleted row
        // keep their correlationId and stay in the table.
        final String _query = "Delete  FROM credential  WHERE id=?";
        return _query;
      }
    };
  }

  // Inserts one entity with OR IGNORE and returns its new row id; when the row is skipped because
  // of a key conflict the returned id is -1. The assertion rejects calls made from inside a
  // coroutine-based transaction, where this blocking call must not run.
  @Override
  public long insert(final CredentialEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCredentialEntity.insertAndReturnId(obj);
      // setTransactionSuccessful must follow the insert: if the insert throws, this line is
      // skipped and endTransaction in the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all given entities in one transaction with OR ABORT. If any entity conflicts, the
  // exception skips setTransactionSuccessful, so endTransaction also rolls back the entities this
  // call had already inserted. An empty array opens and commits a transaction that writes nothing.
  @Override
  public void insert(final CredentialEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the array with one compiled statement, rebinding it for each entity
      // in turn, so the entities are inserted in array order.
      __insertionAdapterOfCredentialEntity_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the stored row whose id equals obj's id; deleting an entity that is not stored affects
  // zero rows and raises no error.
  @Override
  public void delete(final CredentialEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds obj's id into the DELETE and executes it once; it runs inside the transaction
      // so a failure leaves the table untouched.
      __deletionAdapterOfCredentialEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every field of obj over the stored row with the same id; if no such row exists nothing
  // changes. OR ABORT makes a constraint violation throw, which skips setTransactionSuccessful and
  // rolls the update back.
  @Override
  public void update(final CredentialEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCredentialEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass upsert inside one transaction so that the reads and writes it makes on
  // this thread commit or roll back together. Unlike the other writes it has no check against
  // coroutine-based transactions, and its long result is returned unchanged.
  @Override
  public long upsert(final CredentialEntity entity) {
    __db.beginTransaction();
    try {
      // If super.upsert throws, control jumps to finally without marking success, so
      // endTransaction discards everything it wrote.
      long _result = super.upsert(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a Completable whose callable runs the delete only when subscribed; each subscription
  // repeats the binding and the delete, and nothing is deleted if it is never subscribed. The work
  // runs on the subscribing thread unless the caller adds a scheduler.
  @Override
  public Completable remove(final String jwt) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire hands out the shared compiled statement, or a new one if another caller holds
        // it; the release in finally returns it even when the delete throws, so later calls can
        // reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        int _argIndex = 1;
        // The jwt is bound to both placeholders: the first feeds the subquery that finds the
        // parent's extId, the second matches the parent row itself. A null jwt binds NULL twice
        // and, since comparisons with NULL are never true in SQL, deletes nothing.
        if (jwt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, jwt);
        }
        _argIndex = 2;
        if (jwt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, jwt);
        }
        // The transaction begins after binding and before executing; in finally, endTransaction
        // runs before release, so the statement goes back to the pool only once the transaction is
        // closed.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, but the callable discards it;
          // the Completable completes the same way whether zero or ten rows were deleted.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // A Callable<Void> has to return null; Completable.fromCallable ignores the value and
          // only signals completion or the thrown error.
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemove.release(_stmt);
        }
      }
    });
  }

  // Completable form of the one-level delete keyed on credential id; like remove, the delete runs
  // anew on each subscription and in its own transaction.
  @Override
  public Completable removeById(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveById.acquire();
        // Both placeholders receive the same id: one goes into the subquery that reads the row's
        // extId, the other into the id=? test that matches the row itself.
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // The parent and its direct dependents are removed by this single statement, so either
          // all of them are deleted or, on error, none are.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveById.release(_stmt);
        }
      }
    });
  }

  // Deletes a whole chain of linked credentials starting at the row with the given extId. The
  // recursive statement collects the ids first and then removes them with one DELETE, inside a
  // transaction opened for each subscription.
  @Override
  public Completable deleteCacadeByExtId(final String extId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCacadeByExtId.acquire();
        // Placeholder 1 seeds the recursion with the root row; placeholder 2 takes the same extId
        // for the c.extId != ? test that keeps the root from being collected again by the
        // recursive step.
        int _argIndex = 1;
        if (extId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, extId);
        }
        _argIndex = 2;
        if (extId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, extId);
        }
        __db.beginTransaction();
        try {
          // The whole chain is removed by this one statement, so a failure part way leaves every
          // row of the chain in place after the rollback.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCacadeByExtId.release(_stmt);
        }
      }
    });
  }

  // Completable wrapper for the delete that goes through the credential-type cross-reference. A
  // credentialTypeId with no cross-reference row makes the subquery NULL, the statement affects
  // zero rows and the Completable still completes.
  @Override
  public Completable deleteCredentialByCredentialType(final String credentialTypeId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCredentialByCredentialType.acquire();
        // Only one placeholder is used, for the credentialTypeId inside the subquery; the outer id
        // test compares with whatever that subquery yields.
        int _argIndex = 1;
        if (credentialTypeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, credentialTypeId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCredentialByCredentialType.release(_stmt);
        }
      }
    });
  }

  // Deletes the row with the given primary key through the statement shared with deleteCredential.
  // Each use acquires before binding, and the pool gives a second caller its own statement while
  // the shared one is in use, so the two methods do not overwrite each other's binding.
  @Override
  public Completable delete(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // The transaction is opened per subscription, so two subscriptions to the same Completable
        // run two separate deletes, the second affecting zero rows.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  // Suspending form of delete(id). CoroutinesRoom.execute with true runs the callable on the
  // dispatcher Room keeps for transactions and resumes the continuation with its result; from Java
  // the method returns Object because a suspend call may either finish at once or signal that it
  // suspended.
  @Override
  public Object deleteCredential(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquires the same shared delete statement as delete(id); the release in finally makes it
        // available again to either method, even after an exception.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the coroutine's result, so a Kotlin caller sees a suspend function
          // that returns Unit once the row is gone.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  // Emits once with the jwt of every stored credential, in whatever order SQLite returns the rows
  // since there is no ORDER BY. A row with a NULL jwt contributes a null element instead of being
  // skipped.
  @Override
  public Single<List<String>> getAllJwts() {
    final String _sql = "SELECT c.jwt FROM credential c ";
    // The query has no placeholders, so acquire is given 0 arguments. The RoomSQLiteQuery is held
    // by the callable and handed back to Room's pool only in finalize, once the callable is no
    // longer reachable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // false means the cursor is used directly rather than copied, and null means the query
        // cannot be cancelled; the cursor is closed in finally whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Pre-sizing to getCount avoids growing the list while reading; column index 0 is used
          // directly because the query selects a single column.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // isNull is checked before getString so a stored NULL becomes a null element instead
            // of relying on how the cursor converts NULL to a String.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing in finalize instead of at the end of call lets the same Single be subscribed
      // more than once with the same query; release returns the query object to Room's shared
      // pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits once with every credential row mapped to a CredentialEntity; an empty table gives an
  // empty list, not an error.
  @Override
  public Single<List<CredentialEntity>> getAllCredentials() {
    final String _sql = "SELECT * FROM credential c ";
    // With no arguments, the query object is acquired once per call of this method and reused by
    // every subscription to the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CredentialEntity>>() {
      @Override
      public List<CredentialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop.
          // getColumnIndexOrThrow makes the Single fail with an exception if a column is missing,
          // for example after a column rename that this mapping does not follow.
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
          final List<CredentialEntity> _result = new ArrayList<CredentialEntity>(_cursor.getCount());
          // Each iteration reads the eighteen columns into temporaries and passes them to the
          // CredentialEntity constructor in the same order as the insert column list.
          while (_cursor.moveToNext()) {
            final CredentialEntity _item;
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
            // statusCheckCount is read with getInt and no null check, matching the way the insert
            // adapters always bind it as a number.
            _tmpStatusCheckCount = _cursor.getInt(_cursorIndexOfStatusCheckCount);
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            // reservationIndex keeps NULL as null rather than turning it into 0, so callers can
            // tell a credential with no index from one with index 0.
            final Integer _tmpReservationIndex;
            if (_cursor.isNull(_cursorIndexOfReservationIndex)) {
              _tmpReservationIndex = null;
            } else {
              _tmpReservationIndex = _cursor.getInt(_cursorIndexOfReservationIndex);
            }
            final boolean _tmpLongLivedCredential;
            final int _tmp;
            // Any non-zero stored value reads as true: 1 gives true, 0 gives false, and a stored 2
            // would also read as true.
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
            // The constructor arguments must follow the entity's parameter order; swapping two
            // adjacent String arguments here would still compile but put values into the wrong
            // fields.
            _item = new CredentialEntity(_tmpId,_tmpCorrelationId,_tmpCredentialProviderId,_tmpCredentialProviderName,_tmpCredentialTypeId,_tmpCredentialTypeName,_tmpHref,_tmpJwt,_tmpStatusCheckCount,_tmpExtId,_tmpReservationIndex,_tmpLongLivedCredential,_tmpCid,_tmpEid,_tmpCat,_tmpSubCat,_tmpDateAdded,_tmpLastUpdateDate);
            _result.add(_item);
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

  // Flow version of getAllCredentials. Listing the credential table makes Room re-run the query
  // and emit a new list after every write to that table, for as long as the flow is collected.
  @Override
  public Flow<List<CredentialEntity>> getAllCredentialsFlow() {
    final String _sql = "SELECT * FROM credential c ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction; the table array tells the
    // invalidation tracker what to watch, so writes to tables not listed here do not re-run it.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"credential"}, new Callable<List<CredentialEntity>>() {
      @Override
      public List<CredentialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // The list is rebuilt from scratch on every re-run, so each emission is a new list that
          // reflects the table at that moment.
          final List<CredentialEntity> _result = new ArrayList<CredentialEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CredentialEntity _item;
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
            _tmpStatusCheckCount = _cursor.getInt(_cursorIndexOfStatusCheckCount);
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final Integer _tmpReservationIndex;
            if (_cursor.isNull(_cursorIndexOfReservationIndex)) {
              _tmpReservationIndex = null;
            } else {
              _tmpReservationIndex = _cursor.getInt(_cursorIndexOfReservationIndex);
            }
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
            _item = new CredentialEntity(_tmpId,_tmpCorrelationId,_tmpCredentialProviderId,_tmpCredentialProviderName,_tmpCredentialTypeId,_tmpCredentialTypeName,_tmpHref,_tmpJwt,_tmpStatusCheckCount,_tmpExtId,_tmpReservationIndex,_tmpLongLivedCredential,_tmpCid,_tmpEid,_tmpCat,_tmpSubCat,_tmpDateAdded,_tmpLastUpdateDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same query object is reused on every re-run of the flow, which is why it is released
      // only when the callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits once with the jwts of credentials linked to the given type through
  // credential_type_credential_cross_ref; a credential linked to the type by two cross-reference
  // rows appears twice.
  @Override
  public Single<List<String>> getJwtByCredentialTypeSingle(final String credentialTypeId) {
    // Although written as a LEFT JOIN, the WHERE test on cr.credentialTypeId drops credentials
    // that have no cross-reference row, because their cr columns are NULL; == is SQLite's synonym
    // for =.
    final String _sql = "SELECT  c.jwt FROM credential c \n\t\t         \tLEFT JOIN credential_type_credential_cross_ref cr ON c.id=cr.credentialId\n\t\t\t\t\tWHERE cr.credentialTypeId==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens when this method is called, not when the Single is subscribed, so every
    // later subscription reuses the credentialTypeId given here. A null type binds NULL and
    // matches no row.
    if (credentialTypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, credentialTypeId);
    }
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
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

  // Observable form of the jwt-by-type query; it emits a list at subscription and again after
  // every write to either watched table, so linking or unlinking a credential shows up as a new
  // list.
  @Override
  public Observable<List<String>> getJwtByCredentialType(final String credentialTypeId) {
    final String _sql = "SELECT  c.jwt FROM credential c \n\t\t         \tLEFT JOIN credential_type_credential_cross_ref cr ON c.id=cr.credentialId\n\t\t\t\t\tWHERE cr.credentialTypeId==?";
    // One placeholder for the type id; the bound value stays fixed for the life of the Observable
    // even though the query runs again on each change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (credentialTypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, credentialTypeId);
    }
    // Both tables are listed because the result depends on the join; watching only credential
    // would miss changes made only to cross-reference rows.
    return RxRoom.createObservable(__db, false, new String[]{"credential","credential_type_credential_cross_ref"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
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

  // Emits the credentials linked to a type, re-emitting whenever either table changes. SELECT *
  // over the join returns the columns of both tables, and only the credential columns are read
  // into each entity.
  @Override
  public Observable<List<CredentialEntity>> getCredentilasByCredentialType(final String credentialTypeId) {
    final String _sql = "SELECT  * FROM credential c \n\t\t         \tLEFT JOIN credential_type_credential_cross_ref cr ON c.id=cr.credentialId\n\t\t\t\t\tWHERE cr.credentialTypeId==?";
    // The same join and filter as the jwt queries above, so credentials without a cross-reference
    // row for this type never appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (credentialTypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, credentialTypeId);
    }
    return RxRoom.createObservable(__db, false, new String[]{"credential","credential_type_credential_cross_ref"}, new Callable<List<CredentialEntity>>() {
      @Override
      public List<CredentialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // Each row becomes one entity; a credential linked to the type by two cross-reference
          // rows yields two equal entities in the list.
          final List<CredentialEntity> _result = new ArrayList<CredentialEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CredentialEntity _item;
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
            _tmpStatusCheckCount = _cursor.getInt(_cursorIndexOfStatusCheckCount);
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final Integer _tmpReservationIndex;
            if (_cursor.isNull(_cursorIndexOfReservationIndex)) {
              _tmpReservationIndex = null;
            } else {
              _tmpReservationIndex = _cursor.getInt(_cursorIndexOfReservationIndex);
            }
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
            // The entity is built from the credential table's columns only; nothing from the
            // cross-reference row is stored on it.
            _item = new CredentialEntity(_tmpId,_tmpCorrelationId,_tmpCredentialProviderId,_tmpCredentialProviderName,_tmpCredentialTypeId,_tmpCredentialTypeName,_tmpHref,_tmpJwt,_tmpStatusCheckCount,_tmpExtId,_tmpReservationIndex,_tmpLongLivedCredential,_tmpCid,_tmpEid,_tmpCat,_tmpSubCat,_tmpDateAdded,_tmpLastUpdateDate);
            _result.add(_item);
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

  // Emits once with the credentials that hang off the credential holding jwt: rows whose
  // correlationId is among the extIds of rows carrying that jwt, minus any row whose jwt is the
  // given jwt. With parent P (jwt "j1", extId "E1") and children C1 and C2 (correlationId "E1"),
  // the result is C1 and C2.
  @Override
  public Single<List<CredentialEntity>> getAssociateCredentials(final String jwt) {
    final String _sql = "SELECT * FROM credential ca\n\t\t\t\t WHERE correlationId IN (SELECT c.extId FROM credential c WHERE c.jwt=?) and ca.jwt !=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The jwt fills both placeholders, once in the IN subquery and once in the ca.jwt != ?
    // exclusion. A null jwt leaves both tests unknown, so the list is empty; a child whose own jwt
    // is NULL is left out as well, since NULL != 'j1' is not true.
    int _argIndex = 1;
    if (jwt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jwt);
    }
    _argIndex = 2;
    if (jwt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jwt);
    }
    // The Single runs the mapping once per subscription and emits the finished list; unlike the
    // Observable queries it does not watch any table.
    return RxRoom.createSingle(new Callable<List<CredentialEntity>>() {
      @Override
      public List<CredentialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // Pre-sized to the row count of this one run, which is usually the number of direct
          // dependents of the matched parent.
          final List<CredentialEntity> _result = new ArrayList<CredentialEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CredentialEntity _item;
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
            _tmpStatusCheckCount = _cursor.getInt(_cursorIndexOfStatusCheckCount);
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final Integer _tmpReservationIndex;
            if (_cursor.isNull(_cursorIndexOfReservationIndex)) {
              _tmpReservationIndex = null;
            } else {
              _tmpReservationIndex = _cursor.getInt(_cursorIndexOfReservationIndex);
            }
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
            _item = new CredentialEntity(_tmpId,_tmpCorrelationId,_tmpCredentialProviderId,_tmpCredentialProviderName,_tmpCredentialTypeId,_tmpCredentialTypeName,_tmpHref,_tmpJwt,_tmpStatusCheckCount,_tmpExtId,_tmpReservationIndex,_tmpLongLivedCredential,_tmpCid,_tmpEid,_tmpCat,_tmpSubCat,_tmpDateAdded,_tmpLastUpdateDate);
            _result.add(_item);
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

  // Emits the first row whose extId matches, or fails with EmptyResultSetException when none does.
  // If several rows share the extId, only the first one the cursor returns is used.
  @Override
  public Single<CredentialEntity> getCredentilByExtId(final String extId) {
    final String _sql = "SELECT * FROM credential c WHERE c.extId=? ";
    // One placeholder for extId; a null extId binds NULL, which never matches, so the Single fails
    // with the empty-result exception.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (extId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extId);
    }
    // The exception thrown inside call reaches subscribers as the Single's error signal, not as a
    // crash on the calling thread.
    return RxRoom.createSingle(new Callable<CredentialEntity>() {
      @Override
      public CredentialEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final CredentialEntity _result;
          // moveToFirst returns false on an empty result, which leaves _result null and leads to
          // the exception below instead of an emission of null, which a Single cannot carry.
          if (_cursor.moveToFirst()) {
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
            _tmpStatusCheckCount = _cursor.getInt(_cursorIndexOfStatusCheckCount);
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final Integer _tmpReservationIndex;
            if (_cursor.isNull(_cursorIndexOfReservationIndex)) {
              _tmpReservationIndex = null;
            } else {
              _tmpReservationIndex = _cursor.getInt(_cursorIndexOfReservationIndex);
            }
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
            _result = new CredentialEntity(_tmpId,_tmpCorrelationId,_tmpCredentialProviderId,_tmpCredentialProviderName,_tmpCredentialTypeId,_tmpCredentialTypeName,_tmpHref,_tmpJwt,_tmpStatusCheckCount,_tmpExtId,_tmpReservationIndex,_tmpLongLivedCredential,_tmpCid,_tmpEid,_tmpCat,_tmpSubCat,_tmpDateAdded,_tmpLastUpdateDate);
          } else {
            _result = null;
          }
          if (_result == null) {
            // The message carries the SQL text returned by getSql, not the bound extId, so the
            // failing value is not part of the error text.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  // Watches the group around one credential: the root row of its group, the credential itself and
  // the rows that depend on it, re-emitting after every write to the credential table.
  @Override
  public Observable<List<CredentialEntity>> observeUserAsociateCredentials(
      final String userCredentialId) {
    // First branch: rows that are their own root (extId equal to correlationId) and share the
    // given credential's correlationId. Second branch: the credential itself plus rows whose
    // correlationId is its extId. UNION merges the branches and drops duplicate rows. For C
    // (correlationId "R", extId "X") under root R (extId "R", correlationId "R") with dependent D
    // (correlationId "X"), the result holds R, C and D.
    final String _sql = "\n\t\t         SELECT * FROM credential pc \n\t\t\t\t\tWHERE pc.extId=pc.correlationId AND pc.correlationId = (SELECT c.correlationId FROM credential c WHERE c.id=?)\n\t\t\t     UNION\n                 SELECT *  FROM credential  \n                 \tWHERE id =? \t\n                    \tOR correlationId = (SELECT c.extId FROM credential c WHERE c.id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // All three placeholders receive the same id: the correlationId lookup in the first branch,
    // the id test and the extId lookup in the second branch.
    int _argIndex = 1;
    if (userCredentialId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userCredentialId);
    }
    _argIndex = 2;
    if (userCredentialId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userCredentialId);
    }
    _argIndex = 3;
    if (userCredentialId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userCredentialId);
    }
    // Any write to credential re-runs this query, including writes to rows outside this group, and
    // a new list is emitted after each run.
    return RxRoom.createObservable(__db, false, new String[]{"credential"}, new Callable<List<CredentialEntity>>() {
      @Override
      public List<CredentialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // UNION has already removed duplicates, so when the credential is itself a root it is
          // listed once even though both branches match it.
          final List<CredentialEntity> _result = new ArrayList<CredentialEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CredentialEntity _item;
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
            _tmpStatusCheckCount = _cursor.getInt(_cursorIndexOfStatusCheckCount);
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final Integer _tmpReservationIndex;
            if (_cursor.isNull(_cursorIndexOfReservationIndex)) {
              _tmpReservationIndex = null;
            } else {
              _tmpReservationIndex = _cursor.getInt(_cursorIndexOfReservationIndex);
            }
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
            _item = new CredentialEntity(_tmpId,_tmpCorrelationId,_tmpCredentialProviderId,_tmpCredentialProviderName,_tmpCredentialTypeId,_tmpCredentialTypeName,_tmpHref,_tmpJwt,_tmpStatusCheckCount,_tmpExtId,_tmpReservationIndex,_tmpLongLivedCredential,_tmpCid,_tmpEid,_tmpCat,_tmpSubCat,_tmpDateAdded,_tmpLastUpdateDate);
            _result.add(_item);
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

  // Watches only the direct dependents of one credential: rows whose correlationId equals that
  // credential's extId. The credential itself is not included, and an unknown id yields an empty
  // list on each emission.
  @Override
  public Observable<List<CredentialEntity>> observeUserDependentCredentials(
      final String userCredentialId) {
    final String _sql = "SELECT *  FROM credential  \n\t\t\t\t WHERE  \n\t\t\t\t\tcorrelationId = (SELECT c.extId FROM credential c WHERE c.id=?)\n\t\t\t\t\t";
    // One placeholder, used inside the subquery; the outer filter compares correlationId with the
    // extId that subquery returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userCredentialId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userCredentialId);
    }
    // Only the credential table is watched, since the result depends on no other table.
    return RxRoom.createObservable(__db, false, new String[]{"credential"}, new Callable<List<CredentialEntity>>() {
      @Override
      public List<CredentialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final List<CredentialEntity> _result = new ArrayList<CredentialEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CredentialEntity _item;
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
            _tmpStatusCheckCount = _cursor.getInt(_cursorIndexOfStatusCheckCount);
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final Integer _tmpReservationIndex;
            if (_cursor.isNull(_cursorIndexOfReservationIndex)) {
              _tmpReservationIndex = null;
            } else {
              _tmpReservationIndex = _cursor.getInt(_cursorIndexOfReservationIndex);
            }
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
            _item = new CredentialEntity(_tmpId,_tmpCorrelationId,_tmpCredentialProviderId,_tmpCredentialProviderName,_tmpCredentialTypeId,_tmpCredentialTypeName,_tmpHref,_tmpJwt,_tmpStatusCheckCount,_tmpExtId,_tmpReservationIndex,_tmpLongLivedCredential,_tmpCid,_tmpEid,_tmpCat,_tmpSubCat,_tmpDateAdded,_tmpLastUpdateDate);
            _result.add(_item);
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

  // Emits once with the credential of the given id plus every row whose cid equals that
  // credential's eid. This follows the cid/eid link, which is separate from the
  // correlationId/extId link used by the other group queries.
  @Override
  public Single<List<CredentialEntity>> getDocumentCredentialWithDependentCredentials(
      final String id) {
    // UNION drops the duplicate when the credential's own cid equals its eid, so it is returned
    // once. If its eid is NULL the second branch matches nothing and only the credential itself
    // comes back; an unknown id gives an empty list.
    final String _sql = "SELECT * FROM credential\n\t\t\t\tWHERE id = ? \n\t\t\tUNION\n\t\t\tSELECT * FROM credential \n\t\t\t\tWHERE  cid = (SELECT c.eid FROM credential c WHERE c.id = ?)\n\t\t";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Both placeholders take the same id: one selects the credential directly, the other reads its
    // eid for the dependent lookup.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<List<CredentialEntity>>() {
      @Override
      public List<CredentialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final List<CredentialEntity> _result = new ArrayList<CredentialEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CredentialEntity _item;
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
            _tmpStatusCheckCount = _cursor.getInt(_cursorIndexOfStatusCheckCount);
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final Integer _tmpReservationIndex;
            if (_cursor.isNull(_cursorIndexOfReservationIndex)) {
              _tmpReservationIndex = null;
            } else {
              _tmpReservationIndex = _cursor.getInt(_cursorIndexOfReservationIndex);
            }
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
            _item = new CredentialEntity(_tmpId,_tmpCorrelationId,_tmpCredentialProviderId,_tmpCredentialProviderName,_tmpCredentialTypeId,_tmpCredentialTypeName,_tmpHref,_tmpJwt,_tmpStatusCheckCount,_tmpExtId,_tmpReservationIndex,_tmpLongLivedCredential,_tmpCid,_tmpEid,_tmpCat,_tmpSubCat,_tmpDateAdded,_tmpLastUpdateDate);
            _result.add(_item);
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

  // Same cid/eid lookup as the Single above, but as a Flow that re-runs after every write to
  // credential, so dependents added later appear in a new emission.
  @Override
  public Flow<List<CredentialEntity>> getDocumentCredentialWithDependentCredentialsFlow(
      final String id) {
    final String _sql = "SELECT * FROM credential\n\t\t\t\tWHERE id = ? \n\t\t\tUNION\n\t\t\tSELECT * FROM credential \n\t\t\t\tWHERE  cid = (SELECT c.eid FROM credential c WHERE c.id = ?)\n\t\t";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Only credential is watched; the query reads no other table, so no other table's writes can
    // change its result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"credential"}, new Callable<List<CredentialEntity>>() {
      @Override
      public List<CredentialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // A fresh list per run; earlier emissions are not modified when the table changes.
          final List<CredentialEntity> _result = new ArrayList<CredentialEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CredentialEntity _item;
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
            _tmpStatusCheckCount = _cursor.getInt(_cursorIndexOfStatusCheckCount);
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final Integer _tmpReservationIndex;
            if (_cursor.isNull(_cursorIndexOfReservationIndex)) {
              _tmpReservationIndex = null;
            } else {
              _tmpReservationIndex = _cursor.getInt(_cursorIndexOfReservationIndex);
            }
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
            _item = new CredentialEntity(_tmpId,_tmpCorrelationId,_tmpCredentialProviderId,_tmpCredentialProviderName,_tmpCredentialTypeId,_tmpCredentialTypeName,_tmpHref,_tmpJwt,_tmpStatusCheckCount,_tmpExtId,_tmpReservationIndex,_tmpLongLivedCredential,_tmpCid,_tmpEid,_tmpCat,_tmpSubCat,_tmpDateAdded,_tmpLastUpdateDate);
            _result.add(_item);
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

  // Emits, and re-emits after every write to credential, the rows whose cat is the text DOCUMENT
  // or whose longLivedCredential flag is 1, newest dateAdded first.
  @Override
  public Flow<List<CredentialEntity>> getDocumentOnlyCredentialsFlow() {
    // In SQLite a double-quoted "DOCUMENT" is first read as a column name and used as a string
    // only because no such column exists, so a column named DOCUMENT would change this filter.
    // dateAdded is text, so DESC orders by text, which follows time order only when all dates
    // share one sortable format.
    final String _sql = "\n\t\t\tSELECT * FROM credential c \n\t\t\t\tWHERE c.cat = \"DOCUMENT\" or c.longLivedCredential = 1 \n\t\t\t\tORDER BY c.dateAdded DESC\n\t\t\t\t";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query takes no arguments, so the same query object serves every re-run for as long as
    // the flow is collected.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"credential"}, new Callable<List<CredentialEntity>>() {
      @Override
      public List<CredentialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // The list keeps the order the SQL produced, newest dateAdded first; no sorting is
          // applied in Java.
          final List<CredentialEntity> _result = new ArrayList<CredentialEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CredentialEntity _item;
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
            _tmpStatusCheckCount = _cursor.getInt(_cursorIndexOfStatusCheckCount);
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final Integer _tmpReservationIndex;
            if (_cursor.isNull(_cursorIndexOfReservationIndex)) {
              _tmpReservationIndex = null;
            } else {
              _tmpReservationIndex = _cursor.getInt(_cursorIndexOfReservationIndex);
            }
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
            _item = new CredentialEntity(_tmpId,_tmpCorrelationId,_tmpCredentialProviderId,_tmpCredentialProviderName,_tmpCredentialTypeId,_tmpCredentialTypeName,_tmpHref,_tmpJwt,_tmpStatusCheckCount,_tmpExtId,_tmpReservationIndex,_tmpLongLivedCredential,_tmpCid,_tmpEid,_tmpCat,_tmpSubCat,_tmpDateAdded,_tmpLastUpdateDate);
            _result.add(_item);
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

  // Blocking read of the largest reservationIndex among credentials linked to the type; it runs on
  // the calling thread, so it must be called off the main thread, and the assertion keeps it out
  // of coroutine-based transactions.
  @Override
  public int getMaxReservationIndexByCredentialType(final String credentialTypeId) {
    // Starting from the cross-reference table and LEFT JOINing credential means a link whose
    // credential row is gone contributes NULL, which MAX skips; credentials with a NULL
    // reservationIndex are skipped in the same way.
    final String _sql = "SELECT  MAX(reservationIndex)\n                 FROM \n\t\t\t\t\tcredential_type_credential_cross_ref cr LEFT JOIN  credential c \n\t\t\t\t    ON c.id = cr.credentialId\n\t\t\t\t WHERE cr.credentialTypeId =?\n\t\t\t\t ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (credentialTypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, credentialTypeId);
    }
    __db.assertNotSuspendingTransaction();
    // Run immediately rather than through a Single or Flow, so the cursor is read and closed
    // before the method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY returns exactly one row even when nothing matches, with NULL
      // as its value in that case, and that value is read with getInt without an isNull check. The
      // 0 branch applies only when the cursor has no rows at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // No callable holds this query, so it goes back to the pool as soon as the cursor is closed
      // instead of waiting for finalize.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits once with every row whose longLivedCredential column is 1; because true is always bound
  // as 1, every long-lived entity written through this class matches.
  @Override
  public Single<List<CredentialEntity>> getLongLivedCredentials() {
    final String _sql = "SELECT * FROM credential c\n\t\t\tWHERE c.longLivedCredential=1\n\t\t";
    // No arguments to bind; the query object lives as long as the returned Single's callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CredentialEntity>>() {
      @Override
      public List<CredentialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // Rows come back in SQLite's own order, as the query has no ORDER BY.
          final List<CredentialEntity> _result = new ArrayList<CredentialEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CredentialEntity _item;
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
            _tmpStatusCheckCount = _cursor.getInt(_cursorIndexOfStatusCheckCount);
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final Integer _tmpReservationIndex;
            if (_cursor.isNull(_cursorIndexOfReservationIndex)) {
              _tmpReservationIndex = null;
            } else {
              _tmpReservationIndex = _cursor.getInt(_cursorIndexOfReservationIndex);
            }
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
            _item = new CredentialEntity(_tmpId,_tmpCorrelationId,_tmpCredentialProviderId,_tmpCredentialProviderName,_tmpCredentialTypeId,_tmpCredentialTypeName,_tmpHref,_tmpJwt,_tmpStatusCheckCount,_tmpExtId,_tmpReservationIndex,_tmpLongLivedCredential,_tmpCid,_tmpEid,_tmpCat,_tmpSubCat,_tmpDateAdded,_tmpLastUpdateDate);
            _result.add(_item);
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

  // Flow form of the long-lived query: it emits the current list when collected and again after
  // every write to credential.
  @Override
  public Flow<List<CredentialEntity>> getLongLivedCredentialsFlow() {
    final String _sql = "SELECT * FROM credential c\n\t\t\tWHERE c.longLivedCredential=1\n\t\t";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only credential is watched, so changes to the cross-reference table do not re-run this
    // query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"credential"}, new Callable<List<CredentialEntity>>() {
      @Override
      public List<CredentialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // Each re-run maps the rows again into new entities; collectors should not expect the
          // same objects between emissions.
          final List<CredentialEntity> _result = new ArrayList<CredentialEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CredentialEntity _item;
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
            _tmpStatusCheckCount = _cursor.getInt(_cursorIndexOfStatusCheckCount);
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final Integer _tmpReservationIndex;
            if (_cursor.isNull(_cursorIndexOfReservationIndex)) {
              _tmpReservationIndex = null;
            } else {
              _tmpReservationIndex = _cursor.getInt(_cursorIndexOfReservationIndex);
            }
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
            _item = new CredentialEntity(_tmpId,_tmpCorrelationId,_tmpCredentialProviderId,_tmpCredentialProviderName,_tmpCredentialTypeId,_tmpCredentialTypeName,_tmpHref,_tmpJwt,_tmpStatusCheckCount,_tmpExtId,_tmpReservationIndex,_tmpLongLivedCredential,_tmpCid,_tmpEid,_tmpCat,_tmpSubCat,_tmpDateAdded,_tmpLastUpdateDate);
            _result.add(_item);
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

  // Emits once with rows whose correlationId equals the argument itself. Unlike the group queries
  // that look up a credential's extId first, no subquery is used, so the caller must pass the
  // value stored in correlationId, not a row id.
  @Override
  public Single<List<CredentialEntity>> getDependentCredentials(
      final String documentCredentialId) {
    final String _sql = "\n\t\t\tSELECT * FROM credential c \n\t\t\t\tWHERE c.correlationId =?\n\t\t\t\t";
    // One placeholder; a null argument binds NULL and, since correlationId = NULL is never true,
    // yields an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (documentCredentialId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, documentCredentialId);
    }
    // The list is built once per subscription and the table is not watched afterwards.
    return RxRoom.createSingle(new Callable<List<CredentialEntity>>() {
      @Override
      public List<CredentialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final List<CredentialEntity> _result = new ArrayList<CredentialEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CredentialEntity _item;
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
            _tmpStatusCheckCount = _cursor.getInt(_cursorIndexOfStatusCheckCount);
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final Integer _tmpReservationIndex;
            if (_cursor.isNull(_cursorIndexOfReservationIndex)) {
              _tmpReservationIndex = null;
            } else {
              _tmpReservationIndex = _cursor.getInt(_cursorIndexOfReservationIndex);
            }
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
            _item = new CredentialEntity(_tmpId,_tmpCorrelationId,_tmpCredentialProviderId,_tmpCredentialProviderName,_tmpCredentialTypeId,_tmpCredentialTypeName,_tmpHref,_tmpJwt,_tmpStatusCheckCount,_tmpExtId,_tmpReservationIndex,_tmpLongLivedCredential,_tmpCid,_tmpEid,_tmpCat,_tmpSubCat,_tmpDateAdded,_tmpLastUpdateDate);
            _result.add(_item);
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

  // Flow of one credential's jwt that re-emits after every write to credential. It emits null both
  // when the id matches no row and when the jwt column is NULL, so the two cases cannot be told
  // apart from the value alone.
  @Override
  public Flow<String> getJwtById(final String id) {
    final String _sql = "SELECT c.jwt FROM credential c\n\t\t\tWHERE c.id = ?\n\t\t";
    // One placeholder for the id, bound once when the method is called and reused by every re-run
    // of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The callable returns a single String rather than a list, so each run reads at most one row.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"credential"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Only the first row is read; id is the column the delete and update adapters use as the
          // row key, so a single row is expected.
          if (_cursor.moveToFirst()) {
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

  // Returns an empty list because every column maps to a String, int, Integer or boolean handled
  // directly in this class, so no type converter has to be supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
