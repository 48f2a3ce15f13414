package com.lannevel.porostwo.business.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.lannevel.porostwo.business.router.home.BaseHomeSubPageParams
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
        "/poros/activity_center" to "com.lannevel.porostwo.business.activitycenter.ActivityCenterActivity",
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
        "/poros/coin_record_details" to "com.lannevel.porostwo.business.account.CoinRecordDetailsActivity",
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
        "/poros/personal_dress_lottery_record" to "com.lannevel.porostwo.business.dress.lottery.PersonalDressLanvaNorActivity",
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

    /** Opens the home page on the server [serverId] and there its second-level page [param]. */
    fun navigate(serverId: String?, param: BaseHomeSubPageParams?): Boolean =
        navigate(null, PATH_MAIN, bundleOf("serverId" to serverId, "secondLevelPage" to param))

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

    /** Starts matching for a game of [gameType] ([gameName] shown): quick seating in a room of that game. */
    fun routeToGameMatch(gameType: Int, gameName: String?) =
        navigate(null, "/poros/quick_match_seat", bundleOf("gameType" to gameType, "gameName" to gameName))

    /** Opens quick match (the matching page for a CP partner). */
    fun routeToQuickMatch() = navigate("/poros/quick_match")

    /** Opens a moment's detail ([launchMode] 1 opens the comment input; [fromPage] is its feedDetailsType). */
    fun routeToFeedDetail(launchMode: Int, feedId: String?, guestId: String?, fromPage: String?) =
        navigate(null, "/poros/feed_detail", bundleOf("launchMode" to launchMode, "feedId" to feedId, "guestId" to guestId, "feedDetailsType" to fromPage))

    /**
     * Opens a family's room by its kind: "CHANNEL" the family team's voice channel ([id] the team),
     * "FAMILY_VOICE_CHANNEL" the family voice channel ([id] the room, [imId] its chat room),
     * anything else the voice room [id]. [enterSource] names where it was opened from.
     */
    fun routeToFamilyRoom(
        id: String?,
        imId: String,
        roomType: String,
        enterSource: String,
        enterFamilyTeamRoom: Boolean = false,
        familyId: String? = null
    ): Boolean {
        if (id.isNullOrEmpty()) return false
        return when (roomType) {
            "CHANNEL" -> navigate(null, "/poros/voice_channel", bundleOf("familyTeamId" to id, "enterChannel" to enterSource, "enterFamilyTeamRoom" to enterFamilyTeamRoom))
            "FAMILY_VOICE_CHANNEL" -> navigate(null, "/poros/family_voice_channel", bundleOf("room_id" to id, "room_im_id" to imId, "family_id" to familyId))
            else -> routeToLiveRoom(imId, id, enterSource)
        }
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
        // A main page that is not open yet becomes the first page: the sign-in and register pages
        // still under the starter (their part is done) close, so back does not lead into them.
        if (starter is Activity && ActivityUtils.getActivityList().none { it.javaClass.name == MAIN_PAGE }) {
            ActivityUtils.getActivityList().forEach { if (it !== starter) it.finish() }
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
    fun routeToCpLuckDraw() = navigate("/poros/cp_luck_draw")

    /** A user's CP collection page; it reads the user under "targetId". */
    fun routeToCpCollect(targetId: String?) = navigate(null, "/poros/cp_collect", bundleOf("targetId" to targetId))

    /** The CP declaration pages; each reads the relation being formed under "cpParamInfo". */
    fun routeToCpSwear(info: java.io.Serializable?) = navigate(null, "/poros/cp_declaration", bundleOf("cpParamInfo" to info))

    /** A silver CP makes the same declaration. */
    fun routeToSilverCp(info: java.io.Serializable?) = routeToCpSwear(info)

    fun routeToCpDeclarationDetail(info: java.io.Serializable?) =
        navigate(null, "/poros/cp_declaration_detail", bundleOf("cpParamInfo" to info))

    fun routeToCpHalfDeclaration(info: java.io.Serializable?) =
        navigate(null, "/poros/cp_half_declaration", bundleOf("cpParamInfo" to info))

    /** The keepsake page, for a relation that skips the declaration. */
    fun routeToCpSkipSwear(info: java.io.Serializable?) =
        navigate(null, "/poros/cp_declaration_keepsake", bundleOf("cpParamInfo" to info))

    /** The keepsake page, answering [activity] under [requestCode]. */
    fun routeToCpDeclarationKeepsake(info: java.io.Serializable?, requestCode: Int, activity: Activity) {
        val intent = resolve(activity, "/poros/cp_declaration_keepsake", bundleOf("cpParamInfo" to info)) ?: return
        activity.startActivityForResult(intent, requestCode)
    }

    /** A user's gift wall, opened from [source]. */
    fun routeToGiftWallWithSource(userId: String, source: String) =
        navigate(null, "/poros/gift_wall_activity", bundleOf("user_id" to userId, "source" to source))

    fun routeToGiftWall(userId: String) = navigate(null, "/poros/gift_wall_activity", bundleOf("user_id" to userId))

    /** The token gifts for a relationship ([relationType]: cp, close_friend, all) with [targetUserId]. */
    fun routeToTokenGift(targetUserId: String?, relationType: String?) =
        navigate(null, "/poros/token_gift", bundleOf("target_user_id" to targetUserId, "relation_type" to relationType))
    // ---- The forms the pages call, each through the route table to its page. ----

    // Voice rooms: all open the voice room page (room number and its chat room).
    /** [mHasCheckPass]: the room's password was already checked (the voice room asks for none). */
    fun buildLiveVoiceRoute(imRoomId: String?, roomId: String?, roomType: Int? = null, liveSource: String? = null, mHasCheckPass: Boolean = false) = routeToLiveRoom(imRoomId, roomId, liveSource, roomType)
    fun routeToSpecialRoom(imRoomId: String?, roomId: String?) = routeToLiveRoom(imRoomId, roomId, "special_room")
    fun routeToUnionRoom(imRoomId: String?, roomId: String?) = routeToLiveRoom(imRoomId, roomId, "union")
    fun enterCpRoom(imRoomId: String?, roomId: String?) = routeToLiveRoom(imRoomId, roomId, "cp_room")
    fun enterMicRoom(imRoomId: String?, roomId: String?, source: String? = null) = routeToLiveRoom(imRoomId, roomId, source)
    fun enterCpLantaRen(imRoomId: String?, lantaRenId: String?, roomType: String? = null, fromUnionList: Boolean = false, isAutoOnMic: Boolean = false) =
        routeToLiveRoom(imRoomId, lantaRenId, roomType)
    fun openCpLantaRen(imRoomId: String?, disputeId: String?, entrance: String? = null, singleGameSwitch: Boolean = false, hasCpOfficialMessageMuted: Boolean = false) =
        routeToLiveRoom(imRoomId, disputeId, entrance)
    fun routeToCpLantaRen(imRoomId: String?, roomId: String?, jumpFrom: String? = null, isFromRoomList: Boolean = false, hasUnreadMessage: Boolean = false) =
        routeToLiveRoom(imRoomId, roomId, jumpFrom)
    fun enterLantaRen(imRoomId: String?, roomId: String?, room_type: Int? = null, entrance: String? = null, acquaintance_num: Any? = null, female_uid: String? = null) =
        routeToLiveRoom(imRoomId, roomId, entrance, room_type)
    /** The room opened from a page whose extras name it in enterChannel. */
    fun routeToLantaRen(imRoomId: String?, roomId: String?, extras: Bundle) = routeToLiveRoom(imRoomId, roomId, extras.getString("enterChannel"))
    fun routeToLantaRen(imRoomId: String?, roomId: String?, source: String? = null, roomType: Int? = null, entrance: String? = null, acquaintanceNum: Any? = null, femaleUid: String? = null) =
        routeToLiveRoom(imRoomId, roomId, entrance ?: source, roomType)
    /** A voice room entered from a CP ring reply ([fromScreen] is the source; the room seats the user itself). */
    fun routeToLiveLantaRen(imRoomId: String?, roomId: String?, fromScreen: String? = null, autoOnMic: Boolean = false) =
        routeToLiveRoom(imRoomId, roomId, fromScreen)
    /** The room a game-partner match found ([type]: its room type; [gameType]: the game matched). */
    fun routeToFastMatchRoom(roomId: String?, source: String?, isFastMatch: Boolean = false, gameType: Int? = null, type: Int? = null) =
        routeToLiveRoom(null, roomId, source, type)
    fun routeToLiveVoice(roomId: String?, configRoomId: String?, from: String? = null, enterSceneTip: String? = null) =
        routeToLiveRoom(roomId, configRoomId, from)
    fun routeToCpRoom(roomId: String?, roomIdX: String?, block: (() -> Unit)? = null, entrance: String? = null): Boolean =
        routeToLiveRoom(roomId, roomIdX, entrance).also { if (it) block?.invoke() }
    fun routeToCpZoneInfo(imRoomId: String?, roomId: String?, entrance: String? = null) = routeToLiveRoom(imRoomId, roomId, entrance)
    fun openLiveRoom(roomId: String?, fromType: String? = null, autoOnMic: Boolean = false) = routeToLiveRoom(null, roomId, fromType)
    fun navigateToRoom(roomId: String?, guide: Boolean = false) = routeToLiveRoom(null, roomId)
    fun openRoom(roomId: String?, fromInvite: Boolean = false, enterType: String? = null, fromGameOrder: Boolean = false) =
        routeToLiveRoom(null, roomId, enterType)
    fun routeToRoom(roomid: String? = null, fromMessage: Boolean = false, imRoomId: String? = null, roomId: String? = null, from: String? = null) =
        routeToLiveRoom(imRoomId, roomId ?: roomid, from)
    fun launchLiveLantaRen(roomId: String?, disconnectShowFloat: Boolean = false, roomName: String? = null, roomUId: String? = null, roomTitle: String? = null, isOnMic: Boolean = false) =
        routeToLiveRoom(roomUId, roomId)
    fun routeToChatRoom(livingId: String?, imRoomId: String?, isAvKit: Boolean = false, enterMode: String? = null, extras: Bundle? = null, roomType: Int? = null, roomName: String? = null) =
        routeToLiveRoom(imRoomId, livingId, enterMode, roomType)
    fun openRoomInfo(roomId: String?, isLive: Boolean, roomName: String? = null, sessionId: String? = null, pageTag: String? = null, isAnchor: Boolean = false) =
        navigate(null, "/poros/room_member", bundleOf("mRoomId" to roomId, "isHost" to isAnchor, "isLive" to isLive))
    fun routeToLivePkVoice(familyId: String?, imRoomId: String?, talteTorId: String?) =
        navigate(null, "/poros/live_pk_voice", bundleOf("familyId" to familyId, "imRoomId" to imRoomId, "talteTorId" to talteTorId))

    // Family voice channels and halls.
    private fun voiceChannel(familyTeamId: String?, from: String?, sourceType: java.io.Serializable?) =
        navigate(null, "/poros/voice_channel", bundleOf("familyTeamId" to familyTeamId, "enterChannel" to from, "sourceType" to sourceType))
    fun enterFamilyRoom(id: String?, from: String?, sourceType: java.io.Serializable?, autoOnMic: Boolean = false, isShow: Boolean = false) =
        voiceChannel(id, from, sourceType)
    /** A family's room from another room ([source]); [tabIndex], [withAnim] and [voice2Family] are how the caller opens it. */
    fun enterFamilyRoom(familyId: String?, roomId: String?, source: String?, tabIndex: Int = 0, withAnim: Boolean = true, voice2Family: Boolean = false) =
        startFamilyRoom(familyId, roomId, from = source)
    fun openFamilyLantaRen(familyId: String?, from: String?, sourceType: java.io.Serializable?, autoOnMic: Boolean = false, isShow: Boolean = false, isShowNum: Boolean = true) =
        voiceChannel(familyId, from, sourceType)
    fun openFamilyTeam(familyTeamId: String?, from: String?, sourceType: java.io.Serializable?, autoOnMic: Boolean = false, openCamera: Boolean = false) =
        voiceChannel(familyTeamId, from, sourceType)
    fun routeToFamilyLantaRen(roomId: String?, from: String?, sourceType: java.io.Serializable?, isJoinFamily: Boolean = false) = voiceChannel(roomId, from, sourceType)
    /** A family's voice channel: the V2 page, which hands rooms it does not show to the first one (navigateToOld). */
    fun routeToVoiceChannel(familyTeamId: String?, from: String?, sourceType: java.io.Serializable?, autoOnMic: Boolean = false, isCpMode: Boolean = false, hasUnreadMessage: Boolean = false, isFromSpecialRoomList: Boolean = false) =
        openLantaRen(familyTeamId, from, sourceType ?: com.lannevel.porostwo.bean.FamilyLantaRenInfo.OnMicSourceType.ON_MIC)
    fun routeToLantaRenOnMic(roomId: String?, biRef: String?, onMicSourceType: java.io.Serializable?, isEnterRoomADialogShow: Boolean = false, isFullScreenAvatarDialogShow: Boolean = false) =
        voiceChannel(roomId, biRef, onMicSourceType)
    /**
     * Opens the v2 voice channel page for a family team. isSwitchRoom travels as an extra so the
     * page can tell a room switch (back from the float ball) from a fresh entry.
     */
    fun openLantaRen(familyTeamId: String?, from: String?, sourceType: java.io.Serializable?, isSwitchRoom: Boolean = false, gameConfigScene: String? = null) =
        navigate(null, "/poros/voice_channel_v2", bundleOf("familyTeamId" to familyTeamId, "enterChannel" to from, "sourceType" to sourceType, "isSwitchRoom" to isSwitchRoom, "gameConfigScene" to gameConfigScene))
    /**
     * A family's page, or its team's room: with an [enterType] (a kin invite's event room:
     * TransPlatformActivityRoomActivity's Platform_Type or Family_Type) the event room, through the page that sets its SDKs.
     */
    fun routeToFamily(familyId: String?, roomId: String?, jump: Boolean = false, key: String? = null, extra: Any? = null, familyTeamId: String? = null, enterType: Int = 0) =
        if (familyTeamId.isNullOrEmpty()) startFamilyPage(null, familyId)
        else if (enterType != 0) navigate(null, "/poros/platform_activity_room_trans", bundleOf("familyTeamId" to familyTeamId, "enterChannel" to key, "enterType" to enterType))
        else voiceChannel(familyTeamId, key, null)
    fun startFamilyRoom(familyId: String?, roomId: String?, autoOnMic: Boolean = false, from: String? = null, talkMode: Int = 0) =
        navigate(null, "/poros/family_voice_channel", bundleOf("room_id" to roomId, "family_id" to familyId))

    /** The family hall page ([entranceType] FamilyHall, GroupHall, ...) of [familyId], with its chat room and room state. */
    fun routeToHall(entranceType: String, familyId: String?, imRoomId: String?, talteTorId: String?, type: Int, isVisitor: Boolean = false, isAutoOnMic: Boolean = false, fromMessage: Boolean = false) =
        navigate(null, "/poros/union_hall_container", bundleOf("entranceType" to entranceType, "familyId" to familyId, "imRoomId" to imRoomId,
            "talteTorId" to talteTorId, "type" to type, "isVisitor" to isVisitor, "isAutoOnMic" to isAutoOnMic))
    fun openHallRoute(entranceType: String, familyId: String?, imRoomId: String?, talteTorId: String?, type: Int) =
        routeToHall(entranceType, familyId, imRoomId, talteTorId, type)
    fun navigateToFamilyRoom(entranceType: String, familyId: String?, imRoomId: String?, talteTorId: String?, type: Int, fromFloat: Boolean = false) =
        routeToHall(entranceType, familyId, imRoomId, talteTorId, type)
    fun routeToFamilyHall(entryFrom: String, screenId: String?, familyIMRoomId: String?, allianceRoomListTitle: String?, matchRoomState: Int) =
        routeToHall(entryFrom, screenId, familyIMRoomId, allianceRoomListTitle, matchRoomState)
    fun startFamilyPage(context: Context?, familyId: String?) =
        navigate(context, "/poros/union_hall_container", bundleOf("familyId" to familyId))
    fun toFamilyHome(context: Context?, family_id: String?) = startFamilyPage(context, family_id)
    fun toFamilyRoom(familyId: String?, roomId: String?, autoOnMic: Boolean = false, from: String? = null, page: Int = 0) =
        startFamilyRoom(familyId, roomId, autoOnMic, from, page)
    fun navigateToFamily(activity: Activity?, familyId: String?, openTiger: Boolean = false, fromPageSourceType: Any? = null, tigerTargetUserId: String? = null, tigerRelationType: Int = 0) =
        navigate(activity, "/poros/union_hall_container", bundleOf("familyId" to familyId, "openTiger" to openTiger,
            "tigerTargetUserId" to tigerTargetUserId, "tigerRelationType" to tigerRelationType))
    fun startMainActivity(activity: Activity?, familyId: String?, fromRoomId: String? = null, familyContainerVisibleChange: Boolean = false, elvesId: String? = null, targetUserId: String? = null, relationType: Int = 0) =
        navigate(activity, "/poros/union_hall_container", bundleOf("familyId" to familyId, "openTiger" to !elvesId.isNullOrEmpty(), "elvesId" to elvesId,
            "tigerTargetUserId" to targetUserId, "tigerRelationType" to relationType))
    fun openKinPage(familyId: String?, familyTeamId: String?, status: String? = null) = startFamilyPage(null, familyId)
    /** The event room's invite page: the family's members and the inviter's kin, to invite into the room [familyTeamId]. */
    fun openKinInvite(familyId: String?, familyTeamId: String?, status: String? = null, gameType: Any? = null) =
        navigate(null, "/poros/can_invite_user_list", bundleOf("familyId" to familyId, "teamRoomId" to familyTeamId, "roomStatus" to status, "roomType" to gameType?.toString()))
    /** The share page of the room [teamRoomId]: whom to share it with, from a room of the kind [from] ("CHANNEL", "LIVE", ...). */
    fun openShare(teamRoomId: String?, familyId: String, from: String, roomType: String) =
        navigate(null, "/poros/platform_activity_room_share_user_list", bundleOf("teamRoomId" to teamRoomId, "familyId" to familyId, "from" to from, "roomType" to roomType))

    // 1:1 chats: all open the chat with the other user.
    fun openP2pChat(account: String, from: String? = null) = routeToSession(account, from)
    fun openPrivateChat(userId: String?, from: String? = null, scene: String? = null) = userId?.let { routeToSession(it, from) }
    fun routeToChatFriend(userId: String, from: String? = null) = routeToSession(userId, from)
    fun routeToPrivateChat(sessionId: String, from: String? = null, isFromChat: Boolean = false) = routeToSession(sessionId, from)
    fun routeToSessionChat(userId: String) = routeToSession(userId)
    fun toSession(userId: String) = routeToSession(userId)
    fun routeToChat(userId: String, from: String? = null, source: String? = null) = routeToSession(userId, from)
    fun routeToMessage(userId: String) = routeToSession(userId)
    fun toPrivateChat(userId: String) = routeToSession(userId)
    fun routeToP2pSession(userId: String, friendInfo: Any? = null) = routeToSession(userId)
    fun openChat(sessionId: String, conversationType: String? = null) = routeToSession(sessionId)
    fun toP2PChat(userId: String, from: String? = null, member_id: String? = null, show_recharge: Boolean = false, show_buy_dialog: Boolean = false) =
        startChat(userId, from, show_recharge, show_buy_dialog, member_id)
    fun startChat(account: String, from: String? = null, showRecharge: Boolean = false, autoSendRecharge: Boolean = false, rechargeEvent: String? = null) =
        routeToSession(account, from)

    // A user's home page.
    fun routeToUserCenter(targetUserId: String?, source: String? = null, showSendMsg: Boolean = false) =
        navigate(null, "/poros/user_center", bundleOf("mUserId" to targetUserId, "giftRankSource" to source))
    fun openUserHomePage(userId: String?, showChatButton: Boolean = true, fromQuickMatch: Boolean = false) = routeToUserCenter(userId, null, showChatButton)
    fun routeToUserHome(userId: String?, source: String? = null) = routeToUserCenter(userId, source)
    fun routeToUserProfile(userId: String?, source: String? = null) = routeToUserCenter(userId, source)
    fun openUserProfile(userId: String?, fromSearch: Boolean = false) =
        navigate(null, "/poros/user_center", bundleOf("mUserId" to userId, "fromSearch" to fromSearch))
    fun routeToUserInfoSetting(userId: String?, from: String? = null) = navigate("/poros/user_info_setting")
    fun routeToAboutCpLevelEdit() = navigate("/poros/user_info_setting")
    fun routeToPathWithDefaults(userId: String, fromSearch: Boolean = false) = routeToSession(userId, if (fromSearch) "search" else "user_center")
    fun routeToPhotoManage() = navigate("/poros/photo_manage")
    // A user's game career record: no such page is in the app, so nothing opens.
    fun routeToGameCareerRecord(userId: String?, skipTo: String? = null) =
        navigate(null, "/poros/game_career_record", bundleOf("target_user_id" to userId, "skip_to" to skipTo))
    fun toGameRecord(userId: String?, skipTo: String? = null) = routeToGameCareerRecord(userId, skipTo)
    fun routeToCloseFriendWall(targetUserId: String?) = navigate(null, "/poros/close_friend_wall", bundleOf("target_user_id" to targetUserId))
    fun routeToInviteCloseFriend(userId: String?, source: String? = null) =
        navigate(null, "/poros/invite_close_friend", bundleOf("list" to arrayListOf(userId.orEmpty()), "source" to source))
    // An interest card's page: [cardConfig] the card kind, [chooseData] the card being edited.
    fun routeToCreateInterest(cardConfig: com.lannevel.porostwo.bean.InterestConfigBeanBaseBean?, chooseData: com.lannevel.porostwo.bean.ChooseInterestConfig? = null) =
        navigate(null, "/poros/create_interest", bundleOf("data" to cardConfig, "choose_data" to chooseData))
    fun toInterestTag(cardConfig: com.lannevel.porostwo.bean.InterestConfigBeanBaseBean?) = routeToCreateInterest(cardConfig)

    // Web pages.
    fun routeToActiveRule(url: String?) = routeToWebView(url)
    fun routeToLikeExplain(url: String?, showHead: Boolean = true) = routeToWebView(url, showHead)
    fun routeToProbability(url: String?) = routeToWebView(url)
    fun routeToWebViewConvention(url: String?) = routeToWebView(url)
    fun routeToWebViewWithSource(url: String?, needUserInfo: Boolean = false, useCustomTitle: Boolean = false, source: String? = null) = routeToWebView(url)
    fun openWebDialog(url: String?, showHead: Boolean = true) = routeToWebView(url, showHead)
    fun routeToArticleDetail(url: String?, name: String? = null, id: String? = null, entrance: String? = null) = routeToWebView(url, name)
    fun routeToAgreementWebPage() = navigate("/poros/protocol")
    fun routeToCpZalreVan(url: String?) = navigate(null, "/poros/cp_hot_detail", bundleOf("url" to url))
    /** The CP hot-level detail with [targetUserId] (the user's own CP or close friend). */
    fun routeToCpHotDetail(targetUserId: String?) = navigate(null, "/poros/cp_hot_detail", bundleOf("targetUserId" to targetUserId))
    /** The gift that raises a CP's heat is sent in the 1:1 chat with [toUserId], from its gift panel. */
    fun routeToGemPage(toUserId: String, openGiftPanel: Boolean = false, giftTab: String? = null) = routeToSession(toUserId, "cp_hot_detail")
    /** The main page; a tab is then picked through the app view model's current tab. */
    fun routeToLiveRoom(activity: Activity) = routeToHome(activity)
    /** The memorial day's invite (the CP zone dialog routes the same button to the CP space). */
    fun routeToLanvaNo(source: String?) = routeToCpSpace(source)
    fun routeToCpRomanticListInfo(targetId: String?, cpTargetId: String?) =
        navigate(null, "/poros/cp_romantic_list_info", bundleOf("targetId" to targetId, "cpTargetId" to cpTargetId))
    /** A moment's author page, from the moment's detail. */
    fun routeToFamilyAccessReqList(userId: String?, source: String) = routeToUserCenter(userId, source)

    // Pages of their own.
    fun routeToAbout() = navigate("/poros/about")
    fun routeToAllianceManage() = navigate("/poros/alliance_manage")
    fun routeToAntiFraudQuestion(taskType: String?, taskId: String?) =
        navigate(null, "/poros/anti_fraud_question", bundleOf("taskType" to taskType, "taskId" to taskId))
    fun routeToApplyLeader(sourceFrom: String?) = navigate(null, "/poros/apply_leader", bundleOf("sourceFrom" to sourceFrom))
    fun routeToApprenticeDetail(targetUserId: String) = navigate(null, "/poros/apprentice_detail", bundleOf("targetUserId" to targetUserId))
    fun routeToAudioAdjust() = navigate("/poros/audio_adjust")
    fun routeToBackupAndDescribe(userId: String?) = navigate(null, "/poros/back_up_and_describe", bundleOf("user_id" to userId))
    fun routeToBlackList(scene: Int, relatedUserId: String? = null) = navigate(null, "/poros/black_list", bundleOf("scene" to scene, "relatedUserId" to relatedUserId))
    fun routeToCancelAccount() = navigate("/poros/cancel_account")
    fun routeToCancelVerify(markedPhone: String?, tipMessage: String?, hasMoney: Boolean) =
        navigate(null, "/poros/cancel_verify", bundleOf("markedPhone" to markedPhone, "tipMessage" to tipMessage, "hasMoney" to hasMoney))
    fun routeToCoinRecord(type: Int = 0, title: String? = null) = navigate(null, "/poros/coin_record", bundleOf("type" to type, "title" to title))
    /** A gift record's details ([from] "details" or "message"); a refund record's on its own page. */
    fun routeToCoinRecordDetails(record: java.io.Serializable?, from: String? = null) =
        if (record is com.lannevel.porostwo.bean.CoinRecordBean) navigate(null, "/poros/coin_record_details", bundleOf("coinRecord" to record, "from" to from))
        else navigate(null, "/poros/coin_refund_record_details", bundleOf("coinRecord" to record))
    fun routeToCommonUseMsgList() = navigate("/poros/common_use_msg_list")
    fun routeToConveneGreetSetting(roomId: String) = navigate(null, "/poros/convene_greet_setting", bundleOf("roomId" to roomId))
    fun routeToCpCancelQuestion(cpId: String?) = navigate(null, "/poros/cp_cancel_question", bundleOf("primaryId" to cpId))
    fun routeToCpDeclaration(info: java.io.Serializable?, requestCode: Int, activity: Activity) {
        val intent = resolve(activity, "/poros/cp_declaration", bundleOf("cpParamInfo" to info)) ?: return
        activity.startActivityForResult(intent, requestCode)
    }
    /** The user's own CP zone page. */
    fun routeToCpSpace(source: String?) = navigate(null, "/poros/cp_zone_info",
        bundleOf("source" to source, "targetId" to com.lannevel.poros.utils.AccountUtil.getUserIdOrEmpty()))
    fun routeToCpZone(source: String?) = routeToCpSpace(source)
    fun routeToCpProfileActivity(cpUserId: String?) = navigate(null, "/poros/other_cp_zone_info", bundleOf("targetId" to cpUserId))
    fun routeToCpLoveWall(roomId: String?, from: String? = null) = navigate(null, "/poros/cp_love_value_rank", bundleOf("roomId" to roomId, "source" to from))
    /** The romantic list of the signed-in user and the CP of [detail], under the names the list page reads. */
    fun openRomanticList(detail: com.lannevel.poros.entity.RomanticDetail?, from: String? = null) = navigate(null, "/poros/cp_romantic_list_info",
        bundleOf("targetId" to com.lannevel.poros.utils.AccountUtil.getUserIdOrEmpty(), "cpTargetId" to detail?.cpUserId))
    fun routeToCreateLiveRoom() = navigate("/poros/create_live_room")
    fun routeToFamilyData() = navigate("/poros/family_data")
    fun routeToIntroductionLeader() = navigate("/poros/introduction_leader")
    fun routeToOpenTeenMode() = navigate("/poros/open_teen_mode")
    fun routeToCloseTeenMode() = navigate("/poros/close_teen_mode")
    fun resetTeenMode(certNo: String, certName: String, phone: String, verifyId: String) =
        navigate(null, "/poros/reset_teen_mode", bundleOf("certNo" to certNo, "certName" to certName, "phone" to phone, "verifyId" to verifyId))
    fun routeToFamilyAccessReqList(entranceStr: String?) = navigate(null, "/poros/family_access_req_list", bundleOf("entranceStr" to entranceStr))
    /** The role-change request editor: a new request, or [reqLocalInfo] to edit. */
    fun routeToFamilyAccessReqEdit(reqLocalInfo: com.lannevel.porostwo.bean.AccessReqLocalInfo? = null) =
        navigate(null, "/poros/family_access_req_edit", bundleOf("reqLocalInfo" to reqLocalInfo))
    fun routeToFamilyAccessReqRecord() = navigate("/poros/family_access_req_record")
    fun routeToManageFamilyMember() = navigate("/poros/manger_family_member")
    fun routeToFamilyStoreDesc() = navigate("/poros/family_store_desc")
    fun routeToFamilyStoreRecord(familyId: String?) = navigate(null, "/poros/family_store_record", bundleOf("familyId" to familyId))
    fun routeToFamilyApplyList(applyCount: String?) = navigate(null, "/poros/family_apply_list", bundleOf("mApplyCount" to applyCount))
    fun routeToFamilyNoticeRecord(familyId: String?) = navigate(null, "/poros/family_notice_record", bundleOf("familyId" to familyId))
    fun routeToFamilyNoticeDetail(familyId: String?, noticeId: String?) =
        navigate(null, "/poros/family_notice_detail", bundleOf("familyId" to familyId, "noticeId" to noticeId))
    /** The edit page of a family ([detailInitIndex] 1) or of its group (0). */
    fun routeToFamilyDetail(familyId: String? = null, familyName: String? = null, coverImage: String? = null, detailInitIndex: Int = 0,
                            groupId: String? = null, groupName: String? = null, groupCoverImage: String? = null) =
        navigate(null, "/poros/alliance_edit_team", bundleOf("type" to detailInitIndex, "familyId" to familyId, "familyName" to familyName,
            "familyCover" to coverImage, "groupId" to groupId, "groupName" to groupName, "groupCover" to groupCoverImage))
    fun routeToOfficialRoom(imRoomId: String?, roomId: String?) = routeToLiveRoom(imRoomId, roomId, "official_square")
    fun routeToGameCard(userId: String?, fromType: Int) = navigate(null, "/poros/game_card", bundleOf("fromType" to fromType, "user_id" to userId))
    fun openGameCardSend(imRoomId: String, fromType: Int) = navigate(null, "/poros/game_card", bundleOf("fromType" to fromType, "imRoomId" to imRoomId))
    fun routeToGiftList(targetId: String?, giftRankPath: String?) = navigate(null, "/poros/gift_list_activity", bundleOf("targetId" to targetId, "giftRankPath" to giftRankPath))
    fun routeToIntimateS() = navigate("/poros/intimate_s")
    fun routeToInviteFriendDetail() = navigate("/poros/invite_friend_detail")
    fun navigateToInvitationRegister() = navigate("/poros/invite_at_register")
    fun routeToMagicApi() = navigate("/poros/magicApi")
    fun routeToMatchGame(gameType: Int?, gameName: String?, showLevel: Boolean = false) = routeToGameMatch(gameType ?: 0, gameName)
    /** Opens the match page with [params]; [onStarted] hears whether it opened. */
    fun startGameMatch(params: java.io.Serializable?, onStarted: ((Boolean) -> Unit)? = null) {
        // The seat page reads the game from "gameType"; the page opens whether or not a caller waits for it.
        val gameType = (params as? com.lannevel.porostwo.business.match.bean.GameMatchParams)?.gameType
        val started = navigate(null, "/poros/quick_match_seat", bundleOf("gameMatchParams" to params).apply { gameType?.let { putInt("gameType", it) } })
        onStarted?.invoke(started)
    }
    fun routeToMoreGames() = navigate("/poros/more_games")
    /** A game competition's page; it reads the competition from "gameCompetitionInfo". */
    fun routeToGameCompetitionInfo(competition: com.lannevel.porostwo.bean.Competition) =
        navigate(null, "/poros/game_competition_info", bundleOf("gameCompetitionInfo" to competition))
    fun routeToMyFriendDetail() = navigate("/poros/my_friend_detail")
    fun routeToNetworkDetection() = navigate("/poros/net_work_detection")
    fun openNetworkSetting() {
        val starter = ActivityUtils.getTopActivity() ?: Utils.getApp()
        val intent = Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS)
        if (starter !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        starter.startActivity(intent)
    }
    fun routeToPartnerList() = navigate("/poros/partner_list")
    fun navigateToPartnerMatch() = navigate("/poros/fast_match_game_matching_level_choose")
    fun routeToPersonalDress() = navigate("/poros/personal_dress")
    fun routeToPersonalDressLottery() = navigate("/poros/personal_dress_lottery_record")
    fun routeToPersonalInfoCollect() = navigate("/poros/personal_info_collect_list")
    fun routeToPointAccount() = navigate("/poros/point_account")
    // The voice room's task pages (business/live/tencent/task), with the extras they read.
    fun routeToAccountDetail() = navigate("/poros/account_detail")
    fun routeToWithdraw() = navigate("/poros/withdraw")
    fun routeToCpPointDetail() = navigate("/poros/cp_point_detail")
    fun routeToPointDetail() = navigate("/poros/point_detail")
    fun openPointExchangeRecord() = navigate("/poros/exchange_point_record")
    /** From a task page to the rooms: the main page. */
    fun routeToRoom(context: Context) = routeToHome(context)
    /** The task to find a game partner: the partner match page. */
    fun routeToMakeMate() = navigateToPartnerMatch()
    /** The upload-photo task: the user's own photo page. */
    fun routeToUploadImage(userId: String?) = navigate("/poros/photo_manage")
    /** The circle pool's points: the points detail page (it reads no extras). */
    fun routeToCirclePointDetail(pointType: Int?, maleUserId: String?, femaleUserId: String?) = routeToPointDetail()
    fun routeToMultiIntegratingPool(descriptionUrl: String?) =
        navigate(null, "/poros/multi_integrating_pool", bundleOf("descriptionUrl" to descriptionUrl))
    fun routeToAssistantChat(sessionId: String, messageInfo: com.lannevel.poros.entity.FriendMessageInfo?) =
        navigate(null, "/poros/assistant_chat", bundleOf("sessionId" to sessionId, "messageInfo" to messageInfo))
    fun routeToFamilyVoiceChannel(roomId: String?, imRoomId: String?, familyId: String?) =
        navigate(null, "/poros/family_voice_channel", bundleOf("room_id" to roomId, "room_im_id" to imRoomId, "family_id" to familyId))
    fun routeToPrivacySettings() = navigate("/poros/privacy_settings")
    fun routeToQuickMatchGame(matchInfo: java.io.Serializable?) = navigate(null, "/poros/quick_match_game", bundleOf("matchInfo" to matchInfo))
    /** The real-name page; [source] (RealNameVerifyActivity.Source's id) and [scene] are the extras it reads. */
    fun routeToRealNameVerify(source: String? = null, scene: String? = null) =
        navigate(null, "/poros/real_name_verify", bundleOf("source" to source, "scene" to scene))
    fun routeToCurrentPhone(markedPhone: String?) = navigate(null, "/poros/current_phone", bundleOf("markedPhone" to markedPhone))
    /** The page that verifies the face, then unbinds the real name. */
    fun verifyAndUnbindRealName() = navigate("/poros/unbind_real_name")
    fun routeToUnbindRealNameResult() = navigate("/poros/unbind_real_name_result")
    /** The cash withdrawal page ([from] names the caller). */
    fun routeToDrawCash(from: String?) = navigate("/poros/withdraw")
    /** The lottery (winning) records of [guestId]. */
    fun openWinningRecords(guestId: String?) = navigate(null, "/poros/lottery_record", bundleOf("mGuestId" to guestId))
    fun routeToAirdrop(airdropId: String?) = navigate(null, "/poros/airdrop", bundleOf("airdropId" to airdropId))
    fun routeToRedEnvelopeDetails(packetId: String?) = navigate(null, "/poros/red_envelope_details", bundleOf("mPacketId" to packetId))
    fun routeToCpLevel() = navigate("/poros/about_cp_level")
    fun routeToRelationship(userId: String?) = navigate(null, "/poros/relationship", bundleOf("userId" to userId))
    /** The family party (banquet [banquetId]) live page of the team [familyTeamId]. */
    fun routeToPelreMexLive(familyTeamId: String?, banquetId: String?) =
        navigate(null, "/poros/family_party_live", bundleOf("familyTeamId" to familyTeamId, "banquetId" to banquetId))
    /** The family party records of the team [familyTeamId]. */
    fun routeToPelreMexRecord(familyTeamId: String?) =
        navigate(null, "/poros/family_party_record", bundleOf("familyTeamId" to familyTeamId))
    fun routeToRechargeDetail() = navigate("/poros/recharge_detail")
    fun routeToRechargeDetailV2() = navigate("/poros/recharge_detail_v2")
    fun routeToReportUser(reportedUserId: String?, reportContent: String? = null, contactId: String? = null, entrance: String? = null) =
        navigate(null, "/poros/report_user", bundleOf("reportedUserId" to reportedUserId, "contactId" to contactId, "entrance" to entrance))
    /** The report page for the user [userId] or the room [roomId]. */
    fun routeToReport(userId: String? = null, roomId: String? = null, fromModule: String? = null, key: String? = null, sessionId: String? = null) =
        navigate(null, "/poros/report", bundleOf("user_id" to userId, "room_id" to roomId))
    fun routeToRtcFeedback(content: java.io.Serializable?) = navigate(null, "/poros/rtc_feedback", bundleOf("mFeedbackSubmitContent" to content))
    fun routeToSearchRoom() = navigate("/poros/search_room")
    fun routeToSearchUser() = navigate("/poros/search_user")
    fun routeToSecurityCenter(nodeId: String?, showText: String?, msgTimestamp: Long = 0L) =
        navigate(null, "/poros/security_center", bundleOf("accountId" to nodeId, "title" to showText, "cashTimeTag" to msgTimestamp))
    fun routeToSetting() = navigate("/poros/setting")
    fun routeToSupplyTask() = navigate("/poros/supply_task")
    fun routeToTaskCenter(tabIndex: Int = 0) = navigate(null, "/poros/task_center", bundleOf("tab_index" to tabIndex))
    fun routeToTeenMode(entrance: String?) = navigate(null, "/poros/teen_mode", bundleOf("entrance" to entrance))
    /** The main page on its union tab; [extras] (e.g. showNavigation) and the server and community ids go with it. */
    fun startMainUnionPage(serverId: String?, communityId: String?, extras: Bundle?, context: Context?) {
        val starter = context ?: ActivityUtils.getTopActivity() ?: Utils.getApp()
        val intent = Intent().setClassName(starter, MAIN_PAGE)
            .putExtra("serverId", serverId)
            .putExtra("communityId", communityId)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        extras?.let { intent.putExtras(it) }
        if (starter !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        starter.startActivity(intent)
    }
    /** A matched room from a web page: the voice room [roomId] (chat room [imRoomId]) of [roomType], entered from [audienceFrom]. */
    fun routeToMatchRoom(imRoomId: String?, roomId: String?, source: String?, roomType: Int, audienceFrom: String?) =
        routeToLiveRoom(imRoomId, roomId, audienceFrom ?: source, roomType)
    fun routeToCreateFamilyNotice(communityId: String?, communityType: com.lannevel.porostwo.business.squareroom.CommunityType) =
        navigate(null, "/poros/create_family_notice", bundleOf("communityId" to communityId, "communityType" to communityType))
    fun routeToPelnoVelRecord() = navigate("/poros/blind_box_record")
    /** A family team room opened from a share link, a scheme or the floating window, the user going on the mic for [onMicReason]. */
    fun routeToLantaRen(roomId: String?, fromModule: String?, onMicReason: java.io.Serializable?, isHomeOrHallScreen: Boolean = false) =
        routeToLantaRenOnMic(roomId, fromModule, onMicReason)
    /** Back from the floating window to the voice room [roomId] (chat room [imRoomId]); [extraRoomId] is the room inside a family. */
    fun routeToLiveRoom(roomId: String?, imRoomId: String?, fromFloat: Boolean, source: String?, extraRoomId: String? = null, roomType: Int? = null) =
        routeToLiveRoom(imRoomId, roomId, source, roomType)
    /** Back from the floating window to a family room by its ids, in room state [state]. */
    fun routeToFamilyByIds(roomId: String?, imRoomId: String?, state: Int, source: String?) =
        routeToHall("FamilyHall", roomId, imRoomId, null, state)
    /** The room page of [roomId] (chat room [imRoomId]); [isHost] tells whether the user hosts it. */
    fun routeToRoomDetail(imRoomId: String?, roomId: String?, source: String? = null, isHost: Boolean = false) =
        routeToLiveRoom(imRoomId, roomId, source)
    /** Back to the main page from the floating window, naming where from. */
    fun routeWithSource(source: String?) = routeToHome(null, source = source)
    fun routeToUnionOtherDetail(unionId: String?, unionName: String?) = navigate(null, "/poros/union_other_detail", bundleOf("unionId" to unionId, "unionName" to unionName))
    fun routeToUserAppeal(relateId: String) = navigate(null, "/poros/user_appeal", bundleOf("relate_id" to relateId))
    fun routeToWealthLevel() = navigate("/poros/wealth_level")
    fun routeToWithdrawal(isBalance: Boolean = false) = navigate(null, "/poros/withdrawal", bundleOf("start_withdrawal_type" to isBalance))
    fun routeToWithdrawalHistory() = navigate("/poros/withdrawal_history")
    /** Invite close friends; [list]: the ids already on the wall (sent with each page request). */
    fun routeToInviteCloseFriend(list: ArrayList<String>) = navigate(null, "/poros/invite_close_friend", bundleOf("list" to list))
    fun routeToAddCloseFriend(targetUserId: String?, roomId: String? = null, source: String? = null, familyId: String? = null, from: String? = null,
                              familyTeamId: String? = null, pelvoTroId: String? = null, recId: String? = null) =
        navigate(null, "/poros/add_close_friend", bundleOf("targetUserId" to targetUserId, "roomId" to roomId, "familyId" to familyId,
            "from" to (from ?: source), "familyTeamId" to familyTeamId, "pelvoTroId" to pelvoTroId, "recId" to recId))
    fun routeToUpdateUserInfo(type: Int, nickName: String?, coupleDesc: String?, games: Any?, staticGameInfo: Any?, gameInfo: Any?,
                              systemGameList: Any?, userPlayGameList: Any?, matchControl: Boolean) {
        // The profile field editor (type: 0 nickname, 1 tag, 2 CP wish, 3 voice, 4 game wish).
        val starter = ActivityUtils.getTopActivity() ?: Utils.getApp()
        val intent = Intent().setClassName(starter, "com.lannevel.porostwo.business.user.UpdateUserInfoActivity")
            .putExtra("update_type", type).putExtra("nick_name", nickName).putExtra("couple_desc", coupleDesc)
        if (starter !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        starter.startActivity(intent)
    }

    // Pages the route table names no page for: nothing opens (false).
    fun routeToActivityCenter() = navigate("/poros/activity_center")
    fun routeToCpAnniversary(type: String?, from: String?) = navigate(null, "/poros/cp_anniversary", bundleOf("type" to type, "from" to from))
    fun routeToCpAnnouncement(annType: Any?, channel: String?) = navigate(null, "/poros/cp_announcement", bundleOf("channel" to channel))
    fun routeToCpCaltetraRoom(from: String?, userId: String?) = navigate(null, "/poros/cp_caltetra_room", bundleOf("from" to from, "userId" to userId))
    fun toCpUpgradePage(userId: String?) = navigate(null, "/poros/cp_upgrade", bundleOf("userId" to userId))
    fun routeToWriteLetter(anniversaryType: String?, source: String?) = navigate(null, "/poros/cp_write_letter", bundleOf("anniversaryType" to anniversaryType, "source" to source))
    fun toLetterPage(source: String?) = routeToWriteLetter(null, source)
    fun routeToBirthdayWishes(remindId: String) = navigate(null, "/poros/birthday_wishes", bundleOf("remindId" to remindId))
    fun routeToGameWebPage(userId: String?, type: String?, gameType: Int) = navigate(null, "/poros/game_leaderboard", bundleOf("userId" to userId, "type" to type, "gameType" to gameType))
    fun startLeaderboard(userId: String?, type: String?, gameType: Int) = routeToGameWebPage(userId, type, gameType)
    fun routeToFamilyRtc(userId: String?, from: String?, stayOnChair: Boolean = false) = userId?.let { routeToSession(it, from) }
    /** Back from a voice room to a family's channel [channelId]; [channelName] is the family team, when the room was one. */
    fun routeToFamilyRtc(familyId: String, channelId: String, source: String, channelName: String?, horizontalType: Int, focusMic: Boolean) =
        routeToFamily(familyId, channelId, key = source, familyTeamId = channelName)
    /** The family team channel of [teamParams] (on its mic when asked), else the family page (the user's own). */
    fun routeToMainFamily(userId: String?, teamParams: familyteam.FamilyTeamChannelParams? = null) =
        if (teamParams != null) openFamilyTeam(teamParams.familyTeamId, "voice_room_to_family_team", null, teamParams.autoOnMic)
        else startFamilyPage(null, null)
}
