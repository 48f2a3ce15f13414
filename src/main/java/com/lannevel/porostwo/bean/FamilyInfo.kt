/*
 * Holds a family room's state as parsed from JSON through Gson field names, plus the nested types
 * for teams, team members, RTC settings and Christmas tree data. Most members are plain mutable
 * fields. A few computed members turn raw platform strings into SDK types, pick the stream pull
 * URL, and map a team's mic users, game type or status code to a display string or drawable.
 * Nothing is cached: every getter reads the current field values each time it is called.
 */
package com.lannevel.porostwo.bean

import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.entity.ActivityInfo
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.google.gson.annotations.SerializedName

class FamilyInfo : BaseBean() {

    var family_id: String? = null

    var name: String? = null

    var is_visitor: Boolean = false

    var item_type: String? = null

    var online_count: String? = null

    @SerializedName("activity_info")
    var activityInfo: ActivityInfo? = null

    /**
     * 最新一期公告的id
     */
    var latest_notice_id: Int = 0

    /**
     * 公会id
     */
    var union_id: String? = null

    var chatroom_mute_seconds: Int? = null
    var rank_title_info: RankTitleInfo? = null

    /**
     * Starts as an empty list rather than null, as does slide_notice.
     */
    var active_notice: ArrayList<ActiveNotice> = ArrayList()

    /**
     * 身份
     */
    var role_in_family: String? = "0"

    /**
     * 公会动态封面图
     */
    var cover_image: String = ""

    var mine_family_name: String? = ""

    var slide_notice: ArrayList<ActiveNotice> = ArrayList()


    //*************** team相关的字段 ***************

    var team_list: List<FamilyTeamInfo>? = null

    var my_family_team_info: MyFamilyTeamInfo? = null

    /**
     * 家族背景图
     */
    @SerializedName("family_bg_url")
    var familyBgUrl: String? = null

    /**
     * 金龙祝福语
     */
    @SerializedName("gold_dragon_msg")
    var dragonBlessMsg: String? = null

    /**
     * The pull URL fields default to an empty string, not null.
     */
    var trtc_pull_url: String? = ""

    var rtmp_pull_url: String? = ""

    @SerializedName("family_activity_info")
    var familyActivityInfo: ActivityInfo? = null


    var jq_rtc_room_id: String? = null
    var jq_rtc_platform: String? = null
    var jq_rtc_pull_url: String? = ""
    var jq_im_room_id: String? = null
    var jq_im_platform: String? = null
    var im_room_id: String? = null

    var join_timestamp: Long? = 0L

    /**
     * A null or non-numeric jq_im_platform becomes 0 before the mapping, so "abc" and a missing
     * value both resolve as platform 0.
     */
    fun getImTypeByPlat(): JQSDKType {
        return AvKitManager.platformToSdkTypeBasic(jq_im_platform?.toIntOrNull() ?: 0)
    }

    /**
     * Matches the raw string exactly: "1" gives NET_EASE, "2" gives TENCENT, and anything else
     * gives AGORA, including null, "" or " 2".
     */
    fun getRtcTypeByPlat(): JQSDKType {
        return when (jq_rtc_platform) {
            "1" -> JQSDKType.NET_EASE
            "2" -> JQSDKType.TENCENT
            else -> JQSDKType.AGORA
        }
    }


    /**
     * Holds the same kind of value as ACTIVE_CIRCLE_TEST (1) in the companion; it defaults to 0.
     */
    var active_circle_test: Int = 0

    /**
     * 返回各渠道平台id
     */
    var rtc_info: FamilyRtcInfo? = null

    /**
     * 活动id
     */
    var active_id: String? = null

    @SerializedName("christmas_tree_info")
    var christmasTreeInfo: ChristmasTreeInfo? = null

    var store_lottery: FamilyLotteryJoinInfo? = null

    @SerializedName("is_operation_broadcast_mode")
    var isOperationBroadcastMode: Boolean = false

    @SerializedName("is_operation_broadcast_family")
    var isOperationBroadcastFamily: Boolean = false

    /**
     * This has the same type as the outer class, and pullUrl reads only its jq_rtc_pull_url.
     */
    @SerializedName("operation_broadcast_rtc_info")
    var operationFamilyInfo: FamilyInfo? = null

    @SerializedName("normal_game_family_pk_entrance")
    var normalGamePelvoTroEntrance: NormalGamePelvoTroEntrance? = null

    @SerializedName("is_birthdayparty")
    var isBirthdayParty: Boolean = false

    @SerializedName("other_family_birthday")
    var otherFamilyBirthday: OtherFamilyBirthday? = null

    /**
     * 当前房间拉流地址
     */
    val pullUrl: String?
        get() {
            // The nested info wins whenever broadcast mode is on and it is non-null, even if its
            // own jq_rtc_pull_url is null. With mode on, nested URL null and own URL "x", the
            // result is null, not "x".
            if (isOperationBroadcastMode) {
                operationFamilyInfo?.let {
                    return it.jq_rtc_pull_url
                }
            }
            return jq_rtc_pull_url
        }


