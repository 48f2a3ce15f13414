/*
 * Renders a family-chat system card for a tiger or qhb hit, on top of the card base item, which
 * hides the avatar and loads cardImageUrl before calling bindCard. bindCard chooses the title and
 * button style from the attachment. A golden template uses its HTML content and the GoldenTheme
 * default colors; otherwise isTigerCard picks the drawable and title string. The join button hands
 * the attachment to clickListener.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.graphics.Color
import androidx.core.view.isVisible
import app.chat.message.toBaseAttach
import com.lannevel.porostwo.utils.setCornerRadii
import com.lannevel.libsprite.config.container.ConfigManager
import com.lannevel.libsprite.provider.GoldenTheme
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyHitGoldenTigerNotifyMsgAttach
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.porostwo.utils.setHtmlText
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener

class HitGoldenTigerSystemMessageItem(context: Context)
    : McFamilyCardMsgBaseItem<ItemMsgCardViewBinding>(context) {

    /**
     * Receives the bound attachment when the join button is tapped; while it is null, taps do
     * nothing.
     */
    var clickListener: ((FamilyHitGoldenTigerNotifyMsgAttach) -> Unit)? = null

    /**
     * Prefers the golden info's card image; if the attachment is another type or has no URL, falls
     * back to the cover keyed card_tiger or card_qhb by isTigerCard.
     */
    override val cardImageUrl: String?
        get() = (imMessage.toBaseAttach() as? FamilyHitGoldenTigerNotifyMsgAttach)?.extraGoldenInfo?.cardImgUrl
                ?: CardMsgCoverManager.getCoverUrl(if (isTigerCard()) "card_tiger" else "card_qhb")

    override val avatarUrl3: String? = null

    override val isAvatarVisible = false

    override fun showsTipStyle(): Boolean {
        return true
    }

    override fun bindCard() {

        // A hard cast: binding a message whose attachment is another type throws here, unlike the
        // safe cast in cardImageUrl.
        val attach = imMessage.toBaseAttach() as FamilyHitGoldenTigerNotifyMsgAttach
        contentBinding.apply {
            textSubtitle.isVisible = false
            btnJoin.text = context.getString(R.string.join_now)
            // Golden templates ignore isTigerCard and take both the title and the button look from
            // the attachment and the theme.
            if (attach.isGoldenTemplate) {
                textTitle.setHtmlText(attach.extraGoldenInfo?.content)
                btnJoin.setTextColor(GoldenTheme.getDefault().sysNotifyMsgTheme.buttonTextColor)
                btnJoin.setBackgroundResource(GoldenTheme.getDefault().sysNotifyMsgTheme.buttonBg)
            } else {
                btnJoin.setTextColor(Color.WHITE)
                if (isTigerCard()) {
                    btnJoin.setBackgroundResource(R.drawable.bg_btn_play_card_tiger)
                    textTitle.text = context.getString(
                        R.string.congratulations_to_user_lv,
                        attach.nick_name, attach.lv
                    )
                } else {
                    btnJoin.setBackgroundResource(R.drawable.bg_btn_play_card_qhb)
                    textTitle.text =
                        context.getString(R.string.qhb_hit_msg, attach.nick_name, attach.lv)
                }
            }
            btnJoin.setClickListener {
                clickListener?.invoke(attach)
            }
            iconCard.setCornerRadii(
                DimensionUtils.dpToPx(10f),
                DimensionUtils.dpToPx(10f)
            )

            // Receives the card image, title and button after they are filled, along with the
            // attachment's elvesId.
            ConfigManager.bindTopContentButton(
                iconCard,
                textTitle,
                btnJoin,
                attach.elvesId
            )

        }
    }

    /**
     * Reads the action from the generic attachment, so it works for any attachment type; a null
     * attachment counts as not a tiger card.
     */
    private fun isTigerCard(): Boolean {
        return imMessage.toBaseAttach()?.action == "613"
    }

}
