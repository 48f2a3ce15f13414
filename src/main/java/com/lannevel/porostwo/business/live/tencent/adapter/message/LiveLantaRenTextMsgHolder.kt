/*
 * Renders one user text message row in the LantaRen live-room chat list. onBindData takes the text
 * and avatar from either a plain IM text attachment or a TextAttach, then writes the name builder
 * it is given into tvNameAndTag. It styles the content with a bubble chosen from the message
 * extension, adds a recall icon when the message is aimed at the current user, picks an
 * avatar-frame or announce tag, and loads the avatar. Clicks and long clicks hand the bound
 * message to the listeners the base holder exposes.
 */
package com.lannevel.porostwo.business.live.tencent.adapter.message

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import avatar.AvatarUrlBuilder
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.MessageItemUserTextBinding
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.business.family.tencent.getBaseAttach
import app.chat.message.getMsgExt
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach
import com.lannevel.porostwo.business.mine.bubble.BubbleManager
import com.lannevel.porostwo.business.mine.bubble.RoomType
import com.lannevel.porostwo.utils.ImUtil
import com.lannevel.porostwo.utils.showAnnounceAvatar as applyAnnounceFrame
import com.lannevel.porostwo.utils.showAvatarFrame as setAvatarFrame
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setPaddingAxes
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.base.ext.dp
import com.lannevel.porostwo.widgets.setOnSafeClickListener

/**
 * itemView defaults to a freshly inflated row that is not attached to parent; init binds that same
 * view, so any view passed in must use this layout.
 */
