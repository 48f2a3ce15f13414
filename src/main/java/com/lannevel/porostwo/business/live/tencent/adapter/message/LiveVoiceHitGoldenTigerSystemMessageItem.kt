/*
 * Renders a card-style chat message from a FamilyHitGoldenTigerNotifyMsgAttach attachment: a
 * background image, a title, an avatar, a sender name and a join button. onBindData reads the
 * attachment once and uses it for the whole bind. Its action and isGoldenTemplate flags choose
 * which cover key, button styling and title string are used. The join button hands the attachment
 * to a callback that callers install through setJoinClickCallback.
 */
package com.lannevel.porostwo.business.live.tencent.adapter.message

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import avatar.AvatarHelper
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.libsprite.provider.GoldenTheme
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LiveVoiceItemMsgCardViewBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyHitGoldenTigerNotifyMsgAttach
import com.lannevel.porostwo.business.family.tencent.getMsgAttachment
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.base.ext.loadRoundedImage
import com.lannevel.porostwo.utils.setTextOrGone
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtil
import com.lannevel.porostwo.widgets.SpacingInfo
import com.lannevel.porostwo.widgets.setOnSafeClickListener

class LiveVoiceHitGoldenTigerSystemMessageItem(
    parent: ViewGroup,

    view: View =
        LiveVoiceItemMsgCardViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
            .root,
) : LiveLantaRenTextMessageHolder(view) {

    /**
     * Binds to the same view passed to the superclass, so these are the widgets the holder shows.
     */
    private val binding = LiveVoiceItemMsgCardViewBinding.bind(view)

    /**
     * Stays null until a caller sets it, and while it is null join taps do nothing.
     */
    private var joinClickCallback: ((FamilyHitGoldenTigerNotifyMsgAttach) -> Unit)? = null

    /**
     * TextUtils.isEmpty is true for both null and "", so either case falls back to the sender's
     * avatar from the base holder.
     */
    private fun resolveAvatarUrl(attachAvatarUrl: String?, chatRoomMessage: ImChatMessage): String? {
        return if (TextUtils.isEmpty(attachAvatarUrl)) {
            getSenderAvatar(chatRoomMessage)
        } else {
            attachAvatarUrl
        }
    }

    override fun onBindData(message: ImChatMessage, span: SpanUtils) {
        val visitorMessageAttachment = message.getMsgAttachment()
        // Any other attachment type gives null here, so every later attachment?. read yields null
        // and the bind still completes with empty values.
        val attachment =
            if (visitorMessageAttachment is FamilyHitGoldenTigerNotifyMsgAttach) {
                visitorMessageAttachment
            } else null
        // A null attachment makes this false, which picks the "card_qhb" cover and the non-tiger
        // styling.
        val isTigerMsg = attachment?.action == "613"

        // Fall back to the default cover when the message carries no card image
        val bgUrl = attachment?.extraGoldenInfo?.cardImgUrl
            ?: CardMsgCoverManager.coverUrl(if (isTigerMsg) "card_tiger" else "card_qhb")

        // bgUrl can be null only when CardMsgCoverManager returns null, and in that case the card
        // image load is skipped.
        if (bgUrl != null) {
            loadImage(
                binding.iconCard,
                bgUrl,
                0,
                CenterCrop(),
                SpacingInfo(DensityUtil.dpToPxInt(8), 0, DensityUtil.dpToPxInt(8), 0))
        }

        // The subtitle is hidden on every bind, whichever branch runs below.
        binding.textSubtitle.isVisible = false
        binding.btnJoin.text = PorosApplication.instance.getString(R.string.house_join_friend)
        // The == true check also rejects a null attachment, which then takes the plain branch.
        if (attachment?.isGoldenTemplate == true) {
            setTextOrGone(binding.textTitle, attachment.extraGoldenInfo?.content)
            binding.btnJoin.setTextColor(GoldenTheme.current.sysNotifyMsgTheme.buttonTextColor)
            binding.btnJoin.setBackgroundResource(GoldenTheme.current.sysNotifyMsgTheme.buttonBg)
        } else {
            binding.btnJoin.setTextColor(Color.WHITE)
            binding.textTitle.isVisible = true

            // Both strings are formatted with nick_name and lv, and only the resource id and
            // button background differ. For example, a null attachment passes two nulls into
            // R.string.hint.
            if (isTigerMsg) {
                binding.btnJoin.setBackgroundResource(R.mipmap.home_card_cover_join_ktd)
                binding.textTitle.text =
                    PorosApplication.instance.getString(
                        R.string.tigerhint,
                        attachment?.nick_name,
                        attachment?.lv)
            } else {
                binding.btnJoin.setBackgroundResource(R.mipmap.home_card_cover_join_hqs)
                binding.textTitle.text =
                    PorosApplication.instance.getString(
                        R.string.hint,
                        attachment?.nick_name,
                        attachment?.lv)
            }
        }

        // When this is null or empty, resolveAvatarUrl falls back to the sender avatar.
        val avatarUrl: String? = attachment?.msgExt?.avatarUrl

        binding.flHead.isVisible = true
        binding.ivHead.loadRoundedImage(
            AvatarHelper.resolveAvatar(getChatRoomType(message), resolveAvatarUrl(avatarUrl, message)),
            isCircle = true)
        // The callback field is read when the tap happens, so a callback set after binding still
        // takes effect. A null attachment makes the tap a no-op.
        binding.btnJoin.setOnSafeClickListener { attachment?.let { joinClickCallback?.invoke(it) } }
        binding.tvNameAndTag.text = getNameAndTag(message)
    }

    fun getJoinClickCallback(): ((FamilyHitGoldenTigerNotifyMsgAttach) -> Unit)? {
        return joinClickCallback
    }

    /**
     * Passing null turns off join handling for later taps, including taps on rows that are already
     * bound.
     */
    fun setJoinClickCallback(joinClickCallback: ((FamilyHitGoldenTigerNotifyMsgAttach) -> Unit)?) {
        this.joinClickCallback = joinClickCallback
    }
}
