/*
 * Binds one row of the intimacy level table: level name, intimacy score, score needed to keep the
 * level, and a level icon. Rows are 34dp tall, and their backgrounds alternate to give a striped
 * table. An empty name or icon is shown as the text "无".
 */
package com.lannevel.porostwo.business.intimate.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.lannevel.poros.databinding.ItemIntimateLevelBinding
import com.lannevel.porostwo.bean.IntimateLevelItem
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class IntimateLevelListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleRecyclerView<IntimateLevelItem, ItemIntimateLevelBinding>(context, attrs, defStyleAttr) {
    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        itemViewBinding: ItemIntimateLevelBinding,
        data: IntimateLevelItem,
        position: Int
    ) {
        itemViewBinding.root.layoutParams.height = DensityUtils.dpToPxInt(34)
        // Even positions get the grey background and odd positions get white. For example, row 0
        // is grey, row 1 is white and row 2 is grey again.
        if (position%2==0){
            itemViewBinding.root.setBackgroundColor(Color.parseColor("#F7F7F7"))
        }else{
            itemViewBinding.root.setBackgroundColor(Color.WHITE)
        }
        // Only an empty name is swapped for "无". A null name is passed straight to the TextView.
        itemViewBinding.tvCell1.text = if (data.name?.isEmpty() == true) "无" else data.name
        itemViewBinding.tvCell2.text = data.intimacy_score
        itemViewBinding.tvCell3.text = data.keep_intimacy_score
        // The icon cell has three cases. A non-empty icon shows flCell4, hides tvCell4 and loads
        // the image. An empty string hides flCell4 and shows tvCell4 with "无". A null icon hides
        // both views and falls through to loadImage with null.
        itemViewBinding.flCell4.isVisible = !data.level_icon.isNullOrEmpty()
        itemViewBinding.tvCell4.isVisible = data.level_icon?.isEmpty() == true
        if (data.level_icon?.isEmpty() == true){
            itemViewBinding.tvCell4.text="无"
        }else{
            itemViewBinding.ivCell4.loadImage(data.level_icon)
        }
    }
}
