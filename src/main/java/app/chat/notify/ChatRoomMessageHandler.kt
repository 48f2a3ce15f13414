package app.chat.notify

import app.cloud.callback.ChatRoomMessageCallback
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage

/**
 * A room's message handler: registered by key on the cloud layer's group callbacks, it hands on
 * one by one the messages of the room it was made for (all rooms when that is null).
 */
abstract class ChatRoomMessageHandler(private val roomId: String?) : ChatRoomMessageCallback {

    /** The room (group) this handler was registered for. */
    protected val groupId: String? get() = roomId

    abstract fun onMessage(groupMessage: JQIMMessage)

    override fun onMessagesReceived(messages: List<JQIMMessage>) {
        messages.filter { roomId == null || it.roomId == roomId }.forEach { onMessage(it) }
    }
}
