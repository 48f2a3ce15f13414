/*
 * Builds and reads the group-creation system message, whose action is fixed to
 * ACTION_GROUP_CREATE_MSG: packData writes avatar, group name and welcome words under their keys,
 * and parseData reads them back.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class GroupStartMsgAttach : BaseAttach(ACTION_GROUP_CREATE_MSG) {
    var avatar: String? = null
    var groupName: String? = null
    var welcomeWords: String? = null

    private val KEY_AVATAR  = "avatar"
    private val KEY_GROUP_NAME  = "group_name"
    private val KEY_WELCOME  = "welcome_words"

    override fun packData(): JSONObject {
        val exp = JSONObject()
        exp[KEY_AVATAR] = avatar
        exp[KEY_GROUP_NAME] = groupName
        exp[KEY_WELCOME] = welcomeWords
        return exp
    }

    /**
     * Each field changes only when its key is present, so values set earlier survive a payload
     * that leaves them out.
     */
    override fun parseData(data: JSONObject) {
        if (data.containsKey(KEY_AVATAR)) {
            avatar = data.getString(KEY_AVATAR)
        }
        if (data.containsKey(KEY_GROUP_NAME)) {
            groupName = data.getString(KEY_GROUP_NAME)
        }
        if (data.containsKey(KEY_WELCOME)) {
            welcomeWords = data.getString(KEY_WELCOME)
        }
    }

    companion object {
        const val ACTION_GROUP_CREATE_MSG = "group_system_create"
    }
}
