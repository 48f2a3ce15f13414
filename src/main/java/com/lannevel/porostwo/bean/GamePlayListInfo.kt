package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every property is nullable with no default, so callers must treat each one as possibly null,
 * including playList and its individual entries.
 */
class GamePlayListInfo(
    @o000OO_2("next_cursor") var nextCursor: String?,
    @o000OO_2("page_size") var pageSize: Int?,
    @o000OO_2("match_num") var matchNum: Int?,          // 匹配人数
    @o000OO_2("match_cost_coin") var matchCostCoin: Int?,    // 匹配消耗coin
    @o000OO_2("play_list") var playList: List<GamePlayInfo?>?
) : BaseBean() {

    /**
     * 游戏玩法信息
     */
    data class GamePlayInfo(
        @o000OO_2("game_type") var gameType: Int?,               // 游戏类型
        @o000OO_2("item_type") var itemType: Int?,               // 1: 匹配中; 2: 游戏中
        @o000OO_2("match_icon") var matchIcon: String?,          // 实时玩法匹配房间图标
        @o000OO_2("is_wz_game") var isWzGame: Boolean?,          // 是否王者游戏
        @o000OO_2("mate_level_info") var mateLevelInfo: MateLevelInfo?, // 匹配信息
        @o000OO_2("target_info") var targetInfo: TargetInfo?,    // 匹配游戏人信息
        @o000OO_2("user_info") var userInfo: UserInfo?,          // 用户信息
        @o000OO_2("wz_game_info") var wzGameInfo: WzGameInfo?,   // 王者游戏信息
        @o000OO_2("is_online") var isOnline: Boolean?,
        @o000OO_2("game_icon") var gameIcon: String?,            // 游戏图标
        @o000OO_2("game_name") var gameName: String?,            // 游戏名
        @o000OO_2("desc") var desc: String?,
        var introduce: String?
    ) : BaseBean() {
        /**
         * These values mirror the itemType codes, where 1 means matching and 2 means in game. Any
         * other itemType value matches neither constant, so callers comparing against them must
         * cope with a third case.
         */
        companion object {
            const val GAME_PLAY_ITEM_TYPE_MATCHING = 1
            const val GAME_PLAY_ITEM_TYPE_PLAYING = 2
        }
    }

    // 匹配等级信息
    data class MateLevelInfo(
        @o000OO_2("current_stars") var currentStars: Int?,
        @o000OO_2("exists") var exists: Boolean? = false,
        @o000OO_2("icon") var levelIcon: String?,
        @o000OO_2("current_level_name") var levelName: String?,
        @o000OO_2("current_sub_level") var subLevel: String?,
    )

    //匹配游戏人信息
    data class TargetInfo(
        @o000OO_2("avatar_url") var avatarUrl: String?,
        @o000OO_2("gender") var gender: Int?,
        @o000OO_2("nick_name") var nickName: String?,
        @o000OO_2("user_id") var userId: String?,
    )

    // 基础资料信息
    data class UserInfo(
        @o000OO_2("avatar_url") var avatarUrl: String?,
        @o000OO_2("gender") var gender: Int?,
        @o000OO_2("nick_name") var nickName: String?,
        @o000OO_2("user_id") var userId: String?,
        @o000OO_2("new_leader") var newLeader: Boolean?
    )

    /**
     * Element nullability differs by list. Entries of content and rank are typed non-null, while
     * playRole, playStyle and zone admit null entries, so only those three need per-element null
     * checks.
     */
    data class WzGameInfo(
        @o000OO_2("content") var content: List<String>?,
        @o000OO_2("play_role") var playRole: List<String?>?, // 角色
        @o000OO_2("play_style") var playStyle: List<String?>?, // 打法
        @o000OO_2("rank") var rank: List<String>?,
        @o000OO_2("zone") var zone: List<String?>?,
    )
}
