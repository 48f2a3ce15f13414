/*
 * Shows a three-step cash task progress bar: a ProgressBar with max 2 plus three fixed step slots,
 * each with a money label, background, description and red-packet icon. updateProgress sets the
 * bar position from either the completed-task count or the given level, then fills the step slots
 * from the task list in index order. The layout is inflated into this view lazily, on the first
 * access of mBinding, which happens in updateProgress.
 */
package com.lannevel.porostwo.business.live.tencent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LayoutCashTaskProgressBarBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.bean.CashTaskBean
import kotlin.math.max

class CashTaskProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private fun inflateBinding(context: Context, view: CashTaskProgressView): LayoutCashTaskProgressBarBinding {
            return LayoutCashTaskProgressBarBinding.inflate(LayoutInflater.from(context), view)
        }
    }

    private val mBinding by lazy {
        inflateBinding(context, this)
    }

    inner class ItemStepViews(val tvMoneyView: TextView,
                               val ivMoneyBgView: ImageView,
                               val tvDescView: TextView,
                               val ivRedPacketView: ImageView) : BaseBean()

    /**
     * Maps a task index to its slot: 1 to the second, 2 to the third, and any other index,
     * including 0, to the first.
     */
    private fun createItemStepViews(position: Int, binding: LayoutCashTaskProgressBarBinding): ItemStepViews {
        return when (position) {
            1 -> ItemStepViews(binding.tvDaySecondMoney,
                binding.ivDaySecondMoneyBg,
                binding.tvDaySecondTip,
                binding.ivDaySecondRed
            )
            2 -> ItemStepViews(binding.tvDayThirdMoney,
                binding.ivDayThirdMoneyBg,
                binding.tvDayThirdTip,
                binding.ivDayThirdRed
            )
            else -> ItemStepViews(binding.tvDayFirstMoney,
                binding.ivDayFirstMoneyBg,
                binding.tvDayFirstTip,
                binding.ivDayFirstRed
            )
        }
    }

    /**
     * A null task leaves the slot as it was; otherwise the background and red-packet icons are
     * enabled only when the task is complete.
     */
    private fun bindItemStep(info: CashTaskBean.ItemTaskInfo?, views: ItemStepViews) {
        info ?: return

        views.tvMoneyView.text = info.money.toString()
        views.tvDescView.text = info.subTitle
        views.ivMoneyBgView.isEnabled = info.isCompleteTask()
        views.ivRedPacketView.isEnabled = info.isCompleteTask()
    }

    fun updateProgress(subsidyType: String?, taskList: List<CashTaskBean.ItemTaskInfo>?, currentLevel: Int) {
        // Max 2 gives three positions, 0 to 2, one per step.
        mBinding.progressView.max = 2
        mBinding.progressView.progressDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.shape_peach_pulp_progress, null)
        if(subsidyType == "female_subsidy_a"){
            // Progress is completed tasks minus one, floored at 0: 3 completed gives 2, 1 gives 0,
            // and none or a null list gives 0 rather than -1.
            mBinding.progressView.progress = max(taskList?.count { it.isCompleteTask() == true }?.minus(1)?:0, 0)
        }else{
            // Other subsidy types use the level instead: level 1 gives 0, level 3 gives 2, and
            // level 0 is floored to 0.
            mBinding.progressView.progress = max(currentLevel - 1, 0)
        }
        taskList?.forEachIndexed { index, task ->
            bindItemStep(task, createItemStepViews(index, mBinding))
        }
    }
}
