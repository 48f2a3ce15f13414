/*
 * Holds a user-center response: a relation level plus a nested UserInfo carrying profile, room,
 * relationship and game fields. @SerializedName maps JSON keys onto camelCase properties, and the
 * other properties use their own names as keys. UserInfo also turns two game payloads into
 * StaticGameInfo for display. One payload is per-user chosen ids (GameInfoBean, Int arrays) and
 * the other is id-to-label tables (GameInfoStaticBean, Int-to-String maps). gameInfo pairs the
 * chosen ids with their labels, while getStaticGameInfo lists every entry of the tables.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName
import java.util.TreeMap

class UserCenterInfoV3 : BaseBean() {
    //当前关系等级
    var relation_level: Int? = 0
    //--------------用户信息---------------
    var user_info: UserInfo? = null

    /**
     * Every field is mutable and has a default, so a missing key leaves the default in place when
     * the object is built through its no-arg constructor.
     */
    class UserInfo {
        var user_id: String? = null
        var nick_name: String? = null
        var cover_img: String? = null
        var avatar_url: String? = null//链接
        var age: String? = null
        var level_coins: String? = null//等级
        var role_in_family: String? = null//职位
        var user_role: Int = 0//身份
        var user_level: Int = 0
        var gender: String? = null
        var location: String? = null//地区
        var is_union_leader: Boolean = false

        @SerializedName("user_vip_uid")
        var userVipUid: String? = null
        var im_room_id: String? = null
        var room_id: String? = null
        var voice_intro: String? = null


        /**
         * Prefers a non-blank userVipUid, then user_id, then an empty string; for example
         * userVipUid "  " with user_id "42" yields "42".
         */
        fun getDisplayUid(): String {
            return userVipUid?.takeIf { it.isNotBlank() } ?: user_id ?: ""
        }

        @SerializedName("button_content")
        var buttonContent: String? = null

        @SerializedName("pcard_effect_name")
        var pcardEffectName: String?=null

        @SerializedName("pcard_effect_is_pag")
        var pcardEffectIsPag: Boolean = false

        @SerializedName("family_name")
        var familyName: String?=null

        @SerializedName("family_group_name")
        var familyGroupName: String?=null
        @SerializedName("invite_join_union")
        var inviteJoinUnion: Boolean = false
        @SerializedName("invite_join_group")
        var inviteJoinGroup: Boolean = false
        // 是否正在语音房间
        var is_in_voice_room: Boolean = false
            /**
             * Only code outside the class is kept from writing it; a field-level deserializer such
             * as Gson still fills it.
             */
            private set

        @SerializedName("bg_effect_name")
        var bgEffectName: String? = null
        @SerializedName("bg_effect_is_pag")
        var bgEffectIsPag: Boolean = false
        //用户魅力值
        var user_charm: Int = 0
            private set
        @SerializedName("nick_name_color")
        var nickNameColor: MutableList<String>? = null


        @SerializedName("avatar_frame_details")
        var avatarFrameInfo: AvatarFrameInfo? = null
        //语音介绍审核状态
        var voice_intro_review_status: Int = 0

        //是否在麦上
        var isIs_on_mic: Boolean = false
            private set
        var relation_level: Int = 0
            private set

        var announce_cp: AnnounceCpInfo? = null//表白

        var only_cp_info: CpOnlyInfo? = null//专属cp
        //目标用户角色
        var target_user_role: Int = 0
            private set
        @SerializedName("interest_list")
        var interestList: MutableList<ChooseInterestConfig>? = null

        var game_info_static: GameInfoStaticBean? = null
        var game_info: GameInfoBean? = null

        var games: ArrayList<String>? = null//常玩游戏

        var game_list: ArrayList<OftenGameInfo>? = null//常玩游戏
        /**
         * Defaults to true, not false, when the key is absent.
         */
        var is_internal_user: Boolean? = true
        var is_deleted: Boolean? = false
        var birthday: String? = null
        var isMatch_control: Boolean = false
        @SerializedName("interest_tags")
        var interestTags: ArrayList<String>?=null
        var ghat: Boolean = false
        var in_room_info: RoomInfo? = null

        var is_online: Boolean? = false

        @SerializedName("ios_label")
        var ios_label: String? = ""
        class RoomInfo {
            var channel_name: String?=null
            var team_name: String?=null
            var family_team_id: String?=null
        }

        var is_show_location: Boolean? = false

        class RankInfoBean {
            var nick_name: String? = null
            var avatar_url: String? = null
            var is_guard: Boolean = false
            var gift_list: MutableList<String>? = null
            var coins: Int = 0
        }

        var rank_info: RankInfoBean? = null

        @SerializedName("game_test_user")
        var isGameTestUser: Boolean? = false

        //恋爱相关
        var marriage_info: FamilyUserInfo.MarrigeInfo? = null//结婚
        var couple_desc: String? = null
        @SerializedName("user_play_game_list")
        var userPlayGameList: List<GameListResultBean.SelectGameInfo>? = null
        @SerializedName("system_game_list")
        var systemGameList: List<GameListResultBean.GameBean>? = null
        @SerializedName("show_button")
        var showButton: Boolean? = false
        @SerializedName("cp_blind_box_progess")
        var cpPelnoVelProgess: FamilyUserInfo.CpBlindInfo? = null

        var isIs_block: Boolean = false
            private set
        var has_cp_space: Boolean = false

        var isNew_relation_free_chat:Boolean = false
        @SerializedName("winter_metal")
        var winterMetal: Int? = null
        /**
         * Rebuilt on every read, so each access allocates new lists and callers should not expect
         * the same instance twice.
         */
        val gameInfo: StaticGameInfo
            get() {
                // Labels come from game_info_static while the selected ids come from game_info; if
                // either is null the matching lists end up empty or unlabeled.
                val hpjy = getGameChildInfo("hpjy", game_info_static?.hpjy, game_info?.hpjy)
                val wzry = getGameChildInfo("wzry", game_info_static?.wzry, game_info?.wzry)
                val lolm = getGameChildInfo("lolm", game_info_static?.lolm, game_info?.lolm)
                val itemList: ArrayList<Item> = ArrayList()
                // Only the user's own other games are listed here, each keeping its icon; its id
                // becomes the Item's string key.
                game_info?.other?.forEach {
                    itemList.add(
                        Item(
                            it._id.toString(),
                            it.name,
                            icon = it.icon
                        )
                    )
                }
                // Other games carry an empty first argument and the fixed "other" title, unlike
                // the three titled entries.
                val other = SettingOtherGameBean("", itemList, "other")
                return StaticGameInfo(hpjy, wzry, lolm, other)
            }

        //当前设置的游戏信息
        private fun getGameChildInfo(
            title: String,
            child: GameStaticInfoChild?,
            info: GameInfoChild?
        ): SettingGameBean {
            // Builds one titled entry from the ids in info, each looked up in child's tables; the
            // icon always comes from the static child.
            val icon = child?.icon
            val platform = getItems(info?.platform, child?.platform)
            val zone = getItems(info?.zone, child?.zone)
            val rank = getItems(info?.rank, child?.rank)
            return SettingGameBean(icon, title, platform, rank, zone)
        }

        /**
         * Keeps the order and any duplicates of the id array. A null array gives an empty list,
         * and a null map or a missing id gives a null label; for example [2] against {1:"A",2:"B"}
         * gives Item("2","B").
         */
        fun getItems(platform: Array<Int>?, map: Map<Int, String>?): ArrayList<Item> {
            val itemList = java.util.ArrayList<Item>()
            platform?.forEach { p ->
                itemList.add(
                    Item(
                        p.toString(),
                        map?.get(p)
                    )
                )
            }
            return itemList
        }

        /**
         * Same lookup as getItems, but the ids are read from each OtherGame's _id.
         */
        fun getOtherItems(platform: Array<OtherGame>?, map: Map<Int, String>?): ArrayList<Item> {
            val itemList = java.util.ArrayList<Item>()
            platform?.forEach { p ->
                itemList.add(
                    Item(
                        p._id.toString(),
                        map?.get(p._id)
                    )
                )
            }
            return itemList
        }

        //静态信息
        private fun getStaticGameChildInfo(title: String, child: GameStaticInfoChild?): SettingGameBean {
            // Lists every entry of the static tables whether or not the user chose it; with the
            // default TreeMap the entries come in ascending key order.
            val icon = child?.icon
            val platform = java.util.ArrayList<Item>()
            child?.platform?.forEach { p ->
                platform.add(
                    Item(
                        p.key.toString(),
                        p.value
                    )
                )
            }
            val zone = java.util.ArrayList<Item>()
            child?.zone?.forEach { p ->
                zone.add(
                    Item(
                        p.key.toString(),
                        p.value
                    )
                )
            }
            val rank = java.util.ArrayList<Item>()
            child?.rank?.forEach { p ->
                rank.add(
                    Item(
                        p.key.toString(),
                        p.value
                    )
                )
            }


            // Argument order is platform, rank, zone, matching getGameChildInfo.
            return SettingGameBean(icon, title, platform, rank, zone)
        }

        /**
         * Static counterpart of gameInfo: both the three titled entries and other come only from
         * game_info_static, so game_info has no effect here.
         */
        fun getStaticGameInfo(): StaticGameInfo {
            val hpjy = getStaticGameChildInfo("hpjy", game_info_static?.hpjy)
            val wzry = getStaticGameChildInfo("wzry", game_info_static?.wzry)
            val lolm = getStaticGameChildInfo("lolm", game_info_static?.lolm)
            val itemList: ArrayList<Item> = ArrayList()
            game_info_static?.other?.forEach {
                itemList.add(
                    Item(
                        it._id.toString(),
                        it.name,
                        icon = it.icon
                    )
                )
            }
            val other = SettingOtherGameBean("", itemList, "other")
            return StaticGameInfo(hpjy, wzry, lolm, other)
        }

        /**
         * True only when target_user_role equals 180; user_role is not consulted.
         */
        fun isLeader(): Boolean {
            return target_user_role == 180
        }


        /**
         * Ids chosen by the user; each value is a key into the matching GameStaticInfoChild map.
         */
        class GameInfoChild {
            var platform: Array<Int> = arrayOf()
            var rank: Array<Int> = arrayOf()
            var zone: Array<Int> = arrayOf()

        }

        /**
         * Id-to-label tables for one title, defaulting to empty TreeMaps so a missing key gives an
         * empty list rather than a null map.
         */
        class GameStaticInfoChild {
            var platform: Map<Int, String> = TreeMap()
            var rank: Map<Int, String> = TreeMap()
            var zone: Map<Int, String> = TreeMap()
            var icon: String? = null
        }

        class OftenGameInfo {
            var game_name: String? = null
            var user_praise: String? = null
            var url: String? = null
        }

        class OtherGame {
            var name: String? = null
            var _id: Int = 0
            var icon: String? = null
        }

        /**
         * Per-user selection; pairs with GameInfoStaticBean through the same three titles.
         */
        class GameInfoBean {
            var hpjy: GameInfoChild? = null
            var wzry: GameInfoChild? = null
            var lolm: GameInfoChild? = null
            var other: ArrayList<OtherGame>? = null
        }


        /**
         * Static tables for the same three titles, plus an other list that getStaticGameInfo reads
         * directly.
         */
        class GameInfoStaticBean {
            var hpjy: GameStaticInfoChild? = null
            var wzry: GameStaticInfoChild? = null
            var lolm: GameStaticInfoChild? = null
            var other: ArrayList<OtherGame>? = null
        }
    }
}
