/*
 * Shows a chat's instant messages in a RecyclerView, with one view holder class for each kind of
 * message. getItemViewType sorts each message into a type constant, looking first at its message
 * type and then at the attachment parsed from it. onCreateViewHolder turns that constant into a
 * holder, and onBindViewHolder wires the holder's click hooks to the adapter's nullable callback
 * properties before filling it. The single messages list is the shared state: the append, prepend
 * and set methods change it and send the matching notify call, the date-time decoration generator
 * reads it, and the lookup helpers search it.
 */
package app.family.listener

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.imgMsgType
import app.chat.message.toBaseAttach
import app.room.AudioPlayerHelper
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMImageMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.R
import com.lannevel.porostwo.bean.AitBean
import com.lannevel.porostwo.bean.CronyOrderDetailBean
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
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
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.decoration.DateTimeGeneratorProvider
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.decoration.JQMessageDateTimeItemDecorationGenerator
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.AirDropMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.AirDropRcvMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.BlindGiftMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.ColorNotifySystemMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.EnterMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.FamilyAddCloseFriendItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.FamilyAddCloseFriendOldItem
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
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.UniqueCpFailedSendGiftMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.UniqueCpMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.UniqueCpSendGiftMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.UniqueCpSuccessMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.UniqueCpSuccessSendGiftMessageItem
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage.UnknownMessageItem
import com.lannevel.porostwo.business.squareroom.CommunityType
import com.lannevel.porostwo.widgets.TagTextView
import com.lannevel.porostwo.widgets.TagVisibilityScrollListener
import com.luck.picture.lib.entity.LocalMedia
import im.attachment.parser.AttachmentV2Util

open class FamilyMessageAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DateTimeGeneratorProvider {
    /**
     * The generator is built lazily over the same messages list, so it sees every later change
     * without being rebuilt.
     */
    override fun getGenerator(): JQMessageDateTimeItemDecorationGenerator = dateTimeDecoration

    // Keeps only the messages newer than the last one already shown
    private fun ArrayList<JQIMMessage>.filterMessages(new: List<JQIMMessage>): List<JQIMMessage> {
        // Expects new to be non-empty and sorted by ascending msgTimeStamp, because only its first
        // and last entries decide the case; first() throws NoSuchElementException on an empty
        // list.
        var needAdd = new
        val last = this.getLastMessageTime()
        // With last = 100: [120, 130] keeps everything, [80, 95] keeps nothing because 95 < 100,
        // and [90, 100, 110] is filtered down to [110]; [90, 100] also ends up empty, since equal
        // timestamps count as already shown.
        if (new.first().msgTimeStamp <= last) {
            if (new.last().msgTimeStamp < last) {
                needAdd = mutableListOf()
            } else {
                needAdd = new.filter { it.msgTimeStamp > last }.toMutableList()
            }
        }
        return needAdd
    }

    /**
     * An empty list reports 0, so any batch with positive timestamps passes filterMessages whole.
     */
    private fun ArrayList<JQIMMessage>.getLastMessageTime(): Long =
        if (isEmpty()) 0L else last().msgTimeStamp


    private var messageClick: ((JQIMMessage) -> Unit)? = null

    /**
     * When true, itemType narrows nearly every message to the unknown type, the guarded click
     * handlers show a toast instead of calling out, and each bound holder receives the flag as
     * isLiveChat.
     */
    private var clickDisabled = false

    /**
     * Copied onto every bound holder's isLargeStyle.
     */
    var showAvatar = false

    var showTime = false

    private var communityType = CommunityType.FAMILY

    private var showHeader = false

    /**
     * The one backing list for item count, binding, lookups and the date decoration; data and
     * getMessageView return this same list, so changes made through them skip the adapter's notify
     * calls.
     */
    private val messages = arrayListOf<JQIMMessage>()

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first call to getGenerator must come from
     * the thread that uses the adapter.
     */
    private val dateTimeDecoration by lazy(LazyThreadSafetyMode.NONE) { JQMessageDateTimeItemDecorationGenerator(messages) }


