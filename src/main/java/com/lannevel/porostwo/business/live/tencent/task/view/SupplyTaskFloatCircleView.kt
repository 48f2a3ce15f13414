/*
 * Floating circle that mirrors the app-wide supply task: title, description and progress come from
 * the app view model, and a tap routes to the supply task screen. init first fills the view from
 * the current LiveData values and then subscribes for later changes. The view shows only when a
 * task exists and recallRewardTaskTest is true, and the end event hides it.
 */
package com.lannevel.porostwo.business.live.tencent.task.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import app.media.utils.AppUtils
import com.lannevel.base.ext.getLayoutInflater
import com.lannevel.poros.databinding.ViewFloatSupplyTaskBinding
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.widgets.BaseFloatView as MonsterFloatView
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 补给任务的悬浮圆环控件
 */
class SupplyTaskFloatCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = 0
) : MonsterFloatView(context, attrs, def) {
    private val binding = ViewFloatSupplyTaskBinding.inflate(this.getLayoutInflater(), this, true)

    init {
        updateContent()
        setupClick()
        observeData()
    }

    private fun updateContent() {
        // The maximum is set before any setProgress call, so all incoming progress values are read
        // against this scale.
        binding.viewProgress.maxProgress = 60000
        val value = AppUtils.getAppViewModel().getSupplyTask().value
        // The view is hidden when there is no task or when the flag is not exactly true, and a
        // missing config counts as off.
        if (value == null || AppConfigManager.getAbConfig()?.recallRewardTaskTest != true) {
            visibility = GONE
        } else {
            visibility = VISIBLE
        }
        if (value != null) {
            // A non-empty customText overrides taskTitle.
            if (value.customText.isNullOrEmpty()) {
                binding.tvTitleInfo.text = value.taskTitle
            } else {
                binding.tvTitleInfo.text = value.customText
            }
            binding.tvBottom.text = value.taskDesc
            AppUtils.getAppViewModel().supplyTaskProgressLiveData.value?.let {
                binding.viewProgress.setProgress(it)
            }
        }
    }

    private fun setupClick() {
        binding.root.setClickListener {
            AppRouter.routeToSupplyTask()
        }
    }

    private fun observeData() {
        // Without a LifecycleOwner context no observers are registered, and the view keeps the
        // snapshot taken in updateContent.
        val owner = context as? LifecycleOwner ?: return
        // This observer can only make the view visible and never hides it. Hiding comes from init
        // or from the end event.
        AppUtils.getAppViewModel().getSupplyTask().observe(owner) {
            // New task data makes the view visible when recallRewardTaskTest is true.
            if (visibility != VISIBLE && AppConfigManager.getAbConfig()?.recallRewardTaskTest == true) {
                visibility = VISIBLE
            }
            if (it.customText.isNullOrEmpty()) {
                binding.tvTitleInfo.text = it.taskTitle
            } else {
                binding.tvTitleInfo.text = it.customText
            }
            binding.tvBottom.text = it.taskDesc
        }
        AppUtils.getAppViewModel().supplyTaskProgressLiveData.observe(owner) {
            binding.viewProgress.setProgress(it)
        }
        // Any end event hides the view whatever its payload is. A later task emission can show it
        // again when the flag is true.
        AppUtils.getAppViewModel().supplyTaskEndEvent.observe(owner) {
            visibility = GONE
        }
    }
}
