/*
 * Shows a rounded-corner help-task card that can be expanded or collapsed and that opens a detail
 * dialog. setTaskTips supplies the params and sets the tip text, the backgrounds, the reward text
 * and the starting expanded state. The expand and retract buttons swap the two view groups and
 * re-pick the reward label. The detail button fetches task info, adds up the task rewards into the
 * label and hands the data to the dialog, which it then shows. Each click also sends an analytics
 * event built from the same params.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.SliverCpHelpTaskViewBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.SliverCpHelpTaskInfo
import com.lannevel.porostwo.bean.SliverCpHelpTaskParams
import com.lannevel.porostwo.dialog.SliverCpHelpTaskDialog
import com.lannevel.porostwo.utils.setCornerRadius
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setVisible
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.RequestExtensions
import app.media.utils.AppUtils
import analytics.EventReporter
import schedulers.SchedulerProvider

class SliverCpHelpTaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until setTaskTips runs. Until then, events report empty strings, the request
     * sends an empty user_type and the reward write in showReward is skipped.
     */
    private var params: SliverCpHelpTaskParams? = null

    /**
     * The init block touches binding, so the layout is inflated with this view as its parent while
     * the view is being built.
     */
    private val binding by AppUtils.lazyNone {
        SliverCpHelpTaskViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    /**
     * Built on the first successful detail request and reused for every request after that.
     */
    private val dialog by AppUtils.lazyNone {
        SliverCpHelpTaskDialog(
            context
        )
    }

    init {
        // The event fires right away and does not wait for the response, so its task_tag is the id
        // stored by an earlier response, or empty if there was none.
        binding.tvCheckDetail.setDebouncedClick() {
            getSliverCpHelpTaskInfo()
            trackDetailClick()
        }

        binding.icExpand.setDebouncedClick() {
            binding.retractGroup.setGone()
            binding.expandGroup.setVisible()
            updateExpandState(true)
            trackRemindClick("on")
        }

        binding.icRetract.setDebouncedClick() {
            binding.expandGroup.setGone()
            binding.retractGroup.setVisible()
            updateExpandState(false)
            trackRemindClick("off")
        }

        // The card gets a 12dp corner radius.
        binding.root.setCornerRadius(dpToPxInt(12).toFloat()
        )
    }

    /**
     * Shows at most one of the three reward labels. For a game, the label that matches isExpand is
     * used. Otherwise the room label is used.
     */
    private fun updateExpandState(
        isExpand: Boolean
    ) {
        // A zero reward hides every label. With null params neither check matches, so the room
        // label is shown.
        if (params?.reward == 0) {
            binding.roomReward.setInvisible()
            binding.gameRewardExpand.setInvisible()
            binding.gameRewardRetract.setInvisible()

        } else if (params?.isGame == true) {
            binding.roomReward.setInvisible()
            if (isExpand) {
                binding.gameRewardExpand.setVisible()
                binding.gameRewardRetract.setInvisible()
            } else {
                binding.gameRewardExpand.setInvisible()
                binding.gameRewardRetract.setVisible()
            }
        } else {
            binding.gameRewardExpand.setInvisible()
            binding.gameRewardRetract.setInvisible()
            binding.roomReward.setVisible()
        }
    }

    private fun trackDetailClick() {
        // The local map shadows the field of the same name, so the field is read through the
        // qualified this.
        val params = HashMap<String, String>().apply {
            this["task_type"] = this@SliverCpHelpTaskView.params?.type ?: ""
            this["room_id"] = this@SliverCpHelpTaskView.params?.roomId ?: ""
            this["task_tag"] = this@SliverCpHelpTaskView.params?.sliverCoupleCpId ?: ""
        }
        EventReporter.reportEventWithUser("all_voice_room_5cp_task_detail_popup_click", params)
    }


    private fun trackRemindClick(click_type: String) {
        val params = HashMap<String, String>().apply {
            this["task_type"] = this@SliverCpHelpTaskView.params?.type ?: ""
            this["room_id"] = this@SliverCpHelpTaskView.params?.roomId ?: ""
            this["task_tag"] = this@SliverCpHelpTaskView.params?.sliverCoupleCpId ?: ""
            this["click_type"] = click_type
        }
        EventReporter.reportEventWithUser("all_voice_room_5cp_task_remind_popup_click", params)
    }

    /**
     * Writes the same text to all three labels and leaves visibility to updateExpandState. The
     * stored reward is what the zero check there reads.
     */
    private fun showReward(
        reward: Int
    ) {
        val content =
            String.format(
                PorosApplication.context.getString(R.string.sliver_cp_help_task_reward),
                reward
            )
        binding.roomReward.text = content
        binding.gameRewardRetract.text = content
        binding.gameRewardExpand.text = content
        params?.reward = reward
    }

    private fun getSliverCpHelpTaskInfo() {
        // user_type comes from the params type. The result arrives through the observer below
        // after compose applies the scheduler setup.
        RequestExtensions.postWithToken(
            ApiClient.factory.newRequest(ApiEndpoints.sliverCpHelpTaskInfoUrl())
                .addParam(
                    "user_type",
                    params?.type ?: ""
                )
        ).compose(SchedulerProvider.applySchedulers())
            .let { request ->
                request.subscribe(object : ObjectObserver<SliverCpHelpTaskInfo>() {
                    override fun failed(data: SliverCpHelpTaskInfo) {
                        // On failure the only feedback is a short toast with the server message.
                        ToastUtils.showShort(data.msg)
                    }

                    override fun success(data: SliverCpHelpTaskInfo) {
                        params?.sliverCoupleCpId = data.getSliverCoupleCpId()
                        val sliverCpTaskList = data.sliverCpTaskList
                        // Rewards are summed. For example, tasks of 10 and 20 give 30, while a
                        // null or empty list gives 0, which hides every reward label.
                        var reward = 0
                        if (sliverCpTaskList != null) {
                            for (task in sliverCpTaskList) {
                                reward += task.reward
                            }
                        }
                        showReward(reward)
                        // The current state is read from the expand group's visibility, because
                        // params.isExpand is not updated by the toggle buttons.
                        updateExpandState(binding.expandGroup.visibility == View.VISIBLE)
                        // The dialog gets params after the new id and reward have been written
                        // into it.
                        dialog.updateTaskInfo(data, params)
                        dialog.showPopupWindow()
                    }
                })
            }
    }

    private fun setBackgroundByType(type: String?) {
        // Both b_user and c_user get the c-style drawables. Any other value, null included, gets
        // the b-style ones.
        if (type == "b_user" || type == "c_user") {
            binding.bgRetract.background =
                ResourcesCompat.getDrawable(resources, R.mipmap.bg_cp_help_task_c_retract, null)
            binding.bgExpand.background =
                ResourcesCompat.getDrawable(resources, R.mipmap.bg_cp_help_task_c_extract, null)
            binding.tvCheckDetail.background =
                ResourcesCompat.getDrawable(resources, R.mipmap.ic_cp_help_check_detail_c, null)
        } else {
            binding.bgRetract.background =
                ResourcesCompat.getDrawable(resources, R.mipmap.bg_cp_help_task_b_retract, null)
            binding.bgExpand.background =
                ResourcesCompat.getDrawable(resources, R.mipmap.bg_cp_help_task_b_extract, null)
            binding.tvCheckDetail.background =
                ResourcesCompat.getDrawable(resources, R.mipmap.ic_cp_help_check_detail_b, null)
        }
    }

    /**
     * Call this before the user interacts with the card, because every click handler reads the
     * params stored here.
     */
    fun setTaskTips(
        params: SliverCpHelpTaskParams
    ) {
        this.params = params
        binding.tvTaskTips.text = params.tips
        setBackgroundByType(params.type)
        showReward(params.reward)
        // Exactly one of the two groups is visible, and the other is gone.
        binding.retractGroup.visibility = if (params.isExpand) View.GONE else View.VISIBLE
        binding.expandGroup.visibility = if (params.isExpand) View.VISIBLE else View.GONE
        updateExpandState(params.isExpand)
    }
}
