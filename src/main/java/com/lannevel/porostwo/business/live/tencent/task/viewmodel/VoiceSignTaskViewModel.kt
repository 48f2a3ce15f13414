/*
 * Keeps observable task state and fills it from network requests sent through ApiClient. Two
 * request styles are mixed. fetchCpGameProgressInfo, fetchCashTaskInfo and settleCashTask run in
 * viewModelScope, suspend in awaitRequest under a 30-second timeout, and assign results directly.
 * fetchNewTaskInfo, loadCpPointInfo and loadVideoTask pass an ObjectObserver to execute and post
 * from its callbacks. A screen observes the holders from the getters before calling the matching
 * method, since no method returns its result and each call starts an independent request.
 */
package com.lannevel.porostwo.business.live.tencent.task.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.getWithToken
import app.net.request.postWithToken
import app.net.request.execute
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CashTaskBean
import com.lannevel.porostwo.bean.CpGameProgressInfo
import com.lannevel.porostwo.bean.CpPointInfo
import com.lannevel.porostwo.bean.NewTaskInfo
import com.lannevel.porostwo.bean.SettleCashTaskBean
import com.lannevel.porostwo.bean.VideoTaskInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import reactive.ApiCall
import livedata.MutableLiveData2

/**
 * 坐席任务
 */
class VoiceSignTaskViewModel : ViewModel() {

    /**
     * Receives the NewTaskInfo from a successful fetchNewTaskInfo.
     */
    private val newTaskLiveDataLazy = AppUtils.lazyNone { MutableLiveData2<NewTaskInfo>() }

    /**
     * Receives the failed NewTaskInfo after fetchNewTaskInfo has already shown its msg as a toast.
     */
    private val newTaskFailLiveDataLazy = AppUtils.lazyNone { MutableLiveData2<NewTaskInfo>() }

    //分享任务数据
    private val videoTaskLiveDataLazy =
        AppUtils.lazyNone { MutableLiveData2<VideoTaskInfo.DataBean>() }

    //分享任务数据
    private val videoTaskFailLiveDataLazy =
        AppUtils.lazyNone { MutableLiveData2<VideoTaskInfo.DataBean>() }

    /**
     * Holds only the records of the last loaded page, not the paging data around them.
     */
    private val pointInfoLiveDataLazy =
        AppUtils.lazyNone { MutableLiveData2<List<CpPointInfo.PointInfo>>() }

    /**
     * Only loadCpPointInfo writes here, with the msg of a failed page request.
     */
    private val errorLiveDataLazy = AppUtils.lazyNone { MutableLiveData2<String>() }

    /**
     * Set only when a game-progress request succeeds, so a failure or timeout leaves the previous
     * value in place.
     */
    private val gameProgressLiveDataLazy =
        AppUtils.lazyNone { MutableLiveData2<CpGameProgressInfo>() }
    /**
     * Like the game-progress holder, this is written only on success.
     */
    private val cashTaskLiveDataLazy = AppUtils.lazyNone { MutableLiveData2<CashTaskBean>() }
    /**
     * Written on every settle attempt, whether it succeeds, fails or times out.
     */
    private val settleCashLiveDataLazy = AppUtils.lazyNone { MutableLiveData2<SettleCashTaskBean>() }

    fun getCashTaskLiveData(): MutableLiveData2<CashTaskBean> {
        return cashTaskLiveDataLazy.value
    }

    fun getPointInfoLiveData(): MutableLiveData2<List<CpPointInfo.PointInfo>> {
        return pointInfoLiveDataLazy.value
    }

    fun getGameProgressLiveData(): MutableLiveData2<CpGameProgressInfo> {
        return gameProgressLiveDataLazy.value
    }

    fun getErrorLiveData(): MutableLiveData2<String> {
        return errorLiveDataLazy.value
    }

    fun getNewTaskFailLiveData(): MutableLiveData2<NewTaskInfo> {
        return newTaskFailLiveDataLazy.value
    }

    fun getVideoTaskLiveData(): MutableLiveData2<VideoTaskInfo.DataBean> {
        return videoTaskLiveDataLazy.value
    }

    fun getNewTaskLiveData(): MutableLiveData2<NewTaskInfo> {
        return newTaskLiveDataLazy.value
    }

