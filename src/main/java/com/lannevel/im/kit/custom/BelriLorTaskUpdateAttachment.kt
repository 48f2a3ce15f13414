/*
 * Reads a task state change into a task id, an event string and a server time, using the same key
 * names as the leader notice and invite payloads.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * desc: 幸运星任务状态改变消息
 */
class BelriLorTaskUpdateAttachment(action: String) : CustomAttachment(action) {

    companion object {

        const val ACTION_LUCKY_GIFT_TASK_UPDATE = "LUCKY_GIFT_TASK_UPDATE"
        private const val KEY_TASK_ID = "task_id"
        private const val KEY_SERVER_TIME = "server_time"
        private const val KEY_EVENT = "event"

    }

    var taskId: String = ""

    var serverTime : Long = 0

    var event: String = ""

    override fun packData(): JSONObject {
        return JSONObject()
    }

    override fun parseData(data: JSONObject) {
        // Each key is checked on its own, so any subset may be present. Missing keys leave the
        // earlier value, and a null task_id or event becomes empty.
        if (data.containsKey(KEY_TASK_ID)){
            taskId = data.getString(KEY_TASK_ID) ?: ""
        }
        if (data.containsKey(KEY_EVENT)){
            event = data.getString(KEY_EVENT) ?: ""
        }
        if (data.containsKey(KEY_SERVER_TIME)){
            serverTime = data.getLongValue(KEY_SERVER_TIME)
        }
    }

}
