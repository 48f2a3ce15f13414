/*
 * Fetches data for an assistant chat screen over token-authenticated HTTP and hands each response
 * to observers through three live data holders: bottom navigation, message pages and send results.
 * Each load or send method builds a request and subscribes an observer, and that observer posts
 * the parsed result to the matching holder. Message-page loading is serialized by a shared loading
 * flag that is set before the request and cleared in the callback.
 */
package com.lannevel.porostwo.business.chat.viewmodel

import androidx.lifecycle.ViewModel
import api.ApiHolder
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.AssistantBottomNavInfo
import com.lannevel.poros.entity.AssistantMsgListInfo
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import livedata.MutableLiveData2
import request.RequestBuilder

class AssistantViewModel : ViewModel() {
    private var loading = false
    /**
     * Each holder is created on first access through its getter, so screen observers and request
     * callbacks share one instance per view model.
     */
    private val bottomNavData: Lazy<MutableLiveData2<AssistantBottomNavInfo>> = lazyNone { MutableLiveData2() }
    private val msgListData: Lazy<MutableLiveData2<AssistantMsgListInfo>> = lazyNone { MutableLiveData2() }
    private val sendMsgSuc: Lazy<MutableLiveData2<AssistantMsgListInfo>> = lazyNone { MutableLiveData2() }

    fun getBottomNavData(): MutableLiveData2<AssistantBottomNavInfo> {
        return bottomNavData.value
    }

    fun getMsgListData(): MutableLiveData2<AssistantMsgListInfo> {
        return msgListData.value
    }

    fun getSendMsgSuc(): MutableLiveData2<AssistantMsgListInfo> {
        return sendMsgSuc.value
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun loadBottomNav(officialAccid: String) {
        // On failure only a toast with the server message is shown and nothing is posted, so
        // bottom-nav observers receive successful results only.
        postWithToken(RequestBuilder.create(ApiHolder.assistantBottomNavUrl())
                .addParam("official_accid", officialAccid))
                .subscribe(object : HttpObserver<AssistantBottomNavInfo>() {
                    override fun success(result: AssistantBottomNavInfo) {
                        getBottomNavData().postValue(result)
                    }

                    override fun failed(result: AssistantBottomNavInfo) {
                        ToastUtils.showLong(result.msg)
                    }
                })
    }

    fun loadMsgList(
            officialAccid: String,
            timestamp: Long,
    ) {
        // ignore the call while a page request is still running
        if (loading) return
        // Set before subscribing and cleared in both callbacks; setLoading lets a caller reset it
        // if neither callback runs.
        loading = true
        // Each page is keyed by the given timestamp and asks for 20 messages per request.
        postWithToken(RequestBuilder.create(ApiHolder.assistantMsgListUrl())
                .addParam("official_accid", officialAccid)
                .addParam("timestamp", timestamp)
                .addParam("page_size", 20))
                .subscribe(object : HttpObserver<AssistantMsgListInfo>() {
                    override fun success(result: AssistantMsgListInfo) {
                        getMsgListData().postValue(result)
                        loading = false
                    }

                    override fun failed(result: AssistantMsgListInfo) {
                        // Failures are posted to the same holder as successes, so observers must
                        // tell them apart from the result itself.
                        getMsgListData().postValue(result)
                        loading = false
                    }
                })
    }

    fun sendMsg(
            officialAccid: String,
            content: String,
            msgType: String,
    ) {
        // Unlike the two loads, which POST, this request is sent as a GET.
        getWithToken(RequestBuilder.create(ApiHolder.assistantSendMsgUrl())
                .addParam("official_accid", officialAccid)
                .addParam("content", content)
                .addParam("msg_type", msgType))
                .subscribe(SendMsgCallback(msgType, this))
    }

    private class SendMsgCallback(private val msgType: String, private val model: AssistantViewModel) : HttpObserver<AssistantMsgListInfo>() {

        override fun success(result: AssistantMsgListInfo) {
            // The sent msgType is stamped on the result so observers know which kind of message
            // the response answers, on success and failure alike.
            result.msgType = msgType
            model.getSendMsgSuc().postValue(result)
        }

        override fun failed(result: AssistantMsgListInfo) {
            result.msgType = msgType
            model.getSendMsgSuc().postValue(result)
        }
    }
}
