/*
 * Loads the channels of the current user's union with a tokened POST, drops text channels from the
 * reply and publishes the rest through channelsLiveData. A failed request publishes only its error
 * code through errorCodeLiveData, so one call never sets both fields.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import app.cloud.log.Reporter
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import com.lannevel.base.ext.lazyNone
import app.net.request.postWithToken
import app.net.request.enqueue
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.TextChannelBean
import livedata.MutableLiveData2

class ChannelListViewModel : ViewModel() {

    companion object {

    }

    val channelsLiveData by lazyNone { createChannelsLiveData() }
    val errorCodeLiveData by lazyNone { createErrorCodeLiveData() }

    private fun createChannelsLiveData(): MutableLiveData2<List<TextChannelBean>> {
        return MutableLiveData2()
    }

    private fun createErrorCodeLiveData(): MutableLiveData2<Int> {
        return MutableLiveData2()
    }

    /**
     * 加载联盟下的所有频道
     */
    fun loadUnionChannels(filterSystemChannel: Boolean) {
        // Asks for page 0 with page_size 100 only, and no later pages are requested. union_id is
        // null when AccountUtil.getUserInfo() returns null, since the safe call yields null.
        postWithToken(
            ApiClient.Api.request(ApiEndpoints.unionChannelListUrl())
                .addParam("union_id", AccountUtil.getUserInfo()?.union_id)
                .addParam("page", 0)
                .addParam("page_size", 100)
                .addParam("filter_system_channel", filterSystemChannel)
        ).enqueue(object : ListObjectObserver<TextChannelBean>() {
            override fun onListFailed(list: List<TextChannelBean>?, code: Int, msg: String) {
                errorCodeLiveData.postValue(code)
                Reporter.log("getUnionShareData error: code=$code msg=$msg")
            }

            // Example: items typed "text_channel", "voice" and "system" leave tmp holding the
            // voice and system items. A reply of only text channels leaves tmp empty, and that
            // empty list is still posted and then logged.
            override fun onListSuccess(result: List<TextChannelBean>, msg: String) {
                val tmp = mutableListOf<TextChannelBean>()
                for (bean in result) {
                    if (bean.item_type != "text_channel") {
                        // 文本频道过滤掉
                        tmp.add(bean)
                    }
                }
                channelsLiveData.postValue(tmp)

                if (tmp.isEmpty()) {
                    Reporter.log("getUnionShareData return null")
                }
            }
        })
    }

}
