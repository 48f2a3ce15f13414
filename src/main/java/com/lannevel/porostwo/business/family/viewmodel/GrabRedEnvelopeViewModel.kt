/*
 * Sends a grab request for one red envelope and splits the outcome into two LiveData, one for
 * success and one for failure. Each carries a GrabRedEnvelopeResult stamped with the requested
 * packet id.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import com.lannevel.base.ext.lazyNone
import app.net.request.getWithToken
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.GrabRedEnvelopeResult
import livedata.MutableLiveData2
import app.net.request.enqueue

class GrabRedEnvelopeViewModel : ViewModel() {

    val grabSuccessLiveData by lazyNone { createGrabSuccessLiveData() }

    val grabFailLiveData by lazyNone { createGrabFailLiveData() }

    private fun createGrabSuccessLiveData(): MutableLiveData2<GrabRedEnvelopeResult> {
        return MutableLiveData2()
    }

    private fun createGrabFailLiveData(): MutableLiveData2<GrabRedEnvelopeResult> {
        return MutableLiveData2()
    }

    /**
     * packetId may be null and is passed to the request and to the result as it is. Because each
     * callback captures its own packetId, overlapping grabs still stamp each result with the id
     * that was requested.
     */
    fun grabRedEnvelope(packetId: String?) {
        getWithToken(
            ApiClient.Api.request(ApiEndpoints.grabRedEnvelopeUrl())
                .addParam("packet_id", packetId)
        ).enqueue(object : ObjectObserver<GrabRedEnvelopeResult>() {
            override fun failed(result: GrabRedEnvelopeResult) {
                // 错误时也要设置 packet_id
                result.packet_id = packetId
                grabFailLiveData.postValue(result)
            }

            override fun success(result: GrabRedEnvelopeResult) {
                // 确保成功时也设置 packet_id
                result.packet_id = packetId
                grabSuccessLiveData.postValue(result)
            }
        })
    }

}
