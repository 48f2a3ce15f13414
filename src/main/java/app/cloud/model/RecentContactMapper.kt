/*
 * Converts an SDK RecentContact into an IMConversationInfo, copying contactId and unread count and
 * building lastMessage with fromRecentContact; other fields keep their defaults.
 */
@file:JvmName("RecentContactMapper")

package app.cloud.model

import app.cloud.fromRecentContact
import com.netease.nimlib.sdk.msg.model.RecentContact

fun RecentContact.toConversationInfo(): IMConversationInfo {
    val sessionAdapter = IMConversationInfo()
    sessionAdapter.contactId = this.contactId
    sessionAdapter.unreadCount = this.unreadCount
    sessionAdapter.lastMessage = this.fromRecentContact()
    return sessionAdapter
}
