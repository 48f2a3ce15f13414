/*
 * Shows the daily intimacy task card from the host activity's CpZoneViewModel. In init, when the
 * context is a LifecycleOwner, it observes newCpTask. Each emission shows or hides the card
 * depending on whether any tasks exist, fills the task list, and sets a progress ratio of today's
 * score over the check-in score. That same ratio places the heart icon along the bar through its
 * start margin.
 */
package com.lannevel.porostwo.business.mine.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.poros.databinding.ViewNewCpLoveTaskBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.utils.applyStartMargin
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.base.ext.lazyNone

/**
 * 每日亲密度任务
 */
class NewCpLoveTaskView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewNewCpLoveTaskBinding.inflate(layoutInflater, this, true)
    /**
     * Resolved lazily on first use in init, so the view must be created with a BaseActivity
     * context; any other context makes this cast throw.
     */
    private val cpViewModel: CpZoneViewModel by lazyNone {
        (context as BaseActivity<*>).getActivityViewModel(CpZoneViewModel::class.java)
    }

    init {
        // With a non-LifecycleOwner context nothing is observed, and the card keeps its inflated
        // layout.
        if (context is LifecycleOwner) {
            cpViewModel.newCpTask.observe(context) { bean ->
                visibility =
                    if (!bean.tasks.isNullOrEmpty()) VISIBLE else GONE
                binding.cpLoveTaskListView.setData(bean.tasks)
                // Float division gives a fraction of the target; for example, today_love_score 30
                // and check_in_love_score 60 give p = 0.5, so the progress is 50.
                val p = bean.today_love_score / bean.check_in_love_score.toFloat()
                binding.progress.progress = (100 * p).toInt()
                // For example, if ScreenUtils.getAppScreenWidth() returns 1000 px and 1dp = 3px, then p = 0.5 gives 0.5
                // * (1000 - 90) - 45 = 410 px.
                val translationX = (p * (ScreenUtils.getAppScreenWidth() - DensityUtils.dpToPxInt(
                    30
                )) - DensityUtils.dpToPxInt(15)).toInt()
                // Offsets under 10dp snap to 0 so the heart sits at the start of the bar; the 410
                // px from the example stays as it is.
                applyStartMargin(
                    binding.ivHeart, if (translationX >= DensityUtils.dpToPxInt(
                            10
                        )
                    ) translationX else 0
                )
                // The max label shows the same check-in score used as the ratio's denominator.
                binding.tvMaxScore.text = "${bean.check_in_love_score}"
                binding.tvLoveValue.text = bean.task_title
            }
        }
    }
}