    /**
     * The order of the checks matters: plain text wins over everything, the click-disabled branch
     * comes before images and attachments, and the close-friend attachment is tested before the
     * custom-message chain.
     */
    private fun JQIMMessage.itemType(): Int {
        if (this.msgType == JQMsgType.MSG_TEXT) {
            return ITEM_TYPE_TEXT
        } else {
            // In click-disabled mode only stickers and shared rooms keep their own layout; images,
            // gifts and every other custom attachment fall to ITEM_TYPE_UNKNOWN.
            if (clickDisabled) {
                when (this.msgType) {
                    JQMsgType.MSG_CUSTOM -> {
                        val attach = this.toBaseAttach()
                        if (attach is StickerAttach) {
                            return ITEM_TYPE_STICKER
                        } else if (attach is GroupShareRoomAttach) {
                            // A room_type of 8 selects the CP PK room layout; a null or any other
                            // room_type falls through to the plain shared-room type.
                            attach.room_type?.let {
                                if (it == 8) return ITEM_TYPE_SHARE_CP_PK_RC
                            }
                            return ITEM_TYPE_SHARE_RC
                        }
                    }
                    else -> {}
                }
                return ITEM_TYPE_UNKNOWN
            }
            if (this.msgType == JQMsgType.MSG_IMAGE) return ITEM_TYPE_IMAGE
            // This check runs before the msgType switch, so a message whose parsed attachment is
            // CloseFriendAddAttachment gets one of the two close-friend types whatever its msgType
            // is.
            if (AttachmentV2Util.parseAttachment(this) is CloseFriendAddAttachment) {
                val attachment = AttachmentV2Util.parseAttachment(this) as CloseFriendAddAttachment
                // isCronyXinwuTest picks the newer close-friend holder; false keeps the older
                // layout.
                return if (attachment.isCronyXinwuTest)
                    ITEM_TYPE_ADD_CLOSE_FRIEND
                else
                    ITEM_TYPE_ADD_CLOSE_FRIEND_OLD
            }
            // Each attachment class maps to exactly one type, and the first class that matches
            // wins; a custom message with an unrecognised attachment, or any other msgType,
            // reaches ITEM_TYPE_UNKNOWN.
            when (this.msgType) {
                JQMsgType.MSG_CUSTOM -> {
                    val attach = this.toBaseAttach()
                    if (attach is FamilySendGiftAttach) {
                        return ITEM_TYPE_GIFT
                    } else if (attach is FamilyRichTextAttach) {
                        return ITEM_TYPE_SYSTEM_RICH_TEXT
                    } else if (attach is FamilyActionAttach) {
                        return ITEM_TYPE_ENTER
                    } else if (attach is JoinFamilyAttach) {
                        return ITEM_TYPE_JOIN
                    } else if (attach is StickerAttach) {
                        return ITEM_TYPE_STICKER
                    } else if (attach is FamilyShareAttach) {
                        return ITEM_TYPE_SHARE
                    } else if (attach is FamilyInterceptedMsgAttach) {
                        return ITEM_TYPE_INTERCEPTED
                    } else if (attach is FamilySendAirDropAttach) {
                        return ITEM_TYPE_AIR_DROP
                    } else if (attach is FamilyRcvAirDropAttach) {
                        return ITEM_TYPE_AIR_DROP_RECEIVE
                    } else if (attach is FamilyRedEnvelopeAttach) {
                        return ITEM_TYPE_RED_ENVELOPE
                    } else if (attach is FamilyRedEnvelopeMsgAttach) {
                        return ITEM_TYPE_RED_ENVELOPE_SYSTEM
                    } else if (attach is FamilyMuteActionAttach) {
                        return ITEM_TYPE_MUTE
                    } else if (attach is FamilyCpUpgradeAttach) {
                        // Either the boolean flag or the exact action string selects the send-gift
                        // variant; isSendGiftMakeCp is compared with true because it is nullable,
                        // so null counts as false.
                        return if (attach.isSendGiftMakeCp == true || attach.action == "26010522")
                            ITEM_TYPE_UNIQUE_CP_SEND_GIFT
                        else
                            ITEM_TYPE_UNIQUE_CP
                    } else if (attach is FamilyCpUpgradeSuccessAttach) {
                        // Same pattern as the upgrade case, but here the flag is a plain Boolean
                        // and the action string is a different one.
                        return if (attach.is_send_gift_make_cp || attach.action == "26010523")
                            ITEM_TYPE_UNIQUE_CP_SUCCESS_SEND_GIFT
                        else
                            ITEM_TYPE_UNIQUE_CP_SUCCESS
                    } else if (attach is FamilyCpUpgradeFailedAttach) {
                        return if (attach.is_send_gift_make_cp || attach.action == "26010530")
                            ITEM_TYPE_UNIQUE_CP_FAILED_SEND_GIFT
                        else
                            ITEM_TYPE_UNIQUE_CP_FAILED
                    } else if (attach is GroupShareRoomAttach) {
                        // Matches the click-disabled branch above, so shared rooms get the same
                        // layout in both modes.
                        attach.room_type?.let {
                            if (it == 8) return ITEM_TYPE_SHARE_CP_PK_RC
                        }
                        return ITEM_TYPE_SHARE_RC
                    } else if (attach is FamilyColorNotifyMsgAttach) {
                        return ITEM_TYPE_COLOR_SYSTEM
                    } else if (attach is PelvoTroSaveActionAttach) {
                        return ITEM_TYPE_PK_SAVE
                    } else if (attach is FamilyHitGoldenTigerNotifyMsgAttach) {
                        return ITEM_TYPE_GOLDEN_TIGER_SYSTEM
                    } else if (attach is FamilyHitGoldenTigerDrawAttach) {
                        return ITEM_TYPE_GOLDEN_TIGER_DRAW_SYSTEM
                    } else if (attach is FamilyRedPacketRainFinishNotifyMsgAttach) {
                        return ITEM_TYPE_RED_PACKET_RAIN_FINISH
                    } else if (attach is CpTaskTouchFaceAttach) {
                        return ITEM_TYPE_TOUCH_FACE_TASK
                    } else if (attach is TencentFamilySurveyItemAttach) {
                        return ITEM_TYPE_TENCENT_FAMILY_SURVEY
                    } else if (attach is SudGameAchievementShareAttach) {
                        return ITEM_TYPE_SUD_GAME_ACHIEVEMENT
                    }
                }
                else -> {}
            }
            // Also reached when a custom message's attachment matches none of the classes above.
            return ITEM_TYPE_UNKNOWN
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Hands the RecyclerView to the TagVisibilityScrollListener; onDetachedFromRecyclerView
        // undoes this.
        recyclerHelper.attach(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each constant returned by itemType needs a branch here, otherwise its messages render
        // with UnknownMessageItem through the else branch.
        return when (viewType) {
            ITEM_TYPE_UNKNOWN -> UnknownMessageItem(parent.context)
            ITEM_TYPE_TEXT -> TextMessageItem(parent.context)
            ITEM_TYPE_GIFT -> GiftMessageItem(parent.context)
            ITEM_TYPE_UNIQUE_CP -> UniqueCpMessageItem(parent.context)
            ITEM_TYPE_UNIQUE_CP_SEND_GIFT -> UniqueCpSendGiftMessageItem(parent.context)
            ITEM_TYPE_UNIQUE_CP_FAILED -> UniqueCpFailedMessageItem(parent.context)
            ITEM_TYPE_UNIQUE_CP_FAILED_SEND_GIFT -> UniqueCpFailedSendGiftMessageItem(parent.context)
            ITEM_TYPE_UNIQUE_CP_SUCCESS -> UniqueCpSuccessMessageItem(parent.context)
            ITEM_TYPE_UNIQUE_CP_SUCCESS_SEND_GIFT -> UniqueCpSuccessSendGiftMessageItem(parent.context)
            ITEM_TYPE_ENTER -> EnterMessageItem(parent.context)
            ITEM_TYPE_JOIN -> JoinMessageItem(parent.context)
            ITEM_TYPE_STICKER -> StickerMessageItem(parent.context)
            ITEM_TYPE_IMAGE -> ImageMessageItem(parent.context)
            ITEM_TYPE_SHARE -> ShareMessageItem(parent.context)
            ITEM_TYPE_INTERCEPTED -> InterceptedMessageItem(parent.context)
            ITEM_TYPE_AIR_DROP -> AirDropMessageItem(parent.context)
            ITEM_TYPE_AIR_DROP_RECEIVE -> AirDropRcvMessageItem(parent.context)
            ITEM_TYPE_RED_ENVELOPE -> RedEnvelopeMessageItem(parent.context)
            ITEM_TYPE_RED_ENVELOPE_SYSTEM -> RedEnvelopeSystemMessageItem(parent.context)
            ITEM_TYPE_MUTE -> MuteMessageItem(parent.context)
            ITEM_TYPE_SHARE_RC -> ShareRoomMessageItem(parent.context)
            ITEM_TYPE_SHARE_CP_PK_RC -> ShareCpPkRoomMessageItem(parent.context)
            ITEM_TYPE_COLOR_SYSTEM -> ColorNotifySystemMessageItem(parent.context)
            ITEM_TYPE_PK_SAVE -> SaveMessageItem(parent.context)
            ITEM_TYPE_GOLDEN_TIGER_SYSTEM -> HitGoldenTigerSystemMessageItem(parent.context)
            ITEM_TYPE_GOLDEN_TIGER_DRAW_SYSTEM -> HitGoldenTigerDrawItem(parent.context)
            ITEM_TYPE_RED_PACKET_RAIN_FINISH -> RedPacketRainFinishNotifyMessageItem(parent.context)
            ITEM_TYPE_ADD_CLOSE_FRIEND -> FamilyAddCloseFriendItem(parent.context)
            ITEM_TYPE_ADD_CLOSE_FRIEND_OLD -> FamilyAddCloseFriendOldItem(parent.context)
            ITEM_TYPE_BLIND -> BlindGiftMessageItem(parent.context)
            ITEM_TYPE_TOUCH_FACE_TASK -> TouchFaceMessageItem(parent.context)
            ITEM_TYPE_TENCENT_FAMILY_SURVEY -> TencentFamilySurveyMessageItem(parent.context)
            ITEM_TYPE_SUD_GAME_ACHIEVEMENT -> SudGameAchievementShareItem(parent.context)

            else -> UnknownMessageItem(parent.context)
        }
    }

    /**
     * Runs the full classification on every call, including attachment parsing, so its result can
     * change if clickDisabled or the message's content changes between calls.
     */
    override fun getItemViewType(position: Int): Int = messages[position].itemType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders outside the FamilyMessageViewBaseHolder hierarchy are left unbound.
        if (holder is FamilyMessageViewBaseHolder<*>) {
            holder.isLargeStyle = showAvatar
            if (holder is UnknownMessageItem) {
                // Tells the unknown holder whether it stands in for content hidden by
                // click-disabled mode.
                holder.unsupported = clickDisabled
            }
            if (holder is ImageMessageItem) {
                // Passes the position of the tapped image together with every image in the list,
                // as built by collectImages.
                holder.clickListener = {
                    picturesSelected?.invoke(messages.collectImages(it))
                }
            }
            if (holder is GiftMessageItem) {
                holder.setReturnGiftListener {
                    // The cast expects the message behind a gift holder to carry a
                    // FamilySendGiftAttach, which itemType guarantees for ITEM_TYPE_GIFT; a cast
                    // failure throws ClassCastException.
                    sendGiftClick?.invoke(it.toBaseAttach() as FamilySendGiftAttach)
                }
            }
            if (holder is RedEnvelopeMessageItem) {
                holder.setCallback {
                    messageResend?.invoke(it)
                }
            }
            if (holder is UniqueCpMessageItem) {
                // Promotion goes to messageAction and refusal to replyClick, so the host tells the
                // two choices apart by the callback that fires.
                holder.setOnPromotionClick {
                    messageAction?.invoke(it)
                }
                holder.setOnRefuseClick {
                    replyClick?.invoke(it)
                }
            }

            if (holder is UniqueCpSendGiftMessageItem) {
                holder.setOnSendGiftCallback { item, isOtherCp ->
                    cpParamClick?.invoke(item,isOtherCp)
                }
            }
            if (holder is UniqueCpSuccessMessageItem) {
                holder.clickListener = {
                    messageAction?.invoke(it)
                }
            }
            if (holder is ShareMessageItem) {
                holder.clickCallback = {
                    shareClick?.invoke(it)
                }
            }
            if (holder is SudGameAchievementShareItem) {
                holder.clickCallback = {
                    sudGameShareClick?.invoke(it)
                }
            }

            if (holder is AirDropMessageItem) {
                holder.setOnAirDropClick { roomId, imId, amount ->
                    airDropClick?.invoke(roomId, imId, amount)
                }
            }
            if (holder is ShareRoomMessageItem) {
                holder.clickCallback = {
                    if (clickDisabled) {
                        ToastUtils.showShort("当前页面无法点击")
                    } else {
                        groupShareRoomClick?.invoke(it)
                    }
                }
            }
            if (holder is ShareCpPkRoomMessageItem) {
                holder.setCallback {
                    if (clickDisabled) {
                        ToastUtils.showShort("当前页面无法点击")
                    } else {
                        groupShareRoomClick?.invoke(it)
                    }
                }
            }
            if (holder is RedPacketRainFinishNotifyMessageItem) {
                holder.setCallback {
                    if (clickDisabled) {
                        ToastUtils.showShort("当前页面无法点击")
                    } else {
                        redPacketRainFinishClick?.invoke(it)
                    }
                }
            }
            if (holder is HitGoldenTigerSystemMessageItem) {
                holder.clickListener = {
                    if (clickDisabled) {
                        ToastUtils.showShort("当前页面无法点击")
                    } else {
                        hitGoldenTigerClick?.invoke(it)
                    }
                }
            }
            if (holder is HitGoldenTigerDrawItem) {
                holder.setJoinClickListener {
                    if (clickDisabled) {
                        ToastUtils.showShort("当前页面无法点击")
                    } else {
                        hitGoldenTigerClick?.run {
                            // The join tap does not forward the draw attachment; it builds a new
                            // notify attachment with a fixed constructor argument and copies only
                            // rec_id across, so hitGoldenTigerClick receives the same attachment
                            // type from both golden-tiger holders.
                            val param = FamilyHitGoldenTigerNotifyMsgAttach("572")
                            param.rec_id = it.rec_id
                            invoke(param)
                        }
                    }

                }
            }
            if (holder is BlindGiftMessageItem) {
                holder.setOnGiftClick {
                    if (clickDisabled) {
                        ToastUtils.showShort("当前页面无法点击")
                    } else {
                        textClick?.invoke(it)
                    }
                }
            }
            if (holder is TextMessageItem) {
                holder.setAitClickListener {
                    aitClick?.invoke(it)
                }
            }
            if (holder is TencentFamilySurveyMessageItem) {
                holder.clickCallback = {
                    linkClick?.invoke(it)
                }
            }
            // These three listeners are set on every holder, whatever its type.
            holder.setItemClickListener {
                messageClick?.invoke(it)
            }
            holder.viewListener = { view, imMessage ->
                viewClick?.invoke(view, imMessage)
            }
            holder.setAvatarClickListener {
                itemAction?.invoke(it)
            }
            if (holder is FamilyAddCloseFriendItem) {
                holder.setAgreeListener { msgAttachment, accept ->
                    closeFriendClick?.invoke(msgAttachment, accept)
                }
                holder.setSuccessListener {
                    cronyOrderClick?.invoke(it)
                }
            }
            if (holder is FamilyAddCloseFriendOldItem) {
                holder.setAgreeListener { msgAttachment, accept ->
                    closeFriendClick?.invoke(msgAttachment, accept)
                }
            }
            // The message and display flags are set before refresh, which draws the holder from
            // them; refreshing earlier would draw stale data from the holder's previous message.
            holder.imMessage = messages[position]
            holder.isLiveChat = clickDisabled
            holder.isSelfMessage = showTime
            holder.setCommunityType(communityType)
            // Every holder gets the adapter-wide showHeader value, not a per-message one.
            holder.setHighlighted(showHeader)
            holder.refresh()
        }
    }

    override fun getItemCount(): Int = messages.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerHelper.detach()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only a TagTextView with the id tv_content has its tags cleared; holders without that
        // view are skipped.
        holder.itemView.findViewById<View>(R.id.tv_content)?.run {
            (this as? TagTextView)?.clearTags()
        }
        if (holder is FamilyMessageViewBaseHolder<*>)
            // Stops the holder's pending job so it cannot update a view that is about to be
            // rebound to another message.
            holder.cancelJob()
    }

