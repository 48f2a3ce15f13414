/*
 * Extends the chat room callback with onMessagesReceived, an event carrying a list of messages
 * whose default is a no-op. The nested object holds one no-op for this new event and helpers that
 * take this callback first and forward the rest, unchanged, to ChatRoomCallback's defaults.
 */
package app.cloud.callback

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember

/**
 * 聊天室消息回调接口。
 *
 * 继承 ChatRoomCallback，在其基础上扩展了消息相关回调。
 */
interface ChatRoomMessageCallback : ChatRoomCallback {

    /**
     * 聊天室消息接收回调。
     *
     * @param messages 消息列表
     */
    fun onMessagesReceived(messages: List<JQIMMessage>) = ChatRoomMessageCallbackDefaults.onMessagesReceived(this, messages)



    /**
     * Only onMessagesReceived takes its interface default from here. The other events keep
     * ChatRoomCallback's own default bodies, which call the same no-ops these helpers reach.
     */
    object ChatRoomMessageCallbackDefaults {
        /**
         * 聊天室消息接收回调（默认实现，no-op）。
         *
         * @param messages 消息列表
         */
        fun onMessagesReceived(
            callbackChatRoomMessage : ChatRoomMessageCallback,
            messages: List<JQIMMessage>) {
        }

        // Forwards the list of entered members as-is, and an empty list goes through the same way.
        fun onMembersEntered(callbackChatRoomMessage : ChatRoomMessageCallback,      chatRoomMembers: List<ChatRoomMember>) {
            ChatRoomCallback.ChatRoomCallbackDefaults.onMembersEntered(callbackChatRoomMessage,chatRoomMembers)
        }

        /**
         * 进入聊天室结果（默认实现，no-op）。
         *
         * @param i 错误码
         * @param s 错误描述
         */
        fun onChatRoomEnterResult (callbackChatRoomMessage : ChatRoomMessageCallback,i: Int, s: String?) {
            ChatRoomCallback.ChatRoomCallbackDefaults.onChatRoomEnterResult(callbackChatRoomMessage,i,s)
        }

        /**
         * 聊天室警报（默认实现，no-op）。
         *
         * @param s 警报内容
         */
        fun onChatRoomAlert (
            callbackChatRoomMessage : ChatRoomMessageCallback,s: String?) {
            ChatRoomCallback.ChatRoomCallbackDefaults.onChatRoomAlert(callbackChatRoomMessage,s)
        }

        /**
         * 聊天室状态变化（默认实现，no-op）。
         *
         * @param i 错误码
         * @param s 状态描述
         */
        fun onChatRoomExitResult(
            callbackChatRoomMessage : ChatRoomMessageCallback,
            i: Int, s: String?) {
            // Named after the exit event but forwards to onChatRoomStatusChanged, the same pairing
            // ChatRoomCallback's default onChatRoomExitResult uses. An exit code and text
            // therefore land in the same no-op.
            ChatRoomCallback.ChatRoomCallbackDefaults.onChatRoomStatusChanged(callbackChatRoomMessage,i,s)
        }

        /**
         * 聊天室公告（默认实现，no-op）。
         *
         * @param s 公告内容
         */
        fun onChatRoomNotice(callbackChatRoomMessage : ChatRoomMessageCallback,
                             s: String?) {
            ChatRoomCallback.ChatRoomCallbackDefaults.onChatRoomNotice(callbackChatRoomMessage,s)
        }

        /**
         * 聊天室被踢出（默认实现，no-op）。
         *
         * @param r 被踢原因码
         */
        fun onChatRoomKicked(callbackChatRoomMessage : ChatRoomMessageCallback,
                             r: Int, s: String?) {
            // Reason code r maps to the base helper's r parameter, and the nullable description
            // follows unchanged.
            ChatRoomCallback.ChatRoomCallbackDefaults.onChatRoomKicked(callbackChatRoomMessage,r, s)
        }
        /**
         * 成员离开聊天室（默认实现，no-op）。
         *
         * @param chatRoomMembers 离开的成员列表
         */
        fun onMembersExited(callbackChatRoomMessage : ChatRoomMessageCallback,
                            chatRoomMembers: List<ChatRoomMember>) {
            ChatRoomCallback.ChatRoomCallbackDefaults.onMembersExited(callbackChatRoomMessage,chatRoomMembers)
        }
    }
}
