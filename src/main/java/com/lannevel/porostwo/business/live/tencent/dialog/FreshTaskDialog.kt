/*
 * Shows a bottom sheet that lists the live room's newbie tasks. onViewCreated gives the
 * RecyclerView a vertical LinearLayoutManager and the shared TaskAdapter. loadTasks asks the
 * server for the task list of a target user, and on the main thread passes the result to that
 * adapter. A failed request shows the response message as a toast. TaskAdapter picks each row's
 * icon from taskType and its status text and colour from finishStatus.
 */
package com.lannevel.porostwo.business.live.tencent.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFreshTaskBinding
import com.lannevel.poros.databinding.ItemNewerLiveTaskListBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FreshTaskBean
import com.lannevel.porostwo.bean.FreshTaskListBean
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.widgets.BaseBindingAdapter
import com.lannevel.base.ext.lazyNone
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import request.toObservable

/**
 * Desc: 直播间新手任务
 */
class FreshTaskDialog(context: Context) : BaseDialog(context) {
    /**
     * Built on first access, which is either onViewCreated or a successful load, so both use the
     * same instance.
     */
    private val taskAdapter: TaskAdapter by lazyNone { TaskAdapter(context) }
    private lateinit var binding: DialogFreshTaskBinding
    private var targetUserId: String? = null


    init {
        setPopupGravity(Gravity.BOTTOM)
        useShortLifeCycle()
        setContentView(R.layout.dialog_fresh_task)
    }

    /**
     * Sends one request per call and does not retry it. The result is used only if the dialog is
     * showing when the response arrives.
     */
    fun loadTasks(targetUserId: String?) {
        this.targetUserId = targetUserId
        ApiClient.newRequest(ApiEndpoints.freshTaskUrl())
            .addParam("target_user_id", targetUserId)
            .toObservable<FreshTaskListBean>()
            .observeOnMain()
            .subscribe(object : ObjectObserver<FreshTaskListBean>() {
                override fun success(result: FreshTaskListBean) {
                    // A response that arrives before show() or after dismissal is dropped, and
                    // nothing requests it again.
                    if (this@FreshTaskDialog.isShowing) {
                        // A null taskList becomes an empty list, which clears the rows.
                        taskAdapter.updateData(result.taskList.orEmpty(), true)
                    }
                }

                override fun failed(result: FreshTaskListBean) {
                    // Shows the message carried by the failed response object.
                    ToastUtils.showShort(result.msg)
                }
            })

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogFreshTaskBinding.bind(contentView)
        binding.rvTasks.layoutManager = LinearLayoutManager(context)
        binding.rvTasks.adapter = taskAdapter
    }

    class TaskAdapter(context: Context) :
        BaseBindingAdapter<ItemNewerLiveTaskListBinding, FreshTaskBean>(context) {
        override fun bindItem(
            itemBinding: ItemNewerLiveTaskListBinding,
            data: FreshTaskBean,
            position: Int
        ) {
            // The three checks are independent exact string matches. Any other taskType sets no
            // icon, so the row keeps whatever image its view already holds.
            if (data.taskType == "cute_new_leader_on_mic") {
                itemBinding.ivIcon.setImageResource(R.drawable.ic_live_task_call)
            }
            if (data.taskType == "cute_new_leader_add_friend") {
                itemBinding.ivIcon.setImageResource(R.drawable.ic_live_task_add_friends)
            }
            if (data.taskType == "cute_new_leader_finish_cp") {
                itemBinding.ivIcon.setImageResource(R.drawable.ic_live_task_identity)
            }
            // Parses info as HTML, so markup in the task description shows as styled text.
            itemBinding.tvDesc.text = HtmlUtils.toSpanned(data.info)
            itemBinding.tvTitle.text = data.title

            // Only a finishStatus of exactly 1 shows green 已完成. Every other value, such as 0 or 2,
            // shows red 未完成.
            if (data.finishStatus == 1) {
                itemBinding.tvStatus.text = "已完成"
                itemBinding.tvStatus.setTextColor(Color.parseColor("#20AF2E"))
            } else {
                itemBinding.tvStatus.text = "未完成"
                itemBinding.tvStatus.setTextColor(Color.parseColor("#FF466A"))
            }
        }
    }

}
