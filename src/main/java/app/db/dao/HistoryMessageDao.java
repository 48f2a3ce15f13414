/*
 * Persists chat history rows in history_message_list through Room; a single message is matched by
 * user_id, im_room_id and message_id together. The constructor builds four adapters, each pairing
 * SQL with a binder. insert, update and delete each run one adapter inside its own transaction.
 * The inherited raw-query hooks run queries the caller builds and map rows with mapCursor.
 * msg_time_stamp is the only numeric column and is bound and read as a long; the other four are
 * nullable strings.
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

import app.db.entity.HistoryMessageEntity;

public final class HistoryMessageDao extends  HistoryMessageDao2 {
    /**
     * This single database handle is shared by all adapters, transactions and raw queries.
     */
    private final RoomDatabase database;

    /**
     * Writes all five columns and, under SQLite's REPLACE rule, replaces any stored row it
     * conflicts with.
     */
    private final EntityInsertionAdapter<HistoryMessageEntity> insertOrReplaceAdapter;

    /**
     * Performs the same insert, but a row that conflicts is dropped and the stored row is left as
     * it is.
     */
    private final EntityInsertionAdapter<HistoryMessageEntity> insertOrIgnoreAdapter;

    /**
     * Matches on all three id columns together, so a message is removed only when the user, room
     * and message ids all agree.
     */
    private final EntityDeletionOrUpdateAdapter<HistoryMessageEntity> deleteAdapter;

    /**
     * Overwrites every column of the row that matches on the three id columns.
     */
    private final EntityDeletionOrUpdateAdapter<HistoryMessageEntity> updateAdapter;

    public HistoryMessageDao(final RoomDatabase __db) {
        this.database = __db;
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<HistoryMessageEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `history_message_list` (`user_id`,`im_room_id`,`message_id`,`msg_time_stamp`,`content_str`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final HistoryMessageEntity entity) {
                // Null strings bind SQL NULL, so bindString is never handed null; every string
                // column below follows this pattern.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                if (entity.getImRoomId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getImRoomId());
                }
                if (entity.getMessageId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMessageId());
                }
                // The time stamp is bound directly with bindLong and has no null branch, unlike
                // the string columns.
                statement.bindLong(4, entity.getMsgTimeStamp());
                if (entity.getContentStr() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getContentStr());
                }
            }
        };
        this.insertOrIgnoreAdapter = new EntityInsertionAdapter<HistoryMessageEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `history_message_list` (`user_id`,`im_room_id`,`message_id`,`msg_time_stamp`,`content_str`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final HistoryMessageEntity entity) {
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                if (entity.getImRoomId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getImRoomId());
                }
                if (entity.getMessageId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMessageId());
                }
                statement.bindLong(4, entity.getMsgTimeStamp());
                if (entity.getContentStr() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getContentStr());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<HistoryMessageEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `history_message_list` WHERE `user_id` = ? AND `im_room_id` = ? AND `message_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final HistoryMessageEntity entity) {
                // Any null id binds NULL, which never compares equal in SQL, so the delete then
                // matches nothing.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                if (entity.getImRoomId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getImRoomId());
                }
                if (entity.getMessageId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMessageId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<HistoryMessageEntity>(__db) {
            @Override
            public String createQuery() {
                // The three ids appear in SET and again in WHERE. Because slots 6 to 8 repeat
                // slots 1 to 3, the key is written back as it was, and in effect only the time
                // stamp and content change.
                return "UPDATE OR ABORT `history_message_list` SET `user_id` = ?,`im_room_id` = ?,`message_id` = ?,`msg_time_stamp` = ?,`content_str` = ? WHERE `user_id` = ? AND `im_room_id` = ? AND `message_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final HistoryMessageEntity entity) {
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                if (entity.getImRoomId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getImRoomId());
                }
                if (entity.getMessageId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMessageId());
                }
                statement.bindLong(4, entity.getMsgTimeStamp());
                if (entity.getContentStr() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getContentStr());
                }
                // Slots 6 to 8 form the WHERE key. They must mirror slots 1 to 3 in the order
                // user, room, message.
                if (entity.getUserId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getUserId());
                }
                if (entity.getImRoomId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getImRoomId());
                }
                if (entity.getMessageId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getMessageId());
                }
            }
        };
    }

    /**
     * Returns the row id from the replace insert. If the adapter throws, the transaction ends
     * without being marked successful and rolls back.
     */
    @Override
    public long insert(final HistoryMessageEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _result = insertOrReplaceAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the INSERT OR IGNORE adapter. A message already stored under a conflicting key keeps
     * its old time stamp and content.
     */
    @Override
    public long insertReplace(final HistoryMessageEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _result = insertOrIgnoreAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * _total starts at 0 and receives the number of rows changed across all entities. For example,
     * passing two entities where only one matches a stored message gives 1. A constraint failure
     * aborts and rolls back the whole batch.
     */
    @Override
    public int update(final HistoryMessageEntity... entities) {
        database.assertNotSuspendingTransaction();
        int _total = 0;
        database.beginTransaction();
        try {
            _total += updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes the message matching all three ids; no count of removed rows is returned.
     */
    @Override
    public void delete(final HistoryMessageEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction, so a failure leaves none of it stored. The ids
     * come back in list order.
     */
    @Override
    public List<Long> insertAll(final List<? extends HistoryMessageEntity> entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> _result = insertOrReplaceAdapter.insertAndReturnIdsList(entities);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the int in the first column of the first row, or 0 for an empty result.
     */
    @Override
    protected int rawExecute(final SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            final int _result;
            if (cursor.moveToFirst()) {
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
    protected List<HistoryMessageEntity> rawQueryList(final SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Capacity comes from the row count. moveToNext starts before the first row, so the
            // loop visits each row exactly once.
            final List<HistoryMessageEntity> _result = new ArrayList<HistoryMessageEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                final HistoryMessageEntity _item = mapCursor(cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Only the first row is mapped; an empty result returns null.
     */
    @Override
    protected HistoryMessageEntity rawQueryOne(final SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            final HistoryMessageEntity _result;
            if (cursor.moveToFirst()) {
                _result = mapCursor(cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed in finally so it is released even if mapping a row throws.
            cursor.close();
        }
    }

    /**
     * Finds columns by name so partial projections work. A column absent from the query leaves its
     * string field null.
     */
    private HistoryMessageEntity mapCursor(final Cursor cursor) {
        int _cursorIndexOfUserId = cursor.getColumnIndex("user_id");
        int _cursorIndexOfImRoomId = cursor.getColumnIndex("im_room_id");
        int _cursorIndexOfMessageId = cursor.getColumnIndex("message_id");
        int _cursorIndexOfMsgTimeStamp = cursor.getColumnIndex("msg_time_stamp");
        int _cursorIndexOfContentStr = cursor.getColumnIndex("content_str");
        final HistoryMessageEntity _item;
        final String _tmpUserId;
        if (_cursorIndexOfUserId == -1 || cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
        } else {
            _tmpUserId = cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpImRoomId;
        if (_cursorIndexOfImRoomId == -1 || cursor.isNull(_cursorIndexOfImRoomId)) {
            _tmpImRoomId = null;
        } else {
            _tmpImRoomId = cursor.getString(_cursorIndexOfImRoomId);
        }
        final String _tmpMessageId;
        if (_cursorIndexOfMessageId == -1 || cursor.isNull(_cursorIndexOfMessageId)) {
            _tmpMessageId = null;
        } else {
            _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
        }
        final long _tmpMsgTimeStamp;
        // For the time stamp, only the column's absence is checked; a missing column gives 0.
        if (_cursorIndexOfMsgTimeStamp == -1) {
            _tmpMsgTimeStamp = 0;
        } else {
            _tmpMsgTimeStamp = cursor.getLong(_cursorIndexOfMsgTimeStamp);
        }
        final String _tmpContentStr;
        if (_cursorIndexOfContentStr == -1 || cursor.isNull(_cursorIndexOfContentStr)) {
            _tmpContentStr = null;
        } else {
            _tmpContentStr = cursor.getString(_cursorIndexOfContentStr);
        }
        // Constructor arguments follow the table's column order.
        _item = new HistoryMessageEntity(_tmpUserId,_tmpImRoomId,_tmpMessageId,_tmpMsgTimeStamp,_tmpContentStr);
        return _item;
    }

    /**
     * No type converters are needed because each column maps to a string or a long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
