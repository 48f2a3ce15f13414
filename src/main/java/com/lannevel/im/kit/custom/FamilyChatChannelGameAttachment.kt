/*
 * Wraps a FamilyChatChannelGameBean as a custom message and converts it to and from the attachment
 * JSON through fastjson string serialization.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.FamilyChatChannelGameBean

/**
 * 家族语音房游戏 自定义消息
 */
class FamilyChatChannelGameAttachment(action: String) : CustomAttachment(action) {
    companion object {
        const val ACTION_FAMILY_CHAT_CHANNEL_GAME = "10001"
    }

    var gameBean: FamilyChatChannelGameBean? = null

    override fun packData(): JSONObject {
        return try {
            // Any throwable here, including the !! meeting a null parse result, yields an empty
            // object.
            JSON.parseObject(JSON.toJSONString(gameBean))!!
        } catch (e: Throwable) {
            JSONObject()
        }
    }

    override fun parseData(data: JSONObject) {
        try {
            // On failure the exception is dropped and gameBean keeps its previous value.
            gameBean = JSON.parseObject(data.toJSONString(), FamilyChatChannelGameBean::class.java)
        } catch (e: Throwable) {
        }
    }

}