    fun appendData(list: List<JQIMMessage>) {
        messages.addAll(list)
        // The start is computed after adding: with 10 messages and 3 appended, itemCount is 13 and
        // the range inserted is (10, 3).
        notifyItemRangeInserted(itemCount - list.size, list.size)
    }

    fun prependData(list: List<JQIMMessage>) {
        messages.addAll(0, list)
        // New items go in at position 0, so the rows already shown shift down by list.size.
        notifyItemRangeInserted(0, list.size)
    }

    fun prependFilteredData(list: List<JQIMMessage>) {
        // The filtered batch goes through appendData, so it lands at the end of the list; an empty
        // list passed in throws from filterMessages before anything is added.
        messages.filterMessages(list.toList()).apply {
            if (isNotEmpty())
                appendData(this)
        }
    }

    /**
     * Adds at the end like appendData but rebinds everything with notifyDataSetChanged, so no item
     * animation runs.
     */
    fun addData(list: List<JQIMMessage>) {
        messages.addAll(list)
        notifyDataSetChanged()
    }

    fun setMessages(list: List<JQIMMessage>) {
        // Replaces the whole list; the lazy date generator holds the same list object, so it sees
        // the new contents.
        messages.clear()
        messages.addAll(list)
        notifyDataSetChanged()
    }

