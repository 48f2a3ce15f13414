/*
 * Loads the billiards mall, the config in use in a room, and sends prop purchases and prop use to
 * the server. Each public method launches in viewModelScope, builds a request with a token, and
 * suspends in awaitRequest until one of the observer classes resumes it with a RequestResult. A
 * 30-second withTimeoutOrNull turns an unanswered request into a failed result with code -1, so a
 * timeout ends in the same toast as a server failure. Success reaches the UI through the three
 * lazily created live data fields, a callback or a toast, switched to the main dispatcher.
 */
package com.lannevel.porostwo.business.live.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import endpoints.ApiUrls
import app.http.ApiClient
import app.net.request.RequestExtensions
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.PurchaseOption
import com.lannevel.porostwo.bean.TableBilliardsMallBean
import com.lannevel.porostwo.bean.TableTennisPlayerConfig
import livedata.MutableLiveData2
import reactive.ApiCall
import com.lannevel.base.ext.lazyNone
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class TableBilliardsViewModel : ViewModel() {
    /**
     * Holds only successful mall results from getMallData; a failed request leaves the last value
     * in place.
     */
    val mallLive: MutableLiveData2<TableBilliardsMallBean> by lazyNone {
        MutableLiveData2()
    }

    /**
     * Set only after a successful purchase in tableTennisBuy.
     */
    val buyResultLive: MutableLiveData2<BaseBean> by lazyNone {
        MutableLiveData2()
    }

    /**
     * Filled by getBackMallData on success, kept apart from mallLive so both results can be
     * observed separately.
     */
    val backMallLive: MutableLiveData2<TableBilliardsMallBean> by lazyNone {
        MutableLiveData2()
    }

    // 通用请求封装：内联抽取重复的suspendCancellableCoroutine逻辑
    private suspend inline fun <T : BaseBean> ApiCall<String>.awaitRequest(
        crossinline observer: (CancellableContinuation<RequestResult<T>>) -> ObjectObserver<T>
    ): RequestResult<T> = suspendCancellableCoroutine { cont ->
        subscribe(observer(cont))
        cont.invokeOnCancellation { }
    }

    fun getBackMallData(){
        viewModelScope.launch {
            val api = RequestExtensions.postWithToken(ApiClient.factory.create(ApiUrls.backMall()))
            // 30 * 1000L is 30,000 ms; if no observer callback resumes within that, the wait is
            // cancelled and null is returned, which the elvis below replaces with a failed result.
            val result = withTimeoutOrNull(30 * 1000L) {
                api.awaitRequest<TableBilliardsMallBean>(::BackMallRequestObserver)
            } ?: RequestResult(false, GsonUtils.fromJson("{}", TableBilliardsMallBean::class.java).apply {
                // Parsed from an empty JSON object, this bean carries only the code -1 and a
                // timeout message, which is what the failure branch shows.
                code = -1
                msg = "请求超时"
            })
            // Only the success flag decides the branch; the code is not checked here.
            if (result.isSuccess) {
                withContext(Dispatchers.Main) {
                    backMallLive.value = result.data as TableBilliardsMallBean
                }
            } else {
                // For a timeout this shows the message set above; for a server failure, the
                // server's msg.
                ToastUtils.showShort((result.data as TableBilliardsMallBean).msg)
            }
        }
    }

    /**
     * 正在使用的玩法
     * @param roomId String
     * @param function Function1<[@kotlin.ParameterName] TableTennisPlayerConfig, Unit>
     */
    fun getGameInUse(roomId: String, function: (config: TableTennisPlayerConfig) -> Unit) {
        // The callback gets the config on the main dispatcher only on success; on failure or
        // timeout it is never called and a toast is shown instead.
        viewModelScope.launch {
            val api = RequestExtensions.getWithToken(
                ApiClient.factory.create(ApiUrls.gameInUse()).addParam("room_id", roomId)
            )

            val result = withTimeoutOrNull(30 * 1000L) {
                api.awaitRequest<TableTennisPlayerConfig>(::GameInUseRequestObserver)
            } ?: RequestResult(false, GsonUtils.fromJson("{}", TableTennisPlayerConfig::class.java).apply {
                code = -1
                msg = "请求超时"
            })

            if (result.isSuccess) {
                withContext(Dispatchers.Main) {
                    function.invoke(result.data as TableTennisPlayerConfig)
                }
            } else {
                ToastUtils.showShort((result.data as TableTennisPlayerConfig).msg)
            }
        }
    }

    /**
     * Same flow as getBackMallData, but it posts to the mallData endpoint and publishes to
     * mallLive.
     */
    fun getMallData() {
        viewModelScope.launch {
            val api = RequestExtensions.postWithToken(ApiClient.factory.create(ApiUrls.mallData()))
            val result = withTimeoutOrNull(30 * 1000L) {
                api.awaitRequest<TableBilliardsMallBean>(::MallDataRequestObserver)
            } ?: RequestResult(false, GsonUtils.fromJson("{}", TableBilliardsMallBean::class.java).apply {
                code = -1
                msg = "请求超时"
            })

            if (result.isSuccess) {
                withContext(Dispatchers.Main) {
                    mallLive.value = result.data as TableBilliardsMallBean
                }
            } else {
                ToastUtils.showShort((result.data as TableBilliardsMallBean).msg)
            }
        }
    }

    fun tableTennisBuy(isSend: Boolean, targetUid: String?, propId: Int?, roomId: String, item: PurchaseOption) {
        // A gift needs a recipient, so no request is sent without one; when buying for oneself
        // targetUid is ignored.
        if (isSend && targetUid.isNullOrEmpty()) {
            ToastUtils.showShort("请选择要赠送的人！")
            return
        }
        viewModelScope.launch {
            // target_user_id is the chosen recipient when gifting and the current account's id
            // otherwise, so every purchase names a target.
            val api = RequestExtensions.getWithToken(
                ApiClient.factory.create(ApiUrls.tableTennisBuy()).addParam("prop_id", propId)
                    .addParam("days", item.days).addParam("room_id", roomId)
                    .addParam("target_user_id", if (isSend) targetUid else AccountUtil.getUserIdOrEmpty())
            )
            val result = withTimeoutOrNull(30 * 1000L) {
                // The purchase response is read as a TableTennisPlayerConfig, which is why the
                // failure branch casts to that type.
                api.awaitRequest<TableTennisPlayerConfig>(::TableTennisBuyRequestObserver)
            } ?: RequestResult(false, GsonUtils.fromJson("{}", TableTennisPlayerConfig::class.java).apply {
                code = -1
                msg = "请求超时"
            })

            if (result.isSuccess) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort("购买成功！")
                    // The result is published as a BaseBean, so observers of buyResultLive see it
                    // only through that type.
                    buyResultLive.value = result.data as BaseBean
                }
            } else {
                ToastUtils.showShort((result.data as TableTennisPlayerConfig).msg)
            }
        }
    }

    /**
     * Applies or withdraws a prop in a room; action goes to the server unchanged, and the success
     * toast treats "use" as applying and any other value as cancelling.
     */
    fun useBackProp(roomId: String?, propId: Int, action: String) {
        viewModelScope.launch {
            val api = RequestExtensions.getWithToken(
                ApiClient.factory.create(ApiUrls.useBackProp()).addParam("room_id", roomId).addParam("prop_id", propId)
                    .addParam("action", action)
            )
            val result = withTimeoutOrNull(30 * 1000L) {
                api.awaitRequest<BaseBean>(::UseBackPropRequestObserver)
            } ?: RequestResult(false, GsonUtils.fromJson("{}", BaseBean::class.java).apply {
                code = -1
                msg = "请求超时"
            })

            if (result.isSuccess) {
                withContext(Dispatchers.Main) {
                    // Only a success toast follows; nothing is published to any live data field.
                    if (action == "use") {
                        ToastUtils.showShort("使用成功！")
                    } else {
                        ToastUtils.showShort("取消使用成功！")
                    }
                }
            } else {
                // The observer type is BaseBean itself, so msg is read without a cast.
                ToastUtils.showShort(result.data.msg)
            }
        }
    }


}
