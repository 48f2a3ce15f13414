/*
 * Turns each room chat message into a row type and a holder. getItemViewType classifies a message
 * by its msgType and, for custom messages, by the class of its attachment. onCreateViewHolder
 * builds the holder for that type. onBindViewHolder binds only some holder kinds and hands them
 * the listeners stored through the setters. Most listeners are passed in when a row is bound, so
 * they should be set before rows bind. The view-click listener is looked up at click time instead.
 */
package com.lannevel.porostwo.business.live.tencent.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.im.kit.custom.ColorNotifyMsgAttachment
import com.lannevel.im.kit.custom.ColorViolationNotifyMsgAttachment
import com.lannevel.im.kit.custom.JoinRoomAttachment
import com.lannevel.im.kit.custom.RoomSystemAttachment
import com.lannevel.im.kit.custom.WelcomeNotifyMsgAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.porostwo.business.family.tencent.attach.FamilyHitGoldenTigerNotifyMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedPacketRainFinishNotifyMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.business.family.tencent.getMsgAttachment
import com.lannevel.porostwo.business.live.message.RoomUnknownMessageItem
import com.lannevel.porostwo.business.live.tencent.adapter.message.CpDescMessageHolder as CPDescTipsMsgHolder
import com.lannevel.porostwo.business.live.tencent.adapter.message.ColorNotifyTextHolder as ColorNotifyMsgHolder
import com.lannevel.porostwo.business.live.tencent.adapter.message.LiveVoiceHitGoldenTigerSystemMessageItem
import com.lannevel.porostwo.business.live.tencent.adapter.message.LiveVoiceJoinMsgHolder
import com.lannevel.porostwo.business.live.tencent.adapter.message.LiveLantaRenGiftMsgHolder
import com.lannevel.porostwo.business.live.tencent.adapter.message.LiveLantaRenTextMessageHolder
import com.lannevel.porostwo.business.live.tencent.adapter.message.LiveLantaRenTextMsgHolder
import com.lannevel.porostwo.business.live.tencent.adapter.message.RedPacketRainFinishHolder as RedPacketRainFinishMsgHolder
import com.lannevel.porostwo.business.live.tencent.adapter.message.SystemRoomMessageHolder as RoomSystemMsgHolder
import com.lannevel.porostwo.business.live.tencent.adapter.message.SudGameTextMessageHolder as SudTextMsgHolder
import com.lannevel.porostwo.business.live.tencent.attach.ColorNotifyAttach
import com.lannevel.porostwo.business.live.tencent.attach.JoinRoomAttach
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach
import com.lannevel.porostwo.business.showphoto.view.LiveVoiceShowPhotoHolder
import com.lannevel.porostwo.business.txfamilychannel.immessage.CPDescTipsAttachment

class LiveLantaRenMessageAdapter : TencentBaseRoomMessageAdapter() {

    /**
     * These two extra types sit above the base constants. With TYPE_CUSTOM_NOTIFY = 6 they are 20
     * and 21, which clash with none of the base types from 1 to 11.
     */
    private val hitGoldenTigerViewType = TYPE_CUSTOM_NOTIFY + 14
    private val redPacketRainViewType = TYPE_CUSTOM_NOTIFY + 15

    /**
     * Handed to text holders when a row is bound, so a later change reaches only rows bound after
     * it.
     */
    private var messageClickListener: ((ImChatMessage) -> Unit)? = null

    /**
     * Read through getMessageViewClickListener when a click happens, so replacing it also affects
     * rows that are already bound.
     */
    private var messageViewClickListener: ((View?, ImChatMessage) -> Unit)? = null

    /**
     * Given to RedPacketRainFinishMsgHolder during binding. A null value is passed on as it is.
     */
    private var redPacketRainFinishListener: ((FamilyRedPacketRainFinishNotifyMsgAttach) -> Unit)? = null
    /**
     * Given to LiveVoiceHitGoldenTigerSystemMessageItem during binding. A null value is passed on
     * as it is.
     */
    private var hitGoldenTigerListener: ((FamilyHitGoldenTigerNotifyMsgAttach) -> Unit)? = null

    fun setMessageClickListener(listener: ((ImChatMessage) -> Unit)?) {
        messageClickListener = listener
    }

    fun getMessageViewClickListener() = messageViewClickListener

    fun setMessageViewClickListener(listener: ((View?, ImChatMessage) -> Unit)?) {
        messageViewClickListener = listener
    }

    fun setHitGoldenTigerListener(listener: ((FamilyHitGoldenTigerNotifyMsgAttach) -> Unit)?) {
        hitGoldenTigerListener = listener
    }

    fun setRedPacketRainFinishListener(listener: ((FamilyRedPacketRainFinishNotifyMsgAttach) -> Unit)?) {
        redPacketRainFinishListener = listener
    }

