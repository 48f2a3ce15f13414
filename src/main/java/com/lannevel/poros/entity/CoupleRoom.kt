/*
 * Holds the state of a couple-style live room, filled from JSON through Gson's SerializedName
 * mapping and passed between Android components as a Parcelable. Seat occupants live in twelve
 * nullable fields (the anchor plus positions 1 to 11). Helper methods turn these into fixed-size
 * seat lists with placeholders, and check whether the signed-in user from AccountUtil sits in a
 * given set of seats. writeToParcel and CREATOR.createFromParcel must handle the same fields in
 * the same order, and each nullable value is preceded by a 0/1 presence int. The nested beans
 * follow the same contract, and ChurchAppointment derives countdowns and manager rights from a
 * monotonic clock stamp taken when it is built.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import com.lannevel.im.kit.bean.InteractValueInfo
import com.lannevel.im.kit.bean.RoomViolationInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.AiNoiseInfo
import com.lannevel.porostwo.bean.AppraiseShowConfigInfo
import com.lannevel.porostwo.bean.AuditUserInfo
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.FeedbackConfigBean
import com.lannevel.porostwo.bean.NetworkTipConfigInfo
import com.lannevel.porostwo.bean.RankTitleInfo
import com.google.gson.annotations.SerializedName

/**
 * Constructor properties without SerializedName are matched to a JSON key spelled like the
 * property, e.g. room_type, while annotated ones take a different key, such as
 * common_activity_info into activityInfo. Being a data class, equals, hashCode and copy cover only
 * these constructor properties, not isGameCompetition or voice_chatting declared in the body.
 */
