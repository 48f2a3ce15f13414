package com.lannevel.lib.avchat.cloud.im.pojo

/**
 * 用于包装自定义类消息的数据结构
 */
class JQIMCustomMessage : JQIMBaseMessage() {
    /**
     * Raw custom payload as a string; null until assigned.
     */
    var customData : String? = null

    /** The text of a text message: the same value as customData. */
    var text: String?
        get() = customData
        set(value) { customData = value }
}
