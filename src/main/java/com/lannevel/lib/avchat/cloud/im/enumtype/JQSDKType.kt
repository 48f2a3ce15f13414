/*
 * Message channel providers with codes 1 to 3, and 100 for an unknown channel.
 */
package com.lannevel.lib.avchat.cloud.im.enumtype

/**
 * 消息渠道
 */
enum class JQSDKType(val value: Int) {
    /**
     * 网易
     */
    NET_EASE(1),

    /**
     * 腾讯
     */
    TENCENT(2),

    AGORA(3),

    /**
     * 未知渠道
     */
    MSG_UNKNOWN(100)
}
