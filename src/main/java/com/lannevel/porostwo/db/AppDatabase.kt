/*
 * Declares the Room database over five entity tables at schema version 4 and serves one
 * process-wide instance, built on the first access to database or getInstance. Each DAO is reached
 * through a named method that forwards to an abstract getter whose name does not match the DAO it
 * returns, so callers should use the named forms.
 */
package com.lannevel.porostwo.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.db.entity.GiftUsedEntity
import app.db.dao.AccountDao
import app.db.dao.ConversationListDao
import app.db.dao.FriendsListDao
import app.db.dao.GiftUsedDao
import app.db.dao.HistoryMessageDao2
import app.db.entity.AccountEntity
import app.db.entity.ConversationListEntity
import app.db.entity.FriendEntity
import app.db.entity.HistoryMessageEntity
import app.db.migration.DbMigrations

@Database(
    exportSchema = true,
    entities = [FriendEntity::class,
        AccountEntity::class,
        ConversationListEntity::class,
        GiftUsedEntity::class,
        HistoryMessageEntity::class],
    version = 4
)
abstract class AppDatabase : RoomDatabase() {

    // The DAO getters that the Room-made AppDatabase_Impl overrides; the named forms below hand on to them.
    abstract fun getInterestDao(): FriendsListDao

    abstract fun getItemDao(): ConversationListDao

    abstract fun getGiftDao(): AccountDao

    abstract fun getUserDao(): GiftUsedDao

    abstract fun getConfigDao(): HistoryMessageDao2

    fun friendsListDao(): FriendsListDao = getInterestDao()

    fun conversationListDao(): ConversationListDao = getItemDao()

    fun accountDao(): AccountDao = getGiftDao()

    fun giftUsedDao(): GiftUsedDao = getUserDao()

    fun historyMessageDao(): HistoryMessageDao2 = getConfigDao()

    companion object {

        // Kotlin's default lazy is synchronized, so concurrent first calls still build only one
        // database.
        private val instance: Lazy<AppDatabase> = lazy { buildDatabase() }

        val database: AppDatabase
            get() = instance.value

        @JvmStatic
        fun getInstance(): AppDatabase = database

        private fun buildDatabase(): AppDatabase {
            // allowMainThreadQueries lets DAO calls run on the main thread. A version change with
            // no registered migration path makes Room drop and recreate the tables, losing stored
            // rows.
            val builder =
                Room.databaseBuilder(
                    PorosApplication.instance.applicationContext,
                    AppDatabase::class.java, "jinquan_app_db.db"
                ).fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
            // The steps chain 1 to 2, 2 to 3 and 3 to 4, so an install at any of versions 1 to 3
            // upgrades in place to 4 without losing data.
            return builder.addMigrations(
                DbMigrations.migration1To2,
                DbMigrations.migration2To3,
                DbMigrations.migration3To4
            ).build()
        }

    }

}
