/*
 * Reports a click count for one red-packet rain and publishes the server's RedPacketRainResult
 * through resultLiveData, logging each step with warn.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import com.lannevel.base.ext.lazyNone
import app.net.request.getWithToken
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.RedPacketRainResult
import app.net.request.enqueue

class RedPacketRainResultViewModel : ViewModel() {

    val resultLiveData by lazyNone { createResultLiveData() }

    private fun createResultLiveData(): MutableLiveData<RedPacketRainResult> {
        return MutableLiveData<RedPacketRainResult>()
    }

    fun reportGain(tigerId: String, count: Int) {
        // Every log line uses the shared CommonLog with the tag RedPacketRainResultVM.
        val business = LoganLogger.CommonLog
        business.warn("RedPacketRainResultVM", "getGainResult tigerId:$tigerId count:$count")
        // With a count of 0 or less, no request is made and a fresh result with is_success false
        // is posted right away. A count of 3 instead sends click_cnt=3.
        if (count < 1) {
            business.warn("RedPacketRainResultVM", "count < 1, skip FAMILY_RED_PACKET_GARB API call")
            resultLiveData.postValue(RedPacketRainResult().apply {
                is_success = false
            })
            return
        }
        business.warn("RedPacketRainResultVM", "calling FAMILY_RED_PACKET_GARB API")
        getWithToken(
            ApiClient.Api.request(ApiEndpoints.redPacketRainResultUrl())
                .addParam("tiger_id", tigerId)
                .addParam("click_cnt", count)
        ).enqueue(object : ObjectObserver<RedPacketRainResult>() {
            // A failed request posts nothing, so, unlike the zero-count path, observers get no
            // is_success false result.
            override fun failed(result: RedPacketRainResult) {
            }

            override fun success(result: RedPacketRainResult) {
                resultLiveData.postValue(result)
            }
        })
    }

}
