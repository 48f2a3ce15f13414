/*
 * Backs a RecyclerView of family-room chat messages with one mutable list that is shared with the
 * date-time item decoration generator and exposed read-only through messageList and data. Callers
 * load it with addAllMessages or replaceMessages for a full refresh, prependMessages for older
 * history at the top, or appendNewMessages and appendMessages for newer messages at the bottom,
 * where appendNewMessages first drops any message not newer than the current last one.
 * getItemViewType turns each message's type and parsed attachment into an integer, and
 * onCreateViewHolder turns that same integer into a holder class, so the two tables must stay in
 * step. onBindViewHolder wires each holder's callbacks to the adapter's listener properties,
 * pushes the message and display flags, then calls refresh.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import im.attachment.parser.AttachmentV2Util
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMImageMessage
import com.lannevel.poros.helper.MessageHelper
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.AitBean
import com.lannevel.porostwo.business.family.karaoke.dialog.SingSendGiftDialog
import com.lannevel.porostwo.business.family.tencent.attach.CpTaskTouchFaceAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyColorNotifyMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeFailedAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeSuccessAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyHitGoldenTigerDrawAttach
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
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.family.tencent.getBaseAttach
import app.chat.message.imgMsgType
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.decoration.DateTimeGeneratorProvider as ItemDecorationProvider
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.decoration.JQMessageDateTimeItemDecorationGenerator
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.AirDropMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.AirDropRcvMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.BlindGiftMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.ColorNotifySystemMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.EnterMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.FamilyAddCloseFriendItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.FamilyMessageViewBaseHolder
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.GiftMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.HitGoldenTigerDrawItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.HitGoldenTigerSystemMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.ImageMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.InterceptedMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.JoinMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.MuteMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.RedEnvelopeMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.RedEnvelopeSystemMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.RedPacketRainFinishNotifyMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.SaveMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.ShareCpPkRoomMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.ShareMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.ShareRoomMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.StickerMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.SudGameAchievementShareItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.TencentFamilySurveyMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.TextMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.TouchFaceMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.UniqueCpFailedMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.UniqueCpMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.UniqueCpSuccessMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.UnknownMessageItem
import com.lannevel.porostwo.business.squareroom.CommunityType
import com.luck.picture.lib.entity.LocalMedia

/**
 * 家族房间消息列表 Adapter
 */
class MCFamilyRoomMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ItemDecorationProvider {

    /**
     * The only backing list. The decoration generator and messageList hold this same instance, so
     * it is always changed in place and never reassigned; a new list would leave them reading
     * stale data.
     */
    private val messages = mutableListOf<ImChatMessage>()
    /**
     * Despite its name, the only caller shown here is the refuse click of UniqueCpMessageItem,
     * which passes that message.
     */
    var lastMessageTimeListener: ((ImChatMessage) -> Unit)? = null
    private var messageHelper: MessageHelper? = null

    /**
     * When true, getItemViewType keeps only text, sticker and share-room types and maps everything
     * else to -1. UnknownMessageItem is then marked unsupported, several guarded clicks show a
     * toast instead of calling their listener, and each holder receives the value as isLiveChat.
     */
    var clickDisabled: Boolean = false
        private set
    /**
     * Read only in onBindViewHolder, where it is copied into each holder's isSelfMessage.
     */
    var roomMode: Boolean = false
    /**
     * itemClickListener is attached to every holder's item click. itemClickOnlyListener is reached
     * only from the promotion click of UniqueCpMessageItem and the click of
     * UniqueCpSuccessMessageItem.
     */
    var itemClickListener: ((ImChatMessage) -> Unit)? = null
    var itemClickOnlyListener: ((ImChatMessage) -> Unit)? = null
    var itemViewClickListener: ((View, ImChatMessage) -> Unit)? = null
    /**
     * Receives the pair built by buildImagePreview: the tapped image's index among all image
     * messages, and the media list.
     */
    var imagePreviewListener: ((Pair<Int, List<LocalMedia>>) -> Unit)? = null
    var shareListener: ((FamilyShareAttach) -> Unit)? = null
    var sudGameShareListener: ((SudGameAchievementShareAttach) -> Unit)? = null
    /**
     * The three values from AirDropMessageItem are forwarded unchanged and in the same order.
     */
    var airDropListener: ((String?, String?, Int?) -> Unit)? = null
    var redEnvelopeListener: ((ImChatMessage) -> Unit)? = null
    var closeFriendAddListener: ((CloseFriendAddAttachment, Boolean) -> Unit)? = null
    var groupShareRoomListener: ((GroupShareRoomAttach) -> Unit)? = null
    var hitGoldenTigerDrawListener: ((FamilyHitGoldenTigerNotifyMsgAttach) -> Unit)? = null
    var redPacketRainListener: ((FamilyRedPacketRainFinishNotifyMsgAttach) -> Unit)? = null
    /**
     * Receives the string from BlindGiftMessageItem's gift click, unless clickDisabled is set.
     */
    var blindGiftTextListener: ((String) -> Unit)? = null
    /**
     * Pushed to every holder through setCommunityType on each bind.
     */
    private var communityType: CommunityType = CommunityType.FAMILY
    var aitListener: ((AitBean) -> Unit)? = null
    /**
     * Pushed to every holder through setHighlighted on each bind.
     */
    private var highlightEnabled: Boolean = false
    var giftListener: ((FamilySendGiftAttach) -> Unit)? = null
    var giftSendListener: ((ImChatMessage) -> Unit)? = null
        private set
    var surveyListener: ((String) -> Unit)? = null

