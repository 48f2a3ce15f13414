/*
 * Fetches a room to dispatch to by sending a token-authenticated POST to the dispatch-room
 * endpoint, then publishes the parsed DispatchRoom through targetRoomInfo. Callers invoke
 * fetchTargetRoomInfo and observe the live data.
 */
package com.lannevel.porostwo.dialog.viewmodel

import androidx.lifecycle.ViewModel
import api.ApiHolder
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import app.net.request.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.DispatchRoom
import livedata.MutableLiveData2
import request.RequestBuilder

class ReturnUserCPRewardViewModel : ViewModel() {

    val targetRoomInfo: MutableLiveData2<DispatchRoom> by lazyNone {
        MutableLiveData2<DispatchRoom>()
    }

    fun fetchTargetRoomInfo() {
        postWithToken(RequestBuilder.create(ApiHolder.dispatchRoomUrl()))
            .subscribe(object : HttpObserver<DispatchRoom>() {
                // A failure posts its result as well, so observers get a value either way and must
                // judge it themselves.
                override fun failed(result: DispatchRoom) {
                    targetRoomInfo.postValue(result)
                }

                override fun success(result: DispatchRoom) {
                    targetRoomInfo.postValue(result)
                }
            })
    }
}
