/*
 * Shows room chat messages, choosing a row layout from each message's type and custom attachment.
 * The codes are 1 for text, 2 for gift, 3 for room enter and 5 for sticker, with -1 for anything
 * unsupported. getItemViewType and onCreateViewHolder must agree on these codes, since the number
 * picks the holder class. Binding attaches click callbacks and the tag list to each holder derived
 * from JQRoomMessageViewBaseHolder, then passes it the message and its position. isSupported lets
 * callers check a message before it is added.
 */
package live.room.adapter

import adapter.BaseMessageAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.toMsgAttachment
import app.cloud.log.Reporter
import com.lannevel.im.kit.custom.JoinRoomAttachment
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.im.kit.custom.StickerAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.constant.CoupleVoiceAction
import com.lannevel.porostwo.business.family.tencent.attach.StickerAttach
import com.lannevel.porostwo.business.live.message.RoomUnknownMessageItem
import com.lannevel.porostwo.business.live.message.jq.JQRoomEnterMessageItem
import com.lannevel.porostwo.business.live.message.jq.JQRoomGiftMessageItem
import com.lannevel.porostwo.business.live.message.jq.JQRoomMessageViewBaseHolder
import com.lannevel.porostwo.business.live.message.jq.JQRoomStickerMessageItem
import com.lannevel.porostwo.business.live.message.jq.JQRoomTextMessageItem
import com.lannevel.porostwo.business.live.tencent.attach.JoinRoomAttach
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach

class RoomMessageAdapter : BaseMessageAdapter() {
    private var clickListener: ((JQIMMessage) -> Unit)? = null
    private var longClickListener: ((JQIMMessage) -> Unit)? = null
    private val messages2 = mutableListOf<String>()

    private fun getMessageViewType(message: JQIMMessage): Int {
        val viewType = when (message.msgType) {
            JQMsgType.MSG_TEXT -> 1
            JQMsgType.MSG_CUSTOM -> {
                // Custom messages are sorted by attachment class. Two attachment families both map
                // to enter (3) and to sticker (5).
                when (message.toMsgAttachment()) {
                    is JoinRoomAttach -> 3
                    is JoinRoomAttachment -> 3
                    is TextAttach -> 1
                    is StickerAttachment -> 5
                    is StickerAttach -> 5
                    is RoomActionAttachment -> if ((message.toMsgAttachment() as RoomActionAttachment).action == CoupleVoiceAction.VIDEO_RECEPT_GIFT.code) 2 else -1
                    else -> -1
                }
            }
            else -> -1
        }
        // This runs on every call, so each bind of an unsupported message, and each isSupported
        // check, logs again.
        if (viewType == -1) {
            Reporter.log("JQAnnounceRoomMessageAdapter: unknown message, msgType=${message.msgType?.value} attach=${message.toMsgAttachment()?.javaClass?.simpleName}")
        }
        return viewType
    }

    fun isSupported(imMessage: JQIMMessage) = getMessageViewType(imMessage) != -1

    override fun getItemViewType(position: Int): Int {
        // The list entry is cast directly, so every entry must be a JQIMMessage.
        return getMessageViewType(getMessages()[position] as JQIMMessage)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as? JQRoomMessageViewBaseHolder<*>)?.apply {
            setContentClickListener { this@RoomMessageAdapter.longClickListener?.invoke(it) }
            setAvatarClickListener { this@RoomMessageAdapter.clickListener?.invoke(it) }
            setTags(messages2)
            this.bind(getMessages()[position] as JQIMMessage, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            3 -> JQRoomEnterMessageItem(context)
            1 -> JQRoomTextMessageItem(context)
            2 -> JQRoomGiftMessageItem(context)
            5 -> JQRoomStickerMessageItem(context)
            else -> { RoomUnknownMessageItem(context)
            }
        }
    }
}
