/*
 * Lists CP love tasks in a recycler whose built-in empty-state views are always hidden; instead
 * the whole list is shown only when setData receives items. Each row's icon and button text and
 * style come from the task type. A finished status is applied afterwards and overrides them.
 * Button clicks either open a session with the CP user and report the game name to the activity's
 * view model, or open a greeting dialog, depending on type and status.
 */
package com.lannevel.porostwo.business.mine.view.task

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemCpLoveTaskBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CPZoneTaskInfo
import com.lannevel.porostwo.business.mine.dialog.CPGreetingDialog
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.SimpleRecyclerView
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone as lazyMode

class CpLoveTaskListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleRecyclerView<CPZoneTaskInfo.CPZoneTask, ItemCpLoveTaskBinding>(context, attrs) {
    /**
     * Created on first use, which happens only in a button click. The context must be a
     * BaseActivity or the cast throws.
     */
    private val cpViewModel: CpZoneViewModel by lazyMode {
        createCpViewModel(context)
    }

    init {
        mBinding.emptyLayout.isVisible = false
        mBinding.emptyText.isVisible = false
        mBinding.emptyIcon.isVisible = false
    }

    private fun createCpViewModel(context: Context) =
        (context as BaseActivity<*>).getActivityViewModel(CpZoneViewModel::class.java)

    override fun onBindItem(
        itemViewBinding: ItemCpLoveTaskBinding,
        data: CPZoneTaskInfo.CPZoneTask,
        position: Int
    ) {
        itemViewBinding.apply {
            // A null title renders as empty text.
            tvTitle.text = HtmlCompat.fromHtml(data.title ?: "" ,HtmlCompat.FROM_HTML_MODE_LEGACY)
            // watch_video shows the progress bar and a grey in-progress button. send_msg and every
            // other type show the go-complete button and differ only in icon.
            val isWatchVideo = data.type == "watch_video"
            val isGreeting = data.type == "send_msg"
            val isFinished = data.taskStatus == 1
            taskProgress.isVisible = isWatchVideo
            if (isWatchVideo) {
                // Null progress values are passed as 0.
                taskProgress.updateProgress(data.currentProgress ?: 0, data.totalProgress ?: 0)
                ivIcon.setImageResource(R.mipmap.ic_cp_patpreward_icon)
                btToSession.setBackgroundResource(R.drawable.cp_task_end_bg)
                btToSession.text = "进行中"
                btToSession.setTextColor(Color.parseColor("#999999"))
            } else {
                if (isGreeting) {
                    ivIcon.setImageResource(R.mipmap.ic_cp_send_msg_icon)
                } else {
                    ivIcon.setImageResource(R.mipmap.ic_cp_invite_sing)
                }
                btToSession.setBackgroundResource(R.drawable.bt_button_shape)
                btToSession.text = "去完成"
                btToSession.setTextColor(Color.parseColor("#ffffff"))
            }
            // Applied last so a finished task replaces either button style set above.
            if (isFinished) {
                btToSession.setBackgroundResource(R.drawable.cp_task_end_bg)
                btToSession.text = "已完成"
                btToSession.setTextColor(Color.parseColor("#999999"))
            }
            // Hides the divider under the last row only.
            lineBottom.isGone = position == mData.size - 1
            itemViewBinding.btToSession.setClickListener() {
                // Unfinished tasks that are neither send_msg nor watch_video open the session.
                // Unfinished send_msg tasks open the greeting dialog. Finished and watch_video
                // tasks do nothing on click. Both actions also require a non-empty cpUserId.
                if (!isGreeting || isFinished) {
                    if(!isWatchVideo && !isFinished){
                        data.cpUserId?.let { cpUserId ->
                            if(cpUserId.isNotEmpty()) {
                                AppRouter.toSession(data.cpUserId ?: "")
                                cpViewModel.submitGameName(data.cpUserId, data.gameName)
                            }
                        }
                    }
                } else {
                    data.cpUserId?.let { cpUserId ->
                        if(cpUserId.isNotEmpty()) {
                            CPGreetingDialog(context).apply {
                                hideToTaskButton()
                                setTaskData(data)
                            }.showPopupWindow()
                        }
                    }

                }
            }
        }
    }

    override fun setData(data: List<CPZoneTaskInfo.CPZoneTask>?) {
        super.setData(data)
        // Hides the view, in place of an empty state, when the list is null or empty.
        isVisible = !data.isNullOrEmpty()
    }

}
