/*
 * Stores and reads links between passes and credential types in the Room table
 * pass_credential_type_cross_ref, whose rows hold a passId and a credentialTypeId string. The
 * constructor builds four statement adapters that bind passId to the first slot and
 * credentialTypeId to the second, writing SQL NULL for a null field. Each write runs one adapter
 * inside a transaction that commits only if setTransactionSuccessful is reached, so a thrown error
 * rolls it back. The one query is an RxJava Single that runs its SQL when subscribed.
 */
package com.qualevik.glide.person.data.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualevik.glide.person.data.local.db.entity.PassCredentialTypeCrossRef;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PassCredentialTypeDao_Impl extends PassCredentialTypeDao {
  private final RoomDatabase db;

  // Used by the single-object insert; a row that breaks a table constraint is skipped without an
  // error, and insertAndReturnId then reports -1 because no row was added.
  private final EntityInsertionAdapter<PassCredentialTypeCrossRef> insertOrIgnoreAdapter;

  // Used by the varargs insert; OR ABORT makes a constraint clash throw, so
  // setTransactionSuccessful is skipped and the whole batch rolls back.
  private final EntityInsertionAdapter<PassCredentialTypeCrossRef> insertAdapter;

  // Matches on both columns; since = NULL is never true in SQL, an object with a null field
  // deletes nothing.
  private final EntityDeletionOrUpdateAdapter<PassCredentialTypeCrossRef> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<PassCredentialTypeCrossRef> updateAdapter;

  public PassCredentialTypeDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<PassCredentialTypeCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `pass_credential_type_cross_ref` (`passId`,`credentialTypeId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PassCredentialTypeCrossRef value) {
        if (value.getPassId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPassId());
        }
        if (value.getCredentialTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCredentialTypeId());
        }
      }
    };
    this.insertAdapter = new EntityInsertionAdapter<PassCredentialTypeCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `pass_credential_type_cross_ref` (`passId`,`credentialTypeId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PassCredentialTypeCrossRef value) {
        if (value.getPassId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPassId());
        }
        if (value.getCredentialTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCredentialTypeId());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PassCredentialTypeCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pass_credential_type_cross_ref` WHERE `passId` = ? AND `credentialTypeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PassCredentialTypeCrossRef value) {
        if (value.getPassId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPassId());
        }
        if (value.getCredentialTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCredentialTypeId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PassCredentialTypeCrossRef>(__db) {
      @Override
      public String createQuery() {
        // The entity's own values fill both the SET and the WHERE slots, so a call on (p1, t1)
        // rewrites row (p1, t1) with the same values and cannot move a link to another pass or
        // type.
        return "UPDATE OR ABORT `pass_credential_type_cross_ref` SET `passId` = ?,`credentialTypeId` = ? WHERE `passId` = ? AND `credentialTypeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PassCredentialTypeCrossRef value) {
        if (value.getPassId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPassId());
        }
        if (value.getCredentialTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCredentialTypeId());
        }
        if (value.getPassId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassId());
        }
        if (value.getCredentialTypeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCredentialTypeId());
        }
      }
    };
  }

  @Override
  public long insert(final PassCredentialTypeCrossRef obj) {
    // Room check that rejects this blocking call from inside a suspending transaction, made before
    // a new transaction opens.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result = insertOrIgnoreAdapter.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final PassCredentialTypeCrossRef... obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All objects share one transaction, so a failure on any one leaves none stored; an empty
      // array inserts nothing.
      insertAdapter.insert(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final PassCredentialTypeCrossRef obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The affected-row count that handle returns is discarded, so callers cannot tell whether a
      // row matched.
      deleteAdapter.handle(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final PassCredentialTypeCrossRef obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handle(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long upsert(final PassCredentialTypeCrossRef entity) {
    // Base-class upsert logic runs inside this transaction, so whatever statements it issues
    // commit or roll back together.
    db.beginTransaction();
    try {
      long _result = super.upsert(entity);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Single<List<String>> getPassOnlyCredentialTypes(final String passId) {
    // The inner query keeps credential types that occur in exactly one row, and the outer filter
    // keeps those whose sole row belongs to the given pass. With rows (A, t1), (B, t1), (A, t2),
    // t1 is dropped for its count of 2, so A yields [t2] and B yields []. SQLite allows the bare
    // passId in the grouped select; with one row per group it is that row's value.
    final String _sql = " SELECT fs.credentialTypeId FROM (SELECT credentialTypeId,passId\n"
        + "\t\t\t\t\tFROM  pass_credential_type_cross_ref pc\n"
        + "\t\t\t\t\tGROUP by credentialTypeId\n"
        + "\t\t\t\t\tHAVING COUNT(*)=1) fs\n"
        + "\t\t\t\t\tWHERE fs.passId=?\n"
        + "\t\t\t\t\t";
    // Pooled statement with one argument slot, bound once here and reused on every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null passId binds NULL, and fs.passId = NULL is never true, so the Single then emits an
    // empty list.
    if (passId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, passId);
    }
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<String> call() throws Exception {
        // The false and null mean the cursor is not copied and the query has no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Null credential types group together, so a lone null-type row linked to this pass
            // comes back as a null entry.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when reading a row throws.
          _cursor.close();
        }
      }
    });
  }

  // Empty because both columns are plain strings and need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
