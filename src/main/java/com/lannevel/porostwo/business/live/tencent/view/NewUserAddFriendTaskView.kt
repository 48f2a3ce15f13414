/*
 * Renders a three-step add-friend reward task. setData fills the header, then shows either a
 * completed panel or a three-slot progress row built from the task list, and finally reports an
 * exposure event. The binding is inflated lazily, so the layout is attached only on the first
 * setData call. Each progress slot is styled by updateProgressLine from its task's acquired flag
 * and amount, while each connecting line follows the acquired flag of the slot to its right.
 */
package com.lannevel.porostwo.business.live.tencent.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible

import analytics.EventReporter
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewNewUserAddFriendBinding
import com.lannevel.porostwo.bean.VideoTaskInfo

/**
 * 女新手加好友任务
 */
class NewUserAddFriendTaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflation attaches the layout to this view, and the binding is touched only from setData and
     * the methods it calls, so the view stays empty until setData runs.
     */
    private val mBinding: ViewNewUserAddFriendBinding by lazy {
        ViewNewUserAddFriendBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateTaskCompleted(data: VideoTaskInfo.DataBean.NewLeaderAddFriend) {
        mBinding.layoutTaskCompleted.isVisible = true
        mBinding.layoutTaskUncompleted.isVisible = false

        // A missing title or desc becomes an empty string, so with both null the text is a single
        // line break.
        mBinding.tvTitleAndDesc.text = (data.finishTask?.title ?: "") + "\n" + (data.finishTask?.desc ?: "")
        mBinding.tvHint.text = data.finishTask?.hint

    }

    private fun updateProgressLine(
        task: VideoTaskInfo.DataBean.AddFriendTask,
        moneyView: TextView,
        iconView: ImageView
    ) {
        // A null acquired flag is treated like false and gets the second, unacquired artwork.
        if (task.acquired == true) {
            moneyView.setBackgroundResource(R.mipmap.bg_add_friend_task_money1)
            iconView.setImageResource(R.mipmap.icon_add_friend_task_money1)
        } else {
            moneyView.setBackgroundResource(R.mipmap.bg_add_friend_task_money2)
            iconView.setImageResource(R.mipmap.icon_add_friend_task_money2)
        }
        // The amount prints via Float.toString, so 5f shows as "5.0" at 14dp, followed by the
        // R.string.pms text at 10dp; a null amount shows "0.0".
        val per = task.amount ?: 0f
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(SpannableString(per.toString()).apply {
            setSpan(AbsoluteSizeSpan(14, true), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
        stringBuilder.append(SpannableString(context.getString(R.string.pms)).apply {
            setSpan(AbsoluteSizeSpan(10, true), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
        moneyView.text = stringBuilder
    }

    @SuppressLint("SetTextI18n")
    private fun updateTaskUncompleted(data: VideoTaskInfo.DataBean.NewLeaderAddFriend) {
        mBinding.layoutTaskCompleted.isVisible = false
        mBinding.layoutTaskUncompleted.isVisible = true

        // Tasks at index 0, 1 and 2 map to the left, center and right slots, and further entries
        // are only logged. Slots with no matching task keep whatever state they had, since nothing
        // resets them. A null list updates no slot.
        data.tasks?.forEachIndexed { index, task ->
            when (index) {
                0 -> {
                    updateProgressLine(task, mBinding.tvMoneyLeft, mBinding.ivMoneyLeft)
                    mBinding.tvCollectedLeft.isVisible = task.acquired == true
                }

                1 -> {
                    updateProgressLine(task, mBinding.tvMoneyCenter, mBinding.ivMoneyCenter)
                    mBinding.tvCollectedCenter.isVisible = task.acquired == true
                    // The left connector reflects whether the center task is acquired, not the
                    // left one.
                    if (task.acquired == true) {
                        mBinding.lineLeft.setBackgroundResource(R.drawable.icon_add_friend_task_line)
                    } else {
                        mBinding.lineLeft.setBackgroundColor(Color.parseColor("#f0f0f0"))
                    }
                }

                2 -> {
                    updateProgressLine(task, mBinding.tvMoneyRight, mBinding.ivMoneyRight)
                    mBinding.tvCollectedRight.isVisible = task.acquired == true
                    // Likewise, the right connector follows the right task, so a fully acquired
                    // row lights both lines.
                    if (task.acquired == true) {
                        mBinding.lineRight.setBackgroundResource(R.drawable.icon_add_friend_task_line)
                    } else {
                        mBinding.lineRight.setBackgroundColor(Color.parseColor("#f0f0f0"))
                    }
                }

                else -> LoganLogger.CommonLog.logInfo(
                    "NewUserAddFriendTaskView",
                    "unknown task index=$index"
                )
            }
        }

    }

    fun setData(data: VideoTaskInfo.DataBean.NewLeaderAddFriend) {
        mBinding.addFriendTitleView.taskTitleView.text = data.title
        // The description is parsed as HTML with flags 0, and a null description becomes an empty
        // string.
        mBinding.tvAfTaskDesc.text = HtmlCompat.fromHtml(data.description ?: "",0)
        if (data.taskFinished == true) {
            updateTaskCompleted(data)
        } else {
            updateTaskUncompleted(data)
        }

        //上报曝光埋点
        var changeCount: Int = 0
        // receive_change is 3 for a finished task. Otherwise it counts acquired tasks across the
        // whole list, not just the first three; for example, acquired flags [true, null, true]
        // give 2.
        if (data.taskFinished == true) {
            changeCount = 3
        } else {
            data.tasks?.forEach {
                if (it.acquired == true) {
                    changeCount++
                }
            }
        }
        val eventParams = HashMap<String, String>().apply {
            put("receive_change", changeCount.toString())
        }
        // The exposure event is sent on every setData call, including repeated refreshes of the
        // same data.
        EventReporter.reportEventWithParams(
            "B_new_female_task_add_friend_list_expose",
            eventParams
        )
    }

}
