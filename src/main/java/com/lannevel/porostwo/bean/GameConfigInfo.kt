/*
 * Describes a room game type for display: game id, type code, name, icon string and a selection
 * flag, with Gson key mapping where annotated. The companion turns a raw room game type into a
 * filled-in instance carrying one of the six type constants. It looks up display names through
 * FamilyLantaRenInfo instead.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 *    游戏配置bean
 */
data class GameConfigInfo(
    @SerializedName("game_id")
    var gameId: String? = null,

    @SerializedName("game_type")
    var gameType: Int? = 0,

    var name: String? = null,

    /**
     * 图标
     */
    @SerializedName("s_team_icon")
    var sTeamIcon: String? = null,

    var isSelected: Boolean = false
) : BaseBean() {
    /**
     * The six type codes run from 100 to 105; createGameConfigInfo translates raw room types into
     * them, so the stored gameType differs from the input for 0, 6 and 16.
     */
    companion object {
        const val GAME_TYPE_CP: Int = 100 //组cp房
        const val GAME_TYPE_CP_OPEN_BLACK: Int = 101 //游戏房
        const val GAME_TYPE_FAMILY_HALL: Int = 102 //家族大厅
        const val GAME_TYPE_ACTIVITY_CHANNEL: Int = 103 //活动频道
        const val GAME_TYPE_VOICE_CHANNEL: Int = 104 //语音频道
        const val GAME_TYPE_VOICE_NINE: Int = 105 //派对房

        //根据房间的游戏类型生成对应的配置，图标为drawable资源id的字符串
        fun createGameConfigInfo(gameType: Int): GameConfigInfo {
            val gameConfigInfo = GameConfigInfo()
            // Raw types 0, 6 and 16 are translated; for example, 16 gives 101 with the name 游戏房,
            // while 102 to 105 keep their own value. Any other input, such as 7, matches no branch
            // and returns the defaults: gameType 0, with name and icon null.
            when (gameType) {
                0 -> {
                    gameConfigInfo.gameType = GAME_TYPE_CP
                    gameConfigInfo.name = "组CP房"
                    gameConfigInfo.sTeamIcon = "2131233590"
                }

                6, 16 -> {
                    gameConfigInfo.name = "游戏房"
                    gameConfigInfo.gameType = GAME_TYPE_CP_OPEN_BLACK
                    gameConfigInfo.sTeamIcon = "2131233585"
                }

                // Family hall and activity channel share the same icon string.
                GAME_TYPE_FAMILY_HALL -> {
                    gameConfigInfo.gameType = GAME_TYPE_FAMILY_HALL
                    gameConfigInfo.name = "家族大厅"
                    gameConfigInfo.sTeamIcon = "2131233611"
                }

                GAME_TYPE_ACTIVITY_CHANNEL -> {
                    gameConfigInfo.gameType = GAME_TYPE_ACTIVITY_CHANNEL
                    gameConfigInfo.name = "活动频道"
                    gameConfigInfo.sTeamIcon = "2131233611"
                }

                GAME_TYPE_VOICE_CHANNEL -> {
                    gameConfigInfo.gameType = GAME_TYPE_VOICE_CHANNEL
                    gameConfigInfo.name = "语音频道"
                    gameConfigInfo.sTeamIcon = "2131234991"
                }
                GAME_TYPE_VOICE_NINE -> {
                    gameConfigInfo.gameType = GAME_TYPE_VOICE_NINE
                    gameConfigInfo.name = "派对房"
                    gameConfigInfo.sTeamIcon = "2131233586"
                }
            }
            return gameConfigInfo

        }

        /**
         * The name comes from FamilyLantaRenInfo, not from the names set in createGameConfigInfo.
         */
        fun getGameNameByType(gameType: Int): String {
            return FamilyLantaRenInfo.getRoomGameTypeName(gameType)
        }

    }
}
