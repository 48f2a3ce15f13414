/*
 * Holds the JSON reply for a list of game plays, mapped by Gson through each @SerializedName key.
 * The outer class carries the cursor, page size, match count and match cost, plus a list of
 * GamePlayInfo items. Each item nests optional level, target, user and WzGameInfo objects. Every
 * field is nullable, so a missing key leaves null rather than failing the parse.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * The top-level object Gson builds from the reply. Callers must null-check both playList and each
 * of its elements, since both are declared nullable.
 */
class GamePlayListInfo(
    @SerializedName("next_cursor") var nextCursor: String?,
    @SerializedName("page_size") var pageSize: Int?,
    @SerializedName("match_num") var matchNum: Int?,          // 匹配人数
    @SerializedName("match_cost_coin") var matchCostCoin: Int?,    // 匹配消耗coin
    @SerializedName("play_list") var playList: List<GamePlayInfo?>?
) : BaseBean() {

    /**
     * 游戏玩法信息
     */
    data class GamePlayInfo(
        @SerializedName("game_type") var gameType: Int?,               // 游戏类型
        @SerializedName("item_type") var itemType: Int?,               // 1: 匹配中; 2: 游戏中
        @SerializedName("match_icon") var matchIcon: String?,          // 实时玩法匹配房间图标
        @SerializedName("is_wz_game") var isWzGame: Boolean?,          // 是否王者游戏
        @SerializedName("mate_level_info") var mateLevelInfo: MateLevelInfo?, // 匹配信息
        @SerializedName("target_info") var targetInfo: TargetInfo?,    // 匹配游戏人信息
        @SerializedName("user_info") var userInfo: UserInfo?,          // 用户信息
        @SerializedName("wz_game_info") var wzGameInfo: WzGameInfo?,   // 王者游戏信息
        @SerializedName("is_online") var isOnline: Boolean?,
        @SerializedName("game_icon") var gameIcon: String?,            // 游戏图标
        @SerializedName("game_name") var gameName: String?,            // 游戏名
        @SerializedName("desc") var desc: String?,
        var introduce: String?
    ) : BaseBean() {
        /**
         * Values compared against itemType to tell the two item states apart. An itemType of null,
         * or any number other than 1 or 2, matches neither constant.
         */
        companion object {
            const val GAME_PLAY_ITEM_TYPE_MATCHING = 1
            const val GAME_PLAY_ITEM_TYPE_PLAYING = 2
        }
    }

    // 匹配等级信息
    data class MateLevelInfo(
        @SerializedName("current_stars") var currentStars: Int?,
        @SerializedName("exists") var exists: Boolean? = false,
        @SerializedName("icon") var levelIcon: String?,
        @SerializedName("current_level_name") var levelName: String?,
        @SerializedName("current_sub_level") var subLevel: String?,
    )

    //匹配游戏人信息
    data class TargetInfo(
        @SerializedName("avatar_url") var avatarUrl: String?,
        @SerializedName("gender") var gender: Int?,
        @SerializedName("nick_name") var nickName: String?,
        @SerializedName("user_id") var userId: String?,
    )

    // 基础资料信息
    data class UserInfo(
        @SerializedName("avatar_url") var avatarUrl: String?,
        @SerializedName("gender") var gender: Int?,
        @SerializedName("nick_name") var nickName: String?,
        @SerializedName("user_id") var userId: String?,
        @SerializedName("new_leader") var newLeader: Boolean?
    )

    /**
     * Each field holds a list of strings. Gson does not enforce Kotlin element nullability, so a
     * null inside the JSON array can still reach content or rank.
     */
    data class WzGameInfo(
        @SerializedName("content") var content: List<String>?,
        @SerializedName("play_role") var playRole: List<String?>?, // 角色
        @SerializedName("play_style") var playStyle: List<String?>?, // 打法
        @SerializedName("rank") var rank: List<String>?,
        @SerializedName("zone") var zone: List<String?>?,
    )
}