    fun stopAudio() {
        // Does nothing while audioPlayer is null.
        audioPlayer?.stop2(false)
    }

    fun releaseAudioPlayer() {
        audioPlayer?.release()
        // Clearing the reference after release means a later stopAudio or releaseAudioPlayer does
        // nothing instead of touching a released player.
        audioPlayer = null
    }

    /**
     * Returns the live backing list itself, not a copy.
     */
    val data: MutableList<JQIMMessage> get() = messages

    val firstMessage: JQIMMessage? get() = messages.firstOrNull()

    val lastMessage: JQIMMessage? get() = messages.lastOrNull()

    // Key of the last message: room id plus sequence on the Tencent IM, otherwise the message id
    fun getLastMessageKey(imRoomId: String): String {
        // Returns an empty string when there are no messages.
        if (messages.isEmpty()) {
            return ""
        }
        val last = messages.last()
        // On the Tencent IM, room "r1" with msgSeg 42 gives "r1_42"; a null msgSender turns the
        // sequence into the text "null", as in "r1_null". On other IM backends a null messageId
        // also gives an empty string.
        return if (AvKitManager.isImTencent()) {
            "${imRoomId}_${last.msgSender?.msgSeg}"
        } else {
            last.messageId ?: ""
        }
    }

    private fun ArrayList<JQIMMessage>.collectImages(imMessage: JQIMMessage): Pair<Int, List<LocalMedia>> {
        var position = 0
        val list = arrayListOf<LocalMedia>()
        // Walks the adapter's messages field, not the receiver list; in this class both are the
        // same list.
        messages.forEach {
            if (it.msgType == JQMsgType.MSG_IMAGE) {
                // The cast expects every MSG_IMAGE message to wrap a JQIMImageMessage; anything
                // else throws ClassCastException.
                val myImageMessage = it.imMessage as JQIMImageMessage
                val imageUrl =
                    if (myImageMessage.chatRoomImg?.url.isNullOrEmpty()) myImageMessage.imgUrl else myImageMessage.chatRoomImg?.url
                list.add(LocalMedia.parseHttpLocalMedia(imageUrl, it.imgMsgType))
                // Matching is by messageId, and position is the index within the image list, not
                // the adapter position: in [text, imgA, text, imgB], tapping imgB gives 1.
                if (it.messageId == imMessage.messageId) {
                    position = list.lastIndex
                }
            }
        }
        // If the tapped message is not found, or is found with a null messageId that matches
        // nothing, position stays at 0.
        return position to list
    }

