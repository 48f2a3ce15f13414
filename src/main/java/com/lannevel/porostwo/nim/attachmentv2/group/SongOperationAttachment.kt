/*
 * Carries a song playback event for a room: the song, who acted, the kind of action, the playback
 * position and length, a type, a progress value and a toast text. packChildAttachData and
 * parseChildData use the same snake_case keys, so an object packed here parses back into the same
 * field values.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class SongOperationAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {
    //房间id
    var room_id: String? = null

    //歌曲id
    var song_id: String? = null

    //操作者id
    var operation_user_id: String? = null

    //操作类型
    var operation_type: String? = null

    var currentTime: Long = 0

    var totalTime: Long = 0

    var type: Int = 0

    var progress: Int = 0

    var toast: String? = null

    /**
     * Writes every field, nulls included, and turns the camelCase time fields into "current_time"
     * and "total_time".
     */
    override fun packChildAttachData(): JSONObject {
        val object1 = JSONObject()
        object1["toast"] = toast
        object1["room_id"] = room_id
        object1["song_id"] = song_id
        object1["operation_type"] = operation_type
        object1["operation_user_id"] = operation_user_id
        object1["current_time"] = currentTime
        object1["total_time"] = totalTime
        object1["type"] = type
        object1["progress"] = progress
        return object1
    }

    override fun parseChildData(data: JSONObject) {
        // The string fields become null when their key is missing, so each parse replaces all of
        // them.
        toast = data.getString("toast")
        room_id = data.getString("room_id")
        song_id = data.getString("song_id")
        operation_type = data.getString("operation_type")
        operation_user_id = data.getString("operation_user_id")
        // The numeric fields change only when their key is present; otherwise they keep their
        // current value, which is 0 on a new instance.
        if (data.containsKey("current_time")) {
            currentTime = data.getLong("current_time")
        }
        if (data.containsKey("total_time")) {
            totalTime = data.getLong("total_time")
        }
        if (data.containsKey("type")) {
            type = data.getInteger("type")
        }
        if (data.containsKey("progress")) {
            progress = data.getInteger("progress")
        }
    }
}
