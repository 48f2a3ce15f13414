/*
 * Holds the raw JSON of the six codes 5511 to 5516 without unpacking it. packData always returns
 * an empty object, so nothing set here goes into the packed data.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 描述：wis 游戏ik 回调
 * @param action 自定义消息标识
 */
class FamilyWisAttachment(val action: String?) : CustomAttachment(action) {

    companion object {
        //游戏开始
        const val ACTION_WIS_GAME_START = "5511"
        //用户发言
        const val ACTION_WIS_START_SPEAK = "5512"
        //开始投票
        const val ACTION_WIS_START_VOTE = "5513"
        //用户投票，中间消息
        const val ACTION_WIS_VOTE = "5514"
        //投票结束
        const val ACTION_WIS_VOTE_END = "5515"
        //游戏结束
        const val ACTION_WIS_GAME_END = "5516"

    }
    var jsonObj:JSONObject? = null
    override fun packData(): JSONObject {
        return JSONObject()
    }

    override fun parseData(data: JSONObject?) {
        // Keeps a reference to the received object, or null when none came, so later code can pick
        // its own fields from it.
        jsonObj = data
    }
}
