/*
 * Reads and trims history_message_list for one user_id and im_room_id pair, both bound as
 * arguments, while the limit and cutoff are written into the SQL text.
 */
package app.db.dao

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery
import app.db.base.BaseDao
import app.db.entity.HistoryMessageEntity

@Dao
abstract class HistoryMessageDao2 : BaseDao<HistoryMessageEntity>() {
    override val tableName: String = "history_message_list"

    fun findRecentMessages(userId: String, imRoomId: String, limit: Int): List<HistoryMessageEntity> {
        val q = SimpleSQLiteQuery("select * from $tableName where user_id=? and im_room_id=? order by msg_time_stamp desc limit $limit", arrayOf(userId, imRoomId))
        return rawQueryList(q)
    }

    /**
     * Removes only rows strictly older than msgTimeStamp, so a message stamped exactly at the
     * cutoff is kept.
     */
    fun deleteOlderThan(userId: String, imRoomId: String, msgTimeStamp: Long) {
        val q = SimpleSQLiteQuery("delete from $tableName where user_id=? and im_room_id=? and msg_time_stamp<$msgTimeStamp", arrayOf(userId, imRoomId))
        rawExecute(q)
    }
}
