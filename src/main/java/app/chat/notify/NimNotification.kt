/*
 * Wraps a NIM CustomNotification and parses its content once, at construction, into attachment.
 * Equality and hashing use only the wrapped notification.
 */
package app.chat.notify

import com.lannevel.im.kit.custom.CustomAttachParser
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.model.CustomNotification

/** The wrapped custom notification, under the name its callers use. */
typealias JQCustomNotification = NimNotification

class NimNotification(val notification: CustomNotification) {
    /**
     * Parsed eagerly in the constructor. The private setter means only this class can change it.
     */
    var attachment: MsgAttachment? = CustomAttachParser().parse(notification.content)
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NimNotification) return false

        if (notification != other.notification) return false

        return true
    }

    override fun hashCode(): Int {
        return notification.hashCode()
    }

    override fun toString(): String {
        return "JQCustomNotification(notification=$notification)"
    }
}