    fun getSettleCashLiveData(): MutableLiveData2<SettleCashTaskBean> {
        return settleCashLiveDataLazy.value
    }

    fun getVideoTaskFailLiveData(): MutableLiveData2<VideoTaskInfo.DataBean> {
        return videoTaskFailLiveDataLazy.value
    }

    /**
     * 请求坐席游戏进度
     */
    fun fetchCpGameProgressInfo(taskParticulars: String?) {
        viewModelScope.launch {
            val showErrorToast = false
            // withTimeoutOrNull gives null when no callback arrives within 30000 ms, and the code
            // below handles that null as a failed request.
            var result = withTimeoutOrNull(30 * 1000L) {
                ApiClient.Api.request(ApiEndpoints.getCpGameProgress())
                    .addParam("task_particulars", taskParticulars)
                    .postWithToken()
                    .awaitRequest<CpGameProgressInfo>()
            }
            if (result != null) {
                if (!result.isSuccess && showErrorToast) {
                    ToastUtils.showShort(result.data.msg)
                }
            } else {
                if (showErrorToast) {
                    ToastUtils.showShort("请求超时")
                }
                //超时的错误体,手动添加
                val errorObject = GsonUtils.fromJson("{}", CpGameProgressInfo::class.java).apply {
                    code = -1
                    msg = "请求超时"
                }
                result = RequestResult(false, errorObject)
            }
            // Failures and timeouts reach no holder here, so observers get no signal and keep the
            // old data.
            if (result.isSuccess) {
                getGameProgressLiveData().value = result.data
            }
        }
    }

    /**
     * 请求坐席现金任务
     */
    fun fetchCashTaskInfo() {
        viewModelScope.launch {
            val showErrorToast = false
            var result = withTimeoutOrNull(30 * 1000L) {
                // Sends the account's user id as the user_id parameter in a POST request and waits
                // up to 30 seconds, as the progress request does.
                ApiClient.Api.request(ApiEndpoints.getCashTask()).addParam("user_id", AccountUtil.getUserIdOrEmpty()).postWithToken().awaitRequest<CashTaskBean>()
            }
            if (result != null) {
                if (!result.isSuccess && showErrorToast) {
                    ToastUtils.showShort(result.data.msg)
                }
            } else {
                if (showErrorToast) {
                    ToastUtils.showShort("请求超时")
                }
                //超时的错误体,手动添加
                val errorObject = GsonUtils.fromJson("{}", CashTaskBean::class.java).apply {
                    code = -1
                    msg = "请求超时"
                }
                result = RequestResult(false, errorObject)
            }
            if (result.isSuccess) {
                getCashTaskLiveData().value = result.data
            }
        }
    }

    /**
     * 新手任务
     */
    fun fetchNewTaskInfo() {
        //请求新手任务接口
        ApiClient.Api.request(ApiEndpoints.getNewTask())
            .postWithToken()
            .execute(object : ObjectObserver<NewTaskInfo>() {
                // Shows the server msg as a toast, then posts the whole failed bean so observers
                // can read its code and msg.
                override fun failed(result: NewTaskInfo) {
                    ToastUtils.showShort(result.msg)
                    getNewTaskFailLiveData().postValue(result)
                }

                override fun success(result: NewTaskInfo) {
                    // postValue is used because this callback is not inside viewModelScope, unlike
                    // the coroutine methods, which assign value on the main dispatcher.
                    getNewTaskLiveData().postValue(result)
                }
            })
    }

    /**
     * 请求坐席朋友点击(liveData订阅刷新)
     */
    fun loadCpPointInfo(pageIndex: Int) {
        // page_size is fixed at 20 and pageIndex is sent unchanged as page_idx, so the caller
        // keeps track of which page comes next.
        ApiClient.Api.request(ApiEndpoints.getCpPointInfo())
            .addParam("page_idx", pageIndex)
            .addParam("page_size", 20)
            .postWithToken()
            .execute(object : ObjectObserver<CpPointInfo.DataBean>() {
                override fun failed(result: CpPointInfo.DataBean) {
                    getErrorLiveData().postValue(result.msg)
                }

                override fun success(result: CpPointInfo.DataBean) {
                    // Each page replaces the previous list, so an observer that shows several
                    // pages must append them itself.
                    getPointInfoLiveData().postValue(result.records)
                }
            })
    }

