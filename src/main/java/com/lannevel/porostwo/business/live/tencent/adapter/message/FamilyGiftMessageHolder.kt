/*
 * Renders a family gift chat message into a chat-room row. appendContent casts the attachment to
 * FamilySendGiftAttach and passes it to bindGiftContent, which decides from the current user id
 * whether the charm and return-gift panel and the recall tip appear. Kin gifts branch into
 * bindKinInfo, which writes its texts through setKinTexts. bindAnnounceAvatar then fills ivTag
 * with either an avatar frame or a couple tag. Last, the sender name span and the round head image
 * are set, and a tap on the head forwards the message to the holder's listener.
 */
package com.lannevel.porostwo.business.live.tencent.adapter.message

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chat.message.getMsgExt
import app.chat.message.toBaseAttach
import app.media.utils.AppUtils
import app.showphoto.ShowPhotoManager
import app.text.StringUtils
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LiveVoiceItemChatroomGiftMsgBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.utils.loadCircleImage as loadImage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.showAnnounceAvatar
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.utils.toAnnounceType
import com.lannevel.porostwo.widgets.BgPAGImageView
import com.lannevel.porostwo.widgets.setClickListener

class FamilyGiftMessageHolder(
    private val parentGroup: ViewGroup,
    view: View = LiveVoiceItemChatroomGiftMsgBinding.inflate(
        LayoutInflater.from(parentGroup.context),
        parentGroup,
        false
    ).root
) : LiveLantaRenTextMessageHolder(view) {

    private val binding: LiveVoiceItemChatroomGiftMsgBinding =
        LiveVoiceItemChatroomGiftMsgBinding.bind(view)

    override fun appendContent(message: JQIMMessage, span: SpanUtils) {
        val user = message.msgSender
        val avatar = user?.avatar
        // The `as` cast throws ClassCastException for any other attachment type, so this holder
        // must only receive family gift messages.
        val attachment = message.toBaseAttach() as FamilySendGiftAttach
        bindGiftContent(message, attachment)
        bindAnnounceAvatar(message)
        // The span comes from createSpanUtils below, which has already appended the session id as
        // the name.
        binding.tvNameAndTag.text = span.create()
        // The sender avatar goes through resolveDisplayName, so an empty or null avatar falls back
        // to the room id before the photo URL is resolved.
        binding.ivHead.loadImage(
            ShowPhotoManager.resolvePhotoUrl(
                getMessageAccount(message),
                resolveDisplayName(avatar, message)
            ), isCircle = true
        )
        binding.ivHead.setClickListener {
            invokeTagCallback(this, message, it)
        }
    }

    override fun getPagView(): BgPAGImageView = binding.ivTag

    private fun bindGiftContent(
        message: JQIMMessage,
        attach: FamilySendGiftAttach
    ) {
        binding.giftContent.bind(attach.giftBean, attach.sendDetail)
        // The panel is visible only when the current user is the gift target and show_deltas is
        // true. A null sendDetail compares as null and hides it. bindKinInfo may change this
        // visibility afterwards.
        binding.clCharmReturnGift.visibility = if (
            (attach.sendDetail?.target_user_id == AccountUtil.getUserIdOrEmpty() && attach.sendDetail?.show_deltas == true)
        ) View.VISIBLE else View.GONE

        if (attach.sendDetail?.target_user_id == AccountUtil.getUserIdOrEmpty()) {
            if (attach.sendDetail?.show_deltas == true) {
                // With add_charm 10 and add_coin 5.0 this gives "+10魅力、+5.0金币" followed by the
                // thank-you line. A null or zero add_coin drops the coin part.
                val charmStr = "+${attach.sendDetail?.add_charm}魅力${attach.sendDetail?.add_coin.formatCoin()}\n 快回礼感谢一下吧~"
                binding.tvCharm.text = charmStr
            }
        }
        // 被赠送者显示撤回提示
        if (attach.sendDetail?.target_user_id == AccountUtil.getUserIdOrEmpty()) {
            // The recall tip is shown only to the receiver, and only when the attachment asks for
            // it. Every other viewer has it hidden.
            binding.tvWithdrawTip.visibility =
                if (attach.show_recall_tip) View.VISIBLE else View.GONE
        } else {
            binding.tvWithdrawTip.visibility = View.GONE
        }

        // Kin gifts swap tvCharm for the kin layout, and bindKinInfo sets tvReturnGift there.
        // Plain gifts always show the return button.
        if (attach.isKinGift()) {
            binding.tvCharm.visibility = View.GONE
            binding.llKinLayout.visibility = View.VISIBLE
            bindKinInfo(attach)
        } else {
            binding.tvCharm.visibility = View.VISIBLE
            binding.llKinLayout.visibility = View.GONE
            binding.tvReturnGift.visibility = View.VISIBLE
        }
        // The click listener is re-set on each bind so that it posts this row's current
        // attachment.
        binding.tvReturnGift.setDebouncedClick({ postGiftAttach(attach, it) })

    }

    private fun bindKinInfo(attach: FamilySendGiftAttach) {
        // A kin_is_success of false or null takes this branch. The panel is hidden first and shown
        // again only for viewers other than the giver.
        if (attach.kinDetail?.kin_is_success != true) {
            binding.clCharmReturnGift.visibility = View.GONE
            // 赠送者本人不展示
            if (AccountUtil.getUserIdOrEmpty() != attach.sendDetail?.giver_id) {
                binding.clCharmReturnGift.visibility = View.VISIBLE

                val charmTip = PorosApplication.context.getString(R.string.kin_donation_desc_charm)
                    .format(
                        attach.sendDetail?.add_charm.toString(),
                        attach.sendDetail?.add_coin.formatCoin()
                    )

                val kinTip = PorosApplication.context.getString(R.string.kin_donation_desc_kin)
                    .format(
                        abbreviateNickname(attach.sendDetail?.giver_nickname ?: ""),
                        abbreviateNickname(attach.sendDetail?.target_user_nickname ?: ""),
                        attach.kinDetail?.duration.toString(),
                        attach.kinDetail?.kin_desc
                    )
                // 赠送者和被赠送者显示的文案有点滴区别：
                val isReceiver = AccountUtil.getUserIdOrEmpty() == attach.sendDetail?.target_user_id
                // The receiver gets the charm line, with a newline after the kin text. Other
                // non-giver viewers get only the kin text and no return button.
                setKinTexts(charmTip.takeIf { isReceiver }, kinTip + if (isReceiver) "\n" else "")
                binding.tvReturnGift.visibility = if (isReceiver) View.VISIBLE else View.GONE
            }

        } else {
            // When kin_is_success is true, the panel is shown to every viewer with only the kin
            // text and no return button.
            binding.clCharmReturnGift.visibility = View.VISIBLE
            binding.tvReturnGift.visibility = View.GONE
            setKinTexts(
                null, PorosApplication.context.getString(R.string.kin_donation_fail_kin)
                    .format(
                        abbreviateNickname(attach.sendDetail?.giver_nickname ?: ""),
                        abbreviateNickname(attach.sendDetail?.target_user_nickname ?: ""),
                        attach.kinDetail?.duration.toString(),
                        attach.kinDetail?.kin_desc
                    )
            )
        }

    }

    private fun setKinTexts(charm: String?, kin: String) {
        // A null charm hides tvKinCharm entirely rather than leaving stale text from an earlier
        // bind.
        if (charm == null) {
            binding.tvKinCharm.visibility = View.GONE
        } else {
            binding.tvKinCharm.visibility = View.VISIBLE
            binding.tvKinCharm.text = charm
        }
        binding.tvKinInfo.text = kin
    }

    private fun abbreviateNickname(nickName: String): String {
        // Names of up to 3 characters are kept whole. "Alice" becomes "Al." (the first two
        // characters plus a dot).
        return if (nickName.length <= 3) nickName else nickName.substring(0, 2) + "."
    }

    override fun createSpanUtils(message: JQIMMessage): SpanUtils {
        // The session id is the name rendered in the span. A null id renders as an empty name.
        val renderName = getMessageSessionId(message).orEmpty()
        return SpanUtils.with(null).appendName(renderName, true)
    }

    private fun resolveDisplayName(nickname: String?, message: JQIMMessage): String? {
        return if (TextUtils.isEmpty(nickname)) getMessageRoomId(message) else nickname
    }

    private fun invokeTagCallback(
        holder: FamilyGiftMessageHolder,
        message: JQIMMessage,
        view: View
    ) {
        holder.getMessageListener()?.invoke(message)
    }

    private fun Double?.formatCoin(): String {
        // 5.0 gives "、+5.0金币". Null, zero or negative amounts give "", so the coin part disappears
        // from the texts.
        return if ((this ?: 0.0) > 0.0) "、+${this}金币" else ""
    }

    private fun postGiftAttach(attach: FamilySendGiftAttach, view: TextView) {
        // Posts the attachment to the app-wide returnGiftEvent. Observers of that event handle the
        // return gift.
        AppUtils.appViewModel.returnGiftEvent().setValue(attach)
    }

    /**
     * 绑定情侣标签
     */
    private fun bindAnnounceAvatar(message: JQIMMessage) {
        val ext = message.getMsgExt()
        val userAvatar = ext?.announce_cp_avatar_url.orEmpty()
        val frameId = ext?.avatarFrameInfo?.avatar_id.orEmpty()
        val avatarFrame = ext?.avatarFrameInfo
        // An avatar frame takes priority over the couple tag. The early return skips the tag
        // logic.
        if (avatarFrame != null && frameId.isNotEmpty()) {
            binding.ivTag.setVisible()
            preparePagView()
            binding.ivTag.showAvatarFrame(avatarFrame, userAvatar, null)
            return
        }

        // The announce type is looked up only when a couple avatar URL exists. toAnnounceType can
        // still yield null.
        val announceType =
            if (userAvatar.isNotEmpty()) ext?.announce_cp_type.toAnnounceType() else null
        if (announceType != null) {
            binding.ivTag.setVisible()
            preparePagView()
            binding.ivTag.showAnnounceAvatar(announceType, userAvatar, null)
        } else {
            // With neither a frame nor a tag to show, the PAG view is released.
            releasePagView()
        }
    }
}
