/*
 * Binds a card-style message for a family hit notification: a cover image, a title, the sender's
 * avatar, a join button and a session id line. Every visible part is set again from the message on
 * each appendContent call. The golden-template flag and the "613" action choose between three
 * visual variants. The button click goes to a callback kept in the holder, so setOnAttachListener
 * can be called before or after binding.
 */
package com.lannevel.porostwo.business.live.tencent.adapter.message

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.chat.message.toMsgAttachment
import app.showphoto.ShowPhotoManager
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.libsprite.provider.GoldenTheme
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LiveVoiceItemMsgCardViewBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyHitGoldenTigerNotifyMsgAttach
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.utils.setHtmlText
import com.lannevel.porostwo.widgets.CornersTransformation
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener

class FamilyHitCardMessageHolder(
    parent: ViewGroup,
    view: View = LiveVoiceItemMsgCardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        .root
) : LiveLantaRenTextMessageHolder(view) {

    /**
     * The click handler reads this field when the click happens, not at bind time. While it is
     * null, clicks do nothing.
     */
    private var attachClickListener: ((attach: FamilyHitGoldenTigerNotifyMsgAttach) -> Unit)? = null
    private val binding: LiveVoiceItemMsgCardViewBinding =
        LiveVoiceItemMsgCardViewBinding.bind(view)

    /**
     * Falls back to getMessageRoomId when the URL is null or empty, and to an empty string if that
     * is also null. ShowPhotoManager.resolvePhotoUrl then receives the result together with the
     * account.
     */
    private fun resolveAvatarUrl(url: String?, message: JQIMMessage): String {
        return if (url.isNullOrEmpty()) getMessageRoomId(message).orEmpty() else url
    }

    override fun appendContent(message: JQIMMessage, span: SpanUtils) {
        val attachment = message.toMsgAttachment()
        val attach = (attachment as? FamilyHitGoldenTigerNotifyMsgAttach)
        // An action of "613" picks the tiger variant. The default cover key is "card_tiger"
        // instead of "card_qhb", and the non-golden branch uses the gradient background and
        // title_1. The cover lookup runs only when extraGoldenInfo has no cardImgUrl. If neither
        // source gives a URL, the image is left as it was.
        val isTiger = attach?.action == "613"

        /// 更新卡片
        (attach?.extraGoldenInfo?.cardImgUrl ?: CardMsgCoverManager.getCoverUrl(
            if (isTiger) {
                "card_tiger"
            } else {
                "card_qhb"
            }
        ))?.let { cardUrl ->
            binding.iconCard.loadTransformedWithPlaceholderAll(
                cardUrl,
                0,
                CenterCrop(),
                CornersTransformation(DimensionUtils.dpToPxInt(8), 0, DimensionUtils.dpToPxInt(8), 0)
            )
        }

        /// 更新副标题
        binding.textSubtitle.isVisible = false

        /// 更新按钮文字
        binding.btnJoin.text = PorosApplication.context.getString(R.string.family_hit_card_action)

        // The golden template takes precedence over the action: the title is HTML from
        // extraGoldenInfo.content and the button uses the GoldenTheme colors. When attach is null,
        // this falls to the else branch as a non-tiger card, with null nick_name and lv passed to
        // the string format.
        if (attach?.isGoldenTemplate == true) {
            binding.textTitle.setHtmlText(attach.extraGoldenInfo?.content)
            binding.btnJoin.setTextColor(GoldenTheme.getDefault().sysNotifyMsgTheme.buttonTextColor)
            binding.btnJoin.setBackgroundResource(GoldenTheme.getDefault().sysNotifyMsgTheme.buttonBg)
        } else {
            binding.btnJoin.setTextColor(Color.WHITE)
            if (isTiger) {
                binding.btnJoin.setBackgroundResource(R.drawable.bg_btn_feedback_select_gradient)
                binding.textTitle.text = PorosApplication.context.getString(
                    R.string.family_hit_card_title_1,
                    attach?.nick_name,
                    attach?.lv
                )
            } else {
                binding.btnJoin.setBackgroundResource(R.drawable.bg_btn_family_hit_card_sub_1)
                binding.textTitle.text = PorosApplication.context.getString(
                    R.string.family_hit_card_title_2,
                    attach?.nick_name,
                    attach?.lv
                )
            }
        }

        /// 更新头像
        val realAvatarUrl = attach?.msgExt?.avatarUrl

        binding.flHead.isVisible = true
        binding.ivHead.loadAdaptive(
            ShowPhotoManager.resolvePhotoUrl(
                getMessageAccount(message),
                resolveAvatarUrl(realAvatarUrl, message)
            ),
            isBitmap = true
        )

        /// 按钮点击事件
        binding.btnJoin.setClickListener {
            // Clicks on a message that holds no FamilyHitGoldenTigerNotifyMsgAttach never reach
            // the callback.
            attach?.let {
                attachClickListener?.invoke(it)
            }
        }

        binding.tvNameAndTag.text = getMessageSessionId(message)
    }

    /**
     * Passing null removes the callback. The listener already attached to the button then does
     * nothing on click.
     */
    fun setOnAttachListener(block: ((attach: FamilyHitGoldenTigerNotifyMsgAttach) -> Unit)?) {
        this.attachClickListener = block
    }
}
