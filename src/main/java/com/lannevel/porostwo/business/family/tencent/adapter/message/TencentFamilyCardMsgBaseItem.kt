/*
 * Base for card-style message items. bindView fixes the card width at 220dp and styles the avatar
 * and subtitle according to isAvatarVisible. It then loads the avatar and cover, and calls
 * bindContent last. Subclasses implement four hooks: avatar visibility, avatar URL, cover URL and
 * content binding.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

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
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils

//Card消息基类
abstract class TencentFamilyCardMsgBaseItem<T:ItemMsgCardViewBinding>(context: Context)
    : FamilyMessageViewBaseHolder<T>(context) {

    override fun bindView() {

        // Assigns width on the root's existing layoutParams, so the root needs params before
        // bindView runs.
        binding.root.layoutParams.width = SizeUtils.dp2px(220f)

        if (isAvatarVisible()) {
            binding.iconAvatar.isVisible = true
            binding.textSubtitle.typeface = Typeface.DEFAULT
            binding.textSubtitle.textSize = 12f
        } else {
            // Without an avatar, the subtitle becomes bold 14sp and both texts are centered. The
            // avatar branch sets 12sp regular text but leaves gravity as it is.
            binding.iconAvatar.isVisible = false
            binding.textSubtitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.textSubtitle.textSize = 14f
            binding.textTitle.gravity = Gravity.CENTER
            binding.textSubtitle.gravity = Gravity.CENTER
        }

        // isAvatarVisible is called again here, so it should return the same value on both calls
        // within one bind.
        if (isAvatarVisible()) {
            binding.iconAvatar.loadAdaptive(getAvatarUrl())
        }

        // A null cover URL skips loading entirely. Otherwise the image uses no placeholder
        // resource (0), is center-cropped, and is passed through CornersTransformation with 8dp,
        // 0, 8dp, 0.
        getCoverUrl()?.let {
            binding.iconCard.loadTransformedWithPlaceholderAll(
                    it,
                    0,
                    CenterCrop(),
                    CornersTransformation(
                            DensityUtils.dpToPxInt(8),
                            0,
                            DensityUtils.dpToPxInt(8),
                            0)
            )
        }

        // Runs after all the defaults above, so any text, style or visibility a subclass sets here
        // overrides them.
        bindContent()
    }

    //是否显示头像
    abstract fun isAvatarVisible(): Boolean

    //头像链接
    abstract fun getAvatarUrl(): String?

    //卡片图片链接
    abstract fun getCoverUrl(): String?

    //内容填充
    abstract fun bindContent()

}
