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
import app.db.dao.HistoryMessageDao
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

    abstract fun friendsListDao(): FriendsListDao

    abstract fun conversationListDao(): ConversationListDao

    abstract fun accountDao(): AccountDao

    abstract fun giftUsedDao(): GiftUsedDao

    abstract fun historyMessageDao(): HistoryMessageDao

    companion object {

        /**
         * Kotlin's lazy is synchronized by default, so threads racing on first access still get
         * one shared database.
         */
        private val instance: Lazy<AppDatabase> = lazy { buildDatabase() }

        val database: AppDatabase
            get() = instance.value

        private fun buildDatabase(): AppDatabase {
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
            val builder =
                Room.databaseBuilder(
                    PorosApplication.instance.applicationContext,
                    AppDatabase::class.java, "jinquan_app_db.db"
                ).fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
            // Migrations chain 1→2→3→4, so every older schema upgrades and keeps its data. Raising
            // version to 5 without adding a 4→5 migration here drops and recreates all tables.
            return builder.addMigrations(
                DbMigrations.migration1To2,
                DbMigrations.migration2To3,
                DbMigrations.migration3To4
            ).build()
        }

    }

}
