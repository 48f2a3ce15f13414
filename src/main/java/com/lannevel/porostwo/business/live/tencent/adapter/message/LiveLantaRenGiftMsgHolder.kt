/*
 * Renders a chat-room gift message row: the family gift attachment carried by the message drives
 * the gift card, charm and coin gains, recall tip, acquaintance ("kin") card text, avatar frame or
 * prefix tag, name line and avatar. onBindData runs showGiftContent, then bindAvatarFrame, then
 * the name text and avatar. For kin gifts, bindKinLayout runs after showGiftContent has set the
 * charm block's visibility, so the kin rules win. Comparing the current user id with the giver and
 * target ids decides what each viewer sees.
 */
package com.lannevel.porostwo.business.live.tencent.adapter.message

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import avatar.AvatarUrlHelper
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LiveVoiceItemChatroomGiftMsgBinding
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.getApplicationViewModel
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.business.family.tencent.getBaseAttach
import app.chat.message.getMsgExt
import com.lannevel.porostwo.utils.ImUtil
import com.lannevel.porostwo.utils.showAnnounceAvatar as applyAnnounceFrame
import com.lannevel.porostwo.utils.showAvatarFrame as setAvatarFrame
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.setDebouncedClickListener
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.setOnSafeClickListener

/*
 * 礼物消息处理类
 */
