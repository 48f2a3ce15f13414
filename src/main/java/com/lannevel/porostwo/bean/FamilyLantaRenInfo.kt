/*
 * Holds one voice or game room as parsed from JSON, with Gson's SerializedName mapping the server
 * keys onto the camelCase fields, and derives display, tracking and RTC values from it. The
 * companion maps a numeric game_type to names, cover URLs, tracking strings, content-view
 * categories and status resources, and falls back to DynamicGameInfoCache for types it does not
 * list. Instance methods combine version, game_type, status and the two member lists on_mic_users
 * and game_on_mic_users, and find the current user by matching AccountUtil's user id against those
 * lists. The sudType and unityType sets are shared mutable state: each read merges the cache's
 * game types into them.
 */
package com.lannevel.porostwo.bean

import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.multicloud.mcchannel.base.commom.GameModelEnum
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.DynamicGameInfoCache
import com.google.gson.annotations.SerializedName

/**
 * 车队语音房
 */
data class FamilyLantaRenInfo(
    var channel_name: String? = null,
    var family_id: String? = null,
    var union_id: String? = null,
    var unread_msg: Boolean? = false,
    var family_team_id: String? = null,
    var status: Int = 0,
    var team_name: String? = null,
    var is_in_this_room: Boolean = false,
    var sort: Int? = null,
    var s_team_icon: String? = null,
    var im_room_id: String? = null,
    var result_id: String? = null,
    var game_reward_rule: String? = null,
    var can_join_room: Boolean = true,
    var ocr_open: Boolean = true,
    var ocr_timeouts: Long = 10 * 60 * 1000,
    var guide_popup: Boolean? = true,
    var has_switch_room_power: Boolean? = false,
    var game_on_mic_users: ArrayList<FamilyMemberBean>? = ArrayList(),
    var gift_countdown: Long = 5 * 60,
    var switch_time: Long = 0,
    var team_icon: String? = null,
    var team_bg: String? = null,
    var game_type: Int? = 0,
    var on_mic_users: List<FamilyMemberBean>,
    var version: Int,
    var trtc_pull_url: String,
    var rtmp_pull_url: String,
    var team_room_creation_test: Boolean = true,
    var leader_ids: List<String>? = emptyList(),
    var room_bg: String? = "",
    var room_bg_info: RoomBgInfo? = null,
    var room_number: String? = "",
    @SerializedName("wz_game_rank_info")
    var wzGameRankInfo: GameRankInfo? = null,
    @SerializedName("sign_role")
    val signRole: Int = 0, // 13: 平台队长

    // 宴会相关
    @SerializedName("banquet_start_time")
    var banquetStartTime: String? = null,

    @SerializedName("banquet_id")
    var banquetId: String? = null,

    @SerializedName("banquet_time_interval")
    var banquetTimeInterval: Long = 0,

    @SerializedName("banquet_record")
    var banquetRecord: Boolean? = false,

    @SerializedName("show_like")
    var showLike: Boolean = false,//是否显示"好评"入口

    var can_share: Boolean = false,//是否可以分享

    @SerializedName("jq_im_room_id")
    var jqImRoomId: String? = null,

    @SerializedName("jq_rtc_room_id")
    var jqTalteTorId: String? = null,

    var jq_im_platform: Int = 1,

    var jq_rtc_platform: Int = 1,

    var jq_rtc_pull_url: String? = null,

    @SerializedName("exclusiveTeam")
    var specialRoomInfo: UnionPlatformActivityRoomListBean.SpecialRoomInfo? = null, //专属房间相关信息

    @SerializedName("voice_evaluate_conf")
    var voiceEvaluateConf: AppraiseShowConfigInfo? = null,

    @SerializedName("community_id")
    var communityId: String? = null,

    @SerializedName("custom_game_mode")
    var gameMode: Int? = null, //游戏模式

    //卡顿反馈
    @SerializedName("rtc_access_info")
    var feedbackConfig: FeedbackConfigBean? = null,

    @SerializedName("ai_noise")
    var aiNoiseInfo: AiNoiseInfo? = null,

    //撮合房间标签表示
    @SerializedName("activity_text")
    var cpMatchTips: String? = null,

    //true:撮合房间，false：不是撮合房间
    @SerializedName("is_cp_match")
    var isCpMatch: Boolean = false,

    //是否可以观战
    @SerializedName("can_watch")
    var canWatch: Boolean = false,

    //围观人数文案
    @SerializedName("watch_user_count_str")
    var watchUserCountStr: String? = null,

    //头像框相关信息
    @SerializedName("avatar_frame_details")
    var avatarFrameInfo: AvatarFrameInfo? = null,

    //握手信息
    @SerializedName("couple_handshake_info")
    var coupleHandshakeInfo: CoupleHandshakeInfo? = null,

    //是否显示锁麦
    @SerializedName("show_lock")
    var showLock: Boolean = false,

    //是否是锁麦状态
    @SerializedName("is_lock")
    var isLock: Boolean = false,

    //家族群组
    @SerializedName("family_im_id")
    var familyImId: String? = null,

    @SerializedName("family_im_platform")
    var familyImPlatform: Int = 1,
) : BaseBean() {

    companion object {
        const val CAR_TEAM = "9"
        const val FAMILY_ACTIVITY = "4"
        const val PLATFORM_ACTIVITY = "6"

        /** 语音房间 **/
        val VOICE_TYPE = 0

        /** 王者开黑 **/
        val GAME_TYPE = 1

        /** 谈天说地 **/
        val CHAT_TYPE = 2

        /** 一起K歌 **/
        val KARAOKE_TYPE = 3

        /** 谁是卧底 **/
        var SPY_TYPE = 4

        /** 真心话小酒馆 **/
        var PUB_TYPE = 5

        /** 五子棋 **/
        val WZQ_TYPE = 6

        /** 你画我猜 **/
        val NHWC_TYPE = 7

        /** 排雷兵 **/
        var ZDM_TYPE = 8

        /** 友尽闯关 **/
        var YJCG_TYPE = 9

        /** 默契挑战 **/
        var MQTZ_TYPE = 10

        /** 狼人杀 **/
        val LRS_TYPE = 11

        /** 消消乐 **/
        val XXL_TYPE = 12

        /** 找你妹 **/
        var ZNM_TYPE = 13

        /** 冠军桌球 **/
        var GJZQ_TYPE = 14

        /** 一起看抖音 **/
        var SHARE_DOUYIN_TYPE = 15

        /** 看我玩王者 **/
        var SHARE_KING_TYPE = 16

        /** 3D五子棋 **/
        var WZQ3D_TYPE = 17

        /** 坦克大战 **/
        var TKDZ_TYPE = 18

        /** 炸弹猫 **/
        var VWZDM_TYPE = 19

        /**
         * MS8Q_TYPE appears in none of the name, cover, tracking or voice-type tables below, so
         * lookups for 25 go to the DynamicGameInfoCache fallback branches.
         */
        var MS8Q_TYPE = 25

        var ROOM_STATUS_ACTIVE_PLANNING = 5

        var ROOM_STATUS_ACTIVE_FIND_TEAMMATE = 6

        /** 游戏中 **/
        var ROOM_STATUS_ACTIVE_GAMING = 7


        /**
         * Built once, from the values these constants hold when the companion initializes, so
         * reassigning SPY_TYPE or PUB_TYPE later does not change the list; getRoomStatusStr,
         * getRoomStatusLabel and getRoomStatusBg use it to decide whether status 3 counts as
         * locked.
         */
        val commonType = arrayListOf(VOICE_TYPE, GAME_TYPE, CHAT_TYPE, KARAOKE_TYPE, SPY_TYPE, PUB_TYPE)
        const val COMMON_TYPE = 0
        const val SUD_TYPE = 1
        const val UNITY_TYPE = 2
        const val SHARE_TYPE = 3
        const val PARTNER_TYPE = 4
        /**
         * The checks run in a fixed order (sud, then unity, then share), so a type found in both
         * sud and unity sets resolves to SUD_TYPE. PARTNER_TYPE is never returned here. Examples:
         * 6 gives SUD_TYPE (1), 14 gives UNITY_TYPE (2), 15 gives SHARE_TYPE (3), 0 gives
         * COMMON_TYPE (0).
         */
        fun getContentViewType(gameType: Int): Int {
            val isSudType = sudType.contains(gameType)
            val isUnityType = unityType.contains(gameType)
            val isShareType = shareType.contains(gameType)

            return when {
                isSudType -> SUD_TYPE
                isUnityType -> UNITY_TYPE
                isShareType -> SHARE_TYPE
                else -> COMMON_TYPE
            }

        }


        /**
         * Builds a throwaway instance, filling the required constructor arguments with
         * placeholders, only to reuse the instance getVoiceType; a null gameType therefore yields
         * 2.
         */
        fun getVoiceType(gameType: Int?): Int {
            return FamilyLantaRenInfo(
                game_type = gameType,
                on_mic_users = arrayListOf<FamilyMemberBean>(),
                version = -1,
                trtc_pull_url = "",
                rtmp_pull_url = ""
            ).getVoiceType()
        }

        /**
         * Version 5 rooms count as game channels whatever their type; otherwise any type other
         * than VOICE_TYPE does. A null version is not 5, so it falls to the type check.
         */
        fun isGameChannel(gameType: Int, version: Int? = 2): Boolean {
            if (version == 5) {
                return true
            }
            return gameType != VOICE_TYPE
        }


        /**
         * The `when` branches compare against the current values of the constants, including the
         * var ones. A null or unlisted gameType goes to the cache, and yields "" when the cache
         * has no entry.
         */
        fun getRoomGameTypeName(gameType: Int?): String {
            return when (gameType) {
                VOICE_TYPE -> "语音频道"
                GAME_TYPE -> "王者开黑"
                CHAT_TYPE -> "谈天说地"
                KARAOKE_TYPE -> "一起K歌"
                SPY_TYPE -> "谁是卧底"
                PUB_TYPE -> "真心话小酒馆"
                WZQ_TYPE -> "五子棋"
                NHWC_TYPE -> "你画我猜"
                ZDM_TYPE -> "排雷兵"
                YJCG_TYPE -> "友尽闯关"
                MQTZ_TYPE -> "默契挑战"
                LRS_TYPE -> "狼人杀"
                XXL_TYPE -> "消消乐"
                ZNM_TYPE -> "找你妹"
                GJZQ_TYPE -> "冠军桌球"
                SHARE_DOUYIN_TYPE -> "一起看抖音"
                SHARE_KING_TYPE -> "看我玩王者"
                WZQ3D_TYPE -> "3D五子棋"
                TKDZ_TYPE -> "坦克大战"
                VWZDM_TYPE -> "炸弹猫"
                else -> getGameInfo(gameType)?.name ?: ""
            }
        }

        /**
         * The inner `return null` leaves the function directly, so the cache is consulted only for
         * a non-null type.
         */
        fun getGameInfo(gameType: Int?): DynamicGameInfo? {
            return if (gameType == null) {
                return null
            } else {
                DynamicGameInfoCache.findGameInfoByType(gameType)
            }
        }

        /**
         * VOICE_TYPE has no branch, so 0 goes through the cache and then to the "card_yqyx" key.
         * orEmpty turns a null from any branch into "".
         */
        fun getCardMsgCoverUrl(gameType: Int?): String {
            return when (gameType) {
                GAME_TYPE -> CardMsgCoverManager.getCoverUrl("card_wz")
                CHAT_TYPE -> CardMsgCoverManager.getCoverUrl("card_ttsd")
                KARAOKE_TYPE -> CardMsgCoverManager.getCoverUrl("card_ktv")
                SPY_TYPE -> CardMsgCoverManager.getCoverUrl("card_spy")
                PUB_TYPE -> CardMsgCoverManager.getCoverUrl("card_xjg")
                WZQ_TYPE -> CardMsgCoverManager.getCoverUrl("card_wzq")
                NHWC_TYPE -> CardMsgCoverManager.getCoverUrl("card_nhwc")
                ZDM_TYPE -> CardMsgCoverManager.getCoverUrl("card_zdm")
                YJCG_TYPE -> CardMsgCoverManager.getCoverUrl("card_yjcg")
                MQTZ_TYPE -> CardMsgCoverManager.getCoverUrl("card_mqtz")
                XXL_TYPE -> CardMsgCoverManager.getCoverUrl("card_xxl")
                LRS_TYPE -> CardMsgCoverManager.getCoverUrl("card_lrs")
                ZNM_TYPE -> CardMsgCoverManager.getCoverUrl("card_znm")
                GJZQ_TYPE -> CardMsgCoverManager.getCoverUrl("card_gjzq")
                SHARE_DOUYIN_TYPE -> CardMsgCoverManager.getCoverUrl("card_kdy")
                SHARE_KING_TYPE -> CardMsgCoverManager.getCoverUrl("card_wwz")
                WZQ3D_TYPE -> CardMsgCoverManager.getCoverUrl("card_wzq3d")
                TKDZ_TYPE -> CardMsgCoverManager.getCoverUrl("card_tkdz")
                VWZDM_TYPE -> CardMsgCoverManager.getCoverUrl("card_vwzdm")
                else -> getGameInfo(gameType)?.cardMsgCover ?: CardMsgCoverManager.getCoverUrl("card_yqyx")
            }.orEmpty()
        }

        /**
         * Only types from WZQ_TYPE upward have fixed share keys. Types 0 to 5 and unknown types
         * use the cache's achievementShareCover, and fall back to "" when the cache has no entry.
         */
        fun getAchievementShareCover(gameType: Int): String {
            return when (gameType) {
                WZQ_TYPE -> CardMsgCoverManager.getCoverUrl("share_wzq")
                NHWC_TYPE -> CardMsgCoverManager.getCoverUrl("share_nhwc")
                ZDM_TYPE -> CardMsgCoverManager.getCoverUrl("share_zdm")
                YJCG_TYPE -> CardMsgCoverManager.getCoverUrl("share_yjcg")
                MQTZ_TYPE -> CardMsgCoverManager.getCoverUrl("share_mqtz")
                XXL_TYPE -> CardMsgCoverManager.getCoverUrl("share_xxl")
                LRS_TYPE -> CardMsgCoverManager.getCoverUrl("share_lrs")
                ZNM_TYPE -> CardMsgCoverManager.getCoverUrl("share_znm")
                GJZQ_TYPE -> CardMsgCoverManager.getCoverUrl("share_gjzq")
                SHARE_DOUYIN_TYPE -> CardMsgCoverManager.getCoverUrl("share_kdy")
                SHARE_KING_TYPE -> CardMsgCoverManager.getCoverUrl("share_wwz")
                WZQ3D_TYPE -> CardMsgCoverManager.getCoverUrl("share_wzq3d")
                TKDZ_TYPE -> CardMsgCoverManager.getCoverUrl("share_tkdz")
                VWZDM_TYPE -> CardMsgCoverManager.getCoverUrl("share_vwzdm")
                else -> getGameInfo(gameType)?.achievementShareCover ?: ""
            }.orEmpty()
        }

        /**
         * True only for a type outside all four groups. For example, 25 counts as new unless
         * DynamicGameInfoCache returns it for argument 1 or 2; reading sudType and unityType here
         * also merges those cache types into the shared sets.
         */
        fun isNewGame(gameType: Int): Boolean {
            return (!commonType.contains(gameType) && !isSudGame(gameType) && !isUnityGame(gameType) && !isShareGame(gameType))
        }
        /**
         * True for any of the three non-common categories (sud, unity or share), not only the sud
         * set.
         */
        fun isSud(gameType: Int): Boolean {
            return isSudGame(gameType) || isUnityGame(gameType) || isShareGame(gameType)
        }
        fun isSudGame(gameType: Int): Boolean {
            return sudType.contains(gameType)
        }
        fun isUnityGame(gameType: Int): Boolean {
            return unityType.contains(gameType)
        }
        fun isShareGame(gameType: Int): Boolean {
            return shareType.contains(gameType)
        }


        /**
         * The Triple holds, in order, the text from getRoomStatusStr, the label from
         * getRoomStatusLabel and the background from getRoomStatusBg. All three apply the same
         * version 6 and status 3 rules.
         */
        fun getRoomStatusInfo(version: Int?, status: Int?, gameType: Int?): Triple<Int, Int, Int> {
            return Triple(getRoomStatusStr(version, status, gameType), getRoomStatusLabel(version, status, gameType), getRoomStatusBg(version, status, gameType))
        }

        /**
         * Built-in seeds for the sud and unity groups; the getters below add cached types to these
         * same mutable sets.
         */
        private val preSudType = hashSetOf(WZQ_TYPE, NHWC_TYPE, ZDM_TYPE, YJCG_TYPE, LRS_TYPE, XXL_TYPE)
        private val preUnityType = hashSetOf(MQTZ_TYPE, ZNM_TYPE, GJZQ_TYPE, WZQ3D_TYPE, TKDZ_TYPE, VWZDM_TYPE)
        val shareType = arrayListOf(SHARE_DOUYIN_TYPE, SHARE_KING_TYPE)
        /**
         * Each read adds DynamicGameInfoCache.getGameTypes(1) into preSudType and returns that
         * same set, so entries accumulate across reads and callers hold the live set rather than a
         * copy.
         */
        val sudType: HashSet<Int>
            get() {
                preSudType.addAll(DynamicGameInfoCache.getGameTypes(1))
                return preSudType
            }
        /**
         * Same pattern as sudType, using getGameTypes(2) and preUnityType.
         */
        val unityType: HashSet<Int>
            get() {
                preUnityType.addAll(DynamicGameInfoCache.getGameTypes(2))
                return preUnityType
            }

        /**
         * Keys 0 to 3 and 99 are the same status codes that getRoomStatusStr and getStatusStr
         * switch on; 5 is only the initial capacity.
         */
        val stateTextMap = HashMap<Int, String>(5).apply {
            put(0, "空闲中")
            put(1, "欢迎加入")
            put(2, "请勿打扰")
            put(3, "锁房中")
            put(99, "我的房间")
        }

        /**
         * Uses the same keys as stateTextMap, paired with the drawables that getRoomStatusLabel
         * returns for the non-version-6 statuses.
         */
        val stateBgResMap = HashMap<Int, Int>(5).apply {
            put(0, R.drawable.family_room_free_icon)
            put(1, R.drawable.family_room_join_icon)
            put(2, R.drawable.family_room_no_icon)
            put(3, R.drawable.family_room_lock_icon)
            put(99, R.drawable.family_room_mine_icon)
        }

        /**
         * Version 6 ignores the other codes: status 3 gives gaming, anything else gives grouping.
         * Otherwise status 3 shows lock only for commonType games; for example version 2, status 3
         * and game 6 give the busy string. An unknown status returns 0.
         */
        private fun getRoomStatusStr(version: Int?, roomStatus: Int?, gameType: Int?): Int {
            if (version == 6) {
                return if (roomStatus == 3) R.string.voice_channel_status_gaming else R.string.voice_channel_status_grouping
            }
            return when (roomStatus) {
                0 -> R.string.voice_channel_status_free
                1 -> R.string.voice_channel_status_welcome
                2 -> R.string.voice_channel_status_busy
                3 -> if (commonType.contains(gameType)) {
                    R.string.voice_channel_status_lock
                } else {
                    R.string.voice_channel_status_busy
                }
                99 -> R.string.voice_channel_status_mine
                else -> 0
            }
        }

        /**
         * Mirrors getRoomStatusStr case for case, returning drawables; status 3 on a non-common
         * game reuses the "no" icon from status 2, and an unknown status returns 0.
         */
        private fun getRoomStatusLabel(version: Int?, roomStatus: Int?, gameType: Int?): Int {
            if (version == 6) {
                return if (roomStatus == 3) R.drawable.family_room_gaming_icon else R.drawable.family_room_grouping_icon
            }
            return when (roomStatus) {
                0 -> R.drawable.family_room_free_icon
                1 -> R.drawable.family_room_join_icon
                2 -> R.drawable.family_room_no_icon
                3 -> if (commonType.contains(gameType)) {
                    R.drawable.family_room_lock_icon
                } else {
                    R.drawable.family_room_no_icon
                }
                99 -> R.drawable.family_room_mine_icon
                else -> 0
            }
        }

        /**
         * Follows the same branches as the two methods above. Some branches return the literal
         * integers written here rather than named R.drawable values, and an unknown status returns
         * 0.
         */
        private fun getRoomStatusBg(version: Int?, roomStatus: Int?, gameType: Int?): Int {
            if (version == 6) {
                return if (roomStatus == 3) R.drawable.bg_ff23ad_ff7fb1_gradient_90_r4 else 2131231042
            }
            return when (roomStatus) {
                0 -> 2131231016
                1 -> 2131230874
                2 -> R.drawable.bg_e53e3e_ff6161_gradient_90_r4
                3 -> if (commonType.contains(gameType)) {
                    2131231064
                } else {
                    R.drawable.bg_e53e3e_ff6161_gradient_90_r4
                }
                99 -> R.drawable.bg_ef9400_ffac26_gradient_90_r4
                else -> 0
            }
        }

        /**
         * Unlisted types use the cache's trackGameTypeName, and fall back to "normal" when the
         * cache has no entry; "normal" is also the value for VOICE_TYPE.
         */
        fun getTrackGameType(gameType: Int): String {
            return when (gameType) {
                VOICE_TYPE -> "normal" // 语音房间
                GAME_TYPE -> "game" // 王者开黑
                CHAT_TYPE -> "talk" // 谈天说地
                KARAOKE_TYPE -> "ktv" // 一起K歌
                SPY_TYPE -> "spy" // 谁是卧底
                PUB_TYPE -> "honstly" // 真心话小酒馆
                WZQ_TYPE -> "wzq" // 五子棋
                NHWC_TYPE -> "nhwc" //你画我猜
                ZDM_TYPE -> "zdm" // 排雷兵
                YJCG_TYPE -> "yjcg" // 友尽闯关
                MQTZ_TYPE -> "mqtz" // 默契挑战
                LRS_TYPE -> "lrs" // 狼人杀
                XXL_TYPE -> "xxl" // 消消乐
                ZNM_TYPE -> "znm" // 找你妹
                GJZQ_TYPE -> "gjzq" // 冠军桌球
                SHARE_DOUYIN_TYPE -> "yqkdy" // 一起看抖音
                SHARE_KING_TYPE -> "kwwwz" // 看我玩王者
                WZQ3D_TYPE -> "wzq3d" // 3D五子棋
                TKDZ_TYPE -> "tkdz" // 坦克大战
                VWZDM_TYPE -> "vwzdm" // 炸弹猫
                else -> getGameInfo(gameType)?.trackGameTypeName ?: "normal"
            }
        }

    }

    /**
     * 上麦来源
     */
    enum class OnMicSourceType {
        /**
         * None of these constants is read inside this class.
         */
        FAMILY_P2P_INVITE,
        MSG_ON_MIC,
        FAMILY_TEAM_INVITE,
        FAMILY_TEAM_SHARE,
        FAMILY_FOLLOW,
        ON_MIC,
    }

    // Version 6 always qualifies; version 4 qualifies only while FamilyGameTypeList reports
    // familyTeamActive.
    fun isNewActivityRoom(): Boolean {
        return (this.version == 4 && FamilyGameTypeList.get().familyTeamActive) || this.version == 6
    }

    // Only versions 2, 6, 8 and 11 qualify; isNewWangzhe additionally requires the config switch.
    fun showNewUpload(): Boolean {
        return this.version == 2 || this.version == 6 || this.version == 8 || this.version == 11
    }

    // Uses only its argument, not this room's gameMode. A null or any non-contest value maps to
    // "entertainment".
    fun getTrackGameMode(gameMode: Int?): String {
        return if (gameMode == GameModelEnum.CONTEST.modelType) {
            "competition"//竞技模式
        } else {
            "entertainment"//娱乐模式
        }
    }

    /**
     * 是否显示礼物按钮
     * 语音房间/王者开黑/谈天说地/真心话小酒馆不显示
     */
    fun isShowGiftBtnView(): Boolean {
        // A null game_type differs from all four constants, so it shows the button.
        return game_type != VOICE_TYPE && game_type != GAME_TYPE && game_type != CHAT_TYPE && game_type != PUB_TYPE
    }

    /**
     * 是否显示操作按钮
     * 有ai信息 或者 有用户反馈配置的时候才会显示
     */
    fun isShowActionBtnView(): Boolean {
        // Either object alone is enough; their contents are not inspected.
        return aiNoiseInfo != null || feedbackConfig != null
    }

    /**
     * 是否显示游戏中的按钮
     * 除了语音和真心话小酒馆，其他都显示游戏按钮
     */
    fun isShowGameBtnView(): Boolean {
        // As with the gift button, a null game_type yields true.
        return game_type != VOICE_TYPE && game_type != PUB_TYPE
    }



    /** Read as a property by most callers. */
    val voiceType: Int
        get() = getVoiceType()

    // The property voiceType already compiles to a JVM getter named getVoiceType, so JvmName
    // renames this function for Java callers to avoid a signature clash; each later property and
    // function pair uses the same pattern.
    @JvmName("voiceTypeValue")
    fun getVoiceType(): Int {
        // The `?: return 2` exits early for a null game_type, giving the same 2 as VOICE_TYPE. The
        // codes are not contiguous: for example VWZDM_TYPE (19) maps to 27. Unlisted types use the
        // cache's gameRTCType, then 2.
        val voiceType = when (game_type ?: return 2) {
            VOICE_TYPE -> 2 // 语音房间
            GAME_TYPE -> 6 // 王者开黑
            CHAT_TYPE -> 7 // 谈天说地
            KARAOKE_TYPE -> 8 // 一起K歌
            SPY_TYPE -> 9 // 谁是卧底
            PUB_TYPE -> 10 // 真心话小酒馆
            WZQ_TYPE -> 13 // 五子棋
            NHWC_TYPE -> 14 // 你画我猜
            ZDM_TYPE -> 15 // 排雷兵
            YJCG_TYPE -> 16 // 友尽闯关
            MQTZ_TYPE -> 17 // 默契挑战
            LRS_TYPE -> 18 // 狼人杀
            XXL_TYPE -> 19 // 消消乐
            ZNM_TYPE -> 20 // 找你妹
            GJZQ_TYPE -> 21 // 冠军桌球
            SHARE_DOUYIN_TYPE -> 22 // 一起看抖音
            SHARE_KING_TYPE -> 23 // 看我玩王者
            WZQ3D_TYPE -> 24 // 3D五子棋
            TKDZ_TYPE -> 25 // 坦克大战
            VWZDM_TYPE -> 27 // 炸弹猫
            else -> getGameInfo(game_type)?.gameRTCType ?: 2
        }
        return voiceType
    }


    /** Read as a property by most callers. */
    val trackGameType: String
        get() = getTrackGameType()

    @JvmName("trackGameTypeValue")
    fun getTrackGameType(): String {
        // A null game_type is tracked as VOICE_TYPE, which gives "normal".
        return getTrackGameType(game_type ?: VOICE_TYPE)
    }

    /** Read as a property by most callers. */
    val roomGameTypeName: String
        get() = getRoomGameTypeName()

    @JvmName("roomGameTypeNameValue")
    fun getRoomGameTypeName(): String {
        // A null game_type is named as VOICE_TYPE.
        return getRoomGameTypeName(game_type ?: VOICE_TYPE)
    }

    fun isNewWangzhe(): Boolean = AppConfigManager.isWzOptimizeTest() && showNewUpload()

    /** 判断是自由直播间 */
    fun isFreeLiveRoom(): Boolean {
        // isFreeLiveRoom and isP2pGameRoom both test for version 7, so they always agree.
        return this.version == 7
    }

    fun isP2pGameRoom(): Boolean {
        return this.version == 7
    }

    /** 当前用户是否在游戏麦位上 */
    fun isOnVoice(): Boolean {
        // Checks only game_on_mic_users; a user found only in on_mic_users gives false, and a null
        // list also gives false.
        val userId = AccountUtil.getUserIdOrEmpty()
        return game_on_mic_users?.any { it.user_id == userId }
            ?: false
    }

    fun isShareDouYinGame(): Boolean = (game_type == SHARE_DOUYIN_TYPE)

    fun isShareKingGame(): Boolean = (game_type == SHARE_KING_TYPE)

    //是否是场景共享
    fun isSceneShare(): Boolean = game_type in shareType

    //是否是普通游戏
    fun isNormalRoom(): Boolean = game_type == VOICE_TYPE || game_type == GAME_TYPE || game_type == CHAT_TYPE || sudType.contains(game_type) || unityType.contains(game_type)

    // Compares with the literal 0, the value of VOICE_TYPE.
    fun isLantaRen(): Boolean = game_type == 0

    // Compares with the literal 3, the value of KARAOKE_TYPE.
    fun isKaraokeRoom(): Boolean = game_type == 3

    /** Read as a property by most callers. */
    val imRoomId: String?
        get() = getImRoomId()

    @JvmName("imRoomIdValue")
    fun getImRoomId(): String? {
        // Because && binds tighter than ||, this picks im_room_id whenever isNormalRoom() or
        // isSceneShare() holds, whatever AvKitManager reports; every other room gets
        // family_team_id.
        return if (!AvKitManager.isUseRtcPlat() && isNormalRoom() || isNormalRoom() || isSceneShare()) {
            im_room_id
        } else {
            family_team_id
        }
    }

    //获取音频使用方案
    /** Read as a property by most callers. */
    val rtcType: Int
        get() = getRtcType()

    // The branches run in order of precedence: scene-share games always use AGORA and karaoke
    // always uses TENCENT. Every other room takes the server's jq_rtc_platform, which defaults to
    // 1 when the JSON omits it.
    @JvmName("rtcTypeValue")
    fun getRtcType(): Int {
        val rtcType: Int
        if (isSceneShare()) {
            rtcType = JQSDKType.AGORA.value
        } else if (isKaraokeRoom()) {
            rtcType = JQSDKType.TENCENT.value
        } else {
            rtcType = jq_rtc_platform
        }
        return rtcType
    }

    //三方rtc的房间号
    /** Read as a property by most callers. */
    val talteTorId: String?
        get() = getTalteTorId()

    @JvmName("talteTorIdValue")
    fun getTalteTorId(): String? {
        // When the RTC platform is in use, karaoke rooms use family_team_id and every other room
        // uses jqTalteTorId. Otherwise normal rooms choose the id by jq_rtc_platform.
        if (AvKitManager.isUseRtcPlat()) {
            return if (isKaraokeRoom()) family_team_id else jqTalteTorId
        } else if (isNormalRoom()) {
            // For normal rooms on the non-RTC path, NET_EASE rooms use channel_name, TENCENT rooms
            // use family_team_id, and any other platform value uses jqTalteTorId.
            return when (jq_rtc_platform) {
                JQSDKType.NET_EASE.value -> channel_name
                JQSDKType.TENCENT.value -> family_team_id
                else -> jqTalteTorId
            }
        } else {
            return getSpecialTalteTorId()
        }
    }

    // Game types 3, 4 and 5 always use family_team_id. Other rooms use jqTalteTorId only when the
    // platform is AGORA, and family_team_id otherwise.
    private fun getSpecialTalteTorId(): String? {
        if (isTencentRoom()) {
            return family_team_id
        } else if (jq_rtc_platform == JQSDKType.AGORA.value) {
            return jqTalteTorId
        } else {
            return family_team_id
        }
    }

    // The literals 3, 4 and 5 are the values of KARAOKE_TYPE, SPY_TYPE and PUB_TYPE.
    fun isTencentRoom(): Boolean {
        return game_type == 3 ||
                game_type == 4 ||
                game_type == 5
    }

    // getCurrentUser searches on_mic_users before game_on_mic_users, so that order decides which
    // copy's flag is read.
    fun isBackupSinger(): Boolean = getCurrentUser()?.is_backup_singer ?: false

    // False for a null or empty list; otherwise true when any member of game_on_mic_users has
    // is_backup_singer set.
    fun isHaveBackupSinger(): Boolean {
        if (game_on_mic_users?.isNullOrEmpty() == true) {
            return false
        }
        game_on_mic_users?.run {
            return any { it.is_backup_singer }
        }
        return false
    }


    // True only when the current user's copy is flagged as backup singer but no member of
    // game_on_mic_users is, which can happen when the flagged copy comes from on_mic_users.
    fun isBackupSingerRest(): Boolean {
        val isSinging = !isHaveBackupSinger() && isBackupSinger()
        return isSinging
    }

    // A leader singer counts only while also present in game_on_mic_users (isOnVoice); a backup
    // singer counts wherever getCurrentUser finds them.
    fun isSinging(): Boolean {
        val isSinging = (isLeaderSinger() && isOnVoice()) || isBackupSinger()
        return isSinging
    }

    fun isLeaderSinger(): Boolean = getCurrentUser()?.is_leader_singer ?: false

    fun isActivityRoom(): Boolean {
        return this.version == 4
    }


    // Watching needs the server's canWatch flag and none of the exclusions in isNotWatch.
    fun isCanWatch(): Boolean {
        return canWatch && !isNotWatch()
    }

    // Excludes version 5 rooms, and rooms with status 3 that the user is not already in.
    fun isNotWatch(): Boolean {
        return isCpHomeRoom() || (status == 3 && !is_in_this_room)
    }

    // Repeats isNotWatch's condition inline: true when the server allows watching but an exclusion
    // blocks it.
    fun isWatchNotCanWatch(): Boolean {
        return canWatch && (isCpHomeRoom() || (status == 3 && !is_in_this_room))
    }


    fun isCpHomeRoom(): Boolean {
        return this.version == 5
    }

    fun isCpSpecialRoom(): Boolean {
        return this.version == 8
    }


    fun isPlatformActivityRoom(): Boolean {
        return this.version == 6
    }


    /** Read as a property by most callers. */
    val sceneType: Int
        get() = getSceneType()

    @JvmName("sceneTypeValue")
    fun getSceneType(): Int {
        // Version 6 rooms report scene 4; every other version reports 1.
        return if (this.isPlatformActivityRoom()) {
            4
        } else {
            1
        }
    }

    fun isPlatformLeader() = signRole == 13

    fun isTeamLeader(): Boolean = getCurrentUser()?.is_team_leader ?: false

    /** Read as a property by most callers. */
    val sendGiftScene: SendGiftScene?
        get() = getSendGiftScene()

    // Callers must handle null for versions other than 9 and 11. A missing family_team_id is
    // passed on as "".
    @JvmName("sendGiftSceneValue")
    fun getSendGiftScene(): SendGiftScene? {
        return when (this.version) {
            9 -> SendGiftScene.CarTeamGame(family_team_id ?: "")
            11 -> SendGiftScene.P2pGame("")
            else -> null
        }
    }

    fun isCurrentOnMic(): Boolean {
        val currentUser = getCurrentUser()
        // True when the current user is found in either list with a non-empty user_id.
        return !currentUser?.user_id.isNullOrEmpty()
    }

    fun isChatGame(): Boolean {
        return this.version == 11
    }

    fun isCPHomeHost(): Boolean {
        // A null leader_ids list gives false.
        return leader_ids?.contains(AccountUtil.getUserIdOrEmpty()) ?: false
    }

    fun isMineInMyCpHome(): Boolean {
        // Only version 5 rooms can match.
        if (!isCpHomeRoom()) {
            return false
        }
        // A missing master is replaced by a default FamilyMemberBean, whose user_id is then
        // compared, so the lookup itself does not throw on a missing master.
        val boyMaster = game_on_mic_users?.find { it.isBoyMaster() } ?: FamilyMemberBean()
        val girlMaster = game_on_mic_users?.find { it.isGirlMaster() } ?: FamilyMemberBean()

        val currentUserId = AccountUtil.getUserIdOrEmpty()
        val isMine = boyMaster.user_id == currentUserId || girlMaster.user_id == currentUserId

        return isMine
    }

    /** Read as a property by most callers. */
    val familyUserInfoDialogPosition: String
        get() = getFamilyUserInfoDialogPosition()

    @JvmName("familyUserInfoDialogPositionValue")
    fun getFamilyUserInfoDialogPosition(): String {
        // Maps versions 7, 9 and 11 to their own position strings; every other version reports
        // "channels".
        return when (this.version) {
            7 -> "union_team"
            9 -> "car_game"
            11 -> "p2p_game"
            else -> "channels"
        }
    }

    /** Read as a property by most callers. */
    val banquetEndTime: Long
        get() = getBanquetEndTime()

    @JvmName("banquetEndTimeValue")
    fun getBanquetEndTime(): Long {
        // Adds three rounds of (interval × 1000 + 10000) milliseconds to the start. For example,
        // start 1000000 with interval 60 gives 1000000 + 70000 × 3 = 1210000.
        return getBanquetStartTime_2() + (banquetTimeInterval * 1000 + 10 * 1000) * 3
    }

    /** Read as a property by most callers. */
    val statusPointStr: String
        get() = getStatusPointStr()

    @JvmName("statusPointStrValue")
    fun getStatusPointStr(): String {
        // Version 4 rooms derive the state from occupancy: both lists empty gives "free", a voice
        // room with members gives "welcome", and any other game gives "busy". Other rooms map
        // status codes directly, with unknown codes treated as "free".
        val new_status = when {
            isActivityRoom() -> {
                if (on_mic_users.isEmpty() && game_on_mic_users.isNullOrEmpty()) {
                    "free"
                } else if (game_type == VOICE_TYPE) {
                    "welcome"
                } else {
                    "busy"
                }
            }
            else -> {
                when (status) {
                    1 -> "welcome"
                    2 -> "busy"
                    3 -> "lock"
                    else -> "free"
                }
            }

        }
        return new_status
    }

    fun getStatusStr(): String {
        // Status 99 and any unknown code fall to the default text, unlike stateTextMap, which has
        // an entry for 99.
        return when (status) {
            1 -> "欢迎加入"
            2 -> "请勿打扰"
            3 -> "锁房"
            else -> "空闲中"
        }
    }


    /** Read as a property by most callers. */
    val source: String
        get() = getSource()

    @JvmName("sourceValue")
    fun getSource(): String {
        // Versions 4 and 5 have their own sources; every other version is reported as on-mic in a
        // family channel.
        when (this.version) {
            4 -> return "family_activity"
            5 -> return "family_cp_home"
            else -> return "family_channel_on_mic"
        }
    }

    /** Read as a property by the banquet timers. */
    val isBanqueting: Boolean
        // JvmName keeps the property getter from clashing with the isBanqueting() function on the
        // JVM.
        @JvmName("isBanquetingValue") get() = isBanqueting()

    /** The banquet's start in milliseconds (0 when it has none), as the banquet timers read it. */
    val banquetStartTimeMillis: Long
        get() = getBanquetStartTime_2()

    fun isBanqueting(): Boolean {
        // Both ends of the window are inclusive. With no start time the start is 0, and with
        // interval 0 the end is 30000, so any current clock reading falls outside the window and
        // the result is false.
        val currentTime = System.currentTimeMillis()
        val startKey = getBanquetStartTime_2()
        val endKey = getBanquetEndTime()
        return startKey <= currentTime && currentTime <= endKey
    }

    fun getBanquetStartTime_2(): Long {
        // String.toLong throws NumberFormatException for a non-numeric value; a null start yields
        // 0.
        return banquetStartTime?.toLong() ?: 0
    }


    /**
     * 当前用户是否在游戏中
     */
    fun isPlayingGame(): Boolean {
        // Game status 3 for the current user in either list counts as playing; a null
        // game_on_mic_users is skipped and only on_mic_users is checked.
        game_on_mic_users.run {
            return this?.any { user ->
                user.userGameStatus == 3 && user.user_id == AccountUtil.getUserIdOrEmpty()
            } == true || on_mic_users.any { user ->
                user.userGameStatus == 3 && user.user_id == AccountUtil.getUserIdOrEmpty()
            }
        }
    }

    fun canModifyRoomStatus(): Boolean {
        // Requires being in the room, a status other than 99, a version other than 4, and a known
        // game_type.
        return is_in_this_room && status != 99 && !isActivityRoom() && game_type != null
    }

    fun canModifyRoomName(): Boolean {
        return !isPlatformActivityRoom()
    }

    /**
     * 可以切换的推荐模式
     */
    fun canSwitchModeGame(): Boolean {
        // Only these four game types offer the switchable mode; a null type gives false.
        return when (game_type) {
            WZQ_TYPE, XXL_TYPE, ZDM_TYPE, GJZQ_TYPE -> true
            else -> false
        }
    }

    /** Read as a property by most callers. */
    val activityRoomStatusStr: String
        get() = getActivityRoomStatusStr()

    @JvmName("activityRoomStatusStrValue")
    fun getActivityRoomStatusStr(): String {
        return when {
            // Same occupancy rule as the version 4 branch of getStatusPointStr, expressed as
            // display text.
            on_mic_users.isEmpty() && game_on_mic_users.isNullOrEmpty() -> "空闲中"
            game_type == VOICE_TYPE -> "正在找队友"
            else -> "活动中"
        }
    }

    fun getActivityRoomStatusIcon(): Int {
        return when {
            // Uses the same three conditions, in the same order, as getActivityRoomStatusStr.
            on_mic_users.isEmpty() && game_on_mic_users.isNullOrEmpty() -> R.mipmap.family_room_free_icon
            game_type == VOICE_TYPE -> R.mipmap.family_activity_room_find_teamate
            else -> R.mipmap.family_activity_room_active
        }
    }

    fun getActivityRoomBgRes(): Int {
        return when {
            // Unlike the two methods above, only on_mic_users decides the first branch; each
            // branch returns the literal integer written.
            on_mic_users.isEmpty() -> 2131231240
            game_type == VOICE_TYPE -> 2131231201
            else -> 2131231127
        }
    }

    fun getCPHomeStatusBgRes(status: Int): Int {
        // Statuses 0 and 1 share a background, status 3 has its own, and any other status returns
        // 0.
        return when (status) {
            0, 1 -> 2131230856
            3 -> R.drawable.bg_f54562_ff8080_90
            else -> 0
        }
    }

    fun getCPHomeStatusIconRes(status: Int): Int {
        // Status 0 has no icon here, unlike in getCPHomeStatusBgRes; statuses other than 1 and 3
        // return 0.
        return when (status) {
            1 -> R.mipmap.icon_cp_home_open_icon
            3 -> R.mipmap.icon_cp_home_lock_icon
            else -> 0
        }
    }

    fun isActivityDoing(): Boolean {
        // A null game_type also counts as doing an activity.
        return game_type != VOICE_TYPE
    }

    /** Read as a property by most callers. */
    val contentViewType: Int
        get() = getContentViewType()

    @JvmName("contentViewTypeValue")
    fun getContentViewType(): Int {
        // A null game_type is categorized as VOICE_TYPE, which gives COMMON_TYPE.
        return getContentViewType(game_type ?: VOICE_TYPE)
    }

    /** Read as a property by most callers. */
    val teamLeaderId: String?
        get() = getTeamLeaderId()

    @JvmName("teamLeaderIdValue")
    fun getTeamLeaderId(): String? {
        // A null or empty list yields "", while a list with no leader yields null, so callers may
        // see either value for "no leader".
        val teamLeaderId = game_on_mic_users.run {
            val isNullOrEmpty = isNullOrEmpty()
            if (isNullOrEmpty) {
                return@run ""
            }
            this?.find { it.is_team_leader }?.user_id
        }
        return teamLeaderId
    }
    fun getTeamLeaderName(): String? {
        // Same lookup as getTeamLeaderId, returning nick_name: "" for an empty list, null when no
        // leader is present.
        val teamLeaderName = game_on_mic_users.run {
            val isNullOrEmpty = isNullOrEmpty()
            if (isNullOrEmpty) {
                return@run ""
            }
            this?.find { it.is_team_leader } ?. nick_name
        }
        return teamLeaderName
    }
    fun getTeamLeaderAgoraId(): String? {
        // Same lookup, returning user_id_int32 with the same "" or null outcomes.
        val teamLeaderId = game_on_mic_users.run {
            val isNullOrEmpty = isNullOrEmpty()
            if (isNullOrEmpty) {
                return@run ""
            }
            this?.find { it.is_team_leader } ?. user_id_int32
        }
        return teamLeaderId
    }

    //麦上的队长
    /** Read as a property by most callers. */
    val allTypeTeamLeaderId: String?
        get() = getAllTypeTeamLeaderId()

    @JvmName("allTypeTeamLeaderIdValue")
    fun getAllTypeTeamLeaderId(): String? {
        // Falls back to on_mic_users only when game_on_mic_users is null or empty, and yields ""
        // when no leader is there. A non-empty game list without a leader yields null.
        val teamLeaderId = if (game_on_mic_users.isNullOrEmpty()) {
            on_mic_users.firstOrNull { it.is_team_leader }?.user_id ?: ""
        } else {
            game_on_mic_users?.firstOrNull { it.is_team_leader }?.user_id
        }
        return teamLeaderId
    }

    fun getLeaderSinger(): FamilyMemberBean? = game_on_mic_users?.find { it.is_leader_singer }

    // game_on_mic_users takes precedence over on_mic_users. The matched bean is changed in place,
    // so every holder of that bean sees the new status; an unknown userId changes nothing.
    fun updateUserGameStatus(userId :String, status: Int){
        val user1 = game_on_mic_users?.firstOrNull { it.user_id == userId }
        val user2 = on_mic_users.firstOrNull { it.user_id == userId }
        val user = user1 ?: user2

        user?.userGameStatus = status
    }

    fun getGameMode_2(): GameModelEnum {
        // Any value other than the contest model type, including null, is treated as RECREATION.
        return if (gameMode == GameModelEnum.CONTEST.modelType) GameModelEnum.CONTEST else GameModelEnum.RECREATION
    }

    fun getOtherGameOnMicUser(): ArrayList<FamilyMemberBean> {
        // Works on a copy, so game_on_mic_users itself is left unchanged.
        val list = ArrayList<FamilyMemberBean>()
        game_on_mic_users?.let {
            list.addAll(it)
        }
        val currentUserId = AccountUtil.getUserIdOrEmpty()
        // Only one entry is removed: list.remove drops the first element equal to the matched
        // member.
        if (list.firstOrNull { it.user_id == currentUserId} != null) {
            val currentUser = list.first { it.user_id == currentUserId }
            list.remove(currentUser)
        }
        return list
    }

    fun findLeader(): FamilyMemberBean? {
        // The elvis operator also falls back when game_on_mic_users exists but has no leader, so
        // on_mic_users is searched in that case too.
        return game_on_mic_users?.find { it.is_team_leader } ?: on_mic_users.find { it.is_team_leader }
    }

    fun findTeamMember(userId: String): FamilyMemberBean? {
        // Searches game_on_mic_users first, the reverse of getCurrentUser's order.
        return game_on_mic_users?.find { it.user_id == userId } ?: on_mic_users.find { it.user_id == userId }
    }

    /** Read as a property by most callers. */
    val currentUser: FamilyMemberBean?
        get() = getCurrentUser()

    @JvmName("currentUserValue")
    fun getCurrentUser(): FamilyMemberBean? {
        val userId = AccountUtil.getUserIdOrEmpty()
        // on_mic_users is searched first, so a user present in both lists is returned as their
        // on_mic_users copy.
        return on_mic_users.find { it.user_id == userId} ?: game_on_mic_users?.find { it.user_id == userId}
    }

    /** Read as a property by most callers. */
    val newCpGiftText: String
        get() = getNewCpGiftText()

    @JvmName("newCpGiftTextValue")
    fun getNewCpGiftText(): String {
        // Yields "" when the current user is in neither list or has no text.
        return getCurrentUser()?.newCpGiftText ?: ""
    }

    /** Read as a property by most callers. */
    val showCpLevel: Boolean
        get() = getShowCpLevel()

    @JvmName("showCpLevelValue")
    fun getShowCpLevel(): Boolean {
        return getCurrentUser()?.showCpLevel ?: false
    }

    /** 麦位上或陪玩位上的是否包含Userid */
    fun isUserOnMic(userId: String?): Boolean {
        // A null or empty id is rejected before the lookup; otherwise findTeamMember searches both
        // lists.
        return if (userId.isNullOrEmpty()) {
            false
        } else findTeamMember(userId) != null
    }

    // Joins zone, mode and rankMode with " | ", then appends each position followed by "、",
    // keeping "不限" as is and prefixing every other position with "缺". For example, zone ["A"],
    // mode ["B"], no rankMode and positions ["x","不限"] give "A | B |  | 缺x、不限"; the trailing "、"
    // is then dropped. Since " | " is always appended, the buffer is never empty.
    fun getNewActivityGameInfo(): String {
        //拼接字符串
        val sb = StringBuffer()
        wzGameRankInfo?.zone?.forEach {
            sb.append(it)
        }
        sb.append(" | ")
        wzGameRankInfo?.mode?.forEach {
            sb.append(it)
        }
        sb.append(" | ")
        wzGameRankInfo?.rankMode?.forEach {
            sb.append(it)
        }
        sb.append(" | ")
        wzGameRankInfo?.gamePosition?.forEach {
            if (it == "不限") {
                sb.append(it + "、")
            } else {
                sb.append("缺" + it + "、")
            }
        }

        //删除最后一个顿号
        return if (sb.isNotEmpty()) {
            val last = sb.toString().last().toString()
            if (last == "、") {
                sb.toString().dropLast(1)
            } else {
                sb.toString()
            }
        } else {
            sb.toString()
        }
    }

    fun getNewActivityRoomStatusStr(): String {
        // Status 1 and any unlisted status share the same text.
        return when (status) {
            1 -> "领队组局中"
            2 -> "游戏中"
            4 -> "正在找队友"
            else -> "领队组局中"
        }
    }

    /** Read as a property by most callers. */
    val trackNewActivityRoomStatusStr: String
        get() = getTrackNewActivityRoomStatusStr()

    @JvmName("trackNewActivityRoomStatusStrValue")
    fun getTrackNewActivityRoomStatusStr(): String {
        // Uses the same grouping as getNewActivityRoomStatusStr: unlisted statuses are tracked as
        // "organize".
        return when (status) {
            1 -> "organize"
            2 -> "game"
            4 -> "find"
            else -> "organize"
        }
    }

    /** Read as a property by most callers. */
    val newActivityRoomStatusBg: Int
        get() = getNewActivityRoomStatusBg()

    @JvmName("newActivityRoomStatusBgValue")
    fun getNewActivityRoomStatusBg(): Int {
        // Status 1 and the default branch return literal integers; status 2 returns a named
        // drawable.
        return when (status) {
            1 -> 2131230856
            2 -> R.drawable.bg_f54562_ff8080_90
            else -> 2131231200
        }
    }

    fun getNewActivityMyRoomStatusBg(): Int {
        // Same structure as getNewActivityRoomStatusBg, but for the user's own room.
        return when (status) {
            1 -> 2131230857
            2 -> R.drawable.bg_f54562_ff8080_2_12_2_12
            else -> 2131231201
        }
    }

    fun isGameMicUser(): Boolean {
        val userId = AccountUtil.getUserIdOrEmpty()
        // Performs the same check as isOnVoice, looking only in game_on_mic_users.
        return this.game_on_mic_users?.any { it.user_id == userId } ?: false
    }

}
