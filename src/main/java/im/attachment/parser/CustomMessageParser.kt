/*
 * Turns custom and system IM notification JSON into typed attachment objects. The two public entry
 * points parse the text with fastjson and route on the scene field, and for system messages first
 * on action_code, to one private parser. Each private parser reads action_code and the data
 * object, picks an attachment class by code, builds it with the code and a scene string, then has
 * it fill itself from data through parseAttachData. Unknown codes on the p2p system and room paths
 * fall back to a class looked up in P2PAttachManager and built from data with Gson. Exceptions
 * thrown while parsing are logged and turned into null rather than passed to the caller.
 */
package im.attachment.parser

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.business.zalvenia.rtcim.ZalveNiaSignalAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.AnnounceAnimationCproomNoticeAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.AvatarDressBuyOrLotteryAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.CPShakehandPackAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.CpV2LevelChangedAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.CronyLevelUpAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.FamilyGoldenTigerActionAttachmentV2
import com.lannevel.porostwo.nim.attachmentv2.group.GameMatchCardAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.GroupTestAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.LiveVoiceAsrSwitchAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.LiveVoiceClearScreenAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.LiveVoicePartnerShareAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.LiveVoiceSwitchGameRoomAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.BelriLorPackNoticeAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.PartyRoomMedalUpdateAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.PartyRoomRedRainAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.RefreshPartnerInfoAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.RefreshTableBilliardsAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.SeaLeopardNoticeAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.SummonCdAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.VoiceChannelLockAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.VoiceChannelRefreshRoomInfoAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.WZPointIncrAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.WZRYGiftAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.WZRateAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.WZRateToastAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.WZUploadResultAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.BirthdayPartyBeginAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.BirthdayRemindAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.GiftPackDistrSuccessAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.GiftWallChangeAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.MasterGrabSuccessAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.P2pInviteGameAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.P2pTestAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch.AddFriendAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch.BonusMessageAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch.LightUpAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch.MatchSuccessAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch.QuickMatchBellAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch.RoundEndAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch.RoundStartAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch.TextClickAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.ActivityPopupAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.AnnounceAnimationAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.CPV2InviteAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.ConveneBellTaskFinishAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.CpBenefitsAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.CpGiftInviteAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.CpGiftInviteRejectAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.CpIntimacySubsidyAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.CpTaskReminderAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.CpV2InviteGiftAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.DataCardRecvAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.FastMatchAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.FastMatchBellAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.FemaleGuestInvitationAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.GameCompetitionMsgAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.InviteMakePartnerAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.NewUserCPGuideAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.PartyGameBellGrabAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.PartyGameBellRingAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.UpLoadLogAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WZGameOrderAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WZInviteOrderAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WZPlaceOrderAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WealthLevelRewardAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.XinwuUIChangeAttachment
import app.chat.attach.P2PAttachManager
import app.cloud.log.Reporter
import logging.logMessage

/**
 * Holds no state; each call works only on the JSONObject it parses, so calls do not depend on one
 * another or on any order.
 */
object CustomMessageParser {

