package com.lannevel.poros.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lannevel.porostwo.bean.AiNoiseInfo
import com.lannevel.porostwo.bean.AnnounceCpInfo
import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.bean.CpOnlyInfo
import com.lannevel.porostwo.bean.RankTitleInfo
import com.lannevel.porostwo.bean.SameCityInviteConfig
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean

/**
 * The signed-in user as the backend's user_info returns it and AccountUtil stores it (as JSON under
 * "USER_INFO"). Every field may be missing; the few derived checks below read only these fields.
 */
@Keep
class PorosUserInfo : BaseBean() {
    var user_id: String? = null
    var user_id_int32: String? = null
    var token: String? = null
    var account_token: String? = null
    var im_account: String? = null
    var im_token: String? = null
    var nick_name: String? = null
    var avatar_url: String? = null
    var gender: Int = 0
    var age: String? = null
    var user_level: Int = 0
    var user_role: Int = 0
    var user_charm: Int = 0
    var bubble_level: Int = 0
    var sign_role: Int? = null
    /** Whether the user may hand out circle red packets (refreshed with UserInfoSource.IsOpenCircleRedPacketPermissions). */
    var is_open_circle_red_packet_permissions: Boolean? = null
    var role_attr: Int? = null
    var register_time: Long = 0
    var register_flow_test: Boolean? = null
    var need_set_basic_info: Boolean? = null
    var needBindLoginPhone: Int? = null
    var toast: String? = null
    @SerializedName("user_vip_uid")
    var userVipUid: String? = null
    /** The id shown to users: the VIP id when there is one, else the user id (as the other user beans show it). */
    val displayUid: String? get() = userVipUid?.takeIf { it.isNotBlank() } ?: user_id
    var coin: String? = null
    var giftcoin: String? = null

    var family_id: String? = null
    var family_name: String? = null
    var family_role: Int? = null
    var role_in_family: String? = null
    var union_id: String? = null
    var unionIcon: String? = null
    var groupId: String? = null
    var carTeamList: MutableList<String>? = null
    var game_room_team: Boolean? = null
    var self_gold_master_id: String? = null
    var assistantId: String? = null
    var assistantName: String? = null

    var only_cp_info: CpOnlyInfo? = null
    var announce_cp: AnnounceCpInfo? = null
    var annCpInfoUrl: String? = null
    @SerializedName("romantic_detail")
    var romanticDetail: RomanticDetail? = null
    var luckSliverCountDown: Int? = null
    var has_cp_benefit_task: Boolean? = null
    var cp_space_msg_tag: String? = null
    var cpSpaceVipMetalLevel: Int? = null
    var cpSpaceVipBadgeLevel: Int? = null
    var specialRoomInfo: UnionPlatformActivityRoomListBean.SpecialRoomInfo? = null

    var gold_tiger_level_info: GoldTigerLevelInfo? = null
    var rank_title_info: RankTitleInfo? = null
    var avatarFrameInfo: AvatarFrameInfo? = null
    var hasAvatarFrameAnim: Boolean? = null
    var dynamicBadgeList: String? = null
    var metalList: String? = null
    var nickNameColor: List<String>? = null
    var enterEffectName: String? = null
    var rideEffectName: String? = null
    var winterMetal: Int? = null
    var christmasSpriteMetal: Int? = null
    var christmasDreamMetal: Int? = null
    var newYearGoldIncomeMetal: Int? = null
    var newYearFullOfGoldMetal: Int? = null
    var ghat: Boolean = false

    /** Whether this user may make a family group (the older group creation's third type). */
    @get:JvmName("isEnable_create_family")
    var enable_create_family: Boolean = false

    var aiNoiseInfo: AiNoiseInfo? = null
    var haveAudioSetting: Boolean? = null
    var sameCityInviteConfig: SameCityInviteConfig? = null
    var zalveNiaPermissions: ZalveNiaPermissions? = null
    var canCreateGameRoom: Boolean? = null
    var adventureSwitch: Int? = null

    var realNameAuth: Boolean? = null
    var teenModeSwitch: Boolean? = null
    var open_permissions: Boolean? = null
    var p2pChatBanned: Int? = null
    /** Whether the account-safety tips of 1:1 chats are on for this user. */
    @SerializedName("p2p_tips")
    var p2pTips: Boolean = false
    var hasServer: Boolean? = null
    var is_scorepool_user: Boolean? = null
    var aliPayType: String? = null
    var wxPayType: String? = null
    var beanEntrance: Boolean? = null
    var downEmailEntrance: Boolean? = null
    var show_mypage_dot: Boolean? = null
    var showPhotoTest: Boolean? = null
    var isShowRoomNorm: Boolean? = null
    var isJuvComp: Boolean? = null
    var isCaptain: Boolean? = null
    var isABTest: Boolean? = null
    var isKinInviteTest: Boolean? = null
    var isGoldenTigerTest: Boolean? = null
    var isGoldenDragonTest: Boolean? = null
    var isGameTestUser: Boolean? = null
    var isOfficialTest: Boolean? = null
    var equalTestUser: Boolean? = null

    @SerializedName("is_deleting")
    private var deleting: Boolean? = null

    @SerializedName("is_fresh_kpi")
    private var freshKpi: Boolean? = null

    /** The register step the user reached ("", "gender", "birthday", "age"); the newcomer guide resumes there. */
    @SerializedName("register_status")
    private var registerStatus: String? = null

    fun getRegister_status() = registerStatus

    /** The cash balance, in 1/100000 yuan (MineFragment shows it through DimensionUtils.scaleLongToFloat). */
    var balance: Long = 0

    /** A newly registered user (the update check then sends the app's active count). */
    var new_user: Boolean? = null

    /** The recruit test group ("test_b" and "test_c" report to the recruit test). */
    var recruitTest: String? = null

    /** The Mine page shows the invite-friends and the bind-invite-code entries only when these are set. */
    var hasInvitePage: Boolean = false
    var hasInviteCode: Boolean = false

    /** The account is being deleted (a deletion request waits out its grace period). */
    fun isDeleting() = deleting == true

    fun isFreshKpi() = freshKpi == true

    /** The user's real name is verified (the older withdraw page asks for it first). */
    var certification: Boolean? = null

    fun isCertification() = certification == true

    /** The user's CP relation is at the silver level. */
    fun isSilver() = only_cp_info?.cp_level == CP_LEVEL_SILVER

    companion object {
        /** CPLevel.SILVER_CP.level */
        private const val CP_LEVEL_SILVER = 5

        /** The user info of an answer's data. */
        @JvmStatic
        fun generate(data: org.json.JSONObject): PorosUserInfo =
            com.google.gson.Gson().fromJson(data.toString(), PorosUserInfo::class.java)
    }
}
