/*
 * Sender details for a message: group id, sequence number, avatar, sender id and nickname, with
 * msgSeg defaulting to 0.
 */
package com.lannevel.lib.avchat.cloud.im.pojo

/**
 * 用于包装消息发送方的数据结构
 */
class JQIMMsgSender {
    /**
     * 用于归属的群组Id
     */
    var groupId: String? = null

    /**
     * 用于消息同步的标识，同时可以用作消息排序
     */
    var msgSeg: Long = 0

    /**
     * 头像
     */
    var avatar: String? = null

    /**
     * 消息发送者
     */
    var senderId: String? = null

    /**
     * 昵称
     */
    var nickName: String? = null
    /**
     * Labels the output MsgSender rather than the class name.
     */
    override fun toString(): String {
        return "MsgSender(groupId=$groupId, msgSeg=$msgSeg, avatar=$avatar, senderId=$senderId, nickName=$nickName)"
    }


}
