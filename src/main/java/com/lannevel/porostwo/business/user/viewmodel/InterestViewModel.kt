/*
 * Wraps four asynchronous server calls for items, interest configs and the self-introduction, each
 * reporting back through its own result holder that views observe. Each holder is created on first
 * access by lazyNone, so a holder that is never read is never built. Failures mostly surface only
 * as a short toast. The exceptions are updateIntroduce, which posts failures to a separate holder,
 * and useItem, which also runs an optional callback.
 */
package com.lannevel.porostwo.business.user.viewmodel

import app.net.request.enqueue
import androidx.lifecycle.ViewModel
import api.ApiUrls
import app.net.request.getWithToken
import app.net.request.postJson
import app.net.request.postWithToken
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.InterestConfigBeanBaseBean
import com.lannevel.base.ext.lazyNone
import app.http.ApiClient
import livedata.MutableLiveData2 as ResultLiveData

class InterestViewModel : ViewModel() {
    val interestConfigs by lazyNone { createInterestConfigs() }

    val useResult by lazyNone { createUseResult() }

    val collectResult by lazyNone { createCollectResult() }

    val introduceResult by lazyNone { createIntroduceResult() }

    val introduceFailedResult by lazyNone { createIntroduceFailedResult() }

    private fun createCollectResult(): ResultLiveData<BaseBean> {
        return ResultLiveData()
    }

    private fun createInterestConfigs(): ResultLiveData<List<InterestConfigBeanBaseBean>> {
        return ResultLiveData()
    }

    private fun createUseResult(): ResultLiveData<BaseBean> {
        return ResultLiveData()
    }

    private fun createIntroduceFailedResult(): ResultLiveData<BaseBean> {
        return ResultLiveData()
    }

    private fun createIntroduceResult(): ResultLiveData<BaseBean> {
        return ResultLiveData()
    }

    /**
     * Sends the item id as a JSON body to the same URL builder that useItem calls. Only a success
     * reaches collectResult; a failure just toasts the server message.
     */
    fun collectItem(itemId: String) {
        ApiClient.Api.newRequest(ApiUrls.useItemUrl())
            .postJson(mapOf("item_id" to itemId))
            .enqueue(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    collectResult.postValue(result)
                }
            })
    }

    /**
     * Requests the config list with the token attached. On failure nothing is posted, so observers
     * keep whatever list they last received.
     */
    fun loadInterestConfigs() {
        ApiClient.Api.newRequest(ApiUrls.interestConfigUrl())
            .postWithToken()
            .enqueue(object : ListObjectObserver<InterestConfigBeanBaseBean>() {
                override fun onListFailed(
                    list: List<InterestConfigBeanBaseBean>?, code: Int, msg: String
                ) {
                    ToastUtils.showShort(msg)
                }

                override fun onListSuccess(
                    result: List<InterestConfigBeanBaseBean>, msg: String
                ) {
                    // Posts a new mutable copy of the list, not the observer's own list instance.
                    interestConfigs.postValue(result.toMutableList())
                }
            })
    }

    /**
     * The callback runs only on failure, after the toast. Success is reported solely through
     * useResult, so callers that need both outcomes must also observe that holder.
     */
    fun useItem(itemId: String, data: String, callback: (() -> Unit)? = null) {
        ApiClient.Api.newRequest(ApiUrls.useItemUrl())
            .addParam("item_id", itemId).addParam("data", data)
            .getWithToken()
            .enqueue(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    callback?.invoke()
                }

                override fun success(result: BaseBean) {
                    useResult.postValue(result)
                }
            })
    }

    /**
     * A null introduce is passed to addParam as it is. Failure and success go to two separate
     * holders, and no toast is shown on either path.
     */
    fun updateIntroduce(introduce: String?) {
        ApiClient.Api.newRequest(ApiUrls.introduceUrl())
            .addParam("introduce", introduce)
            .getWithToken()
            .enqueue(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    introduceFailedResult.postValue(result)
                }

                override fun success(result: BaseBean) {
                    introduceResult.postValue(result)
                }
            })
    }
}
