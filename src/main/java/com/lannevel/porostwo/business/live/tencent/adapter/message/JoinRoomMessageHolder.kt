/*
 * Binds a "user entered the room" line. appendMessageContent adds badges from the message
 * extension, the gender flag is turned on, and appendContent writes the join text, hands the built
 * span to messageItemContent, and binds the avatar and the tag. The tag view, also returned by
 * getPagView, shows either an avatar frame or an announce avatar. If neither applies, it is
 * released.
 */
package com.lannevel.porostwo.business.live.tencent.adapter.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat.message.getMsgExt
import app.chat.message.toMsgAttachment
import app.showphoto.ShowPhotoManager
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.im.kit.custom.JoinRoomAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.MessageItemUserJoinRoomBinding
import com.lannevel.porostwo.business.live.tencent.attach.JoinRoomAttach
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.showAnnounceAvatar
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.utils.toAnnounceType
import com.lannevel.porostwo.widgets.BgPAGImageView
import com.lannevel.porostwo.widgets.appendBadges
import com.lannevel.porostwo.widgets.setClickListener

class JoinRoomMessageHolder(parent: ViewGroup, view: View = MessageItemUserJoinRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) : LiveLantaRenTextMessageHolder(view) {
    private val binding = MessageItemUserJoinRoomBinding.bind(view)

    /**
     * Uses the room id when the attachment gives no avatar URL. That happens for every attachment
     * that is not a JoinRoomAttach.
     */
    private fun resolveAvatarUrl(url: String?, message: JQIMMessage): String {
        return if (url.isNullOrEmpty()) getMessageRoomId(message).orEmpty() else url
    }

    override fun createSpanUtils(message: JQIMMessage): SpanUtils {
        return SpanUtils.with(null)
    }

    override fun appendMessageContent(create: SpanUtils, message: JQIMMessage) {
        val dynamicBadges = message.getMsgExt()?.dynamicBadges()
        create.appendBadges(dynamicBadges)
    }

    override fun shouldAppendGender(): Boolean = true

    override fun appendContent(message: JQIMMessage, span: SpanUtils) {
        val attachment = message.toMsgAttachment()
        val nick: String?
        val isMiniUser: Boolean
        val enterSceneTip: String?
        if (attachment is JoinRoomAttach) {
            nick = attachment.nick ?: ""
            isMiniUser = attachment.isMiniUser()
            enterSceneTip = null
        } else if (attachment is JoinRoomAttachment) {
            nick = attachment.nick
            isMiniUser = attachment.isMiniUser
            enterSceneTip = attachment.enterSceneTip
        } else {
            nick = ""
            isMiniUser = false
            enterSceneTip = null
        }
        // Mini-program users always get the quoted-nick welcome, even when a tip exists. For
        // others, a non-empty tip replaces the nick. For example, nick "A" with no tip gives "A"
        // followed by the highlighted " 进入房间".
        if (isMiniUser) {
            span.appendHighlightText("欢迎小程序用户 ")
            span.appendText("“$nick”")
            span.appendHighlightText(" 加入房间～")
        } else {
            if (!enterSceneTip.isNullOrEmpty()) {
                span.appendText(" $enterSceneTip")
            } else {
                span.appendText(nick)
                span.appendHighlightText(" 进入房间")
            }
        }
        val realAvatarUrl: String? = if (attachment is JoinRoomAttach) {
            attachment.avatarUrl
        } else null

        binding.messageItemContent.setTagsContent(span.create())
        binding.ivHead.loadAdaptive(ShowPhotoManager.resolvePhotoUrl(getMessageAccount(message), resolveAvatarUrl(realAvatarUrl, message)), isBitmap = true)
        // A click passes the whole message to the listener from getMessageListener. It does
        // nothing when no listener is set.
        binding.ivHead.setClickListener {
            getMessageListener()?.invoke(message)
        }
        bindAnnounceTag(message)
    }

    override fun getPagView(): BgPAGImageView = binding.ivTag

    /**
     * The avatar frame wins: it needs a non-null frameInfo with a non-empty avatar_id, and it
     * receives announceAvatarUrl even when that is empty. The announce avatar is tried only when
     * its URL is non-empty and announce_cp_type maps to a type.
     */
    private fun bindAnnounceTag(message: JQIMMessage) {
        val announceAvatarUrl = message.getMsgExt()?.announce_cp_avatar_url ?: ""
        val avatar = message.getMsgExt()?.avatarFrameInfo?.avatar_id ?: ""
        val frameInfo = message.getMsgExt()?.avatarFrameInfo

        if (frameInfo != null && avatar.isNotEmpty()) {
            binding.ivTag.setVisible()
            binding.ivTag.showAvatarFrame(frameInfo, announceAvatarUrl, getOverlayInfo())
        } else {
            val announceType = if (announceAvatarUrl.isNotEmpty()) {
                message.getMsgExt()?.announce_cp_type.toAnnounceType()
            } else null
            if (announceType != null) {
                binding.ivTag.setVisible()
                binding.ivTag.showAnnounceAvatar(announceType, announceAvatarUrl, getOverlayInfo())
            } else {
                // Reached when neither a frame nor an announce type applies, so this bind leaves
                // no tag shown by an earlier one.
                releasePagView()
            }
        }
    }
}
