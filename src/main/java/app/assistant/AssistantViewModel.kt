/*
 * Backs an assistant chat screen with three network calls, each feeding its own lazily created
 * LiveData holder: the bottom navigation, a page of messages and the result of sending a message.
 * Each call builds a request on ApiClient.Api, sends it with a token and subscribes an
 * ObjectObserver. That observer's success and failed callbacks post to the matching holder. Only
 * the message-list call is guarded against overlapping requests, through the loading flag.
 */
package app.assistant

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import com.lannevel.base.ext.lazyNone
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.AssistantBottomNavInfo
import com.lannevel.poros.entity.AssistantMsgListInfo
import com.lannevel.poros.http.observer.ObjectObserver

class AssistantViewModel : ViewModel() {

    /**
     * Set when a message-list request starts and cleared by setLoading(false) in either callback;
     * while it is true, loadMsgList returns at once without sending anything.
     */
    private var loading: Boolean = false

    val bottomNavLiveData: MutableLiveData2<AssistantBottomNavInfo> by lazyNone {
        MutableLiveData2()
    }
    val msgListLiveData: MutableLiveData2<AssistantMsgListInfo> by lazyNone {
        MutableLiveData2()
    }
    /**
     * Receives both successful and failed send results, each tagged with the msgType that was
     * sent.
     */
    val sendResultLiveData: MutableLiveData2<AssistantMsgListInfo> by lazyNone {
        MutableLiveData2()
    }

    fun loadBottomNav(accountId: String) {
        ApiClient.Api.createRequest(ApiEndpoints.assistantBottomNav())
            .addParam("official_accid", accountId)
            .postWithToken()
            .subscribe(object : ObjectObserver<AssistantBottomNavInfo>() {
                override fun success(result: AssistantBottomNavInfo) {
                    bottomNavLiveData.postValue(result)
                }

                // A failure only shows the result's msg as a long toast, so bottomNavLiveData
                // keeps whatever value it held before.
                override fun failed(result: AssistantBottomNavInfo) {
                    ToastUtils.showLong(result.msg)
                }
            })
    }

    fun loadMsgList(accountId: String, timestamp: Long) {
        // A call made while a list request is still in flight is dropped rather than queued, so
        // the caller has to call again once a result has arrived.
        if (loading) return
        loading = true
        // Asks for 20 messages per page for the given account, with the timestamp passed through
        // exactly as the caller supplied it.
        ApiClient.Api.createRequest(ApiEndpoints.assistantMsgList())
            .addParam("official_accid", accountId)
            .addParam("timestamp", timestamp)
            .addParam("page_size", 20)
            .postWithToken()
            .subscribe(object : ObjectObserver<AssistantMsgListInfo>() {
                override fun success(result: AssistantMsgListInfo) {
                    msgListLiveData.postValue(result)
                    setLoading(false)
                }

                override fun failed(result: AssistantMsgListInfo) {
                    // Failures are posted to the same LiveData as successes, so observers must
                    // tell the two apart from the content of the result itself.
                    msgListLiveData.postValue(result)
                    setLoading(false)
                }
            })
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Unlike the other two calls this one is sent with getWithToken, and its observer is a named
     * class so that msgType can travel through to the result.
     */
    fun sendMessage(accountId: String, content: String, msgType: String) {
        ApiClient.Api.createRequest(ApiEndpoints.assistantSendMessage())
            .addParam("official_accid", accountId)
            .addParam("content", content)
            .addParam("msg_type", msgType)
            .getWithToken()
            .subscribe(AssistantSendCallback(msgType, this))
    }

    class AssistantSendCallback(
        private val msgType: String,
        private val viewModel: AssistantViewModel) : ObjectObserver<AssistantMsgListInfo>() {

        override fun success(result: AssistantMsgListInfo) {
            // The msgType given to sendMessage is written onto the result before posting, in both
            // outcomes, so observers know which kind of message a result belongs to.
            result.msgType = msgType
            viewModel.sendResultLiveData.postValue(result)
        }

        override fun failed(result: AssistantMsgListInfo) {
            result.msgType = msgType
            viewModel.sendResultLiveData.postValue(result)
        }
    }

}
