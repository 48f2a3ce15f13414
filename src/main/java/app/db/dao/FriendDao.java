/*
 * Stores and reads friend rows in the friends_list table through Room. The constructor builds four
 * statement adapters once, and each one pairs an SQL string with a bind method that writes an
 * entity's fields into its numbered placeholders. Each public write method runs one adapter inside
 * its own database transaction. Reads go through the inherited raw-query hooks: they run a query
 * the caller supplies and turn each cursor row into a FriendEntity, matching columns by name in
 * mapCursor. Every entry point first checks that no suspending transaction is active on the
 * database.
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

import app.db.entity.FriendEntity;

public final class FriendDao extends FriendsListDao {
    /**
     * This one database is shared by every adapter and method, so all transactions and queries go
     * to it.
     */
    private final RoomDatabase database;

    /**
     * Writes all five columns. Under SQLite's REPLACE conflict rule, a row that breaks a
     * uniqueness constraint replaces the stored row.
     */
    private final EntityInsertionAdapter<FriendEntity> insertOrReplaceAdapter;

    /**
     * Uses the same column list as the replace adapter, but a row that conflicts is skipped and
     * the stored row is kept.
     */
    private final EntityInsertionAdapter<FriendEntity> insertOrIgnoreAdapter;

    /**
     * Deletes by friend_id alone; none of the entity's other fields are bound.
     */
    private final EntityDeletionOrUpdateAdapter<FriendEntity> deleteAdapter;

    /**
     * Rewrites all five columns of the row whose friend_id equals the entity's own id.
     */
    private final EntityDeletionOrUpdateAdapter<FriendEntity> updateAdapter;

    public FriendDao(final RoomDatabase __db) {
        this.database = __db;
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<FriendEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `friends_list` (`friend_id`,`nick_name`,`nick_name_pinyin`,`avatar`,`client_type`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final FriendEntity entity) {
                // A null getter binds SQL NULL, so bindString is never given null. This pattern
                // repeats for every column in every adapter. Placeholder numbers start at 1 and
                // follow the column order in the SQL string.
                if (entity.getFriendId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFriendId());
                }
                if (entity.getNickName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getNickName());
                }
                if (entity.getNickNamePinyin() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getNickNamePinyin());
                }
                if (entity.getAvatar() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAvatar());
                }
                if (entity.getClientType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getClientType());
                }
            }
        };
        this.insertOrIgnoreAdapter = new EntityInsertionAdapter<FriendEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `friends_list` (`friend_id`,`nick_name`,`nick_name_pinyin`,`avatar`,`client_type`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final FriendEntity entity) {
                if (entity.getFriendId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFriendId());
                }
                if (entity.getNickName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getNickName());
                }
                if (entity.getNickNamePinyin() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getNickNamePinyin());
                }
                if (entity.getAvatar() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAvatar());
                }
                if (entity.getClientType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getClientType());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<FriendEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `friends_list` WHERE `friend_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final FriendEntity entity) {
                // A null id binds NULL. In SQL, NULL = NULL is not true, so the delete then
                // matches no row.
                if (entity.getFriendId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFriendId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<FriendEntity>(__db) {
            @Override
            public String createQuery() {
                // friend_id appears both in SET and in WHERE. The bind method fills placeholder 6
                // with the same id as placeholder 1, so the key is written back unchanged and only
                // the other four columns can change.
                return "UPDATE OR ABORT `friends_list` SET `friend_id` = ?,`nick_name` = ?,`nick_name_pinyin` = ?,`avatar` = ?,`client_type` = ? WHERE `friend_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final FriendEntity entity) {
                if (entity.getFriendId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFriendId());
                }
                if (entity.getNickName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getNickName());
                }
                if (entity.getNickNamePinyin() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getNickNamePinyin());
                }
                if (entity.getAvatar() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAvatar());
                }
                if (entity.getClientType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getClientType());
                }
                // Slot 6 holds the WHERE key. A null id here matches no row, so that entity
                // updates nothing and counts 0.
                if (entity.getFriendId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getFriendId());
                }
            }
        };
    }

    /**
     * Returns the row id from the replace adapter. The transaction is marked successful only after
     * the insert returns. If the insert throws, setTransactionSuccessful is skipped and
     * endTransaction rolls back.
     */
    @Override
    public long insert(final FriendEntity entity) {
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
     * Runs the INSERT OR IGNORE adapter. An entity that conflicts with a stored row leaves that
     * row untouched.
     */
    @Override
    public long insertReplace(final FriendEntity entity) {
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
     * All rows are inserted in one transaction, so a failure part-way rolls back the earlier
     * inserts too. The returned ids follow the order of the input list.
     */
    @Override
    public List<Long> insertAll(final List<? extends FriendEntity> entities) {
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
     * Removes the row matching the entity's friend_id. If no row matches, this is not an error,
     * and nothing is reported back.
     */
    @Override
    public void delete(final FriendEntity FriendEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handle(FriendEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Applies each entity's update and returns the total count of changed rows. For example,
     * passing three entities where one has no stored row returns 2. UPDATE OR ABORT makes a
     * constraint failure throw, and the whole batch then rolls back because the transaction is
     * never marked successful.
     */
    @Override
    public int update(final FriendEntity... users) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int _result = updateAdapter.handleMultiple(users);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the query and returns the first column of its first row as an int, or 0 when the query
     * returns no rows. No transaction is opened here.
     */
    @Override
    protected int rawExecute(final SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor, and null means no cancellation signal is
        // used.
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
            // Closing in finally releases the cursor even when reading a column throws.
            cursor.close();
        }
    }

    @Override
    protected List<FriendEntity> rawQueryList(final SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Sizing the list by the row count avoids regrowth. The cursor starts before the first
            // row, so each moveToNext visits one row until it passes the last.
            final List<FriendEntity> _result = new ArrayList<FriendEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                final FriendEntity _item = mapCursor(cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected FriendEntity rawQueryOne(final SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            final FriendEntity _result;
            if (cursor.moveToFirst()) {
                _result = mapCursor(cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Looks columns up by name, so any projection works. A column missing from the query gives
     * index -1, and that field becomes null, the same as for a stored NULL. For example, a query
     * that selects only friend_id and nick_name yields an entity whose pinyin, avatar and client
     * type are all null.
     */
    private FriendEntity mapCursor(final Cursor cursor) {
        int _cursorIndexOfFriendId = cursor.getColumnIndex("friend_id");
        int _cursorIndexOfNickName = cursor.getColumnIndex("nick_name");
        int _cursorIndexOfNickNamePinyin = cursor.getColumnIndex("nick_name_pinyin");
        int _cursorIndexOfAvatar = cursor.getColumnIndex("avatar");
        int _cursorIndexOfClientType = cursor.getColumnIndex("client_type");
        final FriendEntity _item;
        final String _tmpFriendId;
        if (_cursorIndexOfFriendId == -1 || cursor.isNull(_cursorIndexOfFriendId)) {
            _tmpFriendId = null;
        } else {
            _tmpFriendId = cursor.getString(_cursorIndexOfFriendId);
        }
        final String _tmpNickName;
        if (_cursorIndexOfNickName == -1 || cursor.isNull(_cursorIndexOfNickName)) {
            _tmpNickName = null;
        } else {
            _tmpNickName = cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpNickNamePinyin;
        if (_cursorIndexOfNickNamePinyin == -1 || cursor.isNull(_cursorIndexOfNickNamePinyin)) {
            _tmpNickNamePinyin = null;
        } else {
            _tmpNickNamePinyin = cursor.getString(_cursorIndexOfNickNamePinyin);
        }
        final String _tmpAvatar;
        if (_cursorIndexOfAvatar == -1 || cursor.isNull(_cursorIndexOfAvatar)) {
            _tmpAvatar = null;
        } else {
            _tmpAvatar = cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpClientType;
        if (_cursorIndexOfClientType == -1 || cursor.isNull(_cursorIndexOfClientType)) {
            _tmpClientType = null;
        } else {
            _tmpClientType = cursor.getString(_cursorIndexOfClientType);
        }
        // Values are passed to the constructor in the same order as the table's columns.
        _item = new FriendEntity(_tmpFriendId,_tmpNickName,_tmpNickNamePinyin,_tmpAvatar,_tmpClientType);
        return _item;
    }

    /**
     * Returns an empty list, meaning no type converters are needed, since every column is read and
     * written as a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
