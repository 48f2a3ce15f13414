/*
 * Sends user-report requests with the login token attached and shows the outcome. On success a
 * thank-you toast appears and the response bean is posted to a lazily created live data. On
 * failure the server message is shown instead. The two entry points differ only in the endpoint
 * they call and in whether a room_id parameter is sent.
 */
package com.lannevel.porostwo.business.mine.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.porostwo.unsafeLazy as value
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

/**
 * Both report calls feed the same reportSuccess, so an observer can't tell which kind of report
 * succeeded. A failure only passes result.msg to ToastUtils.showShort and never posts.
 */
class ReportViewModel : ViewModel() {
    /**
     * The live data is created on first access through the unsafeLazy delegate, so it does not
     * exist until something reads it.
     */
    val reportSuccess by value {
        MutableLiveData2<BaseBean>()
    }

    fun reportUser(reason: String?, targetUserId: String?) {
        RequestBuilder.create(ApiHolder.reportUserApi())
            .param("reason", reason)
            .param("target_user_id", targetUserId)
            .getWithToken()
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    ToastUtils.showShort("感谢您的反馈,我们将会第一时间处理")
                    // postValue hands the value to the main thread, so this is correct even if the
                    // callback runs elsewhere. Observers see only the latest posted bean.
                    reportSuccess.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

            })
    }

    /**
     * The nullable arguments are forwarded to param unchanged, with no check here.
     */
    fun reportRoomUser(roomId:String?,reason: String?, targetUserId: String?){

        RequestBuilder.create(ApiHolder.reportRoomUserApi())
            .param("room_id",roomId)
            .param("reason", reason)
            .param("target_user_id", targetUserId)
            .getWithToken()
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    ToastUtils.showShort("感谢您的反馈,我们将会第一时间处理")
                    reportSuccess.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

            })
    }
}
