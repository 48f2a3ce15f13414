/*
 * Holds the analytics event ID strings as read-only properties of one singleton, grouped by
 * feature: small-chat invitations, mic red packets and their withdrawal flow, and the voice-room
 * chat and ring popup.
 */
package app.config2

/**
 * 埋点事件ID
 */
object EventNames {

    val smallChatInviteTalkClick = "pro_b_small_chat_invite_talk_click"
    val smallChatInviteTalkSuccess = "pro_b_small_chat_invite_talk_success"

    val micRedPacketImmediatelyTalkClick = "pro_b_mic_red_packet_immediately_talk_click"
    val micRedPacketPopupExposure = "pro_b_mic_red_packet_popup_exposure"
    val withdrawRedPacketSuccessExposure = "pro_b_withdraw_red_packet_success_exposure"
    val withdrawRedPacketFailPopupExposure = "pro_b_withdraw_red_packet_fail_popup_exposure"
    val withdrawRedPacketMeetConditionsExposure = "pro_b_withdraw_red_packet_meet_conditions_exposure"
    val withdrawRedPacketToWechatClick = "pro_b_withdraw_red_packet_to_wechat_click"

    /**
     * The lantaRen properties map to IDs containing voice_room; callers refer to the property
     * name, but the reported value is the string.
     */
    val lantaRenChatClick = "pro_b_3_voice_room_chat_click"
    val lantaRenChatResult = "pro_b_3_voice_room_chat_result"
    val lantaRenCpRingPopupExposure = "pro_b_3_voice_room_cpring_popup_exposure"
}
