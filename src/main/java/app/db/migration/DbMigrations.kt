/*
 * Holds the schema steps from version 1 up to 4, each adding one table with CREATE TABLE IF NOT
 * EXISTS, so a step run where its table already exists leaves that table as it is; Room picks them
 * by their start and end versions.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migrations to migrate the database schema.
 *
 */
object DbMigrations {
    /**
     * These getters have no backing field, so they read the private values below only when called,
     * after the object has set them up.
     */
    val migration1To2: Migration
        get() = MIGRATION_1_2
    val migration2To3: Migration
        get() = MIGRATION_2_3
    val migration3To4: Migration
        get() = MIGRATION_3_4

    /**
     * Migrate the database from version 3 to version 4
     */
    private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The composite primary key on user_id, im_room_id and message_id lets the same
            // message_id appear again for another room or user.
            database.execSQL("CREATE TABLE IF NOT EXISTS `history_message_list` (`user_id` TEXT NOT NULL, `im_room_id` TEXT NOT NULL, `message_id` TEXT NOT NULL, `msg_time_stamp` INTEGER NOT NULL, `content_str` TEXT NOT NULL, PRIMARY KEY(`user_id`, `im_room_id`, `message_id`))")
        }
    }

    /**
     * Migrate the database from version 1 to version 2
     */
    private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Boolean fields such as has_at and is_highscore are stored as INTEGER, as Room does
            // for Kotlin Booleans.
            database.execSQL("CREATE TABLE IF NOT EXISTS `conversation_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar_url` TEXT NOT NULL, `item_type` TEXT NOT NULL, `unread_msg_cnt` INTEGER NOT NULL, `user_role` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `has_at` INTEGER NOT NULL, `is_highscore` INTEGER NOT NULL, `sub_title` TEXT NOT NULL, `newest_msg_body` TEXT NOT NULL, `newest_msg_timestamp` INTEGER NOT NULL, `sort_priority` TEXT NOT NULL, `current_user_id` TEXT NOT NULL, `im_room_id` TEXT NOT NULL, `session_type` INTEGER NOT NULL)")
        }
    }

    private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `gift_used` (`animation_file_path` TEXT PRIMARY KEY NOT NULL, `animation_url` TEXT NOT NULL, `animation_name` TEXT NOT NULL, `animation_type` TEXT NOT NULL, `last_time` INTEGER NOT NULL DEFAULT 0, `file_length` INTEGER NOT NULL DEFAULT 0, `is_deleted` INTEGER NOT NULL DEFAULT 0)")
        }
    }
}
