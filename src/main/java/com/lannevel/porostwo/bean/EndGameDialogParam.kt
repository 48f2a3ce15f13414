/*
 * Builds the settings for the end-of-game bottom dialog from one of two room models, a channel
 * room (FamilyLantaRenInfo) or a five-seat room (CoupleRoom). Each builder copies ids and the game
 * type, turns mic users into MicUser entries, and tags the result with roomType 1 or 2. A null
 * room gives the default instance.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.porostwo.business.send_gift.SendGiftScene

/**
 * Describe:结束游戏底部弹框 参数实体
 */

data class EndGameDialogParam(
    val roomType: Int = 0,//房间类型:1链听房间 2 五麦房间
    val imRoomId: String = "",//IM房间id
    val roomId: String = "",//五麦房间id
    val gameType: Int = 0,//游戏类型
    val familyId: String = "",//家族id
    val familyTeamId: String = "",
    val sendGiftScene: SendGiftScene? = null,
    val resultId: String = "",
    val micUsers: MutableList<MicUser> = mutableListOf(),
) : BaseBean() {
    /**
     * These are the roomType values: VOICE_CHANNEL_TYPE for FamilyLantaRenInfo, VOICE_ROOM_TYPE
     * for CoupleRoom.
     */
    companion object {
        const val VOICE_CHANNEL_TYPE: Int = 1  //房间类型 讨论房间房间
        const val VOICE_ROOM_TYPE: Int = 2  //房间类型 麦房间房间
    }

    /**
     * Users already playing on mic come first, then the other on-mic users, and no duplicates are
     * removed.
     */
    fun getEndGameDialogParam(familyLantaRenInfo: FamilyLantaRenInfo?): EndGameDialogParam {
        familyLantaRenInfo?.run {
            val micUsers = mutableListOf<MicUser>()
            this.game_on_mic_users?.forEach {
                micUsers.add(
                    MicUser(
                        it.user_id ?: "", it.nick_name ?: "", it.avatar_url ?: ""
                    )
                )
            }
            on_mic_users.forEach {
                micUsers.add(
                    MicUser(
                        it.user_id ?: "", it.nick_name ?: "", it.avatar_url ?: ""
                    )
                )
            }
            // roomId stays empty here, and null ids become "" while a null game_type becomes 0.
            return EndGameDialogParam(
                VOICE_CHANNEL_TYPE,
                this.im_room_id ?: "",
                "",
                this.game_type ?: 0,
                this.family_id ?: "",
                this.family_team_id ?: "",
                this.sendGiftScene,
                this.result_id ?: "",
                micUsers = micUsers,
            )
        }
        // With no room, the result has roomType 0, empty ids and no mic users.
        return EndGameDialogParam()
    }

    /**
     * Family, gift scene and result fields keep their defaults here, and only the room ids, game
     * type and seats are filled in.
     */
    fun getEndGameDialogParam(coupleRoom: CoupleRoom?): EndGameDialogParam {
        coupleRoom?.run {
            val micUsers = mutableListOf<MicUser>()
            // The seat index is kept together with the anchor flag, so the third seat gets index
            // 2.
            fiveSeatMicList.forEachIndexed { index, it ->
                micUsers.add(
                    MicUser(
                        it.user_id ?: "", it.nick_name ?: "", it.avatar_url ?: "", index,it.isAnchor
                    )
                )
            }
            return EndGameDialogParam(
                //  房间类型 麦房间房间
                VOICE_ROOM_TYPE,
                this.im_room_id,
                this.roomId ?: "",
                this.gameType ?: 0,
                micUsers = micUsers,
            )
        }
        return EndGameDialogParam()
    }

}
