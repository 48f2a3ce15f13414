/*
 * Renders one selectable game row for a list binder. setData takes a SelectedGame and sets the
 * icon, the check mark and the selected state. It then shows either the game name line or up to
 * three attribute detail lines. Every bind hides the detail lines before refilling them, so a
 * reused view keeps none from earlier data.
 */
package com.lannevel.porostwo.business.user.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.databinding.ItemUpdateUserInfoWantGameBinding
import com.lannevel.porostwo.bean.GameListResultBean
import com.lannevel.porostwo.business.login.register.game.GameViewModel.SelectedGame
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.isNullOrEmpty
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import adapter2.ItemViewBinder

class WantGameItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr), ItemViewBinder<SelectedGame> {

    /**
     * Inflating with attach set to true adds the layout's children directly into this
     * ConstraintLayout.
     */
    private val binding: ItemUpdateUserInfoWantGameBinding =
        ItemUpdateUserInfoWantGameBinding.inflate(layoutInflater, this, true)

    override fun getViewLayoutParams(): ViewGroup.LayoutParams {
        return super.getViewLayoutParams()
    }

    override fun setData(data: SelectedGame) {
        val dataGame = data.game
        // Only the game name is shown unless the game is selected with chosen attributes
        val isGone = !(data.select && !data.selectAttrList.isNullOrEmpty())
        binding.tvGameName.setVisibleOrGone(isGone)
        binding.tvGameName.text = data.game.name
        // The extra name appears only together with the name line, and only when it is not blank.
        binding.tvGameNameExtra.setVisibleOrGone(isGone && !data.game.extraName.isNullOrBlank())
        binding.tvGameNameExtra.text = data.game.extraName
        binding.ivChecked.setVisibleOrGone(data.select)
        binding.ivGame.loadRounded(dataGame.icon)
        binding.root.isSelected = data.select
        val details = listOf(binding.tvGameDetail0, binding.tvGameDetail1, binding.tvGameDetail2)
        details.forEach {
            it.setGone()
        }
        // When the name line is hidden, the detail lines take its place.
        if (isGone) return
        val list = data.selectAttrList
        // Keeps the game's attributes, in the game's own order, whose id matches some selected
        // attrId. These are capped at details.size, so five matches give three lines. A null
        // attrList gives no lines.
        val showAttrList = dataGame.attrList
            ?.filter { attr ->
                list?.any { it.attrId == attr.id } == true
            }
            ?.take(details.size)
            ?: emptyList<GameListResultBean.Attr>()
        showAttrList.forEachIndexed { index, attr ->
            val detailTv = details[index]
            detailTv.setVisible()
            SpanUtils.with(detailTv)
                .append("${attr.name}：")
                .setForegroundColor(Color.parseColor("#8F181E25"))
                .append(
                    (attr.valueList?.filter {
                        // Keeps this attribute's values whose id matches any selected value id,
                        // joined as "A | B".
                        list?.any { value -> value.value.id == it.id } == true
                    }?.map {
                        it.value
                    }?.joinToString(" | ") ?: "")
                )
                .setForegroundColor(Color.parseColor("#181E25"))
                .create()
        }
    }

    override fun setDataPayload(list: List<Any>) {
        super.setDataPayload(list)
    }

}
