/*
 * Fetches friend sessions, session info, blocking and read receipts through HTTP endpoints, and
 * loads a conversation's message history either from the HTTP history endpoint or from the IM SDK,
 * as chosen by a remote config flag. Results are not returned; they are pushed to VWIMObserve
 * callbacks. For SDK history, pullMessageHistory resolves the anchor message. pullHistoryList and
 * loadFirstPage then page backwards, sharing the per-target maps firstPageLists and msgTimes,
 * until the first page holds count filtered messages. postMessageFetched converts the result and
 * publishes it.
 */
package com.lannevel.poros.vworld.model

import android.text.TextUtils
import app.gift.notice.ChatRoomViewModel
import app.cloud.CloudManager
import app.cloud.fillFromIMMessage
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.IMRoomMessageParser
import com.lannevel.poros.entity.RequestEvent
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.vworld.VWIMObserve
import com.lannevel.poros.vworld.bean.VWFriendMessageInfo
import com.lannevel.poros.vworld.bean.VWIMMessage
import com.lannevel.porostwo.bean.LiveChatInfoBean
import com.lannevel.porostwo.business.main.session.SessionManager
import com.lannevel.porostwo.business.multicloud.helper.SessionReporter
import com.lannevel.porostwo.utils.StringUtils
import com.lannevel.porostwo.utils.config.RemoteConfigManager
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import io.reactivex.rxjava3.observers.DisposableObserver
import app.ui.requireLog
import app.message.MessageUpdater
import app.cloud.log.Reporter
import app.net.request.RequestExtensions

object VWSessionModel {

    private const val VW_HISTORY_LIST_FROM_SDK = "vw_history_list_from_sdk"

    /**
     * Read once, on first use, for the life of the process. Only the exact string "true" turns SDK
     * paging on; any other value, or a missing key, uses the HTTP endpoint.
     */
    private val pullDataBySdk by lazy {
        (RemoteConfigManager.instance.getString(VW_HISTORY_LIST_FROM_SDK) == "true")
    }

    /**
     * Code 0 is success, and a null session list then yields an empty list. On any other code the
     * observer still gets an empty list along with that code.
     */
    fun fetchSessionList() {
        SessionManager.getFriendSessionList { sessions, code ->
            val infos = ArrayList<VWFriendMessageInfo>()
            if (code == 0) {
                sessions?.forEach {
                    infos.add(VWFriendMessageInfo(it))
                }
                VWIMObserve.onSessionList(0, "", infos)
            } else {
                VWIMObserve.onSessionList(code, "\u7f51\u7edc\u5f02\u5e38", infos)
            }
        }
    }

    /**
     * The callback runs with the parsed bean on both success and failure, so the caller has to
     * inspect the result. The report below is sent right after subscribing, without waiting for
     * the response.
     */
    fun getSessionInfo(targetUserId: String, callback: (targetUserId: String, result: LiveChatInfoBean) -> Unit) {
        RequestExtensions.getWithToken( ApiClient.Api.create(ApiEndpoints.apiUrls.sessionInfoUrl())
            .param("target_user_id", targetUserId))
            .subscribe(object : ObjectObserver<LiveChatInfoBean>() {
                override fun failed(result: LiveChatInfoBean) {
                    callback.invoke(targetUserId, result)
                }

                override fun success(result: LiveChatInfoBean) {
                    callback.invoke(targetUserId, result)
                }
            })
        val tag = VWSessionModel::class.java.simpleName
        SessionReporter.reportTargetOfficial(targetUserId, tag, null)
    }

