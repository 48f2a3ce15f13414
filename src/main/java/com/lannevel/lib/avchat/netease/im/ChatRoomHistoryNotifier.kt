/*
 * Passes chat room history to a callback, always with code 0 and the exception message as text.
 */
package com.lannevel.lib.avchat.netease.im

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage

internal fun notifyChatRoomHistory(
    callback: (Int, String, List<JQIMMessage>) -> Unit,
    exception: Throwable?,
    list: List<JQIMMessage>
) {
    // A null exception or message becomes the literal text "null" through the string template.
    callback.invoke(0, "${exception?.message}", list)
}
