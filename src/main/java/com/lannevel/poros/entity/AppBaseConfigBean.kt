/*
 * Holds the app-wide configuration that is parsed from JSON by Gson and passed between Android
 * components as a Parcelable. JSON keys map to properties through @SerializedName or, when there
 * is no annotation, through the property name itself. writeToParcel flattens every property into
 * one fixed sequence of primitive values, and CREATOR.createFromParcel rebuilds the bean by
 * reading that same sequence back. The two methods share no state, so the only thing that keeps
 * them compatible is their matching order and types. Nested config objects and lists of them hand
 * their own bytes to each element type's writeToParcel and CREATOR.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson can therefore start from these defaults, and any key missing from the JSON keeps its
 * default: heartbeat_interval stays 30, isUseHttpDns stays true, and userOnMicDuration stays 30.
 * The properties messageEnv, showGrayIndex, historyListFromSdk and isInChannelVerify are declared
 * val, so they can only be set through the constructor or by Gson's reflection. Properties marked
 * Boolean? or Int? have three states on the wire, which writeToParcel and createFromParcel must
 * keep distinct.
 */
data class AppBaseConfigBean(
    var feedback_group: String? = null,
    var show_feed: Int = 0,
    var announce_introduction: Array<String> = arrayOf(""),
    var games: Array<String>? = null,
    var recharge_way: MutableList<RechargeWayInfo>? = null,
    var is_sounds_vip: Boolean = false,
    var buy_vip_money: Int = 0,
    var buy_vip_desc: String? = null,
    var buy_vip_time_limit: Int = 0,
    var withdraw_ab: Int = 0,
    var user_client_url: String? = null,
    var heartbeat_interval: Long = 30,
    var using_new_live_room: Boolean = false,
    var get_gift_box: Int = 0,
    var buy_vip_get_coin: Int = 0,
    var cproom_interval: Long = 30,
    var is_recv_msg: Int? = 1,
    var cp_blind_box_guide_desc: String? = null,
    var cp_blind_box_guide_img: String? = null,
    var check_sound_length: Int = 1,
    var show_meiqia: Boolean = false,
    var is_show_exchange: Boolean = false,
    var cp_pk_activity_config: CpPkConfig? = null,
    var anti_fraud_h5Url: String? = null,
    var keywords_info: KeywordsInfo? = null,
    var room_alert_text: String? = null,
    var show_switch_room_type: Boolean = false,
    var yidun_switch: Boolean = false,

    @SerializedName("square_tab_config")
    var squareTabConfig: MutableList<TabIndex>? = null,

    @SerializedName("circle_default_tab")
    var circleDefaultTab: String? = null,

    @SerializedName("protocol_version")
    var protocolVersion: String? = null,

    @SerializedName("show_recruit_room_type")
    var showRecruitRoomType: Boolean = false,

    @SerializedName("hug_popup")
    var hugPopup: CPHug? = null,

    @SerializedName("cp_unique_popup")
    var cpUniquePopup: CpUniquePopup? = null,

    @SerializedName("user_platform_pct")
    var userPlatformPct: Float = 0.2f,         // 用户分成比例

    @SerializedName("user_on_mic_duration")
    var userOnMicDuration: Int = 30,           // 用户上麦时长

    @SerializedName("user_slient_days")
    var userSlientDays: Int = 3,                // 用户禁言天数

    @SerializedName("is_use_file_download")
    var isUseOkDownload: Boolean = false,

    @SerializedName("cp_anti_question_guide_limit")
    var cpAntiQuestionGuideLimit: Int = 1,

    @SerializedName("is_invitation_my")
    var isInvitationMy: Boolean = false,

    @SerializedName("is_show_cp_room_blacklist")
    var isShowCpRoomBlackList: Boolean = false,

    @SerializedName("is_show_family_blacklist")
    var isShowFamilyBlacklist: Boolean = false,

    @SerializedName("question_title")
    var questionTitle: String? = null,

    @SerializedName("question_guide")
    var questionGuide: String? = null,

    @SerializedName("is_invitation_reg")
    var isInvitationReg: Boolean = false,

    @SerializedName("invitation_msg")
    var invitationMsg: String? = null,

    @SerializedName("is_use_http_dns")
    var isUseHttpDns: Boolean = true,

    @SerializedName("is_bind_phone_test")
    var isBindPhoneTest: Boolean = false,

    @SerializedName("question_url")
    var questionUrl: String? = null,

    @SerializedName("question_popup")
    var questionPopup: Boolean = false,

    @SerializedName("tab_room_type")
    var tabRoomType: Int = 1,

    @SerializedName("tab_config")
    var tabConfig: MutableList<TabIndex>? = null,

    @SerializedName("keywords_info_cash")
    var keywordsInfoCash: KeywordsInfo? = null,

    @SerializedName("chat_free")
    var chatFree: Boolean = false,

    @SerializedName("is_authentication_test")
    var isAuthenticationTest: Boolean = false,

    @SerializedName("is_bind_phone_must")
    var isBindPhoneMust: Boolean = false,

    @SerializedName("bubble_resource_server")
    var bubbleResourceServer: String? = null,

    @SerializedName("violation_link")
    var violationLink: ViolationLink? = null,

    @SerializedName("convention_tip")
    var conventionTip: String? = null,

    @SerializedName("close_auto_check_base_dialog_long_life_cycle")
    var closeAutoCheckBaseDialogLongLifeCycle: Boolean = false,

    @SerializedName("message_env")
    val messageEnv: String? = null,

    @SerializedName("show_gray_index")
    val showGrayIndex: Boolean = false,

    @SerializedName("user_avatar_url_prefix")
    var userAvatarPrefix: String? = null,

    @SerializedName("normal_release_txt")
    var noUnionHint: String? = null,

    @SerializedName("clean_friend_cache")
    var cleanTorreRio: Boolean = false,

    @SerializedName("friend_and_group_switch")
    var friendAndGroupSwitch: Boolean = false,

    @SerializedName("can_create_friend_group")
    var canCreateFriendGroup: Boolean = false,

    @SerializedName("start_tencent_offline_push")
    var startTencentOfflinePush: Boolean = false,

    @SerializedName("is_use_file_download_test")
    var isDownloadTest: Boolean = false,

    @SerializedName("refresh_like_opportunity_on_mic")
    var refreshLikeOpportunityOnMic: Boolean = true,

    @SerializedName("resource_use_file_downloader_test")
    var resourceUseFileDownloaderTest: Boolean = false,

    @SerializedName("p2p_history_list_from_sdk_v2")
    val historyListFromSdk: Boolean = false,

    @SerializedName("session_ass_ids")
    var sessionAssIds: Array<String> = arrayOf(""),

    @SerializedName("session_sorts")
    var sessionSorts: Array<Array<String>> = arrayOf(arrayOf("")),

    @SerializedName("channel_verify")
    val isInChannelVerify: Boolean = false,

    @SerializedName("exclusive_room_tips")
    var specialRoomInstruction: SpecialRoomInstruction? = null,

    @SerializedName("blind_box_lack_text")
    var pelnoVelLackText: String? = null,

    @SerializedName("cp_blind_box_b_test")
    var cpPelnoVelBTest: Boolean? = false,

    @SerializedName("sud_game_test")
    var sudGameTest: Boolean = false,

    @SerializedName("user_server_recognition")
    var userServerRecognition: Boolean = false,

    @SerializedName("server_recognition_upload")
    var serverRecognitionUpload: Boolean? = false,

    @SerializedName("bell_test")
    var bellTest: Boolean = false,

    @SerializedName("share_switch")
    var shareSwitch: Boolean = false,

    @SerializedName("is_custom_game_mode")
    var customGameMode: Boolean = false,

    @SerializedName("remote_config_url")
    var remoteConfigUrl: String? = null,

    @SerializedName("wz_screenshot_optimize_test")
    var wzOptimizeTest: Boolean = false,

    @SerializedName("member_list_ab_test")
    var memberListTest: Boolean? = false,

    @SerializedName("cd_time")
    var cdTime: Int = 0,

    @SerializedName("query_set_common_param_swatch")
    var querySetCommonParamSwatch: Int? = 1,

    @SerializedName("platform_activity_recommend_config")
    var activityCenterRecommendConfig: ActivityCenterRecommendConfig? = null,

    @SerializedName("xingyun_welfare")
    var xingYunWelfare: XingYunWelfare? = null,

    @SerializedName("has_cp_romantic")
    var hasRomanticTask: Boolean? = false,

    @SerializedName("has_mate_task")
    var hasMateTask: Boolean? = false,

    @SerializedName("protocol_detail")
    var protocolDetail: MutableList<ProtocolDetail>? = null,

    @SerializedName("xinwu_cp_test")
    var xinwuCpTest: Boolean? = null
) : BaseBean(), Parcelable {

    // Returns 0 because writeToParcel writes no file descriptors directly.
    override fun describeContents(): Int = 0

    // Nullable values are written with a 0/1 presence flag ahead of the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(feedback_group)
        dest.writeInt(show_feed)
        // announce_introduction is non-null, so the reader applies !! to it. games may be null,
        // and writeStringArray encodes that, so the reader keeps the nullable result.
        dest.writeStringArray(announce_introduction)
        dest.writeStringArray(games)
        // Copying the var into a local allows a smart cast after the null check, which Kotlin
        // refuses on a mutable property.
        val rechargeWayList = recharge_way
        // Worked layout: null writes a single 0, an empty list writes 1 then 0, and a list of two
        // writes 1, 2 and then two RechargeWayInfo payloads. Because the size follows the flag,
        // the reader can tell an empty list apart from null.
        if (rechargeWayList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rechargeWayList.size)
            for (info in rechargeWayList) {
                info.writeToParcel(dest, flags)
            }
        }
        // The reader turns any nonzero int back into true, so only 0 means false.
        dest.writeInt(if (is_sounds_vip) 1 else 0)
        dest.writeInt(buy_vip_money)
        dest.writeString(buy_vip_desc)
        dest.writeInt(buy_vip_time_limit)
        dest.writeInt(withdraw_ab)
        dest.writeString(user_client_url)
        // heartbeat_interval and cproom_interval are Long, so they must use writeLong and
        // readLong. Writing them with writeInt would misalign every later read.
        dest.writeLong(heartbeat_interval)
        dest.writeInt(if (using_new_live_room) 1 else 0)
        dest.writeInt(get_gift_box)
        dest.writeInt(buy_vip_get_coin)
        dest.writeLong(cproom_interval)
        // For a nullable Int, null writes one int 0, while 5 writes 1 and then 5. The default of 1
        // therefore goes out as 1, 1.
        val recvMsg = is_recv_msg
        if (recvMsg == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recvMsg)
        }
        dest.writeString(cp_blind_box_guide_desc)
        dest.writeString(cp_blind_box_guide_img)
        dest.writeInt(check_sound_length)
        dest.writeInt(if (show_meiqia) 1 else 0)
        dest.writeInt(if (is_show_exchange) 1 else 0)
        // A nested object adds only the flag here. Its body comes from CpPkConfig's own
        // writeToParcel and is read back through CpPkConfig.CREATOR, so that type must keep its
        // own write and read order consistent.
        val pkConfig = cp_pk_activity_config
        if (pkConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pkConfig.writeToParcel(dest, flags)
        }
        dest.writeString(anti_fraud_h5Url)
        val keywordsInfo = keywords_info
        if (keywordsInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            keywordsInfo.writeToParcel(dest, flags)
        }
        dest.writeString(room_alert_text)
        dest.writeInt(if (show_switch_room_type) 1 else 0)
        dest.writeInt(if (yidun_switch) 1 else 0)
        // squareTabConfig and tabConfig are both TabIndex lists with the same flag-size-elements
        // layout. They are separate positions in the stream, so swapping them would go unnoticed
        // by the types but would corrupt the values.
        val squareTabs = squareTabConfig
        if (squareTabs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(squareTabs.size)
            for (tab in squareTabs) {
                tab.writeToParcel(dest, flags)
            }
        }
        dest.writeString(circleDefaultTab)
        dest.writeString(protocolVersion)
        dest.writeInt(if (showRecruitRoomType) 1 else 0)
        val hug = hugPopup
        if (hug == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            hug.writeToParcel(dest, flags)
        }
        val uniquePopup = cpUniquePopup
        if (uniquePopup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            uniquePopup.writeToParcel(dest, flags)
        }
        // The share ratio is a Float written with writeFloat. A bean built with defaults sends 0.2
        // here.
        dest.writeFloat(userPlatformPct)
        dest.writeInt(userOnMicDuration)
        dest.writeInt(userSlientDays)
        dest.writeInt(if (isUseOkDownload) 1 else 0)
        dest.writeInt(cpAntiQuestionGuideLimit)
        dest.writeInt(if (isInvitationMy) 1 else 0)
        dest.writeInt(if (isShowCpRoomBlackList) 1 else 0)
        dest.writeInt(if (isShowFamilyBlacklist) 1 else 0)
        dest.writeString(questionTitle)
        dest.writeString(questionGuide)
        dest.writeInt(if (isInvitationReg) 1 else 0)
        dest.writeString(invitationMsg)
        // isUseHttpDns defaults to true, so a bean that was never filled from JSON writes 1 at
        // this position.
        dest.writeInt(if (isUseHttpDns) 1 else 0)
        dest.writeInt(if (isBindPhoneTest) 1 else 0)
        dest.writeString(questionUrl)
        dest.writeInt(if (questionPopup) 1 else 0)
        dest.writeInt(tabRoomType)
        val tabs = tabConfig
        if (tabs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tabs.size)
            for (tab in tabs) {
                tab.writeToParcel(dest, flags)
            }
        }
        val cashKeywords = keywordsInfoCash
        if (cashKeywords == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cashKeywords.writeToParcel(dest, flags)
        }
        dest.writeInt(if (chatFree) 1 else 0)
        dest.writeInt(if (isAuthenticationTest) 1 else 0)
        dest.writeInt(if (isBindPhoneMust) 1 else 0)
        dest.writeString(bubbleResourceServer)
        val link = violationLink
        if (link == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            link.writeToParcel(dest, flags)
        }
        dest.writeString(conventionTip)
        dest.writeInt(if (closeAutoCheckBaseDialogLongLifeCycle) 1 else 0)
        dest.writeString(messageEnv)
        dest.writeInt(if (showGrayIndex) 1 else 0)
        dest.writeString(userAvatarPrefix)
        dest.writeString(noUnionHint)
        dest.writeInt(if (cleanTorreRio) 1 else 0)
        dest.writeInt(if (friendAndGroupSwitch) 1 else 0)
        dest.writeInt(if (canCreateFriendGroup) 1 else 0)
        dest.writeInt(if (startTencentOfflinePush) 1 else 0)
        dest.writeInt(if (isDownloadTest) 1 else 0)
        dest.writeInt(if (refreshLikeOpportunityOnMic) 1 else 0)
        dest.writeInt(if (resourceUseFileDownloaderTest) 1 else 0)
        dest.writeInt(if (historyListFromSdk) 1 else 0)
        // sessionAssIds is non-null, which the reader's !! relies on.
        dest.writeStringArray(sessionAssIds)
        // sessionSorts is non-null, so it has no presence flag, only a row count followed by each
        // row. For example, rows [a, b] and [c] write 2, then a two-element string array, then a
        // one-element array. The reader's Array(2) then calls createStringArray twice.
        val sorts = sessionSorts
        dest.writeInt(sorts.size)
        for (row in sorts) {
            dest.writeStringArray(row)
        }
        dest.writeInt(if (isInChannelVerify) 1 else 0)
        val instruction = specialRoomInstruction
        if (instruction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            instruction.writeToParcel(dest, flags)
        }
        dest.writeString(pelnoVelLackText)
        // Nullable Booleans take one or two ints: null writes 0, false writes 1, 0, and true
        // writes 1, 1. serverRecognitionUpload, memberListTest, hasRomanticTask, hasMateTask and
        // xinwuCpTest follow the same pattern.
        val pelnoVelTest = cpPelnoVelBTest
        if (pelnoVelTest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (pelnoVelTest) 1 else 0)
        }
        dest.writeInt(if (sudGameTest) 1 else 0)
        dest.writeInt(if (userServerRecognition) 1 else 0)
        val recognitionUpload = serverRecognitionUpload
        if (recognitionUpload == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (recognitionUpload) 1 else 0)
        }
        dest.writeInt(if (bellTest) 1 else 0)
        dest.writeInt(if (shareSwitch) 1 else 0)
        dest.writeInt(if (customGameMode) 1 else 0)
        dest.writeString(remoteConfigUrl)
        dest.writeInt(if (wzOptimizeTest) 1 else 0)
        val memberTest = memberListTest
        if (memberTest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (memberTest) 1 else 0)
        }
        // cdTime is a plain Int with no flag, unlike querySetCommonParamSwatch right after it.
        dest.writeInt(cdTime)
        // querySetCommonParamSwatch defaults to 1, so unless it is set to null it goes out as 1,
        // 1.
        val commonParamSwatch = querySetCommonParamSwatch
        if (commonParamSwatch == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(commonParamSwatch)
        }
        // Both nested objects are written in the reader's order: activityCenterRecommendConfig
        // first, then xingYunWelfare.
        val recommendConfig = activityCenterRecommendConfig
        if (recommendConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            recommendConfig.writeToParcel(dest, flags)
        }
        val welfare = xingYunWelfare
        if (welfare == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            welfare.writeToParcel(dest, flags)
        }
        val romanticTask = hasRomanticTask
        if (romanticTask == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (romanticTask) 1 else 0)
        }
        val mateTask = hasMateTask
        if (mateTask == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (mateTask) 1 else 0)
        }
        // This is the same size-prefixed list layout as recharge_way, with each ProtocolDetail
        // writing its own body.
        val details = protocolDetail
        if (details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(details.size)
            for (detail in details) {
                detail.writeToParcel(dest, flags)
            }
        }
        // This is the last value in the stream. Anything appended after it must also be read after
        // xinwuCpTest in createFromParcel.
        val cpTest = xinwuCpTest
        if (cpTest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (cpTest) 1 else 0)
        }
    }

    fun isNormalReleaseUser(): Boolean {
        return true
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppBaseConfigBean> {
            // Kotlin evaluates named arguments in the order they appear at the call site, not in
            // the order of the constructor's parameters. The order of the arguments below is
            // therefore the read order, and it must mirror writeToParcel.
            override fun createFromParcel(parcel: Parcel): AppBaseConfigBean {
                // For each nullable object or number, if (parcel.readInt() == 0) consumes the
                // presence flag and reads a value only when the flag is nonzero. A present
                // Boolean? therefore consumes two ints. sessionSorts reads its row count first and
                // then one string array per row. The !! on announce_introduction, sessionAssIds
                // and the sorts rows holds for parcels produced by writeToParcel, because those
                // properties are non-null.
                return AppBaseConfigBean(
                    feedback_group = parcel.readString(),
                    show_feed = parcel.readInt(),
                    announce_introduction = parcel.createStringArray()!!,
                    games = parcel.createStringArray(),
                    recharge_way = if (parcel.readInt() == 0) {
                        // A flag of 0 means no size int follows, so nothing more is read for this
                        // list.
                        null
                    } else {
                        // The size is only present after a flag of 1. The range 1..size runs size
                        // times, and 1..0 is empty, so an empty list comes back as an empty list.
                        val size = parcel.readInt()
                        // The ArrayList is presized to the count that was just read.
                        val list: MutableList<RechargeWayInfo> = ArrayList(size)
                        for (index in 1..size) {
                            // Each element consumes exactly the values that
                            // RechargeWayInfo.writeToParcel produced, leaving the parcel
                            // positioned at is_sounds_vip.
                            list.add(RechargeWayInfo.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    is_sounds_vip = parcel.readInt() != 0,
                    buy_vip_money = parcel.readInt(),
                    buy_vip_desc = parcel.readString(),
                    buy_vip_time_limit = parcel.readInt(),
                    withdraw_ab = parcel.readInt(),
                    user_client_url = parcel.readString(),
                    heartbeat_interval = parcel.readLong(),
                    using_new_live_room = parcel.readInt() != 0,
                    get_gift_box = parcel.readInt(),
                    buy_vip_get_coin = parcel.readInt(),
                    cproom_interval = parcel.readLong(),
                    is_recv_msg = if (parcel.readInt() == 0) null else parcel.readInt(),
                    cp_blind_box_guide_desc = parcel.readString(),
                    cp_blind_box_guide_img = parcel.readString(),
                    check_sound_length = parcel.readInt(),
                    show_meiqia = parcel.readInt() != 0,
                    is_show_exchange = parcel.readInt() != 0,
                    cp_pk_activity_config = if (parcel.readInt() == 0) null else CpPkConfig.CREATOR.createFromParcel(parcel),
                    anti_fraud_h5Url = parcel.readString(),
                    keywords_info = if (parcel.readInt() == 0) null else KeywordsInfo.CREATOR.createFromParcel(parcel),
                    room_alert_text = parcel.readString(),
                    show_switch_room_type = parcel.readInt() != 0,
                    yidun_switch = parcel.readInt() != 0,
                    squareTabConfig = if (parcel.readInt() == 0) {
                        // squareTabConfig is read after yidun_switch and before circleDefaultTab,
                        // matching the writer.
                        null
                    } else {
                        // The same flag-size-elements decoding is used as for recharge_way, here
                        // with TabIndex.CREATOR.
                        val size = parcel.readInt()
                        val list: MutableList<TabIndex> = ArrayList(size)
                        for (index in 1..size) {
                            list.add(TabIndex.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    circleDefaultTab = parcel.readString(),
                    protocolVersion = parcel.readString(),
                    showRecruitRoomType = parcel.readInt() != 0,
                    hugPopup = if (parcel.readInt() == 0) null else CPHug.CREATOR.createFromParcel(parcel),
                    cpUniquePopup = if (parcel.readInt() == 0) null else CpUniquePopup.CREATOR.createFromParcel(parcel),
                    userPlatformPct = parcel.readFloat(),
                    userOnMicDuration = parcel.readInt(),
                    userSlientDays = parcel.readInt(),
                    isUseOkDownload = parcel.readInt() != 0,
                    cpAntiQuestionGuideLimit = parcel.readInt(),
                    isInvitationMy = parcel.readInt() != 0,
                    isShowCpRoomBlackList = parcel.readInt() != 0,
                    isShowFamilyBlacklist = parcel.readInt() != 0,
                    questionTitle = parcel.readString(),
                    questionGuide = parcel.readString(),
                    isInvitationReg = parcel.readInt() != 0,
                    invitationMsg = parcel.readString(),
                    isUseHttpDns = parcel.readInt() != 0,
                    isBindPhoneTest = parcel.readInt() != 0,
                    questionUrl = parcel.readString(),
                    questionPopup = parcel.readInt() != 0,
                    tabRoomType = parcel.readInt(),
                    tabConfig = if (parcel.readInt() == 0) {
                        // tabConfig sits between tabRoomType and keywordsInfoCash in the stream.
                        null
                    } else {
                        // The count is read only on the non-null branch, and the loop builds
                        // exactly that many TabIndex entries.
                        val size = parcel.readInt()
                        val list: MutableList<TabIndex> = ArrayList(size)
                        for (index in 1..size) {
                            list.add(TabIndex.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    keywordsInfoCash = if (parcel.readInt() == 0) null else KeywordsInfo.CREATOR.createFromParcel(parcel),
                    chatFree = parcel.readInt() != 0,
                    isAuthenticationTest = parcel.readInt() != 0,
                    isBindPhoneMust = parcel.readInt() != 0,
                    bubbleResourceServer = parcel.readString(),
                    violationLink = if (parcel.readInt() == 0) null else ViolationLink.CREATOR.createFromParcel(parcel),
                    conventionTip = parcel.readString(),
                    closeAutoCheckBaseDialogLongLifeCycle = parcel.readInt() != 0,
                    messageEnv = parcel.readString(),
                    showGrayIndex = parcel.readInt() != 0,
                    userAvatarPrefix = parcel.readString(),
                    noUnionHint = parcel.readString(),
                    cleanTorreRio = parcel.readInt() != 0,
                    friendAndGroupSwitch = parcel.readInt() != 0,
                    canCreateFriendGroup = parcel.readInt() != 0,
                    startTencentOfflinePush = parcel.readInt() != 0,
                    isDownloadTest = parcel.readInt() != 0,
                    refreshLikeOpportunityOnMic = parcel.readInt() != 0,
                    resourceUseFileDownloaderTest = parcel.readInt() != 0,
                    historyListFromSdk = parcel.readInt() != 0,
                    sessionAssIds = parcel.createStringArray()!!,
                    sessionSorts = Array(parcel.readInt()) { parcel.createStringArray()!! },
                    isInChannelVerify = parcel.readInt() != 0,
                    specialRoomInstruction = if (parcel.readInt() == 0) null else SpecialRoomInstruction.CREATOR.createFromParcel(parcel),
                    pelnoVelLackText = parcel.readString(),
                    cpPelnoVelBTest = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    sudGameTest = parcel.readInt() != 0,
                    userServerRecognition = parcel.readInt() != 0,
                    serverRecognitionUpload = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    bellTest = parcel.readInt() != 0,
                    shareSwitch = parcel.readInt() != 0,
                    customGameMode = parcel.readInt() != 0,
                    remoteConfigUrl = parcel.readString(),
                    wzOptimizeTest = parcel.readInt() != 0,
                    memberListTest = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    cdTime = parcel.readInt(),
                    querySetCommonParamSwatch = if (parcel.readInt() == 0) null else parcel.readInt(),
                    activityCenterRecommendConfig = if (parcel.readInt() == 0) null else ActivityCenterRecommendConfig.CREATOR.createFromParcel(parcel),
                    xingYunWelfare = if (parcel.readInt() == 0) null else XingYunWelfare.CREATOR.createFromParcel(parcel),
                    hasRomanticTask = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    hasMateTask = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    protocolDetail = if (parcel.readInt() == 0) {
                        // protocolDetail is the second-to-last entry, followed only by
                        // xinwuCpTest's flag and value.
                        null
                    } else {
                        // Each ProtocolDetail element is decoded by its own CREATOR, reading in
                        // the order that ProtocolDetail.writeToParcel writes.
                        val size = parcel.readInt()
                        val list: MutableList<ProtocolDetail> = ArrayList(size)
                        for (index in 1..size) {
                            list.add(ProtocolDetail.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    xinwuCpTest = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // expects for typed array reads of this bean.
            override fun newArray(size: Int): Array<AppBaseConfigBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
