/*
 * Holds a friend list change set: a version id plus the friends added and removed since the
 * previous version, all as nullable Gson-mapped lists. Each Friend entry gives its pinyin nickname
 * as its sort key, so the entries can be passed to code that orders Sortable items.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.business.friend.FriendGroupEnum
import com.google.gson.annotations.SerializedName
import app.sorting.Sortable

class FrendsUpdateInfo :BaseBean() {
    /**
     * Gives the version this change set leads to, and FrendsInfo reads the same current_version_id
     * key.
     */
    @SerializedName("current_version_id")
    public var version: String? = null

    /**好友添加后和上一次版本相比增量信息*/
    @SerializedName("increase_list")
    public var increaseList: List<Friend>? = null

    /**好友删除后和上一次版本相比增量信息*/
    @SerializedName("decrease_list")
    public var decreaseList: List<Friend>? = null

    /**
     * Is one friend entry, used by both the full list and the added and removed lists.
     */
    class Friend : Sortable {
        @SerializedName("nick_name")
        public var nickName: String? = null

        /**昵称拼音*/
        @SerializedName("nick_name_pinyin")
        public var nickNamePinyin: String? = null

        @SerializedName("type")
        public var type: Int? = null
        @SerializedName("request_user_id")
        public var requestUserId: String? = null
        @SerializedName("client_type")
        public var clientType: String? = null
        @SerializedName("avatar")
        public var avatar: String? = null
        @SerializedName("friend_id")
        public var friendId: String? = null
        @SerializedName("online")
        public var online: Boolean = false

        /**下列参数不会携带过来，是本地判定*/
        public var group: FriendGroupEnum? = null

        /**
         * A null pinyin becomes an empty key, so every Friend returns a non-null sort key.
         */
        override fun sortKey(): String {
            return nickNamePinyin ?: ""
        }
    }
}
