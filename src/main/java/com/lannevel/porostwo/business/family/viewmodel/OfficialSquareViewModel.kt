/*
 * Fetches the official announcement list with a token-carrying POST and publishes the response to
 * one holder. Failure and success both post to that same holder, so observers always receive a
 * result and must inspect the AnnounceList themselves to tell the two cases apart.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.AnnounceList
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder
import app.net.request.execute as doRequest

class OfficialSquareViewModel : ViewModel() {

    private val announceListLazy = lazyNone { MutableLiveData2<AnnounceList>() }
    fun getAnnounceList() = announceListLazy.value

    fun loadAnnounceList() {
        postWithToken(RequestBuilder.create(ApiHolder.officialAnnounceListUrl())).doRequest(object : HttpObserver<AnnounceList>() {
            override fun failed(result: AnnounceList) {
                getAnnounceList().postValue(result)
            }

            override fun success(result: AnnounceList) {
                getAnnounceList().postValue(result)
            }
        })
    }
}
