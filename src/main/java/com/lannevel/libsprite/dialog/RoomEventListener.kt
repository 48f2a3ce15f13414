/*
 * Listens to chat room callbacks for one room and keeps the dialog's online count and member list
 * current. Enter-or-exit attachments of the family golden tiger type in this room trigger a count
 * refresh and a room level reset. Entering members replace the adapter data and register the
 * current user. Exiting members are merged into the cached list, with the current user marked
 * level 0 and sorted to the front.
 */
package com.lannevel.libsprite.dialog

import com.lannevel.im.kit.custom.FamilyGoldenTigerEnterOrExitAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import app.chatroom.RoomEventManager
import app.cloud.CloudManager
import app.cloud.callback.ChatRoomMessageCallback
import app.util4.toJQIMMsgAttachment
import com.lannevel.poros.utils.AccountUtil

internal class RoomEventListener(
    private val roomId: String,
    private val template: OpenLuckyTigerDialogTemplate
) : ChatRoomMessageCallback {

    override fun onMessagesReceived(messages: List<JQIMMessage>) {
        super.onMessagesReceived(messages)
        for (message in messages) {
            // Messages for other rooms, or sent outside a chat room, are ignored.
            if (message.msgEnvType == JQMsgEnvType.CHATROOM && message.roomId == roomId) {
                if (message.toJQIMMsgAttachment() is FamilyGoldenTigerEnterOrExitAttachment) {
                    template.fetchOnlineCount()
                    CloudManager.setRoomLevelWithDefaults(JQSDKType.NET_EASE, roomId)
                }
            }
        }
    }


    override fun onChatRoomExitResult(code: Int, message: String) {
        super.onChatRoomExitResult(code, message)
    }

    override fun onMembersEntered(members: List<ChatRoomMember>) {
        //成员进入房间
        val memberNotice = template.memberAdapter
        memberNotice.setData(members)
        // Uses extraData as the user id when it is non-empty, otherwise the logged-in account. An
        // empty id skips registration.
        val uid = template.extraData?.takeIf { it.isNotEmpty() }
            ?: AccountUtil.getUserIdOrEmpty()
        if (!uid.isNullOrEmpty()) {
            CloudManager.addRoomUsers(JQSDKType.NET_EASE, roomId, listOf(uid))
        }

    }

    override fun onMembersExited(members: List<ChatRoomMember>) {
        //成员离开房间
        val memberNotice = template.memberAdapter
        (memberNotice.getData() as? MutableList<ChatRoomMember>).let {
            // Stays true unless the current user is found in the cached list.
            var noContain = true
            if (!it.isNullOrEmpty()) {
                for (member in it) {
                    val account = member.account
                    val uid = template.extraData?.takeIf { it.isNotEmpty() }
                        ?: AccountUtil.getUserIdOrEmpty()
                    if (account == uid) {
                        //包含自己 自己无特殊标记
                        member.memberLevel = 0
                        noContain = false;
                    } else {
                        // Every other member gets level 1, so the comparator puts the current user
                        // first.
                        member.memberLevel = 1
                    }
                }
            }
            if (noContain) {
                //缓存中未包含自己数据 先从缓存中移除一条数据 再添加
                if (it!!.size >= 3) it.removeAt(0)
                // Example: a cache of 3 with two exiting members drops its oldest entry, then
                // becomes 4 entries with the new ones at the front.
                it.addAll(0, members)
                memberNotice.setData(it)
            } else {
                //包含自己数据 优先显示
                if (it != null && it.size > 1)
                    // sortWith is stable, so the level-0 user moves to the front and the others
                    // keep their order.
                    it.sortWith(MemberLevelComparator())
                memberNotice.setData(it)
            }
        }
    }

    override fun onChatRoomEnterResult(code: Int, message: String) {
        super.onChatRoomEnterResult(code, message)
    }

    override fun onChatRoomKicked(code: Int, message: String) {
        super.onChatRoomKicked(code, message)
    }

    override fun onChatRoomNotice(text: String) {
        super.onChatRoomNotice(text)
    }

    override fun onDebugLog(message: String) {
        super.onDebugLog(message)
    }
}
