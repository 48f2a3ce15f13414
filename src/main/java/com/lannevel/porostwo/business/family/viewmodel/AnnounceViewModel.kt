/*
 * Fetches the announcement list with a tokened POST and hands the parsed AnnounceList to the UI
 * through announceLiveData. Nothing is returned, so callers call loadAnnounces() and then observe
 * the field.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import com.lannevel.base.ext.lazyNone
import app.net.request.postWithToken
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.AnnounceList
import livedata.MutableLiveData2
import app.net.request.enqueue

class AnnounceViewModel : ViewModel() {

    val announceLiveData by lazyNone { createAnnounceLiveData() }

    private fun createAnnounceLiveData(): MutableLiveData2<AnnounceList> {
        return MutableLiveData2<AnnounceList>()
    }

    // 获取公告列表
    fun loadAnnounces() {
        postWithToken(
            ApiClient.Api.request(ApiEndpoints.announceListUrl())
        ).enqueue(object : ObjectObserver<AnnounceList>() {
            // Failure posts into the same LiveData as success, so observers always get a value and
            // must inspect the AnnounceList themselves to tell the two outcomes apart.
            override fun failed(result: AnnounceList) {
                announceLiveData.postValue(result)
            }

            override fun success(result: AnnounceList) {
                announceLiveData.postValue(result)
            }
        })
    }

}