    /**
     * 解析p2p信令消息
     */
    private fun parseP2pAttachment(object1Src: JSONObject?): JQIMMsgAttachmentV2? = runCatching {
        // A missing action_code gives null here; the when below then reaches its else branch,
        // where the let is skipped and the result is null.
        val actionCode = getActionCode(object1Src)
        val attachData = getAttachData(object1Src)
        // The return is non-local because runCatching is inline, so a message without data leaves
        // the whole function with null and nothing is logged.
        if (attachData == null) {
            return null
        }

        // This return also exits the function directly, so the getOrElse below runs only when
        // something throws. Each listed code builds its class with scene "p2p_action", and the
        // trailing apply then calls parseAttachData on data for both the listed classes and the
        // fallback result.
        return when (actionCode) {
            "invite_send_mate_gift" -> InviteMakePartnerAttachment(actionCode, "p2p_action")
            "activity_center_sent_gift_pack" -> GiftPackDistrSuccessAttachment(actionCode, "p2p_action")
            "game_wz_dispatch_order" -> WZGameOrderAttachment(actionCode, "p2p_action")
            "invite_send_default_gift" -> CpGiftInviteAttachment(actionCode, "p2p_action")
            "invite_send_default_gift_reject" -> CpGiftInviteRejectAttachment(actionCode, "p2p_action")
            "place_order" -> WZPlaceOrderAttachment(actionCode, "p2p_action")
            "invite_order" -> WZInviteOrderAttachment(actionCode, "p2p_action")
            "invite_send_crony_xinwu_gift" -> CpV2InviteGiftAttachment(actionCode, "p2p_action")
            "invite_send_xin_wu_gift" -> {
                // Two codes build the same class; the actionCode passed in is the only thing that
                // tells the two cases apart.
                CpV2InviteGiftAttachment(actionCode, "p2p_action")
            }
            "gift_wall_change" -> GiftWallChangeAttachment(actionCode, "p2p_action")
            "game_1v1_game_bell" -> FastMatchBellAttachment(actionCode, "p2p_action")
            "game_1v1_match_success" -> FastMatchAttachment(actionCode, "p2p_action")
            "make_cp_state_notice" -> CPV2InviteAttachment(actionCode, "p2p_action")
            "uploadLog" -> UpLoadLogAttachment(actionCode, "p2p_action")
            "cp_task_reminder" -> CpTaskReminderAttachment(actionCode, "p2p_action")
            "cp_intimacy_subsidy" -> CpIntimacySubsidyAttachment(actionCode, "p2p_action")
            "crony_rank_level_up" -> CronyLevelUpAttachment(actionCode, "p2p_action")
            "user_level_unlock_reward" -> WealthLevelRewardAttachment(actionCode, "p2p_action")
            "game_competition_show_msg" -> GameCompetitionMsgAttachment(actionCode, "p2p_action")

            "register_invite_onmic" -> FemaleGuestInvitationAttachment(actionCode, "p2p_action")
            "p2p_demo" -> P2pTestAttachment(actionCode, "p2p_action")
            "party_game_bell_ring" -> PartyGameBellRingAttachment(actionCode, "p2p_action")
            "party_game_bell_grab" -> PartyGameBellGrabAttachment(actionCode, "p2p_action")
            "bell_task_finish_msg" -> ConveneBellTaskFinishAttachment(actionCode, "p2p_action")
            "party_room_guide_popup" -> {
                DataCardRecvAttachment(actionCode, "p2p_action")
            }
            "announce_animation_notice" -> AnnounceAnimationAttachment(actionCode, "p2p_action")
            "xinwu_ui_changed" -> XinwuUIChangeAttachment(actionCode, "p2p_action")
            "new_user_guide" -> NewUserCPGuideAttachment(actionCode, "p2p_action")
            "cp_benefit_popup" -> CpBenefitsAttachment(actionCode, "p2p_action")
            else -> {
                // An unlisted code is looked up through P2PAttachManager.getAttachClass. If that
                // gives null, the result is null with no log. Otherwise Gson maps the data object
                // onto that class, and actionCode and scene are set afterwards so they hold the
                // routed values whatever data contains. The parseAttachData call below still runs
                // on the same data.
                actionCode?.let { code ->
                    P2PAttachManager.getAttachClass(code)?.run {
                        GsonUtils.fromJson<JQIMMsgAttachmentV2>(
                            attachData.toJSONString(),
                            this
                        ).apply {
                            this.actionCode = code
                            scene = "p2p_action"
                        }
                    }
                }
            }
        }?.apply { parseAttachData(attachData) }
    }.getOrElse {
        // Reached when a constructor, Gson, parseAttachData or the data fallback parse throws. The
        // message is logged, or a fixed text when the throwable has none.
        Reporter.log(
            "P2P系统通知消息解析失败：errMsg:" + (it.message ?: "fail to parse")
        )
        null
    }

    /**
     * Null when the object is null or has no action_code key.
     */
    private fun getActionCode(obj: JSONObject?) = obj?.getString("action_code")

