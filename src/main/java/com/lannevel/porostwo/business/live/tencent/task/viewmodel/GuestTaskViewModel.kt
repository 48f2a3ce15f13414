/*
 * Submits guest task and red-packet withdrawal requests through the token-authenticated API client
 * and publishes the server responses through LiveData that the UI reads via the public getters.
 * Each submit method builds a GET request, switches observation to the main thread, and in the
 * observer either shows the server message as a toast or posts the parsed bean. Task results go
 * only to the task LiveData. Withdrawals post to separate success and failure LiveData and write a
 * log line for the request and for its outcome.
 */
package com.lannevel.porostwo.business.live.tencent.task.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.GuestWithdrawInfo
import com.lannevel.base.ext.lazyNone
import livedata.MutableLiveData2
import app.cloud.log.Reporter
import app.net.request.getWithToken
import app.http.ApiClient
import schedulers.SchedulerProvider

class GuestTaskViewModel : ViewModel() {

    private val redWithdrawLiveData by lazyNone { MutableLiveData2<Any>() }
    private val pendingLiveData by lazyNone { MutableLiveData2<Any>() }
    private val historyLiveData by lazyNone { MutableLiveData2<Any>() }
    /**
     * The JvmName on the getter keeps the generated accessor of this private delegated property
     * from clashing on the JVM with the public getTaskLiveData() below; the two withdraw fields
     * use the same pattern.
     */
    @get:JvmName("taskLiveDataValue")
    private val taskLiveData by lazyNone { MutableLiveData2<BaseBean>() }
    @get:JvmName("withdrawSuccessLiveDataValue")
    private val withdrawSuccessLiveData by lazyNone { MutableLiveData2<GuestWithdrawInfo>() }

    @get:JvmName("withdrawFailedLiveDataValue")
    private val withdrawFailedLiveData by lazyNone { MutableLiveData2<GuestWithdrawInfo>() }
    private val rewardLiveData by lazyNone { MutableLiveData2<Any>() }
    private val bonusLiveData by lazyNone { MutableLiveData2<Any>() }
    private val balanceLiveData by lazyNone { MutableLiveData2<Any>() }
    private val messageLiveData by lazyNone { MutableLiveData2<Any>() }

    fun getTaskLiveData(): MutableLiveData2<BaseBean> {
        return taskLiveData
    }

    fun getWithdrawSuccessLiveData() : MutableLiveData2<GuestWithdrawInfo> {
        return withdrawSuccessLiveData
    }

    fun getWithdrawFailedLiveData() : MutableLiveData2<GuestWithdrawInfo> {
        return withdrawFailedLiveData
    }

    /**
     * A failed submission only shows a toast and posts nothing, so observers of the task LiveData
     * see successful responses only.
     */
    fun submitTask(taskType : String) {
        ApiClient.Api.newRequest(ApiEndpoints.taskSubmitUrl())
            .addParam("task_type", taskType)
            .getWithToken()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(t: BaseBean) {
                    ToastUtils.showShort(t.msg)
                }

                override fun success(t: BaseBean) {
                    taskLiveData.postValue(t)
                }
            })
    }

    /**
     * amount may be null and is passed to addParam unchanged. Every branch logs the same three
     * parameters, so each outcome entry carries the same values as its request entry.
     */
    fun submitRedWithdraw(amount: Int?, todo: String, withdrawType:String) {
        Reporter.log("GuestTaskViewModel: redWithdrawSubmit, request amount=$amount todo=$todo withdraw_type=$withdrawType")
        ApiClient.Api.newRequest(ApiEndpoints.redWithdrawSubmitUrl())
            .addParam("amount", amount)
            .addParam("todo", todo)
            .addParam("withdraw_type",withdrawType)
            .getWithToken()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : ObjectObserver<GuestWithdrawInfo>() {
                override fun failed(t: GuestWithdrawInfo) {
                    Reporter.log("GuestTaskViewModel: redWithdrawSubmit, failed amount=$amount todo=$todo withdraw_type=$withdrawType code=${t.code} msg=${t.msg}")
                    ToastUtils.showShort(t.msg)
                    // The failed bean is posted after the toast, so observers of the failure
                    // LiveData get the server code and msg as well.
                    withdrawFailedLiveData.postValue(t)
                }

                override fun success(t: GuestWithdrawInfo) {
                    Reporter.log("GuestTaskViewModel: redWithdrawSubmit, success amount=$amount todo=$todo withdraw_type=$withdrawType")
                    withdrawSuccessLiveData.postValue(t)
                }
            })
    }
}
