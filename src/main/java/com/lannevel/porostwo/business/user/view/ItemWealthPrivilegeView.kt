/*
 * Renders one wealth-level reward entry. setData picks the background drawable, the visibility of
 * the unlock icon and the status text color from the locked flag, then fills the level icon, level
 * text, title and subtitle from the same info object. Both branches set all three styled
 * properties, so a reused view never keeps the previous item's locked or unlocked look.
 */
package com.lannevel.porostwo.business.user.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.lannevel.im.kit.R
import com.lannevel.poros.databinding.ItemWealthLevelPrivilegeBinding
import com.lannevel.poros.entity.WealthLevelRewardItemInfo
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible

class ItemWealthPrivilegeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = (null as AttributeSet?),
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Attaches the item layout to this view once, at construction, so setData only updates views
     * that already exist.
     */
    private val binding =
        ItemWealthLevelPrivilegeBinding.inflate(LayoutInflater.from(context), this)

    fun setData(info: WealthLevelRewardItemInfo) {
        if (info.locked) {
            binding.bg.background = ResourcesCompat.getDrawable(
                context.resources, R.drawable
                    .bg_item_locked, null
            )
            binding.ivUnlock.setVisible()
            binding.tvStatus.setTextColor(Color.parseColor("#FF979797"))
        } else {
            binding.bg.background = ResourcesCompat.getDrawable(
                context.resources, R.drawable
                    .bg_item, null
            )
            binding.ivUnlock.setGone()
            binding.tvStatus.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black, null))
        }

        // These fields are filled on every call, whatever the lock state.
        binding.ivLevel.loadWithPlaceholder(url = info.icon)
        binding.tvLevel.text = info.levelText
        binding.tvReward.text = info.title
        binding.tvStatus.text = info.subtitle
    }
}
