/*
 * Renders a points task card with a title, subtitles, remaining points, an optional description, a
 * lock mask and a progress bar marked with nodes. setData fills the fixed views and then clears
 * and rebuilds three node rows: tick marks, bottom labels and top reward badges. Each node is
 * placed by the same horizontal margin formula based on itemWidth. The first and last nodes are
 * drawn by dedicated start and end views, so their generated copies are kept but made invisible.
 * Tapping the tip or lock icon opens a tips popup anchored to that icon, through the companion
 * functions, which read the private binding.
 */
package com.lannevel.porostwo.business.live.tencent.task.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.databinding.VoiceNewTaskIntegralItemViewBinding
import com.lannevel.poros.databinding.VoiceNewTaskProgressNodeItemViewBinding
import com.lannevel.porostwo.bean.NewTaskInfo
import com.lannevel.porostwo.business.live.tencent.task.dialog.NewTaskTipsDialog
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.porostwo.utils.loadWithSize as loadOverridden
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setHtmlText
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.DimensionUtils

class VoiceNewTaskIntegralProgressItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val binding: VoiceNewTaskIntegralItemViewBinding = VoiceNewTaskIntegralItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is the pixel length that node values map onto. It is computed once, at construction,
     * from the screen width minus 72dp.
     */
    private val itemWidth = ScreenUtils.getScreenWidth() - DimensionUtils.dpToPxInt(72)


    fun setData(taskInfo: NewTaskInfo.PointTaskInfo) {
        val binding = this.binding
        //标题
        binding.taskTitle.text = taskInfo.taskName
        //进度描述
        binding.taskSubTitle.text = HtmlUtils.toSpanned(taskInfo.subTitleLeft)
        binding.tvToadyProgressDesc.text = HtmlUtils.toSpanned(taskInfo.subTitleRight)
        //剩余积分
        binding.tvRemainingPoints.text = "剩余积分：${taskInfo.points}"
        //任务描述
        binding.tvTips.text = taskInfo.describe
        //升级提示
        binding.upgradeHint.setVisibleOrGone(!taskInfo.sharingDesc.isNullOrEmpty())
        binding.upgradeHint.setHtmlText(taskInfo.sharingDesc)

        //是否显示任务描述
        if (taskInfo.describe.isNullOrEmpty()) {
            // Instead of GONE, the tips view stays in the layout as INVISIBLE with a 1px height,
            // so it takes almost no space. Switching it back to visible restores the 16dp height.
            binding.tvTips.setInvisible()
            val layoutParams = binding.tvTips.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = 1
        } else {
            binding.tvTips.setVisible()
            val layoutParams = binding.tvTips.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = DimensionUtils.dpToPxInt(16)
        }

        //是否显示节点奖励
        if (taskInfo.isShowProgressTop == false) {
            binding.progressNodeTop.visibility = View.INVISIBLE
            val layoutParams = binding.progressNodeTop.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = 1
        } else {
            binding.progressNodeTop.visibility = View.VISIBLE
            val layoutParams = binding.progressNodeTop.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = DimensionUtils.dpToPxInt(12)
        }

        //是否显示锁
        binding.maskingLayerLayout.setVisibleOrGone(taskInfo.isLock == true)

        // A missing total defaults to 100 and a missing progress defaults to 0. The same total is
        // the divisor for every node position.
        val totalProgress = taskInfo.totalProgress ?: 100

        //主进度
        binding.taskProgress.max = totalProgress
        binding.taskProgress.progress = taskInfo.progress ?: 0

        //起点
        taskInfo.progressNode?.firstOrNull()?.let { item ->
            binding.progressFlagStart.text = item.valueBottomShow + item.unit
        }

        //终点
        taskInfo.progressNode?.lastOrNull()?.let { item ->
            binding.progressFlagEnd.text = item.valueBottomShow + item.unit
            // The end badge follows isShowProgressTop == true, so a null value hides it even
            // though the top row stays visible.
            binding.progressIconEnd.setVisibleOrGone(taskInfo.isShowProgressTop == true)
            binding.progressTopEnd.root.setVisibleOrGone(taskInfo.isShowProgressTop == true)
            binding.progressTopEnd.value.text = item.valueTopShow
            if (item.icon.isNullOrEmpty()) {
                // With no icon URL, the local default drawable is used, which matches the per-node
                // badges.
                binding.progressTopEnd.icon.setImageResource(com.lannevel.poros.R.drawable.bg_new_integral)
            } else {
                binding.progressTopEnd.icon.loadOverridden(item.icon)
            }
        }

        //清空节点
        binding.progressNodeIcon.removeAllViews()
        binding.progressNodeBottom.removeAllViews()
        binding.progressNodeTop.removeAllViews()

        taskInfo.progressNode?.forEachIndexed { index, node ->
            val progressValue = node.valueBottom

            // 创建节点标记（ImageView）
            val markView = createProgressMarkView(progressValue, totalProgress)

            // 创建底部标签（TextView）
            val bottomLabel = createBottomLabel(progressValue, totalProgress, node)

            // 创建顶部标签（Binding）
            val topBinding = createProgressNodeView(progressValue, totalProgress, node)

            // 第一个和最后一个节点不显示
            if ((index == 0) || (index == taskInfo.progressNode?.lastIndex)) {
                // Made INVISIBLE rather than skipped, so every row still holds one child per node.
                markView.visibility = View.INVISIBLE
                bottomLabel.visibility = View.INVISIBLE
                topBinding.root.visibility = View.INVISIBLE
            }

            binding.progressNodeIcon.addView(markView)
            binding.progressNodeBottom.addView(bottomLabel)

            binding.progressNodeTop.addView(topBinding.root)

        }
        //描述
        binding.tipIconView.setDebouncedClick { v -> showTaskDescDialog(taskInfo, this, v) }
        //锁
        if (binding.maskingLayerIcon.isVisible) {
            // The handler is attached only when the lock icon itself reports visible.
            binding.maskingLayerIcon.setDebouncedClick { v -> showLockMsgDialog(taskInfo, this, v) }
        }

    }


    override fun onClick(v: View?) {}


    private fun createProgressNodeView(progressValue: Float, totalProgress: Int, node: NewTaskInfo.PointTaskProgressNode): VoiceNewTaskProgressNodeItemViewBinding {
        val nodeBinding = VoiceNewTaskProgressNodeItemViewBinding.inflate(LayoutInflater.from(context), null, false)
        nodeBinding.root.layoutParams = LayoutParams(
            DimensionUtils.dpToPxInt(40), DimensionUtils.dpToPxInt(12)
        ).apply {
            // The left margin is itemWidth × value / total minus 14dp. For example, with itemWidth
            // 1000px, value 50, total 100 and density 3, the margin is 500 − 42 = 458px. The other
            // two node views use the same formula, so they line up vertically.
            setMargins((itemWidth * progressValue / totalProgress - DimensionUtils.dpToPxInt(14)).toInt(), 0, 0, 0)
        }

        if (node.icon.isNullOrEmpty()) {
            nodeBinding.icon.setImageResource(com.lannevel.poros.R.drawable.bg_new_integral)
        } else {
            nodeBinding.icon.loadOverridden(node.icon)
        }

        nodeBinding.value.text = node.valueTopShow

        // Nodes with no top value (valueTop ≤ 0) are GONE. For the first and last node, setData
        // later overrides this with INVISIBLE.
        nodeBinding.root.setVisibleOrGone(node.valueTop > 0)

        return nodeBinding
    }


    private fun createProgressMarkView(progressValue: Float, totalProgress: Int): ImageView {
        return ImageView(context).apply {
            layoutParams = LayoutParams(
                DimensionUtils.dpToPxInt(40), DimensionUtils.dpToPxInt(12)
            ).apply {
                setMargins((itemWidth * progressValue / totalProgress - DimensionUtils.dpToPxInt(14)).toInt(), 0, 0, 0)
            }
            setImageResource(com.lannevel.poros.R.drawable.bg_new_progress_node_line)
        }
    }

    /**
     * The label is limited to 40dp wide, set to a single line and ellipsized at the end, so long
     * values are cut rather than wrapped.
     */
    private fun createBottomLabel(progressValue: Float, totalProgress: Int, node: NewTaskInfo.PointTaskProgressNode): TextView {
        return TextView(context).apply {
            layoutParams = LayoutParams(
                DimensionUtils.dpToPxInt(40), DimensionUtils.dpToPxInt(12)
            ).apply {
                setMargins((itemWidth * progressValue / totalProgress - DimensionUtils.dpToPxInt(14)).toInt(), 0, 0, 0)
            }
            setText("${node.valueBottomShow}${node.unit}")
            setTextColor(Color.parseColor("#80522536"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            setSingleLine()
            gravity = Gravity.CENTER
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    companion object {

        private fun showLockMsgDialog(info: NewTaskInfo.PointTaskInfo, view: VoiceNewTaskIntegralProgressItemView, it: ImageView) {
            // The popup is shown only when lockMsg is non-null.
            info.lockMsg?.let { lockMsg ->
                NewTaskTipsDialog(view.context, lockMsg, DimensionUtils.dpToPxInt(100)).showPopupWindow(view.binding.maskingLayerIcon)
            }
        }

        private fun showTaskDescDialog(info: NewTaskInfo.PointTaskInfo, view: VoiceNewTaskIntegralProgressItemView, it: ImageView) {
            // The popup is shown only when taskDesc is non-null. It is anchored to the tip icon,
            // unlike the lock popup, which is anchored to the mask icon.
            info.taskDesc?.let { taskDesc ->
                NewTaskTipsDialog(view.context, taskDesc, DimensionUtils.dpToPxInt(40)).showPopupWindow(view.binding.tipIconView)
            }
        }
    }
}
