/*
 * Stores and reads AccountEntity rows of the account table through Room. Four statement adapters
 * are built once in the constructor and reused by the write methods. Each write runs inside its
 * own transaction, so it commits whole or is rolled back. The raw* methods run the
 * SupportSQLiteQuery they are given and turn its cursor into an int, a list or one entity through
 * mapCursor. All calls block the calling thread.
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

import app.db.entity.AccountEntity;

/**
 * DAO for the `account` table (`user_id` primary key, `version`), in the form of the other
 * Room DAO implementations beside it: AppDatabase_Impl creates it for AccountDao.
 */
public final class AccountDaoImpl extends AccountDao {
    private final RoomDatabase database;

    /**
     * Used by insert and insertAll. With OR REPLACE, a row that already has the same user_id is
     * deleted and the new one written, so the call does not fail on the key.
     */
    private final EntityInsertionAdapter<AccountEntity> insertOrReplaceAdapter;

    /**
     * With OR IGNORE, an existing row with the same user_id stays untouched and SQLite inserts no
     * row.
     */
    private final EntityInsertionAdapter<AccountEntity> insertOrIgnoreAdapter;

    /**
     * Matches on user_id alone, so the version of the entity passed in plays no part in which row
     * goes.
     */
    private final EntityDeletionOrUpdateAdapter<AccountEntity> deleteAdapter;

    private final EntityDeletionOrUpdateAdapter<AccountEntity> updateAdapter;

    /**
     * Each adapter keeps its compiled statement and reuses it across calls, so the SQL is not
     * prepared again on every write.
     */
    public AccountDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<AccountEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `account` (`user_id`,`version`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final AccountEntity entity) {
                // Bind indexes follow the column list in createQuery: 1 is user_id and 2 is
                // version.
                statement.bindString(1, entity.getUserId());
                statement.bindString(2, entity.getVersion());
            }
        };
        this.insertOrIgnoreAdapter = new EntityInsertionAdapter<AccountEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `account` (`user_id`,`version`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final AccountEntity entity) {
                statement.bindString(1, entity.getUserId());
                statement.bindString(2, entity.getVersion());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AccountEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `account` WHERE `user_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final AccountEntity entity) {
                statement.bindString(1, entity.getUserId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AccountEntity>(__db) {
            @Override
            public String createQuery() {
                // The key is bound both as the new value and in WHERE, so an update never moves a
                // row to another user_id; only version changes. OR ABORT makes a constraint
                // failure throw and undo this statement.
                return "UPDATE OR ABORT `account` SET `user_id` = ?,`version` = ? WHERE `user_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final AccountEntity entity) {
                statement.bindString(1, entity.getUserId());
                statement.bindString(2, entity.getVersion());
                statement.bindString(3, entity.getUserId());
            }
        };
    }

    @Override
    public long insert(final AccountEntity entity) {
        // Room throws here when the call is made from inside a suspending Room transaction. The
        // same guard opens every method below.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The result is SQLite's row id of the written row, not the user_id key.
            long _result = insertOrReplaceAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction commits only when setTransactionSuccessful has run. If the insert
            // throws, this rolls the write back and the exception goes on to the caller.
            database.endTransaction();
        }
    }

    @Override
    public long insertReplace(final AccountEntity entity) {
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

    @Override
    public List<Long> insertAll(final List<? extends AccountEntity> entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns one id per entity, in list order, and an empty list writes nothing. All rows
            // share one transaction, so a failure part way also undoes the rows before it.
            List<Long> _result = insertOrReplaceAdapter.insertAndReturnIdsList(entities);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int update(final AccountEntity... entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple adds up the rows each entity changed. An entity whose user_id has no
            // row adds 0, so three entities with one missing return 2.
            int _result = updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final AccountEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A user_id with no row is not an error, and the count of deleted rows is dropped, so
            // the caller learns neither way.
            deleteAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected int rawExecute(final SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        // false means the cursor is not copied first; null means no cancellation signal.
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Returns the first column of the first row as an int, such as the result of a count
            // query, or 0 when the query returns no rows.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected List<AccountEntity> rawQueryList(final SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // The list is sized to the cursor's row count. No rows give an empty list, never null.
            final List<AccountEntity> _result = new ArrayList<AccountEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                _result.add(mapCursor(cursor));
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected AccountEntity rawQueryOne(final SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Only the first row is mapped and any further rows are ignored; the result is null
            // when there are none.
            return cursor.moveToFirst() ? mapCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /** Columns are found by name; both are NOT NULL in the table. */
    private AccountEntity mapCursor(final Cursor cursor) {
        // A raw query that does not select both user_id and version makes getColumnIndexOrThrow
        // throw IllegalArgumentException.
        return new AccountEntity(
                cursor.getString(cursor.getColumnIndexOrThrow("user_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("version")));
    }

    /** No type converters: both columns are Strings. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
