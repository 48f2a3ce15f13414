/*
 * Holds the text of a text message, null until set.
 */
package com.lannevel.lib.avchat.cloud.im.pojo

/**
 *  文本消息内容
 */
class JQIMMsgText {
    var text: String? = null
}
