/*
 * Holds a channel welcome message: a type, title, description, owner id, group name and a channel
 * bean, which packData writes under key_ names and parseData reads back. The channel bean is not
 * stored as a nested object but as a Gson-produced JSON string inside the fastjson object, so both
 * directions must go through Gson for that key.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach
import com.lannevel.porostwo.business.server.bean.ServerChannelBean

class LocalChannelWelcomeMsgAttach : BaseAttach(ACTION_LOCAL_WELCOME) {


    /**
     * 1-跳服务器加入的欢迎语0-调家族加入的欢迎语
     */
    var welcomeType: Int = 0
    var welcomeTitle: String = ""
    var welcomeDesc: String = ""
    var serverOwnerId: String? = ""
    var groupName: String = ""
    var channelBean: ServerChannelBean? = null

    /**
     * True only when welcomeType is 1; 0 and any other value, say 2, return false.
     */
    val isServerType: Boolean
        get() = welcomeType == 1

    override fun packData(): JSONObject {
        val exp = JSONObject()
        exp[KEY_WELCOME_TYPE] = welcomeType
        exp[KEY_WELCOME_TITLE] = welcomeTitle
        exp[KEY_WELCOME_DESC] = welcomeDesc
        exp[KEY_OWNER_ID] = serverOwnerId
        exp[KEY_GROUP_NAME] = groupName
        // With a null channelBean, Gson writes the string "null", which fromJson in parseData
        // turns back into null.
        exp[KEY_CHANNEL_BEAN] = GsonUtils.toJson(channelBean)
        return exp
    }

    /**
     * Fields keep their current values, including the empty-string defaults, for any key the
     * payload lacks; welcomeType falls back to 0 through getIntValue when its key exists but holds
     * null.
     */
    override fun parseData(data: JSONObject) {
        if (data.containsKey(KEY_WELCOME_TYPE)) {
            welcomeType = data.getIntValue(KEY_WELCOME_TYPE)
        }
        if (data.containsKey(KEY_WELCOME_TITLE)) {
            welcomeTitle = data.getString(KEY_WELCOME_TITLE)
        }
        if (data.containsKey(KEY_WELCOME_DESC)) {
            welcomeDesc = data.getString(KEY_WELCOME_DESC)
        }
        if (data.containsKey(KEY_OWNER_ID)) {
            serverOwnerId = data.getString(KEY_OWNER_ID)
        }
        if (data.containsKey(KEY_GROUP_NAME)) {
            groupName = data.getString(KEY_GROUP_NAME)
        }
        if (data.containsKey(KEY_CHANNEL_BEAN)) {
            channelBean = GsonUtils.fromJson(data.getString(KEY_CHANNEL_BEAN), ServerChannelBean::class.java)
        }
    }

    companion object {
        const val ACTION_LOCAL_WELCOME = "action_local_welcome"

        private const val KEY_CHANNEL_BEAN = "key_channel_bean"

        private const val KEY_GROUP_NAME = "key_group_name"

        private const val KEY_OWNER_ID = "key_owner_id"
        //欢迎语文案
        private const val KEY_WELCOME_DESC = "key_welcome_desc"

        private const val KEY_WELCOME_TITLE = "key_welcome_title"
        private const val KEY_WELCOME_TYPE = "key_welcome_type"
    }
}
