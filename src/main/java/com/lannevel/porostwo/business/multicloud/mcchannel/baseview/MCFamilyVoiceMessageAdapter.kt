/*
 * Renders a channel's message list in a RecyclerView, with one of eight row layouts per message.
 * getItemViewType maps each message's msgType to a numeric view type, and for custom messages it
 * also uses the class of the attachment parsed from the custom data. onCreateViewHolder turns that
 * number into an inner holder, and onBindViewHolder passes the message to it through
 * BindableHolder. The holders read adapter state directly: roomType picks colours and backgrounds,
 * showFamilyTag adds tags, and canViewResult with onMessageClick controls the link in game-result
 * rows. setData replaces the list, addData appends to it, and prependData adds at the top while
 * dropping messages already shown.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.baseview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.custom.CustomAttachment
import com.lannevel.im.kit.custom.FamilyChatChannelGameAttachment
import com.lannevel.im.kit.custom.FamilyGameChannelGameResultAttachment
import com.lannevel.im.kit.custom.FamilyPubQuestionAttachment
import com.lannevel.im.kit.custom.FamilySendGiftAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemBanquetRedPacketResultBinding
import com.lannevel.poros.databinding.ItemFamilyChatChannelGameViewBinding
import com.lannevel.poros.databinding.ItemFamilyGameChannelGameResultViewBinding
import com.lannevel.poros.databinding.ItemFamilyGameChannelGiftViewBinding
import com.lannevel.poros.databinding.ItemFamilyQuestionViewBinding
import com.lannevel.poros.databinding.ItemFamilyTextCpDescViewBinding
import com.lannevel.poros.databinding.ItemSudMessageListBinding
import com.lannevel.poros.databinding.TencentFamilyTextMsgItemViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.dialog.BanquetRedPacketRecordDialog
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetRedPacketResultAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.CPDescTipsAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.GameSystemTextAttachment
import com.lannevel.porostwo.utils.loadRounded as loadUrl
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.isActivityAlive
import app.chat.message.CustomMessageParser
import app.chat.message.getMsgExt
import app.chat.message.toBaseAttach
import app.ui.appendTypeIcon

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import kotlin.coroutines.resume

/**
 * Holds the message list and the display flags that inner holders read when they bind. Changing
 * roomType or a flag triggers no notify, so the change only appears on rows bound afterwards.
 */
