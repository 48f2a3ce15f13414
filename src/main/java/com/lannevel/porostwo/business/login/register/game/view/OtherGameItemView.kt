/*
 * Binds a SelectedGame as an icon-only tile, used by OtherGameDialog's grid. It shows the rounded
 * icon, and select controls both the check mark and the root's selected state. No name is shown,
 * unlike the fuller game card.
 */
package com.lannevel.porostwo.business.login.register.game.view

import adapter2.ItemViewBinder
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ItemGuideGameOtherBinding
import com.lannevel.porostwo.business.login.register.game.GameViewModel.SelectedGame
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.setVisibleOrGone

class OtherGameItemView : FrameLayout, ItemViewBinder<SelectedGame> {

    private val binding = ItemGuideGameOtherBinding.inflate(layoutInflater, this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    override fun setData(data: SelectedGame) {
        val bean = data.game
        binding.ivGame.loadRounded(bean.icon)
        // Both views are updated from the same flag, so the check mark and the tile highlight
        // cannot disagree.
        binding.ivChecked.setVisibleOrGone(data.select)
        binding.root.isSelected = data.select
    }
}
