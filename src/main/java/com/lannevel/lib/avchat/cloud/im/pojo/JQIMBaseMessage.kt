package com.lannevel.lib.avchat.cloud.im.pojo

/**
 * 用于包装最底层的的数据结构
 */
open class JQIMBaseMessage{
    /**
     * 简单的消息文字
     */
    var content: String? = null
}
