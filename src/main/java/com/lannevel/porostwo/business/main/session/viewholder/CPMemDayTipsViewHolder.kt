/*
 * Shows a CP anniversary reminder card: two avatars and names, a countdown, a title and subtitle,
 * a button and a background image, all read from data.cpAnniversary. When cpAnniversary is null,
 * the texts are cleared and the countdown and subtitle are hidden. The button's visibility and
 * target both depend on buttonLink.
 */
package com.lannevel.porostwo.business.main.session.viewholder

import android.content.Context
import androidx.core.view.isVisible
import com.lannevel.poros.databinding.ItemMessageListCpMemDayViewBinding
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadImageWithOptions
import com.lannevel.porostwo.widgets.setClickListener
import app.viewholder.BindingViewHolder

/**
 * CP 纪念日提醒
 */
class CPMemDayTipsViewHolder(
    private val context: Context
) : BindingViewHolder<ItemMessageListCpMemDayViewBinding, SessionCommBean>(
    context, ItemMessageListCpMemDayViewBinding::class.java
) {

    override fun bind(data: SessionCommBean) {
        with(binding) {
            tvLeftName.text = data.cpAnniversary?.leftName
            ivLeftHead.loadImageWithOptions(data.cpAnniversary?.leftAvatar)
            tvRightName.text = data.cpAnniversary?.rightName
            ivRightHead.loadImageWithOptions(data.cpAnniversary?.rightAvatar)
            tvCountdown.text = data.cpAnniversary?.countdownText
            // Hidden when the text is null or empty, which includes a null cpAnniversary.
            tvCountdown.isVisible = !data.cpAnniversary?.countdownText.isNullOrEmpty()
            tvDesc.text = data.cpAnniversary?.title
            tvAlriNor.text = data.cpAnniversary?.subTitle
            tvAlriNor.isVisible = !data.cpAnniversary?.subTitle.isNullOrEmpty()
            tvBtn.text = data.cpAnniversary?.buttonText
            // Only the exact value "0" hides the button; a null link leaves it visible, but its
            // click then does nothing.
            tvBtn.isVisible = data.cpAnniversary?.buttonLink != "0"
            ivItemBg.loadImage(data.cpAnniversary?.backgroundImage)
            // Click
            tvBtn.setClickListener {
                // "1" opens the anniversary page and "2" opens the CP zone, both tagged
                // "p2p_banner". A null cpAnniversaryType becomes the string "null" through
                // toString.
                when (data.cpAnniversary?.buttonLink) {
                    "1" -> {
                        // 跳转到 cp 纪念日
                        AppRouter.routeToCpAnniversary(
                            type = data.cpAnniversary?.cpAnniversaryType.toString(),
                            from = "p2p_banner"
                        )
                    }
                    "2" -> {
                        // 跳转到 cp 空间
                        AppRouter.routeToCpZone("p2p_banner")
                    }
                    else -> {
                        // nothing
                    }
                }
            }
        }
    }

}
