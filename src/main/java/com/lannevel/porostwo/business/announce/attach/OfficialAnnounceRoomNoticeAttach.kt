/*
 * Holds a pinned room notice read from a signaling payload and decides whether the current user
 * should see it and for how long. parseData fills the fields, and isValidToShow and remainMillis
 * then read them. remainMillis measures expireAt against OfficialAnnounceManager's server time.
 */
package com.lannevel.porostwo.business.announce.attach

import com.alibaba.fastjson.JSONObject
import app.announce.OfficialAnnounceManager
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class OfficialAnnounceRoomNoticeAttach : BaseAttach() {
    init {
        action = ACTION_OFFICIAL_ANNOUNCE_WATCH_ROOM_NOTICE
    }

    var eventId: String = ""
    var text: String = ""
    var pinned: Boolean = false
    var layer: String = ""
    var expireAt: Long = 0L
    var targetUserId: String = ""

    override fun packData(): JSONObject {
        return super.packData()
    }

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        // Only keys present in the payload overwrite a field, so absent keys keep their current
        // values. A key present with a null value becomes an empty string.
        if (data.containsKey(KEY_EVENT_ID)) {
            eventId = data.getString(KEY_EVENT_ID).orEmpty()
        }
        if (data.containsKey(KEY_TEXT)) {
            text = data.getString(KEY_TEXT).orEmpty()
        }
        if (data.containsKey(KEY_PINNED)) {
            // getBoolean gives a nullable Boolean, so a null value counts as not pinned.
            pinned = data.getBoolean(KEY_PINNED) == true
        }
        if (data.containsKey(KEY_LAYER)) {
            layer = data.getString(KEY_LAYER).orEmpty()
        }
        if (data.containsKey(KEY_EXPIRE_AT)) {
            expireAt = data.getLongValue(KEY_EXPIRE_AT)
        }
        if (data.containsKey(KEY_TARGET_USER_ID)) {
            targetUserId = data.getString(KEY_TARGET_USER_ID).orEmpty()
        }
    }

    fun isValidToShow(): Boolean {
        if (pinned == false || text.isEmpty()) {
            return false
        }
        // A non-empty targetUserId limits the notice to that one account.
        if (targetUserId.isNotEmpty() && targetUserId != AccountUtil.getUserIdOrEmpty()) {
            return false
        }
        // An expireAt of 0 or less means no expiry. remainMillis would return 0 for it, which is
        // why expireAt is tested first.
        return expireAt <= 0L || remainMillis() > 0L
    }

    fun remainMillis(): Long {
        if (expireAt <= 0L) {
            return 0
        }
        val serverTime = OfficialAnnounceManager.getServerTime()
        // The difference is treated as seconds. With expireAt 1000 and server time 990 the result
        // is 10000 ms, while server time 1005 gives -5000, clamped to 0.
        val remainSeconds = expireAt - serverTime
        return (remainSeconds * 1000).coerceAtLeast(0)
    }

    companion object {
        const val ACTION_OFFICIAL_ANNOUNCE_WATCH_ROOM_NOTICE = "OFFICIAL_ANNOUNCE_WATCH_ROOM_NOTICE"
        const val LAYER_BELOW_GIFT_EFFECT = "below_gift_effect"

        private const val KEY_EVENT_ID = "event_id"
        private const val KEY_TEXT = "text"
        private const val KEY_PINNED = "pinned"
        private const val KEY_LAYER = "layer"
        private const val KEY_EXPIRE_AT = "expire_at"
        private const val KEY_TARGET_USER_ID = "target_user_id"
    }
}