    /**
     * Custom messages are typed by the class of their attachment. For example, a
     * FamilySendGiftAttach gives TYPE_GIFT (2), and a WelcomeNotifyMsgAttachment shares
     * TYPE_CUSTOM_NOTIFY (6) with the colour notices. Any attachment or msgType that matches no
     * branch gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        val imChatMessage = mData[position]
        val viewType: Int
        return when (imChatMessage.msgType) {
            JQMsgType.MSG_CUSTOM -> {
                // A null attachment matches none of the is-checks and ends in -1.
                val msgAttachment: Any? = imChatMessage.getMsgAttachment()
                viewType = when (msgAttachment) {
                    is JoinRoomAttach,
                    is JoinRoomAttachment -> TYPE_JOIN_ROOM
                    is ColorNotifyAttach,
                    is ColorNotifyMsgAttachment,
                    is ColorViolationNotifyMsgAttachment,
                    is WelcomeNotifyMsgAttachment -> TYPE_CUSTOM_NOTIFY
                    is TextAttach -> TYPE_TEXT
                    is RoomSystemAttachment -> TYPE_ROOM_SYSTEM_MSG
                    is CPDescTipsAttachment -> TYPE_CP_DESC_TIPS
                    is FamilySendGiftAttach -> TYPE_GIFT
                    is FamilyHitGoldenTigerNotifyMsgAttach -> hitGoldenTigerViewType
                    is FamilyRedPacketRainFinishNotifyMsgAttach -> redPacketRainViewType
                    else -> -1
                }
                viewType
            }
            // Plain text shares TYPE_TEXT with custom TextAttach messages, so both kinds are built
            // as LiveLantaRenTextMsgHolder.
            JQMsgType.MSG_TEXT -> TYPE_TEXT
            JQMsgType.MSG_SUD_TEXT -> TYPE_SUD_TEXT
            JQMsgType.MSG_IMAGE -> TYPE_SHOW_PHOTO
            else -> -1
        }
    }

    /**
     * Only LiveLantaRenTextMessageHolder, LiveVoiceShowPhotoHolder,
     * LiveVoiceHitGoldenTigerSystemMessageItem and RedPacketRainFinishMsgHolder are handled here.
     * Any other holder gets neither the message nor a listener from this method. The checks are
     * separate ifs, so a holder matching several types would get each binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val msg: ImChatMessage = mData[position]
        if (holder is LiveLantaRenTextMessageHolder) {
            holder.bindMessage(msg)
            holder.setMessageClickListener(messageClickListener)
            // The lookup is wrapped in a lambda so the current messageViewClickListener is fetched
            // on every click instead of being captured at bind time.
            holder.setMessageViewClickListener { view, message ->
                getMessageViewClickListener()?.invoke(view, message)
            }
        }
        if (holder is LiveVoiceShowPhotoHolder) {
            holder.bindMessage(msg)
        }
        // These holders receive only their callback, not the message at this position.
        if (holder is LiveVoiceHitGoldenTigerSystemMessageItem) {
            holder.setClickCallback(hitGoldenTigerListener)
        }
        if (holder is RedPacketRainFinishMsgHolder) {
            holder.setFinishCallback(redPacketRainFinishListener)
        }
    }

    /**
     * Each type from getItemViewType maps to one holder. -1 and any other unmatched value fall to
     * RoomUnknownMessageItem, which is built from the parent's context instead of the parent.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder =
            when (viewType) {
                TYPE_TEXT -> {
                    LiveLantaRenTextMsgHolder(parent)
                }
                TYPE_JOIN_ROOM -> {
                    LiveVoiceJoinMsgHolder(parent)
                }
                TYPE_CP_DESC_TIPS -> {
                    CPDescTipsMsgHolder(parent)
                }
                TYPE_ROOM_SYSTEM_MSG -> {
                    RoomSystemMsgHolder(parent)
                }
                TYPE_CUSTOM_NOTIFY -> {
                    ColorNotifyMsgHolder(parent)
                }
                TYPE_SUD_TEXT -> {
                    SudTextMsgHolder(parent)
                }
                TYPE_SHOW_PHOTO -> {
                    LiveVoiceShowPhotoHolder(parent)
                }
                TYPE_GIFT -> {
                    LiveLantaRenGiftMsgHolder(parent)
                }
                // The custom types are instance fields, not constants. They still work as when
                // branches because Kotlin allows branch conditions that are not constant.
                hitGoldenTigerViewType -> {
                    LiveVoiceHitGoldenTigerSystemMessageItem(parent)
                }
                redPacketRainViewType -> {
                    RedPacketRainFinishMsgHolder(parent)
                }
                else -> {
                    RoomUnknownMessageItem(parent.context)
                }
            }
        return holder
    }

}