class LiveLantaRenGiftMsgHolder(private val parent: ViewGroup, view: View = LiveVoiceItemChatroomGiftMsgBinding.inflate(
    LayoutInflater.from(parent.context), parent, false).root) : LiveLantaRenTextMessageHolder(view) {
    /**
     * Binds the same root view the constructor passed to the superclass; by default that view is
     * inflated against parent without being attached.
     */
    private val binding:LiveVoiceItemChatroomGiftMsgBinding = LiveVoiceItemChatroomGiftMsgBinding.bind(view)

    /**
     * Names longer than three characters become their first two plus a dot, e.g. "Alexander" ->
     * "Al."; a four-letter name also shrinks to three characters, while shorter or empty names
     * pass through unchanged.
     */
    private fun abbreviateNickname(nickname: String): String {
        return if (nickname.length > 3) {
            nickname.substring(0, 2) + "."
        } else {
            nickname
        }
    }

    /**
     * Null or non-positive amounts give an empty suffix; 5.0 gives "、+5.0金币" because the Double is
     * printed as is, and the leading "、" lets it follow the charm text.
     */
    private fun formatAddCoin(addCoin: Double?): String {
        return if ((addCoin ?: 0.0) > 0) {
            "、+${addCoin}${"金币"}"
        } else {
            ""
        }
    }

    /**
     * On kin success everyone sees the receive template and the return button is hidden. Otherwise
     * the giver returns early with the block hidden, the target gets a charm line, the detail with
     * a trailing newline and the return button, and other viewers get the detail alone.
     */
    private fun bindKinLayout(attach: FamilySendGiftAttach) {
        val kinSuccess = attach.kinDetail?.kin_is_success == true
        if (kinSuccess) {
            binding.clCharmReturnGift.isVisible = true
            binding.tvReturnGift.isGone = true
            val kinDetailText = String.format(
                PorosApplication.context.getString(R.string.kin_gift_card_info_rec),
                abbreviateNickname(attach.sendDetail?.giver_nickname ?: ""),
                abbreviateNickname(attach.sendDetail?.target_user_nickname ?: ""),
                attach.kinDetail?.duration.toString(),
                attach.kinDetail?.kin_desc
            )
            bindKinInfo(null, kinDetailText)
        } else {
            binding.clCharmReturnGift.isGone = true
            val giverNickname = abbreviateNickname(attach.sendDetail?.giver_nickname ?: "")
            // Returns before the block is shown, so the giver never sees the charm and detail
            // lines for an unsuccessful kin gift.
            if (UserUtils.getUserIdOrEmpty() == attach.sendDetail?.giver_id) {
                return
            }
            binding.clCharmReturnGift.isVisible = true
            val kinCharmText = String.format(
                PorosApplication.context.getString(R.string.kin_gift_income_info),
                attach.sendDetail?.add_charm.toString(), formatAddCoin(attach.sendDetail?.add_coin)
            )
            val kinDetailText = String.format(
                PorosApplication.context.getString(R.string.kin_gift_card_info),
                giverNickname,
                abbreviateNickname(attach.sendDetail?.target_user_nickname ?: ""),
                attach.kinDetail?.duration.toString(),
                attach.kinDetail?.kin_desc
            )
            if (UserUtils.getUserIdOrEmpty() == attach.sendDetail?.target_user_id) {
                bindKinInfo(kinCharmText, "$kinDetailText\n")
                binding.tvReturnGift.isVisible = true
            } else {
                bindKinInfo(null, kinDetailText)
                binding.tvReturnGift.isGone = true
            }
        }
    }

    /**
     * A null or empty attachment URL falls back to the superclass's getAvatarUrl for the message.
     */
    private fun resolveAvatarUrl(attachAvatarUrl: String?, chatRoomMessage: ImChatMessage): String? {
        return if (TextUtils.isEmpty(attachAvatarUrl)) getAvatarUrl(chatRoomMessage) else attachAvatarUrl
    }

    /**
     * A null charm hides the charm line; the info text is always written.
     */
    private fun bindKinInfo(kinCharm: String?, kinInfo: String) {
        if (kinCharm == null) {
            binding.tvKinCharm.isGone = true
        } else {
            binding.tvKinCharm.isVisible = true
            binding.tvKinCharm.text = kinCharm
        }
        binding.tvKinInfo.text = kinInfo
    }
    private fun bindAvatarFrame(chatRoomMessage: ImChatMessage) {
        // Hidden first, so the tag shows only when one of the branches below makes it visible.
        binding.ivTag.setGone()
        // 判断是否有装扮 & 昵称前是否有缀标
        val returnAnnounceCpType = getMsgExt(chatRoomMessage)?.announce_cp_avatar_url ?: ""
        // As named here, returnAnnounceCpType holds announce_cp_avatar_url and
        // returnAnnounceCpAvatarUrl holds the frame's avatar_id.
        val returnAnnounceCpAvatarUrl = getMsgExt(chatRoomMessage)?.avatarFrameInfo?.avatar_id ?: ""
        // A frame needs avatarFrameInfo with a non-empty avatar_id; without one, the prefix tag
        // needs a non-empty announce URL and a type that ImUtil finds for announce_cp_type.
        if (getMsgExt(chatRoomMessage)?.avatarFrameInfo != null
            && returnAnnounceCpAvatarUrl.isNotEmpty()) {
            // 有装扮 显示
            binding.ivTag.setVisible()
            getMsgExt(chatRoomMessage)?.avatarFrameInfo?.let {
                binding.ivTag.setAvatarFrame(it, returnAnnounceCpType
                )
            }
        } else {
            // 没有装扮，要单独处理 缀标
            if (returnAnnounceCpType.isNotEmpty()) {
                // If no type matches the level, the tag stays hidden.
                ImUtil.findAnnounceTypeByLevel(getMsgExt(chatRoomMessage)?.announce_cp_type)?. let {
                    binding.ivTag.setVisible()
                    binding.ivTag.applyAnnounceFrame(it,returnAnnounceCpType)
                }
            }
        }
    }

    private fun showGiftContent(message: ImChatMessage, attach: FamilySendGiftAttach) {
        binding.giftContent.bind(attach.giftBean, attach.sendDetail)
        // 展示魅力值
        binding.clCharmReturnGift.isVisible =  ((attach.sendDetail?.target_user_id == UserUtils.getUserIdOrEmpty()
                && attach.sendDetail?.show_deltas == true))

        // The charm text is written only when the viewer is the target and show_deltas is true,
        // matching the visibility rule just above.
        if (attach.sendDetail?.target_user_id == UserUtils.getUserIdOrEmpty() &&
            attach.sendDetail?.show_deltas == true) {
            binding.tvCharm.text = "+" + attach.sendDetail?.add_charm + "魅力" + formatAddCoin(attach.sendDetail?.add_coin)+ "\n" + " 快回礼感谢一下吧~"
        }

        // 可撤回提示
        if (attach.sendDetail?.target_user_id == UserUtils.getUserIdOrEmpty()) {
            binding.tvWithdrawTip.isVisible = attach.show_recall_tip
        } else {
            binding.tvWithdrawTip.isGone = true
        }

        // Kin gifts swap the charm text for the kin layout. Plain gifts always show the return
        // button, even when its surrounding block is hidden.
        if (attach.isKinGift) {
            // 熟人礼物信息
            binding.tvCharm.isGone = true
            binding.llKinLayout.isVisible = true
            bindKinLayout(attach)
        } else {
            binding.tvCharm.isVisible = true
            binding.llKinLayout.isGone = true
            binding.tvReturnGift.isVisible = true
        }

        // The listener is replaced on every bind, so a click posts this row's current attachment
        // to the app-wide gift LiveData.
        binding.tvReturnGift.setDebouncedClickListener {
            // 赠送礼物
            getApplicationViewModel().giftLiveData.value = attach
        }
    }

    override fun createMessageSpan(message: ImChatMessage): SpanUtils? {
        val text = getMessageText(message) ?: ""
        return setSpanText(SpanUtils.with(null), text, true)
    }

    override fun onBindData(message: ImChatMessage, tempSb: SpanUtils) {
        val headUrl = message.sender?.avatarUrl

        // Precondition: the attachment must be a FamilySendGiftAttach, because the hard cast
        // throws for any other value, including null.
        val attach = getBaseAttach(message) as FamilySendGiftAttach
        //显示礼物
        showGiftContent(message, attach)
        //头像框
        bindAvatarFrame(message)
        // 文本
        binding.tvNameAndTag.text = tempSb.create()

        // The sender's avatar, or the fallback from resolveAvatarUrl, goes through AvatarUrlHelper
        // with the sender id and is loaded as a circle.
        loadAvatar(binding.ivHead, AvatarUrlHelper.resolve(getSenderId(message), resolveAvatarUrl(headUrl, message)), isCircle = true)

        binding.ivHead.setOnSafeClickListener {
            // Does nothing when no messageClickListener is set.
            messageClickListener?.invoke(message)
        }
    }
}
