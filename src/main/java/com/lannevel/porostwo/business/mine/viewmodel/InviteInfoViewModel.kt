/*
 * Fetches the user's invite info with a GET request that carries the user's token, and publishes a
 * successful response through a LiveData that is created lazily and read via getResultLiveData. A
 * failure only toasts the server's message and leaves the LiveData untouched, so observers see
 * nothing new. Each fetchInviteInfo call sends a fresh request.
 */
package com.lannevel.porostwo.business.mine.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.InviteInfoBean
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.net.request.getWithToken

class InviteInfoViewModel : ViewModel() {

    private val resultLazy = lazy { createResultLiveData() }

    private fun createResultLiveData(): MutableLiveData2<InviteInfoBean> {
        return MutableLiveData2<InviteInfoBean>()
    }

    fun fetchInviteInfo() {
        val request = ApiClient.Api.request(ApiEndpoints.Urls.inviteInfo())


        request.getWithToken()
            .subscribe(object: ObjectObserver<InviteInfoBean>() {
                override fun failed(result: InviteInfoBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: InviteInfoBean) {
                    getResultLiveData().postValue(result)
                }
            })
    }

    fun getResultLiveData(): MutableLiveData2<InviteInfoBean> {
        return resultLazy.value
    }
}
