/*
 * Keeps the JSON of codes 5520 to 5522 in three forms: the object, its JSON text and its "source"
 * entry. packData returns an empty object.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 描述：游戏onmic 回调
 * @param action 自定义消息标识
 */
class GameSwitchConfirmAttachment(val action: String?) : CustomAttachment(action) {

    companion object {
        //游戏onmic ,常用游戏点击上麦回调
        const val ACTION_GAME_ON_MIC_CONFIRM = "5520"
        //投票确认，系统消息通知
        const val ACTION_GAME_SWITCH_CONFIRM_PLAYER = "5521"
        //投票确认，系统消息通知
        const val ACTION_GAME_SWITCH_CONFIRM_USER_LIST = "5522"

    }
    var jsonObj:JSONObject? = null
    var messageStr:String? = null
    var source:String? = null
    override fun packData(): JSONObject {
        return JSONObject()
    }

    override fun parseData(data: JSONObject) {
        jsonObj = data
        messageStr = data.toString()
        // Null when the payload has no "source" key. A non-string value becomes its text.
        source = data.getString("source")
    }
}
