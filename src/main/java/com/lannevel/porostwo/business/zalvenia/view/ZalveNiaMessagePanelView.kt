/*
 * Shows a bottom-anchored, scrolling list of chat messages inside a FrameLayout. Callers hand a
 * full list to updateMessages, which replaces the adapter's copy, redraws every row and jumps to
 * the newest entry. Each row gets an avatar with an optional frame and one styled line of text.
 * Gift-summon messages draw their text at once, then load a unit icon with Glide and redraw with
 * it, but only if the row still shows the same message. The avatar click listener passes from the
 * view through the adapter into each holder at bind time.
 */
package com.lannevel.porostwo.business.zalvenia.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.glide.GlideApp
import app.helper.RankTitleUtil
import app.zalvenia.ZalveNiaChatMessage

import com.blankj.utilcode.util.SpanUtils
import com.lannevel.im.kit.emoji.EmojiManager
import com.lannevel.poros.databinding.ItemZalveNiaMessageBinding
import com.lannevel.poros.databinding.ViewZalveNiaMessagePanelBinding
import com.lannevel.porostwo.utils.UserBadgeUtils
import com.lannevel.porostwo.utils.loadAvatarImage
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.widgets.DimensionUtils

import kotlin.math.max

import com.bumptech.glide.request.target.CustomTarget as DrawableTarget

import com.bumptech.glide.request.transition.Transition as Transition2

class ZalveNiaMessagePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout as a child of this FrameLayout, so the panel is
     * complete once the constructor returns.
     */
    private val binding = ViewZalveNiaMessagePanelBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val messageAdapter = MessageAdapter()

    init {
        binding.rvMessages.layoutManager = LinearLayoutManager(context).apply {
            // Rows fill from the bottom, so a short list sits against the lower edge like a chat
            // log.
            stackFromEnd = true
        }
        binding.rvMessages.adapter = messageAdapter
    }

    /**
     * The whole list is swapped on every call. The scroll is skipped for an empty list because
     * lastIndex would be -1.
     */
    fun updateMessages(messages: List<ZalveNiaChatMessage>) {
        messageAdapter.replaceMessages(messages)
        if (messages.isNotEmpty()) {
            binding.rvMessages.scrollToPosition(messages.lastIndex)
        }
    }

    /**
     * The adapter keeps this listener and hands it to holders as they bind, so rows that are
     * already bound keep the listener they got before.
     */
    fun setOnAvatarClickListener(listener: ((ZalveNiaChatMessage) -> Unit)?) {
        messageAdapter.setAvatarClickListener(listener)
    }

    private class MessageAdapter : RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {
        /**
         * The adapter holds its own copy, so later changes to the list a caller passed in have no
         * effect until the next replaceMessages call.
         */
        private val messages = mutableListOf<ZalveNiaChatMessage>()
        private var avatarClickListener: ((ZalveNiaChatMessage) -> Unit)? = null

        fun setAvatarClickListener(listener: ((ZalveNiaChatMessage) -> Unit)?) {
            avatarClickListener = listener
        }

        fun replaceMessages(newMessages: List<ZalveNiaChatMessage>) {
            messages.clear()
            messages.addAll(newMessages)
            // There is no diffing: every visible row is rebound, and this restarts gift icon
            // loads.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
            val binding = ItemZalveNiaMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MessageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
            holder.bind(messages[position], avatarClickListener)
        }

        class MessageViewHolder(
            private val binding: ItemZalveNiaMessageBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * This is the key of the message now bound here. The Glide callback compares it
             * against the key it captured to drop icons that arrive late.
             */
            private var currentKey: String? = null
            /**
             * The pending icon target is kept so that a later bind can cancel it.
             */
            private var iconTarget: DrawableTarget<Bitmap>? = null

            fun bind(
                item: ZalveNiaChatMessage,
                avatarClickListener: ((ZalveNiaChatMessage) -> Unit)?
            ) {
                // The previous load is cancelled and the key is set before anything else is bound,
                // so a callback from the old message finds a different key and returns.
                clearIcon()
                currentKey = item.buildKey()
                bindAvatar(item, avatarClickListener)
                if (item.isGiftSummon) {
                    bindGiftMessage(item)
                } else {
                    bindPlainMessage(item)
                }
            }

            private fun bindAvatar(
                item: ZalveNiaChatMessage,
                avatarClickListener: ((ZalveNiaChatMessage) -> Unit)?
            ) {
                binding.avatarContainer.setVisible()
                binding.ivAvatar.loadAvatarImage(item.avatarUrl)
                val avatarFrame = item.avatarFrameInfo
                // The frame is hidden when there is no frame info or its avatar_id is null or
                // empty.
                if (avatarFrame == null || avatarFrame.avatar_id.isNullOrEmpty()) {
                    binding.ivAvatarFrame.setGone()
                } else {
                    binding.ivAvatarFrame.setVisible()
                    binding.ivAvatarFrame.showAvatarFrame(
                        avatarFrame,
                        item.avatarUrl.orEmpty()
                    )
                }

                // Rows without a non-blank userId are disabled. The click listener also checks the
                // flag, so such rows never reach the callback.
                val clickable = !item.userId.isNullOrBlank()
                binding.avatarContainer.isEnabled = clickable
                binding.avatarContainer.setOnClickListener {
                    if (clickable) {
                        avatarClickListener?.invoke(item)
                    }
                }
            }

            private fun bindPlainMessage(item: ZalveNiaChatMessage) {
                binding.tvMessage.text = buildChatText(item)
            }

            private fun bindGiftMessage(item: ZalveNiaChatMessage) {
                // This key is captured for this bind and compared in onResourceReady against
                // currentKey.
                val key = item.buildKey()
                var iconBitmap: Bitmap? = null
                // The text is drawn first without an icon so the row is never empty while loading.
                // If there is no non-blank icon URL, the method stops here.
                binding.tvMessage.text = buildGiftText(item, iconBitmap)
                val unitIcon = item.battleUnit?.unitIcon?.takeIf { it.isNotBlank() } ?: return
                // The target only swaps the row's text, and a cleared load leaves the text as it
                // is.
                iconTarget = object : DrawableTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition2<in Bitmap>?
                    ) {
                        // The holder may have been rebound to another message meanwhile
                        if (currentKey != key) return
                        iconBitmap = resource
                        binding.tvMessage.text = buildGiftText(item, iconBitmap)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                }
                // The bitmap is decoded at the imageWidth × imageHeight size, 26×20 dp, before it
                // is placed in the text.
                GlideApp.with(binding.root.context)
                    .asBitmap()
                    .load(unitIcon)
                    .override(imageWidth, imageHeight)
                    .into(iconTarget!!)
            }

            private fun clearIcon() {
                iconTarget?.let { target ->
                    GlideApp.with(binding.root.context).clear(target)
                }
                iconTarget = null
            }

            private fun buildGiftText(
                item: ZalveNiaChatMessage,
                iconBitmap: Bitmap?
            ): CharSequence {
                // Each blank or missing field falls back to a fixed placeholder label.
                val sender = item.sender?.takeIf { it.isNotBlank() } ?: "用户昵称"
                val boxName = item.giftBox?.name?.takeIf { it.isNotBlank() } ?: "牛盒"
                val unitName = item.battleUnit?.unitName?.takeIf { it.isNotBlank() } ?: "作战单位"
                // The larger of the two counts is used, each defaulting to 1. For example, count 3
                // and a null unitCount give max(3, 1) = 3, which adds "x3". When both are null the
                // result is 1, and no suffix is added.
                val count = max(item.battleUnit?.count ?: 1, item.battleUnit?.unitCount ?: 1)
                val nameColor = parseColor(item.style?.nickColor, nicknameColor)
                // The gift color is tried before the content color. A gift color that is present
                // but cannot be parsed goes straight to the default, not to contentColor.
                val actionColor = parseColor(
                    item.style?.giftTextColor ?: item.style?.contentColor,
                    giftTextColor
                )
                val accentColor = parseColor(item.style?.giftAccentColor, giftAccentColor)

                // Segments alternate between the name, action and accent colors, and all of them
                // use size 12.
                val builder = SpanUtils.with(null)
                    .append(sender).setForegroundColor(nameColor).setFontSize(12, true)
                    .append("赠送").setForegroundColor(actionColor).setFontSize(12, true)
                    .append(boxName).setForegroundColor(accentColor).setFontSize(12, true)
                    .append("召唤了").setForegroundColor(actionColor).setFontSize(12, true)
                    .append(unitName).setForegroundColor(accentColor).setFontSize(12, true)
                if (count > 1) {
                    builder.append("x$count").setForegroundColor(accentColor).setFontSize(12, true)
                }
                // The icon is added only after the async load has delivered it, with a 4 dp gap
                // before it.
                if (iconBitmap != null) {
                    builder.appendSpace(DimensionUtils.dpToPxInt(4))
                    builder.appendImage(iconBitmap, 2)
                }
                // This plain version, with spaces between the parts, is used only if create()
                // returns null.
                val fallbackBuilder = SpannableStringBuilder(
                    "$sender 赠送 $boxName 召唤了 $unitName${if (count > 1) "x$count" else ""}"
                )
                // Emoji codes are turned into images in whichever text is returned.
                return (builder.create() ?: fallbackBuilder).addEmojis()
            }

            private fun buildChatText(item: ZalveNiaChatMessage): CharSequence {
                val sender = item.sender?.takeIf { it.isNotBlank() } ?: "房间消息"
                val builder = SpanUtils.with(null)
                // A gender badge and its 4 dp gap come first, and only when gender is non-blank.
                item.gender?.takeIf { it.isNotBlank() }?.let { gender ->
                    builder
                        .appendImage(UserBadgeUtils.genderIconRes(gender), 2)
                        .appendSpace(DimensionUtils.dpToPxInt(4))
                }
                // Each top rank icon is followed by its own 4 dp gap, so an empty result adds
                // nothing.
                RankTitleUtil.getTopRankIcons(item.rankTitleInfo).forEach { iconRes ->
                    builder
                        .appendImage(iconRes, 2)
                        .appendSpace(DimensionUtils.dpToPxInt(4))
                }
                builder.append("$sender：")
                        .setForegroundColor(parseColor(item.style?.nickColor, nicknameColor))
                        .setFontSize(12, true)
                // The content segment gets its own color, taken from the style's contentColor or
                // the white default.
                builder.append(item.content)
                        .setForegroundColor(parseColor(item.style?.contentColor, contentColor))
                        .setFontSize(12, true)
                // The fallback joins the name and content with an ASCII colon instead of the
                // full-width one used in the styled text.
                return (builder.create() ?: SpannableStringBuilder("$sender: ${item.content}"))
                    .addEmojis()
            }

            /**
             * Blank input returns the fallback without parsing. Input that Color.parseColor
             * rejects, such as "abc", is caught and also gives the fallback, while "#FF0000"
             * parses to opaque red.
             */
            private fun parseColor(colorString: String?, fallback: Int): Int {
                if (colorString.isNullOrBlank()) return fallback
                return runCatching { Color.parseColor(colorString) }.getOrDefault(fallback)
            }

            // Replaces emoji codes in the text with scaled emoji images
            private fun CharSequence.addEmojis(): CharSequence {
                // A SpannableStringBuilder is changed in place. Any other CharSequence is copied
                // into a new builder so spans can be set on it.
                val spannable = this as? SpannableStringBuilder ?: SpannableStringBuilder(this)
                val matcher = EmojiManager.getPattern().matcher(spannable)
                // Each match of the emoji pattern is looked up separately.
                while (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    val matched = spannable.subSequence(start, end).toString()
                    // Codes with no drawable stay as plain text.
                    val drawable = EmojiManager.getDrawable(binding.root.context, matched) ?: continue
                    // The emoji is drawn at 45% of its intrinsic size. For example, 64×64 becomes
                    // 28×28, because 28.8 is truncated.
                    drawable.setBounds(
                        0,
                        0,
                        (drawable.intrinsicWidth * 0.45f).toInt(),
                        (drawable.intrinsicHeight * 0.45f).toInt()
                    )
                    // The span covers exactly the matched code, so the code's characters are drawn
                    // as the image.
                    spannable.setSpan(
                        ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                return spannable
            }

            /**
             * These pixel sizes are computed once for all holders. The colors are fully opaque
             * ARGB defaults used when the style gives no color or one that cannot be parsed.
             */
            companion object {
                private val imageWidth = DimensionUtils.dpToPxInt(26)
                private val imageHeight = DimensionUtils.dpToPxInt(20)
                private const val nicknameColor = 0xFF58F4F4.toInt()
                private const val contentColor = 0xFFFFFFFF.toInt()
                private const val giftAccentColor = 0xFFFFF05A.toInt()
                private const val giftTextColor = 0xFFEAFDFF.toInt()
            }
        }
    }
}
