/*
 * Holds one user's profile as seen inside a family, filled from JSON by Gson. Plain fields take
 * their JSON keys directly, and fields marked with @SerializedName take the key named there. The
 * nested classes describe sub-objects: the room, the permission options, the marriage, the CP
 * details and the blind-box progress. The only behaviour is isLeader and
 * CpBlindInfo.getProgressParam, and both read only fields that were already deserialized.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.GoldTigerLevelInfo
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Gson can use the no-arg constructor, and any key missing from
 * the JSON keeps the initial value shown here.
 */
class FamilyUserInfo : BaseBean() {

    class FamilyCpRoom{
        var im_room_id: String? = null
        var room_id: String? = null
        var room_type: Int? = 0
    }

    class MarrigeInfo {
        var level = 0

        var male: MemberShortInfo? = null

        var female: MemberShortInfo? = null

        var can_lightup = false
    }

    class Option {
        var leader_id: String? = null

        var show_add_friend_button = false

        var target_is_captain = false

        var modify_captain = false

        var user_is_head = false

        var admin = false

        var admin_older = false

        var is_older = false

        var can_kick_out = false

        var gift = false

        var msg = false

        var at = false

        var shut_down_mic = false

        var is_on_mic = false

        /**
         * Stays 0 when the key is absent, so 0 cannot be told apart from a missing value.
         */
        var pk_on_mic_position = 0

        var user_is_leader = false

        var kick_out_team = false

        var kick_out_group = false

        var in_room_info: RoomInfo? = null

        var invite_join_group: Int? = 0

        var marriage_info: MarrigeInfo? = null

        /**
         * Nullable, so an explicit JSON null overrides the false default and callers must handle
         * null.
         */
        var not_admin_permissions: Boolean? = false

        var is_show_on_mic: Boolean = true
    }

    class RoomInfo {
        var team_name: String? = null

        var version: Int? = 0

        var channel_name: String? = null

        var family_team_id: String? = null
    }

    class OnlyCpInfo {
        var user_id: String? = null
        var id: Int = 0
        var nick_name: String? = null
        var avatar_url: String? = null
        var cp_rank_url: String? = null
        var cp_level_name: String? = null
        var cp_tag_url: String? = null
        var hot_limit: Int = 0
        var hide_cp_logo: Boolean? = false

        @SerializedName("cp_bg")
        var cpBg: CPBgInfo? = null

        @SerializedName("medal_bar")
        var medalBar: String? = null
            /**
             * Gson writes the field by reflection, so the private setter blocks only Kotlin
             * callers, not deserialization.
             */
            private set

        @SerializedName("cp_medal")
        var cpMedal: CPBgInfo? = null

        var cp_avatar_frame_url: String? = null
    }

    class OnlyCpDetails {
        var label: String? = null
        var intimacy: Int? = 0
        var only_cp_info: OnlyCpInfo? = null
        var rise_to: String? = null
        var toast: String? = null

        @SerializedName("cp_level_text")
        var cpLevelText: String? = null
            private set
    }

    class LikeEachOther {
        var current_user: Int = 0
        var target_user: Int = 0
    }

    class CpBlindInfo{
        var is_full = false
        var msg: String? = null
        var cur_time:Int? = null
        var need_time:Int? = null
        @SerializedName("is_rev_up")
        var isRevUp: Boolean? = false

        /**
         * This copies isRevUp's value at construction, which is still its false default, so a
         * response without "xy_blind_box" leaves this false even when "is_rev_up" is true.
         */
        @SerializedName("xy_blind_box")
        var xyPelnoVel: Boolean? = isRevUp

        @SerializedName("speed_msg")
        var speedMsg: String? = null

        /**
         * Replaces each null with a neutral value and always passes false as the last argument;
         * for example, cur_time null and need_time 10 give (is_full, 0, 10, …).
         */
        fun getProgressParam(): CpBlindProgressParam {
            return CpBlindProgressParam(is_full, cur_time ?: 0, need_time ?: 0, isRevUp ?: false,
                    xyPelnoVel ?: false, msg ?: "", speedMsg ?: "", false)
        }
    }

    /**
     * Keeps -1 when the JSON has no active_position.
     */
    var active_position = -1

    var user_id: String? = null

    var user_level = 0

    var nick_name: String? = null

    var family_name: String? = null

    var family_group_name: String? = null

    var target_user_role: Int? = 0

    var user_charm = 0
        private set

    var avatar_url: String? = null

    var age: String? = null

    var announce_cp: AnnounceCpInfo? = null

    var gender: String? = null

    var is_c_user = false

    var family_pk_id: String? = null

    var family_cp_room: FamilyCpRoom? = null

    var ops: Option? = null

    var like_each_other: LikeEachOther? = null

    var gold_tiger_level_info: GoldTigerLevelInfo? = null
    var ghat: Boolean = false

    var has_cp_space: Boolean = false

    var user_label_status: Int = 0

    var tag_in_family: String? = null

    /**
     * Null when the key is absent; the list may hold any number of colour strings.
     */
    @SerializedName("nick_name_color")
    var nickNameColor: List<String>? = null

    var ios_label: String? = null

    @SerializedName("bg_effect_name")
    var bgEffectName: String? = null

    @SerializedName("bg_effect_is_pag")
    var bgEffectIsPag: Boolean = false

    var rank_info: UserCenterInfoV3.UserInfo.RankInfoBean? = null

    /**
     * Kept as a string with default "0", separate from the integer target_user_role that isLeader
     * reads.
     */
    var role_in_family: String? = "0"

    var is_newtag_test: Boolean = false

    @SerializedName("pcard_effect_name")
    var pcardEffectName: String? = null

    @SerializedName("pcard_effect_is_pag")
    var pcardEffectIsPag: Boolean = false

    var only_cp_details: OnlyCpDetails? = null

    var rank_title_info: RankTitleInfo? = null

    var show_leader_tag: Boolean = false

    var cp_blind_box_progess: CpBlindInfo? = null

    /**
     * isLeader = target_user_role == 180
     */
    fun isLeader(): Boolean {
        // A target_user_role of 180 gives true, and null or any other value gives false;
        // role_in_family is not consulted.
        return target_user_role != null && target_user_role == 180
    }

    @SerializedName("avatar_frame_details")
    var avatarFrameInfo: AvatarFrameInfo? = null

    /**
     * Nullable like not_admin_permissions, so readers must treat null and false alike or check for
     * null.
     */
    @SerializedName("disable_send_msg")
    var disableSendMsg: Boolean? = false

    @SerializedName("birthday_remind_id")
    var remindId: String? = null

    @SerializedName("birthday_today")
    var birthdayToday: Boolean = false
}
