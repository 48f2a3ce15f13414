/*
 * Turns a NIM recent contacts query into IMConversationInfo items for an optional callback. Each
 * item is tagged P2P when its session type is P2P and GROUP otherwise.
 */
package com.lannevel.lib.avchat.netease.im

import com.lannevel.lib.avchat.cloud.im.enumtype.JQConversationType
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import app.cloud.model.IMConversationInfo
import app.cloud.model.toConversationInfo
import app.cloud.log.Reporter

internal class QueryRecentP2pContactsCallback(
    private val callback: ((Int, String?, List<IMConversationInfo>?) -> Unit)?,
    private val limit: Int
) : RequestCallback<List<RecentContact>> {
    override fun onSuccess(recents: List<RecentContact>?) {
        val data = recents?.map {
            it.toConversationInfo().apply {
                // Every item gets the same flag, true only when fewer contacts came back than the
                // limit. For example, 3 results with a limit of 20 mark all three true.
                isStickTop = recents.size < limit
                type = if (it.sessionType == SessionTypeEnum.P2P) {
                    JQConversationType.P2P
                } else {
                    JQConversationType.GROUP
                }
            }
        }
        // Only the first converted item keeps a reference to its source RecentContact.
        if (recents != null && !data.isNullOrEmpty()) {
            data.first().recentContact = recents.first()
        }
        // Data is null when recents is null, and an empty list when recents is empty.
        callback?.invoke(0, null, data)
    }

    override fun onFailed(code: Int) {
        callback?.invoke(code, "queryRecentP2pContacts fail", null)
        Reporter.log("NetEaseImRoomService queryRecentP2pContacts fail. code:$code")
    }

    override fun onException(exception: Throwable?) {
        // An exception is reported as -1 with its message or a fixed fallback, and data is null.
        callback?.invoke(-1, exception?.message ?: "queryRecentP2pContacts exception", null)
        Reporter.log("NetEaseImRoomService queryRecentP2pContacts fail. exception:${exception?.stackTraceToString()}")
    }
}
