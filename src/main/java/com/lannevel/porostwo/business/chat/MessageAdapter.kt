/*
 * Feeds a RecyclerView with chat messages. MessageTypeResolver maps each message to an integer
 * view type, onCreateViewHolder turns that type into one of many row holders, and onBindViewHolder
 * hands the holder its message, some shared display state and click callbacks that forward to the
 * adapter's public listener properties. Batches arrive newest first, so the list stays newest
 * first: addNewerMessages inserts at the front and addOlderMessages appends at the end, and both
 * first drop BelriLor attachments and repeated church message ids. Each added batch is then walked
 * oldest first to choose the messages recorded in selectedIds, which is every message five or more
 * minutes after the last chosen one or sharing its timestamp, and the last choice carries over to
 * the next batch. One extra row at the end always uses the placeholder holder, and one lazily
 * created audio player is shared by every audio row.
 */
package com.lannevel.porostwo.business.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.ApplyAnchorAttachment
import com.lannevel.im.kit.custom.BanquetInviteAttach
import com.lannevel.im.kit.custom.BoxOpenInviteAttachment
import com.lannevel.im.kit.custom.BuyCpTipsAttachment
import com.lannevel.im.kit.custom.CPHugInviteAttach
import com.lannevel.im.kit.custom.CPReviewAttach
import com.lannevel.im.kit.custom.ChurchHostOrderAttachment
import com.lannevel.im.kit.custom.ChurchInvitationAttachment
import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.im.kit.custom.CoinNotEnoughAttachment
import com.lannevel.im.kit.custom.CpLevelUpInviteAttach
import com.lannevel.im.kit.custom.CpLevelUpRejectAttach
import com.lannevel.im.kit.custom.CpLevelUpSuccessAttach
import com.lannevel.im.kit.custom.CpMemDayLetterEditAttach
import com.lannevel.im.kit.custom.CpMemDayTipsAttach
import com.lannevel.im.kit.custom.FamilyShareAttachment
import com.lannevel.im.kit.custom.FamilyShareInviteP2PAttachment
import com.lannevel.im.kit.custom.GameCardAttachment
import com.lannevel.im.kit.custom.GetGiftBoxSpecialHintAttachment
import com.lannevel.im.kit.custom.GiveRewardAttachment
import com.lannevel.im.kit.custom.GuardCpAttachment
import com.lannevel.im.kit.custom.InviteAddFamilyAttachment
import com.lannevel.im.kit.custom.InviteAddFamilyTeamAttachment
import com.lannevel.im.kit.custom.InviteCoupleAttachment
import com.lannevel.im.kit.custom.InviteCoupleGameAttachment
import com.lannevel.im.kit.custom.InviteJoinUnionAttachment
import com.lannevel.im.kit.custom.InviteOnMicBySessionAttachment
import com.lannevel.im.kit.custom.JumpToPageAttachment
import com.lannevel.im.kit.custom.LotteryAddressAttach
import com.lannevel.im.kit.custom.BelriLorLeaderAttachment
import com.lannevel.im.kit.custom.BelriLorOnMicInviteAttachment
import com.lannevel.im.kit.custom.BelriLorTaskUpdateAttachment
import com.lannevel.im.kit.custom.MasterntegralINoteAttachment
import com.lannevel.im.kit.custom.P2pSchemeAttachment
import com.lannevel.im.kit.custom.PkSaveFamilyAttachment
import com.lannevel.im.kit.custom.QuestionnaireAttachment
import com.lannevel.im.kit.custom.RichMicAttachment
import com.lannevel.im.kit.custom.SafeQuestionAttachment
import com.lannevel.im.kit.custom.SendGiftAttachment
import com.lannevel.im.kit.custom.ShareRoomAttachment
import com.lannevel.im.kit.custom.StickerAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.ItemPlaceHolderLayoutBinding
import com.lannevel.porostwo.bean.CronyOrderDetailBean
import com.lannevel.porostwo.business.chat.viewholder.AudioMessageItem
import com.lannevel.porostwo.business.chat.viewholder.BanquetInviteItem
import com.lannevel.porostwo.business.chat.viewholder.CPLevelUpItem
import com.lannevel.porostwo.business.chat.viewholder.CPLevelUpSendGiftItem
import com.lannevel.porostwo.business.chat.viewholder.CPLevelUpSuccessItem
import com.lannevel.porostwo.business.chat.viewholder.CPLevelUpSuccessSendGiftItem
import com.lannevel.porostwo.business.chat.viewholder.CPMemDayLetterEditItem
import com.lannevel.porostwo.business.chat.viewholder.CPMemDayTipsItem
import com.lannevel.porostwo.business.chat.viewholder.CPRejectLevelUpItem
import com.lannevel.porostwo.business.chat.viewholder.CPRejectLevelUpSendGiftItem
import com.lannevel.porostwo.business.chat.viewholder.CPReviewItem
import com.lannevel.porostwo.business.chat.viewholder.CPZoneInviteItem
import com.lannevel.porostwo.business.chat.viewholder.ChurchHostOrderItem
import com.lannevel.porostwo.business.chat.viewholder.ChurchInvitationItem
import com.lannevel.porostwo.business.chat.viewholder.CoinNotEnoughItem
import com.lannevel.porostwo.business.chat.viewholder.CoupleBuyItem
import com.lannevel.porostwo.business.chat.viewholder.CpPkRoomInviteItem
import com.lannevel.porostwo.business.chat.viewholder.PelvoTroEndSaveItem
import com.lannevel.porostwo.business.chat.viewholder.GameCardItem
import com.lannevel.porostwo.business.chat.viewholder.GameMatchCardItem
import com.lannevel.porostwo.business.chat.viewholder.GetGiftBoxSpecialHintItem
import com.lannevel.porostwo.business.chat.viewholder.GuardCoupleItem
import com.lannevel.porostwo.business.chat.viewholder.ImageMessageItem
import com.lannevel.porostwo.business.chat.viewholder.InviteAddFamilyItem
import com.lannevel.porostwo.business.chat.viewholder.InviteAddFamilyTeamItem
import com.lannevel.porostwo.business.chat.viewholder.InviteCoupleGameItem
import com.lannevel.porostwo.business.chat.viewholder.InviteGiftBoxItem
import com.lannevel.porostwo.business.chat.viewholder.InviteJoinFamilyLantaRenItem
import com.lannevel.porostwo.business.chat.viewholder.InviteJoinUnionMessageItem
import com.lannevel.porostwo.business.chat.viewholder.InviteOnMicItem
import com.lannevel.porostwo.business.chat.viewholder.InviteOnMicToLiveRoom
import com.lannevel.porostwo.business.chat.viewholder.JumpToPageItem
import com.lannevel.porostwo.business.chat.viewholder.LotteryAddressItem
import com.lannevel.porostwo.business.chat.viewholder.MasterGrabSuccessItem
import com.lannevel.porostwo.business.chat.viewholder.MsgBaseViewHolder
import com.lannevel.porostwo.business.chat.viewholder.MsgInviteP2pGameHolder
import com.lannevel.porostwo.business.chat.viewholder.MsgViewApplyAnchorHolder
import com.lannevel.porostwo.business.chat.viewholder.MsgViewCloseFriendHolder
import com.lannevel.porostwo.business.chat.viewholder.MsgViewCloseFriendOldHolder
import com.lannevel.porostwo.business.chat.viewholder.MsgViewMaterNoteHolder
import com.lannevel.porostwo.business.chat.viewholder.MsgViewShareMessageItem
import com.lannevel.porostwo.business.chat.viewholder.MsgViewTextClickHolder
import com.lannevel.porostwo.business.chat.viewholder.QuestionnaireItem
import com.lannevel.porostwo.business.chat.viewholder.SafeQuestionViewHolder
import com.lannevel.porostwo.business.chat.viewholder.SchemePageItem
import com.lannevel.porostwo.business.chat.viewholder.SendAvatarGiftItem
import com.lannevel.porostwo.business.chat.viewholder.SendBlindGiftItem
import com.lannevel.porostwo.business.chat.viewholder.SendGiftItem
import com.lannevel.porostwo.business.chat.viewholder.ShareRoomItem
import com.lannevel.porostwo.business.chat.viewholder.StickerMessageItem
import com.lannevel.porostwo.business.chat.viewholder.SystemNoticeItem
import com.lannevel.porostwo.business.chat.viewholder.SystemRichMicItem
import com.lannevel.porostwo.business.chat.viewholder.TextMessageItem
import com.lannevel.porostwo.business.chat.viewholder.UnKnowTypeItem
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.family.tencent.attach.StickerAttach
import com.lannevel.porostwo.nim.attachmentv2.group.AvatarDressBuyOrLotteryAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.GameMatchCardAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.MasterGrabSuccessAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.P2pInviteGameAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch.TextClickAttachment
import com.lannevel.porostwo.utils.EventTracker
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum

