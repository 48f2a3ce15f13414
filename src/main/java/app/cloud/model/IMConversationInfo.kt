/*
 * Describes one conversation entry, with mutable fields that default to null, zero, false or P2P.
 */
package app.cloud.model

import com.lannevel.lib.avchat.cloud.im.enumtype.JQConversationType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import java.util.Objects

class IMConversationInfo {
    var recentContact: RecentContact? = null
    var contactId: String? = null
    var sessionId: String? = null
    var unreadCount = 0
    var lastMessage: JQIMMessage? = null
    var displayName: String? = null
    var isStickTop = false
    var lastMessageUuid: String? = null
    var type: JQConversationType = JQConversationType.P2P
    var ext: String? = null
    var timestamp: Long = 0

    /**
     * Two entries are equal when both are IMConversationInfo and their contactId and sessionId
     * match, with null matching null. Unread count, last message and the other fields are ignored,
     * so sets and maps dedupe on those two IDs.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (IMConversationInfo::class.java != obj?.javaClass) {
            return false
        }
        val that = obj as IMConversationInfo
        if (contactId != that.contactId) {
            return false
        }
        if (sessionId != that.sessionId) {
            return false
        }
        return true
    }

    /**
     * Hashes the same two fields that equals compares, so equal entries give equal hash codes.
     */
    override fun hashCode(): Int {
        return Objects.hash(contactId, sessionId)
    }
}