    //加载任务数据
    fun loadVideoTask(taskId: Int) {
        // Task ids 4, 8 and 12 share one endpoint, and 6, 9, 10 and 11 each have their own. Any
        // other id, for example 5, maps to null.
        val resultUrl = when(taskId){
            4 -> ApiEndpoints.getVideoTaskUrlShared()
            6 -> ApiEndpoints.getVideoTaskUrlType6()
            8 -> ApiEndpoints.getVideoTaskUrlShared()
            9 -> ApiEndpoints.getVideoTaskUrlType9()
            10 -> ApiEndpoints.getVideoTaskUrlType10()
            11 -> ApiEndpoints.getVideoTaskUrlType11()
            12 -> ApiEndpoints.getVideoTaskUrlShared()
            else -> null
        }
        
        // An unknown id or an empty URL returns without a request and without posting to either
        // holder, so observers are never told.
        if (resultUrl.isNullOrEmpty()){
            return
        }

        // This request uses GET, while the new-task and point requests use POST.
        ApiClient.Api.request(resultUrl)
            .getWithToken()
            .execute(object : ObjectObserver<VideoTaskInfo.DataBean>() {
                override fun failed(result: VideoTaskInfo.DataBean) {
                    getVideoTaskFailLiveData().postValue(result)
                }

                override fun success(result: VideoTaskInfo.DataBean) {
                    getVideoTaskLiveData().postValue(result)
                }
            })
    }



    //协程把异步回调变成挂起式的调用方式
    private suspend inline fun <reified T : BaseBean> ApiCall<String>.awaitRequest(): RequestResult<T> {
        // Turns the callback-based execute into a suspend call. The coroutine stays suspended
        // until ObjectObserver calls failed or success, then resumes once with a RequestResult
        // whose flag tells which happened and whose data is the parsed bean. The reified T lets
        // the observer be built for the concrete bean type, and the BaseBean bound makes code and
        // msg readable.
        return suspendCancellableCoroutine { cont ->
            this.execute(object : ObjectObserver<T>() {
                override fun failed(result: T) {
                    // Only failures are logged, with the bean's code and msg.
                    AppUtils.logLazy("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                    cont.resume(RequestResult(false, result))
                }

                override fun success(result: T) {
                    cont.resume(RequestResult(true, result))
                }
            })
            cont.invokeOnCancellation { }
        }
    }

    /**
     * 结算提现钱款
     */
    fun settleCashTask(totalMoney: Int) {
        viewModelScope.launch {
            val showErrorToast = false
            var result = withTimeoutOrNull(30 * 1000L) {
                // Unlike the cash-task query, this request uses GET. totalMoney is not sent; it is
                // used only in the bean posted below.
                ApiClient.Api.request(ApiEndpoints.getCashTaskSettle()).addParam("user_id", AccountUtil.getUserIdOrEmpty()).getWithToken().awaitRequest<SettleCashTaskBean>()
            }
            if (result != null) {
                if (!result.isSuccess && showErrorToast) {
                    ToastUtils.showShort(result.data.msg)
                }
            } else {
                if (showErrorToast) {
                    ToastUtils.showShort("请求超时")
                }
                //超时的错误体,手动添加
                val errorObject = GsonUtils.fromJson("{}", SettleCashTaskBean::class.java).apply {
                    code = -1
                    msg = "请求超时"
                }
                // On timeout the error bean, built from empty JSON with code -1 and the timeout
                // message, goes through the same path as a server failure, so its status and msg
                // are read below.
                result = RequestResult(false, errorObject)
            }
            // Always posts, joining the response status with the caller's amount. For example,
            // settleCashTask(500) posts SettleCashTaskBean(result.data.status, 500) whether or not
            // the request succeeded.
            getSettleCashLiveData().value = SettleCashTaskBean(result.data.status, totalMoney)
            // The toast comes after the post and only on failure, which includes a timeout.
            if (!result.isSuccess) { //结算接口请求失败的时候在提示
                ToastUtils.showShort(result.data.msg)
            }
        }
    }
}
