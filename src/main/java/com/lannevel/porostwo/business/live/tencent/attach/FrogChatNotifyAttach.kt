/*
 * Carries a frog-notification chat message, marked with the FROG_NOTIFY action code. It is written
 * to and read from a JSON object under snake_case keys. The message holds a room, an icon, a
 * target user and a list of colored text segments.
 */
package com.lannevel.porostwo.business.live.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.poros.constant.CoupleVoiceAction

class FrogChatNotifyAttach : BaseAttach() {
    var roomId: String? = null
    /**
     * parseData appends to this list without clearing it, so parsing into the same instance twice
     * duplicates the segments.
     */
    var contents: ArrayList<FrogMsgContent> = arrayListOf()
    var frogIcon: String? = null
    var targetUserId: String? = null

    init {
        action = CoupleVoiceAction.FROG_NOTIFY.code.toString()
    }

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("target_user_id", targetUserId)
        jsonObject.put("frog_icon", frogIcon)
        jsonObject.put("room_id", roomId)
        jsonObject.put("contents", contents)
        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        targetUserId = data.getString("target_user_id")
        frogIcon = data.getString("frog_icon")
        roomId = data.getString("room_id")
        val array = data.getJSONArray("contents")
        // When the "contents" array is absent, the list is left unchanged.
        if (array != null) {
            for (i in 0 until array.size) {
                val bean = array.getObject(i, FrogMsgContent::class.java)
                contents.add(bean)
            }
        }
    }

    /**
     * One text segment of the notification, paired with a color string; both may be null.
     */
    data class FrogMsgContent(
        val msg: String? = null,
        val color: String? = null
    )
}
