/*
 * Converts a gift-pack notice between Kotlin properties and the message's child JSON.
 * packChildAttachData writes every field under its snake_case key, and parseChildData reads the
 * same keys back. Parsing only overwrites a property when its key is present, so absent keys keep
 * the current values; on a fresh object these are "" for strings, 0 for longs and null for the
 * user list. The @JSONField names match the keys used in both methods.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

/**
 * 拆礼包消息
 */
class BelriLorPackNoticeAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {

    // 房间id
    @JSONField(name = "room_id")
    var roomId: String? = ""

    // 状态
    @JSONField(name = "event")
    var event: String? = ""

    // 任务id
    @JSONField(name = "task_id")
    var taskId: String? = ""

    // 展示的用户ids
    @JSONField(name = "show_user_ids")
    var showUserIds: ArrayList<String>? = null

    // 队伍leader id
    @JSONField(name = "leader_user_id")
    var leaderUserId: String? = ""

    // 版本
    @JSONField(name = "version")
    var version: Long = 0

    // 时间
    @JSONField(name = "server_time")
    var serverTime: Long = 0

    /**
     * All seven fields are always written, including null ones, so the output has the same key set
     * as the input parseChildData expects.
     */
    override fun packChildAttachData(): JSONObject {
        val child = JSONObject()
        child.put("task_id", taskId)
        child.put("room_id", roomId)
        child.put("show_user_ids", showUserIds)
        child.put("event", event)
        child.put("leader_user_id", leaderUserId)
        child.put("version", version)
        child.put("server_time", serverTime)
        return child
    }

    /**
     * Each key is guarded with containsKey, so a partial payload leaves the other fields
     * untouched; a key that is present but holds null still sets a string field to null.
     */
    override fun parseChildData(data: JSONObject) {
        if (data.containsKey("task_id")) {
            taskId = data.getString("task_id")
        }
        if (data.containsKey("room_id")) {
            roomId = data.getString("room_id")
        }
        if (data.containsKey("show_user_ids")) {
            val arr = data.getJSONArray("show_user_ids")
            // The parsed array is copied into a fresh ArrayList of strings, so showUserIds does
            // not share the JSONArray held by data; a JSON null gives a null list rather than an
            // empty one.
            showUserIds = if (arr == null) null else ArrayList<String>().apply {
                this.addAll(JSON.parseArray(arr.toJSONString(), String::class.java))
            }
        }
        if (data.containsKey("event")) {
            event = data.getString("event")
        }
        if (data.containsKey("leader_user_id")) {
            leaderUserId = data.getString("leader_user_id")
        }
        if (data.containsKey("version")) {
            // getLongValue yields 0 for a null value, so version and serverTime never become null.
            version = data.getLongValue("version")
        }
        if (data.containsKey("server_time")) {
            serverTime = data.getLongValue("server_time")
        }
    }
}