    fun getMessageView() = messageView

    /**
     * Refers to the same list object as messages; declared after it, so messages is already
     * initialised when this property is assigned.
     */
    private val messageView = messages

    /**
     * Attached in onAttachedToRecyclerView and detached in onDetachedFromRecyclerView.
     */
    private val recyclerHelper = TagVisibilityScrollListener()

    private var audioPlayer: AudioPlayerHelper? = null


    /**
     * Every callback below is nullable and read at click time, so the host can set or clear it at
     * any point, and a tap while it is null does nothing.
     */
    var viewClick: ((View, JQIMMessage) -> Unit)? = null

    var itemAction: ((JQIMMessage) -> Unit)? = null

    var picturesSelected: ((Pair<Int, List<LocalMedia>>) -> Unit)? = null
    var messageResend: ((JQIMMessage) -> Unit)? = null
    var sendGiftClick: ((FamilySendGiftAttach) -> Unit)? = null
    var shareClick: ((FamilyShareAttach) -> Unit)? = null
    var sudGameShareClick: ((SudGameAchievementShareAttach) -> Unit)? = null

    /**
     * Receives the room id, the IM id and an optional amount, in the order AirDropMessageItem
     * passes them.
     */
    var airDropClick: ((String, String, Int?) -> Unit)? = null

