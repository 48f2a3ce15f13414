package com.lannevel.lib.avchat.cloud.im.enumtype

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Each o000OO_2 argument repeats the constant's name, so renaming an entry leaves the annotated
 * string unchanged unless it is edited too.
 */
enum class JQMsgType(val value: Int) {
    /**
     * 文本消息
     */
    @o000OO_2("MSG_TEXT")
    MSG_TEXT(1),

    /**
     * 自定义消息
     */
    @o000OO_2("MSG_CUSTOM")
    MSG_CUSTOM(2),

    /**
     * 图片消息
     */
    @o000OO_2("MSG_IMAGE")
    MSG_IMAGE(3),

    /**
     * 语音消息
     */
    @o000OO_2("MSG_AUDIO")
    MSG_AUDIO(4),

    @o000OO_2("MSG_SUD_TEXT")
    MSG_SUD_TEXT(5),

    /**
     * 视频消息
     */
    @o000OO_2("MSG_VIDEO")
    MSG_VIDEO(6),

    /**
     * 通知消息
     */
    @o000OO_2("MSG_NOTIFICATION")
    MSG_NOTIFICATION(5),

    /**
     * 未知消息
     */
    @o000OO_2("MSG_UNKNOWN")
    MSG_UNKNOWN(100);
}
