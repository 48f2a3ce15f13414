/*
 * Base for card-shaped family chat messages. bindContent fixes the card width, styles the avatar
 * and subtitle, and loads the card image. It then calls bindCard, so the subclass fills its own
 * views last. Subclasses supply the image URL, the avatar URL and the avatar flag.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.widgets.CornersTransformation
import com.lannevel.porostwo.widgets.DimensionUtils

abstract class McFamilyCardMsgBaseItem<T : ItemMsgCardViewBinding>(context: Context)
    : FamilyMessageViewBaseHolder<T>(context) {

    override fun bindContent() {
        binding.root.layoutParams.width = SizeUtils.dp2px(220f)
        // Without an avatar, the subtitle turns bold at 14sp and the title and subtitle are
        // centered; with one, the subtitle is plain 12sp.
        if (isAvatarVisible) {
            contentBinding.iconAvatar.isVisible = true
            contentBinding.textSubtitle.typeface = Typeface.DEFAULT
            contentBinding.textSubtitle.textSize = 12f
        } else {
            contentBinding.iconAvatar.isVisible = false
            contentBinding.textSubtitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            contentBinding.textSubtitle.textSize = 14f
            contentBinding.textTitle.gravity = Gravity.CENTER
            contentBinding.textSubtitle.gravity = Gravity.CENTER
        }
        if (isAvatarVisible) {
            contentBinding.iconAvatar.loadAdaptive(avatarUrl3)
        }
        // A null URL skips the load; otherwise the image is center-cropped, with 8dp corners in
        // the first and third positions of CornersTransformation.
        cardImageUrl?.let {
            contentBinding.iconCard.loadTransformedWithPlaceholderAll(
                it,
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

        // Runs after the shared styling, so settings made in the subclass override it.
        bindCard()
    }

    abstract val cardImageUrl: String?
    abstract val avatarUrl3: String?
    abstract val isAvatarVisible: Boolean
    abstract fun bindCard()
}
