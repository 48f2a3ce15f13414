/*
 * Loads the point detail list for one id through a GET request with the user token and posts the
 * result, paired with the requested id, to a single LiveData.
 */
package com.lannevel.porostwo.business.live.tencent.task.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.porostwo.bean.PointDetail
import com.lannevel.base.ext.lazyNone
import livedata.MutableLiveData2
import app.net.request.getWithToken
import app.http.ApiClient

class PointDetailViewModel : ViewModel() {

    @get:JvmName("pointsLiveDataValue")
    private val pointsLiveData by lazyNone { MutableLiveData2<Pair<List<PointDetail>, String>>() }

    fun loadPointDetails(id: String) {
        ApiClient.Api.newRequest(ApiEndpoints.pointDetailUrl())
            .addParam("id", id)
            .getWithToken()
            .subscribe(object : ListObjectObserver<PointDetail>() {
                // The id travels with the list so an observer can tell which request a value
                // answers. On failure an empty list with the same id is posted instead, so a
                // failed load for id "7" yields ([], "7").
                override fun onListSuccess(list: List<PointDetail>, message: String) {
                    pointsLiveData.postValue(Pair(list, id))
                }

                override fun onListFailed(list: List<PointDetail>?, responseCode: Int, message: String) {
                    pointsLiveData.postValue(Pair(arrayListOf(), id))
                }
            })
    }

    fun getPointsLiveData() = pointsLiveData
}