    /**
     * Reads data as a nested object. For example {"data":{"a":1}} yields {"a":1}, and a missing
     * data key yields null without taking the fallback. Only when reading it as an object throws
     * is data taken as a string and parsed as JSON text.
     */
    private fun getAttachData(obj: JSONObject?): JSONObject? = runCatching {
        obj?.getJSONObject("data")
    }.getOrElse {
        // The return exits getAttachData with the parsed object. If that parse throws, nothing
        // here catches it, so the exception reaches the caller's runCatching and is logged there.
        obj?.getString("data")?.run { return JSON.parseObject(this) }
        null
    }


    /**
     * Callers treat a null scene like any value other than "p2p_action".
     */
    private fun getScene(obj: JSONObject?) = obj?.getString("scene")
    /**
     * 解析运营活动弹窗信令
     */
    private fun parseActivityPopupAttachment(obj: JSONObject): JQIMMsgAttachmentV2? {
        // Unlike the other parsers, Gson maps the whole message object, not its data, and
        // parseAttachData also receives the whole object.
        return runCatching {
            GsonUtils.fromJson(
                obj.toJSONString(),
                ActivityPopupAttachment::class.java
            ).apply { parseAttachData(obj) }
        }.getOrElse {
            // Unlike the other parsers' logs, this call passes true as a second argument to
            // Reporter.log.
            Reporter.log(
                "运营活动弹窗信令解析失败：errMsg:" + (it.message ?: "fail to parse"),
                true
            )
            null
        }
    }

    /**
     * 解析群组自定义通知消息
     */
    private fun parseRoomAttachment(object1Src: JSONObject?): JQIMMsgAttachmentV2? = runCatching {
        // Same read order as the p2p system parser: code first, then data, and a missing data
        // object ends the call with null before any class is built.
        val actionCode = getActionCode(object1Src)
        val attachData = getAttachData(object1Src)
        if (attachData == null) {
            return null
        }
        // Most codes get scene "room_action", but the quick-chat round codes grouped under the p2p
        // comment get "p2p_action" even on this path. crony_relation_card gets "room_action" here
        // but "p2p_action" in the p2p custom parser. close_asr and start_asr share one class and
        // differ only by actionCode.
        return when (actionCode) {
            "cp_handshake_pack_notice" -> CPShakehandPackAttachment(actionCode,  "room_action")
            "refresh_table_billiards_prop" -> RefreshTableBilliardsAttachment(actionCode,  "room_action")
            "voice_room_clear_screen" -> LiveVoiceClearScreenAttachment(actionCode,  "room_action")
            "xinwu_cp_level_upgrade" -> CpV2LevelChangedAttachment(actionCode,  "room_action")
            "voice_channel_lock_room" -> VoiceChannelLockAttachment(actionCode,  "room_action")
            "voice_room_partner_share" -> LiveVoicePartnerShareAttachment(actionCode,  "room_action")
            "announce_animation_cproom_notice" -> AnnounceAnimationCproomNoticeAttachment(actionCode,  "room_action")
            "mate_room_refresh" -> RefreshPartnerInfoAttachment(actionCode,  "room_action")
            "buy_or_lottery_prop_v2" -> AvatarDressBuyOrLotteryAttachment(actionCode,  "room_action")
            "room_demo" -> GroupTestAttachment(actionCode,  "room_action")
            "family_team_wangzhe_110" -> WZRYGiftAttachment(actionCode,  "room_action")
            "smash_golden_tiger_v2" -> FamilyGoldenTigerActionAttachmentV2(actionCode,  "room_action")
            "voice_room_switch_game_room" -> LiveVoiceSwitchGameRoomAttachment(actionCode,  "room_action")
            "voice_channel_refresh_room_info" -> VoiceChannelRefreshRoomInfoAttachment(actionCode,  "room_action")
            "close_asr" -> LiveVoiceAsrSwitchAttachment(actionCode,  "room_action")
            "start_asr" -> LiveVoiceAsrSwitchAttachment(actionCode,  "room_action")
            "wz_result_toast" -> WZRateToastAttachment(actionCode,  "room_action")
            "wz_result_rate_popup" -> WZRateAttachment(actionCode,  "room_action")
            "wz_game_result_upload" -> WZUploadResultAttachment(actionCode,  "room_action")
            "party_room_medal_update" -> PartyRoomMedalUpdateAttachment(actionCode,  "room_action")
            "summon_cd_msg" -> SummonCdAttachment(actionCode,  "room_action")
            "lucky_gift_pack_notice" -> BelriLorPackNoticeAttachment(actionCode,  "room_action")
            "wz_point_incr" -> WZPointIncrAttachment(actionCode,  "room_action")
            "normal_game_room_signal" -> ZalveNiaSignalAttachment(actionCode,  "room_action")
            "party_room_red_rain_code" -> PartyRoomRedRainAttachment(actionCode,  "room_action")
            "crony_relation_card" -> CloseFriendAddAttachment(actionCode,  "room_action")
            //p2p快聊消息
            "p2p_room_round_add_friend" -> AddFriendAttachment(actionCode,  "p2p_action")
            "p2p_room_round_start" -> RoundStartAttachment(actionCode,  "p2p_action")
            "p2p_room_round_end" -> RoundEndAttachment(actionCode,  "p2p_action")
            "p2p_room_round_light_heart" -> LightUpAttachment(actionCode,  "p2p_action")
            "sea_leopard_notice" -> SeaLeopardNoticeAttachment(actionCode,  "room_action")
            else -> {
                // The fallback here asks getFallbackClass rather than getAttachClass, and stamps
                // "room_action"; a null class gives a null result with no log.
                actionCode?.let { code ->
                    P2PAttachManager.getFallbackClass(code)?.run {
                        GsonUtils.fromJson<JQIMMsgAttachmentV2>(
                            attachData.toJSONString(),
                            this
                        ).apply {
                            this.actionCode = code
                            scene = "room_action"
                        }
                    }
                }
            }
        }?.apply { parseAttachData(attachData) }
    }.getOrElse {
        // Catches anything thrown while building or filling a room attachment, including a failing
        // parse of a string data field.
        Reporter.log(
            "群组自定义通知消息解析失败：errMsg:" + (it.message ?: "fail to parse")
        )
        null
    }