    /**
     * Two optional fields: a background image URL and activity info.
     */
    class FamilyDecorInfo {
        @SerializedName("bg_image_url")
        var bgImageUrl: String? = null

        @SerializedName("activity_info")
        var activityInfo: ActivityInfo? = null
    }

    /**
     * If the JSON omits rtc_plat, it stays at 1 and both flags stay false.
     */
    class FamilyRtcInfo {
        var rtc_plat: Int = 1
        var is_use_rtc_plat: Boolean = false
        var is_mvp_test: Boolean = false
    }

    /**
     * 协议里的组队信息
     */
    class FamilyTeamInfo : BaseBean() {
        /**
         * Gson fills this from either "team_id" or "family_team_id".
         */
        @SerializedName(value = "team_id", alternate = ["family_team_id"])
        var team_id: String? = null
        var team_name: String? = null
        var team_icon: String? = null
        var s_team_icon: String? = null
        var team_bg: String? = null
        var is_join: Boolean = false
        var is_mine: Boolean = false
        var wz_game_rank_info: GameRankInfo? = null
        var sort: Int = 0
        var on_mic_users: ArrayList<FamilyTeamMemberInfo>? = null
        var team_member: List<FamilyTeamMemberInfo>? = null
        var channel_id: String? = null
        var game_name: String? = null
        /**
         * The default of 2 equals VERSION_NORMAL_TEAM in the outer companion.
         */
        var version: Int = 2
        var status: Int = 0

        @SerializedName("union_active_room_icon")
        var unionActiveRoomIcon: String? = null

        var game_type: Int? = 0

        /**
         * 活动房间头像
         */
        @SerializedName("s_active_icon")
        var sActivityIcon: String? = ""

        @SerializedName("family_id")
        var familyId: String? = ""


        /**
         * 获取活动房间背景
         */
        fun getActivityRoomBgRes(): Int {
            // A null or empty on_mic_users gives the empty card before game_type is looked at. A
            // populated list picks between two drawables depending on whether game_type equals
            // FamilyLantaRenInfo.VOICE_TYPE.
            return if (on_mic_users.isNullOrEmpty()) {
                R.drawable.common_card_test_in_empty
            } else {
                if (game_type == FamilyLantaRenInfo.VOICE_TYPE) {
                    R.drawable.common_card_test_in_waitgroup
                } else {
                    R.drawable.common_card_test_in_backgroud
                }
            }
        }

        /**
         * 获取活动房间状态字符
         */
        fun getActivityRoomStatusStr(): String {
            // Branches the same way as getActivityRoomBgRes, so each text pairs with the
            // background chosen for the same team state.
            return if (on_mic_users.isNullOrEmpty()) {
                "空闲中"
            } else {
                if (game_type == FamilyLantaRenInfo.VOICE_TYPE) {
                    "正在找队友"
                } else {
                    "活动中"
                }
            }
        }

        fun getNewActivityRoomStatusStr(): String {
            // Only 1, 2 and 4 have their own text. Any other status, such as 0 or 3, falls back to
            // the text for 1.
            val statusStr: String = when (status) {
                1 -> {
                    "领队组局中"
                }
                2 -> {
                    "游戏中"
                }
                4 -> {
                    "正在找队友"
                }
                else -> {
                    "领队组局中"
                }
            }
            return statusStr
        }

        fun getNewActivityRoomStatusBg(): Int {
            // Unknown statuses fall back to the drawable used for status 4.
            val statusBg: Int = when (status) {
                1 -> {
                    R.drawable.bg_family_room_team_state_prepare
                }
                2 -> {
                    R.drawable.common_card_test_in_backgroud_wrong
                }
                4 -> {
                    R.drawable.common_card_test_in_waitgroup
                }
                else -> {
                    R.drawable.common_card_test_in_waitgroup
                }
            }
            return statusBg
        }

        /**
         * 获取队长信息
         */
        fun getTeamLeaderUserInfo(): FamilyTeamMemberInfo? {
            // Searches in two passes. The first matches teamLeaderId against user_id; the second
            // takes the first user whose is_team_leader is true. For example, if teamLeaderId is
            // "7" but no mic user has id "7", a user flagged is_team_leader is returned. The
            // result is null when on_mic_users is null or neither pass matches.
            var leaderUserInfo: FamilyTeamMemberInfo? = null
            this.on_mic_users?.let {
                for (userInfo in it) {
                    // The non-empty check stops a null teamLeaderId from matching a member whose
                    // user_id is also null, since null == null is true in Kotlin.
                    if (!this.teamLeaderId.isNullOrEmpty() && userInfo.user_id == this.teamLeaderId) {
                        leaderUserInfo = userInfo
                        break
                    }
                }
            }
            if (leaderUserInfo == null) {
                this.on_mic_users?.let {
                    for (userInfo in it) {
                        // is_team_leader is nullable, so only an explicit true matches; null
                        // counts as not leader.
                        if (userInfo.is_team_leader == true) {
                            leaderUserInfo = userInfo
                            break
                        }
                    }
                }
            }
            return leaderUserInfo
        }

