/*
 * Binds a user's chat message into a name-and-tags line, a bubble-styled content text, an optional
 * avatar-frame or announce overlay, and a clickable head image. createSpanUtils builds the
 * nickname span, with a gradient when one is available. appendMessageContent adds dynamic badges
 * to a SpanUtils. appendContent renders the span it receives into tvNameAndTag through
 * span.create(). The message text comes either from a plain text message or from a TextAttach, and
 * the TextAttach can also supply the head avatar URL.
 */
package com.lannevel.porostwo.business.live.tencent.adapter.message

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat.message.getMsgExt
import app.chat.message.toBaseAttach
import app.showphoto.ShowPhotoManager
import bubble.BubbleManager
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.MessageItemUserTextBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach
import com.lannevel.porostwo.business.mine.bubble.RoomType
import com.lannevel.porostwo.utils.NickNameGradientHelper
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setPaddingOptional
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.showAnnounceAvatar
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.utils.toAnnounceType
import com.lannevel.porostwo.widgets.BgPAGImageView
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.appendBadges
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 用户普通文本消息
 */
class UserTextMessageHolder(
    private val parent: ViewGroup,
    view: View =
        MessageItemUserTextBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
) : LiveLantaRenTextMessageHolder(view) {

    /**
     * These pixel sizes are computed once per holder: the content is capped at 200dp wide with 8dp
     * by 6dp padding.
     */
    private val maxContentWidth = DimensionUtils.dpToPxInt(200)
    private val contentPaddingHorizontal = DimensionUtils.dpToPxInt(8)
    private val contentPaddingVertical = DimensionUtils.dpToPxInt(6)

    private val binding = MessageItemUserTextBinding.bind(view)

    override fun shouldAppendGender() = true

    override fun appendMessageContent(create: SpanUtils, message: JQIMMessage) {
        create.appendBadges(message.getMsgExt()?.dynamicBadges())
    }

    override fun getPagView(): BgPAGImageView {
        return binding.ivTag
    }

    override fun createSpanUtils(message: JQIMMessage): SpanUtils {
        // A missing session id becomes an empty string, so the name span and gradient lookup still
        // run.
        val sessionId = getMessageSessionId(message) ?: ""
        val spanUtils = SpanUtils.with(null)
        val nameSpan = spanUtils.appendName(sessionId, true)
        // The gradient is applied only when the helper returns one, so a name without a colour
        // setting keeps its default styling.
        NickNameGradientHelper.buildGradientForName(sessionId, message.getMsgExt()?.nickNameColor)?.let { gradient ->
            nameSpan.setSpans(gradient)
        }
        // The trailing space separates the name from anything appended to the span afterwards.
        return nameSpan.append(" ")
    }

    override fun appendContent(message: JQIMMessage, span: SpanUtils) {
        val content: String?
        var attachHeadUrl: String? = null
        // Only MSG_TEXT reads text directly. Every other type is treated as a TextAttach, and only
        // that branch can supply attachHeadUrl.
        if (message.msgType == JQMsgType.MSG_TEXT) {
            content = (message.imMessage as JQIMTextMessage).text
        } else {
            val attach = message.toBaseAttach() as TextAttach
            content = attach.message
            attachHeadUrl = attach.avatarUrl
        }

        val msgExt = message.getMsgExt()
        // The span created earlier for this message is rendered here into the name-and-tags view.
        binding.tvNameAndTag.setTagsContent(span.create())

        BubbleManager.applyBubble(
            binding.messageItemContent,
            true,
            getBubbleLevel(message),
            RoomType.LantaRen
        )

        binding.messageItemContent.apply {
            maxWidth = maxContentWidth
            setPaddingOptional(contentPaddingHorizontal, contentPaddingVertical)
            text = buildTextContent(content, message)
            // Returning true consumes the long press whether or not a listener is set.
            setOnLongClickListener { view ->
                getViewMessageListener()?.invoke(view, message)
                true
            }
        }

        bindAnnounceCpAvatar(message)
        // The head URL is the attach avatar when it is non-empty, and otherwise the resolveHeadUrl
        // fallback; either one then goes through ShowPhotoManager.
        binding.ivHead.loadAdaptive(
            ShowPhotoManager.resolvePhotoUrl(getMessageAccount(message), resolveHeadUrl(attachHeadUrl, message)),
            isBitmap = true
        )
        binding.ivHead.setClickListener { getMessageListener()?.invoke(message) }
    }

    private fun buildTextContent(content: String?, message: JQIMMessage): SpannableStringBuilder {
        val builder = SpanUtils.with(null).append(content ?: "")
        // The recall tip is an image on its own line, held at a 26dp line height under the text.
        if (shouldShowRecallTip(message)) {
            builder.append("\n")
                .appendImage(R.drawable.room_whip_clear)
                .setLineHeight(DimensionUtils.dpToPxInt(26))
        }
        return builder.create()
    }

    private fun shouldShowRecallTip(message: JQIMMessage): Boolean {
        // With no extension there is no tip. Otherwise the flag must be set and the target user
        // must equal the current user id.
        val ext = message.getMsgExt() ?: return false
        return ext.showRecallTip &&
            ext.targetUserId == AccountUtil.getUserIdOrEmpty()
    }

    private fun getBubbleLevel(message: JQIMMessage): Int {
        val msgExt = message.getMsgExt()
        val compactLevel = msgExt?.bubbleLevelCompact ?: 0
        // The compact level wins only when it is above 6. For example, compact 8 gives 8, while
        // compact 5 with bubble_level 3 gives 3. Missing data gives 0.
        return if (compactLevel > 6) compactLevel else (msgExt?.bubble_level ?: 0)
    }

    private fun bindAnnounceCpAvatar(message: JQIMMessage) {
        val msgExt = message.getMsgExt()
        val avatarUrl = msgExt?.announce_cp_avatar_url.orEmpty()
        val avatarId = msgExt?.avatarFrameInfo?.avatar_id.orEmpty()

        val avatarFrame = msgExt?.avatarFrameInfo
        // An avatar frame with a non-empty avatar_id takes precedence over the announce avatar,
        // and the method returns early.
        if (avatarFrame != null && avatarId.isNotEmpty()) {
            binding.ivTag.setVisible()
            binding.ivTag.showAvatarFrame(avatarFrame, avatarUrl, placeholder = getOverlayInfo())
            return
        }

        // The announce type is looked up only when the avatar URL is non-empty; toAnnounceType may
        // still yield null.
        val announceType = avatarUrl
            .takeIf { it.isNotEmpty() }
            ?.let { msgExt?.announce_cp_type.toAnnounceType() }

        if (announceType != null) {
            binding.ivTag.setVisible()
            binding.ivTag.showAnnounceAvatar(
                announceType,
                avatarUrl,
                placeholder = getOverlayInfo()
            )
            return
        }

        // When neither overlay applies, the PAG view is released so that a recycled holder does
        // not keep showing a previous overlay.
        releasePagView()
    }

    private fun resolveHeadUrl(URL: String?, message: JQIMMessage): String? {
        // A null or empty URL falls back to getMessageRoomId(message).
        return if (TextUtils.isEmpty(URL)) getMessageRoomId(message) else URL
    }
}
