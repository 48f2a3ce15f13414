/*
 * Sends analytics events for the union pages, each with a fixed event name plus a few
 * event-specific fields. Those fields are merged over five common fields describing the current
 * user, union and family. Every public method funnels into report, which reads the common fields
 * from the account at call time, so they reflect the account state when the event fires. All
 * values are sent as strings: nulls become empty, booleans become "1" or "0", and numbers become
 * their decimal text.
 */
package app.union.track

import analytics.EventReporter
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.utils.AccountUtil

object UnionStatReporter {

    /**
     * Built fresh on each call. A missing user id, union id or family id becomes "", and a missing
     * family role becomes "0".
     */
    private fun commonParams(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("activity_id", "union_homepage_v2")
            put("user_id", AccountUtil.getUserIdOrEmpty() ?: "")
            put("user_role", AccountUtil.getUserInfo()?.role_in_family ?: "0")
            put("union_id", AccountUtil.unionId ?: "")
            put("family_id", AccountUtil.getFamilyIdSafe() ?: "")
        }
    }

    /**
     * Event fields are written after the common ones, so a field with the same key replaces the
     * common value. Null values become "". For example, trackFamilyHallGiftSend with giftCount
     * null sends gift_count as "".
     */
    private fun report(eventName: String, params: Map<String, String?> = emptyMap()) {
        val data = commonParams()
        params.forEach { (k, v) ->
            data[k] = v ?: ""
        }
        // Makes one reporter call per event; nothing here batches or deduplicates events.
        EventReporter.reportEventWithParams(eventName, data)
    }

    // Family staff buttons
    fun trackFamilyStaffBtnClick(btnId: String) =
        report("b_v2_family_staff_btn_click", mapOf("btn_id" to btnId))

    // Family hall
    fun trackFamilyHallEnter(entranceType: String, targetFamilyId: String?) =
        report("b_v2_family_hall_enter", mapOf("entrance_type" to entranceType, "target_family_id" to targetFamilyId))

    fun trackFamilyHallEntryClick(targetFamilyId: String?) =
        report("b_v2_family_hall_entry_click", mapOf("target_family_id" to targetFamilyId))

    /**
     * gift_cost carries the Long as text, for example 1200L becomes "1200".
     */
    fun trackFamilyHallGiftSend(targetFamilyId: String?, giftId: String?, giftCount: Int?, giftCost: Long?) =
        report("b_v2_family_hall_gift_send", mapOf(
            "target_family_id" to targetFamilyId,
            "gift_id" to giftId,
            "gift_count" to giftCount?.toString(),
            "gift_cost" to giftCost?.toString()
        ))

    /**
     * duration_ms is sent as the raw millisecond count, for example 65000L becomes "65000".
     */
    fun trackFamilyHallStay(entranceType: String, targetFamilyId: String?, durationMs: Long) =
        report("b_v2_family_hall_stay_1min", mapOf(
            "entrance_type" to entranceType,
            "target_family_id" to targetFamilyId,
            "duration_ms" to durationMs.toString()
        ))

    fun trackFamilyHallMessageSend(targetFamilyId: String?) =
        report("b_v2_family_hall_message_send", mapOf("target_family_id" to targetFamilyId))

    // Family room tabs
    fun trackFamilyRoomCardClick(tabKind: String, roomId: String?) =
        report("b_v2_family_room_card_click", mapOf("tab_kind" to tabKind, "room_id" to roomId))

    fun trackFamilyRoomTabClick(tabKind: String) =
        report("b_v2_family_room_tab_click", mapOf("tab_kind" to tabKind))

    /**
     * Carries only the five common fields.
     */
    fun trackFamilyTabExposure() =
        report("b_v2_family_tab_exposure")

    // Union home tabs
    fun trackUnionHomeTabClick(tabName: String) =
        report("b_v2_union_home_tab_click", mapOf("tab" to tabName))

    // Group hall
    fun trackGroupHallEntryClick(groupId: String?) =
        report("b_v2_group_hall_entry_click", mapOf("group_id" to groupId))

    // Me page
    fun trackMineActiveHallClick(hallFamilyId: String?) =
        report("b_v2_mine_active_hall_click", mapOf("hall_family_id" to hallFamilyId))

    fun trackMineCrossPkClick(hallFamilyId: String?) =
        report("b_v2_mine_cross_pk_click", mapOf("hall_family_id" to hallFamilyId))

    fun trackMineSectionTabClick(sectionKind: String) =
        report("b_v2_mine_section_tab_click", mapOf("section_kind" to sectionKind))

    /**
     * The visitor flag becomes "1" for true and "0" for false.
     */
    fun trackMineOtherFamilyClick(targetFamilyId: String?, isVisitor: Boolean) =
        report("b_v2_mine_other_family_click", mapOf(
            "target_family_id" to targetFamilyId,
            "is_visitor" to if (isVisitor) "1" else "0"
        ))

    fun trackMineStaffBtnClick(btnId: String) =
        report("b_v2_mine_staff_btn_click", mapOf("btn_id" to btnId))

    // Union homepage
    fun trackUnionHomeExposure() =
        report("b_v2_union_home_exposure")

    fun trackPlazaTabExposure() =
        report("b_v2_plaza_tab_exposure")

    fun trackMineTabExposure() =
        report("b_v2_mine_tab_exposure")

    fun trackPlazaUnionClick(targetUnionId: String?) =
        report("b_v2_plaza_union_click", mapOf("target_union_id" to targetUnionId))

    fun trackUnionSettingClick() =
        report("b_v2_union_setting_click")

    // Voice channel
    fun trackVoiceChannelEnter(roomId: String?, targetFamilyId: String?, gameType: Int?) =
        report("b_v2_voice_channel_enter", mapOf(
            "room_id" to roomId,
            "target_family_id" to targetFamilyId,
            "game_type" to gameType?.toString()
        ))

    fun trackVoiceChannelCardClick(roomId: String?, isCpHome: Boolean) =
        report("b_v2_voice_channel_card_click", mapOf(
            "room_id" to roomId,
            "is_cp_home" to if (isCpHome) "1" else "0"
        ))

    fun trackVoiceChannelGiftSend(roomId: String?, giftId: String?, giftCount: Int?, giftCost: Long?, isCpGift: Boolean) =
        report("b_v2_voice_channel_gift_send", mapOf(
            "room_id" to roomId,
            "gift_id" to giftId,
            "gift_count" to giftCount?.toString(),
            "gift_cost" to giftCost?.toString(),
            "is_cp_gift" to if (isCpGift) "1" else "0"
        ))

    /**
     * The 5, 15 and 30 minute mic events are separate event names, and the caller picks which one
     * to send.
     */
    fun trackVoiceChannelMic15Min(roomId: String?) =
        report("b_v2_voice_channel_mic_15min", mapOf("room_id" to roomId))

    fun trackVoiceChannelListExposure(tabKind: String) =
        report("b_v2_voice_channel_list_exposure", mapOf("tab_kind" to tabKind))

    fun trackVoiceChannelMic30Min(roomId: String?) =
        report("b_v2_voice_channel_mic_30min", mapOf("room_id" to roomId))

    fun trackVoiceChannelMic5Min(roomId: String?) =
        report("b_v2_voice_channel_mic_5min", mapOf("room_id" to roomId))

    /**
     * effective is forwarded exactly as given, with no mapping.
     */
    fun trackVoiceChannelMicClick(roomId: String?, effective: String) =
        report("b_v2_voice_channel_mic_click", mapOf("room_id" to roomId, "effective" to effective))

    /**
     * Sends the duration as given, even when it is 0 or negative.
     */
    fun trackVoiceChannelMicDuration(roomId: String?, durationMs: Long) =
        report("b_v2_voice_channel_mic_duration", mapOf(
            "room_id" to roomId,
            "duration_ms" to durationMs.toString()
        ))
}
