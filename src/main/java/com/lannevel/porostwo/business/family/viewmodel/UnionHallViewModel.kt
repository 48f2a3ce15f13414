/*
 * Loads up to 100 channels of the current user's union from either a text-channel endpoint or a
 * union-share endpoint. Both use authenticated POSTs carrying page 0, page_size 100 and the
 * filter_system_channel flag. Both loaders post successes into the same LiveData, so observers
 * cannot tell which request produced a list, and whichever response arrives last wins. Only the
 * union-share loader reports failures to observers, by posting the error code to a separate
 * LiveData.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.poros.http.observer.ListObserver
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.TextChannelBean
import livedata.MutableLiveData2
import logging.ZmLog
import request.RequestBuilder
import api.ApiHolder
import com.lannevel.poros.utils.AccountUtil as UserUtils

class UnionHallViewModel : ViewModel() {
    private val textChannelShareData = lazyNone { MutableLiveData2<List<TextChannelBean>>() }
    /**
     * Receives error codes only from loadUnionShareData, while loadTextChannelData failures are
     * only logged.
     */
    private val textChannelShareDataFaile = lazyNone { MutableLiveData2<Int>() }

    fun getTextChannelShareData() = textChannelShareData.value
    fun getTextChannelShareDataFaile() = textChannelShareDataFaile.value
    fun loadTextChannelData(filterSystemChannel: Boolean) {
        postWithToken(
            RequestBuilder.create(ApiHolder.channelApi())
                .put("union_id", UserUtils.getUserInfo()?.union_id).put("page", 0).put("page_size", 100)
                .put("filter_system_channel", filterSystemChannel)
        ).subscribe(object : ListObserver<TextChannelBean>() {
            override fun onSuccess(result: List<TextChannelBean>, msg: String) {
                getTextChannelShareData().postValue(result)
                // An empty list is still posted, so observers see an empty result and the log only
                // records the fact.
                if (result.isEmpty()) ZmLog.e("getTextChannelData return null")
            }

            override fun onError(data: List<TextChannelBean>?, code: Int, msg: String) {
                ZmLog.e("getTextChannelData error: code=$code msg=$msg")
            }
        })
    }

    fun loadUnionShareData(filterSystemChannel: Boolean) {
        postWithToken(
            RequestBuilder.create(ApiHolder.unionShareApi())
                .put("union_id", UserUtils.getUserInfo()?.union_id)
                .put("page", 0).put("page_size", 100)
                .put("filter_system_channel", filterSystemChannel)
        ).subscribe(object : ListObserver<TextChannelBean>() {
            override fun onSuccess(result: List<TextChannelBean>, msg: String) {
                getTextChannelShareData().postValue(result)
                if (result.isEmpty()) ZmLog.e("getUnionShareData return null")
            }

            override fun onError(data: List<TextChannelBean>?, code: Int, msg: String) {
                getTextChannelShareDataFaile().postValue(code)
                ZmLog.e("getUnionShareData error: code=$code msg=$msg")
            }
        })
    }
}
