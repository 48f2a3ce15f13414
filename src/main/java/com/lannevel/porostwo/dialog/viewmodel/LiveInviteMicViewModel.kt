/*
 * Loads coin info with a token-authenticated GET and publishes successful responses through
 * coinInfo. Screens observe coinInfo and call fetchCoinInfo to start a load.
 */
package com.lannevel.porostwo.dialog.viewmodel

import androidx.lifecycle.ViewModel

import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import app.net.request.getWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.UserCoinInfo

import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

class LiveInviteMicViewModel : ViewModel() {

    private val coinInfoLazy = lazyNone { MutableLiveData2<UserCoinInfo>() }
    val coinInfo: MutableLiveData2<UserCoinInfo> get() = coinInfoLazy.value


    fun fetchCoinInfo() {
        getWithToken(
            RequestBuilder.create(ApiHolder.coin_info)
        ).subscribe(object : HttpObserver<UserCoinInfo>() {
            override fun failed(result: UserCoinInfo) {
                // failures are ignored
            }

            override fun success(result: UserCoinInfo) {
                // coinInfo only changes on success, so after a failed call observers keep the last
                // successful value, if there is one.
                coinInfo.postValue(result)
            }
        })
    }
}
