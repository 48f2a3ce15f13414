/*
 * Lays out CP heat levels as a horizontal list in which each item shows a level's name and score
 * and a bar of progress toward the next level. bindDetailData stores the bean whose
 * totalIntimacyHeat is the current heat and hands the levels to SimpleRecyclerView.setData. On the
 * first call only, it also scrolls after a delay to the current level. onBindItem sorts each
 * position by comparing the heat with scoreInt in list order: reached, current (reached while the
 * next entry is locked) or locked. The current level shows the heat value and a partial bar.
 */
package com.lannevel.porostwo.business.cpv2.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemCpHotProgressBinding
import com.lannevel.porostwo.bean.CpZalreVanBean
import com.lannevel.porostwo.bean.LevelConfigBean
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class CpHotProgressView : SimpleRecyclerView<LevelConfigBean, ItemCpHotProgressBinding> {
    private var detailData: CpZalreVanBean? = null


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        autoMeasureItem = true
        hideEmptyViews()
        initLayoutManager()
        // Pads the first item by 24dp on the left and the last by 24dp on the right; with a single
        // item, position 0 matches the first branch, so it gets only the left padding.
        mBinding.listView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                when (parent.getChildAdapterPosition(view)) {
                    0 -> {
                        outRect.apply {
                            left = DimensionUtils.dpToPxInt(24)
                            right = 0
                        }

                    }
                    mData.size -1-> {
                        outRect.apply {
                            left = 0
                            right = DimensionUtils.dpToPxInt(24)
                        }
                    }
                    else-> {
                        outRect.apply {
                            left = 0
                            right = 0
                        }
                    }
                }
            }
        })
    }

    fun bindDetailData(detailData: CpZalreVanBean, list: List<LevelConfigBean>?) {
        this.detailData = detailData
        setData(list)
        // shouldScroll starts true and is cleared here, so later rebinds leave the user's scroll
        // position alone.
        if (shouldScroll){
            shouldScroll = false
            // The 500 ms delay gives the list time to lay out the new data before it scrolls.
            this@CpHotProgressView.postDelayed({
                list?.let {
                    list.forEachIndexed { index, levelConfigBean ->
                        if (isCurrentLevel(index)){
                            // Scrolls to the entry after the current level so that the next goal
                            // is visible too; with five levels and current index 2, it scrolls to
                            // 3.
                            if (index< list.size-1){
                                mBinding.listView.smoothScrollToPosition(index + 1)
                            }else{
                                mBinding.listView.smoothScrollToPosition(index)
                            }
                        }
                    }
                }
            }, 500)
        }
    }

    private var shouldScroll = true

    @SuppressLint("")
    override fun onBindItem(itemViewBinding: ItemCpHotProgressBinding, data: LevelConfigBean, position: Int) {
        itemViewBinding.tvDesc.text = data.name
        itemViewBinding.tvValue.text = data.score.toString()
        itemViewBinding.progress.max = 100
        // The last level has no next level to fill toward, so its bar is hidden.
        itemViewBinding.progress.visibility = if (isLastPosition(position)) View.GONE else View.VISIBLE
        if (isReached(position)) {
            itemViewBinding.tvValue.setBackgroundResource(R.drawable.bg_reached)
            itemViewBinding.tvValue.setTextColor(Color.parseColor(""))
            itemViewBinding.tvDesc.setTextColor(Color.parseColor(""))

            if (isCurrentLevel(position)) {
                itemViewBinding.tvProgressValue.visibility = View.VISIBLE
                itemViewBinding.tvProgressValue.text = curHotValue.toString()
                itemViewBinding.progress.progress = calcLevelProgress(position)
            } else {
                itemViewBinding.tvProgressValue.visibility = View.GONE
                // Reached levels before the current one show a full bar.
                itemViewBinding.progress.progress = 100
            }
        } else if (isLocked(position)) {
            itemViewBinding.tvValue.setBackgroundResource(R.drawable.bg_locked)
            itemViewBinding.tvValue.setTextColor(Color.parseColor(""))
            itemViewBinding.tvDesc.setTextColor(Color.parseColor(""))
            itemViewBinding.tvProgressValue.visibility = View.GONE
            itemViewBinding.progress.progress = 0
        }
    }

    private val curHotValue: Int
        get() {
            // A missing bean or heat reads as 0, so every level with a positive score shows as
            // locked.
            return detailData?.totalIntimacyHeat ?: 0
        }

    private fun calcLevelProgress(levelIndex: Int): Int {
        // Returns the percentage of the way from this level's score to the next: heat 150, level
        // 100, next 300 gives 50 * 100 / 200 = 25, and integer division drops any fraction.
        val nextLevelScore = if (levelIndex < mData.size -1) mData[levelIndex + 1].scoreInt else return 0
        val curLevelScore = mData[levelIndex].scoreInt
        return (curHotValue - curLevelScore) * 100 / (nextLevelScore - curLevelScore)
    }

    private fun isLocked(levelIndex: Int): Boolean {
        // An index past the end returns false, which makes isCurrentLevel false for the last item.
        if (levelIndex >= mData.size) return false
        return curHotValue < mData[levelIndex].scoreInt
    }

    private fun isReached(levelIndex: Int): Boolean {
        if (levelIndex >= mData.size) return false
        return curHotValue >= mData[levelIndex].scoreInt
    }

    /**
     * With scores 0, 100, 300 and heat 150, index 1 is reached and index 2 is locked, so index 1
     * is current.
     */
    private fun isCurrentLevel(levelIndex: Int): Boolean {
        return isReached(levelIndex) && isLocked(levelIndex + 1)
    }
}
