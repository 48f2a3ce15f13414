package com.lannevel.porostwo.business.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

/**
 * The app's page router. Pages declare a path with @Router (/poros/...); [ROUTES] holds those paths
 * with their Activity, so a path, a poros:// link ("poros://main?tab=4" is /poros/main with the
 * extra tab=4) or a web address (opened in /poros/webview) all open a page. Query parameters become
 * string extras. Without a context the top Activity, or else the application, starts the page.
 */
object AppRouter {
    const val SCHEME = "poros"
    const val PATH_MAIN = "/poros/main"
    const val PATH_WEBVIEW = "/poros/webview"
    const val PATH_PHONE_BIND = "/poros/phone_bind"
    private const val MAIN_PAGE = "com.lannevel.porostwo.business.main.MainActivity"
    private const val LOGIN_PAGE = "com.lannevel.porostwo.business.login.LoginActivity"
    private const val SESSION_PAGE = "com.lannevel.porostwo.business.chat.SessionActivity"
    private const val LIVE_VOICE_PAGE = "com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity"

    /** Every @Router path of the app's pages and the Activity that declares it. */
    private val ROUTES: Map<String, String> = mapOf(
        "/poros/about" to "com.lannevel.porostwo.business.setting.AboutPorosActivity",
        "/poros/about_cp_level" to "com.lannevel.porostwo.business.mine.AboutCpLevelActivity",
        "/poros/account_detail" to "com.lannevel.porostwo.business.live.tencent.task.AccountDetailActivity",
        "/poros/add_close_friend" to "com.lannevel.porostwo.business.closefriend.AddCloseFriendActivity",
        "/poros/add_close_friend_old" to "com.lannevel.porostwo.business.closefriend.AddCloseFriendOldActivity",
        "/poros/add_friend" to "com.lannevel.porostwo.business.friend.AddFriendActivity",
        "/poros/airdrop" to "com.lannevel.porostwo.business.family.AirdropDetailActivity",
        "/poros/alliance_edit_team" to "com.lannevel.porostwo.business.family.EditTeamInfoActivity",
        "/poros/alliance_manage" to "com.lannevel.porostwo.business.family.AllianceManageActivity",
        "/poros/anti_fraud_question" to "com.lannevel.porostwo.business.antifraud.AntiFraudQuestionActivity",
        "/poros/apply_leader" to "com.lannevel.porostwo.business.family.ApplyLeaderActivity",
        "/poros/apprentice_detail" to "com.lannevel.porostwo.business.main.ApprenticeDetailActivity",
        "/poros/assistant_chat" to "com.lannevel.porostwo.business.chat.AssistantChatActivity",
        "/poros/audio_adjust" to "com.lannevel.porostwo.business.setting.AudioAdjustActivity",
        "/poros/auth_center" to "com.lannevel.porostwo.business.setting.AuthCenterActivity",
        "/poros/back_up_and_describe" to "com.lannevel.porostwo.business.user.BackUpAndDescribeSetActivity",
        "/poros/black_list" to "com.lannevel.porostwo.business.setting.BlackListActivity",
        "/poros/blind_box_record" to "com.lannevel.porostwo.business.pelnovel.PelnoVelRecordActivity",
        "/poros/can_invite_user_list" to "com.lannevel.porostwo.business.family.CanInviteUserListActivity",
        "/poros/cancel_account" to "com.lannevel.porostwo.business.account.CancelAccountActivity",
        "/poros/cancel_verify" to "com.lannevel.porostwo.business.account.CancelAccountVerifyActivity",
        "/poros/close_friend_wall" to "com.lannevel.porostwo.business.closefriend.wall.CloseFriendWallActivity",
        "/poros/close_teen_mode" to "com.lannevel.porostwo.business.teen.CloseTeenModeActivity",
        "/poros/coin_record" to "com.lannevel.porostwo.business.account.CoinRecordActivity",
        "/poros/coin_refund_record" to "com.lannevel.porostwo.business.account.CoinRecordRefundActivity",
        "/poros/coin_refund_record_details" to "com.lannevel.porostwo.business.account.CoinRefundRecordDetailsActivity",
        "/poros/common_use_msg_list" to "com.lannevel.porostwo.business.live.tencent.CommonUseMsgListActivity",
        "/poros/convene_greet_setting" to "com.lannevel.porostwo.business.live.tencent.ConveneGreetSettingActivity",
        "/poros/cp_cancel_question" to "com.lannevel.porostwo.business.cp.cancel.CpCancelQuestionnaireActivity",
        "/poros/cp_choice" to "com.lannevel.porostwo.business.cp.CpChoiceActivity",
        "/poros/cp_collect" to "com.lannevel.porostwo.business.mine.CpCollectActivity",
        "/poros/cp_declaration" to "com.lannevel.porostwo.business.cp.CpDeclarationActivity",
        "/poros/cp_declaration_detail" to "com.lannevel.porostwo.business.cp.CpDeclarationDetailActivity",
        "/poros/cp_declaration_keepsake" to "com.lannevel.porostwo.business.cp.CpDeclarationKeepsakeActivity",
        "/poros/cp_half_declaration" to "com.lannevel.porostwo.business.cp.CpHalfDeclarationActivity",
        "/poros/cp_hot_detail" to "com.lannevel.porostwo.business.cpv2.CpZalreVanActivity",
        "/poros/cp_lottery_win_record" to "com.lannevel.porostwo.business.cp.lottery.CpWinLanvaNorActivity",
        "/poros/cp_love_value_rank" to "com.lannevel.porostwo.business.mine.CPLoveValueRankActivity",
        "/poros/cp_luck_draw" to "com.lannevel.porostwo.business.cp.CpLuckLotteryActivity",
        "/poros/cp_point_detail" to "com.lannevel.porostwo.business.live.tencent.task.CpPointDetailActivity",
        "/poros/cp_romantic_list_info" to "com.lannevel.porostwo.business.mine.OtherRomanticListActivity",
        "/poros/cp_zone_info" to "com.lannevel.porostwo.business.mine.UserCPZoneActivity",
        "/poros/create_coin_refund" to "com.lannevel.porostwo.business.account.CreateCoinRefundActivity",
        "/poros/create_family_notice" to "com.lannevel.porostwo.business.family.notice.FamilyNoticeCreateActivity",
        "/poros/create_gift_complaint" to "com.lannevel.porostwo.business.account.GiftCenterComplaintActivity",
        "/poros/create_interest" to "com.lannevel.porostwo.business.user.CreateInterestActivity",
        "/poros/create_live_room" to "com.lannevel.porostwo.business.main.CpLiveActivity",
        "/poros/current_phone" to "com.lannevel.porostwo.business.login.CurrentPhoneActivity",
        "/poros/edit_other_game" to "com.lannevel.porostwo.business.game.EditOtherGameActivity",
        "/poros/exchange_gift_coin" to "com.lannevel.porostwo.business.exchange.ExchangeGiftCoinActivity",
        "/poros/exchange_gift_legacy" to "com.lannevel.porostwo.business.exchange.ExchangeGiftActivityLegacy",
        "/poros/exchange_gift_record" to "com.lannevel.porostwo.business.exchange.ExchangeRecordActivity",
        "/poros/exchange_gift_template" to "com.lannevel.porostwo.business.family.dialog.tiger.template.activity.ExchangeGiftActivityTemplate",
        "/poros/exchange_point_record" to "com.lannevel.porostwo.business.live.tencent.task.EchangePointRecordActivity",
        "/poros/family_access_req_edit" to "com.lannevel.porostwo.business.setting.FamilyAccessReqEditActivity",
        "/poros/family_access_req_list" to "com.lannevel.porostwo.business.setting.FamilyAccessReqListActivity",
        "/poros/family_access_req_record" to "com.lannevel.porostwo.business.setting.FamilyAccessRecordActivity",
        "/poros/family_apply_list" to "com.lannevel.porostwo.business.family.FamilyApplyListActivity",
        "/poros/family_can_invite_user_list" to "com.lannevel.porostwo.business.family.FamilyCanInviteUserListActivity",
        "/poros/family_data" to "com.lannevel.porostwo.business.setting.FamilyDataActivity",
        "/poros/family_notice_detail" to "com.lannevel.porostwo.business.family.notice.FamilyNoticeDetailActivity",
        "/poros/family_notice_record" to "com.lannevel.porostwo.business.family.notice.FamilyNoticeRecordActivity",
        "/poros/family_party_live" to "com.lannevel.porostwo.business.family.party.PelreMexLiveActivity",
        "/poros/family_party_record" to "com.lannevel.porostwo.business.family.party.PelreMexRecordActivity",
        "/poros/family_store_desc" to "com.lannevel.porostwo.business.family.store.FamilyStoreDescActivity",
        "/poros/family_store_record" to "com.lannevel.porostwo.business.family.store.FamilyStoreCardRecordActivity",
        "/poros/family_voice_channel" to "com.lannevel.porostwo.business.live.tencent.FamilyVoiceChannelActivity",
        "/poros/fast_match_game_matching_level_choose" to "com.lannevel.porostwo.business.live.fastmatch.MatchingLevelChooseActivity",
        "/poros/feed_detail" to "com.lannevel.porostwo.business.mine.FeedDetailActivity",
        "/poros/friend_request" to "com.lannevel.porostwo.business.friend.FriendRequestActivity",
        "/poros/game_card" to "com.lannevel.porostwo.business.user.UserGameCardActivity",
        "/poros/game_competition_info" to "com.lannevel.porostwo.business.main.gamecompetition.GameCompetitionInfoActivity",
        "/poros/get_gift_box" to "com.lannevel.porostwo.business.gifbox.GetGiftOfBoxNoticesActivity",
        "/poros/gift_list_activity" to "com.lannevel.porostwo.business.user.GiftRankListActivity",
        "/poros/gift_wall_activity" to "com.lannevel.porostwo.business.giftwall.GiftWallActivity",
        "/poros/intimate_s" to "com.lannevel.porostwo.business.main.SessionIntimateActivity",
        "/poros/introduction_leader" to "com.lannevel.porostwo.business.account.IntroductionLeaderActivity",
        "/poros/invite_at_register" to "com.lannevel.porostwo.business.login.InviteAtRegisterActivity",
        "/poros/invite_close_friend" to "com.lannevel.porostwo.business.closefriend.InviteCloseFriendActivity",
        "/poros/invite_friend_detail" to "com.lannevel.porostwo.business.mine.InviteFriendDetailActivity",
        "/poros/keep_intimate" to "com.lannevel.porostwo.business.intimate.KeepIntimateActivity",
        "/poros/live_game_hall" to "com.lannevel.porostwo.business.live.tencent.GameHallActivity",
        "/poros/live_pk_voice" to "com.lannevel.porostwo.business.live.tencent.LivePkActivity",
        "/poros/lottery_record" to "com.lannevel.poros.ui.activity.LanvaNorActivity",
        "/poros/magicApi" to "com.lannevel.poros.ui.activity.setting.magic.MagicApiActivity",
        "/poros/main" to "com.lannevel.porostwo.business.main.MainActivity",
        "/poros/manger_family_member" to "com.lannevel.porostwo.business.setting.ManagerFamilyMemberActivity",
        "/poros/more_games" to "com.lannevel.porostwo.business.main.MoreGamesActivity",
        "/poros/multi_integrating_pool" to "com.lannevel.porostwo.business.live.tencent.task.MultiIntegrationPoolActivity",
        "/poros/my_friend_detail" to "com.lannevel.porostwo.business.friend.MyFriendDetailActivity",
        "/poros/net_work_detection" to "com.lannevel.porostwo.business.setting.NetWorkDetectionActivity",
        "/poros/new_register_tag" to "com.lannevel.porostwo.business.login.register.NewerRegisterTagActivity",
        "/poros/night_activity_rookie" to "com.lannevel.porostwo.business.family.activity.FamilyWelcomeRookieActivity",
        "/poros/official_square" to "com.lannevel.porostwo.business.family.OfficialSquareActivity",
        "/poros/open_teen_mode" to "com.lannevel.porostwo.business.teen.OpenTeenModeActivity",
        "/poros/other_cp_zone_info" to "com.lannevel.porostwo.business.mine.OtherCPZoneActivity",
        "/poros/partner_list" to "com.lannevel.porostwo.business.main.PartnerListActivity",
        "/poros/personal_dress" to "com.lannevel.porostwo.business.dress.PersonalDressActivity",
        "/poros/personal_info_collect_list" to "com.lannevel.porostwo.business.setting.personalinfo.PersonalInfoListActivity",
        "/poros/phone_bind" to "com.lannevel.porostwo.business.login.PhoneBindActivity",
        "/poros/photo_manage" to "com.lannevel.porostwo.business.photo.PhotoManageActivity",
        "/poros/platform_activity_room" to "com.lannevel.porostwo.business.platformactivity.PlatformActivityRoomActivity",
        "/poros/platform_activity_room_share_user_list" to "com.lannevel.porostwo.business.platformactivity.share.PlatformActivityNorreLorUserListActivity",
        "/poros/platform_activity_room_trans" to "com.lannevel.porostwo.business.platformactivity.TransPlatformActivityRoomActivity",
        "/poros/point_account" to "com.lannevel.porostwo.business.live.tencent.task.PointAccountActivity",
        "/poros/point_detail" to "com.lannevel.porostwo.business.live.tencent.task.PointsDetailActivity",
        "/poros/privacy_settings" to "com.lannevel.porostwo.business.setting.PrivacySettingsActivity",
        "/poros/protocol" to "com.lannevel.porostwo.business.login.ProtocolActivity",
        "/poros/quick_match" to "com.lannevel.porostwo.business.quickmatch.QuickMatchActivity",
        "/poros/quick_match_game" to "com.lannevel.porostwo.business.quickmatch.QuickMatchGameActivity",
        "/poros/quick_match_seat" to "com.lannevel.porostwo.business.live.tencent.QuickMatchSeatActivity",
        "/poros/real_name_verify" to "com.lannevel.porostwo.business.setting.RealNameVerifyActivity",
        "/poros/recharge" to "com.lannevel.porostwo.business.account.RechargeActivity",
        "/poros/recharge_detail" to "com.lannevel.porostwo.business.account.RechargeDetailActivity",
        "/poros/recharge_detail_v2" to "com.lannevel.porostwo.business.account.RechargeDetailActivityV2",
        "/poros/red_envelope_details" to "com.lannevel.porostwo.business.family.RedEnvelopeDetailsActivity",
        "/poros/relationship" to "com.lannevel.porostwo.business.family.RelationshipListActivity",
        "/poros/relationship_wall" to "com.lannevel.porostwo.business.announce.wall.RelationshipWallActivity",
        "/poros/report" to "com.lannevel.porostwo.business.mine.ReportActivity",
        "/poros/report_user" to "com.lannevel.porostwo.business.report.ReportUserActivity",
        "/poros/reset_teen_mode" to "com.lannevel.porostwo.business.teen.ResetTeenModeActivity",
        "/poros/revenue_management" to "com.lannevel.porostwo.business.account.RevenueManagementActivity",
        "/poros/room_member" to "com.lannevel.porostwo.business.live.RoomMemberActivity",
        "/poros/rtc_feedback" to "com.lannevel.porostwo.business.feedback.RtcFeedbackActivity",
        "/poros/save_family_list" to "com.lannevel.porostwo.business.family.pk.SaveFamilyListActivity",
        "/poros/search_room" to "com.lannevel.porostwo.business.main.SearchActivity",
        "/poros/search_user" to "com.lannevel.porostwo.business.main.SearchUserActivity",
        "/poros/security_center" to "com.lannevel.porostwo.business.account.SecurityCenterActivity",
        "/poros/self_face_verify" to "com.lannevel.porostwo.business.face.self.SelfFaceVerifyActivity",
        "/poros/setting" to "com.lannevel.porostwo.business.setting.SettingActivity",
        "/poros/supply_task" to "com.lannevel.porostwo.business.live.tencent.task.supply.SupplyTaskActivity",
        "/poros/task_center" to "com.lannevel.porostwo.business.live.tencent.TaskActivity",
        "/poros/teen_mode" to "com.lannevel.porostwo.business.teen.TeenModeActivity",
        "/poros/token_gift" to "com.lannevel.porostwo.business.cpv2.token.TokenGiftActivity",
        "/poros/token_gift_old" to "com.lannevel.porostwo.business.cpv2.token.TokenGiftOldActivity",
        "/poros/unbind_real_name" to "com.lannevel.porostwo.business.setting.UnBindRealNameActivity",
        "/poros/unbind_real_name_result" to "com.lannevel.porostwo.business.setting.UnBindRealNameResultActivity",
        "/poros/union_hall_container" to "com.lannevel.porostwo.business.union.v2.UnionHallContainerActivity",
        "/poros/union_other_detail" to "com.lannevel.porostwo.business.union.v2.other.UnionOtherDetailActivity",
        "/poros/user_appeal" to "com.lannevel.porostwo.business.mine.UserAppealActivity",
        "/poros/user_center" to "com.lannevel.porostwo.business.user.UserCenterNewActivity",
        "/poros/user_info_setting" to "com.lannevel.porostwo.business.user.UserInfoSettingActivity",
        "/poros/voice_channel" to "com.lannevel.porostwo.business.multicloud.mcchannel.McVoiceChannelActivity",
        "/poros/voice_channel_v2" to "com.lannevel.porostwo.business.multicloud.mcchannel.v2.McVoiceChannelV2Activity",
        "/poros/wealth_level" to "com.lannevel.porostwo.business.user.WealthLevelActivity",
        "/poros/webview" to "com.lannevel.porostwo.business.WebViewActivity",
        "/poros/withdraw" to "com.lannevel.porostwo.business.live.tencent.task.WithdrawMoneyActivity",
        "/poros/withdrawal" to "com.lannevel.porostwo.business.account.WithdrawalActivity",
        "/poros/withdrawal_history" to "com.lannevel.porostwo.business.account.WithdrawalHistoryActivity",
        "FeedMessageListActivity" to "com.lannevel.libfeed.message.FeedMessageListActivity",
        "FeedVideoActivity" to "com.lannevel.libfeed.detail.FeedVideoActivity",
        "PublishFeedActivity" to "com.lannevel.libfeed.publish.PublishFeedActivity",
    )