    var aitClick: ((AitBean) -> Unit)? = null
    var messageAction: ((JQIMMessage) -> Unit)? = null
    var cronyOrderClick: ((CronyOrderDetailBean) -> Unit)? = null
    var replyClick: ((JQIMMessage) -> Unit)? = null
    var cpParamClick: ((CPViewModel.CpParamInfo,Boolean) -> Unit)? = null
    var groupShareRoomClick: ((GroupShareRoomAttach) -> Unit)? = null
    var closeFriendClick: ((CloseFriendAddAttachment, Boolean) -> Unit)? = null
    var redPacketRainFinishClick: ((FamilyRedPacketRainFinishNotifyMsgAttach) -> Unit)? = null
    var hitGoldenTigerClick: ((FamilyHitGoldenTigerNotifyMsgAttach) -> Unit)? = null
    var textClick: ((String) -> Unit)? = null
    var linkClick: ((String) -> Unit)? = null


    fun containsMessage(messageSeg: Long?, messageId: String?): Boolean {
        // With both keys null nothing can match, so the method returns false before scanning.
        if (messageSeg == null && messageId == null) {
            return false
        }
        // A message matches on either key: msgSeg when a sequence is given, or messageId when a
        // non-empty id is given; an empty id string is ignored.
        return messages.any { (messageSeg != null && it.msgSender?.msgSeg == messageSeg) || (!messageId.isNullOrEmpty() && messageId == it.messageId) }
    }

