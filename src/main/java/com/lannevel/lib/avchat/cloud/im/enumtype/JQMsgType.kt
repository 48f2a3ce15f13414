package com.lannevel.lib.avchat.cloud.im.enumtype

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName argument repeats the constant's name, so renaming an entry leaves the annotated
 * string unchanged unless it is edited too.
 */
enum class JQMsgType(val value: Int) {
    /**
     * 文本消息
     */
    @SerializedName("MSG_TEXT")
    MSG_TEXT(1),

    /**
     * 自定义消息
     */
    @SerializedName("MSG_CUSTOM")
    MSG_CUSTOM(2),

    /**
     * 图片消息
     */
    @SerializedName("MSG_IMAGE")
    MSG_IMAGE(3),

    /**
     * 语音消息
     */
    @SerializedName("MSG_AUDIO")
    MSG_AUDIO(4),

    @SerializedName("MSG_SUD_TEXT")
    MSG_SUD_TEXT(5),

    /**
     * 视频消息
     */
    @SerializedName("MSG_VIDEO")
    MSG_VIDEO(6),

    /**
     * 通知消息
     */
    @SerializedName("MSG_NOTIFICATION")
    MSG_NOTIFICATION(5),

    /**
     * 未知消息
     */
    @SerializedName("MSG_UNKNOWN")
    MSG_UNKNOWN(100);
}
