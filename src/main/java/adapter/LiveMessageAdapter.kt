/*
 * Maps each live-room chat message to a view type, creates the holder for that type and binds it,
 * using the message list kept by BaseMessageAdapter. Text, game-text and image messages are typed
 * by their message type. Custom messages are typed by the class of their decoded attachment. Any
 * case without a match becomes -1 and falls through to a generic unknown-message item. Click
 * callbacks set through the setters are stored here and handed to holders during binding, so the
 * type mapping, the holder mapping and the bind step must be changed together.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.toMsgAttachment
import app.voice.photo.PhotoViewHolder
import com.lannevel.im.kit.custom.ColorNotifyMsgAttachment
import com.lannevel.im.kit.custom.ColorViolationNotifyMsgAttachment
import com.lannevel.im.kit.custom.JoinRoomAttachment
import com.lannevel.im.kit.custom.RoomSystemAttachment
import com.lannevel.im.kit.custom.WelcomeNotifyMsgAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.business.family.tencent.attach.FamilyHitGoldenTigerNotifyMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedPacketRainFinishNotifyMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.business.live.message.RoomUnknownMessageItem
import com.lannevel.porostwo.business.live.tencent.adapter.message.ColorNotifyTextHolder
import com.lannevel.porostwo.business.live.tencent.adapter.message.CpDescMessageHolder
import com.lannevel.porostwo.business.live.tencent.adapter.message.FamilyGiftMessageHolder
import com.lannevel.porostwo.business.live.tencent.adapter.message.FamilyHitCardMessageHolder
import com.lannevel.porostwo.business.live.tencent.adapter.message.JoinRoomMessageHolder
import com.lannevel.porostwo.business.live.tencent.adapter.message.LiveLantaRenTextMessageHolder
import com.lannevel.porostwo.business.live.tencent.adapter.message.RedPacketRainFinishHolder
import com.lannevel.porostwo.business.live.tencent.adapter.message.SudGameTextMessageHolder
import com.lannevel.porostwo.business.live.tencent.adapter.message.SystemRoomMessageHolder
import com.lannevel.porostwo.business.live.tencent.adapter.message.UserTextMessageHolder
import com.lannevel.porostwo.business.live.tencent.attach.ColorNotifyAttach
import com.lannevel.porostwo.business.live.tencent.attach.JoinRoomAttach
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach
import com.lannevel.porostwo.business.txfamilychannel.immessage.CPDescTipsAttachment

/**
 *  直播间界面列表消息适配器
 */

class LiveMessageAdapter : BaseMessageAdapter() {

    /**
     * Named view-type codes for the two family notices, kept apart from the literal codes 1 to 11
     * used elsewhere. getItemViewType and onCreateViewHolder must return and match the same value.
     */
    private val typeGoldenTiger = 20
    private val typeRedPacketRain = 21

    /**
     * Passed to text holders as a value at bind time, so a listener set later reaches only holders
     * bound after the change.
     */
    private var onMessageClick: ((JQIMMessage) -> Unit)? = null
    /**
     * Read inside a wrapper lambda at click time instead, so a later change also affects holders
     * that are already bound.
     */
    private var onViewClick: ((View, JQIMMessage) -> Unit)? = null
    private var onRedPacketRainClick:((FamilyRedPacketRainFinishNotifyMsgAttach) -> Unit)?=null
    private var onGoldenTigerClick:((FamilyHitGoldenTigerNotifyMsgAttach) -> Unit)?=null

    fun setOnMessageClick(listener: ((JQIMMessage) -> Unit)?) {
        this.onMessageClick = listener
    }

    fun setOnViewClick(listener: ((View, JQIMMessage) -> Unit)?) {
        this.onViewClick = listener
    }

    fun setOnRedPacketRainClick(listener: ((FamilyRedPacketRainFinishNotifyMsgAttach) -> Unit)?){
        this.onRedPacketRainClick=listener
    }

    fun setOnGoldenTigerClick(listener: ((FamilyHitGoldenTigerNotifyMsgAttach) -> Unit)?){
        this.onGoldenTigerClick=listener
    }

    override fun getItemViewType(position: Int): Int {
        val messageEntry = getMessages()[position]
        return when (messageEntry.msgType) {
            JQMsgType.MSG_TEXT -> 1
            JQMsgType.MSG_SUD_TEXT -> 9
            JQMsgType.MSG_IMAGE -> 11
            // The attachment is decoded on every call. For example, a FamilySendGiftAttach yields
            // 2, and a TextAttach yields 1, so it shares the plain text holder.
            JQMsgType.MSG_CUSTOM -> {
                when (val attachment = messageEntry.toMsgAttachment()) {
                    is JoinRoomAttach, is JoinRoomAttachment -> 3
                    is ColorNotifyAttach, is ColorNotifyMsgAttachment, is ColorViolationNotifyMsgAttachment,
                    is WelcomeNotifyMsgAttachment -> 6
                    is TextAttach -> 1
                    is RoomSystemAttachment -> 7
                    is CPDescTipsAttachment -> 10
                    is FamilySendGiftAttach->2
                    is FamilyHitGoldenTigerNotifyMsgAttach->typeGoldenTiger
                    is FamilyRedPacketRainFinishNotifyMsgAttach->typeRedPacketRain
                    else -> -1
                }
            }
            else -> -1
        }
    }

    /**
     * Binding is chosen by holder class rather than by view type. The checks are separate ifs, so
     * a holder matching several classes gets every matching step, and one matching none gets no
     * binding here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val messageEntry = getMessages()[position]
        if (holder is LiveLantaRenTextMessageHolder) {
            val messageHolder = holder as LiveLantaRenTextMessageHolder
            messageHolder.bindData(messageEntry)
            messageHolder.setMessageListener(onMessageClick)
            // Wraps onViewClick so that a null callback is skipped when the view is clicked.
            messageHolder.setViewMessageListener { view, message ->
                onViewClick?.invoke(view, message)
            }
        }
        if (holder is PhotoViewHolder){
            holder.bindMessage(messageEntry)
        }
        // These callbacks take the decoded attachment rather than the whole message, and a null
        // listener is passed on as it is.
        if (holder is FamilyHitCardMessageHolder){
            holder.setOnAttachListener(onGoldenTigerClick)
        }
        if (holder is RedPacketRainFinishHolder){
            holder.setOnFinishListener(onRedPacketRainClick)
        }
    }

    /**
     * Every code that getItemViewType produces has a branch here. -1 and any other value build a
     * RoomUnknownMessageItem from the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> UserTextMessageHolder(parent)
            2 -> FamilyGiftMessageHolder(parent)
            typeGoldenTiger -> FamilyHitCardMessageHolder(parent)
            typeRedPacketRain -> RedPacketRainFinishHolder(parent)
            3 -> JoinRoomMessageHolder(parent)
            6 -> ColorNotifyTextHolder(parent)
            7 -> SystemRoomMessageHolder(parent)
            9 -> SudGameTextMessageHolder(parent)
            10 -> CpDescMessageHolder(parent)
            11 -> PhotoViewHolder(parent)
            else -> RoomUnknownMessageItem(parent.context)
        }
    }
}