    // Searches from the newest message backwards
    fun indexOfMessage(messageSeg: Long?, msgId: String?): Int {
        // Searching from the end returns the newest match when several messages share a key, and
        // finds recent messages after fewer steps.
        for (index in messages.lastIndex downTo 0) {
            val message = messages[index]
            if ((messageSeg != null && message.msgSender?.msgSeg == messageSeg) ||
                (!msgId.isNullOrEmpty() && msgId == message.messageId)
            ) return index
        }
        // Returns -1 when no message matches, including when both keys are null or the id is empty
        // and no sequence is given.
        return -1
    }

    companion object {
        /**
         * Each constant must be unique, because RecyclerView pools holders by view type; -1 is the
         * fallback type, and onCreateViewHolder's else branch also maps unlisted values to
         * UnknownMessageItem.
         */
        private const val ITEM_TYPE_UNKNOWN = -1
        private const val ITEM_TYPE_TEXT = 1
        private const val ITEM_TYPE_GIFT = 2
        private const val ITEM_TYPE_ENTER = 3
        private const val ITEM_TYPE_JOIN = 4
        private const val ITEM_TYPE_STICKER = 5
        private const val ITEM_TYPE_IMAGE = 6
        private const val ITEM_TYPE_SHARE = 7
        private const val ITEM_TYPE_INTERCEPTED = 8
        private const val ITEM_TYPE_AIR_DROP = 9
        private const val ITEM_TYPE_AIR_DROP_RECEIVE = 10
        private const val ITEM_TYPE_RED_ENVELOPE = 11
        private const val ITEM_TYPE_RED_ENVELOPE_SYSTEM = 12
        private const val ITEM_TYPE_MUTE = 13
        private const val ITEM_TYPE_UNIQUE_CP = 14
        private const val ITEM_TYPE_UNIQUE_CP_SUCCESS = 15
        private const val ITEM_TYPE_UNIQUE_CP_SEND_GIFT = 32
        private const val ITEM_TYPE_UNIQUE_CP_SUCCESS_SEND_GIFT = 33
        private const val ITEM_TYPE_UNIQUE_CP_FAILED_SEND_GIFT = 34
        private const val ITEM_TYPE_UNIQUE_CP_FAILED = 26
        private const val ITEM_TYPE_SHARE_RC = 16
        private const val ITEM_TYPE_SHARE_CP_PK_RC = 22 //家族cp pk
        /**
         * Has a holder in onCreateViewHolder, but itemType never returns this value.
         */
        private const val ITEM_TYPE_BLIND = 17
        private const val ITEM_TYPE_COLOR_SYSTEM = 18
        private const val ITEM_TYPE_PK_SAVE = 19
        private const val ITEM_TYPE_GOLDEN_TIGER_SYSTEM = 20
        private const val ITEM_TYPE_GOLDEN_TIGER_DRAW_SYSTEM = 27
        private const val ITEM_TYPE_RED_PACKET_RAIN_FINISH = 21
        private const val ITEM_TYPE_ADD_CLOSE_FRIEND = 35
        private const val ITEM_TYPE_ADD_CLOSE_FRIEND_OLD = 31
        private const val ITEM_TYPE_TOUCH_FACE_TASK = 23
        private const val ITEM_TYPE_TENCENT_FAMILY_SURVEY = 24
        private const val ITEM_TYPE_SUD_GAME_ACHIEVEMENT = 28
        private const val ITEM_TYPE_SYSTEM_RICH_TEXT = 25
    }


}