    /**
     * 解析群组系统自定义通知消息
     */
    private fun parseGroupSystemAttachment(obj: JSONObject?): JQIMMsgAttachmentV2? = runCatching {
        // Only the room_demo code is recognised on this path; any other code gives null without a
        // log.
        val actionCode = getActionCode(obj)
        val attachData = getAttachData(obj)
        // Here the early return skips building; there is no return on the when below, so its value
        // becomes the runCatching result.
        if (attachData == null) {
            return null
        }

        // No fallback lookup here, so unknown codes cannot be resolved through P2PAttachManager on
        // the group system path.
        when (actionCode) {
            "room_demo" -> GroupTestAttachment(actionCode, "room_action")
            else -> null
        }?.apply { parseAttachData(attachData) }
    }.getOrElse {
        Reporter.log(
            "群组系统通知消息解析失败：errMsg:" + (it.message ?: "fail to parse")
        )
        null
    }

    /**
     * 解析p2p自定义通知消息
     */
    private fun parseP2pCustomAttachment(obj: JSONObject?): JQIMMsgAttachmentV2? = runCatching {
        (obj?.toJSONString()).logMessage()
        // The raw message has already been logged on the line above, before this check, so a
        // message later rejected for missing data still appears in the log.
        val actionCode = getActionCode(obj)
        val attachData = getAttachData(obj)
        // A message without a usable data object gives null and builds nothing.
        if (attachData == null) {
            return null
        }
        // Every listed code gets scene "p2p_action". There is no P2PAttachManager fallback on this
        // path, so an unlisted code gives null.
        when (actionCode) {
            //匹配成功通知
            "p2p_match_success" -> MatchSuccessAttachment(actionCode, "p2p_action")

            "common_msg" -> TextClickAttachment(actionCode, "p2p_action")
            "p2p_room_round_start" -> RoundStartAttachment(actionCode, "p2p_action")
            "p2p_room_round_end" -> RoundEndAttachment(actionCode, "p2p_action")
            "p2p_room_round_light_heart" -> LightUpAttachment(actionCode, "p2p_action")
            "master_grab_success" -> MasterGrabSuccessAttachment(actionCode, "p2p_action")
            "crony_relation_card" -> CloseFriendAddAttachment(actionCode, "p2p_action")
            "p2p_demo" -> P2pTestAttachment(actionCode, "p2p_action")
            "p2p_friend_message" -> BonusMessageAttachment(actionCode, "p2p_action")
            //生日
            "birthday_remind_msg" -> BirthdayRemindAttachment(actionCode, "p2p_action")
            "birthday_party_begin_notify" -> BirthdayPartyBeginAttachment(actionCode, "p2p_action")
            "p2p_invite_game" -> {
                P2pInviteGameAttachment(actionCode, "p2p_action")
            }
            "p2p_room_round_add_friend" -> AddFriendAttachment(actionCode, "p2p_action")
            "game_p2p_match_card" -> GameMatchCardAttachment(actionCode, "p2p_action")
            //头像框购买信令
            "buy_or_lottery_prop_v2" -> AvatarDressBuyOrLotteryAttachment(actionCode, "p2p_action")
            "quick_match_bell" -> QuickMatchBellAttachment(actionCode, "p2p_action")
            else -> null
        }?.apply { parseAttachData(attachData) }
    }.getOrElse {
        // Catches failures from the data fallback parse, the constructors and parseAttachData,
        // then returns null.
        Reporter.log(
            "P2P自定义通知消息解析失败：errMsg:" + (it.message ?: "fail to parse")
        )
        null
    }