data class CoupleRoom(
    var anchor_info: MicUserInfo? = null,
    var pos_1_info: MicUserInfo? = null,
    var pos_2_info: MicUserInfo? = null,
    var pos_3_info: MicUserInfo? = null,
    var pos_4_info: MicUserInfo? = null,
    var pos_5_info: MicUserInfo? = null,
    var pos_6_info: MicUserInfo? = null,
    var pos_7_info: MicUserInfo? = null,
    var pos_8_info: MicUserInfo? = null,
    var pos_9_info: MicUserInfo? = null,
    var pos_10_info: MicUserInfo? = null,
    var pos_11_info: MicUserInfo? = null,
    var im_room_id: String,
    var room_cover: String,
    var im_video_token: String,
    var rtmp_pull_url: String,
    var trtc_pull_url: String,
    var gender: Int,
    var room_desc: String,
    var room_title: String? = null,
    var mic_card: MicCard,
    var is_online: Boolean,
    var default_camera: Boolean,
    var is_mic_minute_cost: Boolean,
    var mic_price: String,              // 上麦价格
    var request_onmic: Boolean,
    var has_mic_card: Boolean,
    var show_gift_icon: Boolean,
    var bubble_text: String,
    var room_type: Int,
    var mute_seconds: Int? = null,
    var flipped_score_test: Boolean = false,
    var only_voice_room: Boolean,           // 仅音频房间
    var private_room_coin_consume_str: String,
    var pos_0_rank_top_avatars: List<String>? = null,
    var pos_2_rank_top_avatars: List<String>? = null,
    var pos_4_rank_top_avatars: List<String>? = null,

    // 是否开启了礼物加速
    var gift_boost_status: Boolean,
    // 是否开启了投诉功能 true-开启投诉
    var complaint_switch: Boolean,

    var announce_progress: AnnounceProgress?,

    // 排位信息
    var rank_title_info: RankTitleInfo? = null,

    var showLock: Boolean = false,

    // 互动信息
    var couple_interactive_info: ArrayList<InteractValueInfo>? = null,
    var result_id: String? = null,
    var ocr_open: Boolean = false,
    var ocr_timeouts: Long = 600000, // ocr 超时时间
    var game_test: Boolean = false,
    var flipped_second_test: Int = 0,
    var flipped_id: Int = -1,
    @SerializedName("common_activity_info") var activityInfo: ActivityInfo? = null,
    @SerializedName("cp_handshake_pack_info") var welleRiaInfo: WelleRiaPackInfo? = null,
    // 房间背景配置
    @SerializedName("background_conf") var backgroundConf: List<BackgroundBean>?,
    var background: BackgroundBean? = null,
    @SerializedName("anchor_is_union_text_channel_test") var anchorIsUnionTextChannelTest: Boolean? = false,
    @SerializedName("anchor_c_female_test") var anchorCFemaleTest: Boolean? = false,
    // 家族房 家族id
    @SerializedName("family_id") var familyId: String? = null,
    // 标记是否是普通的测试房间
    @SerializedName("normal_test_room") var normalTestRoom: Boolean? = false,
    var union_id: String? = null,
    var unread_msg: Boolean? = false,
    var notice: String? = null,
    var jq_im_room_id: String? = null,
    var jq_im_platform: Int = 1,
    var jq_rtc_room_id: String? = null,
    var jq_rtc_platform: Int = 1,
    var jq_rtc_pull_url: String? = null,
    @SerializedName("is_switch_family_team") var isSwitchFamilyTeam: Boolean = false,
    @SerializedName("rtc_access_info") var feedbackConfig: FeedbackConfigBean? = null,
    @SerializedName("voice_evaluate_conf") var voiceEvaluateConf: AppraiseShowConfigInfo? = null,
    @SerializedName("ai_noise") var aiNoiseInfo: AiNoiseInfo? = null,
    @SerializedName("network_phone_model_status") var isEnableNetworkStatus: Int = 0,
    @SerializedName("network_tip_gap_time") var networkTipGapTime: Int = 6,
    @SerializedName("network_float_tip") var isEnableFloatNetworkTip: Int = 0,
    @SerializedName("violation_info") var violationInfo: RoomViolationInfo? = null,
    @SerializedName("user_comment") var userComment: UserComment? = null,
    @SerializedName("is_play_fail_dialog") var isPlayFailDialog: Int = 0,
    var roomId: String? = null,
    //游戏类型
    @SerializedName("game_type") var gameType: Int? = 0,
    @SerializedName("h5_user_tips") var h5UserTips: String? = null,
    @SerializedName("mini_user_tips") var miniUserTips: String? = null,
    @SerializedName("is_assistance_task") var hasSliverCpHelpTask: Boolean = false,
    @SerializedName("forward_to_activity_room") var forwardToActivityRoom: Boolean = false,

    @SerializedName("accompany_voucher") var accompanyVoucher: Int? = 0,
    @SerializedName("zero_cost_add_friend_details") var zeroCostFriendDetails: String? = null,

    @SerializedName("luck_sliver_test") var luckSliverTest: Boolean? = null,
    var is_lock: Boolean = false,
    @SerializedName("1v1_close_mic") var isPartnerAutoCloseMic: Boolean? = null,
    // 用户对应的密友信息
    @SerializedName("cp_companion_info") var cpCompanionInfo: MicUserInfo? = null,
    // 审核用户信息
    @SerializedName("audit_user") var auditUser: AuditUserInfo? = null,
    // 教堂预约信息
    @SerializedName("church_appointment") var churchAppointment: ChurchAppointment? = null,
    // ASR 开关
    @SerializedName("open_asr") var openAsr: Boolean = false,
) : BaseBean(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoupleRoom> {
            // Reads fields in exactly the order writeToParcel wrote them; inserting, removing or
            // reordering one on either side makes every later field misread. Non-null String
            // properties are read with !!, so a null there throws. Nullable scalars and beans
            // first read a presence int, 0 meaning null. Lists of beans read a flag, then a count,
            // then that many items, e.g. flag 1, count 2, then two BackgroundBean records.
            override fun createFromParcel(parcel: Parcel) = CoupleRoom(
                parcel.readSerializable() as MicUserInfo?,
                parcel.readSerializable() as MicUserInfo?,
                parcel.readSerializable() as MicUserInfo?,
                parcel.readSerializable() as MicUserInfo?,
                parcel.readSerializable() as MicUserInfo?,
                parcel.readSerializable() as MicUserInfo?,
                parcel.readSerializable() as MicUserInfo?,
                parcel.readSerializable() as MicUserInfo?,
                parcel.readSerializable() as MicUserInfo?,
                parcel.readSerializable() as MicUserInfo?,
                parcel.readSerializable() as MicUserInfo?,
                parcel.readSerializable() as MicUserInfo?,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                MicCard.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else AnnounceProgress.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RankTitleInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ArrayList<InteractValueInfo>().apply { repeat(parcel.readInt()) { add(parcel.readSerializable() as InteractValueInfo) } },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else ActivityInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else WelleRiaPackInfo.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArrayList<BackgroundBean>().apply { repeat(parcel.readInt()) { add(BackgroundBean.createFromParcel(parcel)) } },
                if (parcel.readInt() == 0) null else BackgroundBean.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readSerializable() as FeedbackConfigBean?,
                parcel.readSerializable() as AppraiseShowConfigInfo?,
                parcel.readSerializable() as AiNoiseInfo?,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as RoomViolationInfo?,
                parcel.readSerializable() as UserComment?,
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readSerializable() as MicUserInfo?,
                if (parcel.readInt() == 0) null else AuditUserInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ChurchAppointment.createFromParcel(parcel),
                parcel.readInt() != 0
            )

            // Required by Parcelable.Creator for typed arrays; each slot starts as null.
            override fun newArray(size: Int) = arrayOfNulls<CoupleRoom>(size)
        }

        /**
         * Returned by getGameType_2 when gameType is null.
         */
        const val GAME_TYPE_NONE = 0

        const val ROOM_TYPE_NORMAL = 0

        /**
         * getSource maps this room_type to its five-seat source tag.
         */
        const val ROOM_TYPE_VOICE_FIVE = 6
    }

    // Declared in the body, so it is neither parcelled nor part of equals, hashCode or copy; a
    // parcelled copy comes back with false.
    var isGameCompetition: Boolean = false

    // The getter turns a stored null into 0, so readers never see null even when JSON sets the
    // field to null. Like isGameCompetition, it is not parcelled.
    var voice_chatting: Int? = 0
        get() = field ?: 0

    // Room type 18 with game type 1, the same test as isPartnerRoom, selects view type 4. Anything
    // else is resolved by FamilyLantaRenInfo, with a null gameType replaced by its VOICE_TYPE.
    /** Read as a property by most callers. */
    val contentViewType: Int
        get() = getContentViewType()

    // The property contentViewType would compile to a JVM getter named getContentViewType, which
    // clashes with this function. @JvmName renames the function so both can coexist, and the same
    // pattern is used for the other property-and-function pairs below.
    @JvmName("contentViewTypeValue")
    fun getContentViewType(): Int {
        //快速配对的模式
        return if (room_type == 18 && gameType == 1) {
            4
        } else FamilyLantaRenInfo.getContentViewType(gameType
                ?: FamilyLantaRenInfo.VOICE_TYPE)
    }

    /** Read as a property by most callers. */
    val fiveSeatMicList: List<MicUserInfo>
        get() = getFiveSeatMicList()

    // Always returns five entries in seat order, index 0 being the anchor. An empty seat is filled
    // with a new MicUserInfo built on each call, so changes made to a placeholder never reach this
    // room.
    @JvmName("fiveSeatMicListValue")
    fun getFiveSeatMicList(): List<MicUserInfo> {
        return listOf(
            anchor_info ?: MicUserInfo(),
            pos_1_info ?: MicUserInfo(),
            pos_2_info ?: MicUserInfo(),
            pos_3_info ?: MicUserInfo(),
            pos_4_info ?: MicUserInfo())
    }

    // Same as the five-seat list but covering the anchor and positions 1 to 8, nine entries in
    // all. Positions 9 to 11 are not included.
    fun getNineSeatMicList(): List<MicUserInfo> {
        return listOf(
            anchor_info ?: MicUserInfo(),
            pos_1_info ?: MicUserInfo(),
            pos_2_info ?: MicUserInfo(),
            pos_3_info ?: MicUserInfo(),
            pos_4_info ?: MicUserInfo(),
            pos_5_info ?: MicUserInfo(),
            pos_6_info ?: MicUserInfo(),
            pos_7_info ?: MicUserInfo(),
            pos_8_info ?: MicUserInfo())
    }

    // Three entries: the anchor and positions 1 and 2, with the same per-call placeholders for
    // empty seats.
    fun getThreeSeatMicList(): List<MicUserInfo> {
        return listOf(
            anchor_info ?: MicUserInfo(),
            pos_1_info ?: MicUserInfo(),
            pos_2_info ?: MicUserInfo())
    }

    /**
     * 构建网络提示配置
     */
    fun getNetworkTipConfig(): NetworkTipConfigInfo {
        // Builds a new config on each call from flat room fields plus aiNoiseInfo, so editing the
        // result does not change this room.
        val tipConfigInfo = NetworkTipConfigInfo()
        tipConfigInfo.isEnableNetworkStatus = isEnableNetworkStatus
        tipConfigInfo.isEnableFloatNetworkTip = isEnableFloatNetworkTip
        tipConfigInfo.networkTipGapTime = networkTipGapTime
        // When aiNoiseInfo or its value is missing, the toast switch falls back to 0.
        tipConfigInfo.isEnableNetworkToast = aiNoiseInfo?.networkToast ?: 0
        // Without a server description, a fixed built-in message is used.
        tipConfigInfo.networkToastDesc = aiNoiseInfo?.networkToastDesc?:"检测到您当前网络较差"
        // A missing poor-network count falls back to 5.
        tipConfigInfo.networkToastPoorCount = aiNoiseInfo?.networkToastPoorCount?:5
        return tipConfigInfo
    }

    /**
     * 获取 1、2 号麦位上非当前用户的 userId
     */
    fun getPartnerTargetUserId(): String? {
        // Checks position 1 before position 2 and keeps the first seat whose user_id is non-empty
        // and differs from the current user. An empty seat has a null user_id and is skipped by
        // the isNullOrEmpty test. Example: current user u1, pos_1 u1, pos_2 u2 gives u2. If both
        // seats hold other users, position 1 wins; if none qualifies, the result is null.
        val partnerMicInfo = listOf(pos_1_info, pos_2_info).firstOrNull {
            it?.user_id != AccountUtil.getUserIdOrEmpty() && !it?.user_id.isNullOrEmpty()
        }
        return partnerMicInfo?.user_id
    }

    /**
     * 拉流地址
     */
    fun getPullUrl() = jq_rtc_pull_url ?: ""

    /**
     * 拿到房间名称
     */
    /** Read as a property by most callers. */
    val roomTitle: String?
        get() = getRoomTitle()

    // Falls back to room_desc when room_title is null or empty, e.g. room_title "" with room_desc
    // "Night chat" yields "Night chat".
    @JvmName("roomTitleValue")
    fun getRoomTitle() = if (room_title.isNullOrEmpty()) room_desc else room_title

    // Only ROOM_TYPE_VOICE_FIVE (6) yields the five-seat tag. Every other room_type, including 0
    // and 18, yields the three-seat tag.
    fun getSource(): String {
        return when (room_type) {
            ROOM_TYPE_VOICE_FIVE -> "coupe_room_5"
            else -> "coupe_room_3"
        }
    }

    /**
     * 主持麦位用户的 userId
     */
    /** Read as a property by most callers. */
    val teamLeaderId: String
        get() = getTeamLeaderId()

    // Returns an empty string rather than null when the anchor seat is empty or its user_id is
    // null.
    @JvmName("teamLeaderIdValue")
    fun getTeamLeaderId() = anchor_info?.user_id ?: ""

    /**
     * 游戏类型，为空时返回 GAME_TYPE_NONE
     */
    /** Read as a property by most callers. */
    val gameType_2: Int
        get() = getGameType_2()

    // Because gameType defaults to 0, the fallback matters only when JSON or a parcel explicitly
    // leaves it null.
    @JvmName("gameType_2Value")
    fun getGameType_2(): Int {
        return if (gameType != null) {
            gameType!!
        } else {
            GAME_TYPE_NONE
        }
    }

    // Searches the anchor, positions 1 to 8 and the companion seat. Positions 9 to 11 are not
    // consulted here, unlike isUserOnMic.
    fun inThisRoom(): Boolean{
        val userId = AccountUtil.getUserIdOrEmpty()
        // A missing or empty signed-in id returns false before any comparison, so it is never
        // compared against seats.
        if (userId.isNullOrEmpty()) return false
        //麦位或密友位置上是否有当前用户
        return getNineSeatMicList().any{ it.user_id == userId} || cpCompanionInfo?.user_id == userId
    }

    /** Read as a property by the KTV panel. */
    val isAnchor: Boolean
        // A Boolean property named isAnchor gets a JVM getter called isAnchor, which clashes with
        // the function below; the getter is renamed to isAnchorValue.
        @JvmName("isAnchorValue") get() = isAnchor()

    /**
     * @return false：不是主播
     */
    fun isAnchor(): Boolean{
        // Searches the anchor and positions 1 to 4. A seat counts only when its user_id is the
        // current user and its room_role is exactly "anchor", so the current user sitting in a
        // guest seat returns false.
        return getFiveSeatMicList().any { it.user_id == AccountUtil.getUserIdOrEmpty() && it.room_role == "anchor" }
    }

    /**
     * C位女是否在麦上
     */
    fun isCFemaleOnMic(): Boolean {
        val userId = AccountUtil.getUserIdOrEmpty()
        // Only positions 2 and 4 are checked; either one holding the current user's id returns
        // true.
        return pos_2_info?.user_id == userId || pos_4_info?.user_id == userId
    }

    /**
     * 判断是不是快速匹配模式的房间
     */
    fun isFastMatchRoom(): Boolean {
        // Tests room_type alone. isPartnerRoom additionally requires gameType 1, so every partner
        // room is a fast-match room but not the reverse.
        return room_type == 18
    }


    /** Read as a property by the KTV lists. */
    val isOnMic: Boolean
        // Renamed getter for the same JVM name clash as isAnchor.
        @JvmName("isOnMicValue") get() = isOnMic()

    // Covers the anchor, positions 1 to 4 and the companion seat. This is a narrower set than
    // isUserOnMic, which checks all twelve seats plus the companion.
    fun isOnMic(): Boolean {
        val userId = AccountUtil.getUserIdOrEmpty()
        if (userId.isNullOrEmpty()) return false
        // Empty seats contribute null ids, which never equal the non-empty userId, so they cannot
        // match.
        return arrayOf(
            anchor_info?.user_id,
            pos_1_info?.user_id,
            pos_2_info?.user_id,
            pos_3_info?.user_id,
            pos_4_info?.user_id,
            cpCompanionInfo?.user_id
        ).contains(userId)
    }

    fun isPartnerRoom(): Boolean {
        // Same condition that makes getContentViewType return 4.
        return room_type == 18 &&
                gameType == 1
    }

    fun isPartyRoom(): Boolean {
        return room_type == 11
    }

    /**
     * 是否在游戏中
     */
    fun isPlayingGame(): Boolean {
        // True when the current user is in the nine-seat list or the companion seat and that
        // seat's userGameStatus equals 3.
        val userId = AccountUtil.getUserIdOrEmpty()
        if (userId.isNullOrEmpty()) return false
        //主播和嘉宾麦位
        if (getNineSeatMicList()?.any {it.userGameStatus == 3 &&  it.user_id == userId } == true)return true
        //密友位置上麦状态
        return cpCompanionInfo != null && cpCompanionInfo!!.userGameStatus == 3 && cpCompanionInfo!!.user_id == userId

    }

    // Unlike isOnMic, takes the id as a parameter and checks every seat field plus the companion
    // seat; a null or empty id returns false at once.
    fun isUserOnMic(userId: String?): Boolean {
        if (userId.isNullOrEmpty()) return false
        return arrayOf(
            anchor_info?.user_id,
            pos_1_info?.user_id,
            pos_2_info?.user_id,
            pos_3_info?.user_id,
            pos_4_info?.user_id,
            pos_5_info?.user_id,
            pos_6_info?.user_id,
            pos_7_info?.user_id,
            pos_8_info?.user_id,
            pos_9_info?.user_id,
            pos_10_info?.user_id,
            pos_11_info?.user_id,

            //密友位置上麦状态
            cpCompanionInfo?.user_id
        ).contains(userId)
    }

    fun oneMicPositionIsNewMan(): Boolean {
        // A null seat yields a null role_attr, which is not 1, so an empty seat returns false.
        return pos_1_info?.role_attr == 1
    }

    fun threeMicPositionIsNewMan(): Boolean {
        return pos_3_info?.role_attr == 1
    }

    fun showReturnUserView(): Boolean {
        // Requires at least one interaction entry whose showXingYunWelfare is exactly true. A null
        // or false flag does not count, and a null or empty list returns false.
        return !couple_interactive_info.isNullOrEmpty() &&
                couple_interactive_info?.any { it.showXingYunWelfare == true } == true
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents() = 0

    // Writes every constructor property in the order createFromParcel reads them. Body properties
    // such as isGameCompetition and voice_chatting are skipped.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(anchor_info)
        parcel.writeSerializable(pos_1_info)
        parcel.writeSerializable(pos_2_info)
        parcel.writeSerializable(pos_3_info)
        parcel.writeSerializable(pos_4_info)
        parcel.writeSerializable(pos_5_info)
        parcel.writeSerializable(pos_6_info)
        parcel.writeSerializable(pos_7_info)
        parcel.writeSerializable(pos_8_info)
        parcel.writeSerializable(pos_9_info)
        parcel.writeSerializable(pos_10_info)
        parcel.writeSerializable(pos_11_info)
        parcel.writeString(im_room_id)
        parcel.writeString(room_cover)
        parcel.writeString(im_video_token)
        parcel.writeString(rtmp_pull_url)
        parcel.writeString(trtc_pull_url)
        parcel.writeInt(gender)
        parcel.writeString(room_desc)
        parcel.writeString(room_title)
        // mic_card is non-null, so it is written directly with no presence flag. The reader
        // likewise calls MicCard.createFromParcel without checking a flag.
        mic_card.writeToParcel(parcel, flags)
        parcel.writeInt((if (is_online) 1 else 0))
        parcel.writeInt((if (default_camera) 1 else 0))
        parcel.writeInt((if (is_mic_minute_cost) 1 else 0))
        parcel.writeString(mic_price)
        parcel.writeInt((if (request_onmic) 1 else 0))
        parcel.writeInt((if (has_mic_card) 1 else 0))
        parcel.writeInt((if (show_gift_icon) 1 else 0))
        parcel.writeString(bubble_text)
        parcel.writeInt(room_type)
        // Presence-flag pattern: 0 alone means null, while 1 is followed by the value. Example:
        // mute_seconds 30 writes 1 then 30.
        if (mute_seconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mute_seconds!!)
        }
        parcel.writeInt((if (flipped_score_test) 1 else 0))
        parcel.writeInt((if (only_voice_room) 1 else 0))
        parcel.writeString(private_room_coin_consume_str)
        // writeStringList accepts null, and the reader's createStringArrayList restores it as
        // null, so these lists need no separate flag.
        parcel.writeStringList(pos_0_rank_top_avatars)
        parcel.writeStringList(pos_2_rank_top_avatars)
        parcel.writeStringList(pos_4_rank_top_avatars)
        parcel.writeInt((if (gift_boost_status) 1 else 0))
        parcel.writeInt((if (complaint_switch) 1 else 0))
        if (announce_progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            announce_progress!!.writeToParcel(parcel, flags)
        }
        if (rank_title_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rank_title_info!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt((if (showLock) 1 else 0))
        // A flag, then the list size, then each item serialized. An empty list writes 1 and 0 and
        // comes back as an empty list rather than null.
        if (couple_interactive_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(couple_interactive_info!!.size)
            for (item in couple_interactive_info!!) {
                parcel.writeSerializable(item)
            }
        }
        parcel.writeString(result_id)
        parcel.writeInt((if (ocr_open) 1 else 0))
        parcel.writeLong(ocr_timeouts)
        parcel.writeInt((if (game_test) 1 else 0))
        parcel.writeInt(flipped_second_test)
        parcel.writeInt(flipped_id)
        if (activityInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            activityInfo!!.writeToParcel(parcel, flags)
        }
        if (welleRiaInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            welleRiaInfo!!.writeToParcel(parcel, flags)
        }
        // Each BackgroundBean is written with its own writeToParcel, matching the reader's
        // BackgroundBean.createFromParcel loop.
        if (backgroundConf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(backgroundConf!!.size)
            for (item in backgroundConf!!) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (background == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            background!!.writeToParcel(parcel, flags)
        }

        // Nullable Booleans need a flag plus a 0/1 value so that null, false and true stay
        // distinct: null writes 0, false writes 1 0, and true writes 1 1.
        if (anchorIsUnionTextChannelTest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((if (anchorIsUnionTextChannelTest!!) 1 else 0))
        }
        if (anchorCFemaleTest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((if (anchorCFemaleTest!!) 1 else 0))
        }
        parcel.writeString(familyId)
        if (normalTestRoom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((if (normalTestRoom!!) 1 else 0))
        }
        parcel.writeString(union_id)
        if (unread_msg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((if (unread_msg!!) 1 else 0))
        }
        parcel.writeString(notice)
        parcel.writeString(jq_im_room_id)
        parcel.writeInt(jq_im_platform)
        parcel.writeString(jq_rtc_room_id)
        parcel.writeInt(jq_rtc_platform)
        parcel.writeString(jq_rtc_pull_url)
        parcel.writeInt(if (isSwitchFamilyTeam) 1 else 0)
        parcel.writeSerializable(feedbackConfig)
        parcel.writeSerializable(voiceEvaluateConf)
        parcel.writeSerializable(aiNoiseInfo)
        parcel.writeInt(isEnableNetworkStatus)
        parcel.writeInt(networkTipGapTime)
        parcel.writeInt(isEnableFloatNetworkTip)
        parcel.writeSerializable(violationInfo)
        parcel.writeSerializable(userComment)
        parcel.writeInt(isPlayFailDialog)
        parcel.writeString(roomId)
        // Compact form of the same flag pattern: the let block writes the value only when it is
        // non-null.
        parcel.writeInt(if (gameType == null) 0 else 1)
        gameType?.let { parcel.writeInt(it) }
        parcel.writeString(h5UserTips)
        parcel.writeString(miniUserTips)
        parcel.writeInt(if (hasSliverCpHelpTask) 1 else 0)
        parcel.writeInt(if (forwardToActivityRoom) 1 else 0)
        parcel.writeInt(if (accompanyVoucher == null) 0 else 1)
        accompanyVoucher?.let { parcel.writeInt(it) }
        parcel.writeString(zeroCostFriendDetails)
        parcel.writeInt(if (luckSliverTest == null) 0 else 1)
        luckSliverTest?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (is_lock) 1 else 0)
        parcel.writeInt(if (isPartnerAutoCloseMic == null) 0 else 1)
        isPartnerAutoCloseMic?.let { parcel.writeInt(if (it) 1 else 0) }
        // The companion seat travels through Java serialization, like the twelve seat fields at
        // the top.
        parcel.writeSerializable(cpCompanionInfo)

        if (auditUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            auditUser!!.writeToParcel(parcel, flags)
        }
        if (churchAppointment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            churchAppointment!!.writeToParcel(parcel, flags)
        }
        // Last field written and last field read; new fields appended here must also be appended
        // at the end of createFromParcel.
        parcel.writeInt(if (openAsr) 1 else 0)
    }

    class AnnounceProgress() : BaseBean(), Parcelable {
        var current_step = 0
        var lighted_up: Boolean? = false
        var total_step = 4

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<AnnounceProgress> {
            override fun createFromParcel(parcel: Parcel): AnnounceProgress {
                parcel.readInt()
                return AnnounceProgress()
            }

            override fun newArray(size: Int) = arrayOfNulls<AnnounceProgress>(size)
        }
    }

    // Without JSON or parcel values, id defaults to 1 and type to "png".
    class BackgroundBean(
        val id: Int? = 1,
        val type: String? = "png", // png
        val url: String? = null,
        val name: String? = null,
        var selected: Boolean = false,
    ) : BaseBean(), Parcelable {
        /**
         * Exact match only: a null type or any other string, e.g. "PNG", returns false from both
         * isImage and isSvga.
         */
        fun isImage() = type == "png"

        fun isSvga() = type == "svga"

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The argument is evaluated first. A non-null id writes 1 inside the let block, then
            // the outer call writes the id itself; a null id writes only the single 0. Example: id
            // 7 writes 1 then 7.
            parcel.writeInt(id?.let {
                parcel.writeInt(1)
                it
            } ?: 0)
            parcel.writeString(type)
            parcel.writeString(url)
            parcel.writeString(name)
            parcel.writeInt(if (selected) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<BackgroundBean> {
            /**
             * Mirrors the write order: a presence int for id, three nullable strings, then
             * selected as 0/1.
             */
            override fun createFromParcel(parcel: Parcel) = BackgroundBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<BackgroundBean>(size)
        }
    }

    /**
     * 教堂预约信息，时间字段均为秒级时间戳。
     */
    data class ChurchAppointment(
        @SerializedName("appointment_id") var appointmentId: String = "",
        @SerializedName("start_time") var startTime: Long = 0L,
        @SerializedName("end_time") var endTime: Long = 0L,
        @SerializedName("server_time") var serverTime: Long = 0L,
        @SerializedName("remain_seconds") var remainSeconds: Long = 0L,
        @SerializedName("blessing_value") var blessingValue: Long = 0L,
        @SerializedName("manager_user_ids") var managerUserIds: List<String>? = null,
    ) : BaseBean(), Parcelable {
        /**
         * Stamped from the monotonic clock when the constructor runs, including when CREATOR
         * rebuilds the object from a parcel. It is not written to the parcel, so a rebuilt copy
         * starts counting from when it was rebuilt.
         */
        private var receivedElapsedRealtime: Long = SystemClock.elapsedRealtime()

        /**
         * 计算剩余秒数。以收到数据时记录的 elapsedRealtime（单调时钟）得出已经过的秒数：
         * [remainSeconds] 可用时直接用它减去该差值；否则以 [serverTime] 叠加差值后与 [endTime] 对比；
         * 两者都不可用时，才退化为传入的设备时间戳。结果不小于 0。
         */
        fun currentRemainSeconds(deviceNowSeconds: Long = System.currentTimeMillis() / 1000): Long {
            // Whole seconds since the stamp, truncated down and clamped at 0. A stamp of 0 or
            // below gives 0, treating the data as just received.
            val monotonicElapsedSeconds = if (receivedElapsedRealtime > 0L) {
                ((SystemClock.elapsedRealtime() - receivedElapsedRealtime) / 1000L).coerceAtLeast(0L)
            } else 0L
            // Example: remainSeconds 120, with 45 seconds since the stamp, returns 75; after 130
            // seconds it returns 0 because of the clamp.
            if (remainSeconds > 0L) {
                return (remainSeconds - monotonicElapsedSeconds).coerceAtLeast(0L)
            }
            // With remainSeconds at 0 or below, the current time is estimated as serverTime plus
            // the elapsed seconds. The device clock is used only when serverTime or the stamp is
            // missing.
            val displayNow = when {
                serverTime > 0L && receivedElapsedRealtime > 0L -> serverTime + monotonicElapsedSeconds
                else -> deviceNowSeconds
            }
            // Example: serverTime 1000 and 30 seconds elapsed give now 1030; endTime 1100 then
            // yields 70. An endTime already passed yields 0.
            return (endTime - displayNow).coerceAtLeast(0L)
        }

        /**
         * 判断用户在预约时间段内是否具备管理员权限。
         * @param userId 用户 ID。
         * @param deviceNowSeconds 仅在 [serverTime] 不可用时使用的设备时间戳。
         */
        fun hasManagerPermission(userId: String?, deviceNowSeconds: Long): Boolean {
            // Returns false without checking the clock for a missing appointment id, a null or
            // empty user, a start at or below 0, or an end not after the start.
            if (appointmentId.isEmpty() || userId.isNullOrEmpty() || startTime <= 0L || endTime <= startTime) {
                return false
            }
            // Same monotonic elapsed-second calculation as currentRemainSeconds, recomputed on
            // each call.
            val monotonicElapsedSeconds = if (receivedElapsedRealtime > 0L) {
                ((SystemClock.elapsedRealtime() - receivedElapsedRealtime) / 1000L).coerceAtLeast(0L)
            } else 0L
            // The server-anchored time is preferred; deviceNowSeconds is used only when serverTime
            // or the stamp is unavailable.
            val now = when {
                serverTime > 0L && receivedElapsedRealtime > 0L -> serverTime + monotonicElapsedSeconds
                else -> deviceNowSeconds
            }
            // The window includes startTime and excludes endTime. Example: start 100, end 200
            // allows now 100 to 199 and rejects 200.
            if (now >= endTime || now < startTime) return false
            // Inside the window, the user must also appear in managerUserIds; a null list returns
            // false.
            return managerUserIds?.contains(userId) == true
        }

        override fun describeContents() = 0

        /**
         * Field order here must match the constructor arguments read by CREATOR. The clock stamp
         * is deliberately absent from the write.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appointmentId)
            parcel.writeLong(startTime)
            parcel.writeLong(endTime)
            parcel.writeLong(serverTime)
            parcel.writeLong(remainSeconds)
            parcel.writeLong(blessingValue)
            parcel.writeStringList(managerUserIds)
        }

        companion object CREATOR : Parcelable.Creator<ChurchAppointment> {
            override fun createFromParcel(parcel: Parcel): ChurchAppointment {
                // appointmentId is read with !!, which holds because it is a non-null property and
                // always written as a string.
                return ChurchAppointment(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ChurchAppointment>(size)
        }
    }

    class CpGroupInfo : BaseBean(), Parcelable {
        var members_count = 0
        var user_in_group: Boolean? = null

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<CpGroupInfo> {
            override fun createFromParcel(parcel: Parcel): CpGroupInfo {
                parcel.readInt()
                return CpGroupInfo()
            }

            override fun newArray(size: Int) = arrayOfNulls<CpGroupInfo>(size)
        }
    }

    class WelleRiaPackInfo(
        var countdown: Long = 0L,
        var dialog_count: Long = 0L,
        var pack_list: ArrayList<PackListBean>? = null
    ) : BaseBean(), Parcelable {
        override fun describeContents() = 0

        /**
         * Writes the two counters, then the pack list with the same flag-and-count layout used for
         * lists in CoupleRoom.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(countdown)
            parcel.writeLong(dialog_count)
            // 0 alone marks a null list. Otherwise 1, the size and each PackListBean follow, so an
            // empty list restores as empty, not null.
            if (pack_list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(pack_list!!.size)
                for (item in pack_list!!) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<WelleRiaPackInfo> {
            /**
             * Reads the two longs, then rebuilds the list by reading its flag, its count and that
             * many PackListBean records.
             */
            override fun createFromParcel(parcel: Parcel): WelleRiaPackInfo {
                return WelleRiaPackInfo(
                    parcel.readLong(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else ArrayList<PackListBean>().apply { repeat(parcel.readInt()) { add(PackListBean.createFromParcel(parcel)) } }
                )
            }

            override fun newArray(size: Int): Array<WelleRiaPackInfo?> = arrayOfNulls(size)
        }
    }

    class MicCard : BaseBean(), Parcelable {
        var continue_desc: String? = null
        var desc: String? = null
        var ori_price = 0
        var real_price = 0

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<MicCard> {
            override fun createFromParcel(parcel: Parcel): MicCard {
                parcel.readInt()
                return MicCard()
            }

            override fun newArray(size: Int) = arrayOfNulls<MicCard>(size)
        }
    }

    class PackListBean(
        var gift_icon: String? = null,
        var gift_id: Int = 0,
        var gift_name: String? = null,
        var gift_price: Int = 0,
        var has_send: Boolean = false,
        var pack_idx: Int = 0,
        var reward_items: ArrayList<RewardItemBean>? = null
    ) : BaseBean(), Parcelable {
        override fun describeContents() = 0

        /**
         * Scalar fields come first, and the nested reward list goes last with a flag and count,
         * matching the reader below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(gift_icon)
            parcel.writeInt(gift_id)
            parcel.writeString(gift_name)
            parcel.writeInt(gift_price)
            parcel.writeInt(if (has_send) 1 else 0)
            parcel.writeInt(pack_idx)
            // has_send is encoded as 0/1, while reward_items uses the presence flag so null and
            // empty remain distinct.
            if (reward_items == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(reward_items!!.size)
                for (item in reward_items!!) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<PackListBean> {
            /**
             * Arguments follow the write order exactly, and the final argument rebuilds
             * reward_items from its flag and count.
             */
            override fun createFromParcel(parcel: Parcel): PackListBean {
                return PackListBean(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else ArrayList<RewardItemBean>().apply { repeat(parcel.readInt()) { add(RewardItemBean.createFromParcel(parcel)) } }
                )
            }

            override fun newArray(size: Int): Array<PackListBean?> = arrayOfNulls(size)
        }
    }

    class RewardItemBean(
        var item_icon: String? = null,
        var item_id: String? = null,
        var item_name: String? = null,
        var item_price: Int = 0,
        var valid_days: Int = 0
    ) : BaseBean(), Parcelable {
        override fun describeContents() = 0

        /**
         * Five fields in declaration order; the nullable strings need no flag because Parcel
         * string writes carry null themselves.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(item_icon)
            parcel.writeString(item_id)
            parcel.writeString(item_name)
            parcel.writeInt(item_price)
            parcel.writeInt(valid_days)
        }

        /**
         * Reads the five fields back in the order writeToParcel wrote them.
         */
        companion object CREATOR : Parcelable.Creator<RewardItemBean> {
            override fun createFromParcel(parcel: Parcel): RewardItemBean {
                return RewardItemBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RewardItemBean?> = arrayOfNulls(size)
        }
    }

    // Does not implement Parcelable; CoupleRoom passes it through writeSerializable and
    // readSerializable. Without JSON values, isBudUser defaults to false and onMicDuration to 60.
    class UserComment : BaseBean() {
        // is_bud_user 是否是密友关系
        @SerializedName("is_bud_user")
        var isBudUser: Boolean? = false

        // on_mic_duration 上麦时长
        @SerializedName("on_mic_duration")
        var onMicDuration: Int = 60
    }
}
