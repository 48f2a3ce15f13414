/*
 * Updates the remark and note the current user keeps for another user. On success the response
 * goes to noteData, the values that were sent are stored in RemarkCache, and an app-wide change
 * signal is posted. On failure the response goes only to remarkData.
 */
package com.lannevel.porostwo.business.user.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.BackAndDescribeSetBean
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken
import livedata.MutableLiveData2
import app.media.utils.AppUtils
import com.lannevel.base.ext.lazyNone
import app.remark.RemarkCache
import app.livedata.postValueSafely

class UserRemarkViewModel : ViewModel() {

    // Receives the response when the update fails
    val remarkData: MutableLiveData2<BackAndDescribeSetBean> by lazyNone { MutableLiveData2() }
    // Receives the response when the update succeeds
    val noteData: MutableLiveData2<BackAndDescribeSetBean> by lazyNone { MutableLiveData2() }

    fun updateRemark(targetUserId: String, remark: String?, note: String?) {
        ApiClient.post(ApiEndpoints.updateRemarkUrl())
            .addParam("user_id", AccountUtil.getUserIdOrEmpty())
            .addParam("target_user_id", targetUserId)
            .addParam("remark", remark)
            .addParam("note", note)
            .getWithToken()
            .subscribe(object : ObjectObserver<BackAndDescribeSetBean>() {
                override fun success(result: BackAndDescribeSetBean) {
                    postValueSafely(noteData, result)
                    // The cache stores the remark and note that were sent, not fields read from
                    // the response. Null arguments are passed through unchanged.
                    RemarkCache.saveRemark(targetUserId, remark, note)
                    // The posted value is an empty string, so it carries only the fact that a
                    // remark changed. It does not say which user's remark changed.
                    AppUtils.getAppViewModel().remarkChangedLiveData.postValue("")
                }

                override fun failed(result: BackAndDescribeSetBean) {
                    // A failure leaves both RemarkCache and the app-wide signal untouched.
                    postValueSafely(remarkData, result)
                }
            })
    }
}
