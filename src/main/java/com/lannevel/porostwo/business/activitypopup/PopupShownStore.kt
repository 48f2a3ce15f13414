/*
 * Records per user which campaigns have already shown a popup, as a JSON map of campaign id to end
 * time in seconds under one MMKV key. Both isShown and markShown reload the map on every call.
 * markShown drops entries whose end time is before the server clock, so with now at 101, an entry
 * ending at 100 goes and one ending at 101 stays. Without a logged-in user, isShown reports false
 * and markShown writes nothing.
 */
package com.lannevel.porostwo.business.activitypopup

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.ServerClock
import java.lang.reflect.Type
import java.util.HashMap

/**
 * 弹窗展示本地存储
 *
 * 存储模式：单 key + JSON map
 * - Key：`activity_popup_shown_jinquan_<uid>`
 * - Value：HashMap<campaignId, endTimeSeconds>，endTimeSeconds 为活动结束时间
 *
 * 每次写入时一并清理已过期记录。
 */
object PopupShownStore {

    private val SHOWN_MAP_TYPE: Type = object : TypeToken<HashMap<String, Long>>() {}.type

    private fun getShownKey(): String? {
        val uid = AccountUtil.getUserIdOrEmpty()
        if (uid.isNullOrBlank()) return null
        return "activity_popup_shown_jinquan_$uid"
    }

    private fun loadShownMap(): HashMap<String, Long> {
        val key = getShownKey() ?: return hashMapOf()
        val json = MmkvUtil.decodeString(key, "")
        if (json.isBlank()) return hashMapOf()
        // Unparsable JSON becomes an empty map. Every campaign then reads as unshown until the
        // next markShown overwrites the stored value.
        return runCatching {
            GsonUtils.fromJson<HashMap<String, Long>>(json, SHOWN_MAP_TYPE)
        }.getOrNull() ?: hashMapOf()
    }

    fun isShown(campaignId: String): Boolean = campaignId in loadShownMap()

    /**
     * 标记 campaignId 为已展示
     *
     * @param endTimeSeconds 活动结束时间
     */
    fun markShown(campaignId: String, endTimeSeconds: Long) {
        val key = getShownKey() ?: return
        // 以服务器时间判断记录是否过期
        val nowSeconds = ServerClock.currentServerTime
        val map = loadShownMap()
        // 清理已过期记录
        map.entries.removeAll { it.value < nowSeconds }
        map[campaignId] = endTimeSeconds
        MmkvUtil.encode(key, GsonUtils.toJson(map))
    }
}
