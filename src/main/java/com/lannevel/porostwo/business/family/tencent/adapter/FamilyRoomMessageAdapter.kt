/*
 * Feeds a family room's IM chat history into a RecyclerView: each ImChatMessage is mapped to an
 * integer view type, first by msgType and then, for custom messages, by the class of the
 * attachment that getBaseAttach returns, and onCreateViewHolder turns that number into a matching
 * message item holder. onBindViewHolder wires each holder's click hooks to the adapter's nullable
 * public callbacks and then binds the message, so hosts receive events by assigning those
 * properties. The private messages list is the shared state, changed only through addMessages,
 * prependMessages and appendMessages. clickDisabled is read both when choosing view types and when
 * certain taps arrive, narrowing which kinds render and blocking several actions with a toast.
 */
package com.lannevel.porostwo.business.family.tencent.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMImageMessage
import com.lannevel.porostwo.bean.AitBean
import com.lannevel.porostwo.business.family.karaoke.dialog.SingSendGiftDialog
import com.lannevel.porostwo.business.family.tencent.getBaseAttach
import app.chat.message.imgMsgType
import com.lannevel.porostwo.business.family.tencent.adapter.message.AirDropMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.AirDropRcvMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.BlindGiftMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.ColorNotifySystemMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.EnterMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.FamilyMessageViewBaseHolder
import com.lannevel.porostwo.business.family.tencent.adapter.message.GiftMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.HitGoldenTigerSystemMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.ImageMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.InterceptedMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.JoinMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.MuteMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.RedEnvelopeMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.RedEnvelopeSystemMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.RedPacketRainFinishNotifyMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.SaveMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.ShareCpPkRoomMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.ShareMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.ShareRoomMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.StickerMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.SudGameAchievementShareItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.TencentFamilySurveyMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.TextMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.TouchFaceMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.UniqueCpMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.UniqueCpSuccessMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.UnknownMessageItem
import com.lannevel.porostwo.business.family.tencent.attach.CpTaskTouchFaceAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyColorNotifyMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeSuccessAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyHitGoldenTigerNotifyMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyInterceptedMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyMuteActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.PelvoTroSaveActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRcvAirDropAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedEnvelopeAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedEnvelopeMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedPacketRainFinishNotifyMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRichTextAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendAirDropAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyShareAttach
import com.lannevel.porostwo.business.family.tencent.attach.GroupShareRoomAttach
import com.lannevel.porostwo.business.family.tencent.attach.JoinFamilyAttach
import com.lannevel.porostwo.business.family.tencent.attach.StickerAttach
import com.lannevel.porostwo.business.family.tencent.attach.SudGameAchievementShareAttach
import com.lannevel.porostwo.business.family.tencent.attach.TencentFamilySurveyItemAttach
import com.luck.picture.lib.entity.LocalMedia

/**
 * 家族房间 RecyclerView Adapter
 */
class FamilyRoomMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Backing store in display order, index 0 at the top; getItemViewType, onBindViewHolder,
     * buildLastMessageKey and collectImageMedia all index or scan it directly.
     */
    private val messages = mutableListOf<ImChatMessage>()

    /**
     * Both getters hand out this same backing list rather than a copy, so callers see later
     * additions and get identical contents from either name.
     */
    val messageList: List<ImChatMessage> get() = messages
    val data: List<ImChatMessage> get() = messages

    /**
     * Host-side hooks; each is null until assigned, and every forwarding lambda set in
     * onBindViewHolder calls it through ?.invoke, so an unset hook makes that tap do nothing.
     */
    var onSendGiftClick: ((FamilySendGiftAttach) -> Unit)? = null
    var onAchievementShareClick: ((SudGameAchievementShareAttach) -> Unit)? = null
    var onRedEnvelopeClick: ((ImChatMessage) -> Unit)? = null
    var onUniqueCpClick: ((ImChatMessage) -> Unit)? = null
    /**
     * Receives the tapped image's index within the image-only list, paired with all image media
     * built by collectImageMedia.
     */
    var onImageClick: ((Pair<Int, List<LocalMedia>>) -> Unit)? = null
    var onShareClick: ((FamilyShareAttach) -> Unit)? = null
    var onAirDropClick: ((String?, String?, Int?) -> Unit)? = null
    var onShareRoomClick: ((GroupShareRoomAttach) -> Unit)? = null
    var onRedPacketRainFinishClick: ((FamilyRedPacketRainFinishNotifyMsgAttach) -> Unit)? = null
    var onHitGoldenTigerClick: ((FamilyHitGoldenTigerNotifyMsgAttach) -> Unit)? = null
    var onBlindGiftClick: ((String) -> Unit)? = null
    var onSurveyClick: ((String) -> Unit)? = null
    var onAitClick: ((AitBean) -> Unit)? = null
    var onMessageClick: ((ImChatMessage) -> Unit)? = null
    var onViewClick: ((View, ImChatMessage) -> Unit)? = null
    var onMessageLongClick: ((ImChatMessage) -> Unit)? = null

    /**
     * A plain var with no setter side effects: changing it does not notify the adapter, so rows
     * already shown keep their view type and disabled state until rebound, while the toast-guarded
     * click lambdas read it at tap time.
     */
    var clickDisabled = false

    // 绑定时透传给每个 holder 的附加标记
    private var holderExtraFlag = false

    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        // Text returns 1 before the clickDisabled check, so text keeps the same view type in both
        // modes; any msgType other than text, image or custom ends up as -1.
        if (message.msgType == JQMsgType.MSG_TEXT) return 1
        // 禁止点击时只区分表情与房间分享消息，其余按未知消息展示
        if (clickDisabled) {
            // With clickDisabled, image messages also fall to -1, as does every custom attachment
            // other than StickerAttach and GroupShareRoomAttach.
            if (message.msgType == JQMsgType.MSG_CUSTOM) {
                val base = getBaseAttach(message)
                if (base is StickerAttach) return 5
                // Same room_type test as the enabled branch, so CP PK room shares still get their
                // own item while clicks are disabled.
                if (base is GroupShareRoomAttach) return if (base.room_type == 8) 22 else 16
            }
            // -1 has no case in onCreateViewHolder, so these rows get an UnknownMessageItem, which
            // onBindViewHolder tells to show its unsupported hint when clickDisabled is true.
            return -1
        }
        // 直接根据 msgType 枚举来决定 ViewType
        when (message.msgType) {
            JQMsgType.MSG_IMAGE -> return 6
            JQMsgType.MSG_CUSTOM -> {
                // 自定义消息，继续根据 attachment 类型进行分发
                return when (val base = getBaseAttach(message)) {
                    is FamilySendGiftAttach -> {
                        // Yields 17 when sendFrom is non-empty, or when attached_msg starts with
                        // "来自" and gift_list_name equals SingSendGiftDialog.getKtvType();
                        // otherwise 2. For example, sendFrom null with attached_msg "来自A" and the
                        // KTV list name gives 17, while the same message under another list name
                        // gives 2.
                        if ((base.sendDetail?.attached_msg
                                ?.startsWith("来自") == true) &&
                            base.sendDetail?.gift_list_name == SingSendGiftDialog.getKtvType()
                        ) 17 else if (base.sendFrom.isNullOrEmpty()) 2 else 17
                    }

                    is FamilyActionAttach -> 3
                    is JoinFamilyAttach -> 4
                    is StickerAttach -> 5
                    is FamilyShareAttach -> 7
                    is FamilyInterceptedMsgAttach -> 8
                    is FamilySendAirDropAttach -> 9
                    is FamilyRcvAirDropAttach -> 10
                    is FamilyRedEnvelopeAttach -> 11
                    is FamilyRedEnvelopeMsgAttach -> 12
                    is FamilyMuteActionAttach -> 13
                    is FamilyCpUpgradeAttach -> 14
                    is FamilyCpUpgradeSuccessAttach -> 15
                    is GroupShareRoomAttach -> {
                        // room_type 为 null 时兼容：null 视为非 CP PK 房间，走普通房间分享 item
                        if (base.room_type == 8) 22 else 16
                    }

                    is FamilyColorNotifyMsgAttach -> 18
                    is PelvoTroSaveActionAttach -> 19
                    is FamilyHitGoldenTigerNotifyMsgAttach -> 20
                    is FamilyRedPacketRainFinishNotifyMsgAttach -> 21
                    is CpTaskTouchFaceAttach -> 23
                    is TencentFamilySurveyItemAttach -> 24
                    is FamilyRichTextAttach -> 25
                    is SudGameAchievementShareAttach -> 26
                    else -> -1
                }
            }

            else -> return -1
        }
    }

    override fun getItemCount(): Int = messages.size

    /**
     * Appends and redraws everything through notifyDataSetChanged, unlike appendMessages, which
     * announces only the inserted range; an empty input still triggers the full refresh.
     */
    fun addMessages(newMessages: List<ImChatMessage>) {
        messages.addAll(newMessages)
        notifyDataSetChanged()
    }

    fun prependMessages(newMessages: List<ImChatMessage>) {
        // 头插到列表顶部
        messages.addAll(0, newMessages)
        // Every existing item shifts down by newMessages.size: with 3 items, prepending 2 moves
        // the former index 0 to index 2, and the notification reports positions 0 and 1 as new.
        notifyItemRangeInserted(0, newMessages.size)
    }

    fun appendMessages(newMessages: List<ImChatMessage>) {
        // Reads the size before adding, so with 10 items and 3 new ones the announced range is
        // positions 10 to 12.
        val start = itemCount
        messages.addAll(newMessages)
        notifyItemRangeInserted(start, newMessages.size)
    }

    /**
     * Kotlin's last() throws NoSuchElementException on an empty list, so callers must ensure at
     * least one message exists.
     */
    fun getLastMessage(): ImChatMessage = messages.last()

    fun buildLastMessageKey(imRoomId: String, isTencent: Boolean): String {
        // An empty list yields an empty key in either mode.
        if (messages.isEmpty()) return ""
        val msg = messages.first()
        // Built from the top item, not the one returned by getLastMessage. For Tencent, room "r1"
        // and msgSeg 42 give "r1_42"; a null sender renders as "r1_null" through the string template.
        return if (isTencent) {
            "${imRoomId}_${msg.sender?.msgSeg}"
        } else {
            // A null msgId also yields an empty key, the same result as the empty-list case.
            msg.msgId ?: ""
        }
    }

    /**
     * Maps each number from getItemViewType to its holder class; any value without a case here,
     * including -1, gets an UnknownMessageItem.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> TextMessageItem(parent.context)
            2 -> GiftMessageItem(parent.context)
            3 -> EnterMessageItem(parent.context)
            4 -> JoinMessageItem(parent.context)
            5 -> StickerMessageItem(parent.context)
            6 -> ImageMessageItem(parent.context)
            7 -> ShareMessageItem(parent.context)
            8 -> InterceptedMessageItem(parent.context)
            9 -> AirDropMessageItem(parent.context)
            10 -> AirDropRcvMessageItem(parent.context)
            11 -> RedEnvelopeMessageItem(parent.context)
            12 -> RedEnvelopeSystemMessageItem(parent.context)
            13 -> MuteMessageItem(parent.context)
            14 -> UniqueCpMessageItem(parent.context)
            15 -> UniqueCpSuccessMessageItem(parent.context)
            16 -> ShareRoomMessageItem(parent.context)
            17 -> BlindGiftMessageItem(parent.context)
            18 -> ColorNotifySystemMessageItem(parent.context)
            19 -> SaveMessageItem(parent.context)
            20 -> HitGoldenTigerSystemMessageItem(parent.context)
            21 -> RedPacketRainFinishNotifyMessageItem(parent.context)
            22 -> ShareCpPkRoomMessageItem(parent.context)
            23 -> TouchFaceMessageItem(parent.context)
            24 -> TencentFamilySurveyMessageItem(parent.context)
            26 -> SudGameAchievementShareItem(parent.context)
            else -> UnknownMessageItem(parent.context)
        }
    }

    /**
     * Holders are recycled, so every bind reassigns the type-specific listeners and the three
     * shared click hooks, replacing whatever a previous message left on that holder; holders
     * outside FamilyMessageViewBaseHolder receive no binding at all.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 只有 FamilyMessageViewBaseHolder 类型的 holder 才执行这段逻辑（即具体的消息类型 View）
        if (holder is FamilyMessageViewBaseHolder<*>) {

            if (holder is UnknownMessageItem) {
                holder.setShowUnsupportedHint(clickDisabled)
            }

            if (holder is ImageMessageItem) {
                // The message passed back goes through collectImageMedia, which rescans the whole
                // list at tap time, so images added after this bind are included in the preview.
                holder.imageClickListener = {
                    onImageClick?.invoke(collectImageMedia(it))
                }
            }

            if (holder is GiftMessageItem) {
                holder.returnGiftListener = {
                    onSendGiftClick?.invoke(getBaseAttach(it) as FamilySendGiftAttach)
                }
            }

            if (holder is RedEnvelopeMessageItem) {
                holder.setCallback { onRedEnvelopeClick?.invoke(it) }
            }

            if (holder is UniqueCpMessageItem) {
                holder.setPromotionClickCallback { onUniqueCpClick?.invoke(it) }
            }

            // Both CP item kinds report to the same onUniqueCpClick hook.
            if (holder is UniqueCpSuccessMessageItem) {
                holder.setClickCallback { onUniqueCpClick?.invoke(it) }
            }

            if (holder is ShareMessageItem) {
                holder.setClickListener { onShareClick?.invoke(it) }
            }

            if (holder is SudGameAchievementShareItem) {
                holder.setClickListener { onAchievementShareClick?.invoke(it) }
            }

            if (holder is AirDropMessageItem) {
                // Passes the holder's three values through unchanged to onAirDropClick.
                holder.airDropClickListener = { s, s2, it ->
                    onAirDropClick?.invoke(s, s2, it)
                }
            }

            // This listener and the next four guarded ones check clickDisabled when tapped, not
            // when bound, so toggling the flag affects them without rebinding; a blocked tap shows
            // a toast instead of calling the hook.
            if (holder is ShareRoomMessageItem) {
                holder.setClickListener setOnShareRoomClick@{
                    if (clickDisabled) {
                        ToastUtils.showShort("当前页面无法点击")
                        return@setOnShareRoomClick
                    }
                    onShareRoomClick?.invoke(it)
                }
            }

            if (holder is ShareCpPkRoomMessageItem) {
                // CP PK room shares report to the same onShareRoomClick hook as ordinary room
                // shares.
                holder.setClickListener setOnShareCpPkRoomClick@{
                    if (clickDisabled) {
                        ToastUtils.showShort("当前页面无法点击")
                        return@setOnShareCpPkRoomClick
                    }
                    onShareRoomClick?.invoke(it)
                }
            }

            if (holder is RedPacketRainFinishNotifyMessageItem) {
                holder.setCallback setOnRedPacketRainFinishClick@{
                    if (clickDisabled) {
                        ToastUtils.showShort("当前页面无法点击")
                        return@setOnRedPacketRainFinishClick
                    }
                    onRedPacketRainFinishClick?.invoke(it)
                }
            }

            if (holder is HitGoldenTigerSystemMessageItem) {
                holder.tigerClickListener = setOnHitGoldenTigerClick@{
                    if (clickDisabled) {
                        ToastUtils.showShort("当前页面无法点击")
                        return@setOnHitGoldenTigerClick
                    }
                    onHitGoldenTigerClick?.invoke(it)
                }
            }

            if (holder is BlindGiftMessageItem) {
                holder.collectCallback = setOnBlindGiftClick@{
                    if (clickDisabled) {
                        ToastUtils.showShort("当前页面无法点击")
                        return@setOnBlindGiftClick
                    }
                    onBlindGiftClick?.invoke(it)
                }
            }

            if (holder is TextMessageItem) {
                holder.setAitClickCallback { onAitClick?.invoke(it) }
            }

            if (holder is TencentFamilySurveyMessageItem) {
                holder.setClickListener { onSurveyClick?.invoke(it) }
            }

            // These three hooks are set for every message kind; the long-click callback drops its
            // first argument and forwards only the message.
            holder.onMessageClick = { onMessageClick?.invoke(it) }
            holder.onItemClick = { v, m -> onViewClick?.invoke(v, m) }
            holder.longClickCallback = { _, m -> onMessageLongClick?.invoke(m) }
            holder.bind(messages[position])
            holder.setClickDisabled(clickDisabled)
            holder.setExtraFlag(holderExtraFlag)
            // The position is the index at bind time; prependMessages shifts indexes, so a holder
            // keeps this value until it is bound again here.
            holder.setPosition(position)
        }
    }

    /**
     * 点击图片时，收集当前列表所有的图片消息，用做预览
     */
    private fun collectImageMedia(message: ImChatMessage): Pair<Int, List<LocalMedia>> {
        val images = mutableListOf<LocalMedia>()
        // Stays 0 when no image's msgId matches the tapped message, and when several match, the
        // last one wins.
        var msgPos = 0
        for (item in messages) {
            if (item.msgType == JQMsgType.MSG_IMAGE) {
                val imgAttach = item.attachment as JQIMImageMessage
                // Prefers the chat room image URL and falls back to imgPath when that URL is null
                // or empty; both numeric arguments are passed as 0.
                images.add(
                    LocalMedia(imgAttach.chatRoomImg?.url.takeIf { !it.isNullOrEmpty() }
                        ?: imgAttach.imgPath, 0, 0, item.imgMsgType)
                )
                // Matching is by msgId alone, so a tapped message with a null msgId matches any
                // image whose msgId is also null.
                if (item.msgId == message.msgId) {
                    msgPos = images.size - 1
                }
            }
        }
        // Example: messages [text, A, text, B, C] with image B tapped give images [A, B, C] and
        // msgPos 1.
        return msgPos to images
    }
}
