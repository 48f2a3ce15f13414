/*
 * Builds the "user joined the room" chat row. It accepts either a JoinRoomAttach or a
 * JoinRoomAttachment, turns its nick, scene tip and mini-program flag into styled text with the
 * base holder's span helpers, and then loads the avatar. Last, it shows at most one tag image,
 * taken from the message extension's avatar frame or its announce data.
 */
package com.lannevel.porostwo.business.live.tencent.adapter.message

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import avatar.AvatarHelper
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.im.kit.custom.JoinRoomAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.poros.databinding.MessageItemUserJoinRoomBinding
import app.chat.message.toMsgAttachment as getMsgAttachment
import app.chat.message.getMsgExt
import com.lannevel.porostwo.business.live.tencent.attach.JoinRoomAttach
import com.lannevel.porostwo.utils.ImUtil
import com.lannevel.porostwo.utils.showAnnounceAvatar as applyAnnounceFrame
import com.lannevel.porostwo.utils.showAvatarFrame as setAvatarFrame
import com.lannevel.base.ext.loadRoundedImage
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.setOnSafeClickListener

class LiveVoiceJoinMsgHolder(
    parent: ViewGroup,
    view: View = MessageItemUserJoinRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
) : LiveLantaRenTextMessageHolder(view) {

    private val binding = MessageItemUserJoinRoomBinding.bind(view)

    /**
     * Null or empty attachment URLs fall back to the sender avatar from the base holder.
     */
    private fun resolveAvatarUrl(attachAvatarUrl: String?, chatRoomMessage: ImChatMessage): String? {
        return if (TextUtils.isEmpty(attachAvatarUrl)) {
            getSenderAvatar(chatRoomMessage)
        } else {
            attachAvatarUrl
        }
    }

    /**
     * Hides the tag first so a tag from an earlier bind is not left on screen. An avatar frame
     * with a non-empty id takes priority. Otherwise the announce image is shown only if its URL is
     * non-empty and its type resolves.
     */
    private fun updateTagImage(message: ImChatMessage) {
        binding.ivTag.setGone()
        val tagUrl = getMsgExt(message)?.announce_cp_avatar_url ?: ""
        val tagId = getMsgExt(message)?.avatarFrameInfo?.avatar_id ?: ""
        val avatarFrameInfo = getMsgExt(message)?.avatarFrameInfo
        if (avatarFrameInfo != null && tagId.isNotEmpty()) {
            binding.ivTag.setVisible()
            getMsgExt(message)?.avatarFrameInfo?.let {
                binding.ivTag.setAvatarFrame(it, tagUrl)
            }
        } else {
            if (tagUrl.isNotEmpty()) {
                // When no announce type is found, the early return leaves ivTag hidden.
                val type = ImUtil.findAnnounceTypeByLevel(getMsgExt(message)?.announce_cp_type) ?: return
                binding.ivTag.setVisible()
                binding.ivTag.applyAnnounceFrame(type, tagUrl)
            }
        }
    }

    override fun isTagEnabled(): Boolean {
        return true
    }

    /**
     * Each call returns a new SpanUtils created with a null view.
     */
    override fun createSpan(message: ImChatMessage): SpanUtils {
        return SpanUtils.with(null)
    }

    override fun onBindData(message: ImChatMessage, span: SpanUtils) {
        val attachment = message.getMsgAttachment()
        // These defaults apply when the attachment matches neither type: the text then falls
        // through to the nick branch with an empty nick.
        var socketChatRoomMessage: String? = ""
        var socketMiniProgramUser = false
        var nick = ""
        when (attachment) {
            is JoinRoomAttach -> {
                nick = attachment.nick ?: ""
                // JoinRoomAttach has no scene tip, so this clears it and forces the nick-based
                // text.
                socketChatRoomMessage = null
                socketMiniProgramUser = attachment.isMiniUser
            }
            is JoinRoomAttachment -> {
                socketChatRoomMessage = attachment.enterSceneTip
                nick = attachment.nick
                socketMiniProgramUser = attachment.isMiniUser
            }
        }

        // Only JoinRoomAttach supplies an avatar URL, so a JoinRoomAttachment always uses the
        // sender avatar.
        val avatarUrl: String? = (attachment as? JoinRoomAttach)?.avatarUrl

        // The mini-program flag is checked before any scene tip. For a nick of "A", this builds
        // the fixed welcome text with "A" in highlighted quotes.
        if (socketMiniProgramUser) {
            appendText(span, "欢迎小程序用户 ")

            appendHighlight(span, """“$nick”""")

            appendText(span, " 加入房间～")
        } else {
            // 通过 IM Scene Tip 优先渲染自定义提示
            if (!socketChatRoomMessage.isNullOrEmpty()) {
                // The tip gets a leading space and is fully highlighted, with no plain suffix.
                appendHighlight(span, " $socketChatRoomMessage")
            } else {
                // The nick can be "" for an unrecognised attachment, and then only the plain
                // enter-room suffix is shown.
                appendHighlight(span, nick)
                appendText(span, " 进入房间")
            }
        }

        // create() assembles all the appended pieces into the final text.
        binding.messageItemContent.text = span.create()

        binding.ivHead.loadRoundedImage(
            AvatarHelper.resolveAvatar(getChatRoomType(message), resolveAvatarUrl(avatarUrl, message)),
            isCircle = true)
        // clickCallback comes from the base holder, and it receives the whole message rather than
        // the attachment.
        binding.ivHead.setOnSafeClickListener {
            clickCallback?.invoke(message)
        }

        updateTagImage(message)
    }

}
