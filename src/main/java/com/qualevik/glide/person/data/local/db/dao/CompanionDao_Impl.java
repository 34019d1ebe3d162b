/*
 * Implements CompanionDao on Room for the `companion` table, with columns companionId and
 * imageName. The constructor prepares one statement object per operation and binds both columns
 * from a CompanionEntity. Each write runs inside its own transaction on __db.
 * setTransactionSuccessful comes before endTransaction, so anything thrown in between rolls the
 * write back. A single insert ignores a conflict, while a batch insert aborts on one. Reads
 * release their cursor and query in finally blocks.
 */
package com.qualevik.glide.person.data.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualevik.glide.person.data.local.db.entity.CompanionEntity;

import java.util.Collections;
import java.util.List;

public final class CompanionDao_Impl extends CompanionDao {
  private final RoomDatabase __db;

  /**
   * Used by the single-object insert; a conflicting row is skipped without error.
   */
  private final EntityInsertionAdapter<CompanionEntity> __insertionAdapterOfCompanionEntity;

  /**
   * Used by the varargs insert; a conflicting row raises an error instead of being skipped.
   */
  private final EntityInsertionAdapter<CompanionEntity> __insertionAdapterOfCompanionEntity_1;

  private final EntityDeletionOrUpdateAdapter<CompanionEntity> __deletionAdapterOfCompanionEntity;

  private final EntityDeletionOrUpdateAdapter<CompanionEntity> __updateAdapterOfCompanionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCompanionImage;

  public CompanionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // In every adapter a null id or image name is bound as SQL NULL, because bindString does not
    // take null.
    this.__insertionAdapterOfCompanionEntity = new EntityInsertionAdapter<CompanionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `companion` (`companionId`,`imageName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanionEntity value) {
        if (value.getCompanionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCompanionId());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageName());
        }
      }
    };
    this.__insertionAdapterOfCompanionEntity_1 = new EntityInsertionAdapter<CompanionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `companion` (`companionId`,`imageName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanionEntity value) {
        if (value.getCompanionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCompanionId());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageName());
        }
      }
    };
    this.__deletionAdapterOfCompanionEntity = new EntityDeletionOrUpdateAdapter<CompanionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `companion` WHERE `companionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanionEntity value) {
        if (value.getCompanionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCompanionId());
        }
      }
    };
    // companionId is bound twice: once as the new value in SET and again as the key in WHERE.
    // Changing the primary key through this adapter is therefore not possible, since both take the
    // same value.
    this.__updateAdapterOfCompanionEntity = new EntityDeletionOrUpdateAdapter<CompanionEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `companion` SET `companionId` = ?,`imageName` = ? WHERE `companionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanionEntity value) {
        if (value.getCompanionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCompanionId());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageName());
        }
        if (value.getCompanionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompanionId());
        }
      }
    };
    // The text is compiled once and the statement is reused across calls through acquire and
    // release.
    this.__preparedStmtOfDeleteCompanionImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM companion  WHERE companionId=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CompanionEntity obj) {
    // Room throws here if this thread is inside a suspending (coroutine) transaction, where
    // blocking calls are not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when the IGNORE clause skipped a row whose key already
      // exists.
      long _result = __insertionAdapterOfCompanionEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CompanionEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction. If any row conflicts, the exception skips
      // setTransactionSuccessful, so the whole batch is rolled back and not just the failing row.
      __insertionAdapterOfCompanionEntity_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CompanionEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCompanionEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CompanionEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCompanionEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final CompanionEntity entity) {
    __db.beginTransaction();
    try {
      // The base class's upsert steps share this one transaction, so they commit or roll back
      // together.
      long _result = super.upsert(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCompanionImage(final String companionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCompanionImage.acquire();
    int _argIndex = 1;
    if (companionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, companionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared pool only after the transaction ends, whether it
      // committed or failed.
      __preparedStmtOfDeleteCompanionImage.release(_stmt);
    }
  }

  @Override
  public String getCompanionImage(final String companionId) {
    // Returns null both when no row matches and when the matching row's imageName is NULL, so
    // callers cannot tell those two cases apart.
    final String _sql = "SELECT c.imageName FROM companion c WHERE c.companionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (companionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companionId);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument means the query does not ask for cancellation support, and null means it
    // passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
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
      // The cursor is closed before the pooled query is released, so the query's bindings stay
      // valid while rows are read.
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because both columns map straight to String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
