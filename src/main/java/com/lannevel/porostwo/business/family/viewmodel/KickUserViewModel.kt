/*
 * Sends a kick request for one user. On success it clears the close-friend cache and posts the
 * response to a LiveData. On failure it only shows the server message as a toast and posts
 * nothing, so observers hear about successes alone.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.closefriend.CloseFriendUtil
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.net.request.getWithToken
import app.media.utils.AppUtils

class KickUserViewModel : ViewModel() {
    private val resultLiveData = AppUtils.lazyNone { MutableLiveData2<BaseBean>() }

    fun kickUser(targetUserId: String?) {
        ApiClient.factory.createRequest(ApiEndpoints.kickUserPath())
            .put("target_user_id", targetUserId)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>(){
                override fun success(result: BaseBean) {
                    // The cache is cleared before the result is posted, so an observer that reacts
                    // to the result finds the cache already emptied.
                    CloseFriendUtil.clearCache()
                    resultLiveData.value.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    fun getResultLiveData() = resultLiveData.value
}
