/*
 * Shows a bottom-anchored dialog of convene tasks: once its view is created it binds the layout,
 * wires clicks and loads the task detail, then fills in the count, the tip text and the task list
 * on the main thread. Network calls go through companion suspend helpers that wrap a callback
 * request in a cancellable coroutine with a 30-second limit, and fall back to a bean with code -1
 * when the limit is reached. Claiming a task's award reloads the whole detail on success. A
 * separate fetchDetail checks the same endpoint without any UI and signals the app view model only
 * when some task has an award.
 */
package com.lannevel.porostwo.business.live.tencent.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogConveneTaskBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.ConveneTask
import com.lannevel.porostwo.bean.ConveneTaskDetailBean
import com.lannevel.porostwo.widgets.setClickListener
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.net.request.getWithToken
import app.net.request.enqueue
import app.media.utils.AppUtils
import app.media.utils.RequestErrorHandler

class ConveneTaskDialog(
    context: Context
) : BaseDialog(context) {

    /**
     * Bound in onViewCreated; every listener and bind method reads it, so none of them may run
     * before that point.
     */
    private lateinit var mBinding: DialogConveneTaskBinding

    /**
     * Holds the last detail shown and is set only by bindDetail.
     */
    private var taskDetail: ConveneTaskDetailBean? = null

    init {
        popupGravity = Gravity.BOTTOM
        setOutSideDismiss(true)
        setContentView(R.layout.dialog_convene_task)
    }

    private fun initListeners() {
        mBinding.ivConveneQue.setClickListener { setTipVisible(true) }

        mBinding.viewTipMask.setClickListener { setTipVisible(false) }

        // Claiming runs on the IO dispatcher. On success the list is reloaded from the server
        // rather than patched locally; otherwise the server's message is shown.
        mBinding.taskListView.onRecvButtonClickListener = { task ->
            lifecycleScope.launch(Dispatchers.IO) {
                val result = doReceiveAward(task)
                when (result.successful()) {
                    true -> refreshData()
                    else -> ToastUtils.showShort(result.msg)
                }
            }
        }
    }

    /**
     * The arrow, the text and the mask are shown and hidden together, so a tap on the visible mask
     * is what hides the tip.
     */
    private fun setTipVisible(visible: Boolean) {
        mBinding.ivTipArrow.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.tvTipText.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.viewTipMask.visibility = if (visible) View.VISIBLE else View.GONE

    }

    override fun onShowing() {
        super.onShowing()
        // Ticks once a second on the main thread so each task's countdown refreshes; the loop ends
        // only when lifecycleScope is cancelled.
        lifecycleScope.launch(Dispatchers.Main) {
            while (true) {
                mBinding.taskListView.refreshCountdowns()
                delay(1000)
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Binding has to come before initListeners and refreshData, because both of them touch
        // mBinding.
        mBinding = DialogConveneTaskBinding.bind(contentView)
        initListeners()
        refreshData()
    }

    private fun refreshData() {
        // The request runs on IO, then work moves to Main for any view update or toast.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = doRequestData()
            when (result.successful()) {
                true -> {
                    withContext(Dispatchers.Main) {
                        bindDetail(result)
                    }
                }

                else -> {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(result.msg)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetail(data: ConveneTaskDetailBean) {
        taskDetail = data
        mBinding.tvConveneInfo.text = "我的召集铃次数：${data.conveneNum}次"
        mBinding.tvTipText.text = data.tip
        mBinding.taskListView.setData(data)
    }

    companion object {

        /** 请求召集任务详情，有可领取奖励时进行通知 */
        fun fetchDetail() {
            // The result goes to AwardCheckObserver and not to any dialog instance, so this can be
            // called without a dialog being shown.
            ApiClient.factory.newRequest(ApiEndpoints.conveneTaskDetailUrl())
                .getWithToken().enqueue(AwardCheckObserver())
        }

        /** 无 UI 结果回调的观察者，仅用于检查是否有可领取奖励 */
        private class AwardCheckObserver :
            ObjectObserver<ConveneTaskDetailBean>() {
            override fun success(result: ConveneTaskDetailBean) {
                // A null task list or a null awardNum counts as no award. For example, awardNum
                // values [0, null, 2] give true, because 2 > 0.
                val hasAward = result.taskList?.any { (it.awardNum ?: 0) > 0 }
                if (hasAward == true) {

                    AppUtils.getAppViewModel().getConveneAward().postZero()
                }
            }

            /**
             * Failures are ignored and nothing is posted.
             */
            override fun failed(result: ConveneTaskDetailBean) {}
        }

        private suspend fun doRequestData(): ConveneTaskDetailBean {
            val call = ApiClient.factory.newRequest(ApiEndpoints.conveneTaskDetailUrl())
                .getWithToken()
            // After 30000 ms, withTimeoutOrNull cancels the suspension, which runs the
            // cancellation handler, and then yields null.
            val request = withTimeoutOrNull(30000) {
                suspendCancellableCoroutine<RequestResult<ConveneTaskDetailBean>> { continuation ->
                    call.enqueue(object :
                        ObjectObserver<ConveneTaskDetailBean>() {
                        override fun success(result: ConveneTaskDetailBean) {
                            // The success flag is carried in RequestResult, but only data is
                            // returned, so callers judge success by calling successful() on the
                            // bean itself.
                            continuation.resume(RequestResult(true, result))
                        }

                        override fun failed(result: ConveneTaskDetailBean) {
                            AppUtils.logLazy("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                            continuation.resume(RequestResult(false, result))
                        }
                    })
                    // Registered after enqueue, so a cancellation caused by the timeout or by the
                    // caller is passed to RequestErrorHandler.
                    continuation.invokeOnCancellation(RequestErrorHandler.INSTANCE)
                }
            }
            // Null means the time limit was reached. A bean parsed from an empty JSON object is
            // given code -1 and a timeout message, so callers take their failure path.
            return request?.data ?: GsonUtils.fromJson("{}", ConveneTaskDetailBean::class.java).apply {
                this@apply.code = -1
                msg = "请求超时"
            }
        }


        /**
         * Follows the same timeout-and-fallback steps as doRequestData, sending the task's
         * taskType and cpUserId as request parameters.
         */
        private suspend fun doReceiveAward(task: ConveneTask):BaseBean {
            val call = ApiClient.factory.newRequest(ApiEndpoints.conveneTaskReceiveUrl())
                .addParam("task_type", task.taskType)
                .addParam("cp_user_id",task.cpUserId)
                .getWithToken()
            val request = withTimeoutOrNull(30000) {
                suspendCancellableCoroutine<RequestResult<BaseBean>> { continuation ->
                    call.enqueue(object :
                        ObjectObserver<BaseBean>() {
                        override fun success(result: BaseBean) {
                            continuation.resume(RequestResult(true, result))
                        }

                        override fun failed(result: BaseBean) {
                            AppUtils.logLazy("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                            continuation.resume(RequestResult(false, result))
                        }
                    })
                    continuation.invokeOnCancellation(RequestErrorHandler.INSTANCE)
                }
            }
            return request?.data?: GsonUtils.fromJson("{}", BaseBean::class.java).apply {
                this@apply.code = -1
                msg = "请求超时"
            }

        }
    }
}
