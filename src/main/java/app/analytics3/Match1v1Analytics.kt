/*
 * Sends the 1v1 matching analytics events through EventTracker, each function under one fixed
 * event name, some as clicks through trackClick and others through trackEvent. Parameters are
 * turned into string maps in which every null value becomes an empty string, so each event always
 * carries all of its keys. The step functions read the room id, the target user and the per-round
 * id lists from a QuickMatchRoomInfo, work out a flag from them, and then send. No state is kept
 * between calls.
 */
package app.analytics3

import com.lannevel.porostwo.business.quickmatch.bean.QuickMatchRoomInfo
import com.lannevel.porostwo.utils.EventTracker

/**
 * 1v1 匹配相关的埋点上报。
 */
object Match1v1Analytics {

    fun reportMatchClick() {
        EventTracker.trackClick("all_1v1_match_click")
    }

    /**
     * sourceRoomId is sent under room_id, and its default of null is sent as an empty string.
     */
    fun reportLiveRoomEnter(type: String, enterTime: String, sourceRoomId: String? = null) {
        EventTracker.trackEvent(
            "all_1v1_live_room",
            mutableMapOf(
                "room_id" to (sourceRoomId ?: ""),
                "enter_time" to enterTime,
                "live_type" to type,
            )
        )
    }

    /**
     * The parameter key here is roomId, not the room_id key that the other events use.
     */
    fun reportMatchSuccess(roomId: String?) {
        EventTracker.trackEvent(
            "all_1v1_match_success",
            mutableMapOf("roomId" to (roomId ?: ""))
        )
    }

    fun reportMatchStatus() {
        EventTracker.trackEvent("all_1v1_match_status")
    }

    fun report1MinPopupExposure() {
        EventTracker.trackEvent("all_1v1_1min_popup_exposure")
    }

    fun report1MinPopupClick(pos: String) {
        EventTracker.trackClick(
            "all_1v1_1min_popup_click",
            mutableMapOf("click_position" to pos)
        )
    }

    /**
     * This one is sent through trackEvent, while report1MinPopupClick sends its click through
     * trackClick.
     */
    fun reportLiveRoomPopupClick(pos: String) {
        EventTracker.trackEvent(
            "all_1v1_live_room_popup_click",
            mutableMapOf("click_position" to pos)
        )
    }

    fun reportStep1LightUp(matchInfo: QuickMatchRoomInfo?) {
        val targetUserId = matchInfo?.roundInfo?.targetUser?.userId
        val lightUpUserIds = matchInfo?.roundInfo?.lightUserUserIds
        // This is true only when the light-up list exists and contains the target id. If
        // matchInfo, roundInfo or the list is null, the safe call yields null, and null == true is
        // false. For example, a target of "42" with the list ["7","42"] sends "true", and a null
        // matchInfo sends "false".
        val targetIsLight = lightUpUserIds?.contains(targetUserId) == true
        EventTracker.trackClick(
            "all_1v1_step1_light_up",
            mutableMapOf(
                "room_id" to (matchInfo?.roomId ?: ""),
                "target_user_id" to (targetUserId ?: ""),
                "target_is_light" to targetIsLight.toString()
            )
        )
    }

    /**
     * headSource is sent under room_id and headIndex under step, so callers must pass them in that
     * meaning.
     */
    fun reportHeadClick(headSource: String?, headUserId: String?, headIndex: String?) {
        EventTracker.trackClick(
            "all_1v1_head_click",
            mutableMapOf(
                "room_id" to (headSource ?: ""),
                "target_user_id" to (headUserId ?: ""),
                "step" to (headIndex ?: "")
            )
        )
    }

    fun reportStep2AddFriend(matchInfo: QuickMatchRoomInfo?) {
        val targetUserId = matchInfo?.roundInfo?.targetUser?.userId
        val addFriendIds = matchInfo?.roundInfo?.addFriendUserIds
        // As in reportStep1LightUp, missing data makes this false, so the type falls back to
        // "apply". It is "agree" only when the target is in addFriendUserIds.
        val isAgreed = addFriendIds?.contains(targetUserId) == true
        EventTracker.trackClick(
            "all_1v1_step2_add_friend",
            mutableMapOf(
                "room_id" to (matchInfo?.roomId ?: ""),
                "target_user_id" to (targetUserId ?: ""),
                "type" to if (isAgreed) "agree" else "apply"
            )
        )
    }

    fun reportStep3Start(matchInfo: QuickMatchRoomInfo?) {
        EventTracker.trackEvent(
            "all_1v1_step3_start",
            mutableMapOf(
                "room_id" to (matchInfo?.roomId ?: ""),
                "target_user_id" to (matchInfo?.roundInfo?.targetUser?.userId ?: "")
            )
        )
    }

    /**
     * level is the only required field and is sent as given.
     */
    fun reportStep3SendCpRing(roomId: String?, targetUserId: String?, level: String) {
        EventTracker.trackEvent(
            "all_1v1_step3_send_cp_ring",
            mutableMapOf(
                "room_id" to (roomId ?: ""),
                "target_user_id" to (targetUserId ?: ""),
                "level" to level
            )
        )
    }

    /**
     * The gift id is sent as text: 12 becomes "12" and null becomes "".
     */
    fun reportStep3SendFriendGift(matchInfo: QuickMatchRoomInfo?, giftId: Int?) {
        EventTracker.trackEvent(
            "all_1v1_step3_send_friend_gift",
            mutableMapOf(
                "room_id" to (matchInfo?.roomId ?: ""),
                "target_user_id" to (matchInfo?.roundInfo?.targetUser?.userId ?: ""),
                "gift_id" to (giftId?.toString() ?: "")
            )
        )
    }

    /**
     * matchSource is sent under from_user_id and sourceRoomId under dispatch_id.
     * reportMatchRingPopupClick uses the same mapping.
     */
    fun reportMatchRingPopupExposure(matchSource: String?, sourceRoomId: String?) {
        EventTracker.trackEvent(
            "all_1v1_match_ring_popup_exposure",
            mutableMapOf(
                "from_user_id" to (matchSource ?: ""),
                "dispatch_id" to (sourceRoomId ?: "")
            )
        )
    }

    /**
     * The only difference from the exposure event is that this goes through trackClick.
     */
    fun reportMatchRingPopupClick(matchSource: String?, sourceRoomId: String?) {
        EventTracker.trackClick(
            "all_1v1_match_ring_popup_click",
            mutableMapOf(
                "from_user_id" to (matchSource ?: ""),
                "dispatch_id" to (sourceRoomId ?: "")
            )
        )
    }
}
