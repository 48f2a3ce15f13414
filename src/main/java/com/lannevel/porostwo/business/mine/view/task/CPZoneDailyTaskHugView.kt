/*
 * Shows the daily hug task row and drives it from the CpZoneViewModel fetched through the hosting
 * activity. setData draws the title and the starting progress. Tapping the hug button asks the
 * view model to load hug info, and the result comes back through the hugBean LiveData into
 * handleHugResult. A success redraws the button, heart and path views, and a failure opens the hug
 * dialog. Results reach this view only when its context is a LifecycleOwner, because observers are
 * registered once in init.
 */
package com.lannevel.porostwo.business.mine.view.task

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.media.utils.AppUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewCpZoneTaskDayHugBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CPHugBean
import com.lannevel.porostwo.bean.CPZoneInfoBean
import com.lannevel.porostwo.bean.CPZoneTaskInfo
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.mine.dialog.CPTaskHugDialog
import com.lannevel.porostwo.business.mine.view.CPZoneDailyTaskView
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.base.ext.setVisibleOrGone
import com.lannevel.porostwo.widgets.setClickListener

class CPZoneDailyTaskHugView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) :
    ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Two-argument inflate with this view as parent, so the bound children are added directly to
     * this layout at construction.
     */
    private val binding = ViewCpZoneTaskDayHugBinding.inflate(getLayoutInflater(this), this)

    /**
     * Created on first access, which happens during init when observers are attached; the cast
     * throws ClassCastException unless the context is a BaseActivity.
     */
    private val cpViewModel by AppUtils.lazyNone { createCpViewModel(context) }

    /**
     * Built on the first failed hug result and reused for later failures.
     */
    private val cpHugDialog by AppUtils.lazyNone { createHugDialog(context) }
    private fun createCpViewModel(context: Context) =
        (context as BaseActivity<*>).getActivityViewModel(CpZoneViewModel::class.java)

    private fun createHugDialog(context: Context) = CPTaskHugDialog("fail_type", context)

    var userId: String? = null
    var cpUserId: String? = null

    init {
        bindClickListeners()
        observeViewModels()
    }

    private fun bindClickListeners() {
        binding.tvHug.setClickListener { onHugClicked(it) }
    }

    /**
     * The result is not read here; it arrives through the hugBean observer. The click is reported
     * with type 1 only when userId is non-empty.
     */
    private fun onHugClicked(view: View) {
        cpViewModel.loadHugInfo()
        if (!TextUtils.isEmpty(userId)) {
            userId?.let { CPZoneDailyTaskView.AnalyticsReporter.reportDailyTaskButtonClick(it, 1) }
        }

    }

    private fun onCpInfoChanged(info: CPZoneInfoBean.NewCpInfo) {
    }

    private fun observeViewModels() {
        val owner = context
        if (owner !is LifecycleOwner) return
        cpViewModel.newCpInfo.observe(owner, ::onCpInfoChanged)
        cpViewModel.hugBean.observe(owner, ::handleHugResult)
    }

    /**
     * A null success flag counts as failure. Example: success with progress 3 posts 0 to the
     * app-wide cpTaskRefresh, shows the hug animation, then draws the completed state; success
     * with progress 1 only redraws.
     */
    private fun handleHugResult(bean: CPHugBean) {
        if (bean.success == true) {
            if (bean.progress == 3) {
                AppUtils.getAppViewModel().cpTaskRefresh.postValue(0)
                BsSvgaAninDialog.Companion.showCpHug(context)
            }
            updateHugState(bean.progress)
        } else {
            cpHugDialog.showResult(bean)
            cpHugDialog.showPopupWindow()
        }
    }

    /**
     * States 0 and 2 share the same button look. Values outside 0 to 3 match no branch here or
     * below and leave the views unchanged.
     */
    private fun updateHugState(hugState: Int) {
        when (hugState) {
            0 -> {
                binding.tvHug.text = "抱抱TA"
                binding.tvHug.isEnabled = true
                binding.ivHeart.setImageResource(R.drawable.ic_cp_hug_heart_grey)
            }
            2 -> {
                binding.tvHug.text = "抱抱TA"
                binding.tvHug.isEnabled = true
                binding.ivHeart.setImageResource(R.drawable.ic_cp_hug_heart_grey)
            }
            1 -> {
                binding.tvHug.text = "等cp回抱抱"
                binding.tvHug.isEnabled = true
                binding.ivHeart.setImageResource(R.drawable.ic_cp_hug_heart_blue)
            }
            3 -> {
                binding.tvHug.text = "已完成"
                binding.tvHug.isEnabled = false
                binding.ivHeart.setImageResource(R.drawable.ic_cp_hug_heart_light_pink)
            }
        }
        // Runs last, so its heart image wins: for state 2 the grey heart set above is replaced by
        // the pink one.
        updatePathViews(hugState)
    }

    /**
     * Path one shows for states 1 and 3, path two for states 2 and 3.
     */
    private fun updatePathViews(hugState: Int) {
        when (hugState) {
            0 -> {
                binding.viewPathOne.visibility = View.GONE
                binding.viewPathTwo.visibility = View.GONE
                binding.ivHeart.setImageResource(R.drawable.ic_cp_hug_heart_grey)
            }
            1 -> {
                binding.viewPathOne.visibility = View.VISIBLE
                binding.viewPathTwo.visibility = View.GONE
                binding.ivHeart.setImageResource(R.drawable.ic_cp_hug_heart_blue)
            }
            2 -> {
                binding.viewPathOne.visibility = View.GONE
                binding.viewPathTwo.visibility = View.VISIBLE
                binding.ivHeart.setImageResource(R.drawable.ic_cp_hug_heart_pink)
            }
            3 -> {
                binding.viewPathOne.visibility = View.VISIBLE
                binding.viewPathTwo.visibility = View.VISIBLE
                binding.ivHeart.setImageResource(R.drawable.ic_cp_hug_heart_light_pink)
            }
        }
    }

    /**
     * A null task hides the whole row and skips binding.
     */
    fun setData(task: CPZoneTaskInfo.CPZoneTask?) {
        setVisibleOrGone(this,task != null)
        task ?: return
        binding.tvTaskHug.text = Html.fromHtml(task.title)
        updateHugState(task.progress)
    }
}