    /**
     * Created on the first getGenerator call, holding a reference to the live messages list rather
     * than a snapshot.
     */
    private val itemDecorationManager: JQMessageDateTimeItemDecorationGenerator by lazyNone {
        JQMessageDateTimeItemDecorationGenerator(messages)
    }

    /**
     * Holds the same list object as messages, not a copy, so it reflects every later add, prepend
     * or clear.
     */
    val messageList: List<ImChatMessage> = messages

    override fun getGenerator(): JQMessageDateTimeItemDecorationGenerator = itemDecorationManager

    /**
     * Returns the same list object as messageList on every read.
     */
    val data: List<ImChatMessage> get() = messages

    /**
     * Appends without any time filtering or duplicate check, then redraws the whole list.
     */
    fun addAllMessages(list: List<ImChatMessage>) {
        messages.addAll(list)
        notifyDataSetChanged()
    }

    /** 追加新消息；过滤掉时间不晚于列表末条消息的消息 */
    fun appendNewMessages(list: List<ImChatMessage>) {
        // The empty check is needed because removeStaleMessages calls first() and last(), which
        // would throw on an empty list. toList makes a copy, so a list returned unfiltered is not
        // the caller's own instance.
        val refined = if (list.isEmpty()) list else list.toList().removeStaleMessages()
        if (refined.isNotEmpty()) appendMessages(refined)
    }

    /**
     * Appends as given, with no filtering, and animates only the new range.
     */
    fun appendMessages(list: List<ImChatMessage>) {
        messages.addAll(list)
        // itemCount is read after addAll, so it already includes the new items. For example, 10
        // existing plus 3 new gives itemCount 13 and a start position of 10.
        val positionStart = itemCount - list.size
        notifyItemRangeInserted(positionStart, list.size)
    }

    /**
     * Inserts the whole batch at the top in its own order, with no time filtering. Every existing
     * item's position shifts down by list.size.
     */
    fun prependMessages(list: List<ImChatMessage>) {
        messages.addAll(0, list)
        notifyItemRangeInserted(0, list.size)
    }

    /**
     * Scans from the newest message to the oldest, so with duplicates the highest index wins. For
     * example, a matching msgId at indices 2 and 5 returns 5. A message matches on the sender
     * sequence when aitMsgSeq is given, or on msgId when aitMsgId is non-empty. Returns -1 when
     * nothing matches.
     */
    fun findAitMessageIndex(aitMsgSeq: Long?, aitMsgId: String?): Int {
        for (i in messages.lastIndex downTo 0) {
            val msg = messages[i]
            if ((aitMsgSeq != null && msg.sender?.msgSeg == aitMsgSeq) ||
                (!aitMsgId.isNullOrEmpty() && aitMsgId == msg.msgId)
            ) {
                return i
            }
        }
        return -1
    }

    /**
     * Returns an empty string for an empty list. Under Tencent IM the key is the room id and the
     * last message's sender sequence joined by an underscore; for example, "r1" and 42 give
     * "r1_42". A null sequence prints as null in the template. Otherwise the key is the last
     * message's msgId, or an empty string.
     */
    fun getMessageKey(imRoomId: String): String {
        if (messages.isEmpty()) return ""
        val lastMsg = messages.last()
        return if (AvKitManager.isImTencent()) {
            "${imRoomId}_${lastMsg.sender?.msgSeg}"
        } else {
            lastMsg.msgId.orEmpty()
        }
    }

