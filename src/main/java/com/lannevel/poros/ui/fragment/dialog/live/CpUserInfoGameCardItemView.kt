/*
 * Inflates the game-card layout as this FrameLayout's child. bindGameCard makes that inflated root
 * visible, sets the platform, rank and area texts, and loads the icon with rounded corners and a
 * placeholder.
 */
package com.lannevel.poros.ui.fragment.dialog.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ItemUserGameCardViewBinding
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder

class CpUserInfoGameCardItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the layout is added as a child while the view is constructed.
     */
    private val binding = ItemUserGameCardViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * 绑定数据到视图
     */
    fun bindGameCard(
        icon: String,
        platform: String,
        rank: String,
        area: String
    ) {
        binding.root.visibility = View.VISIBLE
        binding.tvPlatform.text = platform
        binding.tvRank.text = rank
        binding.tvArea.text = area
        binding.gameIcon.loadRoundedWithPlaceholder(icon)
    }
}
