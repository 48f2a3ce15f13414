/*
 * Reads an invitation to join the mic into a task id, room id, leader user id and server time.
 * parseData fills the public properties, which callers then read.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * desc: 邀请上幸运星麦的消息
 */
class BelriLorOnMicInviteAttachment(action: String) : CustomAttachment(action) {

    companion object {

        const val ACTION_LUCKY_GIFT_ON_MIC_INVITE = "LUCKY_GIFT_ON_MIC_INVITE"
        private const val KEY_TASK_ID = "task_id"
        private const val KEY_ROOM_ID = "room_id"
        private const val KEY_LEADER_USER_ID = "leader_user_id"
        private const val KEY_SERVER_TIME = "server_time"

    }

    var taskId: String = ""

    var roomId : String = ""

    var leaderUserId : String = ""

    var serverTime : Long = 0

    override fun packData(): JSONObject {
        return JSONObject()
    }

    override fun parseData(data: JSONObject) {
        // Each field changes only if its key is present, so missing keys keep the defaults from
        // construction. A present string key holding null becomes an empty string, and a null
        // server_time becomes 0 through getLongValue.
        if (data.containsKey(KEY_TASK_ID)){
            taskId = data.getString(KEY_TASK_ID) ?: ""
        }

        if (data.containsKey(KEY_ROOM_ID)){
            roomId = data.getString(KEY_ROOM_ID) ?: ""
        }

        if (data.containsKey(KEY_LEADER_USER_ID)){
            leaderUserId = data.getString(KEY_LEADER_USER_ID) ?: ""
        }

        if (data.containsKey(KEY_SERVER_TIME)){
            serverTime = data.getLongValue(KEY_SERVER_TIME)
        }
    }

}
