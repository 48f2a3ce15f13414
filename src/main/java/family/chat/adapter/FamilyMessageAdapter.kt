/*
 * Renders a family chat message list in a RecyclerView, turning each ImMessage into one of many
 * row layouts. getItemViewType reads the message type and, for custom messages, the class of the
 * attachment that toBaseAttach returns, and picks a view-type id from it. onCreateViewHolder maps
 * that id to a holder class. onBindViewHolder connects the holder's click hooks to the adapter's
 * nullable callbacks and then binds the message. The backing list is shared with callers through
 * getData and visibleMessages, and addData, appendData and prependData change it and notify the
 * view. The clickDisabled flag is read both when view types are chosen and when a connected click
 * fires, so it controls which layouts appear and whether taps reach the callbacks.
 */
package family.chat.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.imgMsgType
import app.chat.message.toBaseAttach
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.ImMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMImageMessage
import com.lannevel.porostwo.R
import com.lannevel.porostwo.bean.AitBean
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.family.karaoke.dialog.SingSendGiftDialog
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
import com.lannevel.porostwo.business.family.tencent.adapter.message.UniqueCpSendGiftMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.UniqueCpSuccessMessageItem
import com.lannevel.porostwo.business.family.tencent.adapter.message.UniqueCpSuccessSendGiftMessageItem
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
import com.lannevel.porostwo.widgets.TagTextView
import com.lannevel.porostwo.widgets.TagVisibilityScrollListener
import com.luck.picture.lib.entity.LocalMedia

/**
 * 家族消息 Adapter
 * - 多类型消息布局
 */
class FamilyMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type ids that getItemViewType returns and onCreateViewHolder switches on. Each id must
     * stay distinct. A new id needs a branch in both places, or its rows fall back to
     * UnknownMessageItem. Only the first eight ids are visible outside the adapter.
     */
    companion object {
        const val TEXT = 1
        const val GIFT = 2
        const val ENTER = 3
        const val JOIN = 4
        const val STICKER = 5
        const val IMAGE = 6
        const val SHARE = 7
        const val INTERCEPTED = 8

        private const val AIR_DROP = 9
        private const val AIR_DROP_RCV = 10
        private const val RED_ENVELOPE = 11
        private const val RED_ENVELOPE_MSG = 12
        private const val SYSTEM_MUTE = 13

        private const val UNIQUE_CP = 14
        private const val UNIQUE_CP_RESULT = 15
        private const val SHARE_ROOM = 16
        private const val BLIND_GIFT = 17

        private const val SYSTEM_PK = 18
        private const val SYSTEM_PK_RESULT = 19

        //金虎捕鱼
        private const val HIT_GOLDEN_TIGER = 20
        private const val RED_PACKET_RAIN = 21

        private const val SHARE_ROOM_PK = 22
        private const val TOUCH_FACE = 23
        private const val TENCENT_FAMILY_SURVEY = 24
        private const val RICH_TEXT = 25

        private const val SUD_GAME_ACHIEVEMENT_SHARE = 26
        private const val UNIQUE_CP_SEND_GIFT = 27
        private const val UNIQUE_CP_SUCCESS_SEND_GIFT = 28

        /**
         * Negative id for messages that match no other rule; onCreateViewHolder builds
         * UnknownMessageItem for it.
         */
        private const val UNKNOWN = -1
    }

    /**
     * 送礼消息回调
     */
    private var onSendGiftClick : ((value: FamilySendGiftAttach) -> Unit) ? = null

    /**
     * 消息点击回调
     */
    private var onItemClick : ((value: ImMessage) -> Unit) ? = null

    /**
     * 图片消息点击回调
     * @params>0：index position
     * @params>1：图片集合
     */
    private var onImageListReady : ((value: Pair<Int, List<LocalMedia>>) -> Unit) ? = null

    /**
     * 消息项内的点击回调
     * @params>0：点击view
     * @params>1：ImMessage
     */
    private var onViewClick : ((view: View, value: ImMessage) -> Unit) ? = null

    /**
     * 消息删除回调
     */
    private var onDeleteClick : ((value: ImMessage) -> Unit) ? = null

    /**
     * 分享消息点击回调
     */
    private var onShareClick : ((value: FamilyShareAttach) -> Unit) ? = null

    /**
     * SUD游戏分享点击回调
     */
    private var onAchievementShareClick : ((value: SudGameAchievementShareAttach) -> Unit) ? = null

    /**
     * 空投消息点击回调
     */
    private var onAirDropClick : ((account: String, nickname: String, avatar: Int?) -> Unit) ? = null

    /**
     * @ 回调
     */
    private var onAitClick : ((AitBean) -> Unit) ? = null

    /**
     * 消息item长摁事件
     */
    private var onMessageLongClick : ((ImMessage) -> Unit) ? = null

    /**
     * cp pk点击回调
     */
    private var onCpInfoClick : ((CPViewModel.CpParamInfo) -> Unit) ? = null

    /**
     * 金虎捕鱼点击
     */
    private var onGoldenTigerClick: ((FamilyHitGoldenTigerNotifyMsgAttach) -> Unit)? = null

    /**
     * 房间分享
     */
    private var onNorreLorClick : ((GroupShareRoomAttach) -> Unit) ? = null

    /**
     * 红包雨点击
     */
    private var onRedPacketRainClick : ((FamilyRedPacketRainFinishNotifyMsgAttach) -> Unit) ? = null

    /**
     * 文字消息点击回调
     */
    private var onTextClick : ((String) -> Unit)? = null

    /**
     * 盲盒摁下点击回调
     */
    private var onBlindGiftClick : ((String) -> Unit)? = null

    /**
     * 暂时禁止一些按钮的点击事件
     */
    private var clickDisabled = false

    /**
     * 设置是否暂时禁止点击
     */
    fun setClickDisabled(disabled: Boolean) {
        // Nothing here notifies the RecyclerView, so only rows typed and bound after this call use
        // the new value to choose their layout. Click lambdas that are already attached read the
        // field at tap time, so they follow the change at once.
        this.clickDisabled = disabled
    }

    /**
     * 当前的选择模式
     */
    private var selectMode = false

    /**
     * 重试发送消息
     */
    private var onRetryClick : ((value: ImMessage) -> Unit)? = null

    /**
     * Each setter replaces the stored callback, and null clears it. Bound holders call through the
     * adapter field when tapped, so a new listener takes effect without a rebind.
     */
    fun setOnSendGiftClick(listener: ((value: FamilySendGiftAttach) -> Unit)?) { onSendGiftClick = listener }

    fun setOnItemClick(listener: ((value: ImMessage) -> Unit)?) { onItemClick = listener }

    fun setOnImageListReady(listener: ((value: Pair<Int, List<LocalMedia>>) -> Unit)?) { onImageListReady = listener }

    fun setOnViewClick(listener: ((view: View, value: ImMessage) -> Unit)?) { onViewClick = listener }

    fun setOnDeleteClick(listener: ((value: ImMessage) -> Unit)?) { onDeleteClick = listener }

    fun setOnShareClick(listener: ((value: FamilyShareAttach) -> Unit)?) { onShareClick = listener }

    fun setOnAchievementShareClick(listener: ((value: SudGameAchievementShareAttach) -> Unit)?) { onAchievementShareClick = listener }

    /**
     * onBindViewHolder turns a null account or nickname into an empty string before this listener
     * receives them; the Int avatar stays nullable.
     */
    fun setOnAirDropClick(listener: ((account: String, nickname: String, avatar: Int?) -> Unit)?) { onAirDropClick = listener }

    fun setOnAitClick(listener: ((AitBean) -> Unit)?) { onAitClick = listener }

    fun setOnMessageLongClick(listener: ((ImMessage) -> Unit)?) { onMessageLongClick = listener }

    fun setOnCpInfoClick(listener: ((CPViewModel.CpParamInfo) -> Unit)?) { onCpInfoClick = listener }

    fun setOnGoldenTigerClick(listener: ((FamilyHitGoldenTigerNotifyMsgAttach) -> Unit)?) { onGoldenTigerClick = listener }

    fun setOnNorreLorClick(listener: ((GroupShareRoomAttach) -> Unit)?) { onNorreLorClick = listener }

    fun setOnRedPacketRainClick(listener: ((FamilyRedPacketRainFinishNotifyMsgAttach) -> Unit)?) { onRedPacketRainClick = listener }

    fun setOnTextClick(listener: ((String) -> Unit)?) { onTextClick = listener }

    fun setOnBlindGiftClick(listener: ((String) -> Unit)?) { onBlindGiftClick = listener }

    fun setOnRetryClick(listener: ((value: ImMessage) -> Unit)?) { onRetryClick = listener }

    /**
     * Backing list in display order, with index 0 at the top; every read in this adapter goes
     * through it.
     */
    private val messages = mutableListOf<ImMessage>()

    /**
     * Read-only view of the same list object, not a copy, so it reflects later additions.
     */
    val visibleMessages: List<ImMessage> get() = messages

    /**
     * Attached and detached together with the RecyclerView in onAttachedToRecyclerView and
     * onDetachedFromRecyclerView.
     */
    private val scrollHelper = TagVisibilityScrollListener()
    /**
     * 创建 ViewHolder
     * @param parent ViewGroup
     * @param viewType 视图类型
     * @return ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        // Each id builds exactly one holder class from the parent's context. SYSTEM_PK and
        // SYSTEM_PK_RESULT build ColorNotifySystemMessageItem and SaveMessageItem. Any id without
        // a branch, including RICH_TEXT, falls to the else branch and gets UnknownMessageItem.
        when (viewType) {
            UNKNOWN -> return UnknownMessageItem(parent.context)
            TEXT -> return TextMessageItem(parent.context)
            GIFT -> return GiftMessageItem(parent.context)
            ENTER -> return EnterMessageItem(parent.context)
            JOIN -> return JoinMessageItem(parent.context)
            STICKER -> return StickerMessageItem(parent.context)
            IMAGE -> return ImageMessageItem(parent.context)
            SHARE -> return ShareMessageItem(parent.context)
            INTERCEPTED -> return InterceptedMessageItem(parent.context)
            AIR_DROP -> return AirDropMessageItem(parent.context)
            AIR_DROP_RCV -> return AirDropRcvMessageItem(parent.context)
            RED_ENVELOPE -> return RedEnvelopeMessageItem(parent.context)
            RED_ENVELOPE_MSG -> return RedEnvelopeSystemMessageItem(parent.context)
            SYSTEM_MUTE -> return MuteMessageItem(parent.context)
            UNIQUE_CP -> return UniqueCpMessageItem(parent.context)
            UNIQUE_CP_SEND_GIFT -> return UniqueCpSendGiftMessageItem(parent.context)
            UNIQUE_CP_SUCCESS_SEND_GIFT -> return UniqueCpSuccessSendGiftMessageItem(parent.context)
            UNIQUE_CP_RESULT -> return UniqueCpSuccessMessageItem(parent.context)
            SHARE_ROOM -> return ShareRoomMessageItem(parent.context)
            SHARE_ROOM_PK -> return ShareCpPkRoomMessageItem(parent.context)
            BLIND_GIFT -> return BlindGiftMessageItem(parent.context)
            SYSTEM_PK -> return ColorNotifySystemMessageItem(parent.context)
            SYSTEM_PK_RESULT -> return SaveMessageItem(parent.context)
            HIT_GOLDEN_TIGER -> return HitGoldenTigerSystemMessageItem(parent.context)
            RED_PACKET_RAIN -> return RedPacketRainFinishNotifyMessageItem(parent.context)
            TOUCH_FACE -> return TouchFaceMessageItem(parent.context)
            TENCENT_FAMILY_SURVEY -> return TencentFamilySurveyMessageItem(parent.context)
            SUD_GAME_ACHIEVEMENT_SHARE -> return SudGameAchievementShareItem(parent.context)
            else -> return UnknownMessageItem(parent.context)
        }
    }

    /**
     * 得到数据的集合
     * @return 数据集合
     */
    fun getData() : MutableList<ImMessage> {
        // Returns the live backing list. Changes made through it skip the notify calls that
        // addData, appendData and prependData make, so the caller must notify the adapter itself.
        return messages
    }

    /**
     * 得到最上面的项内容
     * @return 最上面的项内容
     */
    fun getLastMessage() : ImMessage? {
        // Returns the element at index 0, or null when the list is empty.
        return messages.firstOrNull()
    }

    /**
     * 展示数据时，收集图片
     */
    private fun collectImageMedia(message: ImMessage) : Pair<Int, MutableList<LocalMedia>> {
        // Stays 0 when no image matches the clicked message id, so the viewer then opens at the
        // first image.
        var currentIndex = 0
        val images = mutableListOf<LocalMedia>()
        // Walks the whole list in order, so the gallery holds every image message in display
        // order. currentIndex is the clicked message's place among image messages only. For
        // example, with text, image A, text, image B and a tap on B, images is A, B and
        // currentIndex is 1.
        messages.forEach {
            if (it.msgType == JQMsgType.MSG_IMAGE) {
                // The cast depends on every MSG_IMAGE message carrying a JQIMImageMessage payload.
                val imMessage = it.imMessage as JQIMImageMessage
                // Uses the chat-room image url first, and imgUrl when that url is null or empty.
                var path = if (imMessage.chatRoomImg?.url.isNullOrEmpty()) imMessage.imgUrl else imMessage.chatRoomImg?.url
                images.add(LocalMedia.parseHttpLocalMedia(path, it.imgMsgType))
                // If more than one image message has the same id, the last match sets the index.
                if (it.messageId == message.messageId) {
                    currentIndex = images.size - 1
                }
            }
        }
        return Pair(currentIndex, images)
    }

    /**
     * 增加数据
     * @param value 数据集合
     */
    fun addData(value : MutableList<ImMessage>) {
        // Refreshes every row with notifyDataSetChanged, so there is no insert animation and every
        // visible holder rebinds.
        messages.addAll(value)
        notifyDataSetChanged()
    }

    fun appendData(value: MutableList<ImMessage>) {
        messages.addAll(value)
        // itemCount is read after addAll, so it is the new size and the start is the old size.
        // With 10 rows and 3 added, itemCount is 13 and rows 10 to 12 are reported. An empty value
        // reports a zero-length range.
        notifyItemRangeInserted(itemCount - value.size, value.size)
    }

    fun prependData(value: MutableList<ImMessage>) {
        // New rows go before the current first row, and every existing position moves down by
        // value.size.
        messages.addAll(0, value)
        notifyItemRangeInserted(0, value.size)
    }

    fun buildMessageKey(imRoomId: String, isSeqId: Boolean): String {
        // The key comes from the last element of the list; an empty list gives an empty string.
        return if (messages.isEmpty()) {
            ""
        } else {
            val message = messages.last()
            // With isSeqId, the key joins the room id and the sender's msgSeg with an underscore,
            // so room r1 with msgSeg 42 gives r1_42. Kotlin writes a null msgSender or msgSeg as
            // the text null. Without isSeqId, the key is the message id, or an empty string when
            // that id is null.
            if (isSeqId) "$imRoomId${"_"}${message.msgSender?.msgSeg}"
            else message.messageId ?: ""
        }
    }

    /**
     * 返回消息总条数
     * @return 消息总条数
     */
    override fun getItemCount() : Int {
        // The count equals the backing list size; the list has no header or footer rows.
        return messages.size
    }

    /**
     * 获取 itemView 类型
     * @param position 位置
     * @return itemView 类型
     */
    override fun getItemViewType(position: Int) : Int {
        // The order of checks matters. Text messages always get TEXT. Next, the disabled mode
        // overrides every other mapping. Only after that does the full mapping run.
        val message : ImMessage = messages[position]
        if (message.msgType == JQMsgType.MSG_TEXT) {
            return TEXT
        }
        // While clicks are disabled, stickers and room shares are the only custom messages that
        // keep their own layout. Images, gifts and every other type render as UNKNOWN, and
        // onBindViewHolder tells that holder to show its unsupported hint.
        if (clickDisabled) {    //当禁止点击状态时，娱乐动作特殊显示
            if (message.msgType == JQMsgType.MSG_CUSTOM) {
                val attach = message.toBaseAttach()
                when (attach) {
                    is StickerAttach -> return STICKER
                    is GroupShareRoomAttach -> {
                        // room_type 8 selects the PK room-share layout, and any other value
                        // selects the plain room-share layout. The same rule appears again in the
                        // full mapping, and both copies must agree.
                        return if (attach.room_type == 8) {     //特殊处理房间分享
                            SHARE_ROOM_PK
                        } else {
                            SHARE_ROOM
                        }
                    }

                    else -> return UNKNOWN
                }
            } else {
                return UNKNOWN
            }
        }
        return when (message.msgType) {
            JQMsgType.MSG_IMAGE -> IMAGE
            JQMsgType.MSG_CUSTOM -> {
                // toBaseAttach decodes the custom payload, and the class of the result chooses the
                // layout.
                val attach = message.toBaseAttach()
                when (attach) {
                    is FamilySendGiftAttach -> {
                        val attach1 = attach as FamilySendGiftAttach
                        // A null sendDetail or attached_msg counts as not received; the check is a
                        // plain prefix match on the literal 来自.
                        val isUserReceived = attach1.sendDetail?.attached_msg?.startsWith("来自") ?: false
                        // True only when gift_list_name equals the value that
                        // SingSendGiftDialog.getKtvType returns.
                        val isSingingGift = (attach1.sendDetail?.gift_list_name ?: null) == SingSendGiftDialog.getKtvType()
                        // A received singing gift uses the blind-gift layout even when sendFrom is
                        // empty. Otherwise a non-empty sendFrom selects BLIND_GIFT, and a null or
                        // empty one selects GIFT.
                        if (isUserReceived && isSingingGift) {
                            return BLIND_GIFT
                        }
                        if (attach1.sendFrom.isNullOrEmpty()) {
                            GIFT
                        } else {
                            BLIND_GIFT
                        }
                    }

                    is FamilyActionAttach -> ENTER
                    is JoinFamilyAttach -> JOIN
                    is StickerAttach -> STICKER
                    is FamilyShareAttach -> SHARE
                    is FamilyInterceptedMsgAttach -> INTERCEPTED
                    is FamilySendAirDropAttach -> AIR_DROP
                    is FamilyRcvAirDropAttach -> AIR_DROP_RCV
                    is FamilyRedEnvelopeAttach -> RED_ENVELOPE
                    is FamilyRedEnvelopeMsgAttach -> RED_ENVELOPE_MSG
                    is FamilyMuteActionAttach -> SYSTEM_MUTE
                    is FamilyCpUpgradeAttach -> if (attach.isSendGiftMakeCp == true) UNIQUE_CP_SEND_GIFT else UNIQUE_CP
                    is FamilyCpUpgradeSuccessAttach -> if (attach.is_send_gift_make_cp) UNIQUE_CP_SUCCESS_SEND_GIFT else UNIQUE_CP_RESULT
                    is GroupShareRoomAttach -> {
                        return if (attach.room_type == 8) {     //特殊处理房间分享
                            SHARE_ROOM_PK
                        } else {
                            SHARE_ROOM
                        }
                    }

                    is FamilyColorNotifyMsgAttach -> SYSTEM_PK
                    is PelvoTroSaveActionAttach -> SYSTEM_PK_RESULT
                    is FamilyHitGoldenTigerNotifyMsgAttach -> HIT_GOLDEN_TIGER
                    is FamilyRedPacketRainFinishNotifyMsgAttach -> RED_PACKET_RAIN
                    is CpTaskTouchFaceAttach -> TOUCH_FACE
                    is TencentFamilySurveyItemAttach -> TENCENT_FAMILY_SURVEY
                    is FamilyRichTextAttach -> RICH_TEXT
                    is SudGameAchievementShareAttach -> SUD_GAME_ACHIEVEMENT_SHARE

                    else -> UNKNOWN
                }
            }

            else -> UNKNOWN
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Connects the scroll helper to this list so it follows scrolling.
        // onDetachedFromRecyclerView disconnects it when the adapter is removed.
        scrollHelper.attach(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only FamilyMessageViewBaseHolder instances have their hooks connected and get bound; any
        // other holder is left as created.
        if (holder is FamilyMessageViewBaseHolder<*>) {
            if (holder is UnknownMessageItem) {
                // Shows the unsupported hint only while clicks are disabled, which matches the
                // wider UNKNOWN mapping used in that mode.
                holder.setShowUnsupportedHint(clickDisabled)
            }
            // Listeners are set again on each bind because holders are reused across positions. An
            // image tap scans the whole list again, so the gallery holds the messages present at
            // tap time.
            if (holder is ImageMessageItem) holder.imageClickListener = { value -> onImageListReady?.invoke(collectImageMedia(value)) }
            // The cast holds because getItemViewType gives GIFT only to messages with a
            // FamilySendGiftAttach.
            if (holder is GiftMessageItem) holder.returnGiftListener = { value -> onSendGiftClick?.invoke(value.toBaseAttach() as FamilySendGiftAttach) }
            if (holder is RedEnvelopeMessageItem) {
                holder.setCallback({ message: ImMessage ->
                    onDeleteClick?.invoke(message)
                })
            }
            // The promotion tap goes to onMessageLongClick, the same callback that
            // UniqueCpSuccessMessageItem's click uses.
            if (holder is UniqueCpMessageItem) {
                holder.setPromotionClickCallback({ message: ImMessage ->
                    onMessageLongClick?.invoke(message)
                })
            }
            if (holder is UniqueCpSendGiftMessageItem) {
                holder.setCpParamCallback({
                    // clickDisabled is read when the tap happens, not when the row was bound, so
                    // toggling it also affects rows already on screen. The same toast-or-forward
                    // guard repeats for the share-room, PK share-room, red packet rain, golden
                    // tiger and blind gift hooks.
                    if (clickDisabled) {
                        ToastUtils.showShort("当前页面无法点击")
                    } else {
                        onCpInfoClick?.invoke(it)
                    }
                })
            }
            if (holder is UniqueCpSuccessMessageItem) {
                holder.setClickCallback({ message: ImMessage ->
                    onMessageLongClick?.invoke(message)
                })
            }
            if (holder is ShareMessageItem) holder.setClickListener({ value -> onShareClick?.invoke(value) })
            if (holder is SudGameAchievementShareItem) holder.setClickListener({ value -> onAchievementShareClick?.invoke(value) })
            // A null account or nickname from the row becomes an empty string; the third argument
            // reaches onAirDropClick unchanged.
            if (holder is AirDropMessageItem) holder.airDropClickListener = { accountId, nickname, timber ->
                onAirDropClick?.invoke(accountId.orEmpty(), nickname.orEmpty(), timber)
            }
            if (holder is ShareRoomMessageItem) holder.setClickListener({
                if (clickDisabled) {
                    ToastUtils.showShort("当前页面无法点击")
                } else {
                    onNorreLorClick?.invoke(it)
                }
            })
            // Both room-share layouts report to the same onNorreLorClick callback.
            if (holder is ShareCpPkRoomMessageItem) holder.setClickListener({
                if (clickDisabled) {
                    ToastUtils.showShort("当前页面无法点击")
                } else {
                    onNorreLorClick?.invoke(it)
                }
            })
            if (holder is RedPacketRainFinishNotifyMessageItem) holder.setCallback({
                if (clickDisabled) {
                    ToastUtils.showShort("当前页面无法点击")
                } else {
                    onRedPacketRainClick?.invoke(it)
                }
            })
            if (holder is HitGoldenTigerSystemMessageItem) holder.tigerClickListener = {
                if (clickDisabled) {
                    ToastUtils.showShort("当前页面无法点击")
                } else {
                    onGoldenTigerClick?.invoke(it)
                }
            }
            if (holder is BlindGiftMessageItem) holder.collectCallback = {
                if (clickDisabled) {
                    ToastUtils.showShort("当前页面无法点击")
                } else {
                    onBlindGiftClick?.invoke(it)
                }
            }
            if (holder is TextMessageItem) holder.setAitClickCallback { onAitClick?.invoke(it) }
            if (holder is TencentFamilySurveyMessageItem) holder.setClickListener { onTextClick?.invoke(it) }
            // Hooks that every base holder has: a message tap, a tap on a view inside the row, and
            // retry. Each forwards to the adapter's current callback.
            holder.onMessageClick = { value ->  onItemClick?.invoke(value) }
            holder.onItemClick = { view, value -> onViewClick?.invoke(view, value) }
            holder.setOnRetryClick { value -> onRetryClick?.invoke(value) }
            // bind runs after all listeners are set. Click state, select mode and position are
            // pushed on every bind, so a reused holder gets these values for its new row.
            holder.bind(messages[position])
            holder.setClickDisabled(clickDisabled)
            holder.setSelectMode(selectMode)
            holder.setPosition(position)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        scrollHelper.detach()
    }

    /**
     * ViewHolder 回收时清理资源
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // 清除 TagTextView 中的标签
        (holder.itemView.findViewById<View>(R.id.tv_content) as? TagTextView)?.clearTags()
        // 重置子类自定义状态
        if (holder is FamilyMessageViewBaseHolder<*>) {
            // Calls the holder's cancelInitJob before the holder is reused for another message.
            holder.cancelInitJob()
        }
    }

}
