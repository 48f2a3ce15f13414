/*
 * Shows one game with the attribute values the user picked for it, in up to three rows. setData
 * groups the selected values by attribute id, keeps the game's attributes that have any selection,
 * and fills a title and a joined value line per row; with no selection it shows the empty tip
 * instead. Display text for each value comes from getAttrName, and the game logo is loaded in both
 * cases.
 */
package com.lannevel.porostwo.business.user.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import adapter2.ItemViewBinder
import com.lannevel.poros.databinding.ItemUserInfoGameInfoBinding
import com.lannevel.porostwo.bean.GameListResultBean
import com.lannevel.porostwo.business.login.register.game.GameViewModel.AttrValueWrapper
import com.lannevel.porostwo.business.login.register.game.GameViewModel.SelectedGame
import com.lannevel.porostwo.utils.isNotEmpty
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import kotlin.math.min

internal class NewItemGameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ItemViewBinder<SelectedGame> {
    private val binding = ItemUserInfoGameInfoBinding.inflate(layoutInflater, this)
    /**
     * Prefers the wrapper's own non-blank text. Otherwise it finds the game attribute whose id
     * equals wrapper.attrId, then the value in it whose id matches, and returns that value's text.
     * It returns null when either lookup fails or a list is null, e.g. a blank text with an attrId
     * missing from the game gives null.
     */
    private fun getAttrName(bean: GameListResultBean.GameBean, wrapper: AttrValueWrapper): String? {
        val value = wrapper.value.value
        if (!value.isNullOrBlank()) {
            return value
        }
        bean.attrList?.forEach { attr ->
            if (attr.id == wrapper.attrId) {
                attr.valueList?.forEach { value ->
                    if (wrapper.value.id == value.id) {
                        return value.value
                    }
                }
            }
        }
        return null
    }

    override fun setData(data: SelectedGame) {
        // 选中的技能集合
        if (!data.selectAttrList.isNullOrEmpty()) { // 有选中的技能
            val game = data.game
            binding.layoutGameContent.visibility = VISIBLE
            binding.tvGameNoTip.visibility = GONE
            val layouts = listOf(binding.llGameAttr0, binding.llGameAttr1, binding.llGameAttr2, )

            // All three rows are hidden first, so rows left over from an earlier, larger selection
            // do not stay visible.
            layouts.forEach { layout -> layout.setGone() } // 初始全影藏
            // attrId -> list
            val selectAttrMap = data.selectAttrList!!.groupingBy { it.attrId }.fold(emptyList<AttrValueWrapper>()) { acc, value ->
                acc + value
            }
            // Rows follow the game's attribute order, not the selection order: attrs [1,2,3,4]
            // with selections on 4 and 2 give fromCollect [2,4]. A null attrList gives no rows.
            val fromCollect = data.game.attrList?.filter { selectAttrMap.containsKey(it.id) } ?: emptyList()
            // Capped at the smaller count, so only attributes present both in the game and in the
            // selection are shown, and at the three rows there are.
            val realCount = min(min(fromCollect.size, selectAttrMap.size), layouts.size)
            // 填充layout 并显影
            for (index in 0 until realCount) {
                // Indexing is in range because realCount is never larger than fromCollect.size or
                // layouts.size.
                val attr = fromCollect[index]
                // fromCollect was filtered on these keys, so this lookup finds the grouped values
                // for the attribute.
                val valueList = selectAttrMap[attr.id]
                val container = layouts[index]
                container.setVisible()
                // Each row layout must hold the title TextView at child 0 and the content TextView
                // at child 1; any other child type makes these casts throw.
                val title = container.getChildAt(0) as TextView
                val content = container.getChildAt(1) as TextView
                title.text = attr.name
                // Values are joined in selection order, e.g. "A" and "B" give "A | B". A value
                // that can't be resolved is left out.
                content.text = valueList?.mapNotNull { getAttrName(game, it) }?.joinToString(separator = " | ")
            }
        } else { // 未选择技能
            binding.layoutGameContent.visibility = GONE
            binding.tvGameNoTip.visibility = VISIBLE
        }
        // The logo is set outside the branch, so it shows even when nothing is selected.
        binding.ivGameLogo.loadImage(data.game.icon)
    }
}