    /** The Activity class declared for [path], or null when no page has it. */
    fun pageFor(path: String?): String? = ROUTES[path?.trimEnd('/')]

    /**
     * The intent that opens [target] (a route path, a poros:// link or an http(s) address), with
     * [extras] added; null when it names no page.
     */
    fun resolve(context: Context, target: String?, extras: Bundle? = null): Intent? {
        if (target.isNullOrBlank()) return null
        val uri = Uri.parse(target.trim())
        val path = when (uri.scheme?.lowercase()) {
            "http", "https" -> return resolve(context, PATH_WEBVIEW, Bundle().apply {
                putString("targetPath", target.trim())
                extras?.let { putAll(it) }
            })
            SCHEME -> "/$SCHEME/" + listOfNotNull(uri.host, uri.path?.trim('/')?.ifEmpty { null }).joinToString("/")
            null -> uri.path ?: return null
            else -> return null
        }
        val page = pageFor(path) ?: return null
        val intent = Intent().setClassName(context, page)
        if (uri.isHierarchical) {
            uri.queryParameterNames.forEach { intent.putExtra(it, uri.getQueryParameter(it)) }
        }
        extras?.let { intent.putExtras(it) }
        return intent
    }

    /**
     * Opens [target]; false when it names no page. [extras] are added to the intent; outside an
     * Activity the page starts in a new task.
     */
    @JvmOverloads
    fun navigate(context: Context?, target: String?, extras: Bundle? = null, flags: Int = 0): Boolean {
        val starter = context ?: ActivityUtils.getTopActivity() ?: Utils.getApp()
        val intent = resolve(starter, target, extras)
        if (intent == null) {
            Log.w("AppRouter", "no page for $target")
            return false
        }
        intent.addFlags(flags)
        if (starter !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        starter.startActivity(intent)
        return true
    }

    /** Opens [target] from the top page. */
    fun navigate(target: String?): Boolean = navigate(null, target)

    /**
     * Opens the voice room numbered [roomId] (its chat room [imRoomId]); [source] names where it was
     * opened from. False when no room is named.
     */
    @JvmOverloads
    fun routeToLiveRoom(imRoomId: String?, roomId: String?, source: String? = null, roomType: Int? = null, context: Context? = null): Boolean {
        if (roomId.isNullOrEmpty()) return false
        val starter = context ?: ActivityUtils.getTopActivity() ?: Utils.getApp()
        val intent = Intent().setClassName(starter, LIVE_VOICE_PAGE)
            .putExtra("room_id", roomId)
            .putExtra("im_room_id", imRoomId)
            .putExtra("source", source)
        roomType?.let { intent.putExtra("room_type", it) }
        if (starter !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        starter.startActivity(intent)
        return true
    }

    /** Opens quick seating for a game of [gameType] (25 or 12). */
    fun routeToQuickMatchSeat(gameType: Int) = navigate(null, "/poros/quick_match_seat", bundleOf("gameType" to gameType))

    /** Opens the 1:1 chat with [sessionId] (the other user's id); [from] names where it was opened. */
    @JvmOverloads
    fun routeToSession(sessionId: String, from: String? = null) {
        val starter = ActivityUtils.getTopActivity() ?: Utils.getApp()
        val intent = Intent().setClassName(starter, SESSION_PAGE)
            .putExtra("session_id", sessionId)
            .putExtra("from", from)
        if (starter !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        starter.startActivity(intent)
    }

    private fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle().apply {
        for ((key, value) in pairs) {
            when (value) {
                null -> Unit
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is java.io.Serializable -> putSerializable(key, value)
                else -> putString(key, value.toString())
            }
        }
    }

    /**
     * Opens the main page. [clearTaskFromWelcome] makes it the only page of the task; [deepLinkUri]
     * and [pushInfoJson] are the link and push the app was opened with, which the main page hands
     * on.
     */
    @JvmOverloads
    fun routeToHome(
        context: Context?,
        initPermissionCheck: Boolean = false,
        source: String? = null,
        deepLinkUri: Uri? = null,
        pushInfoJson: String? = null,
        enableReply: Boolean = false,
        clearTaskFromWelcome: Boolean = false,
        fromTeenMode: Boolean = false,
        familyId: String? = null
    ) {
        val starter = context ?: ActivityUtils.getTopActivity() ?: Utils.getApp()
        val intent = Intent().setClassName(starter, MAIN_PAGE)
            .putExtras(
                bundleOf(
                    "fromScene" to source,
                    "push_info" to pushInfoJson,
                    "initPermissionCheck" to initPermissionCheck,
                    "enableReply" to enableReply,
                    "fromTeenMode" to fromTeenMode,
                    "familyId" to familyId
                )
            )
        deepLinkUri?.let { intent.data = it }
        if (clearTaskFromWelcome || starter !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        starter.startActivity(intent)
    }

    /** Opens a web page in the app's web view; [showHead] shows its own title bar. */
    @JvmOverloads
    fun routeToWebView(url: String?, showHead: Boolean = true, needTransparent: Boolean = false) {
        if (url.isNullOrBlank()) return
        navigate(null, PATH_WEBVIEW, bundleOf("targetPath" to url, "showHead" to showHead, "needTransparent" to needTransparent))
    }

    /** Opens a web page whose title is [title] (the page shows its own). */
    fun routeToWebView(url: String?, title: String?) = routeToWebView(url)

    /** The login page, closing [activity] when [finishSelf]. */
    @JvmOverloads
    fun openLogin(activity: Activity, finishSelf: Boolean = false) {
        activity.startActivity(Intent().setClassName(activity, LOGIN_PAGE).putExtra("from", "relogin"))
        if (finishSelf) activity.finish()
    }

    /**
     * The phone page (log in or bind with an SMS code): [from] is the entry, [extra] the room it
     * was opened in, and [type] what it does (1 log in, 2 bind from a room, 3 and 5 bind from the
     * settings). [phone] is the number last used, which the page keeps itself.
     */
    fun routeToBindPhone(phone: String?, from: String?, extra: String?, type: Int) {
        navigate(null, PATH_PHONE_BIND, bundleOf("from" to from, "roomId" to extra, "verifyType" to type))
    }

    /** The register step that picks interest tags, carrying the basic info the first step gathered. */
    fun routeToNewRegisterTag(gender: Int, birthday: String, nickName: String, avatarUrl: String) =
        navigate(null, "/poros/new_register_tag",
            bundleOf("gender" to gender, "birthday" to birthday, "nick_name" to nickName, "avatar_url" to avatarUrl))

    /**
     * A user the server stops at sign-in (real name needed, or banned) reads [toast] and stays on
     * the current page.
     */
    fun showRealNameForce(context: Context?, toast: String?) {
        if (!toast.isNullOrBlank()) ToastUtils.showLong(toast)
    }

    // Gifts, CP and wallet pages.

    /** The gift coins exchanged so far. */
    fun routeToExchangeGiftRecord() = navigate("/poros/exchange_gift_record")

    /** Gifts exchanged for coins. */
    fun toGiftExchange() = navigate("/poros/exchange_gift_legacy")

    /** Cash balance exchanged for gift coins. */
    fun toBalanceExchange() = navigate("/poros/exchange_gift_coin")

    fun routeToRevenueManagement() = navigate("/poros/revenue_management")

    /** The recharge page; [entryType] tells it where it was opened from. */
    fun routeToRecharge(entryType: Int) = navigate(null, "/poros/recharge", bundleOf("entryType" to entryType))

    /** The prizes won in the CP lottery. */
    fun routeToCpLotteryWinRecord() = navigate("/poros/cp_lottery_win_record")

    /** A user's gift wall, opened from [source]. */
    fun routeToGiftWallWithSource(userId: String, source: String) =
        navigate(null, "/poros/gift_wall_activity", bundleOf("user_id" to userId, "source" to source))

    fun routeToGiftWall(userId: String) = navigate(null, "/poros/gift_wall_activity", bundleOf("user_id" to userId))

    /** The token gifts for a relationship ([relationType]: cp, close_friend, all) with [targetUserId]. */
    fun routeToTokenGift(targetUserId: String?, relationType: String?) =
        navigate(null, "/poros/token_gift", bundleOf("target_user_id" to targetUserId, "relation_type" to relationType))
}
