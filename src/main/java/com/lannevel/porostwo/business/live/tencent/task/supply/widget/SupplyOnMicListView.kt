/*
 * Shows a horizontal row of on-mic reward tiers, each taking an equal share of the list width and
 * styled by how far the stored progress has reached. updateData sets the progress before
 * refreshing the list, because each bind reads it to choose between a full-colour and a greyscale
 * icon and among three connector-line states.
 */
package com.lannevel.porostwo.business.live.tencent.task.supply.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.glide.GlideApp
import app.glide.GrayscaleTransformation
import com.bumptech.glide.request.RequestOptions
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.base.ext.setHeight
import com.lannevel.base.ext.setWidth
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemSupplyOnMicBinding
import com.lannevel.porostwo.bean.OnMicAwardItemBean
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class SupplyOnMicListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SimpleRecyclerView<OnMicAwardItemBean, ItemSupplyOnMicBinding>(context, attrs, defStyleAttr) {

    private var progress = 0

    init {
        mBinding.emptyIcon.visibility = View.GONE
        mBinding.emptyText.visibility = View.GONE
        mBinding.listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * A tier is reached once progress meets its threshold. A null threshold counts as 0, so that
     * tier is always reached.
     */
    private fun isUnlocked(item: OnMicAwardItemBean): Boolean =
        progress >= (item.taskNeedProgress ?: 0)

    /**
     * True for the tier currently being worked toward: the first tier needs any progress above 0,
     * and later tiers need the previous tier's threshold. With thresholds 30 and 60 and progress
     * 45, tier 1 is available but not unlocked, so it shows the light line.
     */
    private fun isItemAvailable(index: Int): Boolean {
        if (index == 0) {
            return progress > 0
        }
        val last = mData.getOrNull(index - 1)
        return progress >= (last?.taskNeedProgress ?: 0)
    }


    override fun onBindItem(itemViewBinding: ItemSupplyOnMicBinding, data: OnMicAwardItemBean, index: Int) {
        // Posted so the list width is measured before it is split. With three items, each gets a
        // third of the width, at a fixed 60 dp height.
        itemViewBinding.root.post {
            itemViewBinding.root.setWidth(mBinding.listView.width / mData.size)
            itemViewBinding.root.setHeight(60f.toInt().dpToPxInt())
        }
        itemViewBinding.tvTop.text = data.taskAward
        itemViewBinding.tvBottom.text = data.taskName

        if (isUnlocked(data)) {
            itemViewBinding.ivScore.setImageResource(R.drawable.icon_supply_on_mic_score)
        } else {
            GlideApp.withView(itemViewBinding.ivScore).load(R.drawable.icon_supply_on_mic_score)
                .apply(RequestOptions.bitmapTransform(GrayscaleTransformation()))
                .into(itemViewBinding.ivScore)
        }

        // Lines
        if (isUnlocked(data)) {
            itemViewBinding.viewLineGray.setBackgroundColor(Color.parseColor("#FF2C53"))
            itemViewBinding.viewLineLight.isGone = true
        } else if (isItemAvailable(index)) {
            itemViewBinding.viewLineGray.setBackgroundColor(Color.parseColor("#FFECF1"))
            itemViewBinding.viewLineLight.isVisible = true
        } else {
            itemViewBinding.viewLineGray.setBackgroundColor(Color.parseColor("#FFECF1"))
            itemViewBinding.viewLineLight.isGone = true
        }
    }

    fun updateData(progress: Int, datas: MutableList<OnMicAwardItemBean>?) {
        this.progress = progress
        setData(datas)
    }

}
