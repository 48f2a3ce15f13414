/*
 * Implements AppDatabase on top of Room's open-helper machinery. createOpenHelper supplies a
 * callback that creates five tables plus Room's master table on first open, checks every table's
 * live schema against the expected layout on later opens, and wires the invalidation tracker once
 * the database is open. The five DAO getters each build their implementation lazily, once, and
 * share it through a volatile field guarded by a lock on this. clearAllTables empties all five
 * tables in one transaction, then checkpoints and vacuums. The table names listed in the tracker,
 * the create/drop statements and the validation code must stay in step.
 */
package com.lannevel.porostwo.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.dao.AccountDao;
import app.db.dao.AccountDaoImpl;
import app.db.dao.ConversationListDao;
import app.db.dao.ConversationListDao2;
import app.db.dao.GiftUsedDao;
import app.db.dao.GiftUsedDao2;
import app.db.dao.HistoryMessageDao;
import app.db.dao.HistoryMessageDao2;
import app.db.dao.FriendDao;
import app.db.dao.FriendsListDao;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of these volatile fields caches the single DAO that its getter creates. The volatile read
   * lets the lock-free fast path in the getters see a fully constructed object published by
   * another thread.
   */
  private volatile FriendsListDao friendDao;

  private volatile ConversationListDao giftDao;

  private volatile AccountDao accountDao;

  private volatile GiftUsedDao conversationDao;

  private volatile HistoryMessageDao2 historyMessageDao;

  /**
   * Double-checked locking. The unlocked null check serves every call after the first. The second
   * check inside synchronized(this) stops two threads that both saw null from building two
   * FriendDao instances, so every caller gets the same object.
   */
  @Override
  public FriendsListDao getInterestDao() {
    if (friendDao != null) {
      return friendDao;
    } else {
      synchronized(this) {
        if(friendDao == null) {
          friendDao = new FriendDao(this);
        }
        return friendDao;
      }
    }
  }

  /**
   * Same lazy pattern as getInterestDao. It builds a ConversationListDao2 once and returns it on
   * every later call.
   */
  @Override
  public ConversationListDao getItemDao() {
    if (giftDao != null) {
      return giftDao;
    } else {
      synchronized(this) {
        if(giftDao == null) {
          giftDao = new ConversationListDao2(this);
        }
        return giftDao;
      }
    }
  }

  /**
   * Same lazy pattern. It creates one AccountDaoImpl and caches it in accountDao.
   */
  @Override
  public AccountDao getGiftDao() {
    if (accountDao != null) {
      return accountDao;
    } else {
      synchronized(this) {
        if(accountDao == null) {
          accountDao = new AccountDaoImpl(this);
        }
        return accountDao;
      }
    }
  }

  /**
   * Same lazy pattern. It creates one GiftUsedDao2 and caches it in conversationDao.
   */
  @Override
  public GiftUsedDao getUserDao() {
    if (conversationDao != null) {
      return conversationDao;
    } else {
      synchronized(this) {
        if(conversationDao == null) {
          conversationDao = new GiftUsedDao2(this);
        }
        return conversationDao;
      }
    }
  }

  /**
   * Same lazy pattern. It creates one HistoryMessageDao and caches it in historyMessageDao.
   */
  @Override
  public HistoryMessageDao2 getConfigDao() {
    if (historyMessageDao != null) {
      return historyMessageDao;
    } else {
      synchronized(this) {
        if(historyMessageDao == null) {
          historyMessageDao = new HistoryMessageDao(this);
        }
        return historyMessageDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless main-thread queries were allowed in
    // its configuration.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // endTransaction sits in finally, so it always runs. If any DELETE throws,
      // setTransactionSuccessful is skipped and the transaction rolls back, leaving all five
      // tables as they were.
      super.beginTransaction();
      // None of these tables declares a foreign key, so the order of the deletes carries no
      // constraint. The AUTOINCREMENT sequence of conversation_list is not reset by DELETE, so new
      // ids continue after the old maximum.
      _db.execSQL("DELETE FROM `friends_list`");
      _db.execSQL("DELETE FROM `account`");
      _db.execSQL("DELETE FROM `conversation_list`");
      _db.execSQL("DELETE FROM `gift_used`");
      _db.execSQL("DELETE FROM `history_message_list`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after the commit. A full WAL checkpoint writes the logged changes back into the
      // main database file. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If this method ran within an outer transaction
      // that is still open, the space is not reclaimed now.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views exist. The tracker watches exactly
    // the five table names passed here, which must match the names used in createAllTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "friends_list","account","conversation_list","gift_used","history_message_list");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 4 is passed to the delegate. The first hash string given at the end must
    // equal the one written into room_master_table below. Room compares the stored hash with it,
    // and also accepts the second string, to detect a schema that changed without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // friend_id is the primary key and also gets its own non-unique index. nick_name is
        // indexed separately.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `friends_list` (`friend_id` TEXT NOT NULL, `nick_name` TEXT NOT NULL, `nick_name_pinyin` TEXT NOT NULL, `avatar` TEXT NOT NULL, `client_type` TEXT NOT NULL, PRIMARY KEY(`friend_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_friends_list_friend_id` ON `friends_list` (`friend_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_friends_list_nick_name` ON `friends_list` (`nick_name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`user_id` TEXT NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`user_id`))");
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row. For example, after rows
        // 1 to 5 are deleted, the next insert still gets id 6.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar_url` TEXT NOT NULL, `item_type` TEXT NOT NULL, `unread_msg_cnt` INTEGER NOT NULL, `user_role` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `has_at` INTEGER NOT NULL, `is_highscore` INTEGER NOT NULL, `sub_title` TEXT NOT NULL, `newest_msg_body` TEXT NOT NULL, `newest_msg_timestamp` INTEGER NOT NULL, `sort_priority` TEXT NOT NULL, `current_user_id` TEXT NOT NULL, `im_room_id` TEXT NOT NULL, `session_type` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gift_used` (`animation_file_path` TEXT NOT NULL, `animation_url` TEXT NOT NULL, `animation_name` TEXT NOT NULL, `animation_type` TEXT NOT NULL, `last_time` INTEGER NOT NULL, `file_length` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, PRIMARY KEY(`animation_file_path`))");
        // The composite key lets the same message_id appear under different user_id or im_room_id
        // values. A second row with all three values equal conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history_message_list` (`user_id` TEXT NOT NULL, `im_room_id` TEXT NOT NULL, `message_id` TEXT NOT NULL, `msg_time_stamp` INTEGER NOT NULL, `content_str` TEXT NOT NULL, PRIMARY KEY(`user_id`, `im_room_id`, `message_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id, so reopening and re-running creation
        // never duplicates the identity hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '875b139225a508909f913db5743de0bc')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five data tables are dropped; room_master_table is left in place. Registered
        // callbacks are told afterwards that data was destroyed by a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `friends_list`");
        _db.execSQL("DROP TABLE IF EXISTS `account`");
        _db.execSQL("DROP TABLE IF EXISTS `conversation_list`");
        _db.execSQL("DROP TABLE IF EXISTS `gift_used`");
        _db.execSQL("DROP TABLE IF EXISTS `history_message_list`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // This runs after the tables exist and forwards creation to every callback registered with
        // the database builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialised before the user
        // callbacks run, so a callback that queries or observes tables finds the tracker ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are removed before migrations run. Nothing is needed after
        // migration, so onPostMigrate is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Tables are checked in a fixed order: friends_list, account, conversation_list, gift_used,
      // history_message_list. The first mismatch returns an invalid result whose message shows the
      // expected and found layouts. A valid result is returned only when all five match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFriendsList = new HashMap<String, TableInfo.Column>(5);
        // The arguments are the column name, type affinity, not-null flag, position in the primary
        // key (1-based; 0 means not part of the key), default value, and the source of the
        // definition.
        _columnsFriendsList.put("friend_id", new TableInfo.Column("friend_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsList.put("nick_name", new TableInfo.Column("nick_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsList.put("nick_name_pinyin", new TableInfo.Column("nick_name_pinyin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsList.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsList.put("client_type", new TableInfo.Column("client_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriendsList = new HashSet<TableInfo.ForeignKey>(0);
        // Both indexes are declared non-unique (false). Renaming an index in createAllTables
        // without changing it here makes validation fail.
        final HashSet<TableInfo.Index> _indicesFriendsList = new HashSet<TableInfo.Index>(2);
        _indicesFriendsList.add(new TableInfo.Index("index_friends_list_friend_id", false, Arrays.asList("friend_id")));
        _indicesFriendsList.add(new TableInfo.Index("index_friends_list_nick_name", false, Arrays.asList("nick_name")));
        final TableInfo _infoFriendsList = new TableInfo("friends_list", _columnsFriendsList, _foreignKeysFriendsList, _indicesFriendsList);
        final TableInfo _existingFriendsList = TableInfo.read(_db, "friends_list");
        // For example, if an existing file's friends_list lacked client_type, TableInfo.read would
        // return four columns, equals would be false, and opening would fail with both layouts in
        // the message.
        if (!_infoFriendsList.equals(_existingFriendsList)) {
          return new RoomOpenHelper.ValidationResult(false, "friends_list(com.lannevel.porostwo.db.entity.FriendEntity).\n"
                  + " Expected:\n" + _infoFriendsList + "\n"
                  + " Found:\n" + _existingFriendsList);
        }
        // account has only user_id as its key (position 1) and a not-null version column, with no
        // indexes or foreign keys.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(2);
        _columnsAccount.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(_db, "account");
        if (!_infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "account(com.lannevel.porostwo.db.entity.AccountEntity).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        // The initial capacity of 17 equals the number of columns put below. Only id carries a
        // primary-key position.
        final HashMap<String, TableInfo.Column> _columnsConversationList = new HashMap<String, TableInfo.Column>(17);
        _columnsConversationList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationList.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationList.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationList.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationList.put("item_type", new TableInfo.Column("item_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationList.put("unread_msg_cnt", new TableInfo.Column("unread_msg_cnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationList.put("user_role", new TableInfo.Column("user_role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationList.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationList.put("has_at", new TableInfo.Column("has_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationList.put("is_highscore", new TableInfo.Column("is_highscore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationList.put("sub_title", new TableInfo.Column("sub_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationList.put("newest_msg_body", new TableInfo.Column("newest_msg_body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationList.put("newest_msg_timestamp", new TableInfo.Column("newest_msg_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationList.put("sort_priority", new TableInfo.Column("sort_priority", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationList.put("current_user_id", new TableInfo.Column("current_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationList.put("im_room_id", new TableInfo.Column("im_room_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationList.put("session_type", new TableInfo.Column("session_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversationList = new TableInfo("conversation_list", _columnsConversationList, _foreignKeysConversationList, _indicesConversationList);
        final TableInfo _existingConversationList = TableInfo.read(_db, "conversation_list");
        if (!_infoConversationList.equals(_existingConversationList)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation_list(com.lannevel.porostwo.db.entity.ConversationEntity).\n"
                  + " Expected:\n" + _infoConversationList + "\n"
                  + " Found:\n" + _existingConversationList);
        }
        // The key is animation_file_path (position 1). The remaining six columns are all not-null
        // with no default value.
        final HashMap<String, TableInfo.Column> _columnsGiftUsed = new HashMap<String, TableInfo.Column>(7);
        _columnsGiftUsed.put("animation_file_path", new TableInfo.Column("animation_file_path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftUsed.put("animation_url", new TableInfo.Column("animation_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftUsed.put("animation_name", new TableInfo.Column("animation_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftUsed.put("animation_type", new TableInfo.Column("animation_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftUsed.put("last_time", new TableInfo.Column("last_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftUsed.put("file_length", new TableInfo.Column("file_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftUsed.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGiftUsed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGiftUsed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGiftUsed = new TableInfo("gift_used", _columnsGiftUsed, _foreignKeysGiftUsed, _indicesGiftUsed);
        final TableInfo _existingGiftUsed = TableInfo.read(_db, "gift_used");
        if (!_infoGiftUsed.equals(_existingGiftUsed)) {
          return new RoomOpenHelper.ValidationResult(false, "gift_used(com.lannevel.porostwo.db.entity.GiftUsedEntity).\n"
                  + " Expected:\n" + _infoGiftUsed + "\n"
                  + " Found:\n" + _existingGiftUsed);
        }
        final HashMap<String, TableInfo.Column> _columnsHistoryMessageList = new HashMap<String, TableInfo.Column>(5);
        // Positions 1, 2 and 3 fix the key order as user_id, im_room_id, message_id, the same
        // order as the PRIMARY KEY clause in createAllTables.
        _columnsHistoryMessageList.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMessageList.put("im_room_id", new TableInfo.Column("im_room_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMessageList.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMessageList.put("msg_time_stamp", new TableInfo.Column("msg_time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMessageList.put("content_str", new TableInfo.Column("content_str", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryMessageList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryMessageList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryMessageList = new TableInfo("history_message_list", _columnsHistoryMessageList, _foreignKeysHistoryMessageList, _indicesHistoryMessageList);
        final TableInfo _existingHistoryMessageList = TableInfo.read(_db, "history_message_list");
        if (!_infoHistoryMessageList.equals(_existingHistoryMessageList)) {
          return new RoomOpenHelper.ValidationResult(false, "history_message_list(com.lannevel.porostwo.db.entity.HistoryMessageEntity).\n"
                  + " Expected:\n" + _infoHistoryMessageList + "\n"
                  + " Found:\n" + _existingHistoryMessageList);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "875b139225a508909f913db5743de0bc", "44894c34c916504bf842b67a0a61213c");
    // The configuration combines the builder's context, the database file name and the Room
    // callback. The callback is what drives create, migrate, validate and open on first use.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory held in the configuration, so the SQLite implementation is
    // whatever the builder supplied.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to the converter classes its implementation reports needing. Room
    // uses this map when the database is initialised to check that those converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FriendsListDao.class, FriendDao.getRequiredConverters());
    _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ConversationListDao.class, ConversationListDao2.getRequiredConverters());
    _typeConvertersMap.put(GiftUsedDao.class, GiftUsedDao2.getRequiredConverters());
    _typeConvertersMap.put(HistoryMessageDao2.class, HistoryMessageDao.getRequiredConverters());
    return _typeConvertersMap;
  }
}
