/*
 * Grabs a red envelope by packet id and publishes the outcome on either a success holder or a
 * failure holder. GrabObserver keeps the id used for the request and writes it onto the response
 * before posting. This lets observers match each result to its envelope even when several grabs
 * are in flight.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.GrabRedEnvelopeResult
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder
import app.net.request.execute as doRequest

class RedEnvelopeViewModel : ViewModel() {

    private val grabLiveDataLazy = lazyNone { MutableLiveData2<GrabRedEnvelopeResult>() }
    fun getGrabLiveData() = grabLiveDataLazy.value

    private val grabFailLiveDataLazy = lazyNone { MutableLiveData2<GrabRedEnvelopeResult>() }
    fun getGrabFailLiveData() = grabFailLiveDataLazy.value

    fun grabRedEnvelope(packetId: String?){
        // packetId may be null and is passed to addParam unchanged.
        getWithToken(RequestBuilder.create(ApiHolder.grabRedEnvelopeUrl()).addParam("packet_id", packetId))
            .doRequest(GrabObserver(packetId,this))
    }

    class GrabObserver(private val packetId: String?, private val model: RedEnvelopeViewModel) : HttpObserver<GrabRedEnvelopeResult>() {
        override fun failed(result: GrabRedEnvelopeResult) {
            // This overwrites any packet_id the response carried, so a null packetId yields a null
            // id on the posted result.
            result.packet_id = packetId
            model.getGrabFailLiveData().postValue(result)
        }

        override fun success(result: GrabRedEnvelopeResult) {
            result.packet_id = packetId
            model.getGrabLiveData().postValue(result)
        }
    }
}
