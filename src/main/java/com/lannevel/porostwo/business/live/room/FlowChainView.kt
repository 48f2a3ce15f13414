/*
 * Shows a horizontal chain of step items built from a list of names, where selectedIndex marks
 * progress and every selection change notifies the listener with the index and its name. setData
 * rebuilds the items and resets the selection, so it must run before any selection call is
 * meaningful.
 */
package com.lannevel.porostwo.business.live.room

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.lannevel.porostwo.bean.FlippedInfo

class FlowChainView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val itemViews = arrayListOf<FlowChainItemView>()

    private var selectedIndex = -1

    private var flowChangedListener: ((Int, String?) -> Unit)? = null

    private var flowNames = arrayListOf<String>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    private fun createItemView(index: Int, title: String) = FlowChainItemView(context).apply {
        setItemText(title, index, flowNames.size)
    }

    /**
     * 依据当前选中项刷新各Item选中样式
     */
    private fun refreshItemStates() {
        // Every item at or before the selected index is marked selected, so selectedIndex 2
        // highlights items 0, 1 and 2.
        itemViews.forEachIndexed { index, view ->
            view.setIsSelected(index <= selectedIndex)
        }
    }

    fun clearSelection() {
        setSelectedIndex(-1)
    }

    fun isLastSelected(): Boolean {
        return selectedIndex == itemViews.size - 1
    }

    fun isNothingSelected():Boolean{
        return selectedIndex<0
    }

    fun setSelectedIndex(index: Int) {
        // Only the upper bound is clamped: with 3 items, index 5 becomes 2, negative values pass
        // through unchanged, and an empty list yields -1.
        selectedIndex = if (index >= itemViews.size) {
            itemViews.size - 1 // 选中位置超出Item总数时，停留在最后一项
        } else {
            index
        }
        refreshItemStates()
        val currentStage =
            if (selectedIndex < 0 || selectedIndex >= flowNames.size) null
            else flowNames[selectedIndex]

        // Fires on every call, even when the index did not change.
        flowChangedListener?.invoke(selectedIndex, currentStage)
    }

    fun updateFlippedInfo(index: Int, flippedInfo: FlippedInfo?) {
        itemViews.forEachIndexed { pos, view ->
            val isRewarding = if (pos != index) {
                false
            } else {
                // Only the item at index can be rewarding; a null flippedInfo skips every item.
                true == flippedInfo?.isRewardScore()
            }
            flippedInfo?.run {
                view.setRewardState(isRewarding, this.step_score,this.flipped_id)
            }
        }
    }

    fun selectNext() {
        // At the last item the clamp keeps the index there, but the listener still fires.
        setSelectedIndex(selectedIndex + 1)
    }

    fun getFlowIndex(): Int{
        return selectedIndex
    }

    fun getFlowName():String?{
        return if (flowNames.size<=0 || flowNames.size<=selectedIndex ||selectedIndex < 0) null
        else flowNames[selectedIndex]
    }

    fun setData(flow: List<String>) {
        flowNames.clear()
        flowNames.addAll(flow)
        removeAllViews()
        itemViews.clear()
        selectedIndex = -1
        flow.forEachIndexed { index, s ->
            createItemView(index,s).apply {
                itemViews.add(this)
                this@FlowChainView.addView(this)
            }
        }
        // Refreshes all items to unselected and notifies the listener with (-1, null).
        setSelectedIndex(selectedIndex)
    }

    fun setOnFlowChangedListener(listener: (Int, String?) -> Unit) {
        flowChangedListener = listener
    }

}
