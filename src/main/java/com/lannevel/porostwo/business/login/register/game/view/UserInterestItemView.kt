/*
 * Binds one UserInterestConfig group as a title and a 3-column grid of its tags. When isRequired
 * is true, the title goes through setRequiredTitle; otherwise it is plain text. Each bind installs
 * a fresh GridLayoutManager and a fresh InterestTagPicker adapter fed with data.tags. The spacing
 * decoration is added only on the first bind.
 */
package com.lannevel.porostwo.business.login.register.game.view

import adapter2.BaseMixAdapter
import adapter2.ItemViewBinder
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.lannevel.poros.databinding.ItemChooseUserInterestBinding
import com.lannevel.porostwo.bean.UserInterestConfigList.UserInterestConfig
import com.lannevel.porostwo.bean.UserInterestConfigList.UserInterestTag
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setRequiredTitle
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import app.interest.tags.InterestTagPicker

class UserInterestItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle),
    ItemViewBinder<UserInterestConfig> {
    private val binding = ItemChooseUserInterestBinding.inflate(getLayoutInflater(), this, true)

    override fun setData(data: UserInterestConfig) {
        if (data.isRequired) {
            binding.tvTitle.setRequiredTitle(data.name)
        } else {
            binding.tvTitle.text = data.name
        }

        // A new layout manager with span count 3 is set on every bind, replacing any earlier one.
        binding.rvTags.layoutManager = GridLayoutManager(context, 3)
        // Item decorations add up on each call, so without this guard a rebound view would stack
        // extra spacing.
        if (binding.rvTags.itemDecorationCount == 0) {
            binding.rvTags.addItemDecoration(
                GridSpacingItemDecoration3(
                    3, DensityUtils.dpToPxInt(10), DensityUtils.dpToPxInt(16)
                )
            )
        }

        // A new adapter per bind keeps tags from an earlier group out of a reused view.
        val adapter: BaseMixAdapter<UserInterestTag> = InterestTagPicker()
        binding.rvTags.adapter = adapter
        // The data is set after the adapter is attached, so the grid shows data.tags directly.
        adapter.setData(data.tags)
    }

}
