/*
 * Implements CredentialTypeCredentialDao on Room for the link table
 * `credential_type_credential_cross_ref`. Each row pairs a credentialTypeId with a credentialId,
 * and the pair is the row's key, as the WHERE clauses show. Single-row and batch inserts, delete,
 * update and upsert each run in their own blocking transaction on __db. getAll instead returns an
 * RxJava Single that reads the whole table when subscribed. Null ids are bound as SQL NULL
 * throughout.
 */
package com.qualevik.glide.person.data.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualevik.glide.person.data.local.db.entity.CredentialTypeCredentialCrossRef;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CredentialTypeCredentialDao_Impl extends CredentialTypeCredentialDao {
  private final RoomDatabase __db;

  /**
   * Backs the single insert; a pair that already exists is silently skipped.
   */
  private final EntityInsertionAdapter<CredentialTypeCredentialCrossRef> __insertionAdapterOfCredentialTypeCredentialCrossRef;

  /**
   * Backs the varargs insert; a duplicate pair throws and rolls back the whole batch.
   */
  private final EntityInsertionAdapter<CredentialTypeCredentialCrossRef> __insertionAdapterOfCredentialTypeCredentialCrossRef_1;

  private final EntityDeletionOrUpdateAdapter<CredentialTypeCredentialCrossRef> __deletionAdapterOfCredentialTypeCredentialCrossRef;

  private final EntityDeletionOrUpdateAdapter<CredentialTypeCredentialCrossRef> __updateAdapterOfCredentialTypeCredentialCrossRef;

  public CredentialTypeCredentialDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCredentialTypeCredentialCrossRef = new EntityInsertionAdapter<CredentialTypeCredentialCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `credential_type_credential_cross_ref` (`credentialTypeId`,`credentialId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CredentialTypeCredentialCrossRef value) {
        if (value.getCredentialTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCredentialTypeId());
        }
        if (value.getCredentialId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCredentialId());
        }
      }
    };
    this.__insertionAdapterOfCredentialTypeCredentialCrossRef_1 = new EntityInsertionAdapter<CredentialTypeCredentialCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `credential_type_credential_cross_ref` (`credentialTypeId`,`credentialId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CredentialTypeCredentialCrossRef value) {
        if (value.getCredentialTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCredentialTypeId());
        }
        if (value.getCredentialId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCredentialId());
        }
      }
    };
    this.__deletionAdapterOfCredentialTypeCredentialCrossRef = new EntityDeletionOrUpdateAdapter<CredentialTypeCredentialCrossRef>(__db) {
      @Override
      public String createQuery() {
        // Parameters follow the WHERE order, credentialId first and then credentialTypeId, which
        // is the reverse of the insert column order. The bind method below matches that order.
        return "DELETE FROM `credential_type_credential_cross_ref` WHERE `credentialId` = ? AND `credentialTypeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CredentialTypeCredentialCrossRef value) {
        if (value.getCredentialId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCredentialId());
        }
        if (value.getCredentialTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCredentialTypeId());
        }
      }
    };
    this.__updateAdapterOfCredentialTypeCredentialCrossRef = new EntityDeletionOrUpdateAdapter<CredentialTypeCredentialCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `credential_type_credential_cross_ref` SET `credentialTypeId` = ?,`credentialId` = ? WHERE `credentialId` = ? AND `credentialTypeId` = ?";
      }

      // Slots 1 and 2 are the new values and slots 3 and 4 the key. They come from the same
      // object, so an update can only rewrite a row with its own values and can never move a link
      // to another pair.
      @Override
      public void bind(SupportSQLiteStatement stmt, CredentialTypeCredentialCrossRef value) {
        if (value.getCredentialTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCredentialTypeId());
        }
        if (value.getCredentialId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCredentialId());
        }
        if (value.getCredentialId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCredentialId());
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
  public long insert(final CredentialTypeCredentialCrossRef obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the new rowid, or -1 when the pair was already present and the IGNORE clause
      // skipped it.
      long _result = __insertionAdapterOfCredentialTypeCredentialCrossRef.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CredentialTypeCredentialCrossRef... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the whole array in one transaction. A conflict on any element aborts it, and the
      // missing setTransactionSuccessful rolls back the elements already inserted.
      __insertionAdapterOfCredentialTypeCredentialCrossRef_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CredentialTypeCredentialCrossRef obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCredentialTypeCredentialCrossRef.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CredentialTypeCredentialCrossRef obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCredentialTypeCredentialCrossRef.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final CredentialTypeCredentialCrossRef entity) {
    __db.beginTransaction();
    try {
      // Wrapping the base class's upsert keeps all its steps in one transaction, so a failure part
      // way through leaves the table unchanged.
      long _result = super.upsert(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<CredentialTypeCredentialCrossRef>> getAll() {
    final String _sql = "Select * from credential_type_credential_cross_ref";
    // No placeholders are used, so the query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing is read until the Single is subscribed. Each subscription runs call again, so a
    // resubscribe re-queries the table.
    return RxRoom.createSingle(new Callable<List<CredentialTypeCredentialCrossRef>>() {
      @Override
      public List<CredentialTypeCredentialCrossRef> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a schema without either column throws here rather
          // than reading the wrong data.
          final int _cursorIndexOfCredentialTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "credentialTypeId");
          final int _cursorIndexOfCredentialId = CursorUtil.getColumnIndexOrThrow(_cursor, "credentialId");
          // The list is sized to the row count up front. An empty table gives an empty list, never
          // null.
          final List<CredentialTypeCredentialCrossRef> _result = new ArrayList<CredentialTypeCredentialCrossRef>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CredentialTypeCredentialCrossRef _item;
            final String _tmpCredentialTypeId;
            if (_cursor.isNull(_cursorIndexOfCredentialTypeId)) {
              _tmpCredentialTypeId = null;
            } else {
              _tmpCredentialTypeId = _cursor.getString(_cursorIndexOfCredentialTypeId);
            }
            final String _tmpCredentialId;
            if (_cursor.isNull(_cursorIndexOfCredentialId)) {
              _tmpCredentialId = null;
            } else {
              _tmpCredentialId = _cursor.getString(_cursorIndexOfCredentialId);
            }
            // Each row becomes a new cross-ref built from its type id and credential id, with
            // either one possibly null.
            _item = new CredentialTypeCredentialCrossRef(_tmpCredentialTypeId,_tmpCredentialId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this Callable is collected, not after each call. This
        // keeps it usable for repeated subscriptions to the same Single.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, because both columns are plain Strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
