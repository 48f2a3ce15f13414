package com.lannevel.porostwo.business.main.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.SessionIndexInfo
import livedata.MutableLiveData2

/**
 * The message page's server entries (families, channels ...), which become its extra tabs.
 */
class SessionIndexViewModel : ViewModel() {

    val sessionLiveData by lazy { MutableLiveData2<SessionIndexInfo>() }

    /** A failure posts nothing, so the tabs already shown stay. */
    fun loadSessions() {
        RequestExtensions.postWithToken(ApiClient.Api.request(ApiEndpoints.sessionIndexUrl()))
            .subscribe(object : ObjectObserver<SessionIndexInfo>() {
                override fun failed(result: SessionIndexInfo) {}

                override fun success(result: SessionIndexInfo) {
                    sessionLiveData.postValue(result)
                }
            })
    }
}
