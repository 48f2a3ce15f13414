/*
 * Maps conversation list rows between the `conversation_list` table and ConversationListEntity
 * objects for Room, filling in the abstract operations of ConversationListDao. The constructor
 * builds four prepared-statement adapters over one RoomDatabase: insert-or-replace,
 * insert-or-ignore, delete-by-id and update-by-id. Each write method wraps one adapter call in its
 * own transaction. Each raw query method runs a caller-supplied SupportSQLiteQuery and turns
 * cursor rows into entities through cursorToEntity. All methods share the database field, and
 * every method first asserts it is not inside a suspending transaction.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConversationListDao2 extends app.db.dao.ConversationListDao {
  /**
   * Shared by every adapter and method. Each write opens and closes its own transaction on it.
   */
  private final RoomDatabase database;

  /**
   * Backs insert and insertAll. A row whose key already exists is replaced by the new values.
   */
  private final EntityInsertionAdapter<app.db.entity.ConversationListEntity> insertReplaceAdapter;

  /**
   * Backs insertReplace. A row whose key already exists is kept and the new row is skipped.
   */
  private final EntityInsertionAdapter<app.db.entity.ConversationListEntity> insertIgnoreAdapter;

  /**
   * Binds only the id, so deletion matches on the primary key alone.
   */
  private final EntityDeletionOrUpdateAdapter<app.db.entity.ConversationListEntity> deleteAdapter;

  /**
   * Binds all 17 columns plus the id a second time for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<app.db.entity.ConversationListEntity> updateAdapter;

  public ConversationListDao2(RoomDatabase database) {
    super();
    this.database = database;
    this.insertReplaceAdapter = new EntityInsertionAdapter<app.db.entity.ConversationListEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, app.db.entity.ConversationListEntity entity) {
        // Bind positions 1 to 17 must follow the column order in createQuery below. Moving a
        // column in one place without the other would write values into the wrong columns.
        statement.bindLong(1, entity.getId());
        // Nullable string fields bind SQL NULL rather than calling bindString with null.
        if (entity.getConversationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getConversationId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAvatarUrl());
        }
        if (entity.getItemType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getItemType());
        }
        statement.bindLong(6, entity.getUnreadMsgCnt());
        statement.bindLong(7, entity.getUserRole());
        statement.bindLong(8, entity.getGender());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0. cursorToEntity reads any
        // non-zero value back as true.
        _tmp = entity.getHasAt() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isHighscore() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (entity.getSubTitle() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSubTitle());
        }
        if (entity.getNewestMsgBody() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNewestMsgBody());
        }
        statement.bindLong(13, entity.getNewestMsgTimestamp());
        if (entity.getSortPriority() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSortPriority());
        }
        if (entity.getCurrentUserId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCurrentUserId());
        }
        if (entity.getImRoomId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getImRoomId());
        }
        statement.bindLong(17, entity.getSessionType());
      }

      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity still holding the default id 0 does
        // not overwrite a stored row with id 0. For an INTEGER PRIMARY KEY column, SQLite then
        // assigns a fresh rowid. Any other id, for example 7, is written as given and replaces row
        // 7 if it exists.
        return "INSERT OR REPLACE INTO `conversation_list` (`id`,`conversation_id`,`name`,`avatar_url`,`item_type`,`unread_msg_cnt`,`user_role`,`gender`,`has_at`,`is_highscore`,`sub_title`,`newest_msg_body`,`newest_msg_timestamp`,`sort_priority`,`current_user_id`,`im_room_id`,`session_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<app.db.entity.ConversationListEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, app.db.entity.ConversationListEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getConversationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getConversationId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAvatarUrl());
        }
        if (entity.getItemType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getItemType());
        }
        statement.bindLong(6, entity.getUnreadMsgCnt());
        statement.bindLong(7, entity.getUserRole());
        statement.bindLong(8, entity.getGender());
        final int _tmp;
        _tmp = entity.getHasAt() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isHighscore() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (entity.getSubTitle() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSubTitle());
        }
        if (entity.getNewestMsgBody() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNewestMsgBody());
        }
        statement.bindLong(13, entity.getNewestMsgTimestamp());
        if (entity.getSortPriority() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSortPriority());
        }
        if (entity.getCurrentUserId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCurrentUserId());
        }
        if (entity.getImRoomId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getImRoomId());
        }
        statement.bindLong(17, entity.getSessionType());
      }

      @Override
      public String createQuery() {
        // Same columns and nullif rule as the replace statement. On a key conflict, OR IGNORE
        // leaves the existing row untouched instead of failing.
        return "INSERT OR IGNORE INTO `conversation_list` (`id`,`conversation_id`,`name`,`avatar_url`,`item_type`,`unread_msg_cnt`,`user_role`,`gender`,`has_at`,`is_highscore`,`sub_title`,`newest_msg_body`,`newest_msg_timestamp`,`sort_priority`,`current_user_id`,`im_room_id`,`session_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<app.db.entity.ConversationListEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, app.db.entity.ConversationListEntity entity) {
        // Only parameter 1 is used. The other fields of the entity play no part in deletion.
        statement.bindLong(1, entity.getId());
      }

      @Override
      public String createQuery() {
        // Deleting an id that has no row changes nothing and raises no error.
        return "DELETE FROM `conversation_list` WHERE `id` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<app.db.entity.ConversationListEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, app.db.entity.ConversationListEntity entity) {
        // Positions 1 to 17 feed the SET list, including id itself. Position 18 feeds the WHERE
        // clause.
        statement.bindLong(1, entity.getId());
        if (entity.getConversationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getConversationId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAvatarUrl());
        }
        if (entity.getItemType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getItemType());
        }
        statement.bindLong(6, entity.getUnreadMsgCnt());
        statement.bindLong(7, entity.getUserRole());
        statement.bindLong(8, entity.getGender());
        final int _tmp;
        _tmp = entity.getHasAt() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isHighscore() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (entity.getSubTitle() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSubTitle());
        }
        if (entity.getNewestMsgBody() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNewestMsgBody());
        }
        statement.bindLong(13, entity.getNewestMsgTimestamp());
        if (entity.getSortPriority() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSortPriority());
        }
        if (entity.getCurrentUserId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCurrentUserId());
        }
        if (entity.getImRoomId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getImRoomId());
        }
        statement.bindLong(17, entity.getSessionType());
        // The same id goes into SET and WHERE, so the key never changes. For id 5 both position 1
        // and position 18 are bound to 5, and only row 5 is rewritten.
        statement.bindLong(18, entity.getId());
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. Because the
        // exception skips setTransactionSuccessful in update, the whole batch rolls back.
        return "UPDATE OR ABORT `conversation_list` SET `id` = ?,`conversation_id` = ?,`name` = ?,`avatar_url` = ?,`item_type` = ?,`unread_msg_cnt` = ?,`user_role` = ?,`gender` = ?,`has_at` = ?,`is_highscore` = ?,`sub_title` = ?,`newest_msg_body` = ?,`newest_msg_timestamp` = ?,`sort_priority` = ?,`current_user_id` = ?,`im_room_id` = ?,`session_type` = ? WHERE `id` = ?";
      }
    };
  }

    @Override
    public long insert(final app.db.entity.ConversationListEntity entity) {
        // Room's guard against running this blocking call inside a coroutine-suspending
        // transaction. It throws before any SQL runs.
        database.assertNotSuspendingTransaction();
        // Begin, work, mark successful, end in finally. This ensures a thrown exception leaves the
        // transaction unmarked, so endTransaction rolls it back.
        database.beginTransaction();
        try {
            // Runs the INSERT OR REPLACE statement and returns the row id that the insert reports.
            long _result = insertReplaceAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            // Commits only if setTransactionSuccessful was reached. Otherwise the insert is rolled
            // back.
            database.endTransaction();
        }
    }

    @Override
    public long insertReplace(final app.db.entity.ConversationListEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Runs the INSERT OR IGNORE statement through insertIgnoreAdapter, so an existing row
            // with the same key is left as it was.
            long _result = insertIgnoreAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int update(final app.db.entity.ConversationListEntity... entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per entity and sums the rows changed. If three
            // entities are passed and only two ids exist, the result is 2.
            int _result = updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final app.db.entity.ConversationListEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The affected-row count from handle is discarded, so deleting a missing row is
            // silent.
            deleteAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

  @Override
  public List<Long> insertAll(final List<? extends app.db.entity.ConversationListEntity> list) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All rows are inserted inside one transaction. The returned ids follow the order of the
      // input list, and an empty list yields an empty list.
      List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(list);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected int rawExecute(SupportSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The cursor is
    // closed in the finally block below.
    final Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      final int _result;
      // Reads column 0 of the first row as an int. For example, a COUNT query returning 12 yields
      // 12, and a query with no rows yields 0.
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
  protected List<app.db.entity.ConversationListEntity> rawQueryList(SupportSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      // The list is pre-sized to the row count, so it does not grow while filling.
      final List<app.db.entity.ConversationListEntity> _result = new ArrayList<app.db.entity.ConversationListEntity>(cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext visits every row once, from the
      // first onward.
      while(cursor.moveToNext()) {
        app.db.entity.ConversationListEntity cursorItem = cursorToEntity(cursor);
        _result.add(cursorItem);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  protected app.db.entity.ConversationListEntity rawQueryOne(SupportSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      final app.db.entity.ConversationListEntity _result;
      // Only the first row is mapped and any others are ignored. An empty result returns null.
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
   * Builds one entity from the cursor's current row. Column positions are looked up by name, so
   * queries may select columns in any order or leave some out.
   */
  private app.db.entity.ConversationListEntity cursorToEntity(final Cursor cursor) {
    final app.db.entity.ConversationListEntity _result;
    // getColumnIndex returns -1 for a column the query did not select. Every field below checks
    // for that and falls back to a default.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfConversationId = cursor.getColumnIndex("conversation_id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfAvatarUrl = cursor.getColumnIndex("avatar_url");
    final int _cursorIndexOfItemType = cursor.getColumnIndex("item_type");
    final int _cursorIndexOfUnreadMsgCnt = cursor.getColumnIndex("unread_msg_cnt");
    final int _cursorIndexOfUserRole = cursor.getColumnIndex("user_role");
    final int _cursorIndexOfGender = cursor.getColumnIndex("gender");
    final int _cursorIndexOfHasAt = cursor.getColumnIndex("has_at");
    final int _cursorIndexOfIsHighscore = cursor.getColumnIndex("is_highscore");
    final int _cursorIndexOfSubTitle = cursor.getColumnIndex("sub_title");
    final int _cursorIndexOfNewestMsgBody = cursor.getColumnIndex("newest_msg_body");
    final int _cursorIndexOfNewestMsgTimestamp = cursor.getColumnIndex("newest_msg_timestamp");
    final int _cursorIndexOfSortPriority = cursor.getColumnIndex("sort_priority");
    final int _cursorIndexOfCurrentUserId = cursor.getColumnIndex("current_user_id");
    final int _cursorIndexOfImRoomId = cursor.getColumnIndex("im_room_id");
    final int _cursorIndexOfSessionType = cursor.getColumnIndex("session_type");
    final int _tmpId;
    // A missing id column yields 0, the same value the insert statements turn into NULL through
    // nullif.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpConversationId;
    // A string field is null both when its column is absent and when the stored value is SQL NULL.
    if (_cursorIndexOfConversationId == -1) {
      _tmpConversationId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfConversationId)) {
        _tmpConversationId = null;
      } else {
        _tmpConversationId = cursor.getString(_cursorIndexOfConversationId);
      }
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final String _tmpAvatarUrl;
    if (_cursorIndexOfAvatarUrl == -1) {
      _tmpAvatarUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAvatarUrl)) {
        _tmpAvatarUrl = null;
      } else {
        _tmpAvatarUrl = cursor.getString(_cursorIndexOfAvatarUrl);
      }
    }
    final String _tmpItemType;
    if (_cursorIndexOfItemType == -1) {
      _tmpItemType = null;
    } else {
      if (cursor.isNull(_cursorIndexOfItemType)) {
        _tmpItemType = null;
      } else {
        _tmpItemType = cursor.getString(_cursorIndexOfItemType);
      }
    }
    final int _tmpUnreadMsgCnt;
    // Numeric fields fall back to 0 when their column is absent from the projection.
    if (_cursorIndexOfUnreadMsgCnt == -1) {
      _tmpUnreadMsgCnt = 0;
    } else {
      _tmpUnreadMsgCnt = cursor.getInt(_cursorIndexOfUnreadMsgCnt);
    }
    final int _tmpUserRole;
    if (_cursorIndexOfUserRole == -1) {
      _tmpUserRole = 0;
    } else {
      _tmpUserRole = cursor.getInt(_cursorIndexOfUserRole);
    }
    final int _tmpGender;
    if (_cursorIndexOfGender == -1) {
      _tmpGender = 0;
    } else {
      _tmpGender = cursor.getInt(_cursorIndexOfGender);
    }
    final boolean _tmpHasAt;
    final int _tmp;
    if (_cursorIndexOfHasAt == -1) {
      _tmp = 0;
    } else {
      _tmp = cursor.getInt(_cursorIndexOfHasAt);
    }
    // Any non-zero stored value maps to true. A stored 2 reads as true, and a missing column reads
    // as false.
    _tmpHasAt = _tmp != 0;
    final boolean _tmpIsHighscore;
    final int _tmp_1;
    if (_cursorIndexOfIsHighscore == -1) {
      _tmp_1 = 0;
    } else {
      _tmp_1 = cursor.getInt(_cursorIndexOfIsHighscore);
    }
    _tmpIsHighscore = _tmp_1 != 0;
    final String _tmpSubTitle;
    if (_cursorIndexOfSubTitle == -1) {
      _tmpSubTitle = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSubTitle)) {
        _tmpSubTitle = null;
      } else {
        _tmpSubTitle = cursor.getString(_cursorIndexOfSubTitle);
      }
    }
    final String _tmpNewestMsgBody;
    if (_cursorIndexOfNewestMsgBody == -1) {
      _tmpNewestMsgBody = null;
    } else {
      if (cursor.isNull(_cursorIndexOfNewestMsgBody)) {
        _tmpNewestMsgBody = null;
      } else {
        _tmpNewestMsgBody = cursor.getString(_cursorIndexOfNewestMsgBody);
      }
    }
    final long _tmpNewestMsgTimestamp;
    if (_cursorIndexOfNewestMsgTimestamp == -1) {
      _tmpNewestMsgTimestamp = 0;
    } else {
      // The timestamp is the only field read as a long, matching the bindLong used at position 13.
      _tmpNewestMsgTimestamp = cursor.getLong(_cursorIndexOfNewestMsgTimestamp);
    }
    final String _tmpSortPriority;
    if (_cursorIndexOfSortPriority == -1) {
      _tmpSortPriority = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSortPriority)) {
        _tmpSortPriority = null;
      } else {
        _tmpSortPriority = cursor.getString(_cursorIndexOfSortPriority);
      }
    }
    final String _tmpCurrentUserId;
    if (_cursorIndexOfCurrentUserId == -1) {
      _tmpCurrentUserId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCurrentUserId)) {
        _tmpCurrentUserId = null;
      } else {
        _tmpCurrentUserId = cursor.getString(_cursorIndexOfCurrentUserId);
      }
    }
    final String _tmpImRoomId;
    if (_cursorIndexOfImRoomId == -1) {
      _tmpImRoomId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfImRoomId)) {
        _tmpImRoomId = null;
      } else {
        _tmpImRoomId = cursor.getString(_cursorIndexOfImRoomId);
      }
    }
    final int _tmpSessionType;
    if (_cursorIndexOfSessionType == -1) {
      _tmpSessionType = 0;
    } else {
      _tmpSessionType = cursor.getInt(_cursorIndexOfSessionType);
    }
    // Argument order must match the entity constructor's parameter order. Swapping two same-typed
    // arguments, such as name and avatarUrl, would compile but mix up the fields.
    _result = new app.db.entity.ConversationListEntity(_tmpId,_tmpConversationId,_tmpName,_tmpAvatarUrl,_tmpItemType,_tmpUnreadMsgCnt,_tmpUserRole,_tmpGender,_tmpHasAt,_tmpIsHighscore,_tmpSubTitle,_tmpNewestMsgBody,_tmpNewestMsgTimestamp,_tmpSortPriority,_tmpCurrentUserId,_tmpImRoomId,_tmpSessionType);
    return _result;
  }

  /**
   * Reports to Room that this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
