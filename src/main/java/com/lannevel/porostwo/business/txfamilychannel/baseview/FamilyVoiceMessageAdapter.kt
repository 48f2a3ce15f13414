/*
 * Renders a family channel's message list in a RecyclerView, choosing one of nine row layouts for
 * each message. getItemViewType parses each custom message's attachment through parseAttachment
 * and maps its class to a number, and onCreateViewHolder maps that same number to an inner holder,
 * so the two tables must stay in step. Every holder implements MessageBinder, and onBindViewHolder
 * passes it the message at that position. Holders read the adapter's roomType and selfSide when
 * they bind, so a change to either shows only after the rows are bound again.
 */
package com.lannevel.porostwo.business.txfamilychannel.baseview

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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.media.utils.AppUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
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
import com.lannevel.porostwo.business.family.tencent.attach.FamilySystemNoticeAttach
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetRedPacketResultAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.CPDescTipsAttachment
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import app.chat.message.CustomMessageParser
import app.chat.message.getMsgExt
import com.lannevel.porostwo.isActivityAlive
import kotlin.coroutines.resume
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import app.ui.appendTypeIcon

class FamilyVoiceMessageAdapter(var roomType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for every row. prependMessages swaps in a new list, while setData and addData
     * change this list in place, so a caller holding the old reference sees only the in-place
     * changes.
     */
    var messages: MutableList<JQIMMessage> = mutableListOf()
        private set
    /**
     * When true, text rows build a decorated sender name and highlight newcomer tags; holders read
     * it through isSelfSide.
     */
    private var selfSide = false
    /**
     * Invoked with a result id when the link in a finished game-result row is tapped; while it is
     * null the tap does nothing.
     */
    var resultClickListener: ((resultId: String) -> Unit)? = null
        private set

    private val isSelfSide: Boolean
        get() = selfSide

    fun setSelfSide(selfSide: Boolean) {
        this.selfSide = selfSide
    }

    // Inserts only messages whose id (or text, when the id is empty) is not present yet.
    private fun mergeMessages(
        incoming: List<JQIMMessage>,
        position: Int
    ): MutableList<JQIMMessage> {
        // Works on a copy, so messages itself is unchanged until the caller assigns the result.
        val merged = mutableListOf<JQIMMessage>()
        merged.addAll(messages)
        if (incoming.isEmpty()) return merged

        // The key is messageId, else a text message's customData, else an empty string, so every
        // id-less non-text message shares the same empty key.
        val existingIds = merged.mapTo(HashSet()) { message ->
            message.messageId.takeIf { !it.isNullOrEmpty() }
                ?: (message.imMessage as? JQIMTextMessage)?.customData.orEmpty()
        }
        val toInsert = incoming.filter { message ->
            val id = message.messageId.takeIf { !it.isNullOrEmpty() }
                ?: (message.imMessage as? JQIMTextMessage)?.customData.orEmpty()
            // add returns false for a key that is already in the set, so the filter drops messages
            // already shown and also repeats within incoming; the first copy wins and incoming
            // order is kept.
            existingIds.add(id)
        }
        // The surviving messages go in as one block at position, ahead of the existing ones when
        // position is 0.
        merged.addAll(position, toInsert)
        return merged
    }

    fun prependMessages(incoming: List<JQIMMessage>) {
        // The size is taken before the merge so only the rows that were really added are
        // announced: with 10 rows and 5 incoming of which 2 are duplicates, the list grows to 13
        // and rows 0 to 2 are inserted. If all are duplicates, the count is 0.
        val previousSize = messages.size
        messages = mergeMessages(incoming, 0)
        notifyItemRangeInserted(0, messages.size - previousSize)
    }

    fun parseAttachment(message: JQIMMessage): CustomAttachment? {
        // Only JQIMCustomMessage2 supplies data; any other message parses an empty string. The
        // parse is repeated on every getItemViewType and bind call, because nothing is cached.
        val content = (message.imMessage as? JQIMCustomMessage2)?.customData.orEmpty()
        return CustomMessageParser.parseVoiceChannelAttach(content)
    }

    fun setData(data: List<JQIMMessage>) {
        // Clears and refills the same list object, then rebinds every row.
        messages.clear()
        messages.addAll(data)
        notifyDataSetChanged()
    }

    fun addData(data: List<JQIMMessage>) {
        messages.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = messages.size

    /**
     * For example, a custom message whose attachment parses to FamilySendGiftAttachment gives 2
     * and is shown by GiftView. An unrecognised attachment, or any type other than custom and SUD
     * text, gives 0 and becomes a plain text row.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        return when (message.msgType) {
            JQMsgType.MSG_CUSTOM -> {
                when (val attachment = parseAttachment(message)) {
                    is FamilyGameChannelGameResultAttachment -> 1
                    is FamilySendGiftAttachment -> 2
                    is FamilyChatChannelGameAttachment -> 3
                    is FamilySystemNoticeAttach -> 6
                    is FamilyPubQuestionAttachment -> 5
                    is BanquetRedPacketResultAttachment -> 4
                    is CPDescTipsAttachment -> 8
                    else -> 0
                }
            }

            JQMsgType.MSG_SUD_TEXT -> 7
            else -> 0
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as? MessageBinder)?.bind(messages[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        // Each number must match the one getItemViewType returns for that attachment; an unknown
        // number falls back to a text row.
        return when (viewType) {
            0 -> TextViewHolder(context)
            1 -> GameResultViewHolder(context)
            2 -> GiftView(context)
            3 -> ChatGameViewHolder(context)
            4 -> BanquetResultViewHolder(context)
            5 -> PubQuestionViewHolder(context)
            6 -> SystemNoticeViewHolder(context)
            7 -> SudMessageViewHolder(context)
            8 -> CpDescViewHolder(context)
            else -> TextViewHolder(context)
        }
    }

    /**
     * Common bind entry point so onBindViewHolder need not know which holder it was given.
     */
    interface MessageBinder {
        fun bind(msg: JQIMMessage)
    }

    /**
     * Plain chat row, also used as the fallback for view type 0 and unknown types.
     */
    inner class TextViewHolder(
        private val context: Context,
        view: View = TencentFamilyTextMsgItemViewBinding.inflate(
            LayoutInflater.from(context)
        ).root
    ) : RecyclerView.ViewHolder(view), MessageBinder {
        private val binding = TencentFamilyTextMsgItemViewBinding.bind(view).apply {
            // Inflating without a parent leaves the root without RecyclerView layout params, so
            // wrap-content params are set here.
            root.setLayoutParams(
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }

        override fun bind(msg: JQIMMessage) {
            // A message that is not a JQIMTextMessage is treated as a system message. An empty
            // content marks a system message, while the displayed text comes from customData.
            val isSystemMessage =
                (msg.imMessage as? JQIMTextMessage)?.content.isNullOrEmpty()
            // roomType 2 uses the gradient background and light text, and other room types use the
            // white rounded background with dark text; system messages get the same colour in
            // both.
            if (roomType == 2) {
                binding.contentBgView.setBackgroundResource(R.drawable.gradient_shape_10bdfe_10cdf6)
                binding.contentTv.setTextColor(
                    Color.parseColor(if (isSystemMessage) "#10BCFF" else "#FFFFFF")
                )
            } else {
                binding.contentBgView.setBackgroundResource(R.drawable.shape_r20_ffffff)
                binding.contentTv.setTextColor(
                    Color.parseColor(if (isSystemMessage) "#10BCFF" else "#1D1E20")
                )
            }

            // Visibility is set on every bind, so a recycled row never keeps the avatar or name of
            // a different kind of message.
            binding.avatarIv.isVisible = !isSystemMessage
            binding.nameTv.isVisible = !isSystemMessage
            if (!isSystemMessage) {
                binding.avatarIv.loadImage(msg.msgSender?.avatar)
                bindSenderName(msg)
            }

            (msg.imMessage as? JQIMTextMessage)?.apply {
                // The shown text is customData, not content; content only decides whether the row
                // is a system message.
                val content = customData

                if (content.isNullOrEmpty() == false) {
                    setContentText(content)
                } else {
                    binding.contentTv.text = "未知消息"
                }
            } ?: run {
                // Any other message shows the placeholder too, not a recycled row's text.
                binding.contentTv.text = "未知消息"
            }
        }

        private fun bindSenderName(message: JQIMMessage) {
            // With selfSide on, the name is built as spans: the type icon from the message
            // extension, then an optional bracketed family name padded by 4dp spaces, then the
            // sender label.
            if (isSelfSide) {
                val span = SpanUtils.with(binding.nameTv)
                val extraData = message.getMsgExt()
                if (extraData == null) {
                    span.append(senderLabel(message))
                } else {
                    span.appendTypeIcon(extraData.role_attr)
                    extraData.family_name.takeIf { it.isNullOrEmpty() == false }?.let {
                        span.appendSpace(SizeUtils.dp2px(4f))
                        span
                            .append("[")
                            .append("${extraData.family_name}")
                            .append("]")
                            .appendSpace(SizeUtils.dp2px(4f))
                            .append(senderLabel(message))
                    } ?: run {
                        // A null or empty family name skips the brackets and appends only the
                        // label after the type icon.
                        span.append(senderLabel(message))
                    }
                }
                // Appended after whichever branch ran, then create() writes the spans into nameTv.
                span.append("：")
                span.create()
            } else {
                // Without selfSide, the row shows the label as plain text.
                binding.nameTv.text = senderLabel(message)
            }
        }

        /**
         * Nickname followed by a full-width colon, built through a string template.
         */
        fun senderLabel(msg: JQIMMessage): String =
            "${msg.msgSender?.nickName}："

        // Highlights the newcomer tag in the text when selfSide is on.
        private fun setContentText(str: String) {
            if (!isSelfSide) {
                binding.contentTv.text = str
                return
            }

            // The three tags are tried in this order and the first one found wins, even if another
            // tag appears earlier in the text.
            val index =
                str.indexOf("【萌新小哥】").takeIf { it != -1 }
                    ?: str.indexOf("【萌新小妹】").takeIf { it != -1 }
                    ?: str.indexOf("【萌新领队】")
            if (index == -1) {
                binding.contentTv.text = str
            } else {
                val spanStr = SpannableString(str)
                // index + 6 is the length of each tag, brackets included: with two characters
                // before the tag, index is 2 and the colour covers characters 2 to 7.
                spanStr.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFD13D")), index, index + 6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.contentTv.text = spanStr
            }
        }
    }

    /**
     * Row for CP description tips; it shows only the description text on a background chosen by
     * roomType.
     */
    inner class CpDescViewHolder(
        private val context: Context,
        view: View = ItemFamilyTextCpDescViewBinding.inflate(
            LayoutInflater.from(context)
        ).root
    ) : RecyclerView.ViewHolder(view), MessageBinder {
        private val binding = ItemFamilyTextCpDescViewBinding.bind(view).apply {
            root.setLayoutParams(
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }

        override fun bind(msg: JQIMMessage) {
            if (roomType == 2) {
                binding.contentBgView.setBackgroundResource(R.drawable.bg_cp_desc)
            } else {
                binding.contentBgView.setBackgroundResource(R.drawable.shape_r20_ffffff)
            }

            // A failed cast, or a missing description, leaves the text empty rather than showing a
            // placeholder.
            val attachment = parseAttachment(msg) as? CPDescTipsAttachment
            binding.contentTv.text = attachment?.cpDesc.orEmpty()
        }
    }

    /**
     * Row for dice and coin game messages, with a static result image and an optional SVGA
     * animation.
     */
    inner class ChatGameViewHolder(
        private val context: Context,
        view: View = ItemFamilyChatChannelGameViewBinding.inflate(
            LayoutInflater.from(context)
        ).root
    ) : RecyclerView.ViewHolder(view), MessageBinder {
        val binding = ItemFamilyChatChannelGameViewBinding.bind(view).apply {
            root.setLayoutParams(
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }

        override fun bind(msg: JQIMMessage) {
            // A hard cast: this holder is created only for view type 3, which getItemViewType
            // returns just for FamilyChatChannelGameAttachment.
            val attachment = parseAttachment(msg) as FamilyChatChannelGameAttachment

            // The game's own userName is preferred over the sender's nickname.
            val userName = attachment.gameBean?.userName ?: msg.msgSender?.nickName.orEmpty()
            SpanUtils.with(binding.contentTv)
                .append("${userName} ")
                .setForegroundColor(Color.parseColor("#10BCFF"))
                .append(
                    when (attachment.gameBean?.type) {
                        1 -> "掷出骰子"
                        2 -> "抛出硬币 落地为"
                        else -> "发了一条游戏消息"
                    }
                )
                .setForegroundColor(
                    Color.parseColor(
                        if (roomType == 2)
                            "#ffffffff"
                        else
                            "#1D1E20"
                    )
                )
                .create()

            // A missing type or result defaults to 1, which gives the first die face.
            val icon =
                gameIconRes(attachment.gameBean?.type ?: 1, attachment.gameBean?.result ?: 1)
            // A result of 0 means the type is not known; the image is then left as it was.
            if (icon > 0) {
                binding.gameIv.setImageResource(icon)
            }

            if (roomType == 2) {
                binding.contentBgView.setBackgroundResource(R.drawable.gradient_shape_10bdfe_10cdf6)
            } else {
                binding.contentBgView.setBackgroundResource(R.drawable.shape_r20_ffffff)
            }

            // Status 1 means the animation still has to play, so the static image is hidden
            // (INVISIBLE keeps its space) while the SVGA view shows.
            if (attachment.gameBean?.status == 1) {
                binding.gameIv.visibility = View.INVISIBLE
                binding.svgaAnim.visibility = View.VISIBLE

                val svgaIconResName =
                    svgaName(
                        attachment.gameBean?.type ?: 1,
                        attachment.gameBean?.result ?: 1
                    )
                // An empty name, given for types other than 1 and 2, skips loading.
                if (svgaIconResName.isNotEmpty()) {
                    BsSvgaAninDialog.loadSvga(binding.svgaAnim, svgaIconResName)
                    binding.svgaAnim.setCallback(object :
                        SimpleSVGACallback(binding.svgaAnim) {
                        override fun onFinished() {
                            super.onFinished()
                            // Persist the finished state so the animation is not replayed.
                            attachment.gameBean?.status = 0
                            val customMessage =
                                msg.imMessage as? JQIMCustomMessage2
                            // Parses tenCustomData, replaces its KEY_DATA entry with gameBean (now
                            // status 0) serialised by Gson and re-parsed by fastjson, and writes
                            // the JSON string back to the message.
                            val customData = JSON.parseObject(customMessage?.tenCustomData)
                            customData.put("KEY_DATA", JSON.parseObject(GsonUtils.toJson(attachment.gameBean)))
                            (msg.imMessage as? JQIMCustomMessage2)?.tenCustomData =
                                customData.toString()

                            // When playback ends, the view swaps back to the static result image.
                            binding.svgaAnim.visibility = View.GONE
                            binding.gameIv.visibility = View.VISIBLE
                        }
                    })
                }
            } else {
                // For any other status, the animation is stopped and its callback removed, so a
                // recycled holder cannot run an earlier message's onFinished.
                binding.gameIv.visibility = View.VISIBLE
                binding.svgaAnim.visibility = View.GONE
                binding.svgaAnim.stopAnimation(true)
                binding.svgaAnim.setCallback(null)
            }
        }

        /**
         * Type 1 maps result 1 to 6 to a die face, and any other result to face 1; type 2 maps
         * result 1 to one coin image and anything else to another; any other type returns 0.
         */
        private fun gameIconRes(type: Int, result: Int): Int {
            var icon = 0
            icon = when (type) {
                1 -> when (result) {
                    1 -> R.mipmap.img_sz_1
                    2 -> R.mipmap.img_sz_2
                    3 -> R.mipmap.img_sz_3
                    4 -> R.mipmap.img_sz_4
                    5 -> R.mipmap.img_sz_5
                    6 -> R.mipmap.img_sz_6
                    else -> R.mipmap.img_sz_1
                }

                2 -> when (result) {
                    1 -> R.mipmap.img_yb_gif
                    else -> R.mipmap.img_yb_logo
                }

                else -> icon
            }
            return icon
        }

        /**
         * Follows the same type and result table as gameIconRes but gives SVGA asset names, with
         * an empty string for an unknown type.
         */
        private fun svgaName(type: Int, result: Int): String {
            var svgaIconResName = ""
            svgaIconResName = when (type) {
                1 -> when (result) {
                    1 -> "shai_zi_1"
                    2 -> "shai_zi_2"
                    3 -> "shai_zi_3"
                    4 -> "shai_zi_4"
                    5 -> "shai_zi_5"
                    6 -> "shai_zi_6"
                    else -> "shai_zi_1"
                }

                2 -> when (result) {
                    1 -> "real_talk"
                    else -> "adventure"
                }

                else -> ""
            }
            return svgaIconResName
        }
    }

    /**
     * Row for SUD text messages: it shows the text message's customData, or an empty string for
     * any other message.
     */
    inner class SudMessageViewHolder(
        private val context: Context,
        view: View = ItemSudMessageListBinding.inflate(
            LayoutInflater.from(context)
        ).root
    ) : RecyclerView.ViewHolder(view), MessageBinder {
        private val binding = ItemSudMessageListBinding.bind(view).apply {
            root.setLayoutParams(
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }

        override fun bind(msg: JQIMMessage) {
            val text = (msg.imMessage as? JQIMTextMessage)?.customData.orEmpty()
            binding.tvMessage.text = text
        }
    }

    /**
     * Row for game result messages, which can link to the uploaded result.
     */
    inner class GameResultViewHolder(
        private val context: Context,
        view: View = ItemFamilyGameChannelGameResultViewBinding
            .inflate(LayoutInflater.from(context))
            .root
    ) : RecyclerView.ViewHolder(view), MessageBinder {
        private val binding = ItemFamilyGameChannelGameResultViewBinding.bind(view).apply {
            root.setLayoutParams(
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            // Background and text colour are fixed once when the holder is created and do not
            // follow roomType.
            contentCl.setBackgroundResource(R.drawable.gradient_shape_10bdfe_10cdf6)
            contentTv.setTextColor(Color.WHITE)
        }

        /**
         * The attachment's own name and avatar win over the sender's.
         */
        fun resolveNickName(
            msg: JQIMMessage,
            attachment: FamilyGameChannelGameResultAttachment
        ): String? = attachment.nick_name ?: msg.msgSender?.nickName

        fun resolveAvatarUrl(
            msg: JQIMMessage,
            attachment: FamilyGameChannelGameResultAttachment
        ): String? = attachment.avatar_url ?: msg.msgSender?.avatar

        override fun bind(msg: JQIMMessage) {
            val attachment = parseAttachment(msg) as FamilyGameChannelGameResultAttachment

            binding.avatarIv.loadImage(
                resolveAvatarUrl(msg, attachment)
            )

            SpanUtils.with(binding.contentTv)
                .appendImage(R.drawable.ic_3d_gang)
                .append("${resolveNickName(msg, attachment).orEmpty()}：")
                .setForegroundColor(Color.parseColor("#9EA4B0"))
                .apply {
                    // Status 1 adds the clickable link, and every other status shows the waiting
                    // text.
                    when (attachment.status) {
                        1 -> {
                            append("我已上传完战绩，")
                                .append("去查看>")
                                .setClickSpan(Color.parseColor("#10BCFF"), false) {
                                    // A null result_id makes the tap do nothing.
                                    attachment.result_id?.let {
                                        resultClickListener?.invoke(it)
                                    }
                                }
                        }

                        else -> {
                            append("我正在上传战绩，请稍等～")
                        }
                    }
                }
                .create()
        }
    }

    /**
     * Row for gift messages. The gift icon must be loaded as a bitmap before the text spans can be
     * built, so binding runs in a coroutine.
     */
    inner class GiftView(
        val context: Context,
        view: View = ItemFamilyGameChannelGiftViewBinding.inflate(
            LayoutInflater.from(context)
        ).root
    ) : RecyclerView.ViewHolder(view), MessageBinder {
        val binding = ItemFamilyGameChannelGiftViewBinding.bind(view).apply {
            root.setLayoutParams(
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }

        /**
         * The coroutine of the latest bind, kept so that a rebind can cancel the previous one.
         */
        private var bindJob: Job? = null

        override fun bind(msg: JQIMMessage) {
            if (roomType == 2) {
                binding.contentTv.setBackgroundResource(R.drawable.gradient_shape_10bdfe_10cdf6)
            } else {
                binding.contentTv.setBackgroundResource(R.drawable.shape_r20_ffffff)
            }

            val textColor: Int
            if (roomType == 2) {
                textColor = Color.parseColor("#ffffff")
            } else {
                textColor = Color.parseColor("#1D1E20")
            }

            // Cancelling first stops an earlier, slower icon load from writing another message's
            // text into this recycled row.
            bindJob?.cancel()
            // Runs on the main thread, so the span code after the suspension can touch the views.
            bindJob = GlobalScope.launch(Dispatchers.Main) {
                // A hard cast: this holder is created only for view type 2, which getItemViewType
                // returns just for FamilySendGiftAttachment.
                val attachment = parseAttachment(msg) as FamilySendGiftAttachment
                // Gift icon as a 20dp bitmap, or the default gold icon when there is no url.
                val bitmap = suspendCancellableCoroutine<Bitmap> { cor ->
                    val load = { bitmap: Bitmap ->
                        if (cor.isActive) {
                            cor.resume(bitmap)
                        }
                    }
                    if (attachment.giftBean?.icon.isNullOrEmpty()) {
                        load.invoke(ImageUtils.getBitmap(R.mipmap.icon_gold))
                    } else {
                        if (context.isActivityAlive()) {
                            Glide
                                .with(context)
                                .asBitmap()
                                .load(attachment.giftBean?.icon)
                                .override(SizeUtils.dp2px(20f), SizeUtils.dp2px(20f))
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        load.invoke(resource)
                                    }

                                    // When Glide clears the target, the coroutine is cancelled, so
                                    // no text is built for this bind.
                                    override fun onLoadCleared(placeholder: Drawable?) {
                                        if (cor.isActive) {
                                            cor.cancel()
                                        }
                                    }

                                    // A failed load falls back to the default icon instead of
                                    // leaving the row empty.
                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        load.invoke(ImageUtils.getBitmap(R.mipmap.icon_gold))
                                    }
                                })
                        } else {
                            // If the activity is gone, no load starts and the coroutine is
                            // cancelled, so the text view is not updated.
                            cor.cancel()
                        }
                    }
                }
                SpanUtils.with(binding.contentTv).apply {
                    // An empty bless text stays empty, and otherwise it gets a trailing space: a
                    // bless text of "hi" becomes "hi ".
                    val blessDesc = attachment.sendDetail?.bless_desc.orEmpty().takeIf {
                        it.isEmpty()
                    } ?: "${attachment.sendDetail?.bless_desc.orEmpty()} "
                    // A null sendDetail builds no text at all.
                    attachment.sendDetail?.let { sendDetail ->
                        if (roomType == 1) {
                            append(sendDetail.giver_nickname.orEmpty())
                                .setForegroundColor(Color.parseColor("#10BCFF"))
                                .append(" 开宝箱开出${attachment.giftBean?.name}")
                                .appendImage(bitmap)
                                .append(" 赠送给")
                                .append(sendDetail.target_user_nickname.orEmpty())
                                .setForegroundColor(Color.parseColor("#10BCFF"))
                                .append(" ")
                                .also { span ->
                                    if (sendDetail.target_user_id == AccountUtil.getUserIdOrEmpty() &&
                                        attachment.show_recall_tip
                                    ) {
                                        span.append("\n").appendImage(
                                            if (roomType == 2)
                                                R.drawable.ic_xf_hddj
                                            else
                                                R.drawable.ic_xf_hddj_2
                                        ).setLineHeight(DimensionUtils.dpToPxInt(24))
                                    }
                                }
                                .create()
                        } else {
                            append(sendDetail.giver_nickname.orEmpty())
                                .setForegroundColor(Color.parseColor("#10BCFF"))
                                .append(" 送给 ")
                                .setForegroundColor(textColor)
                                .append(sendDetail.target_user_nickname.orEmpty())
                                .setForegroundColor(Color.parseColor("#10BCFF"))
                                .append("  ")
                                .appendImage(bitmap, 2)
                                .append("x${sendDetail.num}")
                                .setForegroundColor(Color.parseColor("#FE4B8D"))
                                .append(" ")
                                .append(blessDesc)
                                .setForegroundColor(textColor)
                                .also { span ->
                                    if (sendDetail.target_user_id == AccountUtil.getUserIdOrEmpty() &&
                                        attachment.show_recall_tip
                                    ) {
                                        span.append("\n").appendImage(
                                            if (roomType == 2)
                                                R.drawable.ic_xf_hddj
                                            else
                                                R.drawable.ic_xf_hddj_2
                                        ).setLineHeight(DimensionUtils.dpToPxInt(24))
                                    }
                                }
                                .create()
                        }
                    }
                }
            }
        }
    }

    /**
     * Row for system notices. It reuses the text layout but always hides the avatar and name.
     */
    inner class SystemNoticeViewHolder(
        private val context: Context,
        view: View = TencentFamilyTextMsgItemViewBinding.inflate(LayoutInflater.from(context)).root
    ) : RecyclerView.ViewHolder(view), MessageBinder {
        private val binding = TencentFamilyTextMsgItemViewBinding.bind(view).apply {
            root.setLayoutParams(
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }

        override fun bind(msg: JQIMMessage) {
            val attach = parseAttachment(msg) as? FamilySystemNoticeAttach
            if (roomType == 2) {
                binding.contentBgView.setBackgroundResource(R.drawable.gradient_shape_10bdfe_10cdf6)
                binding.contentTv.setTextColor(Color.parseColor("#10BCFF"))
            } else {
                binding.contentBgView.setBackgroundResource(R.drawable.shape_r20_ffffff)
                binding.contentTv.setTextColor(Color.parseColor("#10BCFF"))
            }
            binding.avatarIv.isVisible = false
            binding.nameTv.isVisible = false
            // Null or empty notice content shows the placeholder text.
            binding.contentTv.text = attach?.content?.takeIf {
                it.isNotEmpty()
            } ?: "未知消息"
        }
    }

    /**
     * Row for public questions, showing who asked whom and the question itself.
     */
    inner class PubQuestionViewHolder(
        private val context: Context,
        view: View = ItemFamilyQuestionViewBinding.inflate(LayoutInflater.from(context)).root
    ) : RecyclerView.ViewHolder(view), MessageBinder {
        private val binding = ItemFamilyQuestionViewBinding.bind(view).apply {
            root.setLayoutParams(
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }

        override fun bind(msg: JQIMMessage) {
            // A hard cast: this holder is created only for view type 5, which getItemViewType
            // returns just for FamilyPubQuestionAttachment.
            val attachment = parseAttachment(msg) as FamilyPubQuestionAttachment
            val questionBean = attachment.questionBean
            binding.fromAvatarIv.loadImage(questionBean?.fromAvatarUrl)
            // The sender's nickname is used when the question has no fromName; toName falls back
            // to an empty string instead.
            binding.fromNameView.text =
                questionBean?.fromName ?: msg.msgSender?.nickName

            binding.toAvatarIv.loadImage(questionBean?.toAvatarUrl)
            binding.toNameView.text = questionBean?.toName.orEmpty()

            binding.questionView.text = questionBean?.question
        }
    }

    /**
     * Row for banquet red packet results, with a button that opens the record dialog.
     */
    inner class BanquetResultViewHolder(
        private val context: Context,
        view: View = ItemBanquetRedPacketResultBinding.inflate(LayoutInflater.from(context)).root
    ) : RecyclerView.ViewHolder(view), MessageBinder {
        private val binding = ItemBanquetRedPacketResultBinding.bind(view).apply {
            root.setLayoutParams(
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }

        override fun bind(msg: JQIMMessage) {
            val attachment = parseAttachment(msg) as? BanquetRedPacketResultAttachment
            binding.msgTv.text = attachment?.msg

            // The click listener captures the attachment parsed on this bind; a missing banquet id
            // or times opens the dialog with an empty id and 0.
            binding.detailBt.setClickListener {
                val time = attachment?.times ?: 0
                BanquetRedPacketRecordDialog.show(
                    it.context,
                    attachment?.banquetId.orEmpty(),
                    time
                )
            }
        }
    }

    companion object
}
