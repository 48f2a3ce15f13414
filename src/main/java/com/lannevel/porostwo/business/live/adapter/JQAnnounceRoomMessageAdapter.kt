/*
 * RecyclerView adapter for a room's message list that maps each ImChatMessage to a row type: 1 for
 * text, 2 for gift, 3 for room entry, 5 for sticker and -1 for anything else. getItemViewType,
 * isSupportedMessage and onCreateViewHolder all rely on that one mapping, so callers can filter
 * messages with isSupportedMessage before they reach mData. Holders built on
 * JQRoomMessageViewBaseHolder receive the two click callbacks and the shared messageIds list
 * before they bind their item.
 */
package com.lannevel.porostwo.business.live.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.im.kit.custom.JoinRoomAttachment
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.im.kit.custom.StickerAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.poros.constant.CoupleVoiceAction
import com.lannevel.porostwo.business.family.tencent.attach.StickerAttach
import com.lannevel.porostwo.business.family.tencent.getMsgAttachment
import com.lannevel.porostwo.business.live.message.RoomUnknownMessageItem
import com.lannevel.porostwo.business.live.message.jq.JQRoomEnterMessageItem
import com.lannevel.porostwo.business.live.message.jq.JQRoomGiftMessageItem
import com.lannevel.porostwo.business.live.message.jq.JQRoomMessageViewBaseHolder
import com.lannevel.porostwo.business.live.message.jq.JQRoomStickerMessageItem
import com.lannevel.porostwo.business.live.message.jq.JQRoomTextMessageItem
import com.lannevel.porostwo.business.live.tencent.adapter.TencentBaseRoomMessageAdapter
import com.lannevel.porostwo.business.live.tencent.attach.JoinRoomAttach
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach
import logging.ZmLog

class JQAnnounceRoomMessageAdapter : TencentBaseRoomMessageAdapter() {

    /**
     * One list instance is handed by reference to every bound holder through setTags; this class
     * itself never adds to it.
     */
    private val messageIds = ArrayList<String>()

    var onMessageClick: ((ImChatMessage) -> Unit)? = null
    /**
     * Invoked from each holder's content click listener. onMessageClick is invoked from the avatar
     * click.
     */
    var onMessageLongClick: ((ImChatMessage) -> Unit)? = null

    // 返回 -1 表示不支持的消息类型
    private fun getMessageViewType(imMessage: ImChatMessage): Int {
        var viewType = -1
        when (imMessage.msgType) {
            JQMsgType.MSG_TEXT -> viewType = 1
            // Custom messages are typed by their attachment class. The two attachment classes for
            // joining share row 3, and the two sticker classes share row 5.
            JQMsgType.MSG_CUSTOM -> {
                val attachment = getMsgAttachment(imMessage)
                viewType = when (attachment) {
                    is JoinRoomAttach, is JoinRoomAttachment -> 3
                    is TextAttach -> 1
                    is StickerAttachment, is StickerAttach -> 5
                    is RoomActionAttachment -> {
                        // A RoomActionAttachment gets gift row 2 only when its action equals
                        // VIDEO_RECEPT_GIFT's code. Any other action code gives -1 and takes the
                        // unknown path.
                        if ((getMsgAttachment(imMessage) as RoomActionAttachment).action == CoupleVoiceAction.VIDEO_RECEPT_GIFT.code) 2 else -1
                    }
                    else -> -1
                }
            }
            else -> viewType = -1
        }
        // Unsupported messages are logged with their type value and attachment class name on every
        // lookup, and getItemViewType performs a lookup each time it is called.
        if (viewType == -1) {
            val typeValue = imMessage.msgType?.value
            val att = getMsgAttachment(imMessage)
            val attName = att?.let { it::class.java.simpleName }
            ZmLog.d("JQAnnounceRoomMessageAdapter: unknown message, msgType=$typeValue attach=$attName")
        }
        return viewType
    }

    fun isSupportedMessage(imMessage: ImChatMessage): Boolean {
        return getMessageViewType(imMessage) != -1
    }

    override fun getItemViewType(position: Int): Int {
        // An unsupported message yields -1, which onCreateViewHolder turns into a
        // RoomUnknownMessageItem.
        return getMessageViewType(mData[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder not of this base type gets no listeners and no bind call.
        if (holder is JQRoomMessageViewBaseHolder<*>) {
            holder.apply {
                setAvatarClickListener { onMessageClick?.invoke(it) }
                setContentClickListener { onMessageLongClick?.invoke(it) }
                setTags(messageIds)
                bind(mData[position], position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1, 2, 3 or 5, including -1, falls through to
        // RoomUnknownMessageItem.
        return when (viewType) {
            1 -> JQRoomTextMessageItem(parent.context)
            3 -> JQRoomEnterMessageItem(parent.context)
            2 -> JQRoomGiftMessageItem(parent.context)
            5 -> JQRoomStickerMessageItem(parent.context)
            else -> RoomUnknownMessageItem(parent.context)
        }
    }
}
