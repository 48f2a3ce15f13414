/*
 * Fetches the details of one red envelope by packet id with a tokened GET and posts them to
 * detailsLiveData.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import com.lannevel.base.ext.lazyNone
import app.net.request.getWithToken
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.RedEnvelopeDetails
import livedata.MutableLiveData2
import app.net.request.enqueue

class RedEnvelopeDetailsViewModel : ViewModel() {

    /**
     * Only a successful request ever writes here.
     */
    val detailsLiveData by lazyNone { createDetailsLiveData() }

    private fun createDetailsLiveData(): MutableLiveData2<RedEnvelopeDetails> {
        return MutableLiveData2()
    }

    fun loadRedEnvelope(mPacketId: String) {
        getWithToken(
            ApiClient.Api.request(ApiEndpoints.redEnvelopeDetailsUrl())
                .addParam("packet_id", mPacketId)
        ).enqueue(object : ObjectObserver<RedEnvelopeDetails>() {
            // Failure is ignored: nothing is posted and no message is shown, so observers keep
            // whatever value they had, or none at all.
            override fun failed(result: RedEnvelopeDetails) {
            }

            override fun success(result: RedEnvelopeDetails) {
                detailsLiveData.postValue(result)
            }
        })
    }

}
