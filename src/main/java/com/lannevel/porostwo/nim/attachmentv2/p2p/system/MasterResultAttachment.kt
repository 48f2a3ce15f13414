/*
 * Holds the result notice for a booking with a master: the master and student ids, the room, a
 * point value and the game type. Every field has a private setter and uses @SerializedName for its
 * snake_case key.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.google.gson.annotations.SerializedName

/**
 *
 * 大神约拍结果通知
 */
class MasterResultAttachment : JQIMMsgAttachmentV2() {

    /**
     * 文案描述
     */
    var desc: String? = null
        private set

    /**
     * 大神的用户id
     */
    @SerializedName("master_id")
    var masterId: String? = null
        private set

    /**
     * 学员用户id
     */
    @SerializedName("student_id")
    var studentId: String? = null
        private set

    /**
     * 房间Id
     */
    @SerializedName("room_id")
    var roomId: String? = null
        private set

    /**
     * 点数
     */
    var point: String? = null
        /**
         * point is typed as String, so any numeric use needs a conversion by the caller.
         */
        private set

    /**
     * 游戏分类
     */
    @SerializedName("game_type")
    var gameType: Int? = null
        private set
}