    /**
     * The request always sets is_shielding to true. The server's code and msg are forwarded
     * whether the request succeeded or failed.
     */
    fun blackUser(targetUserId: String) {
        RequestExtensions.getWithToken( ApiClient.Api.create(ApiEndpoints.apiUrls.blackUrl())
            .param("is_shielding", true)
            .param("target_user_id", targetUserId)).subscribe(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                VWIMObserve.onBlackResult(result.code, result.msg, targetUserId)
            }

            override fun success(result: BaseBean) {
                VWIMObserve.onBlackResult(result.code, result.msg, targetUserId)
            }
        })
    }

    fun uploadReadMessage(targetUserId: String?, messageTime: Long?) {
        // A null time counts as 0. A time of 0 or less, or an empty target, sends nothing and is
        // only logged.
        if ((messageTime ?: 0) > 0 && !targetUserId.isNullOrEmpty()) {
            RequestExtensions.getWithToken(ApiClient.Api.create(ApiEndpoints.apiUrls.readMessageUrl())
                .param("target_user_id", targetUserId)
                .param("msg_time", messageTime)).subscribe()
            CloudManager.sendSessionEnv(JQSDKType.NET_EASE, targetUserId, JQMsgEnvType.SESSION)
        } else {
            Reporter.log("VWSessionModel: uploadReadMessage error: msgTime: $messageTime targetUserId:$targetUserId")
        }
    }

    fun pullMessageHistory(targetUserId: String?, msgId: String?, count: Int) {
        if (targetUserId.isNullOrEmpty()) {
            return
        }
        // Target "0" always goes to the HTTP endpoint, even when SDK paging is enabled.
        if (pullDataBySdk && (targetUserId != "0")) {
            // An empty msgId means the first page. The accumulator and time for this target are
            // reset before paging starts.
            if (msgId.isNullOrEmpty()) {
                msgTimes[targetUserId] = 0
                firstPageLists[targetUserId] = ArrayList()
            }
            findMsgByUuid(msgId) {
                // isFirst is true only for an empty msgId. The timestamp comes from the stored
                // anchor message and is null when the lookup found nothing.
                pullHistoryList(it, targetUserId, it?.msgTimeStamp, msgId, msgId.isNullOrEmpty(), count)
            }
        } else {
            pullHistoryListFromApi(targetUserId, msgId, count)
        }
    }

    private fun pullHistoryListFromApi(targetUserId: String, msgId: String?, count: Int) {
        RequestExtensions.getWithToken(ApiClient.Api.create(ApiEndpoints.apiUrls.historyListUrl())
            .param("target_user_id", targetUserId)
            .param("limit", count)
            .param("msg_id", msgId))
            .subscribe(object : DisposableObserver<String>() {
                override fun onComplete() {
                }
                // A transport error is reported with code -1 and an empty list, echoing the
                // request's target, msgId and count.
                override fun onError(e: Throwable) {
                    VWIMObserve.onMessageHistory(-1, StringUtils.getString(R.string.network_exception), ArrayList(), targetUserId, msgId, count)
                    Reporter.log("VWSessionModel: pullMessageHistory, onError: $e")
                }
                override fun onNext(t: String) {
                    if (TextUtils.isEmpty(t)) {
                        VWIMObserve.onMessageHistory(-1, StringUtils.getString(R.string.network_exception), ArrayList(), targetUserId, msgId, count)
                        Reporter.log("VWSessionModel: pullMessageHistory, result is empty string")
                        return
                    }
                    val infos = ArrayList<VWIMMessage>()
                    IMRoomMessageParser.parseJson(t).forEach {
                        infos.add(VWIMMessage(it))
                    }
                    VWIMObserve.onMessageHistory(0, "", infos, targetUserId, msgId, count)
                    // Only the first page, where msgId is empty, hands the raw JSON to
                    // ChatRoomViewModel. Older pages go to the observer only.
                    var updateRepository = msgId.isNullOrEmpty()
                    if (updateRepository) {
                        ChatRoomViewModel().handleHistoryJson(t, targetUserId ?: return)
                    }
                }
            })
    }






    /**
     * First-page accumulators and times, kept per target so pulls for different targets do not mix.
     */
    private val firstPageLists = HashMap<String, ArrayList<JQIMMessage>>()

    /**
     * Time of the first message in the first SDK batch, per target. postMessageFetched later uses
     * it as the read marker.
     */
    private val msgTimes = HashMap<String, Long>()

    /**
     * Builds the first page from several SDK batches. Example with count 20: a batch of 15 raw
     * messages that filters to 12 leaves 12 < 20, so another pull starts from the last raw
     * message's timestamp. The next batch adds 9 for 21 ≥ 20, and all 21 are published. An empty
     * or null batch publishes whatever has gathered so far. A null sessionId is keyed as "".
     */
    private fun loadFirstPage(messages:List<JQIMMessage>?, wrapperMessages:List<JQIMMessage>?, sessionId: String?, msgId: String?, count: Int) {
        val key = sessionId ?: ""
        val pageList = firstPageLists.getOrPut(key) { ArrayList() }
        // The time is only taken while the accumulator is empty, so it belongs to the newest
        // message of the page and not to a later batch.
        if (pageList.size == 0) {
            msgTimes[key] = messages?.firstOrNull()?.msgTimeStamp ?: 0
        }
        val pageTime = msgTimes[key] ?: 0
        if (messages.isNullOrEmpty()) {
            postMessageFetched(pageList, sessionId, msgId, count, pageTime)
        } else {
            wrapperMessages?.also { pageList.addAll(it) }
            if (pageList.size >= count) {
                postMessageFetched(pageList, sessionId, msgId, count, pageTime)
            } else {
                messages.lastOrNull()?.also {
                    // Recursion passes isFirst as true, so every follow-up batch returns here
                    // until the page is full or the history runs out.
                    pullHistoryList(it, sessionId, it.msgTimeStamp, msgId, true, count)
                }
            }
        }
    }

    private fun pullHistoryList(
        firstMessage: JQIMMessage?,
        targetUserId: String?,
        timeStamp: Long?,
        msgId: String?,
        isFirst:Boolean, count: Int
    ) {
        // The request is timed and reported when the SDK responds, whatever the outcome.
        val requestEvent = RequestEvent().also {
            it.imRoomId = targetUserId
            it.fromType = 103
            it.sdkType = JQSDKType.NET_EASE
        }
        val reportHistoryRequest = requestEvent.startRequest()
        CloudManager.getImHistory(
            JQSDKType.NET_EASE,
            targetUserId ?: "",
            JQIMMessage().also {
                it.messageId = firstMessage?.messageId
                it.msgSeq = firstMessage?.msgSeq ?: 0
            },
            timeStamp = timeStamp ?: 0,
            count = count
        ) { code, msg, messages: List<JQIMMessage>? ->
            reportHistoryRequest.endRequest().also {
                it.code = code
                it.msg = msg
                it.firstPage = firstMessage == null || isFirst
                // A null result list is reported as size -1, which keeps it apart from an empty
                // list.
                it.resultSize = messages?.size ?: -1
            }.reportPullHistoryListInfo()
            // Both 0 and 200 are treated as success. Messages pass through filterIMMessage before
            // they are accumulated or shown.
            if (code == 0 || code == 200) {
                val wrapperMessages = IMRoomMessageParser.filterIMMessage(messages, 0)
                requireLog {
                    "pullMe233ssageHistory ----7- messages?.size:${messages?.size} wrapperMessages?.size:${wrapperMessages?.size}  firstPageList.size:${firstPageLists[targetUserId ?: ""]?.size}"
                }
                if (firstMessage == null || isFirst) {
                    loadFirstPage(messages, wrapperMessages, targetUserId, msgId, count)
                } else {
                    // Older pages skip accumulation and are published straight away, with the
                    // default count 0.
                    postMessageFetched(wrapperMessages, targetUserId, msgId)
                }
            } else {
                VWIMObserve.onMessageHistory(-1, StringUtils.getString(R.string.network_exception), ArrayList(), targetUserId, msgId, count)
            }
        }
    }

    /**
     * When msgId is empty (the first page), the read position is uploaded with lastMsgTime,
     * defaulting to 0.
     */
    private fun postMessageFetched(wrapperMessages: List<JQIMMessage>?, sessionId: String?, msgId: String?, count: Int = 0, lastMsgTime:Long? = 0) {
        if (msgId.isNullOrEmpty()) {
            ChatRoomViewModel().uploadReadMsg(sessionId ?: "", lastMsgTime ?: 0)
        }
        val infos = ArrayList<VWIMMessage>()
        wrapperMessages?.forEach {
            infos.add(VWIMMessage(it))
        }
        VWIMObserve.onMessageHistory(0, "", infos, sessionId, msgId, count)
    }

    private fun findMsgByUuid(uuid: String?, callback: (msg: JQIMMessage?) -> Unit) {
        // An empty uuid answers synchronously with null. Otherwise the answer arrives through the
        // async query, and only the first match is converted.
        if (uuid.isNullOrEmpty()) {
            callback.invoke(null)
        } else {
            MessageUpdater.queryMessagesByUuid(uuid) { messages ->
                messages?.firstOrNull()?.also { msg ->
                    callback.invoke(JQIMMessage().fillFromIMMessage(msg))
                } ?: callback.invoke(null)
            }
        }
    }
}
