package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import app.cloud.log.Reporter
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.postWithToken
import app.net.request.enqueue
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.porostwo.bean.TextChannelBean
import livedata.MutableLiveData2

/**
 * A union's text channel, which the welcome dialog of a newly joined union opens: the first
 * channel of the union's list whose item_type is "text_channel", or null when it has none or the
 * list fails.
 */
class UnionChannelViewModel : ViewModel() {

    private val textChannel = MutableLiveData2<TextChannelBean?>()

    fun getTextChannel(): MutableLiveData2<TextChannelBean?> = textChannel

    fun requestTextChannel(unionId: String?) {
        postWithToken(
            ApiClient.Api.request(ApiEndpoints.unionChannelListUrl())
                .addParam("union_id", unionId)
                .addParam("page", 0)
                .addParam("page_size", 100)
        ).enqueue(object : ListObjectObserver<TextChannelBean>() {
            override fun onListSuccess(result: List<TextChannelBean>, msg: String) {
                textChannel.postValue(result.firstOrNull { it.item_type == "text_channel" })
            }

            override fun onListFailed(list: List<TextChannelBean>?, code: Int, msg: String) {
                textChannel.postValue(null)
                Reporter.log("requestTextChannel error: code=$code msg=$msg")
            }
        })
    }
}