    /**
     * Uses the same match rule as findAitMessageIndex, so it is true exactly when that method
     * would not return -1. An empty aitMsgId with a null sequence gets past the early return but
     * matches nothing.
     */
    fun hasAitMessage(aitMsgSeq: Long?, aitMsgId: String?): Boolean {
        if (aitMsgSeq == null && aitMsgId == null) return false
        return messages.any {
            (aitMsgSeq != null && it.sender?.msgSeg == aitMsgSeq) || (!aitMsgId.isNullOrEmpty() && aitMsgId == it.msgId)
        }
    }

    /** 释放 helper 并置空 */
    fun releaseMessageHelper() {
        // Both release methods do nothing when no helper is set.
        messageHelper?.release()
        messageHelper = null
    }

    /**
     * Only turns playback off and keeps the helper, unlike releaseMessageHelper, which releases it
     * and clears it.
     */
    fun releaseHelperPlayback() {
        messageHelper?.setPlaybackEnabled(false)
    }

    val firstMessageOrNull: ImChatMessage?
        get() = messages.firstOrNull()

    val lastMessage: ImChatMessage?
        get() = messages.lastOrNull()

    /**
     * Clears first, then refills, and redraws the whole list. Nothing is filtered.
     */
    fun replaceMessages(list: List<ImChatMessage>) {
        messages.clear()
        messages.addAll(list)
        notifyDataSetChanged()
    }

    /** 列表末条消息的时间，列表为空时为 0 */
    private val lastMessageTime: Long
        get() = if (messages.isEmpty()) 0L else messages.last().time

    /**
     * Assumes a non-empty receiver sorted by ascending time, and compares against lastMessageTime,
     * which is 0 for an empty adapter. With a threshold of 100: [101, 120] is kept whole without
     * checking each item, [80, 95] becomes empty, and [90, 100, 110] is filtered to [110]. A
     * message whose time equals the threshold is always dropped, so [90, 100] also becomes empty.
     */
    private fun List<ImChatMessage>.removeStaleMessages(): List<ImChatMessage> {
        val threshold = lastMessageTime
        if (first().time > threshold) return this
        return if (last().time < threshold) {
            emptyList()
        } else {
            filter { it.time > threshold }
        }
    }

    /**
     * Rebuilt from the current list on each tap. It collects every image message in list order,
     * and the returned index counts only image messages. For example, [text, img A, text, img B]
     * tapped on B gives ([A, B], 1). If the tapped message is not found, the index stays 0.
     */
    private fun buildImagePreview(message: ImChatMessage): Pair<Int, List<LocalMedia>> {
        val localMedias = mutableListOf<LocalMedia>()
        var index = 0
        for (msg in messages) {
            if (msg.msgType == JQMsgType.MSG_IMAGE) {
                // Relies on every MSG_IMAGE message carrying a JQIMImageMessage attachment. The
                // chat-room image URL is used when it is non-empty; otherwise imgUrl is used.
                val attachment = msg.attachment as JQIMImageMessage
                localMedias.add(
                    LocalMedia(
                        attachment.chatRoomImg?.takeIf { it.url.isNotEmpty() }?.url
                            ?: attachment.imgUrl,
                        0,
                        0,
                        msg.imgMsgType
                    )
                )
                // Matching is by msgId, so if several image messages share an id, the last one
                // sets the index.
                if (msg.msgId == message.msgId) {
                    index = localMedias.size - 1
                }
            }
        }
        return index to localMedias
    }

    override fun getItemCount(): Int = messages.size

