/*
 * Bundles the room id, game type, mic user ids and a source tag into one parameter object.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class SudGameViewModelParam(
    val roomId:String,
    val gameType: Int,
    val micUsersId:List<String>,
    val from:String,   //来源于语音频道还是语音房间
    var isAnchor:Boolean = false,     //是否是房主(房主移交)
):BaseBean(){
    companion object{
        /**
         * These are the expected values for from, which is a plain String.
         */
        const val FROM_VOICE_CHANNEL = "from_voice_channel"
        const val FROM_VOICE_ROOM = "from_voice_room"
    }
}