import app.room.AudioPlayerHelper
import app.chat.message.getJQAttachment
import im.attachment.parser.AttachmentV2Util

/**
 * Callers set the listener properties below before rows are bound. A listener left null turns the
 * matching click into a no-op, because every forward goes through ?.invoke.
 */
class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Copied into each bound holder's anonymous flag. It is a plain property that does not notify,
     * so changing it only affects rows bound afterwards.
     */
    var showSenderInfo = false
    /**
     * Index 0 holds the newest message and the end holds the oldest loaded one, because
     * addNewerMessages inserts at 0 and addOlderMessages appends.
     */
    private val messages = ArrayList<JQIMMessage>()
    /**
     * Both data and dataView expose the same backing list under a read-only type. They are not
     * copies, so a caller holding either one sees later adds and removals.
     */
    val data: List<JQIMMessage> get() = messages
    val dataView: List<JQIMMessage> = messages

    /**
     * Taken from the first element of a raw batch, before any filtering. addNewerMessages sets it
     * on every non-empty batch, addOlderMessages sets it only while it is still null, and
     * clearMessages resets it.
     */
    private var lastMessage: JQIMMessage? = null
    /**
     * Timestamp of the list's last element, which is the oldest loaded message, or 0 when the list
     * is empty.
     */
    val lastMessageTime: Long get() = messages.lastOrNull()?.msgTimeStamp ?: 0L
    /**
     * Church message ids already accepted. filterDuplicateMessages fills this set and only
     * clearMessages empties it, so an id stays here after removeMessage drops its message.
     */
    private val seenMessageIds = mutableSetOf<String>()

    /**
     * Handed to each holder as h5Text on bind.
     */
    var nickname: String? = null
    /**
     * Receives the holder's long-click callback, with the view and its message.
     */
    var viewClickListener: ((View, JQIMMessage) -> Unit)? = null
    /**
     * Invoked from the holder's clickListener callback.
     */
    var resendListener: ((JQIMMessage) -> Unit)? = null
    var closeFriendAddListener: ((CloseFriendAddAttachment, Boolean) -> Unit)? = null
    /**
     * Invoked from the holder's resendListener callback.
     */
    var itemDeleteListener: ((JQIMMessage) -> Unit)? = null
    /**
     * Called only from AudioMessageItem's read callback, with the message and its read flag.
     */
    var closeFriendAddResultListener: ((JQIMMessage, Boolean) -> Unit)? = null
    /**
     * Fed by CoupleBuyItem's action click with uid, avatar, direction and flag, unless
     * isRestricted.
     */
    var inviteOnMicListener: ((Int, String, MsgDirectionEnum, Boolean) -> Unit)? = null
    var onCoinNotEnoughListener: (() -> Unit)? = null
    /**
     * Shared by the agree click of InviteOnMicItem and the agree click of InviteCoupleGameItem.
     */
    var onInviteOnMicListener: (() -> Unit)? = null
    /**
     * Called from GuardCoupleItem's invite click.
     */
    var onSendGiftListener: (() -> Unit)? = null
    var cpLevelUpInviteListener: ((CpLevelUpInviteAttach, JQIMMessage) -> Unit)? = null
    var cpLevelUpInviteRejectListener: ((CpLevelUpInviteAttach, JQIMMessage) -> Unit)? = null
    /**
     * Fed by CPLevelUpSendGiftItem's send-gift callback with the parameter object and its update
     * flag.
     */
    var cpParamListener: ((CPViewModel.CpParamInfo, Boolean) -> Unit)? = null
    var cpLevelUpSuccessListener: ((CpLevelUpSuccessAttach, JQIMMessage) -> Unit)? = null
    /**
     * Called from InviteGiftBoxItem's pool click, not from GuardCoupleItem.
     */
    var onGuardCoupleListener: (() -> Unit)? = null
    /**
     * Called from InviteGiftBoxItem's check box click.
     */
    var onGiftBoxListener: (() -> Unit)? = null
    var familyShareInviteListener: ((FamilyShareInviteP2PAttachment) -> Unit)? = null
    var churchInvitationListener: ((ChurchInvitationAttachment) -> Unit)? = null
    var churchHostOrderListener: ((ChurchHostOrderAttachment) -> Unit)? = null
    /**
     * Receives GameCardItem's copy click; gameCardInviteListener below receives its add-friend
     * click.
     */
    var gameCardListener: ((GameCardAttachment) -> Unit)? = null
    var inviteOnMicSessionListener: ((InviteOnMicBySessionAttachment) -> Unit)? = null
    var gameCardInviteListener: ((GameCardAttachment) -> Unit)? = null
    var gameMatchCardListener: ((GameMatchCardAttachment) -> Unit)? = null
    /**
     * Shared by ShareRoomItem joins and CpPkRoomInviteItem clicks, so both kinds of room share row
     * reach one handler.
     */
    var shareRoomListener: ((ShareRoomAttachment) -> Unit)? = null
    var onInviteFamilyListener: ((String, String, String) -> Unit)? = null
    /**
     * Receives the holder itself as its first argument, so the caller can act on that exact row.
     */
    var inviteFamilyTeamListener: ((InviteAddFamilyTeamItem, InviteAddFamilyTeamAttachment, String) -> Unit)? = null

    /**
     * Receives the P2P game holder's invite callback with type, message text and id.
     */
    var onInviteRoomListener: ((String, String, String) -> Unit)? = null
    /**
     * Receives PelvoTroEndSaveItem clicks, which come from PkSaveFamilyAttachment messages.
     */
    var onPelvoTroListener: ((String) -> Unit)? = null
    var onBlindGiftListener: ((String) -> Unit)? = null
    /**
     * Called from InviteJoinUnionMessageItem without the isRestricted check the other invite rows
     * apply.
     */
    var onJoinRoomListener: ((String, String) -> Unit)? = null

    /**
     * When true, most action clicks show a short toast instead of reaching their listener, and
     * rows get hideAvatar set. Clicks read it when they happen, so a change affects clicks at
     * once, but hideAvatar only changes when a row is bound again.
     */
    var isRestricted: Boolean = false
    private var isSelfSent: Boolean = false
    var hasPendingUpdate: Boolean = false
    /**
     * When true, every bind of a message row logs an exposure event, so a row scrolled off and
     * back is logged again.
     */
    var showExposureLog: Boolean = false
    /**
     * Copied into each holder's showAnim. The setter calls notifyDataSetChanged on every
     * assignment, even when the value is unchanged, so all rows rebind.
     */
    var showAvatarFlag: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Set by updateLatestAvatar and passed to every row as leftAvatarUrl. It keeps its old value
     * when a lookup finds no avatar.
     */
    var latestAvatarUrl: String? = null
    /**
     * Ids of messages chosen by shouldSelect. The same list instance is given to every holder as
     * timeIds, so holders see changes on their next bind. Because it is a list, an id chosen twice
     * is stored twice, and one deselect removes only one copy.
     */
    private val selectedIds = mutableListOf<String>()
    /**
     * The last chosen message, kept between selectMessages calls as the starting comparison point.
     * shouldSelect also overwrites it when two timestamps are equal.
     */
    private var lastInboundMessage: JQIMMessage? = null

    /**
     * Receives the success callback of MsgViewCloseFriendHolder, with the order detail bean.
     */
    var cronyOrderDetailListener: ((CronyOrderDetailBean) -> Unit)? = null

    /**
     * Keeps the remaining messages in order. It runs before the duplicate filter, so BelriLor
     * messages never reach seenMessageIds.
     */
    private fun filterBelriLorMessages(items: List<JQIMMessage>): List<JQIMMessage> {
        return items.filter { item ->
            when (getJQAttachment(item)) {
                is BelriLorLeaderAttachment,
                is BelriLorTaskUpdateAttachment,
                is BelriLorOnMicInviteAttachment -> false
                else -> true
            }
        }
    }

    // Church messages carrying an already seen message id are dropped
    private fun filterDuplicateMessages(items: List<JQIMMessage>): List<JQIMMessage> {
        // Also drops a repeat inside the same batch: add returns true for the first copy and
        // stores its id, then returns false for the second. Messages with a null or empty id,
        // including every non-church message, are always kept.
        return items.filter { item ->
            val messageId = when (val attachment = getJQAttachment(item)) {
                is ChurchInvitationAttachment -> attachment.message_id
                is ChurchHostOrderAttachment -> attachment.message_id
                else -> null
            }
            messageId.isNullOrEmpty() || seenMessageIds.add(messageId)
        }
    }

    // One extra trailing row for the placeholder view
    override fun getItemCount() = messages.size + 1

    /**
     * Positions past the messages, which means only the trailing row at messages.size, return 0.
     * That value is TYPE_PLACE_HOLDER.
     */
    override fun getItemViewType(position: Int): Int {
        val msg = messages.getOrNull(position) ?: return 0
        return MessageTypeResolver.resolveType(msg)
    }

    /**
     * Checks run top to bottom and the first match wins. A text, audio or image message type
     * therefore beats any attachment, and V2 attachments are tested before those from
     * getJQAttachment. A null message falls through every branch to TYPE_UNKNOWN.
     */
    object MessageTypeResolver {
        fun resolveType(msg: JQIMMessage?): Int {
            when {
                msg?.msgType == JQMsgType.MSG_TEXT -> return TYPE_TEXT
                // a recalled message is shown as plain text
                "[撤回了一条消息]" == (msg?.imMessage as? JQIMCustomMessage)?.customData -> return TYPE_TEXT

                msg?.msgType == JQMsgType.MSG_AUDIO -> return TYPE_AUDIO
                msg?.msgType == JQMsgType.MSG_IMAGE -> return TYPE_IMAGE
                msg != null && AttachmentV2Util.getAttachmentV2(msg) is P2pInviteGameAttachment -> {
                    return TYPE_P2P_INVITE_GAME
                }

                msg != null && AttachmentV2Util.getAttachmentV2(msg) is CloseFriendAddAttachment -> {
                    val attachment = AttachmentV2Util.getAttachmentV2(msg) as CloseFriendAddAttachment
                    // If isCronyXinwuTest is set the type is TYPE_CLOSE_FRIEND_XINWU (68),
                    // otherwise TYPE_CLOSE_FRIEND_OLD (46). The two get different holders, and
                    // only the first gets a success hook in onBindViewHolder.
                    return if (attachment.isCronyXinwuTest) TYPE_CLOSE_FRIEND_XINWU else TYPE_CLOSE_FRIEND_OLD
                }

                msg != null && AttachmentV2Util.getAttachmentV2(msg) is AvatarDressBuyOrLotteryAttachment -> return TYPE_LOTTERY_HEAD
                msg != null && AttachmentV2Util.getAttachmentV2(msg) is GameMatchCardAttachment -> return TYPE_GAME_MATCH_CARD
                msg != null && AttachmentV2Util.getAttachmentV2(msg) is TextClickAttachment -> return TYPE_TEXT_CLICK
                msg != null && AttachmentV2Util.getAttachmentV2(msg) is MasterGrabSuccessAttachment -> return TYPE_MASTER_GRAB_SUCCESS
            }
            // Reached only when none of the checks above matched. getJQAttachment is called once,
            // and its result is tested against each class below.
            val attachment = if (msg != null) getJQAttachment(msg) else null
            when {
                attachment is InviteCoupleAttachment -> return TYPE_INVITE_COUP
                attachment is MasterntegralINoteAttachment -> return TYPE_MASTER_INTEGRAL_INOTE
                attachment is SafeQuestionAttachment -> return TYPE_SAFE_QUESTION
                attachment is ApplyAnchorAttachment -> return TYPE_APPLY_ANCHOR
                attachment is InviteAddFamilyAttachment -> return TYPE_INVITE_ADD_FAMILY
                attachment is InviteAddFamilyTeamAttachment -> return TYPE_INVITE_ADD_FAMILY_TEAM
                attachment is FamilyShareInviteP2PAttachment -> return TYPE_VOICE_ROOM_SHARE
                attachment is InviteCoupleGameAttachment -> return TYPE_INVITE_COUPLE_GAME
                attachment is GuardCpAttachment -> return TYPE_GUARD_CP
                // Two distinct sticker attachment classes share TYPE_STICKER and therefore
                // StickerMessageItem.
                attachment is StickerAttachment -> return TYPE_STICKER
                attachment is StickerAttach -> return TYPE_STICKER
                attachment is GiveRewardAttachment -> return TYPE_GIVE_REWARD
                attachment is RichMicAttachment -> return TYPE_RICH_MIC
                attachment is CoinNotEnoughAttachment -> return TYPE_COIN_NOT_ENOUGH
                attachment is BuyCpTipsAttachment -> return TYPE_MY_GUARD_CP
                attachment is SendGiftAttachment -> {
                    // A null or empty send_from gives the plain gift row. Any non-empty send_from
                    // gives TYPE_SEND_BLIND_GIFT (21), whose collect click reaches
                    // onBlindGiftListener.
                    return if ((attachment as SendGiftAttachment).send_from.isNullOrEmpty()) {
                        TYPE_SEND_GIFT
                    } else {
                        TYPE_SEND_BLIND_GIFT
                    }
                }
                attachment is CpLevelUpInviteAttach -> {
                    // Either flag routes to the send-gift variant. For example, isCPV2 true with
                    // is_send_gift_make_cp false still yields TYPE_CP_LEVEL_UP_SEND_GIFT. The
                    // success and reject attachments below follow the same rule.
                    return if ((attachment as CpLevelUpInviteAttach).is_send_gift_make_cp || attachment.isCPV2) {
                        TYPE_CP_LEVEL_UP_SEND_GIFT
                    } else {
                        TYPE_CP_LEVEL_UP
                    }
                }
                attachment is CpLevelUpSuccessAttach -> {
                    return if ((attachment as CpLevelUpSuccessAttach).is_send_gift_make_cp || attachment.isCPV2) {
                        TYPE_CP_LEVEL_UP_SUCCESS_SEND_GIFT
                    } else {
                        TYPE_CP_LEVEL_UP_SUCCESS
                    }
                }
                attachment is CpLevelUpRejectAttach -> {
                    return if ((attachment as CpLevelUpRejectAttach).is_send_gift_make_cp || attachment.isCPV2) {
                        TYPE_CP_REJECT_LEVEL_UP_SEND_GIFT
                    } else {
                        TYPE_CP_REJECT_LEVEL_UP
                    }
                }
                attachment is P2pSchemeAttachment -> return TYPE_SCHEME_PAGE
                attachment is GetGiftBoxSpecialHintAttachment -> return TYPE_GET_GIFT_BOX
                attachment is BoxOpenInviteAttachment -> return TYPE_GIFT_BOX_NEW
                attachment is InviteOnMicBySessionAttachment -> return TYPE_INVITE_ON_MIC_LIVE
                attachment is GameCardAttachment -> return TYPE_GAME_CARD
                attachment is ChurchInvitationAttachment -> return TYPE_CHURCH_INVITATION
                attachment is ChurchHostOrderAttachment -> return TYPE_CHURCH_HOST_ORDER
                attachment is ShareRoomAttachment -> {
                    // Only room_type 8 gives the CP PK room row; null or any other value gives the
                    // plain invite room row. Both rows forward to shareRoomListener.
                    return if ((attachment as ShareRoomAttachment).room_type != null && (attachment as ShareRoomAttachment).room_type == 8) {
                        TYPE_CP_ROOM_INVITE
                    } else {
                        TYPE_INVITE_ROOM
                    }
                }
                attachment is QuestionnaireAttachment -> return TYPE_QUESTIONNAIRE
                attachment is PkSaveFamilyAttachment -> return TYPE_FAMILY_PK_SAVE
                attachment is CPHugInviteAttach -> return TYPE_CP_ZONE_INVITE
                attachment is CPReviewAttach -> return TYPE_CP_REVIEW
                attachment is LotteryAddressAttach -> return TYPE_LOTTERY_ADDRESS
                attachment is FamilyShareAttachment -> return TYPE_FAMILY_SHARE
                attachment is BanquetInviteAttach -> return TYPE_BANQUET_INVITE
                attachment is JumpToPageAttachment -> return TYPE_JUMP_TO_PAGE
                attachment is InviteJoinUnionAttachment -> return TYPE_INVITE_JOIN_UNION
                attachment is CpMemDayTipsAttach -> return TYPE_CP_MEM_DAY_TIPS
                attachment is CpMemDayLetterEditAttach -> return TYPE_CP_MEM_DAY_LETTER_EDIT
            }
            // Any message that no branch matched, such as one with an unlisted attachment class,
            // is drawn by UnKnowTypeItem.
            return TYPE_UNKNOWN
        }
    }

    /**
     * Only MsgBaseViewHolder rows are filled, so the trailing PlaceHolderViewHolder keeps its
     * inflated layout. Holders are recycled, so every callback is reassigned on each bind to serve
     * the current message. The closures read isRestricted when clicked rather than when bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MsgBaseViewHolder<*>) {
            holder.anonymous = showSenderInfo
            holder.h5Text = nickname
            // The holder's click callback forwards to resendListener, while the holder's
            // resendListener forwards to itemDeleteListener.
            holder.clickListener = { resendListener?.invoke(it) }
            holder.longClickListener = { view, item ->
                viewClickListener?.invoke(view, item)
            }
            holder.resendListener = {
                itemDeleteListener?.invoke(it)
            }
            // Indexing by position works here because the trailing placeholder position, the only
            // one past the list, never gets a MsgBaseViewHolder.
            holder.imMessage = messages[position]
            holder.hideAvatar = isSelfSent || isRestricted
            holder.leftAvatarUrl = latestAvatarUrl
            holder.showAnim = showAvatarFlag
            // Every holder gets the same itemBindState instance and the same selectedIds and
            // messages lists, so anything written into them through one row is visible to the
            // others.
            holder.footerHolder = itemBindState
            holder.timeIds = selectedIds
            holder.mAdapterList = messages
            holder.bindCommon(position, messages.size)
            if (holder is AudioMessageItem) {
                // All audio rows share the one lazily created AudioPlayerHelper, which
                // clearMessageCache, resetMessageCache and resetAvatarCache release or stop.
                holder.setPlayer(messageCache)
                holder.setReadCallback { msg, read ->
                    closeFriendAddResultListener?.invoke(msg, read)
                }
            }
            // Most action rows below follow this pattern: when isRestricted is set, a short toast
            // replaces the call, so nothing reaches the listener.
            if (holder is CoupleBuyItem) {
                holder.setOnActionClick { uid, avatar, dir, isCoup ->
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        inviteOnMicListener?.invoke(uid, avatar, dir, isCoup)
                    }
                }
            }
            // InviteOnMicItem is the holder for TYPE_GUARD_CP, which comes from GuardCpAttachment
            // messages.
            if (holder is InviteOnMicItem) {
                holder.setAgreeListener {
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        onInviteOnMicListener?.invoke()
                    }
                }
            }
            if (holder is InviteCoupleGameItem) {
                holder.agreeListener = {
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        onInviteOnMicListener?.invoke()
                    }
                }
            }
            // While restricted, the recharge click still goes through only if isSelfSent is true;
            // otherwise it toasts. When not restricted it always calls onCoinNotEnoughListener.
            if (holder is CoinNotEnoughItem) {
                holder.setOnRechargeClick {
                    if (isRestricted) {
                        if (isSelfSent) {
                            onCoinNotEnoughListener?.invoke()
                        } else {
                            ToastUtils.showShort("请到[消息]tab页查看该消息")
                        }
                    } else {
                        onCoinNotEnoughListener?.invoke()
                    }
                }
            }
            // GuardCoupleItem is the holder for TYPE_MY_GUARD_CP, which comes from
            // BuyCpTipsAttachment.
            if (holder is GuardCoupleItem) {
                holder.setInviteClickListener {
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        onSendGiftListener?.invoke()
                    }
                }
            }
            // Accept and refuse go to two separate listeners, each given the attachment and its
            // message.
            if (holder is CPLevelUpItem) {
                holder.setAcceptListener { attachment, item ->
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        cpLevelUpInviteListener?.invoke(attachment, item)
                    }
                }
                holder.setRefuseListener { attachment, item ->
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        cpLevelUpInviteRejectListener?.invoke(attachment, item)
                    }
                }
            }
            if (holder is CPLevelUpSendGiftItem) {
                holder.setSendGiftListener { param, shouldUpdate ->
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        cpParamListener?.invoke(param, shouldUpdate)
                    }
                }
            }
            if (holder is CPLevelUpSuccessItem) {
                holder.setSuccessListener { attachment, item ->
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        cpLevelUpSuccessListener?.invoke(attachment, item)
                    }
                }
            }
            // Neither gift box click carries data; they differ only in which no-argument listener
            // they call.
            if (holder is InviteGiftBoxItem) {
                holder.setCheckBoxListener {
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        onGiftBoxListener?.invoke()
                    }
                }
                holder.setPoolListener {
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        onGuardCoupleListener?.invoke()
                    }
                }
            }
            // Each lambda runs with the card attachment as its receiver, and that receiver is
            // passed on as this.
            if (holder is GameCardItem) {
                holder.setCopyClickListener {
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        gameCardListener?.invoke(this)
                    }
                }
                holder.setAddFriendClickListener {
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        gameCardInviteListener?.invoke(this)
                    }
                }
            }
            if (holder is InviteJoinFamilyLantaRenItem) {
                holder.setJoinListener {
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        familyShareInviteListener?.invoke(it)
                    }
                }
            }
            if (holder is InviteOnMicToLiveRoom) {
                holder.setJoinListener {
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        inviteOnMicSessionListener?.invoke(it)
                    }
                }
            }
            if (holder is ShareRoomItem) {
                holder.setOnJoinListener {
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        shareRoomListener?.invoke(it)
                    }
                }
            }
            if (holder is ChurchInvitationItem) {
                holder.setOnItemClick {
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        churchInvitationListener?.invoke(it)
                    }
                }
            }
            if (holder is ChurchHostOrderItem) {
                holder.setOnItemClick {
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        churchHostOrderListener?.invoke(it)
                    }
                }
            }
            // Here the receiver is nullable, and a null receiver skips gameMatchCardListener
            // entirely.
            if (holder is GameMatchCardItem) {
                holder.setJoinClickListener {
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        this?.let { gameMatchCardListener?.invoke(it) }
                    }
                }
            }
            if (holder is InviteAddFamilyItem) {
                holder.addFamilyListener = { uid, name, cover ->
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        onInviteFamilyListener?.invoke(uid, name, cover)
                    }
                }
            }
            if (holder is InviteAddFamilyTeamItem) {
                holder.teamActionListener = { item, tid ->
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        inviteFamilyTeamListener?.invoke(holder, item, tid)
                    }
                }
            }
            if (holder is PelvoTroEndSaveItem) {
                holder.setOnItemClick {
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        onPelvoTroListener?.invoke(it)
                    }
                }
            }
            if (holder is CpPkRoomInviteItem) {
                holder.setOnItemClick {
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        shareRoomListener?.invoke(it)
                    }
                }
            }
            if (holder is SendBlindGiftItem) {
                holder.setCollectListener {
                    if (isRestricted) {
                        ToastUtils.showShort("请到[消息]tab页查看该消息")
                    } else {
                        onBlindGiftListener?.invoke(it)
                    }
                }
            }
            // This forward has no isRestricted check, so it fires in restricted mode too. The same
            // holds for the P2P game and close friend hooks below.
            if (holder is InviteJoinUnionMessageItem) {
                holder.setInviteListener { header, cover ->
                    onJoinRoomListener?.invoke(header, cover)
                }
            }
            // Recomputes the type with resolveType, the same function getItemViewType used, so the
            // logged type matches the row's view type.
            if (showExposureLog) {
                val msg = messages[position]
                logExposure(msg.messageId, MessageTypeResolver.resolveType(msg))
            }

            if (holder is MsgInviteP2pGameHolder) {
                holder.setInviteCallback { type, mesStr, id ->
                    onInviteRoomListener?.invoke(type, mesStr, id)
                }
            }
            // The newer close friend holder reports a decision and a success bean, while the old
            // holder reports only a decision. Decisions from both go to closeFriendAddListener.
            if (holder is MsgViewCloseFriendHolder) {
                holder.decisionListener = { attachment, accepted ->
                    closeFriendAddListener?.invoke(attachment, accepted)
                }
                holder.successListener = { bean ->
                    cronyOrderDetailListener?.invoke(bean)
                }
            }
            if (holder is MsgViewCloseFriendOldHolder) {
                holder.decisionListener = { attachment, accepted ->
                    closeFriendAddListener?.invoke(attachment, accepted)
                }
            }
        }
    }

    /**
     * A null messageId is sent as an empty value. For example, a text message with id m1 gives
     * message_id m1 and message_type 1.
     */
    private fun logExposure(messageId: String?, messageType: Int) {
        val props = mutableMapOf<String, String>().apply {
            put("message_id", messageId ?: "")
            put("message_type", messageType.toString())
        }
        EventTracker.trackEvent("all_authority_assistant_detail_message_exposure", props)
    }

    /**
     * Maps each type id from resolveType to its holder. TYPE_UNKNOWN and any id missing here both
     * fall back to UnKnowTypeItem, so a type resolveType returns without a matching case still
     * draws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_UNKNOWN -> UnKnowTypeItem(parent.context)
            // Inflated without attaching to parent, because RecyclerView attaches each row itself.
            TYPE_PLACE_HOLDER -> PlaceHolderViewHolder(ItemPlaceHolderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_TEXT -> TextMessageItem(parent.context)
            TYPE_AUDIO -> AudioMessageItem(parent.context)
            TYPE_INVITE_COUP -> CoupleBuyItem(parent.context)
            TYPE_IMAGE -> ImageMessageItem(parent.context)
            TYPE_STICKER -> StickerMessageItem(parent.context)
            // TYPE_GIVE_REWARD rows use SystemNoticeItem, which has no hook in onBindViewHolder.
            TYPE_GIVE_REWARD -> SystemNoticeItem(parent.context)
            TYPE_COIN_NOT_ENOUGH -> CoinNotEnoughItem(parent.context)
            TYPE_GUARD_CP -> InviteOnMicItem(parent.context)
            TYPE_RICH_MIC -> SystemRichMicItem(parent.context)
            TYPE_MY_GUARD_CP -> GuardCoupleItem(parent.context)
            TYPE_SEND_GIFT -> SendGiftItem(parent.context)
            TYPE_CP_LEVEL_UP -> CPLevelUpItem(parent.context)
            TYPE_CP_LEVEL_UP_SUCCESS -> CPLevelUpSuccessItem(parent.context)
            TYPE_INVITE_COUPLE_GAME -> InviteCoupleGameItem(parent.context)
            TYPE_GET_GIFT_BOX -> GetGiftBoxSpecialHintItem(parent.context)
            TYPE_GIFT_BOX_NEW -> InviteGiftBoxItem(parent.context)
            TYPE_VOICE_ROOM_SHARE -> InviteJoinFamilyLantaRenItem(parent.context)
            TYPE_INVITE_ON_MIC_LIVE -> InviteOnMicToLiveRoom(parent.context)
            TYPE_GAME_CARD -> GameCardItem(parent.context)
            TYPE_INVITE_ROOM -> ShareRoomItem(parent.context)
            TYPE_SEND_BLIND_GIFT -> SendBlindGiftItem(parent.context)
            TYPE_QUESTIONNAIRE -> QuestionnaireItem(parent.context)
            TYPE_INVITE_ADD_FAMILY -> InviteAddFamilyItem(parent.context)
            TYPE_INVITE_ADD_FAMILY_TEAM -> InviteAddFamilyTeamItem(parent.context)
            TYPE_FAMILY_PK_SAVE -> PelvoTroEndSaveItem(parent.context)
            TYPE_CP_ROOM_INVITE -> CpPkRoomInviteItem(parent.context)
            TYPE_CP_ZONE_INVITE -> CPZoneInviteItem(parent.context)
            TYPE_CP_REVIEW -> CPReviewItem(parent.context)
            TYPE_LOTTERY_ADDRESS -> LotteryAddressItem(parent.context)
            TYPE_BANQUET_INVITE -> BanquetInviteItem(parent.context)
            TYPE_FAMILY_SHARE -> MsgViewShareMessageItem(parent.context)
            TYPE_JUMP_TO_PAGE -> JumpToPageItem(parent.context)
            TYPE_INVITE_JOIN_UNION -> InviteJoinUnionMessageItem(parent.context)
            TYPE_CP_REJECT_LEVEL_UP -> CPRejectLevelUpItem(parent.context)
            TYPE_CP_MEM_DAY_TIPS -> CPMemDayTipsItem(parent.context)
            TYPE_CP_MEM_DAY_LETTER_EDIT -> CPMemDayLetterEditItem(parent.context)
            TYPE_P2P_INVITE_GAME -> MsgInviteP2pGameHolder(parent.context)
            TYPE_LOTTERY_HEAD -> SendAvatarGiftItem(parent.context)
            TYPE_CLOSE_FRIEND_OLD -> MsgViewCloseFriendOldHolder(parent.context)
            TYPE_CLOSE_FRIEND_XINWU -> MsgViewCloseFriendHolder(parent.context)
            TYPE_SAFE_QUESTION -> SafeQuestionViewHolder(parent.context)
            TYPE_APPLY_ANCHOR -> MsgViewApplyAnchorHolder(parent.context)
            TYPE_MASTER_INTEGRAL_INOTE -> MsgViewMaterNoteHolder(parent.context)
            TYPE_SCHEME_PAGE -> SchemePageItem(parent.context)
            TYPE_TEXT_CLICK -> MsgViewTextClickHolder(parent.context)
            TYPE_CP_LEVEL_UP_SEND_GIFT -> CPLevelUpSendGiftItem(parent.context)
            TYPE_CP_LEVEL_UP_SUCCESS_SEND_GIFT -> CPLevelUpSuccessSendGiftItem(parent.context)
            TYPE_CP_REJECT_LEVEL_UP_SEND_GIFT -> CPRejectLevelUpSendGiftItem(parent.context)
            TYPE_GAME_MATCH_CARD -> GameMatchCardItem(parent.context)
            TYPE_MASTER_GRAB_SUCCESS -> MasterGrabSuccessItem(parent.context)
            TYPE_CHURCH_INVITATION -> ChurchInvitationItem(parent.context)
            TYPE_CHURCH_HOST_ORDER -> ChurchHostOrderItem(parent.context)
            else -> UnKnowTypeItem(parent.context)
        }
    }

    /**
     * shouldSelect is passed on as selectAll, so true restarts the time marks from this batch's
     * oldest message instead of continuing from lastInboundMessage. lastMessage is read from the
     * raw batch, so it is set even when filtering then leaves nothing.
     */
    fun addOlderMessages(items: List<JQIMMessage>, shouldSelect: Boolean = false) {
        if (lastMessage == null) {
            lastMessage = items.firstOrNull()
        }
        val filtered = filterDuplicateMessages(filterBelriLorMessages(items))
        if (filtered.isEmpty()) {
            return
        }
        // Older items go after everything already held, which keeps the list newest first.
        messages.addAll(filtered)
        // Only this path refreshes latestAvatarUrl; addNewerMessages leaves it alone.
        updateLatestAvatar(filtered)
        // The batch runs newest first; the gaps are measured forward in time, oldest first.
        selectMessages(filtered.asReversed(), shouldSelect, true)
        // A full refresh rather than a range notify, so every row rebinds and sees the new size
        // and avatar.
        notifyDataSetChanged()
    }

    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    private val expireWindowMillis = 5 * 60 * 1_000L

    /**
     * Takes the first, and so newest, item whose retryCount equals MsgDirectionEnum.In.value,
     * looks its sender up in the application cache and stores that avatar. If any step yields
     * null, latestAvatarUrl keeps its old value. It does not notify the adapter itself.
     */
    private fun updateLatestAvatar(items: List<JQIMMessage>) {
        val latestInbound = items.firstOrNull {
            it.retryCount == MsgDirectionEnum.In.value
        } ?: return
        val userInfo = PorosApplication.instance.getCache()?.getUserInfo(
            latestInbound.msgSender?.senderId
        ) ?: return
        userInfo.avatar?.let { latestAvatarUrl = it }
    }

    /**
     * Chat room messages and notification messages never get a time mark and never become the
     * comparison point.
     */
    private fun isSwitchableMessage(item: JQIMMessage): Boolean {
        return item.msgEnvType == JQMsgEnvType.CHATROOM ||
                item.msgType == JQMsgType.MSG_NOTIFICATION
    }

    /**
     * A message without an id can be neither marked nor unmarked.
     */
    private fun updateSelection(item: JQIMMessage, selected: Boolean) {
        val id = item.messageId ?: return
        if (selected) selectedIds.add(id) else selectedIds.remove(id)
    }

    // A message is selected when it is at least five minutes after the previous selected one
    private fun shouldSelect(current: JQIMMessage, previous: JQIMMessage?): Boolean {
        if (isSwitchableMessage(current)) {
            updateSelection(current, false)
            return false
        }
        // With no previous choice, as at the start of a selectAll pass, the first non-switchable
        // message is always chosen.
        if (previous == null) {
            updateSelection(current, true)
            return true
        }
        // The delta is measured from the last chosen message, not from the one just before. For
        // example, with a choice at 0 and items at 240000 and 480000 ms, the first gives 240000 <
        // 300000 and is skipped, while the second is 480000 from the choice at 0 and is chosen.
        val delta = current.msgTimeStamp - previous.msgTimeStamp
        return when {
            // Equal timestamps are chosen and also written to lastInboundMessage at once, even in
            // a selectMessages call with persistTail false.
            delta == 0L -> {
                updateSelection(current, true)
                lastInboundMessage = current
                true
            }
            // A delta of 299999 ms is skipped, while exactly 300000 falls through to the else
            // branch and is chosen. A negative delta from an out-of-order item also lands here.
            delta < expireWindowMillis -> {
                updateSelection(current, false)
                false
            }
            else -> {
                updateSelection(current, true)
                true
            }
        }
    }

    /**
     * Items must be given oldest first, as both add methods do by reversing their newest-first
     * batches. previous advances only on a choice, so skipped and switchable items never move the
     * window start.
     */
    fun selectMessages(items: List<JQIMMessage>, selectAll: Boolean, persistTail: Boolean) {
        var previous = if (selectAll) null else lastInboundMessage
        for (item in items) {
            if (shouldSelect(item, previous)) {
                previous = item
            }
        }
        // With persistTail, the last choice becomes the starting point of the next call. If
        // nothing was chosen it stays at the start value, which is null in a selectAll pass.
        if (persistTail) {
            lastInboundMessage = previous
        }
    }

    /**
     * lastMessage is replaced by the batch's first raw item on every call, even when filtering
     * then leaves nothing to add.
     */
    fun addNewerMessages(items: List<JQIMMessage>, shouldSelect: Boolean = false) {
        items.firstOrNull()?.let {
            this.lastMessage = it
        }
        val filtered = filterDuplicateMessages(filterBelriLorMessages(items))
        if (filtered.isEmpty()) {
            return
        }
        // Newer items go at the front. notifyItemRangeInserted binds only the new rows, so
        // existing rows keep their bound state and shift down.
        messages.addAll(0, filtered)
        selectMessages(filtered.asReversed(), shouldSelect, true)
        notifyItemRangeInserted(0, filtered.size)
    }

    /**
     * Resets the list, lastMessage and the church id set. selectedIds, lastInboundMessage and
     * latestAvatarUrl keep their values.
     */
    fun clearMessages() {
        messages.clear()
        lastMessage = null
        seenMessageIds.clear()
        notifyDataSetChanged()
    }

    /**
     * Falls back to index 0, the newest held message, when no batch has set lastMessage.
     */
    fun getLastMessageOrDefault(): JQIMMessage? {
        return lastMessage ?: messages.firstOrNull()
    }

    fun getLatestAvatarUrlValue(): String? = this.latestAvatarUrl

    /**
     * Created on first access, which is the first bound audio row or the first call to one of the
     * methods below. Such a call also creates the helper before acting on it.
     */
    private val messageCache by lazy {
        AudioPlayerHelper()
    }

    /**
     * This method and resetMessageCache both call release on the same helper.
     */
    fun clearMessageCache() {
        messageCache.release()
    }

    fun resetMessageCache() {
        messageCache.release()
    }

    fun resetAvatarCache() {
        messageCache.stop2(true)
    }

    /**
     * Matches by messageId and removes only the first match; a null id matches the first message
     * whose id is also null. The removed message's church id, if any, stays in seenMessageIds.
     */
    fun removeMessage(message: JQIMMessage) {
        val index = messages.indexOfFirst { it.messageId == message.messageId }
        if (index < 0) return
        messages.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Holds the trailing row's binding. It is not a MsgBaseViewHolder, so onBindViewHolder leaves
     * it untouched.
     */
    class PlaceHolderViewHolder(private val binding: ItemPlaceHolderLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * One FooterHolder for the whole adapter, shared by every bound holder through footerHolder.
     */
    private val itemBindState = MsgBaseViewHolder.FooterHolder()

    /**
     * View type ids passed to RecyclerView. Each must be distinct, because RecyclerView pools
     * holders by this id and onCreateViewHolder switches on it. 0 belongs to the placeholder
     * because getItemViewType returns 0 past the list. Some ids, such as 22 and 27, are unused,
     * and TYPE_CLOSE_FRIEND_XINWU (68) is declared out of numeric order.
     */
    companion object {
        private const val TYPE_UNKNOWN = -1
        private const val TYPE_PLACE_HOLDER = 0
        private const val TYPE_TEXT = 1
        private const val TYPE_AUDIO = 2
        private const val TYPE_INVITE_COUP = 3
        private const val TYPE_IMAGE = 4
        private const val TYPE_STICKER = 5
        private const val TYPE_GIVE_REWARD = 6
        private const val TYPE_COIN_NOT_ENOUGH = 7
        private const val TYPE_GUARD_CP = 8
        private const val TYPE_RICH_MIC = 9
        private const val TYPE_MY_GUARD_CP = 10
        private const val TYPE_SEND_GIFT = 11
        private const val TYPE_SEND_BLIND_GIFT = 21
        private const val TYPE_CP_LEVEL_UP = 12
        private const val TYPE_CP_LEVEL_UP_SUCCESS = 13
        private const val TYPE_INVITE_COUPLE_GAME = 14
        private const val TYPE_GET_GIFT_BOX = 15
        private const val TYPE_GIFT_BOX_NEW = 16
        private const val TYPE_VOICE_ROOM_SHARE = 17
        private const val TYPE_INVITE_ON_MIC_LIVE = 18
        private const val TYPE_GAME_CARD = 19
        private const val TYPE_INVITE_ROOM = 20
        private const val TYPE_QUESTIONNAIRE = 23
        private const val TYPE_INVITE_ADD_FAMILY = 24
        private const val TYPE_INVITE_ADD_FAMILY_TEAM = 25
        private const val TYPE_FAMILY_PK_SAVE = 26
        private const val TYPE_CP_ROOM_INVITE = 28
        private const val TYPE_CP_ZONE_INVITE = 29
        private const val TYPE_CP_REVIEW = 30
        private const val TYPE_LOTTERY_ADDRESS = 31
        private const val TYPE_BANQUET_INVITE = 32
        private const val TYPE_FAMILY_SHARE = 33
        private const val TYPE_JUMP_TO_PAGE = 34
        private const val TYPE_INVITE_JOIN_UNION = 35
        private const val TYPE_CP_REJECT_LEVEL_UP = 36
        private const val TYPE_CP_MEM_DAY_TIPS = 37
        private const val TYPE_CP_MEM_DAY_LETTER_EDIT = 38
        private const val TYPE_P2P_INVITE_GAME = 44
        private const val TYPE_LOTTERY_HEAD = 45
        private const val TYPE_CLOSE_FRIEND_OLD = 46
        private const val TYPE_CLOSE_FRIEND_XINWU = 68
        private const val TYPE_SAFE_QUESTION = 47
        private const val TYPE_APPLY_ANCHOR = 48
        private const val TYPE_MASTER_INTEGRAL_INOTE = 49
        private const val TYPE_SCHEME_PAGE = 61
        private const val TYPE_TEXT_CLICK = 62
        private const val TYPE_CP_LEVEL_UP_SEND_GIFT = 63
        private const val TYPE_CP_LEVEL_UP_SUCCESS_SEND_GIFT = 64
        private const val TYPE_CP_REJECT_LEVEL_UP_SEND_GIFT = 65
        private const val TYPE_GAME_MATCH_CARD = 66
        private const val TYPE_MASTER_GRAB_SUCCESS = 67
        private const val TYPE_CHURCH_INVITATION = 69
        private const val TYPE_CHURCH_HOST_ORDER = 70
    }
}
