/*
 * Holds an invitation card with a description, a user's id, avatar and nickname, and a room id. It
 * overrides neither parsing nor packing, and the @SerializedName keys map the snake_case JSON
 * names onto these fields for Gson.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.google.gson.annotations.SerializedName

// - 约拍卡片（邀请关系）
class InviteMasterAttachment : JQIMMsgAttachmentV2() {

    /**
     * 文案描述
     */
    var desc: String? = null
        /**
         * Each setter in this class is private, so outside code can read these fields but not
         * assign them. Gson writes backing fields directly, so the private setters do not stop
         * deserialization.
         */
        private set

    /**
     * 用户id
     */
    @SerializedName("user_id")
    var userId: String? = null
        private set

    /**
     * 用户头像
     */
    @SerializedName("avatar_url")
    var avatarUrl: String? = null
        private set

    /**
     * 用户昵称
     */
    @SerializedName("nick_name")
    var nickName: String? = null
        private set

    /**
     * 房间Id
     */
    @SerializedName("room_id")
    var roomId: String? = null
        private set
}
