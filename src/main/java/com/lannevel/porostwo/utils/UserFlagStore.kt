/*
 * Stores per-account UI flags through MmkvUtil. Each key is built at call time from a fixed prefix
 * plus AccountUtil.getUserIdOrEmpty(), so switching accounts switches which flags are read and
 * written. Boolean flags default to false and the last server id defaults to "". The golden bless
 * notice is kept as a timestamp so it can be judged per day.
 */
package com.lannevel.porostwo.utils

import app.media.utils.AppUtils
import com.lannevel.poros.utils.AccountUtil

object UserFlagStore {

    private const val KEY_HAS_SHOW_GOLDEN_BLESS_NOTICE_PREFIX = "has_show_golden_bless_notice_"
    private const val KEY_HAS_RECEIVE_SPECIAL_ROOM_PREFIX = "has_receive_special_room_"
    private const val KEY_HAS_SHOW_NEW_CP_WELFARE_DIALOG = "has_show_new_cp_welfare_dialog_"
    private const val KEY_HAS_SHOW_NEW_CP_WELFARE_TIP = "has_show_new_cp_welfare_tip_"
    private const val KEY_LAST_SHOW_SERVER_ID = "last_show_server_id_"
    private const val KEY_HAS_SHOW_VOICE_CHANNEL_GUIDE = "has_show_voice_channel_guide_"
    private const val KEY_HAS_SHOW_TEXT_CHANNEL_GUIDE = "has_show_text_channel_guide_"
    private const val KEY_HAS_SHOW_ROMANTIC_LIST_PAGE = "hasShowRomanticListPage_"

    /**
     * Set by setGoldenBlessNoticeShown alongside the stored value; it is kept only in memory.
     */
    private var goldenBlessNoticeEnabled = false
    private var initRetrofitInBg = MmkvUtil.decodeBool("init_retrofit_in_bg", true)

    /**
     * Stores the current time in milliseconds when show is true and 0L when it is false.
     * isGoldenBlessNoticeShownToday treats 0L as never shown, so passing false resets the daily
     * state.
     */
    fun setGoldenBlessNoticeShown(show: Boolean) {
        this.goldenBlessNoticeEnabled = show
        val key = KEY_HAS_SHOW_GOLDEN_BLESS_NOTICE_PREFIX + AccountUtil.getUserIdOrEmpty()
        if (goldenBlessNoticeEnabled) {
            MmkvUtil.encode(key, System.currentTimeMillis())
        } else {
            MmkvUtil.encode(key, 0L)
        }
    }

    fun hasReceivedSpecialRoom(): Boolean {
        val key = KEY_HAS_RECEIVE_SPECIAL_ROOM_PREFIX + AccountUtil.getUserIdOrEmpty()
        return MmkvUtil.decodeBool(key, false)
    }

    /**
     * Reads the stored millisecond timestamp. 0L, which is also the default for a key never
     * written, returns false at once. Otherwise the result is true only when AppUtils.daysBetween
     * reports 0 between now and the stored time.
     */
    fun isGoldenBlessNoticeShownToday(): Boolean {
        val key = KEY_HAS_SHOW_GOLDEN_BLESS_NOTICE_PREFIX + AccountUtil.getUserIdOrEmpty()
        val timestamp = MmkvUtil.decodeLong(key, 0L)

        if (timestamp == 0L) {
            return false
        }

        val daysDifference = AppUtils
            .daysBetween(
                System.currentTimeMillis(),
                timestamp
            )
        return daysDifference == 0L
    }

    fun hasShowNewCpWelfareDialog(): Boolean {
        val key = KEY_HAS_SHOW_NEW_CP_WELFARE_DIALOG + AccountUtil.getUserIdOrEmpty()
        return MmkvUtil.decodeBool(key, false)
    }

    fun hasShowNewCpWelfareTip(): Boolean {
        val key = KEY_HAS_SHOW_NEW_CP_WELFARE_TIP + AccountUtil.getUserIdOrEmpty()
        return MmkvUtil.decodeBool(key, false)
    }

    /**
     * Returns "" when nothing was stored or the read fails, because MmkvUtil.decodeString falls
     * back to its default.
     */
    fun getLastShowServerId(): String {
        val key = KEY_LAST_SHOW_SERVER_ID + AccountUtil.getUserIdOrEmpty()
        return MmkvUtil.decodeString(key, "")
    }

    fun hasShowVoiceChannelGuide(): Boolean {
        val key = KEY_HAS_SHOW_VOICE_CHANNEL_GUIDE + AccountUtil.getUserIdOrEmpty()
        return MmkvUtil.decodeBool(key, false)
    }


    /**
     * The key adds the partner id after the current user id, so each pair has its own flag. For
     * example, user 42 and cpUserId 7 give hasShowRomanticListPage_42_7. setRomanticListPageShown
     * builds the same key.
     */
    fun hasShowRomanticListPage(cpUserId: String): Boolean {
        val key =
            "${KEY_HAS_SHOW_ROMANTIC_LIST_PAGE}${AccountUtil.getUserIdOrEmpty()}_$cpUserId"
        return MmkvUtil.decodeBool(key, false)
    }

    /**
     * Setters write Booleans through MmkvUtil.encode, which asks StoreManager for the same backend
     * that the matching decodeBool call uses.
     */
    fun setReceivedSpecialRoom(hasReceived: Boolean) {
        val key = KEY_HAS_RECEIVE_SPECIAL_ROOM_PREFIX + AccountUtil.getUserIdOrEmpty()
        MmkvUtil.encode(key, hasReceived)
    }

    fun setNewCpWelfareDialogShown(hasShown: Boolean) {
        val key = KEY_HAS_SHOW_NEW_CP_WELFARE_DIALOG + AccountUtil.getUserIdOrEmpty()
        MmkvUtil.encode(key, hasShown)
    }

    fun setNewCpWelfareTipShown(hasShown: Boolean) {
        val key = KEY_HAS_SHOW_NEW_CP_WELFARE_TIP + AccountUtil.getUserIdOrEmpty()
        MmkvUtil.encode(key, hasShown)
    }

    fun setRomanticListPageShown(cpUserId: String, shown: Boolean) {
        val key =
            "${KEY_HAS_SHOW_ROMANTIC_LIST_PAGE}${AccountUtil.getUserIdOrEmpty()}_$cpUserId"
        MmkvUtil.encode(key, shown)
    }

    fun setLastShowServerId(value: String) {
        val key = KEY_LAST_SHOW_SERVER_ID + AccountUtil.getUserIdOrEmpty()
        MmkvUtil.encode(key, value)
    }

    fun setVoiceChannelGuideShown(hasShown: Boolean) {
        val key = KEY_HAS_SHOW_VOICE_CHANNEL_GUIDE + AccountUtil.getUserIdOrEmpty()
        MmkvUtil.encode(key, hasShown)
    }

    fun setTextChannelGuideShown(hasShown: Boolean) {
        val key = KEY_HAS_SHOW_TEXT_CHANNEL_GUIDE + AccountUtil.getUserIdOrEmpty()
        MmkvUtil.encode(key, hasShown)
    }
}
