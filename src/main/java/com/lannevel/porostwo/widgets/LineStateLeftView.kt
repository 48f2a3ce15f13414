/*
 * Draws one row of a vertical timeline: a dot plus a vertical line whose shape depends on whether
 * the row is first, last or in the middle. updateItemPosition picks the state. The apply methods
 * set the dot's selected flag and the line's ConstraintLayout params.
 */
package com.lannevel.porostwo.widgets

import com.lannevel.base.ext.dpToPxInt
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.lannevel.poros.databinding.ViewLineStateLeftBinding

class LineStateLeftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewLineStateLeftBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 第一个item的状态：选中圆点 + 2dp上边距 + 下半部分竖线
     */
    private fun applyFirstItemState() {
        // Only the first row's dot is selected.
        binding.vBall.isSelected = true

        // 更新竖线位置：只显示下半部分且高度为0
        binding.vLine.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // A height of 0 means MATCH_CONSTRAINT, so the line stretches from its top anchor down
            // to the root's bottom, starting 2dp lower here.
            bottomToBottom = binding.root.id
            height = 0.dpToPxInt()
            topMargin = 2.dpToPxInt()
        }
    }

    /**
     * 最后一个item的状态：未选中圆点 + 0dp上边距 + 上半部分竖线（高度12dp）
     */
    private fun applyLastItemState() {
        binding.vBall.isSelected = false

        // 更新竖线位置：只显示上半部分且高度为12dp
        binding.vLine.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // -1 is ConstraintLayout's UNSET value; with no bottom anchor, the line keeps its
            // fixed 12dp height.
            bottomToBottom = -1 // 清除约束
            height = 12.dpToPxInt()
            topMargin = 0.dpToPxInt()
        }
    }

    /**
     * 中间item的状态：未选中圆点 + 0dp上边距 + 整个竖线
     */
    private fun applyMiddleItemState() {
        binding.vBall.isSelected = false

        // 更新竖线位置：显示完整竖线
        binding.vLine.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Every state writes all three params and the selected flag, so a reused row never
            // keeps values from its previous position.
            bottomToBottom = binding.root.id
            height = 0.dpToPxInt()
            topMargin = 0.dpToPxInt()
        }
    }

    /**
     * 更新item位置状态
     * @param position 当前item的位置
     * @param totalCount 总item数量
     */
    fun updateItemPosition(position: Int, totalCount: Int) {
        // Position 0 is checked first, so a one-item list shows the first-row state. For
        // totalCount 4, position 0 gets the first state, 3 the last, and 1 and 2 the middle.
        when (position) {
            0 -> applyFirstItemState()
            totalCount - 1 -> applyLastItemState()
            else -> applyMiddleItemState()
        }
    }
}