    /**
     * The order of checks matters. Text returns 1 before the clickDisabled gate, so text always
     * renders. The image and close-friend checks come after the gate. The close-friend check runs
     * on any non-text, non-image message and takes priority over the custom-attachment table.
     */
    override fun getItemViewType(position: Int): Int {
        val msg = messages[position]
        if (msg.msgType == JQMsgType.MSG_TEXT) {
            return 1
        }
        // In this mode, only custom sticker and share-room attachments keep their own holders.
        // Every other message falls back to -1.
        if (clickDisabled) {
            return if (msg.msgType == JQMsgType.MSG_CUSTOM) {
                val attach = msg.getBaseAttach()
                when {
                    attach is StickerAttach -> 5
                    attach is GroupShareRoomAttach -> {
                        val rt = attach.room_type
                        // A room_type of 8 selects type 22. Any other value, including null,
                        // selects 16. The same rule is repeated in the full table below.
                        if (rt != null && rt == 8) 22
                        else 16
                    }
                    else -> -1
                }
            } else {
                -1
            }
        }
        if (msg.msgType == JQMsgType.MSG_IMAGE) {
            return 6
        }
        // This parses the attachment through AttachmentV2Util rather than getBaseAttach, unlike
        // the custom-type table below.
        if (AttachmentV2Util.parseAttachment(msg) is CloseFriendAddAttachment) {
            return 31
        }
        return if (msg.msgType == JQMsgType.MSG_CUSTOM) {
            // Branches are tested top to bottom, so if one attachment class extends another, the
            // earlier branch wins.
            when (val attach = msg.getBaseAttach()) {
                is FamilySendGiftAttach -> {
                    // fromOther is true when attached_msg starts with the fixed prefix in the
                    // literal. The result is type 2 only when sendFrom is null or empty and the
                    // gift is not both fromOther and of the gift_list_name returned by
                    // SingSendGiftDialog.getKtvType(). Any non-empty sendFrom gives 17, whatever
                    // the other fields are.
                    val fromOther = attach.sendDetail?.attached_msg.orEmpty().startsWith("来自")
                    if (!(fromOther && attach.sendDetail?.gift_list_name == SingSendGiftDialog.getKtvType()) &&
                        attach.sendFrom.isNullOrEmpty()
                    ) {
                        2
                    } else {
                        17
                    }
                }
                is FamilyRichTextAttach -> 25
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
                is FamilyCpUpgradeFailedAttach -> 26
                is GroupShareRoomAttach -> {
                    val rt = attach.room_type
                    if (rt != null && rt == 8) 22
                    else 16
                }
                is FamilyColorNotifyMsgAttach -> 18
                is PelvoTroSaveActionAttach -> 19
                is FamilyHitGoldenTigerNotifyMsgAttach -> 20
                is FamilyHitGoldenTigerDrawAttach -> 27
                is FamilyRedPacketRainFinishNotifyMsgAttach -> 21
                is CpTaskTouchFaceAttach -> 23
                is TencentFamilySurveyItemAttach -> 24
                is SudGameAchievementShareAttach -> 28
                else -> -1
            }
        } else {
            -1
        }
    }

