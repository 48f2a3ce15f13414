/*
 * Turns one incoming JSON payload into a flat set of nullable room, user and team properties
 * through the parseData override of BaseAttach. Each property is written only when its key is
 * present in the payload, so values from an earlier parse on the same instance survive for missing
 * keys. Nested parts are bound to bean classes by fastjson: the user list becomes UserInfo items
 * and the exclusiveTeam object becomes a SpecialRoomInfo. packData sends nothing, and toString
 * covers only part of the parsed state.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach
import app.media.utils.logException
import java.io.Serializable
import java.util.ArrayList

class UnionRefreshAttach(action: String?) : BaseAttach(action) {
    private val KEY_AVATAR_URL = "avatar_url"
    private val KEY_GENDER = "gender"
    private val KEY_NICK_NAME = "nick_name"
    private val KEY_ROOM_ID = "room_id"
    /**
     * The wire key is system_room_type even though the constant name differs; it fills
     * system_room_type.
     */
    private val KEY_SERVICE_ROOM_TYPE = "system_room_type"
    private val KEY_IM_ROOM_ID = "im_room_id"
    private val KEY_AGE = "age"
    private val KEY_ROOM_TYPE = "room_type"
    private val KEY_FAMILY_ID = "family_id"
    private val KEY_USER_ID = "user_id"
    private val KEY_ROOM_COVER = "room_cover"
    private val KEY_ROOM_DESC = "room_desc"
    private val KEY_ROOM_USER_LIST = "room_user_list"
    private val KEY_ROOM_TITLE = "room_title"
    private val KEY_STATUS = "status"
    private val KEY_SORT = "sort"
    private val KEY_LEADER_ID = "leader_id"     //队长id

    private val KEY_GAME_TYPE = "game_type"
    private val KEY_MIC_CLOSE_STATUS = "mic_close"     //是否锁麦
    private val KEY_UNION_ID = "union_id"     //公会id
    /**
     * Unlike the other keys, this one is camelCase, so it must match the payload exactly.
     */
    private val KEY_SPECIAL_ROOM_INFO = "exclusiveTeam"


    companion object {
        /**
         * Action codes 601 to 607 are plain strings; parseData does not branch on the action, so
         * every code is parsed the same way.
         */
        const val ACTION_UNION_USER_OPEN_ROOM = "601"
        const val ACTION_UNION_USER_CLOSE_ROOM = "602"
        const val ACTION_UNION_USER_ON_MIC = "603"
        const val ACTION_UNION_USER_OFF_MIC = "604"
        const val ACTION_UNION_USER_CHANGE_STATUS = "605"
        const val ACTION_UNION_ROOM_INFO_CHANGE = "606"
        const val ACTION_UNION_ROOM_MIC_STATUS_CHANGE = "607"//锁麦状态变化
    }
    var age: Int? = null
    var avatar_url: String? = null
    var gender: Int? = null
    var nick_name: String? = null
    var room_id: String? = null
    var room_type: String? = null
    var user_id: String? = null
    var room_cover: String? = null
    var room_desc: String? = null
    var im_room_id: String? = null
    var family_id: String? = null

    /**
     * Keys are checked with containsKey before reading, so an absent key keeps the old value. A
     * key that is present with a null value overwrites it with null, except where getIntValue or
     * getBooleanValue turn null into 0 or false.
     */
    override fun parseData(data: JSONObject) {
        if (data.containsKey(KEY_AGE)) {
            this.age = data.getInteger(KEY_AGE)
        }
        if (data.containsKey(KEY_AVATAR_URL)) {
            this.avatar_url = data.getString(KEY_AVATAR_URL)
        }
        if (data.containsKey(KEY_GENDER)) {
            this.gender = data.getInteger(KEY_GENDER)
        }
        if (data.containsKey(KEY_NICK_NAME)) {
            this.nick_name = data.getString(KEY_NICK_NAME)
        }
        if (data.containsKey(KEY_ROOM_ID)) {
            this.room_id = data.getString(KEY_ROOM_ID)
        }
        if (data.containsKey(KEY_ROOM_TYPE)) {
            this.room_type = data.getString(KEY_ROOM_TYPE)
        }
        if (data.containsKey(KEY_USER_ID)) {
            this.user_id = data.getString(KEY_USER_ID)
        }
        if (data.containsKey(KEY_ROOM_COVER)) {
            this.room_cover = data.getString(KEY_ROOM_COVER)
        }
        if (data.containsKey(KEY_ROOM_DESC)) {
            this.room_desc = data.getString(KEY_ROOM_DESC)
        }
        if (data.containsKey(KEY_SERVICE_ROOM_TYPE)){
            // getIntValue gives a primitive, so a present but null value is stored as 0, not null.
            this.system_room_type = data.getIntValue(KEY_SERVICE_ROOM_TYPE)
        }
        if (data.containsKey(KEY_IM_ROOM_ID)){
            this.im_room_id = data.getString(KEY_IM_ROOM_ID)
        }
        if (data.containsKey(KEY_ROOM_TITLE)){
            this.room_title = data.getString(KEY_ROOM_TITLE)
        }
        if (data.containsKey(KEY_STATUS)){
            this.status = data.getString(KEY_STATUS)
        }
        if (data.containsKey(KEY_SORT)){
            this.sort = data.getString(KEY_SORT)
        }
        // The list is replaced whenever the key is present, so a null or empty array leaves an
        // empty list, not null.
        if (data.containsKey(KEY_ROOM_USER_LIST)){
            val arr = data.getJSONArray(KEY_ROOM_USER_LIST)
            room_user_list = ArrayList()
            arr?.apply {
                for (i in 0 until arr.size){
                    // 单条解析失败时跳过该条
                    runCatching {
                        val userInfo  = arr.getObject(i, UserInfo::class.java)
                        room_user_list?.add(userInfo)
                    }
                }
            }
        }
        if (data.containsKey(KEY_FAMILY_ID)){
            this.family_id = data.getString(KEY_FAMILY_ID)
        }
        if (data.containsKey(KEY_LEADER_ID)){
            this.leaderId= data.getString(KEY_LEADER_ID)
        }
        if (data.containsKey(KEY_GAME_TYPE)){
            this.gameType= data.getString(KEY_GAME_TYPE)
        }
        if (data.containsKey(KEY_MIC_CLOSE_STATUS)){
            // A present but null mic_close becomes false here, not null.
            this.micCloseStatus= data.getBooleanValue(KEY_MIC_CLOSE_STATUS)
        }
        if (data.containsKey(KEY_UNION_ID)){
            this.unionId= data.getString(KEY_UNION_ID)
        }
        // This must run after room_title is parsed above, so teamName takes this payload's title
        // or the title kept from an earlier parse.
        if (data.containsKey(KEY_SPECIAL_ROOM_INFO)){
            try {
                specialRoomInfo = data.getObject(KEY_SPECIAL_ROOM_INFO, UnionPlatformActivityRoomListBean.SpecialRoomInfo::class.java)
                //队名取房间标题
                specialRoomInfo?.teamName = this.room_title
            } catch (e: Exception) {
                e.logException()
            }
        }
    }

    override fun packData(): JSONObject {
        // Nothing is serialized back, so this class only reads payloads and never writes them.
        return JSONObject()
    }

    var room_title: String? = null
    var status: String? = null
    var sort: String? = null
    var leaderId: String? = null
    var gameType: String? = null
    var micCloseStatus: Boolean? = null
    var unionId: String? = null
    var specialRoomInfo: UnionPlatformActivityRoomListBean.SpecialRoomInfo? = null
    var room_user_list: ArrayList<UserInfo>? = null

    var system_room_type: Int? = null
    override fun toString(): String {
        // leaderId, gameType and specialRoomInfo are not in this string, so logs built from it
        // will not show them.
        return "UnionRefreshAttach(action=$action, avatar_url=$avatar_url, gender=$gender, nick_name=$nick_name, room_id=$room_id, room_type=$room_type, user_id=$user_id, room_cover=$room_cover, room_desc=$room_desc, im_room_id=$im_room_id, room_user_list=$room_user_list, system_room_type=$system_room_type, room_title=$room_title, age=$age, family_id=$family_id, status=$status, sort=$sort, micCloseStatus=$micCloseStatus, unionId=$unionId)"
    }



    /**
     * Serializable plain bean; fastjson fills it by matching the snake_case property names to the
     * keys of each room_user_list entry.
     */
    class UserInfo:Serializable{
        var avatar_url: String? = null
        var gender: Int? = null
        var nick_name: String? = null
        var user_id: String? = null
        var age: Int? = null
    }
}