        /**
         * Declared after the methods, but this is an ordinary property that getTeamLeaderUserInfo
         * reads on every call.
         */
        @SerializedName("team_leader_id")
        var teamLeaderId: String? = null

        companion object {

            /**
             * Each map has keys 0 to 3 only, so get() returns null for any other state. The maps
             * are shared by all instances and filled once when the companion initializes.
             */
            val stateTextMap = HashMap<Int, String>(4)
            val stateBgResMap = HashMap<Int, Int>(4)
            val stateBgResMapMine = HashMap<Int, Int>(4)

            init {
                stateTextMap[0] = "空闲中"
                stateTextMap[1] = "欢迎加入"
                stateTextMap[2] = "请勿打扰"
                stateTextMap[3] = "锁房中"
                /*
                活动状态背景
                 */
                stateBgResMap[0] = R.drawable.common_card_test_in_empty
                stateBgResMap[1] = R.drawable.common_card_test_in_backgroud_blue
                stateBgResMap[2] = R.drawable.common_card_test_in_backgroud_wrong
                stateBgResMap[3] = R.drawable.common_card_test_in_backgroud_wrong
                /*
                活动状态背景
                 */
                stateBgResMapMine[0] = R.drawable.common_card_test_in_empty
                // Differs from stateBgResMap only at state 1.
                stateBgResMapMine[1] = R.drawable.common_card_test_in_waitgroup
                stateBgResMapMine[2] = R.drawable.common_card_test_in_backgroud_wrong
                stateBgResMapMine[3] = R.drawable.common_card_test_in_backgroud_wrong
            }
        }
    }

    class FamilyTeamMemberInfo {
        var action: String? = null
        var avatar_url: Any? = null
        var gender: String? = null
        var is_friend: Boolean? = false
        var is_team_leader: Boolean? = false
        var is_close: Boolean? = false
        var is_leader: Boolean = false
        var nick_name: String? = null
        var on_mic_status: String? = null
        var only_cp_id: String? = null
        var team_id: String? = null
        var user_id: String? = null
        /**
         * Two members are equal exactly when their user_id values are equal, whatever the other
         * fields hold. Two members with null ids are therefore equal, which affects contains,
         * distinct and set membership.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is FamilyTeamMemberInfo) {
                other.user_id == this.user_id
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            // Kotlin's nullable hashCode returns 0 for a null user_id, which keeps it consistent
            // with equals.
            return user_id.hashCode()
        }
    }


    class MyFamilyTeamInfo {

        var channel_id: String? = null
        var team_name: String? = null
        var user_id: String? = null
        var family_team_id: String? = null
        var family_id: String? = null
        var channel_name: String? = null
        var is_online: String? = null
    }

    /**
     * ACTIVE_CIRCLE_TEST and the VERSION_* constants hold compile-time Int values; the versions
     * run from 2 to 11, and 3 is not defined.
     */
    companion object {

        const val ACTIVE_CIRCLE_TEST = 1

        const val VERSION_NORMAL_TEAM = 2

        const val VERSION_ACTIVITY_TEAM = 4

        const val VERSION_CP_HOME = 5

        const val VERSION_PLATFORM_ACTIVITY = 6

        const val VERSION_FREE_LIVE = 7

        const val VERSION_CP_SPECIAL = 8

        const val VERSION_CAR_TEAM = 9

        const val VERSION_VOICE_ROOM_GAME = 10

        const val VERSION_SESSION_VOICE_ROOM_GAME = 11
    }

    /**
     * Immutable wrapper holding a single blessing text.
     */
    class DragonBless(val text: String)


    class ChristmasTreeInfo {

        @SerializedName("h5_url")
        var h5Url: String? = null

        /**
         * 圣诞树的阶段
         */
        @SerializedName(value = "christmas_tree_stage")
        var treeEffectName: String? = null

        /**
         * 排名第一的用户信息
         */
        @SerializedName(value = "top_one_user_info")
        var topOneUser: ChristmasTreeTopOneUserInfo? = null

    }

    /**
     * Avatar URL and nickname are both read from renamed JSON keys and may be null.
     */
    class ChristmasTreeTopOneUserInfo() {

        /**
         * 头像的url
         */
        @SerializedName(value = "avatar_url")
        var avatar: String? = null

        /**
         * 昵称
         */
        @SerializedName(value = "nick_name")
        var name: String? = null

    }
}
