package app.cloud.callback

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember

/**
 * 聊天室事件的回调接口。
 */
interface ChatRoomCallback {

    /**
     * 成员进入聊天室。
     *
     * @param chatRoomMembers 进入聊天室的成员列表
     */
    fun onMembersEntered(chatRoomMembers: List<ChatRoomMember>) = ChatRoomCallbackDefaults.onMembersEntered(this, chatRoomMembers)

    /**
     * 进入聊天室结果。
     *
     * @param i 错误码
     * @param s 错误描述
     */
    fun onChatRoomEnterResult(i: Int, s: String) = ChatRoomCallbackDefaults.onChatRoomEnterResult(this, i, s)

    /**
     * 聊天室警报。
     *
     * @param s 警报内容
     */
    fun onChatRoomAlert(s: String) = ChatRoomCallbackDefaults.onChatRoomAlert(this, s)

    /**
     * 退出聊天室结果。
     *
     * @param i 错误码
     * @param s 状态描述
     */
    fun onChatRoomExitResult(i: Int, s: String) = ChatRoomCallbackDefaults.onChatRoomStatusChanged(this, i, s)

    /**
     * 聊天室被踢出。
     *
     * @param i 被踢原因码
     * @param s 描述
     */
    fun onChatRoomKicked(i: Int, s: String) = ChatRoomCallbackDefaults.onChatRoomKicked(this, i, s)

    /**
     * 成员离开聊天室。
     *
     * @param chatRoomMembers 离开的成员列表
     */
    fun onMembersExited(chatRoomMembers: List<ChatRoomMember>) = ChatRoomCallbackDefaults.onMembersExited(this, chatRoomMembers)

    /** DEBUG 日志回调 */
    fun onDebugLog(string: String) {}

    /** 聊天室公告。 */
    fun onChatRoomNotice(s: String) = ChatRoomCallbackDefaults.onChatRoomNotice(this, s)

    /**
     * Static no-op helpers, each taking the callback as first argument and ignoring it.
     * They are the interface's default bodies; onChatRoomExitResult goes to onChatRoomStatusChanged. Strings are nullable here but
     * non-null in the interface, so interface arguments pass straight in.
     */
    object ChatRoomCallbackDefaults {
        /**
         * 成员进入聊天室（默认实现，no-op）。
         *
         * @param chatRoomMembers 进入聊天室的成员列表
         */
        fun onMembersEntered(
            callbackChatRoom : ChatRoomCallback,
            chatRoomMembers: List<ChatRoomMember>) {
        }

        /**
         * 进入聊天室结果（默认实现，no-op）。
         *
         * @param i 错误码
         * @param s 错误描述
         */
        fun onChatRoomEnterResult (    callbackChatRoom : ChatRoomCallback,i: Int, s: String?) {
        }

        /**
         * 聊天室警报（默认实现，no-op）。
         *
         * @param s 警报内容
         */
        fun onChatRoomAlert (
            callbackChatRoom : ChatRoomCallback,s: String?) {
        }

        /**
         * 聊天室状态变化（默认实现，no-op）。
         *
         * @param i 错误码
         * @param s 状态描述
         */
        fun onChatRoomStatusChanged(
            callbackChatRoom : ChatRoomCallback,
            i: Int, s: String?) {
        }

        /**
         * 聊天室公告（默认实现，no-op）。
         *
         * @param s 公告内容
         */
        fun onChatRoomNotice(callbackChatRoom : ChatRoomCallback,
                             s: String?) {
        }

        /**
         * 聊天室被踢出（默认实现，no-op）。
         *
         * @param r 被踢原因码
         */
        fun onChatRoomKicked(callbackChatRoom : ChatRoomCallback,
                             r: Int, s: String?) {
        }
        /**
         * 成员离开聊天室（默认实现，no-op）。
         *
         * @param chatRoomMembers 离开的成员列表
         */
        fun onMembersExited(callbackChatRoom : ChatRoomCallback,
                            chatRoomMembers: List<ChatRoomMember>) {
        }
    }
}
