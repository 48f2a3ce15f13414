package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The table name is conversation_list, and other fields are self-evident.
 */
@Entity(tableName = "conversation_list")
class ConversationListEntity constructor(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JsonKey("id")
    val id: Int = 0,
    @ColumnInfo(name = "conversation_id")
    @JsonKey("conversation_id")
    val conversationId: String,
    @ColumnInfo(name = "name")
    @JsonKey("name")
    val name: String,
    @ColumnInfo(name = "avatar_url")
    @JsonKey("avatar_url")
    val avatarUrl: String,
    @ColumnInfo(name = "item_type")
    @JsonKey("item_type")
    val itemType: String,
    @ColumnInfo(name = "unread_msg_cnt")
    @JsonKey("unread_msg_cnt")
    val unreadMsgCnt: Int = 0,
    @ColumnInfo(name = "user_role")
    @JsonKey("user_role")
    val userRole: Int = 0,
    @ColumnInfo(name = "gender")
    @JsonKey("gender")
    val gender: Int = 0,
    @ColumnInfo(name = "has_at")
    @JsonKey("has_at")
    val hasAt: Boolean = false,
    @ColumnInfo(name = "is_highscore")
    @JsonKey("is_highscore")
    val isHighscore: Boolean = false,
    @ColumnInfo(name = "sub_title")
    @JsonKey("sub_title")
    val subTitle: String,
    @ColumnInfo(name = "newest_msg_body")
    @JsonKey("newest_msg_body")
    val newestMsgBody: String,
    @ColumnInfo(name = "newest_msg_timestamp")
    @JsonKey("newest_msg_timestamp")
    val newestMsgTimestamp: Long = 0,
    @ColumnInfo(name = "sort_priority")
    @JsonKey("sort_priority")
    val sortPriority: String,
    @ColumnInfo(name = "current_user_id")
    @JsonKey("current_user_id")
    val currentUserId: String,
    @ColumnInfo(name = "im_room_id")
    @JsonKey("im_room_id")
    val imRoomId: String,
    @ColumnInfo(name = "session_type")
    @JsonKey("session_type")
    val sessionType: Int = 0,
)
