/*
 * Stores and loads rows of the credential_type table through Room on Android. Each
 * CredentialsTypeEntity maps to 25 columns: nine plain string fields, a webPageIssuance value
 * passed through a converter, three provider columns and twelve optional-info columns. The
 * constructor builds four entity adapters and one shared delete statement; the blocking insert,
 * update, delete and upsert methods run them inside a transaction on the calling thread. The
 * reactive methods wrap a cursor-reading Callable in RxJava types, and the Flowable ones re-run it
 * whenever Room reports a write to credential_type. Writing and reading mirror each other, except
 * that an embedded object whose columns are all NULL reads back as null.
 */
package com.qualevik.glide.person.data.local.db.dao;

import android.database.Cursor;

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

import com.qualevik.glide.person.data.local.db.converters.WebPageIssuanceConverter;
import com.qualevik.glide.person.data.local.db.entity.CredentialProviderEmbedded;
import com.qualevik.glide.person.data.local.db.entity.CredentialsTypeEntity;
import com.qualevik.glide.person.data.local.db.entity.OptionalInfoEntity;
import com.qualevik.glide.person.domain.passes.model.WebPageIssuance;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Both warning categories are silenced for the whole class, so anything added to it later will not
 * report unchecked or deprecation warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CredentialTypeDao_Impl extends CredentialTypeDao {
  // Every statement here is compiled against this database, and every method opens and ends its
  // transactions through it, so they all share its connection and transaction state.
  private final RoomDatabase __db;

  // Used only by the single-entity insert. Its INSERT OR IGNORE statement skips a row that would
  // break a uniqueness constraint instead of failing.
  private final EntityInsertionAdapter<CredentialsTypeEntity> __insertionAdapterOfCredentialsTypeEntity;

  // Used only by the varargs insert. Its INSERT OR ABORT statement raises on a conflicting row,
  // which ends the whole batch with an exception.
  private final EntityInsertionAdapter<CredentialsTypeEntity> __insertionAdapterOfCredentialsTypeEntity_1;

  // Matches rows by the entity's id alone; every other field of the entity passed in is ignored
  // when deleting.
  private final EntityDeletionOrUpdateAdapter<CredentialsTypeEntity> __deletionAdapterOfCredentialsTypeEntity;

  // Rewrites all 25 columns of the row whose id matches. The id is bound a second time, as the
  // 26th parameter, for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<CredentialsTypeEntity> __updateAdapterOfCredentialsTypeEntity;

  // Takes a bare id string instead of an entity. As a SharedSQLiteStatement it is compiled once
  // and then reused across calls to delete(String).
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // One converter instance is shared by all three binders and all three readers. It turns a
  // WebPageIssuance into the stored string and back again.
  private final WebPageIssuanceConverter __webPageIssuanceConverter = new WebPageIssuanceConverter();

  // Only the adapters are created here. Room compiles each statement's SQL the first time that
  // statement is acquired, not in this constructor.
  public CredentialTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCredentialsTypeEntity = new EntityInsertionAdapter<CredentialsTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // The 25 placeholders are positional, and bind must fill them in exactly this column
        // order. Adding or reordering a column means changing this list, the matching bind indexes
        // and the update and read code together.
        return "INSERT OR IGNORE INTO `credential_type` (`id`,`createdDtm`,`description`,`icon`,`lastUpdatedDtm`,`name`,`extendedName`,`webPageIssuance`,`status`,`href`,`providerid`,`providername`,`providerdescription`,`newButtonText`,`statusActionRequired`,`statusConfirmed`,`statusInvalid`,`statusActive`,`submissionHref`,`defaultLabel`,`viewPassesButtonText`,`managePassesButtonText`,`newCredentialText`,`hidePreviousPassesButtonText`,`viewPreviousPassesButtonText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The adapter calls this once for each entity before running the statement. It fills
      // parameters 1 to 25, in the order of the column list above.
      @Override
      public void bind(SupportSQLiteStatement stmt, CredentialsTypeEntity value) {
        // Each nullable string is checked first because Android's bindString rejects null. A null
        // field is stored as SQL NULL in its column.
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
        if (value.getLastUpdatedDtm() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastUpdatedDtm());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getExtendedName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExtendedName());
        }
        final String _tmp;
        // The converter alone decides how webPageIssuance is stored. Whatever string it returns,
        // null included, is what ends up in column 8.
        _tmp = __webPageIssuanceConverter.toString(value.getWebPageIssuance());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.getHref() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHref());
        }
        // The provider is flattened into columns 11 to 13. A missing provider and a provider whose
        // three fields are all null both store three NULLs, so every reader returns null for
        // either case.
        final CredentialProviderEmbedded _tmpCredentialProvider = value.getCredentialProvider();
        if (_tmpCredentialProvider != null) {
          if (_tmpCredentialProvider.getId() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpCredentialProvider.getId());
          }
          if (_tmpCredentialProvider.getName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpCredentialProvider.getName());
          }
          if (_tmpCredentialProvider.getDescription() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpCredentialProvider.getDescription());
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // The twelve optional-info fields are flattened the same way, into columns 14 to 25. An
        // absent OptionalInfoEntity fills all twelve with NULL.
        final OptionalInfoEntity _tmpOptionalInfo = value.getOptionalInfo();
        if (_tmpOptionalInfo != null) {
          if (_tmpOptionalInfo.getNewButtonText() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpOptionalInfo.getNewButtonText());
          }
          if (_tmpOptionalInfo.getStatusActionRequired() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpOptionalInfo.getStatusActionRequired());
          }
          if (_tmpOptionalInfo.getStatusConfirmed() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpOptionalInfo.getStatusConfirmed());
          }
          if (_tmpOptionalInfo.getStatusInvalid() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpOptionalInfo.getStatusInvalid());
          }
          if (_tmpOptionalInfo.getStatusActive() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpOptionalInfo.getStatusActive());
          }
          if (_tmpOptionalInfo.getSubmissionHref() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpOptionalInfo.getSubmissionHref());
          }
          if (_tmpOptionalInfo.getDefaultLabel() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpOptionalInfo.getDefaultLabel());
          }
          if (_tmpOptionalInfo.getViewPassesButtonText() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpOptionalInfo.getViewPassesButtonText());
          }
          if (_tmpOptionalInfo.getManagePassesButtonText() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpOptionalInfo.getManagePassesButtonText());
          }
          if (_tmpOptionalInfo.getNewCredentialText() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpOptionalInfo.getNewCredentialText());
          }
          if (_tmpOptionalInfo.getHidePreviousPassesButtonText() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpOptionalInfo.getHidePreviousPassesButtonText());
          }
          if (_tmpOptionalInfo.getViewPreviousPassesButtonText() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpOptionalInfo.getViewPreviousPassesButtonText());
          }
        } else {
          // These twelve NULLs are needed even when optional info is absent: otherwise the
          // statement could keep a value bound earlier at the same index.
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // This binder is the same as the one above; only the conflict clause differs. The two binders
    // and the update binder have to be kept in step whenever a column changes.
    this.__insertionAdapterOfCredentialsTypeEntity_1 = new EntityInsertionAdapter<CredentialsTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT a conflicting row raises an exception. Inside the varargs insert's
        // transaction, that exception makes endTransaction roll back the rows already written in
        // the same call.
        return "INSERT OR ABORT INTO `credential_type` (`id`,`createdDtm`,`description`,`icon`,`lastUpdatedDtm`,`name`,`extendedName`,`webPageIssuance`,`status`,`href`,`providerid`,`providername`,`providerdescription`,`newButtonText`,`statusActionRequired`,`statusConfirmed`,`statusInvalid`,`statusActive`,`submissionHref`,`defaultLabel`,`viewPassesButtonText`,`managePassesButtonText`,`newCredentialText`,`hidePreviousPassesButtonText`,`viewPreviousPassesButtonText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CredentialsTypeEntity value) {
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
        if (value.getLastUpdatedDtm() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastUpdatedDtm());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getExtendedName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExtendedName());
        }
        // Same conversion as in the first binder, so a value written through either insert reads
        // back identically.
        final String _tmp;
        _tmp = __webPageIssuanceConverter.toString(value.getWebPageIssuance());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.getHref() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHref());
        }
        // Provider columns follow the same rule as in the first binder: a null provider becomes
        // three NULLs.
        final CredentialProviderEmbedded _tmpCredentialProvider = value.getCredentialProvider();
        if (_tmpCredentialProvider != null) {
          if (_tmpCredentialProvider.getId() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpCredentialProvider.getId());
          }
          if (_tmpCredentialProvider.getName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpCredentialProvider.getName());
          }
          if (_tmpCredentialProvider.getDescription() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpCredentialProvider.getDescription());
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // Optional-info columns 14 to 25 are filled exactly as in the first binder.
        final OptionalInfoEntity _tmpOptionalInfo = value.getOptionalInfo();
        if (_tmpOptionalInfo != null) {
          if (_tmpOptionalInfo.getNewButtonText() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpOptionalInfo.getNewButtonText());
          }
          if (_tmpOptionalInfo.getStatusActionRequired() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpOptionalInfo.getStatusActionRequired());
          }
          if (_tmpOptionalInfo.getStatusConfirmed() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpOptionalInfo.getStatusConfirmed());
          }
          if (_tmpOptionalInfo.getStatusInvalid() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpOptionalInfo.getStatusInvalid());
          }
          if (_tmpOptionalInfo.getStatusActive() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpOptionalInfo.getStatusActive());
          }
          if (_tmpOptionalInfo.getSubmissionHref() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpOptionalInfo.getSubmissionHref());
          }
          if (_tmpOptionalInfo.getDefaultLabel() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpOptionalInfo.getDefaultLabel());
          }
          if (_tmpOptionalInfo.getViewPassesButtonText() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpOptionalInfo.getViewPassesButtonText());
          }
          if (_tmpOptionalInfo.getManagePassesButtonText() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpOptionalInfo.getManagePassesButtonText());
          }
          if (_tmpOptionalInfo.getNewCredentialText() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpOptionalInfo.getNewCredentialText());
          }
          if (_tmpOptionalInfo.getHidePreviousPassesButtonText() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpOptionalInfo.getHidePreviousPassesButtonText());
          }
          if (_tmpOptionalInfo.getViewPreviousPassesButtonText() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpOptionalInfo.getViewPreviousPassesButtonText());
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // This adapter needs only the key, because DELETE has no SET list.
    this.__deletionAdapterOfCredentialsTypeEntity = new EntityDeletionOrUpdateAdapter<CredentialsTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id placeholder is bound. A null id binds NULL, and since id = NULL is never
        // true in SQL, such a call deletes nothing.
        return "DELETE FROM `credential_type` WHERE `id` = ?";
      }

      // Binds the single WHERE parameter from the entity's id, null-checked like every other
      // string.
      @Override
      public void bind(SupportSQLiteStatement stmt, CredentialsTypeEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Its binder fills the same 25 columns as the inserts, then repeats the id for the row filter.
    this.__updateAdapterOfCredentialsTypeEntity = new EntityDeletionOrUpdateAdapter<CredentialsTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list has the same columns in the same order as the inserts, plus a 26th
        // placeholder for WHERE id. OR ABORT fails the statement if the new values break a
        // constraint.
        return "UPDATE OR ABORT `credential_type` SET `id` = ?,`createdDtm` = ?,`description` = ?,`icon` = ?,`lastUpdatedDtm` = ?,`name` = ?,`extendedName` = ?,`webPageIssuance` = ?,`status` = ?,`href` = ?,`providerid` = ?,`providername` = ?,`providerdescription` = ?,`newButtonText` = ?,`statusActionRequired` = ?,`statusConfirmed` = ?,`statusInvalid` = ?,`statusActive` = ?,`submissionHref` = ?,`defaultLabel` = ?,`viewPassesButtonText` = ?,`managePassesButtonText` = ?,`newCredentialText` = ?,`hidePreviousPassesButtonText` = ?,`viewPreviousPassesButtonText` = ? WHERE `id` = ?";
      }

      // Parameters 1 to 25 are bound just as in the insert binders, so a column change must be
      // made here as well.
      @Override
      public void bind(SupportSQLiteStatement stmt, CredentialsTypeEntity value) {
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
        if (value.getLastUpdatedDtm() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastUpdatedDtm());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getExtendedName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExtendedName());
        }
        // The converter's output for webPageIssuance overwrites column 8 even when it is null, so
        // an update can clear a stored value.
        final String _tmp;
        _tmp = __webPageIssuanceConverter.toString(value.getWebPageIssuance());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.getHref() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHref());
        }
        // A null provider on the entity clears all three provider columns in the row being
        // updated.
        final CredentialProviderEmbedded _tmpCredentialProvider = value.getCredentialProvider();
        if (_tmpCredentialProvider != null) {
          if (_tmpCredentialProvider.getId() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpCredentialProvider.getId());
          }
          if (_tmpCredentialProvider.getName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpCredentialProvider.getName());
          }
          if (_tmpCredentialProvider.getDescription() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpCredentialProvider.getDescription());
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // A null OptionalInfoEntity clears all twelve optional-info columns in the row.
        final OptionalInfoEntity _tmpOptionalInfo = value.getOptionalInfo();
        if (_tmpOptionalInfo != null) {
          if (_tmpOptionalInfo.getNewButtonText() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpOptionalInfo.getNewButtonText());
          }
          if (_tmpOptionalInfo.getStatusActionRequired() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpOptionalInfo.getStatusActionRequired());
          }
          if (_tmpOptionalInfo.getStatusConfirmed() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpOptionalInfo.getStatusConfirmed());
          }
          if (_tmpOptionalInfo.getStatusInvalid() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpOptionalInfo.getStatusInvalid());
          }
          if (_tmpOptionalInfo.getStatusActive() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpOptionalInfo.getStatusActive());
          }
          if (_tmpOptionalInfo.getSubmissionHref() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpOptionalInfo.getSubmissionHref());
          }
          if (_tmpOptionalInfo.getDefaultLabel() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpOptionalInfo.getDefaultLabel());
          }
          if (_tmpOptionalInfo.getViewPassesButtonText() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpOptionalInfo.getViewPassesButtonText());
          }
          if (_tmpOptionalInfo.getManagePassesButtonText() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpOptionalInfo.getManagePassesButtonText());
          }
          if (_tmpOptionalInfo.getNewCredentialText() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpOptionalInfo.getNewCredentialText());
          }
          if (_tmpOptionalInfo.getHidePreviousPassesButtonText() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpOptionalInfo.getHidePreviousPassesButtonText());
          }
          if (_tmpOptionalInfo.getViewPreviousPassesButtonText() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpOptionalInfo.getViewPreviousPassesButtonText());
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // Parameter 26 is the WHERE id, taken from the same entity as parameter 1. So the update
        // always targets the row that already has this id, and the SET of id never changes it; a
        // row cannot be moved to a new id through this method.
        if (value.getId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getId());
        }
      }
    };
    // Used only by delete(String). Acquiring and releasing it lets repeated deletes reuse one
    // compiled statement.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same effect as the delete adapter's statement; only the spacing and letter case
        // differ, and SQL ignores both.
        final String _query = "Delete  FROM credential_type  WHERE id=?";
        return _query;
      }
    };
  }

  // Returns the SQLite rowid of the new row. When INSERT OR IGNORE skips a conflicting row, the
  // Android statement reports -1 instead, so a caller can tell that the row was already there.
  @Override
  public long insert(final CredentialsTypeEntity obj) {
    // Room throws here if the caller is inside a suspending transaction, because this blocking
    // call must not run there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCredentialsTypeEntity.insertAndReturnId(obj);
      // Marking success before endTransaction is what commits the insert. If insertAndReturnId
      // throws, this line is skipped and the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CredentialsTypeEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are written in array order; an entity after the first conflicting one is never
      // reached.
      __insertionAdapterOfCredentialsTypeEntity_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CredentialsTypeEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCredentialsTypeEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CredentialsTypeEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCredentialsTypeEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass's upsert inside one transaction, so every statement it issues commits
  // together or is rolled back together.
  @Override
  public long upsert(final CredentialsTypeEntity entity) {
    // The blocking insert and update methods each begin their own transaction, and those nest
    // inside this one. Their success marks commit nothing until this outer transaction ends, and
    // if any nested transaction ends without success, Android rolls back the whole outer
    // transaction even though this block marks success.
    __db.beginTransaction();
    try {
      // The result is returned only after success has been marked, so the caller never receives an
      // id from work that will be rolled back because of a failure in this block.
      long _result = CredentialTypeDao_Impl.super.upsert(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable delete(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire hands out the shared compiled statement when it is free. The finally block
        // releases it even when executeUpdateDelete throws, so the statement is never left checked
        // out.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // The id is bound on every run because the statement is shared; binding overwrites the
        // value left by the previous call.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // The affected-row count is ignored, so an id with no row still completes normally
          // instead of signalling an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction, so the statement stays checked out until the
          // transaction has finished.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  // Emits the full table as a list, then emits again after each write to credential_type. Rows
  // come back in whatever order SQLite returns them, because the query has no ORDER BY.
  @Override
  public Flowable<List<CredentialsTypeEntity>> getAll() {
    final String _sql = "Select  * from credential_type";
    // The query object is acquired once, when getAll is called, and reused for every re-run of the
    // Callable. It goes back to Room's pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction. The table array tells Room to re-run
    // the Callable and emit a fresh list each time credential_type is invalidated by a write,
    // including writes made through this class.
    return RxRoom.createFlowable(__db, false, new String[]{"credential_type"}, new Callable<List<CredentialsTypeEntity>>() {
      @Override
      public List<CredentialsTypeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter. A
          // renamed or missing column makes getColumnIndexOrThrow throw on the first run, and the
          // Flowable then ends with that error.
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
          // Presized to the row count. An empty table yields an empty list, not null, so the
          // Flowable still emits.
          final List<CredentialsTypeEntity> _result = new ArrayList<CredentialsTypeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CredentialsTypeEntity _item;
            final String _tmpId;
            // Each column is null-checked before getString, because Cursor leaves it to the
            // implementation whether getString on a NULL returns null or throws.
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
            // The converter receives the raw string, or null, and its result is used unchanged.
            // What a NULL column becomes is therefore up to the converter.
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
            final CredentialProviderEmbedded _tmpCredentialProvider;
            // The provider is rebuilt only when at least one of its three columns is non-null.
            // Example: providerid NULL, providername set and providerdescription NULL give a
            // provider with a null id and description, while three NULLs give a null provider.
            if (!(_cursor.isNull(_cursorIndexOfProviderid) && _cursor.isNull(_cursorIndexOfProvidername) && _cursor.isNull(_cursorIndexOfProviderdescription))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfProviderid)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfProviderid);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfProvidername)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfProvidername);
              }
              final String _tmpDescription_1;
              if (_cursor.isNull(_cursorIndexOfProviderdescription)) {
                _tmpDescription_1 = null;
              } else {
                _tmpDescription_1 = _cursor.getString(_cursorIndexOfProviderdescription);
              }
              _tmpCredentialProvider = new CredentialProviderEmbedded(_tmpId_1,_tmpName_1,_tmpDescription_1);
            } else {
              _tmpCredentialProvider = null;
            }
            final OptionalInfoEntity _tmpOptionalInfo;
            // The same rule applies to optional info across its twelve columns. One non-null text,
            // for example only defaultLabel, is enough to create an OptionalInfoEntity whose other
            // eleven fields are null.
            if (!(_cursor.isNull(_cursorIndexOfNewButtonText) && _cursor.isNull(_cursorIndexOfStatusActionRequired) && _cursor.isNull(_cursorIndexOfStatusConfirmed) && _cursor.isNull(_cursorIndexOfStatusInvalid) && _cursor.isNull(_cursorIndexOfStatusActive) && _cursor.isNull(_cursorIndexOfSubmissionHref) && _cursor.isNull(_cursorIndexOfDefaultLabel) && _cursor.isNull(_cursorIndexOfViewPassesButtonText) && _cursor.isNull(_cursorIndexOfManagePassesButtonText) && _cursor.isNull(_cursorIndexOfNewCredentialText) && _cursor.isNull(_cursorIndexOfHidePreviousPassesButtonText) && _cursor.isNull(_cursorIndexOfViewPreviousPassesButtonText))) {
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
              // Arguments follow the entity's constructor order, which here matches the column
              // order from newButtonText to viewPreviousPassesButtonText.
              _tmpOptionalInfo = new OptionalInfoEntity(_tmpNewButtonText,_tmpStatusActionRequired,_tmpStatusConfirmed,_tmpStatusInvalid,_tmpStatusActive,_tmpSubmissionHref,_tmpDefaultLabel,_tmpViewPassesButtonText,_tmpManagePassesButtonText,_tmpNewCredentialText,_tmpHidePreviousPassesButtonText,_tmpViewPreviousPassesButtonText);
            } else {
              _tmpOptionalInfo = null;
            }
            // The constructor takes the provider before webPageIssuance, which is not the column
            // order. Arguments must follow the entity's constructor, not the table.
            _item = new CredentialsTypeEntity(_tmpId,_tmpCreatedDtm,_tmpDescription,_tmpIcon,_tmpLastUpdatedDtm,_tmpName,_tmpExtendedName,_tmpCredentialProvider,_tmpWebPageIssuance,_tmpStatus,_tmpHref,_tmpOptionalInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or the converter throws;
          // the exception still reaches the subscriber as an error.
          _cursor.close();
        }
      }

      // Returns the pooled query only when this Callable is garbage-collected, so the bound
      // statement stays usable for every re-run until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads a single row by id once. A missing row is reported as an error instead of a value.
  @Override
  public Single<CredentialsTypeEntity> getCredentialType(final String id) {
    final String _sql = "SELECT * FROM credential_type  WHERE id=?";
    // The query is bound now, when the method is called, so every subscription to the returned
    // Single reads this id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. id = NULL matches no row in SQL, so the Single fails with
    // EmptyResultSetException.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // createSingle runs the Callable once per subscription and takes no table list, so it never
    // re-emits after later writes.
    return RxRoom.createSingle(new Callable<CredentialsTypeEntity>() {
      @Override
      public CredentialsTypeEntity call() throws Exception {
        // A subscriber on the main thread would run this read there, because createSingle does not
        // switch threads itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final CredentialsTypeEntity _result;
          // Only the first row is read. id is the column that the update and delete statements
          // match on, so at most one row is expected.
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
            // The same converter call as in getAll, so a stored value maps to the same
            // WebPageIssuance here.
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
            final CredentialProviderEmbedded _tmpCredentialProvider;
            // An entity stored with a provider whose fields were all null comes back with a null
            // provider here, as in getAll.
            if (!(_cursor.isNull(_cursorIndexOfProviderid) && _cursor.isNull(_cursorIndexOfProvidername) && _cursor.isNull(_cursorIndexOfProviderdescription))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfProviderid)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfProviderid);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfProvidername)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfProvidername);
              }
              final String _tmpDescription_1;
              if (_cursor.isNull(_cursorIndexOfProviderdescription)) {
                _tmpDescription_1 = null;
              } else {
                _tmpDescription_1 = _cursor.getString(_cursorIndexOfProviderdescription);
              }
              _tmpCredentialProvider = new CredentialProviderEmbedded(_tmpId_1,_tmpName_1,_tmpDescription_1);
            } else {
              _tmpCredentialProvider = null;
            }
            final OptionalInfoEntity _tmpOptionalInfo;
            // As in getAll, optional info is rebuilt only if at least one of its twelve columns
            // holds a value.
            if (!(_cursor.isNull(_cursorIndexOfNewButtonText) && _cursor.isNull(_cursorIndexOfStatusActionRequired) && _cursor.isNull(_cursorIndexOfStatusConfirmed) && _cursor.isNull(_cursorIndexOfStatusInvalid) && _cursor.isNull(_cursorIndexOfStatusActive) && _cursor.isNull(_cursorIndexOfSubmissionHref) && _cursor.isNull(_cursorIndexOfDefaultLabel) && _cursor.isNull(_cursorIndexOfViewPassesButtonText) && _cursor.isNull(_cursorIndexOfManagePassesButtonText) && _cursor.isNull(_cursorIndexOfNewCredentialText) && _cursor.isNull(_cursorIndexOfHidePreviousPassesButtonText) && _cursor.isNull(_cursorIndexOfViewPreviousPassesButtonText))) {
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
              _tmpOptionalInfo = new OptionalInfoEntity(_tmpNewButtonText,_tmpStatusActionRequired,_tmpStatusConfirmed,_tmpStatusInvalid,_tmpStatusActive,_tmpSubmissionHref,_tmpDefaultLabel,_tmpViewPassesButtonText,_tmpManagePassesButtonText,_tmpNewCredentialText,_tmpHidePreviousPassesButtonText,_tmpViewPreviousPassesButtonText);
            } else {
              _tmpOptionalInfo = null;
            }
            // The argument order matches getAll's construction, including the provider placed
            // before webPageIssuance.
            _result = new CredentialsTypeEntity(_tmpId,_tmpCreatedDtm,_tmpDescription,_tmpIcon,_tmpLastUpdatedDtm,_tmpName,_tmpExtendedName,_tmpCredentialProvider,_tmpWebPageIssuance,_tmpStatus,_tmpHref,_tmpOptionalInfo);
          } else {
            _result = null;
          }
          // A found row always yields a non-null entity, so this check fires only when the result
          // set was empty. The Single then delivers EmptyResultSetException as an error.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including the thrown EmptyResultSetException.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query that was bound at call time, once this Callable is no longer
        // referenced.
        _statement.release();
      }
    });
  }

  // Unlike getCredentialType, a missing row does not cause an error: the Callable returns null and
  // the stream stays open.
  @Override
  public Flowable<CredentialsTypeEntity> observeCredentialType(final String id) {
    final String _sql = "SELECT * FROM credential_type  WHERE id=?";
    // The id is bound once at call time and reused for every re-run triggered by a table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // RxRoom runs the Callable through a Maybe, so a null result emits nothing. Example: while the
    // row is absent, subscribers get no item; after an insert they get the entity; after a later
    // delete they get nothing new and keep the last value.
    return RxRoom.createFlowable(__db, false, new String[]{"credential_type"}, new Callable<CredentialsTypeEntity>() {
      @Override
      public CredentialsTypeEntity call() throws Exception {
        // The whole row is re-read on every invalidation, even when the write touched a different
        // row of credential_type.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final CredentialsTypeEntity _result;
          // Only the first matching row is used, just as in getCredentialType.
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
            // The stored string goes through the same converter as in the other two readers.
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
            final CredentialProviderEmbedded _tmpCredentialProvider;
            // Three NULL provider columns give a null provider, the same rule as in the other
            // readers.
            if (!(_cursor.isNull(_cursorIndexOfProviderid) && _cursor.isNull(_cursorIndexOfProvidername) && _cursor.isNull(_cursorIndexOfProviderdescription))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfProviderid)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfProviderid);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfProvidername)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfProvidername);
              }
              final String _tmpDescription_1;
              if (_cursor.isNull(_cursorIndexOfProviderdescription)) {
                _tmpDescription_1 = null;
              } else {
                _tmpDescription_1 = _cursor.getString(_cursorIndexOfProviderdescription);
              }
              _tmpCredentialProvider = new CredentialProviderEmbedded(_tmpId_1,_tmpName_1,_tmpDescription_1);
            } else {
              _tmpCredentialProvider = null;
            }
            final OptionalInfoEntity _tmpOptionalInfo;
            // One non-null optional-info column is enough to build an OptionalInfoEntity here, as
            // in the other readers.
            if (!(_cursor.isNull(_cursorIndexOfNewButtonText) && _cursor.isNull(_cursorIndexOfStatusActionRequired) && _cursor.isNull(_cursorIndexOfStatusConfirmed) && _cursor.isNull(_cursorIndexOfStatusInvalid) && _cursor.isNull(_cursorIndexOfStatusActive) && _cursor.isNull(_cursorIndexOfSubmissionHref) && _cursor.isNull(_cursorIndexOfDefaultLabel) && _cursor.isNull(_cursorIndexOfViewPassesButtonText) && _cursor.isNull(_cursorIndexOfManagePassesButtonText) && _cursor.isNull(_cursorIndexOfNewCredentialText) && _cursor.isNull(_cursorIndexOfHidePreviousPassesButtonText) && _cursor.isNull(_cursorIndexOfViewPreviousPassesButtonText))) {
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
              _tmpOptionalInfo = new OptionalInfoEntity(_tmpNewButtonText,_tmpStatusActionRequired,_tmpStatusConfirmed,_tmpStatusInvalid,_tmpStatusActive,_tmpSubmissionHref,_tmpDefaultLabel,_tmpViewPassesButtonText,_tmpManagePassesButtonText,_tmpNewCredentialText,_tmpHidePreviousPassesButtonText,_tmpViewPreviousPassesButtonText);
            } else {
              _tmpOptionalInfo = null;
            }
            // Built with the same argument order as the other two readers.
            _result = new CredentialsTypeEntity(_tmpId,_tmpCreatedDtm,_tmpDescription,_tmpIcon,_tmpLastUpdatedDtm,_tmpName,_tmpExtendedName,_tmpCredentialProvider,_tmpWebPageIssuance,_tmpStatus,_tmpHref,_tmpOptionalInfo);
          } else {
            _result = null;
          }
          // Null here means the row is absent. It turns into no emission instead of an error.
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

  // Returns the credentialTypeId linked, through the cross-reference table, to the credential
  // whose extId matches. It fails when there is no such link.
  @Override
  public Single<String> getCredentialTypeByExtId(final String extId) {
    // Joins each cross-reference row to its credential and filters on extId, returning only
    // credentialTypeId. The tabs and newlines are whitespace that SQL ignores. With no ORDER BY,
    // which match comes first when several exist is not defined.
    final String _sql = "SELECT ctr.credentialTypeId \n" +
      "\t\t\t\t\tFROM  credential_type_credential_cross_ref ctr\n" +
      "\t\t  \t\t\t\tJOIN  credential c ON ctr.credentialId=c.id \n" +
      "\t\t\t\t\t\tWHERE extId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null extId binds NULL, which matches no row, so the Single ends with
    // EmptyResultSetException.
    if (extId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extId);
    }
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      public String call() throws Exception {
        // The read runs inside a transaction. When the result is empty, the exception skips
        // setTransactionSuccessful and endTransaction just ends the transaction, which for a read
        // changes nothing.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final String _result;
            if(_cursor.moveToFirst()) {
              // Column 0 is credentialTypeId, the only column selected, so it is read by position
              // instead of by name.
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getString(0);
              }
            } else {
              _result = null;
            }
            // A NULL credentialTypeId and no matching row are treated alike: both raise
            // EmptyResultSetException through the Single.
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            // Success is marked only after a value is known to exist, so the transaction is marked
            // successful only on the path that returns.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // The outer finally ends the transaction after the inner one has closed the cursor, so
          // the cursor never outlives the transaction.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Returns the extId-bound query to Room's pool once this Callable is no longer referenced.
        _statement.release();
      }
    });
  }

  // Lists no converter classes for the database to supply, because WebPageIssuanceConverter is
  // created directly by the field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
