/*
 * Reads a leader notice payload into flat fields: task id, event, server time, activation
 * deadline, max point and description, plus the user id, nickname and avatar of a male and a
 * female user taken from two nested objects. Callers build it with an action string, call
 * parseData with the payload, then read the public properties.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * desc: 幸运星活动里面的贵宾通知类
 */
class BelriLorLeaderAttachment(action: String) : CustomAttachment(action) {

    companion object {

        /**
         * Public, unlike the key names below, so it can be referenced outside this class.
         */
        const val ACTION_LUCKY_GIFT_LEADER_NOTICE = "LUCKY_GIFT_LEADER_NOTICE"
        private const val KEY_TASK_ID = "task_id"
        private const val KEY_EVENT = "event"
        private const val KEY_SERVER_TIME = "server_time"
        private const val KEY_DESC = "desc"
        private const val KEY_MAX_POINT = "max_point"
        private const val KEY_ACTIVATION_DEADLINE = "activation_deadline"
        private const val KEY_AVATAR = "avatar"
        private const val KEY_NICK_NAME = "nick_name"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_MALE = "male"
        private const val KEY_FEMALE = "female"
    }

    /** 任务id */
    var taskId: String = ""

    /** 事件 */
    var event: String = ""

    /** 失效时间 */
    var activationDeadline: Long = 0

    /**
     * Filled from the nested male object. All three stay as they were when that object is absent,
     * and each one becomes empty on its own when its key is missing or null.
     */
    var maleUserId : String = ""
    var maleNickName : String = ""
    var maleAvatar : String = ""
    var femaleUserId : String = ""
    var femaleNickName : String = ""
    var femaleAvatar : String = ""

    var serverTime : Long = 0

    var desc : String = ""

    var maxPoint : Int = 0

    override fun packData(): JSONObject {
        return JSONObject()
    }

    override fun parseData(data: JSONObject) {
        // Each top-level field changes only when its key is present, so a missing key keeps the
        // earlier value. A key that is present but holds a JSON null sets a string to empty and a
        // number to 0 through getLongValue or getIntValue.
        if (data.containsKey(KEY_TASK_ID)){
            taskId = data.getString(KEY_TASK_ID) ?: ""
        }
        if (data.containsKey(KEY_EVENT)){
            event = data.getString(KEY_EVENT) ?: ""
        }

        if (data.containsKey(KEY_SERVER_TIME)){
            serverTime = data.getLongValue(KEY_SERVER_TIME)
        }

        if (data.containsKey(KEY_ACTIVATION_DEADLINE)){
            activationDeadline = data.getLongValue(KEY_ACTIVATION_DEADLINE)
        }

        if (data.containsKey(KEY_MAX_POINT)){
            maxPoint = data.getIntValue(KEY_MAX_POINT)
        }

        if (data.containsKey(KEY_DESC)){
            desc = data.getString(KEY_DESC) ?: ""
        }

        // getJSONObject returns null for a missing key, which skips the whole block. For example
        // {"male":{"user_id":"7"}} sets maleUserId to 7 and sets maleNickName and maleAvatar to
        // empty.
        val male: JSONObject? = data.getJSONObject(KEY_MALE)
        if (male != null){
            maleUserId = male.getString(KEY_USER_ID) ?: ""
            maleNickName = male.getString(KEY_NICK_NAME) ?: ""
            maleAvatar = male.getString(KEY_AVATAR) ?: ""
        }


        val female: JSONObject? = data.getJSONObject(KEY_FEMALE)
        if (female != null){
            femaleUserId = female.getString(KEY_USER_ID) ?: ""
            femaleNickName = female.getString(KEY_NICK_NAME) ?: ""
            femaleAvatar = female.getString(KEY_AVATAR) ?: ""
        }


    }

}
