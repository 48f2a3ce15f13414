/*
 * Drives the quick-match flow. It sends start, accelerate and cancel requests for a match task and
 * a first-page room lookup, and publishes each server reply on its own live data for the screen to
 * observe. Every call is fire-and-forget: the request is built with RequestBuilder, sent with
 * getWithToken, and its observer posts the result. Success and failure usually go to the same live
 * data, so observers must read the bean itself to tell them apart. Accelerate and cancel do
 * nothing without a task id.
 */
package com.lannevel.porostwo.business.quickmatch.viewmodel

import androidx.lifecycle.ViewModel
import api.ApiHolder
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.observer.ListObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.base.ext.validContext
import com.lannevel.porostwo.getTopActivity
import com.lannevel.porostwo.toastIfFailed
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2
import com.lannevel.porostwo.business.quickmatch.QuickMatchActivity
import com.lannevel.porostwo.business.quickmatch.bean.CancelResultBean
import com.lannevel.porostwo.business.quickmatch.bean.FindRoomResultBean
import com.lannevel.porostwo.business.quickmatch.bean.MatchResultBean
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.MmkvUtil as MMKVUtil
import com.lannevel.porostwo.utils.observeIoToMain as applySchedulers
import com.lannevel.porostwo.utils.emptyToNull as validOrNull
import livedata.MutableLiveData2
import request.RequestBuilder

class QuickMatchViewModel : ViewModel() {

    /**
     * Receives both successful and failed start replies, and failed ones pass through
     * toastIfFailed first.
     */
    val startSuccessLiveData by lazy { MutableLiveData2<MatchResultBean>() }

    val cancelResultLiveData by lazy { MutableLiveData2<CancelResultBean>() }

    val accelerateLiveData by lazy { MutableLiveData2<BaseBean>() }

    val findRoomResultLiveData by lazy { MutableLiveData2<FindRoomResultBean>() }

    fun accelerate(taskId: String?) {
        // Returns before any request is built when validOrNull yields null for the task id.
        taskId.validOrNull() ?: return

        // Defaults to true when the key has never been stored, and is read again on every call, so
        // a changed setting applies to the next accelerate.
        val giftCoinFirst = MMKVUtil.decodeBool("gift_coin_first", true)
        RequestBuilder.create(ApiHolder.QuickMatch.accelerate())
            .param("task_id", taskId)
            .param("gift_coin_first", giftCoinFirst)
            .getWithToken()
            .applySchedulers()
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    result.toastIfFailed()
                    // The failed result is posted before the code check, so observers see the
                    // failure even when the recharge dialog is also shown.
                    accelerateLiveData.postValue(result)
                    // this error code opens the recharge dialog
                    if (result.code == 17039) {
                        // The dialog needs a live window. It opens only when there is a top
                        // activity and validContext returns a usable one; otherwise nothing more
                        // happens after the post.
                        val activity = getTopActivity()
                        if (activity != null) {
                            val usableActivity = activity.validContext()
                            if (usableActivity != null) {
                                RechargeCoinDialog(usableActivity).showPopupWindow()
                            }
                        }
                    }
                }

                override fun success(result: BaseBean) {
                    accelerateLiveData.postValue(result)
                }
            })
    }

    fun findRoom() {
        RequestBuilder.create(ApiHolder.roomList())
            .param("page_num", 0)
            .param("page_size", 10)
            .param("room_type", 0)
            .getWithToken()
            .subscribe(object : ListObserver<CoupleRoomListInfoV2>() {
                override fun failed(
                    result: List<CoupleRoomListInfoV2>?,
                    code: Int,
                    msg: String
                ) {
                    // Failure posts a fresh bean whose room is never assigned, so observers cannot
                    // tell a failed lookup from one that found nothing.
                    findRoomResultLiveData.postValue(FindRoomResultBean())
                }

                override fun success(
                    result: List<CoupleRoomListInfoV2>,
                    msg: String
                ) {
                    findRoomResultLiveData.postValue(FindRoomResultBean().apply {
                        // Only the first room of the page is kept. For an empty list, firstOrNull
                        // leaves room null.
                        room = result.firstOrNull()
                    })
                }
            })
    }

    fun cancel(taskId: String?, source: QuickMatchActivity.CancelSource) {
        taskId.validOrNull() ?: return

        RequestBuilder.create(ApiHolder.QuickMatch.cancel())
            .param("task_id", taskId)
            .getWithToken()
            .subscribe(object : HttpObserver<CancelResultBean>() {
                override fun failed(result: CancelResultBean) {
                    result.toastIfFailed()
                    cancelResultLiveData.postValue(result)
                }

                override fun success(result: CancelResultBean) {
                    // The source is attached only on success, so observers can tell which action
                    // triggered the cancel. Failed results carry whatever source the bean already
                    // had.
                    result.source = source
                    cancelResultLiveData.postValue(result)
                }
            })
    }

    fun startMatch() {
        RequestBuilder.create(ApiHolder.QuickMatch.start())
            .param("user_id", UserUtils.getUserIdOrEmpty())
            .param("task_type", "quick_matching")
            .getWithToken()
            .subscribe(object : HttpObserver<MatchResultBean>() {
                override fun failed(result: MatchResultBean) {
                    result.toastIfFailed()
                    startSuccessLiveData.postValue(result)
                }

                override fun success(result: MatchResultBean) {
                    startSuccessLiveData.postValue(result)
                }
            })
    }

}
