/*
 * Requests record information for one type and routes the outcome to one of two LiveData holders.
 * Screens observe both holders. Each fetchRecords call posts a new request with postWithToken, and
 * the subscribed observer pushes the result into the success or failure holder.
 */
package com.lannevel.porostwo.business.pelnovel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lannevel.poros.entity.PelnoVelRecordInfo
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone

import request.RequestBuilder

import api.ApiHolder

class PelnoVelRecordViewModel : ViewModel() {
    /**
     * Success and failure go to separate LiveData holders, though both carry PelnoVelRecordInfo.
     */
    val pelnoVelRecordLiveData: MutableLiveData<PelnoVelRecordInfo> by lazyNone { MutableLiveData<PelnoVelRecordInfo>() }
    val pelnoVelRecordFail: MutableLiveData<PelnoVelRecordInfo>    by lazyNone { MutableLiveData<PelnoVelRecordInfo>() }

    /**
     * The type argument is sent as the blind_box_type field, and nothing stops overlapping calls.
     */
    fun fetchRecords(pelnoVelType: Int) {
        RequestBuilder.create(ApiHolder.pelnoVelRecordUrl())
            .putInt("blind_box_type", pelnoVelType)
            .postWithToken()
            .subscribe(object : HttpObserver<PelnoVelRecordInfo>() {
                // postValue allows the callback to run off the main thread. If several values are
                // posted before the main thread runs, observers see only the last.
                override fun success(result: PelnoVelRecordInfo) { pelnoVelRecordLiveData.postValue(result) }
                override fun failed(result: PelnoVelRecordInfo)  { pelnoVelRecordFail.postValue(result) }
            })
    }
}
