package com.lannevel.lib.avchat.cloud.im.enumtype

/**
 * 消息归属
 */
enum class JQMsgEnvType(val value: Int) {
    /**
     * 会话消息
     */
    SESSION(1),

    /**
     * 聊天室消息
     */
    CHATROOM(2),

    /**
     * 无效聊天室
     */
    NONE(3);
}