class MCFamilyVoiceMessageAdapter(var roomType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Invoked with a result id when the link in a game-result row is tapped. While it is null,
     * tapping the link does nothing.
     */
    var onMessageClick: ((String) -> Unit)? = null
    /**
     * When true, text rows colour a newcomer tag inside the content and build the name line from a
     * role icon and the family name.
     */
    var showFamilyTag = false
    /**
     * When true, game-result rows with status 1 leave out the tap-to-view link. It changes nothing
     * else.
     */
    var canViewResult: Boolean = false

    /**
     * Backing list for every position. The setter is private, but setData and addData mutate this
     * list in place, while prependData swaps in a new list.
     */
    var messages: MutableList<JQIMMessage> = mutableListOf()
        private set

    // Inserts the incoming messages at insertIndex, skipping those whose key (id, or text when there is no id) is already present
    private fun mergeUnique(incoming: List<JQIMMessage>, insertIndex: Int): MutableList<JQIMMessage> {
        // Works on a copy, so messages is untouched until the caller assigns the result. With no
        // incoming items, the unchanged copy is returned.
        val merged = messages.toMutableList()
        if (incoming.isEmpty()) return merged

        // Two messages count as duplicates when their keys match. Items that have neither an id
        // nor text all share the same empty key, so only the first of them is kept.
        fun keyOf(item: JQIMMessage): String {
            return if (item.messageId.isNullOrEmpty()) {
                ((item.imMessage as? JQIMTextMessage)?.customData).orEmpty()
            } else {
                item.messageId.orEmpty()
            }
        }

        // Seeded with every current key so that incoming copies of rows already shown are filtered
        // out.
        val existingKeys = HashSet<String>()
        merged.forEach { existingKeys.add(keyOf(it)) }

        val actuallyNew = mutableListOf<JQIMMessage>()
        incoming.forEach { item ->
            val key = keyOf(item)

            // add returns false for a key already seen, which also drops repeats within incoming
            // itself. For example, incoming [a, b, a] against existing [b] yields only [a].
            if (existingKeys.add(key)) {
                actuallyNew.add(item)
            }
        }

        // New items keep their incoming order and go in as one block before the element at
        // insertIndex.
        merged.addAll(insertIndex, actuallyNew)
        return merged
    }

    /**
     * Adds older history at the top. Example: with 10 rows and 5 incoming, 2 of them already
     * shown, the list grows to 13 and 3 insertions are notified at 0. If every incoming item is a
     * duplicate, the notified count is 0.
     */
    fun prependData(data: List<JQIMMessage>) {
        val oldSize = messages.size
        messages = mergeUnique(data, 0)
        notifyItemRangeInserted(0, messages.size - oldSize)
    }

    /**
     * Only a JQIMCustomMessage2 contributes its customData; any other message passes an empty
     * string to the parser. A parse result that is not a CustomAttachment becomes null.
     */
    fun getAttachment(message: JQIMMessage): CustomAttachment? {
        var customData = ""
        if (message.imMessage is JQIMCustomMessage2) {
            val customMessage = message.imMessage as JQIMCustomMessage2
            customData = customMessage.customData ?: ""
        }
        return CustomMessageParser.parseCustomAttachment(customData) as? CustomAttachment
    }

    /**
     * Adds the caller's elements to the existing list instance, so later changes to the caller's
     * list do not reach the adapter. No duplicate filtering is done here.
     */
    fun setData(data: List<JQIMMessage>) {
        messages.clear()
        messages.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Appends without duplicate checks and redraws the whole list instead of notifying a range.
     */
    fun addData(data: List<JQIMMessage>) {
        messages.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * The numbers returned here must match the branches in onCreateViewHolder. Text messages and
     * any unlisted msgType give 0. A custom message whose attachment matches none of the listed
     * classes, or fails to parse, also reaches the final return 0 and is shown as a text row.
     */
    override fun getItemViewType(position: Int): Int {
        val jqMessage = messages[position]
        when (jqMessage.msgType) {
            JQMsgType.MSG_TEXT -> {
                return 0
            }

            // Shares 6 with GameSystemTextAttachment. SudMessageViewHolder tells the two apart by
            // the class of imMessage.
            JQMsgType.MSG_SUD_TEXT -> {
                return 6
            }

            JQMsgType.MSG_CUSTOM -> {
                // The custom data is parsed here on every call and parsed again in each holder's
                // bind.
                val attachment = getAttachment(jqMessage)
                if (attachment is FamilyGameChannelGameResultAttachment) {
                    return 1
                } else if (attachment is FamilySendGiftAttachment) {
                    return 2
                } else if (attachment is FamilyChatChannelGameAttachment) {
                    return 3
                } else if (attachment is BanquetRedPacketResultAttachment) {
                    return 4
                } else if (attachment is FamilyPubQuestionAttachment) {
                    return 5
                } else if (attachment is CPDescTipsAttachment) {
                    return 7
                } else if (attachment is GameSystemTextAttachment) {
                    return 6
                }
            }

            else -> {
                return 0
            }
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // All eight holders built in onCreateViewHolder implement BindableHolder, so this check
        // only matters for holders created elsewhere.
        if (holder is BindableHolder) {
            holder.bind(messages[position])
        }
    }

    /**
     * An unknown view type falls back to a text row, which matches the default in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> return TextMessageViewHolder(parent.context)
            1 -> return GameResultViewHolder(parent.context)
            2 -> return GiftView(parent.context)
            3 -> return ChatGameViewHolder(parent.context)
            4 -> return BanquetResultViewHolder(parent.context)
            5 -> return QuestionViewHolder(parent.context)
            6 -> return SudMessageViewHolder(parent.context)
            7 -> return CpDescViewHolder(parent.context)
            else -> {
                return TextMessageViewHolder(parent.context)
            }
        }
    }

    /**
     * The single call the adapter makes to fill a row. Each holder takes what it needs from the
     * message and from the adapter fields.
     */
    interface BindableHolder {
        fun bind(msg: JQIMMessage)
    }

    /**
     * Row for view type 6, showing one line of plain text.
     */
    inner class SudMessageViewHolder(private val context: Context, v: View = ItemSudMessageListBinding.inflate(
            LayoutInflater.from(context)).root) : BindableHolder, RecyclerView.ViewHolder(v) {

        private val binding: ItemSudMessageListBinding = ItemSudMessageListBinding.bind(v)

        init {
            // -2 is WRAP_CONTENT in both dimensions. The root is inflated without a parent, so its
            // layout params are set here.
            binding.root.layoutParams = RecyclerView.LayoutParams(-2, -2)
        }

        override fun bind(msg: JQIMMessage) {
            // A text message shows its customData. Otherwise a GameSystemTextAttachment supplies
            // commonText, and any other message is converted with toBaseAttach and read as a
            // TextAttach.
            if (msg.imMessage is JQIMTextMessage) {
                val customMessage = msg.imMessage as JQIMTextMessage
                binding.tvMessage.text = customMessage.customData
            } else {
                val attachment = getAttachment(msg)
                if (attachment is GameSystemTextAttachment) {
                    binding.tvMessage.text = attachment.commonText
                } else {
                    val attach = msg.toBaseAttach() as TextAttach
                    binding.tvMessage.text = attach.message
                }
            }
        }
    }

    /**
     * Shows a question sent from one member to another, with both avatars and names taken from the
     * attachment.
     */
    inner class QuestionViewHolder(private val context: Context, v: View = ItemFamilyQuestionViewBinding.inflate(
            LayoutInflater.from(context)).root) : BindableHolder, RecyclerView.ViewHolder(v) {

        private val binding: ItemFamilyQuestionViewBinding = ItemFamilyQuestionViewBinding.bind(v)

        init {
            binding.root.layoutParams = RecyclerView.LayoutParams(-2, -2)
        }

        override fun bind(msg: JQIMMessage) {
            // The cast is unchecked because view type 5 is only assigned when getAttachment
            // returned a FamilyPubQuestionAttachment.
            val attachment = getAttachment(msg) as FamilyPubQuestionAttachment
            with(binding) {
                fromAvatarIv.loadUrl(attachment.questionBean?.fromAvatarUrl)
                // The sender's nickname stands in when the attachment has no fromName. A missing
                // target name shows as empty text.
                fromNameView.text = attachment.questionBean?.fromName ?: msg.msgSender?.nickName
                toAvatarIv.loadUrl(attachment.questionBean?.toAvatarUrl)
                toNameView.text = attachment.questionBean?.toName ?: ""
                questionView.text = attachment.questionBean?.question
            }
        }
    }


    /**
     * Red-packet result row: a text line plus a button that opens the record dialog.
     */
    inner class BanquetResultViewHolder(private val context: Context, v: View = ItemBanquetRedPacketResultBinding.inflate(
            LayoutInflater.from(context)).root) : BindableHolder, RecyclerView.ViewHolder(v) {

        private val binding: ItemBanquetRedPacketResultBinding = ItemBanquetRedPacketResultBinding.bind(v)

        init {
            // -1 is MATCH_PARENT, so this row spans the list's width while its height wraps.
            binding.root.layoutParams = RecyclerView.LayoutParams(-1, -2)
        }

        override fun bind(msg: JQIMMessage) {
            val attachment = getAttachment(msg) as? BanquetRedPacketResultAttachment
            binding.msgTv.text = attachment?.msg
            // The listener captures this bind's attachment, and each rebind replaces the listener.
            // A missing banquet id falls back to an empty string and missing times to 0.
            binding.detailBt.setClickListener {
                BanquetRedPacketRecordDialog.show(it.context, attachment?.banquetId
                        ?: "", attachment?.times ?: 0)
            }
        }
    }

    /**
     * Game message row: a coloured sender label, a static result icon, and an animation that plays
     * while the game status is 1.
     */
    inner class ChatGameViewHolder(private val context: Context, v: View = ItemFamilyChatChannelGameViewBinding.inflate(
            LayoutInflater.from(context)).root) : BindableHolder, RecyclerView.ViewHolder(v) {

        val binding: ItemFamilyChatChannelGameViewBinding = ItemFamilyChatChannelGameViewBinding.bind(v)

        init {
            binding.root.layoutParams = RecyclerView.LayoutParams(-1, -2)
        }

        override fun bind(msg: JQIMMessage) {
            val attachment = getAttachment(msg) as FamilyChatChannelGameAttachment
            // Without a userName in the game bean, falls back to the sender's nickname followed by
            // a full-width colon.
            val userName = attachment.gameBean?.userName ?: getSenderLabel(msg)

            // Built with SpanUtils: the name in a fixed blue, then a phrase chosen by game type.
            // The phrase is white when roomType is 2 and dark otherwise.
            SpanUtils.with(binding.contentTv).append("$userName ").setForegroundColor(Color.parseColor("#10BCFF")).let {
                when (attachment.gameBean?.type) {
                    1 -> it.append("掷出骰子")
                    2 -> it.append("抛出硬币 落地为")
                    else -> it.append("发了一条游戏消息")
                }
                it.setForegroundColor(Color.parseColor(if (roomType == 2) "#ffffffff" else "#1D1E20"))
                it.create()
            }

            // Missing type and result both default to 1. getGameIcon returns 0 for unknown types,
            // and takeIf filters that out, so no image resource is set.
            getGameIcon(attachment.gameBean?.type ?: 1, attachment.gameBean?.result
                    ?: 1).takeIf { it > 0 }?.let {
                binding.gameIv.setImageResource(it)
            }

            binding.contentBgView.setBackgroundResource(
                    when(roomType) {
                        2 -> R.drawable.radius5_10_ffffff
                        3 -> R.drawable.bg_ffffff_ffffff_20
                        else -> R.drawable.radius5_10_f3f5f9
                    }
            )

            // With status 1 the static icon is made INVISIBLE, so it keeps its space while the
            // animation plays over it.
            if (attachment.gameBean?.status == 1) {
                binding.gameIv.visibility = View.INVISIBLE
                binding.svgaAnim.visibility = View.VISIBLE
                val svgaName = getSvgaName(attachment.gameBean?.type ?: 1, attachment.gameBean?.result
                        ?: 1)
                // An empty name, which comes from an unknown type, skips loading and installs no
                // callback.
                if (svgaName.isNotEmpty()) {
                    BsSvgaAninDialog.loadSvga(binding.svgaAnim, svgaName)
                    binding.svgaAnim.setCallback(object : SimpleSVGACallback(binding.svgaAnim) {
                        override fun onFinished() {
                            super.onFinished()
                            // Mark the game as played so the animation is not replayed, and store that in the message
                            attachment.gameBean?.status = 0
                            val customMessage = msg.imMessage as? JQIMCustomMessage2
                            // The message's JSON is parsed, its KEY_DATA entry is replaced by the
                            // Gson form of the updated game bean, and the result is written back
                            // as a string.
                            val jsonObject = JSON.parseObject(customMessage?.tenCustomData)!!
                            jsonObject.put("KEY_DATA", JSON.parseObject(GsonUtils.toJson(attachment.gameBean)))
                            customMessage?.tenCustomData = jsonObject.toString()
                            binding.svgaAnim.visibility = View.GONE
                            binding.gameIv.visibility = View.VISIBLE
                        }
                    })
                }
            } else {
                // Stopping the animation and clearing the callback matter for recycled holders. A
                // view that last showed an animating message must not keep playing or fire that
                // message's onFinished.
                binding.gameIv.visibility = View.VISIBLE
                binding.svgaAnim.visibility = View.GONE
                binding.svgaAnim.stopAnimation(true)
                binding.svgaAnim.setCallback(null)
            }
        }

        /**
         * Nickname followed by a full-width colon, used when the game bean has no userName.
         */
        fun getSenderLabel(msg: JQIMMessage): String {
            return "${msg.msgSender?.nickName}："
        }

        /**
         * Type 1 maps results 1 to 6 to their own icons and any other result to the first. Type 2
         * maps result 1 to one icon and every other result to the second. Other types return 0.
         */
        private fun getGameIcon(type: Int, result: Int): Int {
            return when (type) {
                1 -> {
                    when (result) {
                        1 -> R.mipmap.face_shaizi1
                        2 -> R.mipmap.face_shaizi2
                        3 -> R.mipmap.face_shaizi3
                        4 -> R.mipmap.face_shaizi4
                        5 -> R.mipmap.face_shaizi5
                        6 -> R.mipmap.face_shaizi6
                        else -> R.mipmap.face_shaizi1
                    }
                }

                2 -> {
                    when (result) {
                        1 -> R.mipmap.face_real_talk
                        else -> R.mipmap.face_adventure
                    }
                }

                else -> 0
            }
        }

        /**
         * Parallel to getGameIcon but returns animation asset names. Unknown types give an empty
         * string, which bind treats as no animation.
         */
        private fun getSvgaName(type: Int, result: Int): String {
            return when (type) {
                1 -> {
                    when (result) {
                        1 -> "shai_zi_1"
                        2 -> "shai_zi_2"
                        3 -> "shai_zi_3"
                        4 -> "shai_zi_4"
                        5 -> "shai_zi_5"
                        6 -> "shai_zi_6"
                        else -> "shai_zi_1"
                    }
                }

                2 -> {
                    when (result) {
                        1 -> "real_talk"
                        else -> "adventure"
                    }
                }

                else -> ""
            }
        }

    }

    /**
     * Gift row. Styling is applied at once, while the text is built in a coroutine because the
     * gift image loads asynchronously.
     */
    inner class GiftView(val context: Context, v: View = ItemFamilyGameChannelGiftViewBinding.inflate(
            LayoutInflater.from(context)).root) : BindableHolder, RecyclerView.ViewHolder(v) {
        val binding: ItemFamilyGameChannelGiftViewBinding = ItemFamilyGameChannelGiftViewBinding.bind(v)
        /**
         * The coroutine of the current bind, kept so that a rebind can cancel the previous
         * message's load.
         */
        private var giftJob: Job? = null

        init {
            binding.root.layoutParams = RecyclerView.LayoutParams(-1, -2)
        }

        /**
         * For a null or empty url, returns the ic_diamond bitmap at once. Otherwise suspends until
         * Glide delivers the icon at 20 by 20 dp, or the ic_diamond bitmap if loading fails.
         */
        private suspend fun loadGiftBitmap(iconUrl: String?): Bitmap {
            return if (iconUrl.isNullOrEmpty()) {
                ImageUtils.getBitmap(R.mipmap.ic_diamond)
            } else {
                suspendCancellableCoroutine<Bitmap> {
                    // If the activity behind context is no longer alive, the continuation is
                    // cancelled. That cancels the calling coroutine, so no text is built.
                    if (context.isActivityAlive()) {
                        val wantWidth = SizeUtils.dp2px(20f)
                        Glide.with(context).asBitmap().load(iconUrl)
                                .override(wantWidth, SizeUtils.dp2px(20f))
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onLoadCleared(errorDrawable: Drawable?) {
                                    }

                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        // isActive prevents resuming a continuation that was
                                        // already cancelled, for example when bind cancelled
                                        // giftJob while Glide was still loading.
                                        if (it.isActive) {
                                            it.resume(resource)
                                        }
                                    }

                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        if (it.isActive) {
                                            it.resume(ImageUtils.getBitmap(R.mipmap.ic_diamond))
                                        }
                                    }
                                })
                    } else {
                        it.cancel()
                    }
                }
            }
        }


        override fun bind(msg: JQIMMessage) {
            // Colours and backgrounds depend only on roomType. Types 2 and 3 use white text and
            // every other type uses dark text.
            val textColor = when (roomType) {
                2 -> Color.parseColor("#ffffff")
                3 -> Color.WHITE
                else -> Color.parseColor("#1D1E20")
            }

            val contentBg = when (roomType) {
                2 -> R.drawable.radius5_10_ffffff
                3 -> R.drawable.bg_ffffff_ffffff_20
                else -> R.drawable.radius5_10_f3f5f9
            }

            binding.contentTv.setBackgroundResource(contentBg)

            // Cancel before launching so that only the latest bind can write into contentTv.
            giftJob?.cancel()
            // Runs on the main thread. The suspension inside loadGiftBitmap frees the thread while
            // the image loads.
            giftJob = GlobalScope.launch(Dispatchers.Main) {
                val attachment = getAttachment(msg) as FamilySendGiftAttachment
                val bitmap = loadGiftBitmap(attachment.giftBean?.icon)
                // An empty blessing adds nothing to the text, and a non-empty one gets a trailing
                // space.
                var bless = attachment.sendDetail?.bless_desc ?: ""
                if (bless.isNotEmpty()) {
                    bless += " "
                }
                // Nothing is written to contentTv when sendDetail is null.
                attachment.sendDetail?.let {
                    when (roomType) {
                        // roomType 1 has its own sentence layout, with the gift name and image
                        // inline and no count or blessing.
                        1 -> {
                            val spanUtils = SpanUtils.with(binding.contentTv).append(it.giver_nickname
                                    ?: "").setForegroundColor(Color.parseColor("#10BCFF")).append(" 开宝箱开出${attachment.giftBean?.name}").appendImage(bitmap).append(" 赠送给")
                                    .append(it.target_user_nickname
                                    ?: "").setForegroundColor(Color.parseColor("#10BCFF")).append(" ")
                            appendRecallTip(spanUtils, it.target_user_id, attachment.show_recall_tip)
                            spanUtils.create()
                        }

                        else -> {
                            // Other room types show the names in starColor, the count in
                            // senderColor, and the joining words and blessing in textColor.
                            // roomType 3 has its own pair of colours, and every other type uses
                            // the defaults.
                            val starColor = when (roomType) {
                                3 -> Color.parseColor("#FFEC74")
                                else -> Color.parseColor("#10BCFF")
                            }

                            val senderColor = when (roomType) {
                                3 -> Color.parseColor("#68EDFF")
                                else -> Color.parseColor("#FE4B8D")
                            }

                            val spanUtils = SpanUtils.with(binding.contentTv).append(it.giver_nickname
                                    ?: "").setForegroundColor(starColor).append(" 送给 ").setForegroundColor(textColor).append(it.target_user_nickname
                                    ?: "").setForegroundColor(starColor).append("  ").appendImage(bitmap, 2).append("x${it.num}").setForegroundColor(senderColor).append(" ").append(bless).setForegroundColor(textColor)
                            appendRecallTip(spanUtils, it.target_user_id, attachment.show_recall_tip)
                            spanUtils.create()
                        }
                    }
                }
            }
        }

        /**
         * Adds a line break and a recall badge image with a 24 dp line height. This happens only
         * when the gift went to the logged-in user and the attachment's show_recall_tip is true.
         */
        private fun appendRecallTip(it: SpanUtils, targetUserId: String?, showRecallTip: Boolean) {
            if (targetUserId == AccountUtil.getUserIdOrEmpty() && showRecallTip) {
                val recallTipBg = when (roomType) {
                    2 -> R.drawable.bg_familychannel_recall_2
                    else -> R.drawable.bg_familychannel_recall_3
                }

                it.append("\n").appendImage(recallTipBg).setLineHeight(DimensionUtils.dpToPxInt(24))
            }
        }

    }

    /**
     * Game-result row whose rounded background and white text are set once in init, regardless of
     * roomType.
     */
    inner class GameResultViewHolder(private val context: Context, v: View = ItemFamilyGameChannelGameResultViewBinding.inflate(
            LayoutInflater.from(context)).root) : BindableHolder, RecyclerView.ViewHolder(v) {
        private val binding: ItemFamilyGameChannelGameResultViewBinding = ItemFamilyGameChannelGameResultViewBinding.bind(v)

        init {
            binding.root.layoutParams = RecyclerView.LayoutParams(-1, -2)
            binding.contentCl.setBackgroundResource(R.drawable.radius5_10_ffffff)
            binding.contentTv.setTextColor(Color.WHITE)
        }

        override fun bind(msg: JQIMMessage) {
            val attachment = getAttachment(msg) as FamilyGameChannelGameResultAttachment

            binding.avatarIv.loadUrl(getAvatarUrl(msg, attachment))

            // The label is the person icon, then the nickname (or empty) and a full-width colon in
            // grey. The rest of the text depends on status.
            SpanUtils.with(binding.contentTv).appendImage(R.drawable.icon_person).append("${getNickName(msg, attachment) ?: ""}：").setForegroundColor(Color.parseColor("#9EA4B0")).also {
                // Status 1 shows the finished text. Every other status shows the waiting text.
                when (attachment.status) {
                    1 -> {
                        it.append("我已上传完战绩")
                        if (!canViewResult) {
                            // A clickable span in blue without underline. A tap forwards result_id
                            // to onMessageClick, and nothing happens when either is null.
                            it.append("，").append("去查看>").setClickSpan(Color.parseColor("#10BCFF"), false) {
                                attachment.result_id?.let { it1 -> onMessageClick?.invoke(it1) }
                            }
                        }
                    }

                    else -> {
                        it.append("我正在上传战绩，请稍等～")
                    }
                }
            }.create()


        }

        /**
         * Attachment fields take priority over the IM sender's profile, here and in getAvatarUrl.
         */
        fun getNickName(msg: JQIMMessage, attachment: FamilyGameChannelGameResultAttachment): String? {
            return attachment.nick_name ?: msg.msgSender?.nickName
        }

        fun getAvatarUrl(msg: JQIMMessage, attachment: FamilyGameChannelGameResultAttachment): String? {
            return attachment.avatar_url ?: msg.msgSender?.avatar
        }
    }

    /**
     * Default row, used for text messages and for every message that matches no other view type.
     */
    inner class TextMessageViewHolder(private val context: Context, v: View = TencentFamilyTextMsgItemViewBinding.inflate(
            LayoutInflater.from(context)).root) : BindableHolder, RecyclerView.ViewHolder(v) {

        private val binding: TencentFamilyTextMsgItemViewBinding = TencentFamilyTextMsgItemViewBinding.bind(v)

        init {
            binding.root.layoutParams = RecyclerView.LayoutParams(-2, -2)
        }

        override fun bind(msg: JQIMMessage) {
            // Messages without this field are system notices: no avatar or name, highlighted text
            val hasContent = !(msg.imMessage as? JQIMTextMessage)?.content.isNullOrEmpty()

            binding.contentBgView.setBackgroundResource(
                    when(roomType) {
                        2 -> R.drawable.radius5_10_ffffff
                        3 -> R.drawable.bg_ffffff_ffffff_20
                        else -> R.drawable.radius5_10_f3f5f9
                    }
            )

            // Each room type sets one text colour for notices and another for member text.
            // roomType 3 also makes the name white.
            when (roomType) {
                2 -> {
                    if (!hasContent) {
                        binding.contentTv.setTextColor(Color.parseColor("#10BCFF"))
                    } else {
                        binding.contentTv.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
                3 -> {
                    binding.nameTv.setTextColor(Color.WHITE)
                    if (!hasContent) {
                        binding.contentTv.setTextColor(Color.parseColor("#FFEC74"))
                    } else {
                        binding.contentTv.setTextColor(Color.WHITE)
                    }
                }
                else -> {
                    if (!hasContent) {
                        binding.contentTv.setTextColor(Color.parseColor("#10BCFF"))
                    } else {
                        binding.contentTv.setTextColor(Color.parseColor("#1D1E20"))
                    }
                }
            }

            // Visibility is set on every bind because a holder can be reused for a notice after
            // showing a member message, or the other way round.
            binding.avatarIv.visibility = if (hasContent) View.VISIBLE else View.GONE
            binding.nameTv.visibility = if (hasContent) View.VISIBLE else View.GONE

            if (hasContent) {
                binding.avatarIv.loadUrl(msg.msgSender?.avatar)
                showNameTag(msg)
            }

            // The displayed text comes from customData, not from the content field checked above.
            // An empty customData shows a fixed placeholder, and a non-text message leaves
            // contentTv unchanged.
            if (msg.imMessage is JQIMTextMessage) {
                val customMessage = msg.imMessage as JQIMTextMessage
                if (customMessage.customData.isNullOrEmpty()) {
                    binding.contentTv.text = "未知消息"
                } else {
                    showContent(customMessage.customData!!)
                }
            }
        }

        /**
         * With showFamilyTag, checks three fixed six-character tags in order and colours the first
         * occurrence of the first one found. For example, a tag at index 3 gets a span from 3 to
         * 9, with the end exclusive.
         */
        private fun showContent(message: String) {
            if (showFamilyTag) {
                var index = message.indexOf("【萌新小哥】")
                if (index == -1) {
                    index = message.indexOf("【萌新小妹】")
                }
                if (index == -1) {
                    index = message.indexOf("【萌新领队】")
                }
                if (index == -1) {
                    binding.contentTv.text = message
                } else {
                    val style = SpannableString(message)
                    // index + 6 equals the tag length, so the span ends right after the tag's
                    // closing bracket.
                    style.setSpan(ForegroundColorSpan(Color.parseColor("#FFD13D")), index, index + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.contentTv.text = style
                }
            } else {
                binding.contentTv.text = message
            }
        }

        /**
         * With showFamilyTag and ext data from getMsgExt, the name line is a role icon, then an
         * optional bracketed family name with 4 dp of space on each side, then the sender prefix.
         * In all other cases the name line is just the prefix.
         */
        private fun showNameTag(msg: JQIMMessage) {
            if (showFamilyTag) {
                val attachment = getMsgExt(msg)
                with(SpanUtils.with(binding.nameTv)) {
                    if (attachment != null) {
                        appendTypeIcon(attachment.role_attr)
                        if (attachment.family_name.isNullOrEmpty()) {
                            append(getSenderPrefix(msg))
                        } else {
                            appendSpace(SizeUtils.dp2px(4f))
                            append("[")
                            append("${attachment.family_name}")
                            append("]")
                            appendSpace(SizeUtils.dp2px(4f))
                            append(getSenderPrefix(msg))
                        }
                    } else {
                        append(getSenderPrefix(msg))
                    }
                    create()
                }
            } else {
                binding.nameTv.text = getSenderPrefix(msg)
            }
        }

        fun getSenderPrefix(msg: JQIMMessage): String {
            return "${msg.msgSender?.nickName}："
        }


    }

    /**
     * Tip row showing the attachment's cpDesc. The text is empty when the message does not parse
     * to a CPDescTipsAttachment.
     */
    inner class CpDescViewHolder(private val context: Context,
                                 v: View = ItemFamilyTextCpDescViewBinding.inflate(LayoutInflater.from(context)).root) : RecyclerView.ViewHolder(v), BindableHolder {
        private val binding: ItemFamilyTextCpDescViewBinding = ItemFamilyTextCpDescViewBinding.bind(v)

        init {
            binding.root.layoutParams = RecyclerView.LayoutParams(-2, -2)
        }

        override fun bind(msg: JQIMMessage) {
            binding.contentBgView.setBackgroundResource(
                    when(roomType) {
                        2 -> R.drawable.radius5_10_ffffff
                        3 -> R.drawable.bg_ffffff_ffffff_20
                        else -> R.drawable.radius5_10_f3f5f9
                    }
            )

            (getAttachment(msg) as? CPDescTipsAttachment).let {
                binding.contentTv.text = it?.cpDesc ?: ""
            }
        }

    }
}