    /**
     * Entry point for custom messages. For example,
     * {"scene":"p2p_action","action_code":"p2p_match_success","data":{}} yields a
     * MatchSuccessAttachment with that code and scene "p2p_action", filled from the empty data
     * object.
     */
    fun parseCustomMessage(customJson: String?): JQIMMsgAttachmentV2? {
        // Null or empty input returns null at once without parsing or logging.
        if (customJson.isNullOrEmpty()) {
            return null
        }
        return try {
            // A malformed string makes parseObject throw, which the catch below turns into null.
            val obj = JSON.parseObject(customJson)
            // Only the exact scene "p2p_action" takes the p2p custom path; every other value,
            // including a missing scene, goes to the room parser.
            when (getScene(obj)) {
                "p2p_action" -> parseP2pCustomAttachment(obj)
                else -> {
                    // For example, {"action_code":"room_demo","data":{}} has no scene, lands here
                    // and yields a GroupTestAttachment with scene "room_action".
                    parseRoomAttachment(obj)
                }
            }
        } catch (e: Throwable) {
            ("parseCustomMessage failed errorMsg:" + e.stackTraceToString()).logMessage(isError = true)
            // The private parsers catch their own errors, so this catch mainly sees a failure of
            // parseObject itself. It logs the full stack trace rather than only the message.
            null
        }
    }

    /**
     * Entry point for system messages. It checks action_code before scene, so an ACTIVITY_POPUP
     * message is handled the same way whatever its scene.
     */
    fun parseSystemCustomMessage(customJson: String?): JQIMMsgAttachmentV2? {
        // Null or empty input returns null at once, as in parseCustomMessage.
        if (customJson.isNullOrEmpty()) {
            return null
        }
        return try {
            val obj = JSON.parseObject(customJson)
            // The match is exact and case-sensitive, so "activity_popup" would fall through to the
            // scene check below.
            when (getActionCode(obj)) {
                // 运营活动弹窗
                "ACTIVITY_POPUP" -> {
                    // The popup parser takes the whole object; its data field is not extracted
                    // first.
                    parseActivityPopupAttachment(obj)
                }
                else -> {
                    // "p2p_action" goes to the p2p system parser, which has the getAttachClass
                    // fallback. Anything else, including a missing scene, goes to the group system
                    // parser, which knows only room_demo.
                    when (getScene(obj)) {
                        "p2p_action" -> parseP2pAttachment(obj)
                        else -> parseGroupSystemAttachment(obj)
                    }
                }
            }
        } catch (e: Throwable) {
            // Logs only the throwable's message, or a fixed text when it has none, and returns
            // null.
            Reporter.log(
                "系统自定义通知消息解析失败：errMsg:" + (e.message ?: "fail to parse")
            )
            null
        }
    }

}
