/*
 * Maps one friends_list row keyed by friend_id and supplies its pinyin nickname as the key that
 * sortBySortKey splits and orders by.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.sorting.Sortable
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The table name is friends_list, and two indexes are created.
 */
@Entity(tableName = "friends_list", indices = [Index("friend_id"), Index("nick_name")])
data class FriendEntity constructor(
    @PrimaryKey
    @ColumnInfo(name = "friend_id")
    @JsonKey("friend_id")
    val friendId: String,

    @ColumnInfo(name = "nick_name")
    @JsonKey("nick_name")
    var nickName: String,

    @ColumnInfo(name = "nick_name_pinyin")
    @JsonKey("nick_name_pinyin")
    var nickNamePinyin: String,

    @ColumnInfo(name = "avatar")
    @JsonKey("avatar")
    var avatar: String,

    @ColumnInfo(name = "client_type")
    @JsonKey("client_type")
    val clientType: String
) : Sortable {

    /**
     * sortBySortKey puts friends whose pinyin starts with A-Z or a-z first and the rest after
     * them, so an empty pinyin lands in the second group.
     */
    override fun sortKey() = nickNamePinyin
}
