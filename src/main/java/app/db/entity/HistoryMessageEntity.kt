/*
 * Room entity storing one chat message per user, IM room and message id, keeping the message's
 * timestamp and its content as a string.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The three-column key lets the same message id be stored once for each user and room pair.
 */
@Entity(tableName = "history_message_list", primaryKeys = ["user_id", "im_room_id", "message_id"])
data class HistoryMessageEntity(
    // 户id 作为主键
    @ColumnInfo(name = "user_id")
    var userId: String,
    // IM房间ID
    @ColumnInfo(name = "im_room_id")
    var imRoomId: String,
    // 唯一标识一条消息
    @ColumnInfo(name = "message_id")
    var messageId: String,
    // 消息时间戳
    @ColumnInfo(name = "msg_time_stamp")
    var msgTimeStamp: Long,
    // 消息内容
    @ColumnInfo(name = "content_str")
    var contentStr: String,
)
