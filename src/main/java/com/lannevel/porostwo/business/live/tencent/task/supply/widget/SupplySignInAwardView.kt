/*
 * A sign-in card that shows a task title and list, and sends a sign-in request when its button is
 * tapped. setData fills the views and turns the button on or off by whether today's entry in the
 * task list has taskStatus 1. A tap starts the request on the IO dispatcher of the host's
 * lifecycle scope, turns the Rx observable into a suspending call with a 30-second limit, and
 * shows the reply message as a toast on failure. If a successful reply carries an award point, the
 * button is turned off, a host SupplyTaskActivity is refreshed, and the score dialog opens.
 */
package com.lannevel.porostwo.business.live.tencent.task.supply.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.endpoints.ApiEndpoints
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.getLayoutInflater
import com.lannevel.poros.databinding.ViewSupplySignInBinding
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.SignInAwardTaskBean
import com.lannevel.porostwo.bean.SupplyTaskSignInResultBean
import com.lannevel.porostwo.business.live.tencent.task.supply.SupplyTaskActivity
import com.lannevel.porostwo.business.live.tencent.task.supply.dialog.SupplyScoreRecDialog
import com.lannevel.porostwo.widgets.setClickListener
import app.http.ApiClient
import logging.printLog
import request.toObservable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class SupplySignInAwardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = 0
) : FrameLayout(context, attrs, def) {

    private val binding: ViewSupplySignInBinding = ViewSupplySignInBinding.inflate(
        getLayoutInflater(), this, true
    )

    init {
        binding.btn.setClickListener {
            requestSignIn()
        }
    }

    /**
     * The cast of context to LifecycleOwner can fail. In that case nothing is launched and a tap
     * does nothing.
     */
    private fun requestSignIn() {
        ((context as? LifecycleOwner)?.lifecycleScope)?.launch(Dispatchers.IO) {
            val observable = toObservable(ApiClient.create(ApiEndpoints.supplySignIn()))
            // A timed out request is reported as a failed result
            val result = withTimeoutOrNull(30000L) {
                // When the timeout cancels this coroutine, invokeOnCancellation disposes the
                // subscription, so the pending request is dropped.
                suspendCancellableCoroutine<RequestResult<SupplyTaskSignInResultBean>> { continuation ->
                    observable.doOnSubscribe { disposable ->
                        continuation.invokeOnCancellation { disposable.dispose() }
                    }.subscribe(object : ObjectObserver<SupplyTaskSignInResultBean>() {
                        override fun failed(result: SupplyTaskSignInResultBean) {
                            printLog("Observable.request") {
                                "request fail code=" + result.code + ",msg=" + result.msg
                            }
                            continuation.resume(RequestResult(false, result))
                        }

                        override fun success(result: SupplyTaskSignInResultBean) {
                            continuation.resume(RequestResult(true, result))
                        }
                    })
                }
            } ?: RequestResult(
                false,
                GsonUtils.fromJson("{}", SupplyTaskSignInResultBean::class.java).apply {
                    // The bean is built from empty JSON, then given code -1 and a message. This
                    // lets the timeout flow through the same failure check and toast as a server
                    // reply.
                    code = -1
                    msg = "请求超时"
                }
            )
            val data = result.data
            if (!data.successful()) {
                ToastUtils.showShort(data.msg)
                return@launch
            }

            val awardPoint = data.awardPoint
            // A successful reply with a null or empty awardPoint leaves the button and screen as
            // they are.
            if (!awardPoint.isNullOrEmpty()) {
                // The coroutine runs on IO, so view changes, the activity refresh and the dialog
                // must switch to Main.
                withContext(Dispatchers.Main) {
                    binding.btn.isEnabled = false
                    binding.btn.alpha = 0.3f
                    binding.btn.text = "已领取"
                    (context as? SupplyTaskActivity)?.refresh()
                    SupplyScoreRecDialog.show(context, awardPoint)
                }
            }

        }
    }

    fun setData(data: SignInAwardTaskBean?) {
        binding.tvTitle.text = data?.taskTitle
        binding.signInListView.setData(data?.taskList)
        // Today is formatted as yyyy-MM-dd, and taskDate must equal that exact string to match.
        // Any other date format never counts as today.
        val today = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
        val todayData = data?.taskList?.find {
            it.taskDate == today
        }
        // With null data or no entry for today, null == 1 is false, so the button stays enabled.
        val isTodayFinish = todayData?.taskStatus == 1
        if (isTodayFinish) {
            binding.btn.isEnabled = false
            binding.btn.alpha = 0.3f
            binding.btn.text = "已领取"
        } else {
            binding.btn.isEnabled = true
            binding.btn.alpha = 1f
            binding.btn.text = "签到领取"
        }
    }
}
