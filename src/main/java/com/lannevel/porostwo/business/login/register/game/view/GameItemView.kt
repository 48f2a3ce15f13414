/*
 * Binds a SelectedGame to a game card. The card shows the rounded icon and name. The check mark
 * and the root's selected state both follow select, so a rebind after refreshAdapter shows the
 * current choice. A second name line appears only when the game has a non-blank extraName.
 */
package com.lannevel.porostwo.business.login.register.game.view

import adapter2.ItemViewBinder
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ItemGuideGameCateNewBinding
import com.lannevel.porostwo.business.login.register.game.GameViewModel.SelectedGame
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.setVisibleOrGone

class GameItemView : FrameLayout, ItemViewBinder<SelectedGame> {

    private val binding = ItemGuideGameCateNewBinding.inflate(layoutInflater, this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    override fun setData(data: SelectedGame) {
        binding.ivGame.loadRounded(data.game.icon)
        binding.tvGameName.text = data.game.name
        binding.ivChecked.setVisibleOrGone(data.select)
        // Visibility follows isNullOrBlank, not the text itself. An extraName of " " still hides
        // the line, even though the next line assigns it as text.
        binding.tvGameNameExtra.setVisibleOrGone(!data.game.extraName.isNullOrBlank())
        binding.tvGameNameExtra.text = data.game.extraName
        binding.root.isSelected = data.select
    }
}
