/*
 * Loads the luck list for one red-packet rain, keyed by tiger_id, and posts it to a plain androidx
 * MutableLiveData.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import com.lannevel.base.ext.lazyNone
import app.net.request.getWithToken
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.porostwo.bean.RedPacketRainLuckInfo
import app.net.request.enqueue

class RedPacketRainLuckViewModel : ViewModel() {

    val luckLiveData by lazyNone { createLuckLiveData() }

    private fun createLuckLiveData(): MutableLiveData<List<RedPacketRainLuckInfo>> {
        return MutableLiveData()
    }

    fun loadLuckInfo(tigerId: String) {
        getWithToken(
            ApiClient.Api.request(ApiEndpoints.redPacketRainLuckUrl())
                .addParam("tiger_id", tigerId)
        ).enqueue(object : ListObjectObserver<RedPacketRainLuckInfo>() {
            // Failure is dropped without posting, so observers get no update.
            override fun onListFailed(list: List<RedPacketRainLuckInfo>?, code: Int, msg: String) {
            }

            override fun onListSuccess(result: List<RedPacketRainLuckInfo>, msg: String) {
                // postValue delivers on the main thread. If several posts arrive before dispatch,
                // observers see only the last list.
                luckLiveData.postValue(result)
            }
        })
    }

}
