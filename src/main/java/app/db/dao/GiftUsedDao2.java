/*
 * Stores and reads GiftUsedEntity rows in the `gift_used` table for Room, filling in the abstract
 * operations of GiftUsedDao. Rows are keyed by animation_file_path: delete and update match on it,
 * and the insert statements pass it through unchanged. The constructor prepares four statement
 * adapters over one RoomDatabase. Each write method runs one adapter inside its own transaction,
 * and the raw query methods map cursor rows to entities through cursorToEntity.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannevel.porostwo.db.entity.GiftUsedEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GiftUsedDao2 extends app.db.dao.GiftUsedDao {
  /**
   * Shared by all adapters and methods. Each write opens and closes its own transaction on it.
   */
  private final RoomDatabase database;

  /**
   * Backs insert and insertAll. An existing row with the same key is replaced.
   */
  private final EntityInsertionAdapter<GiftUsedEntity> insertReplaceAdapter;

  /**
   * Backs insertReplace. An existing row with the same key is kept and the new one is skipped.
   */
  private final EntityInsertionAdapter<GiftUsedEntity> insertIgnoreAdapter;

  /**
   * Binds only animation_file_path, the column the DELETE matches on.
   */
  private final EntityDeletionOrUpdateAdapter<GiftUsedEntity> deleteAdapter;

  /**
   * Binds the seven columns and then the path again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<GiftUsedEntity> updateAdapter;

  public GiftUsedDao2(RoomDatabase database) {
    super();
    this.database = database;
    this.insertReplaceAdapter = new EntityInsertionAdapter<GiftUsedEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, GiftUsedEntity entity) {
        // Parameters 1 to 7 follow the column order in createQuery. Nullable strings bind SQL
        // NULL.
        if (entity.getAnimationFilePath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAnimationFilePath());
        }
        if (entity.getAnimationUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAnimationUrl());
        }
        if (entity.getAnimationName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAnimationName());
        }
        if (entity.getAnimationType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAnimationType());
        }
        statement.bindLong(5, entity.getLastTime());
        statement.bindLong(6, entity.getFileLength());
        final int _tmp;
        // The deleted flag is stored as 1 or 0. cursorToEntity reads any non-zero value back as
        // true.
        _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }

      @Override
      public String createQuery() {
        // There is no nullif here, so the caller's file path is written as given. On a key
        // conflict, OR REPLACE removes the old row before inserting.
        return "INSERT OR REPLACE INTO `gift_used` (`animation_file_path`,`animation_url`,`animation_name`,`animation_type`,`last_time`,`file_length`,`is_deleted`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<GiftUsedEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, GiftUsedEntity entity) {
        if (entity.getAnimationFilePath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAnimationFilePath());
        }
        if (entity.getAnimationUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAnimationUrl());
        }
        if (entity.getAnimationName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAnimationName());
        }
        if (entity.getAnimationType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAnimationType());
        }
        statement.bindLong(5, entity.getLastTime());
        statement.bindLong(6, entity.getFileLength());
        final int _tmp;
        _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }

      @Override
      public String createQuery() {
        // Same columns as the replace statement. OR IGNORE keeps the existing row and drops the
        // new one on a conflict.
        return "INSERT OR IGNORE INTO `gift_used` (`animation_file_path`,`animation_url`,`animation_name`,`animation_type`,`last_time`,`file_length`,`is_deleted`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<GiftUsedEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, GiftUsedEntity entity) {
        // A null path binds NULL. Since `= NULL` is never true in SQL, no row is then deleted.
        if (entity.getAnimationFilePath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAnimationFilePath());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `gift_used` WHERE `animation_file_path` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<GiftUsedEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, GiftUsedEntity entity) {
        if (entity.getAnimationFilePath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAnimationFilePath());
        }
        if (entity.getAnimationUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAnimationUrl());
        }
        if (entity.getAnimationName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAnimationName());
        }
        if (entity.getAnimationType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAnimationType());
        }
        statement.bindLong(5, entity.getLastTime());
        statement.bindLong(6, entity.getFileLength());
        final int _tmp;
        _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // Position 8 feeds the WHERE clause. Because SET writes the same path back, an update
        // never moves a row to a different key. For path "x", the row keyed "x" is overwritten in
        // place.
        if (entity.getAnimationFilePath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAnimationFilePath());
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT throws on a constraint violation. Because setTransactionSuccessful is then
        // skipped, update rolls back every entity in the call.
        return "UPDATE OR ABORT `gift_used` SET `animation_file_path` = ?,`animation_url` = ?,`animation_name` = ?,`animation_type` = ?,`last_time` = ?,`file_length` = ?,`is_deleted` = ? WHERE `animation_file_path` = ?";
      }
    };
  }

  @Override
  public long insertReplace(final GiftUsedEntity animate) {
    // Guards against blocking calls inside a suspending Room transaction, then follows the begin,
    // mark successful, end-in-finally pattern.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs the INSERT OR IGNORE statement, so an existing row keyed by the same path stays as it
      // was.
      long _result = insertIgnoreAdapter.insertAndReturnId(animate);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insert(final GiftUsedEntity animate) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs the INSERT OR REPLACE statement and returns the row id that the insert reports.
      long _result = insertReplaceAdapter.insertAndReturnId(animate);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

    @Override
    public List<Long> insertAll(final List<? extends GiftUsedEntity> entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Inserts the whole list in one transaction and returns ids in input order. A failure
            // on any row rolls back them all.
            List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(entities);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int update(final GiftUsedEntity... entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the total rows changed across all entities. Entities whose path has no row
            // add 0.
            int _result = updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final GiftUsedEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The count from handle is dropped, so deleting an absent path is silent.
            deleteAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

  @Override
  protected int rawExecute(SupportSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    // Runs the caller's query without copying the cursor and without cancellation. The cursor is
    // closed in finally.
    final Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      final int _result;
      // Returns column 0 of the first row as an int, or 0 when the query yields no rows.
      if(cursor.moveToFirst()) {
        _result = cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  protected List<GiftUsedEntity> rawQueryList(SupportSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      // Pre-sized from the cursor's row count. moveToNext then walks each row from before-first.
      final List<GiftUsedEntity> _result = new ArrayList<GiftUsedEntity>(cursor.getCount());
      while(cursor.moveToNext()) {
        GiftUsedEntity cursorItem = cursorToEntity(cursor);
        _result.add(cursorItem);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  protected GiftUsedEntity rawQueryOne(SupportSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      final GiftUsedEntity _result;
      // Maps only the first row and returns null for an empty result.
      if(cursor.moveToFirst()) {
        _result = cursorToEntity(cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  /**
   * Builds one entity from the current row, locating each column by name so the query's column
   * order does not matter.
   */
  private GiftUsedEntity cursorToEntity(final Cursor cursor) {
    final GiftUsedEntity _result;
    // A column the query did not select gives index -1, and its field then takes a default.
    final int _cursorIndexOfAnimationFilePath = cursor.getColumnIndex("animation_file_path");
    final int _cursorIndexOfAnimationUrl = cursor.getColumnIndex("animation_url");
    final int _cursorIndexOfAnimationName = cursor.getColumnIndex("animation_name");
    final int _cursorIndexOfAnimationType = cursor.getColumnIndex("animation_type");
    final int _cursorIndexOfLastTime = cursor.getColumnIndex("last_time");
    final int _cursorIndexOfFileLength = cursor.getColumnIndex("file_length");
    final int _cursorIndexOfDeleted = cursor.getColumnIndex("is_deleted");
    final String _tmpAnimationFilePath;
    if (_cursorIndexOfAnimationFilePath == -1) {
      _tmpAnimationFilePath = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAnimationFilePath)) {
        _tmpAnimationFilePath = null;
      } else {
        _tmpAnimationFilePath = cursor.getString(_cursorIndexOfAnimationFilePath);
      }
    }
    final String _tmpAnimationUrl;
    if (_cursorIndexOfAnimationUrl == -1) {
      _tmpAnimationUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAnimationUrl)) {
        _tmpAnimationUrl = null;
      } else {
        _tmpAnimationUrl = cursor.getString(_cursorIndexOfAnimationUrl);
      }
    }
    final String _tmpAnimationName;
    if (_cursorIndexOfAnimationName == -1) {
      _tmpAnimationName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAnimationName)) {
        _tmpAnimationName = null;
      } else {
        _tmpAnimationName = cursor.getString(_cursorIndexOfAnimationName);
      }
    }
    final String _tmpAnimationType;
    if (_cursorIndexOfAnimationType == -1) {
      _tmpAnimationType = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAnimationType)) {
        _tmpAnimationType = null;
      } else {
        _tmpAnimationType = cursor.getString(_cursorIndexOfAnimationType);
      }
    }
    final long _tmpLastTime;
    // Both long fields default to 0 when their column is absent.
    if (_cursorIndexOfLastTime == -1) {
      _tmpLastTime = 0;
    } else {
      _tmpLastTime = cursor.getLong(_cursorIndexOfLastTime);
    }
    final long _tmpFileLength;
    if (_cursorIndexOfFileLength == -1) {
      _tmpFileLength = 0;
    } else {
      _tmpFileLength = cursor.getLong(_cursorIndexOfFileLength);
    }
    final boolean _tmpDeleted;
    final int _tmp;
    if (_cursorIndexOfDeleted == -1) {
      _tmp = 0;
    } else {
      _tmp = cursor.getInt(_cursorIndexOfDeleted);
    }
    // Non-zero means deleted. An absent is_deleted column reads as false.
    _tmpDeleted = _tmp != 0;
    // Argument order must match the GiftUsedEntity constructor. The four string fields could be
    // swapped without a compile error.
    _result = new GiftUsedEntity(_tmpAnimationFilePath,_tmpAnimationUrl,_tmpAnimationName,_tmpAnimationType,_tmpLastTime,_tmpFileLength,_tmpDeleted);
    return _result;
  }

  /**
   * This DAO needs no Room type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

}
