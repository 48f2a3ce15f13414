/*
 * Base class for card-style chat messages. It fixes the card width at 220dp and lets subclasses
 * decide whether an avatar shows, which also switches the subtitle style. It loads the card icon
 * only when a URL is supplied. bindCardContent runs last, so subclass settings win over the shared
 * defaults.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.widgets.CornersTransformation
import com.lannevel.porostwo.widgets.DimensionUtils

abstract class CardMsgBaseItem<T : ItemMsgCardViewBinding>(context: Context) :
    MsgBaseViewHolder<T>(context) {

    override fun bindContent() {
        contentBinding.root.layoutParams.width = SizeUtils.dp2px(220f)
        with(contentBinding) {
            if (showAvatar()) {
                iconAvatar.visibility = View.VISIBLE
                textSubtitle.typeface = Typeface.DEFAULT
                textSubtitle.textSize = 12f
            } else {
                iconAvatar.visibility = View.GONE
                textSubtitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textSubtitle.textSize = 14f
                textTitle.gravity = Gravity.CENTER
                textSubtitle.gravity = Gravity.CENTER
            }

            if (showAvatar()) {
                iconAvatar.loadAvatar(getAvatarUrl())
            }
            // A null icon URL skips loading and leaves iconCard as it is.
            getCardIconUrl()?.let {
                iconCard.loadTransformedWithPlaceholderAll(it,
                    0,
                    CenterCrop(),
                    CornersTransformation(
                        DimensionUtils.dpToPxInt(8),
                        0,
                        DimensionUtils.dpToPxInt(8),
                        0
                    )
                )
            }
            // This is called after all shared setup, so a subclass can change visibility or text
            // set above.
            bindCardContent()
        }
    }

    abstract fun bindCardContent()

    /**
     * showAvatar = true 展示名片头像，反之隐藏名片头像
     */
    abstract fun showAvatar(): Boolean
    /**
     * The avatar URL is read only when showAvatar returns true.
     */
    abstract fun getCardIconUrl(): String?
    abstract fun getAvatarUrl(): String?
}
