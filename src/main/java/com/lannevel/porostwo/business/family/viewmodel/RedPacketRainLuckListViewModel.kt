/*
 * Fetches the red-packet-rain luck list for one tiger_id through an authenticated GET and exposes
 * it as LiveData. Callers observe getLuckList() and then call fetchLuckList. Each successful
 * response replaces the previous list.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannevel.poros.http.observer.ListObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.RedPacketRainLuckInfo
import request.RequestBuilder
import api.ApiHolder

class RedPacketRainLuckListViewModel : ViewModel() {

    private val luckList = lazyNone { MutableLiveData<List<RedPacketRainLuckInfo>>() }

    fun getLuckList() = luckList.value

    /**
     * 获取红包雨幸运名单。
     */
    fun fetchLuckList(tigerId: String) {
        getWithToken(
            RequestBuilder.create(ApiHolder.luckApi())
                .put("tiger_id", tigerId)
        ).subscribe(object : ListObserver<RedPacketRainLuckInfo>() {
            // Errors are dropped, so on failure observers keep the last list and receive nothing
            // new.
            override fun onError(data: List<RedPacketRainLuckInfo>?, code: Int, msg: String) {
            }

            override fun onSuccess(result: List<RedPacketRainLuckInfo>, msg: String) {
                getLuckList().postValue(result)
            }

        })
    }

}
