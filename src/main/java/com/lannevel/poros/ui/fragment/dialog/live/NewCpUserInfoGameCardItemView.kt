/*
 * Shows a game's icon and up to three of the user's selected attributes in fixed slots. setData
 * groups the selected values by attribute id. It then walks the game's attribute list in the
 * game's own order, keeping those that have a selection. Each kept attribute fills one slot with
 * its name and its values joined by " | ", and findAttrValue resolves each value's text.
 */
package com.lannevel.poros.ui.fragment.dialog.live

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.lannevel.poros.databinding.ItemUserGameCardViewBinding
import com.lannevel.porostwo.bean.GameListResultBean
import com.lannevel.porostwo.business.login.register.game.GameViewModel
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.isNotEmpty
import com.lannevel.base.ext.loadRoundedImage
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import kotlin.math.min

class NewCpUserInfoGameCardItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ItemUserGameCardViewBinding = ItemUserGameCardViewBinding.inflate(
        getLayoutInflater(context), this, true
    )

    /**
     * Prefers the text already on the selection. When that is null or blank, it finds the game
     * attribute with the same id and returns the text of the value with the matching id. If
     * nothing matches it returns null, and the caller's mapNotNull drops that value.
     */
    private fun findAttrValue(game: GameListResultBean.GameBean, selected: GameViewModel.AttrValueWrapper): String? {
        val selectedValue = selected.value.value
        if (!selectedValue.isNullOrBlank()) {
            return selectedValue
        }
        game.attrList?.forEach { attr ->
            if (attr.id == selected.attrId) {
                attr.valueList?.forEach { value ->
                    if (selected.value.id == value.id) {
                        return value.value
                    }
                }
            }
        }
        return null
    }

    fun setData(data: GameViewModel.SelectedGame) {
        val game = data.game
        binding.gameIcon.loadRoundedImage(game.icon)

        // With a null or empty selection list nothing below runs, so the slots keep whatever
        // visibility they had before.
        if (!data.selectAttrList.isNullOrEmpty()) {
            // 隐藏槽位
            val slots = listOf(binding.llGameAttr0, binding.llGameAttr1, binding.llGameAttr2)
            slots.forEach { it.setGone() }

            // 按 attrId 分组
            val grouped = linkedMapOf<String, MutableList<GameViewModel.AttrValueWrapper>>()
            // Selections with a null attrId share one group, keyed through orEmpty().
            data.selectAttrList!!.forEach { item ->
                grouped.getOrPut(item.attrId.orEmpty()) { mutableListOf() }.add(item)
            }

            val attrList = game.attrList.orEmpty().filter { grouped.containsKey(it.id) }
            // Say the game lists 4 attributes and 2 of them are selected. attrList and grouped
            // then both hold 2 entries, so two slots show and the third stays gone. More than
            // three matching attributes still show only three, the cap set by slots.size.
            val slotCount = min(min(attrList.size, grouped.size), slots.size)

            for (i in 0 until slotCount) {
                val attr = attrList[i]
                val items = grouped[attr.id]

                val group = slots[i]
                group.setVisible()

                // Each slot must hold its title TextView at child 0 and its value TextView at
                // child 1; any other child order fails these casts.
                val tvTitle = group.getChildAt(0) as TextView
                val tvValue = group.getChildAt(1) as TextView

                tvTitle.text = attr.name

                val values =
                    items?.mapNotNull { v -> findAttrValue(game, v) }?.joinToString(" | ")
                tvValue.text = values
            }
        }
    }
}
