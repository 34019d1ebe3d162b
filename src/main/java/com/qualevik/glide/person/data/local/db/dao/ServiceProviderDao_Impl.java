/*
 * Room implementation of ServiceProviderDao for the service_provider table. Statement adapters
 * bind an entity's seven String fields to SQL. Each write method wraps one adapter call in a
 * transaction, which commits only if no exception escapes. The single insert uses INSERT OR IGNORE
 * and returns the row id; the vararg insert uses INSERT OR ABORT; upsert wraps BaseDao's logic in
 * its own transaction. getAll builds entities from a cursor and runs again whenever
 * service_provider changes.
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

import com.qualevik.glide.person.data.local.db.entity.ServiceProviderEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceProviderDao_Impl extends ServiceProviderDao {
  private final RoomDatabase __db;

  // INSERT OR IGNORE adapter: a row whose id already exists is skipped without error, and
  // insertAndReturnId then returns -1.
  private final EntityInsertionAdapter<ServiceProviderEntity> __insertionAdapterOfServiceProviderEntity;

  // INSERT OR ABORT adapter for the vararg insert: a duplicate id raises a constraint exception
  // instead of being skipped.
  private final EntityInsertionAdapter<ServiceProviderEntity> __insertionAdapterOfServiceProviderEntity_1;

  // The delete matches rows by id alone; the other fields of the entity are ignored.
  private final EntityDeletionOrUpdateAdapter<ServiceProviderEntity> __deletionAdapterOfServiceProviderEntity;

  // The update rewrites every column, including id, and finds the row by the entity's own id.
  private final EntityDeletionOrUpdateAdapter<ServiceProviderEntity> __updateAdapterOfServiceProviderEntity;

  public ServiceProviderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceProviderEntity = new EntityInsertionAdapter<ServiceProviderEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `service_provider` (`id`,`name`,`description`,`icon`,`createdDtm`,`lastUpdatedDtm`,`status`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceProviderEntity value) {
        // A null field binds SQL NULL instead of failing. Slots 1 to 7 follow the column order in
        // createQuery, so reordering one without the other puts values in the wrong columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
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
        if (value.getCreatedDtm() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedDtm());
        }
        if (value.getLastUpdatedDtm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastUpdatedDtm());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
      }
    };
    // Binds exactly as the IGNORE adapter does; only the conflict clause in createQuery differs.
    this.__insertionAdapterOfServiceProviderEntity_1 = new EntityInsertionAdapter<ServiceProviderEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `service_provider` (`id`,`name`,`description`,`icon`,`createdDtm`,`lastUpdatedDtm`,`status`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceProviderEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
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
        if (value.getCreatedDtm() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedDtm());
        }
        if (value.getLastUpdatedDtm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastUpdatedDtm());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
      }
    };
    this.__deletionAdapterOfServiceProviderEntity = new EntityDeletionOrUpdateAdapter<ServiceProviderEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `service_provider` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceProviderEntity value) {
        // Only the id is bound, since it is the one placeholder in the DELETE.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfServiceProviderEntity = new EntityDeletionOrUpdateAdapter<ServiceProviderEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `service_provider` SET `id` = ?,`name` = ?,`description` = ?,`icon` = ?,`createdDtm` = ?,`lastUpdatedDtm` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceProviderEntity value) {
        // Slots 1 to 7 are the new values in SET order, matching the insert adapters.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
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
        if (value.getCreatedDtm() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedDtm());
        }
        if (value.getLastUpdatedDtm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastUpdatedDtm());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        // Slot 8 is the WHERE id, so an entity updates the row carrying its own id. A null id
        // matches no row, because NULL = NULL is not true in SQL.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final ServiceProviderEntity obj) {
    // Throws if the thread is inside a coroutine-based Room transaction, which this blocking call
    // can't join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skips a duplicate id.
      long _result = __insertionAdapterOfServiceProviderEntity.insertAndReturnId(obj);
      // Marking success before endTransaction makes the insert commit. If the insert throws, this
      // line is skipped and the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ServiceProviderEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction. If any hits a conflict, the exception skips
      // setTransactionSuccessful and none of them are kept.
      __insertionAdapterOfServiceProviderEntity_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ServiceProviderEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected; it is discarded here, so deleting an id that
      // isn't stored passes silently.
      __deletionAdapterOfServiceProviderEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ServiceProviderEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped, so updating an entity whose id isn't
      // stored changes nothing and reports nothing.
      __updateAdapterOfServiceProviderEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final ServiceProviderEntity entity) {
    // The transaction wraps BaseDao's upsert, so whatever it writes commits or rolls back
    // together.
    __db.beginTransaction();
    try {
      long _result = super.upsert(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<ServiceProviderEntity>> getAll() {
    final String _sql = "SELECT * FROM service_provider";
    // The second argument is 0 because the query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction. The table list tells Room that changes to
    // service_provider make the Flowable run the callable again and emit a fresh list.
    return RxRoom.createFlowable(__db, false, new String[]{"service_provider"}, new Callable<List<ServiceProviderEntity>>() {
      @Override
      public List<ServiceProviderEntity> call() throws Exception {
        // Each emission runs the query again with the same statement and takes a new cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the column order in the table
          // doesn't matter. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfCreatedDtm = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDtm");
          final int _cursorIndexOfLastUpdatedDtm = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDtm");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list is sized to the row count; an empty table emits an empty list, not an error.
          final List<ServiceProviderEntity> _result = new ArrayList<ServiceProviderEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ServiceProviderEntity _item;
            final String _tmpId;
            // Every column is null-checked before reading, so SQL NULL becomes a Java null and not
            // an empty string.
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
            // The arguments must follow the entity constructor's order: id, name, description,
            // icon, createdDtm, lastUpdatedDtm, status.
            _item = new ServiceProviderEntity(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpCreatedDtm,_tmpLastUpdatedDtm,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even if building an entity throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is finalized, because every re-run of
        // the Flowable reuses it.
        _statement.release();
      }
    });
  }

  // No type converters are needed, since every column maps straight to a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
