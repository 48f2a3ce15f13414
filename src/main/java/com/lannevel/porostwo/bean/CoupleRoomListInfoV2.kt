/*
 * Models one room entry in a room list, parsed by Gson on top of ExposeData. Most fields use their
 * snake_case JSON names directly, and the rest map through @SerializedName. Equality and hashing
 * rest only on room_id, so two entries with the same id count as equal whatever their other fields
 * hold. roomName prefers the title and falls back to the description.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.analytics.utils.ExposeData
import com.lannevel.poros.entity.MicUserInfo

import java.io.Serializable
import java.util.Objects

import com.google.gson.annotations.SerializedName

class CoupleRoomListInfoV2 : ExposeData() {

    var room_title: String? = null
    var room_id: String? = null
    var room_cover: String? = null
    var online_cnt = 0
    var room_desc: String? = null
    var nick_name: String? = null
    var mic_user: MicUserInfo? = null
    var border_color: String? = null
    var live_flame_value: String? = null
    var family_name: String? = null
    var emcee: AnchorInfo? = null //主持人
    var anchor: AnchorInfo? = null //主持人
    var groom_user: AnchorInfo? = null
    var bride_user: AnchorInfo? = null
    var im_room_id: String? = null
    var show_family_tag = false
    var voice_chatting = 0

    @SerializedName("room_score")
    var roomScore: String? = null

    @SerializedName("game_attr_value")
    var gameAttrValue: String? = null

    @SerializedName("game_type")
    var gameType: Int? = null

    @SerializedName("game_tag")
    var gameTag: String? = null

    @SerializedName("game_pic")
    var gamePic: String? = null

    var isPrivate_room = false
    var room_type = 0

    @SerializedName("in_room_users_count")
    var inRoomUsersCount = 0

    @SerializedName("common_city_str")
    var commonCityStr: String? = null

    @SerializedName("common_city_type")
    var commonCityType: String? = null

    @SerializedName("in_room_users")
    var inRoomUsers: List<InRoomUserInfo>? = null

    /**
     * Requires the exact same runtime class, so a subclass instance never equals this one; two
     * entries whose room_id is null compare equal.
     */
    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        return if (`object` == null || javaClass != `object`.javaClass) false else room_id == (`object` as CoupleRoomListInfoV2).room_id
    }

    /**
     * Hashes only room_id to match equals; a null room_id gives Objects.hash result 31.
     */
    override fun hashCode(): Int {
        return Objects.hash(room_id)
    }

    /**
     * Returns room_title when it is non-null and non-empty, else room_desc; a title of "" with
     * description "Chat" yields "Chat".
     */
    val roomName: String?
        get() = if (null != room_title && room_title!!.isNotEmpty()) room_title else room_desc


    /**
     * Declared inner, so each instance holds a reference to an enclosing CoupleRoomListInfoV2 and
     * cannot be built without one.
     */
    inner class AnchorInfo : Serializable {
        var user_id: String? = null
        var avatar_url: String? = null
        var gender: Int? = null
        var nick_name: String? = null
        var age: String? = null
    }

    class InRoomUserInfo {
        @SerializedName("user_id") var userId: String? = null
        @SerializedName("user_name") var nickName: String? = null
        @SerializedName("avatar_url") var avatarUrl: String? = null
        @SerializedName("gender") var gender: Int? = 0
        /**
         * Copies gender's initial value, 0, at construction; it is not linked to gender
         * afterwards.
         */
        @SerializedName("is_anchor") var isAnchor: Int? = gender
    }

    companion object {
        const val VIDEO_LIST_TYPE = 0 //房间连麦类型
        const val VOICE_ONLINE_TYPE = 1 //房间语音连麦类型
        const val VOICE_ROOM_TYPE_FIVE = 6 //五邸房间
        const val VOICE_ROOM_TYPE_ANNOUNCE = 7 //宣讲房间
        const val VOICE_ROOM_TYPE_CP_PK = 8 //CP PK房间
    }
}
