/*
 * Sends room reports and user reports to the server, and hands each successful response to
 * observers through one shared LiveData that is created lazily. Both submit methods build a GET
 * request that carries the user's token from their arguments, then subscribe once. On success they
 * show a fixed thank-you toast and post the response; on failure they only toast the server's
 * message and post nothing. Because both paths post to the same LiveData, an observer cannot tell
 * which kind of report succeeded.
 */
package com.lannevel.porostwo.business.mine.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.net.request.getWithToken

class FeedbackViewModel : ViewModel() {

    /**
     * Created on the first getResultLiveData call, whether that comes from a UI observer or from a
     * success callback.
     */
    private val resultLazy = lazy { createResultLiveData() }

    private fun createResultLiveData(): MutableLiveData2<BaseBean> {
        return MutableLiveData2<BaseBean>()
    }

    fun submitReport(roomId: String?, reason: String?, targetUserId: String?) {
        val request = ApiClient.Api.request(ApiEndpoints.Urls.roomFeedback())


        request.addParam("room_id", roomId)
            .addParam("reason", reason)
            .addParam("target_user_id", targetUserId)
            .getWithToken()
            .subscribe(object: ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    ToastUtils.showShort("感谢您的反馈,我们将会第一时间处理")
                    getResultLiveData().postValue(result)
                }
            })
    }

    fun getResultLiveData(): MutableLiveData2<BaseBean> {
        return resultLazy.value
    }

    /**
     * Same flow as submitReport, but without the room_id parameter and against the user feedback
     * endpoint.
     */
    fun submitUserReport(reason: String?, targetUserId: String?) {
        val request = ApiClient.Api.request(ApiEndpoints.Urls.userFeedback())

        request.addParam("reason", reason)
            .addParam("target_user_id", targetUserId)
            .getWithToken()
            .subscribe(object: ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    ToastUtils.showShort("感谢您的反馈,我们将会第一时间处理")
                    getResultLiveData().postValue(result)
                }
            })
    }
}