class LiveLantaRenTextMsgHolder(
    private val parent: ViewGroup,
    itemView: View = MessageItemUserTextBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).root
) : LiveLantaRenTextMessageHolder(itemView) {
    /**
     * Assigned in init rather than at declaration, so it always wraps the itemView this holder was
     * built with.
     */
    private val binding: MessageItemUserTextBinding

    /**
     * Converted to pixels once per holder and reused on every bind.
     */
    private val maxContentWidth: Int = 200.dp
    private val paddingHorizontal: Int
    private val paddingVertical: Int

    override val isNameVisible: Boolean = true

    /**
     * A null nickname becomes an empty string, so a span is still returned, and the trailing space
     * separates the name from whatever follows.
     */
    override fun createNameSpan(chatMessage: ImChatMessage): SpanUtils {
        val nickname = chatMessage.getNickName() ?: ""
        val nameSpan = SpanUtils.with(null)
            .appendNameSpan(nickname, true)

        val spanBuilder = nameSpan.append(" ")
        return spanBuilder
    }

    init {
        binding = MessageItemUserTextBinding.bind(itemView)
        paddingHorizontal = 8.dp
        paddingVertical = 6.dp
    }

    /**
     * 解析泡泡等级（getMsgExt）
     * @param chatRoomMessage ImChatMessage
     * @return 气泡等级
     */
    private fun resolveBubbleLevel(chatRoomMessage: ImChatMessage): Int {
        // A compact level above 6 wins; otherwise the plain bubble_level is used, and a missing
        // extension gives 0. For example, compact 8 gives 8, while compact 3 with bubble_level 2
        // gives 2.
        val msgExt = chatRoomMessage.getMsgExt()
        val compactLevel = msgExt?.bubbleLevelCompact ?: 0
        return if (compactLevel > 6) compactLevel else {
            msgExt?.bubble_level ?: 0
        }
    }

    /**
     * Returning true consumes the long click, even when no listener is set.
     */
    private fun handleLongClick(view: View, chatRoomMessage: ImChatMessage): Boolean {
        onItemLongClickListener?.invoke(view, chatRoomMessage)
        return true
    }

    /**
     * 构建消息内容文本
     * @param content String?
     * @param chatRoomMessage ImChatMessage
     * @return SpannableStringBuilder
     */
    private fun buildContentText(content: String?, chatRoomMessage: ImChatMessage): SpannableStringBuilder {
        // Null content becomes an empty string, so the row can still show just the recall icon.
        val builder = SpanUtils.with(null)
            .append(content ?: "")
        // The icon goes on its own line, and setFontSize applies to that image span.
        if (shouldShowRecallTip(chatRoomMessage)) {
            builder.append("\n")
                .appendImage(R.drawable.icon_recall_tip)
                .setFontSize(26.dp)
        }
        return builder.create()
    }

    /**
     * 是否显示撤回提示
     * @param chatRoomMessage ImChatMessage
     * @return Boolean
     */
    private fun shouldShowRecallTip(chatRoomMessage: ImChatMessage): Boolean {
        // The tip shows only when the flag is set and its target is the logged-in user; a message
        // with no extension never shows it.
        val msgExt = chatRoomMessage.getMsgExt() ?: return false
        return msgExt.showRecallTip && msgExt.targetUserId == UserUtils.getUserIdOrEmpty()
    }

    private fun resolveAvatarUrl(avatar: String?, chatRoomMessage: ImChatMessage): String? {
        // An empty or null avatar falls back to the message's default URL; MSG_TEXT messages
        // always pass null and so always use it.
        if (TextUtils.isEmpty(avatar)) {
            return chatRoomMessage.getDefaultAvatarUrl()
        }
        return avatar
    }

    private fun bindAvatarFrameTag(chatRoomMessage: ImChatMessage) {
        // The tag is hidden first so a recycled row does not keep an earlier message's tag when
        // neither branch below applies.
        binding.ivTag.setGone()
        // 公告等级逻辑
        val cpAvatarUrl = chatRoomMessage.getMsgExt()?.announce_cp_avatar_url ?: ""
        val frameId = chatRoomMessage.getMsgExt()?.avatarFrameInfo?.avatar_id ?: ""

        // An avatar frame with a non-empty id takes priority over the announce frame; both receive
        // the CP avatar URL.
        if(chatRoomMessage.getMsgExt()?.avatarFrameInfo != null && frameId.isNotEmpty()) {
            binding.ivTag.setVisible()
            chatRoomMessage.getMsgExt()?.avatarFrameInfo?.let { avatarFrame ->
                binding.ivTag.setAvatarFrame(avatarFrame, cpAvatarUrl)
            }
        } else if(cpAvatarUrl.isNotEmpty()) {
            // If no announce type matches, the method returns early and the tag stays hidden.
            var level = ImUtil.findAnnounceTypeByLevel(chatRoomMessage.getMsgExt()?.announce_cp_type) ?: return
            binding.ivTag.setVisible()
            binding.ivTag.applyAnnounceFrame(level, cpAvatarUrl)
        }
    }

    override fun onBindData(
        chatRoomMessage: ImChatMessage,
        nameBuilder: SpanUtils
    ) {
        val text: String?
        val avatar: String?
        if (chatRoomMessage.msgType == JQMsgType.MSG_TEXT) {
            // This assumes a JQIMTextMessage attachment; any other type makes the cast throw.
            text = (chatRoomMessage.attachment as JQIMTextMessage).text
            avatar = null
        } else {
            // Every non-MSG_TEXT message must carry a TextAttach, or this cast throws.
            val attach = chatRoomMessage.getBaseAttach() as TextAttach
            text = attach.message
            avatar = attach.avatarUrl
        }
        val msgExt = chatRoomMessage.getMsgExt()

        binding.tvNameAndTag.text = nameBuilder.create()

        // 应用气泡
        val messageBubble = resolveBubbleLevel(chatRoomMessage)
        BubbleManager.applyBubble(
            binding.messageItemContent,
            true,
            messageBubble,
            roomType = RoomType.LantaRen
        )
        val textContent = binding.messageItemContent

        // 最大宽度 200dp
        textContent.maxWidth = maxContentWidth

        // 设置内边距
        textContent.setPaddingAxes(paddingHorizontal, paddingVertical)

        // 设置文本
        textContent.text = buildContentText(text, chatRoomMessage)
        // Set on every bind so the lambda captures the message now in this recycled row.
        textContent.setOnLongClickListener { view ->
            handleLongClick(view, chatRoomMessage)
        }

        bindAvatarFrameTag(chatRoomMessage)

        // 加载头像
        binding.ivHead.loadAvatar(
            AvatarUrlBuilder.buildUrl(chatRoomMessage.getUserId(), resolveAvatarUrl(avatar, chatRoomMessage)),
            isCircle = true
        )

        // 头像点击
        binding.ivHead.setOnSafeClickListener {
            // Hands the whole message to the listener; nothing happens when none is set.
            onItemClickListener?.invoke(chatRoomMessage)
        }
    }
}
