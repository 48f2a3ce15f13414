/*
 * Shows one guest task row. setData stores the task and fills the progress bar, progress text, tip
 * icon and buttons, while clicks on the tip icon or action button come back through onClick.
 * Tapping the action either routes to the image upload screen or submits the task through the
 * GuestTaskViewModel obtained from the hosting activity. Because that view model's task live data
 * may be observed by several rows, the awaitingResult flag set in handleTaskAction decides which
 * row reacts to a result. Clicks do nothing until setData has stored a task or tips.
 */
package com.lannevel.porostwo.business.live.tencent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import app.media.utils.RoomViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.TaskProgressItemViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.VideoTaskInfo
import com.lannevel.porostwo.business.live.tencent.task.dialog.IntroDialog
import com.lannevel.porostwo.business.live.tencent.task.viewmodel.GuestTaskViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.NumberFormatUtil
import com.lannevel.porostwo.utils.SpanTextBuilder
import com.lannevel.porostwo.widgets.setClickListener
import kotlin.math.roundToInt

/**
 * Implements View.OnClickListener itself, but the two buttons are wired in init through
 * setClickListener lambdas that forward to onClick.
 */
class TaskProgressItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val binding = TaskProgressItemViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var tips: List<String>? = null
    private var viewModel: GuestTaskViewModel? = null
    private var taskInfo: VideoTaskInfo.DataBean.TaskItemInfoBean? = null
    /**
     * Set just before submitTask and cleared when the next result arrives, so each submission
     * yields at most one toast from this row.
     */
    private var awaitingResult = false

    init {
        binding.tipView.setClickListener { onClick(it) }
        binding.guestTaskBtnView.setClickListener { onClick(it) }
        // The view model is looked up only when hosted by a BaseActivity. Otherwise viewModel
        // stays null, and the ?. chain below skips observe along with its argument, so the
        // BaseActivity cast there is not evaluated.
        if (context is BaseActivity<*>) {
            viewModel = context.getActivityViewModel(GuestTaskViewModel::class.java)
        }
        viewModel?.getTaskLiveData()?.observe(context as BaseActivity<*>) {
            // Only the row that submitted shows the result message and posts an empty string to
            // RoomViewModel's live data.
            if (!awaitingResult) return@observe
            awaitingResult = false
            ToastUtils.showShort(it.msg)
            PorosApplication.instance.getViewModel(RoomViewModel::class.java)
                .mutableLiveData.postValue("")
        }
    }

    private fun handleTaskAction() {
        taskInfo?.let {
            // Image-upload tasks route to the upload screen whatever their status, before any
            // status check.
            if (it.isUpDataImageTask()) {
                //上传照片任务
                AppRouter.routeToUploadImage(AccountUtil.getUserIdOrEmpty())
                return
            }
            // Status 0 does nothing. Only status 1 with a non-null task_type submits, and any
            // other status falls through with no action.
            if (it.status == 0) {
                return
            }
            if (it.status == 1) {
                it.task_type?.let { task ->
                    awaitingResult = true
                    viewModel?.submitTask(task)
                }
            }
        }
    }

    private fun showTips() {
        tips?.let {
            // An empty or null tip list opens no dialog.
            if (it.isNotEmpty()) {
                val dialog = IntroDialog(context)
                dialog.setData("提示", it as ArrayList<String>, false)
                dialog.showPopupWindow()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tipView -> {
                showTips()
            }

            R.id.guestTaskBtnView -> {
                handleTaskAction()
            }
        }
    }

    fun setData(taskInfo: VideoTaskInfo.DataBean.TaskItemInfoBean) {
        this.taskInfo = taskInfo
        // A theme_color of 0 selects the green progress drawable, and any other value uses the
        // default one.
        if (taskInfo.theme_color == 0) {
            //进度条
            binding.timeProgressView.progressDrawable =
                context.resources.getDrawable(R.drawable.guest_task_progress_green)
        } else {
            binding.timeProgressView.progressDrawable =
                context.resources.getDrawable(R.drawable.guest_task_progress)
        }
        // Only substrings of sub_title matching digits followed by 积分 are colored.
        val str = SpanTextBuilder(taskInfo.sub_title, "\\d+积分", true)
            .setColor(0xFFF54562.toInt())
            .build()
        binding.progressTitleView.text = str

        //tip icon
        binding.tipView.visibility = if (taskInfo.tips.isNullOrEmpty()) View.GONE else visibility
        tips = taskInfo.tips

        //进度
        binding.timeProgressView.max = (taskInfo.total_progress * 100).roundToInt()
        // Both max and progress are scaled by 100 and rounded so fractional values fit the integer
        // progress bar; for example, 1.25 of 3.5 becomes 125 of 350.
        binding.timeProgressView.progress = (taskInfo.current_progress * 100).roundToInt()
        val per = NumberFormatUtil.formatTwoDecimals(taskInfo.current_progress)
        val section =
            per + '/' + NumberFormatUtil.formatTwoDecimals(taskInfo.total_progress)
        val color = if (taskInfo.theme_color == 0) 0xFF00AAFF.toInt() else taskInfo.theme_color
        // Only the leading current value before the '/' gets the color, and a theme_color of 0
        // falls back to 0xFF00AAFF.
        val progress = SpanTextBuilder(section, 0, per.toString().length)
            .setColor(color)
            .build()
        binding.progressValueView.text = progress
        //btn
        binding.btnWithdraw.visibility = if (taskInfo.showPreWithdraw) VISIBLE else GONE
        // The withdraw listener is reattached on every setData call and routes to account detail
        // regardless of which task is shown.
        binding.btnWithdraw.setClickListener {
            //提现
            AppRouter.routeToAccountDetail()
        }
        //领取按钮
        binding.guestTaskBtnView.visibility =
            if (taskInfo.task_type.isNullOrEmpty()) GONE else VISIBLE
        //status：0不可领取 1可领取 其他已领取
        //上传图片任务也适用这三个状态
        val isUpdateImage = taskInfo.isUpDataImageTask()
        // Statuses 0 and 1 keep the button enabled. For other statuses, only image-upload tasks
        // stay enabled, and image tasks show the add-photo label in every status.
        when (taskInfo.status) {
            0 -> {
                binding.guestTaskBtnView.isEnabled = true
                binding.guestTaskBtnView.text = if (isUpdateImage) "添加照片" else "去完成"
            }

            1 -> {
                binding.guestTaskBtnView.isEnabled = true
                binding.guestTaskBtnView.text = if (isUpdateImage) "添加照片" else "领取"
            }

            else -> {
                binding.guestTaskBtnView.isEnabled = isUpdateImage
                binding.guestTaskBtnView.text = if (isUpdateImage) "添加照片" else "已领取"
            }
        }
    }

}
