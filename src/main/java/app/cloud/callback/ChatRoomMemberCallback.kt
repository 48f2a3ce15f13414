/*
 * Extends the chat room callback with onMembersUpdated, whose default body in the nested object
 * does nothing. Each other helper in that object takes the callback as its first argument and
 * forwards the remaining arguments unchanged to the same-named ChatRoomCallback default. Every
 * event therefore ends in the shared no-op.
 */
package app.cloud.callback

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember

/**
 * 聊天室成员回调接口。
 *
 * 继承 ChatRoomCallback，在其基础上扩展了一个消息列表回调。
 */
interface ChatRoomMemberCallback : ChatRoomCallback {

    /**
     * 成员相关消息回调。
     *
     * @param messages 消息列表
     */
    fun onMembersUpdated(messages: List<JQIMMessage>) = ChatRoomMemberCallbackDefaults.onMembersUpdated(this, messages)



    /**
     * Only onMembersUpdated takes its interface default from here. The inherited events keep
     * ChatRoomCallback's own default bodies, which call the same no-ops these helpers reach by
     * forwarding.
     */
    object ChatRoomMemberCallbackDefaults {
        /**
         * 成员相关消息回调（默认实现，no-op）。
         *
         * @param messages 消息列表
         */
        fun onMembersUpdated(
            callbackChatRoomMember : ChatRoomMemberCallback,
            messages: List<JQIMMessage>) {
        }

        // The member callback is passed on as a ChatRoomCallback, which it is by inheritance, so
        // no cast is needed.
        fun onMembersEntered(callbackChatRoomMember : ChatRoomMemberCallback,      chatRoomMembers: List<ChatRoomMember>) {
            ChatRoomCallback.ChatRoomCallbackDefaults.onMembersEntered(callbackChatRoomMember,chatRoomMembers)
        }

        /**
         * 进入聊天室结果（默认实现，no-op）。
         *
         * @param i 错误码
         * @param s 错误描述
         */
        fun onChatRoomEnterResult (callbackChatRoomMember : ChatRoomMemberCallback,i: Int, s: String?) {
            ChatRoomCallback.ChatRoomCallbackDefaults.onChatRoomEnterResult(callbackChatRoomMember,i,s)
        }

        /**
         * 聊天室警报（默认实现，no-op）。
         *
         * @param s 警报内容
         */
        fun onChatRoomAlert (
            callbackChatRoomMember : ChatRoomMemberCallback,s: String?) {
            ChatRoomCallback.ChatRoomCallbackDefaults.onChatRoomAlert(callbackChatRoomMember,s)
        }

        /**
         * 聊天室状态变化（默认实现，no-op）。
         *
         * @param i 错误码
         * @param s 状态描述
         */
        fun onChatRoomStatusChanged(
            callbackChatRoomMember : ChatRoomMemberCallback,
            i: Int, s: String?) {
            // This is the same target the base interface uses for onChatRoomExitResult, so an exit
            // result and this helper end in one no-op.
            ChatRoomCallback.ChatRoomCallbackDefaults.onChatRoomStatusChanged(callbackChatRoomMember,i,s)
        }

        /**
         * 聊天室公告（默认实现，no-op）。
         *
         * @param s 公告内容
         */
        fun onChatRoomNotice(callbackChatRoomMember : ChatRoomMemberCallback,
                             s: String?) {
            ChatRoomCallback.ChatRoomCallbackDefaults.onChatRoomNotice(callbackChatRoomMember,s)
        }

        /**
         * 聊天室被踢出（默认实现，no-op）。
         *
         * @param r 被踢原因码
         */
        fun onChatRoomKicked(callbackChatRoomMember : ChatRoomMemberCallback,
                             r: Int, s: String?) {
            // Reason code and description are passed on unchanged, and both sides accept a null
            // description.
            ChatRoomCallback.ChatRoomCallbackDefaults.onChatRoomKicked(callbackChatRoomMember,r, s)
        }
        /**
         * 成员离开聊天室（默认实现，no-op）。
         *
         * @param chatRoomMembers 离开的成员列表
         */
        fun onMembersExited(callbackChatRoomMember : ChatRoomMemberCallback,
                            chatRoomMembers: List<ChatRoomMember>) {
            ChatRoomCallback.ChatRoomCallbackDefaults.onMembersExited(callbackChatRoomMember,chatRoomMembers)
        }
    }
}
