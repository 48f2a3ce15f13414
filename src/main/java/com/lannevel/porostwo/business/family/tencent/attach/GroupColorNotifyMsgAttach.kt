/*
 * Carries a group system message built from a list of content items plus an avatar and an action
 * type. parseData fills these from JSON, and getContentToString joins the item messages into one
 * string.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.RedEnvelopeSystemInfoBean
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

/**
 * The action passed to BaseAttach is the same string as ACTION_GROUP_COLOR_NOTIFY_SYSTEM_MSG.
 */
class GroupColorNotifyMsgAttach : BaseAttach("group_system_color") {
    var avatar: String? = null//头像
    var actionType: String? = null
     /**
      * Never replaced, only appended to, so parsing twice into one object keeps the earlier items.
      */
     val contents = arrayListOf<RedEnvelopeSystemInfoBean>()//公屏内容

    private val KEY_CONTENTS = "contents"
    private val KEY_AVATAR = "avatar"
    private val KEY_ACTION_TYPE = "action_type"
    private val KEY_USERID = "uid"

    companion object {
        const val ACTION_GROUP_COLOR_NOTIFY_SYSTEM_MSG = "group_system_color"
    }

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put(KEY_CONTENTS, contents)
        jsonObject.put(KEY_AVATAR, avatar)
        jsonObject.put(KEY_ACTION_TYPE, actionType)
        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        if (data.containsKey(KEY_CONTENTS)) {
            val array = data.getJSONArray(KEY_CONTENTS)
            // Each array element is mapped to a RedEnvelopeSystemInfoBean and appended in array
            // order.
            for (i in 0 until array.size) {
                contents.add(array.getObject(i, RedEnvelopeSystemInfoBean::class.java))
            }
        }

        if (data.containsKey(KEY_AVATAR)) {
            avatar = data.getString(KEY_AVATAR)
        }


        if (data.containsKey(KEY_ACTION_TYPE)) {
            actionType = data.getString(KEY_ACTION_TYPE)
        }
    }

    /**
     * Concatenates each item's msg with no separator, and a null msg adds nothing. For msgs "a",
     * null, "b" the result is "ab", and an empty list gives an empty string.
     */
    fun getContentToString(): String {
        val builder = StringBuilder()
        contents.forEach { item->
            builder.append(item.msg?:"")
        }
        return builder.toString()
    }
}