    /**
     * Each number here must match what getItemViewType returns. -1 and any unlisted number both
     * produce UnknownMessageItem. The order of the branches has no effect because each constant is
     * distinct.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -1 -> UnknownMessageItem(parent.context)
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
            26 -> UniqueCpFailedMessageItem(parent.context)
            16 -> ShareRoomMessageItem(parent.context)
            22 -> ShareCpPkRoomMessageItem(parent.context)
            17 -> BlindGiftMessageItem(parent.context)
            18 -> ColorNotifySystemMessageItem(parent.context)
            19 -> SaveMessageItem(parent.context)
            20 -> HitGoldenTigerSystemMessageItem(parent.context)
            21 -> RedPacketRainFinishNotifyMessageItem(parent.context)
            23 -> TouchFaceMessageItem(parent.context)
            24 -> TencentFamilySurveyMessageItem(parent.context)
            31 -> FamilyAddCloseFriendItem(parent.context)
            27 -> HitGoldenTigerDrawItem(parent.context)
            28 -> SudGameAchievementShareItem(parent.context)
            else -> UnknownMessageItem(parent.context)
        }
    }

    /**
     * Holders that are not FamilyMessageViewBaseHolder are left untouched. Recycled holders are
     * re-wired on every bind. Each lambda reads the adapter's listener property at click time, so
     * a listener assigned after binding still takes effect.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FamilyMessageViewBaseHolder<*> -> {
                if (holder is UnknownMessageItem) {
                    // Marks unknown holders as unsupported whenever clicks are disabled.
                    holder.unsupported = clickDisabled
                }
                if (holder is ImageMessageItem) {
                    // The preview is built when the image is clicked, so it covers messages added
                    // after this bind.
                    holder.clickListener = { imagePreviewListener?.invoke(buildImagePreview(it)) }
                }
                if (holder is GiftMessageItem) {
                    // The cast holds because GiftMessageItem is created only for type 2, which
                    // comes only from FamilySendGiftAttach.
                    holder.setReturnGiftListener { giftListener?.invoke(it.getBaseAttach() as FamilySendGiftAttach) }
                }
                if (holder is RedEnvelopeMessageItem) {
                    holder.setCallback { redEnvelopeListener?.invoke(it) }
                }
                if (holder is UniqueCpMessageItem) {
                    // Promotion clicks go to itemClickOnlyListener, and refuse clicks go to
                    // lastMessageTimeListener. Both pass the message.
                    holder.setOnPromotionClick { itemClickOnlyListener?.invoke(it) }
                    holder.setOnRefuseClick { lastMessageTimeListener?.invoke(it) }
                }
                if (holder is UniqueCpSuccessMessageItem) {
                    holder.clickListener = { itemClickOnlyListener?.invoke(it) }
                }
                if (holder is ShareMessageItem) {
                    holder.clickCallback = { shareListener?.invoke(it) }
                }
                if (holder is SudGameAchievementShareItem) {
                    holder.clickCallback = { sudGameShareListener?.invoke(it) }
                }
                if (holder is AirDropMessageItem) {
                    holder.setOnAirDropClick { first, second, third -> airDropListener?.invoke(first, second, third) }
                }
                if (holder is ShareRoomMessageItem) {
                    // With clickDisabled set, a short toast is shown and groupShareRoomListener is
                    // not called. The same guard is repeated on the holders below.
                    holder.clickCallback = {
                        if (clickDisabled) ToastUtils.showShort("当前页面无法点击") else groupShareRoomListener?.invoke(it)
                    }
                }
                if (holder is ShareCpPkRoomMessageItem) {
                    holder.setCallback {
                        if (clickDisabled) ToastUtils.showShort("当前页面无法点击") else groupShareRoomListener?.invoke(it)
                    }
                }
                if (holder is RedPacketRainFinishNotifyMessageItem) {
                    holder.setCallback {
                        if (clickDisabled) ToastUtils.showShort("当前页面无法点击") else redPacketRainListener?.invoke(it)
                    }
                }
                if (holder is HitGoldenTigerSystemMessageItem) {
                    holder.clickListener = {
                        if (clickDisabled) ToastUtils.showShort("当前页面无法点击") else hitGoldenTigerDrawListener?.invoke(it)
                    }
                }
                if (holder is HitGoldenTigerDrawItem) {
                    holder.setJoinClickListener {
                        // The draw item's data is wrapped in a new
                        // FamilyHitGoldenTigerNotifyMsgAttach built with the fixed constructor
                        // argument and the copied rec_id. This lets one hitGoldenTigerDrawListener
                        // serve both tiger holder kinds.
                        if (clickDisabled) ToastUtils.showShort("当前页面无法点击") else hitGoldenTigerDrawListener?.invoke(
                            FamilyHitGoldenTigerNotifyMsgAttach("572").apply { rec_id = it.rec_id }
                        )
                    }
                }
                if (holder is BlindGiftMessageItem) {
                    holder.setOnGiftClick {
                        if (clickDisabled) ToastUtils.showShort("当前页面无法点击") else blindGiftTextListener?.invoke(it)
                    }
                }
                if (holder is TextMessageItem) {
                    holder.setAitClickListener { aitListener?.invoke(it) }
                }
                if (holder is TencentFamilySurveyMessageItem) {
                    holder.clickCallback = { surveyListener?.invoke(it) }
                }
                // These two callbacks are attached to every holder type, in addition to any
                // type-specific ones above.
                holder.viewListener = { view, msg -> itemViewClickListener?.invoke(view, msg) }
                holder.setItemClickListener { itemClickListener?.invoke(it) }
                if (holder is FamilyAddCloseFriendItem) {
                    // The attachment and the canView flag are forwarded to closeFriendAddListener
                    // unchanged.
                    holder.setAgreeListener { attach, canView ->
                        closeFriendAddListener?.invoke(attach, canView)
                    }
                }
                // State is pushed before refresh, so refresh sees the current message together
                // with the click, room, community and highlight flags.
                holder.imMessage = messages[position]
                // isLiveChat takes clickDisabled, and isSelfMessage takes roomMode. Both names
                // differ from the adapter fields they copy.
                holder.isLiveChat = clickDisabled
                holder.isSelfMessage = roomMode
                holder.setCommunityType(communityType)
                holder.setHighlighted(highlightEnabled)
                // refresh is called last, after every callback and field above has been set for
                // this position.
                holder.refresh()
            }
        }
    }
}
