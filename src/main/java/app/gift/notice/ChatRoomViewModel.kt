/*
 * Backs a one-to-one chat screen: each public method fires one authenticated HTTP or IM SDK
 * request and hands the result to a matching MutableLiveData2 for the screen to observe, or shows
 * a toast. History loading is the one stateful flow. A local load with no anchor message resets
 * messageList, lastMsgTime and historyGeneration. It then chains IM SDK queries until more than 20
 * messages have gathered or a page comes back empty. The first page of either source also reports
 * the read position through uploadReadMsg. Nested observer classes hold the shared callback
 * handling for read receipts, family joins and invite replies.
 */
package app.gift.notice

import analytics.EventReporter
import androidx.lifecycle.ViewModel
import common.appViewModel
import com.lannevel.base.ext.lazyNone
import app.cloud.CloudManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.IMMessageImpl
import com.lannevel.poros.entity.IMRoomMessageParser
import com.lannevel.poros.entity.RequestEvent
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.UserInfoLoader
import com.lannevel.porostwo.bean.CommonUsedMsg
import com.lannevel.porostwo.bean.FamilyJoinTeamV2
import com.lannevel.porostwo.bean.FamilyPopInfoBean
import com.lannevel.porostwo.bean.LiveChatInfoBean
import com.lannevel.porostwo.bean.RoomDetailsInfoV2
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.ErrorLogger
import com.lannevel.porostwo.utils.isEmptyOrZero
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import io.reactivex.rxjava3.observers.DisposableObserver
import livedata.MutableLiveData2
import app.cloud.log.Reporter
import org.json.JSONObject
import app.net.request.getWithToken
import app.net.request.postWithToken
import schedulers.SchedulerProvider

class ChatRoomViewModel : ViewModel() {

    /**
     * Gets agreeToRecord results only when p2pPopMsg is false; the other case goes to
     * autoOnMicLiveData.
     */
    var familyJoinLiveData = MutableLiveData2<FamilyJoinTeamV2>()
        private set
    val autoOnMicLiveData by lazyNone { MutableLiveData2<FamilyJoinTeamV2>() }
    // 邀请宠粉结果
    var inviteResultLiveData = MutableLiveData2<BaseBean>()
        private set
    val rejectResultLiveData by lazyNone { MutableLiveData2<BaseBean>() }
    // 聊天室历史消息
    val historyLiveData by lazyNone { MutableLiveData2<Triple<List<JQIMMessage>, Boolean, String?>>() }
    /**
     * Builds up the pages of one local history chain until it holds more than 20 messages; cleared
     * only when a fresh local load starts.
     */
    private val messageList = arrayListOf<JQIMMessage>()
    // 双方关系信息
    val roomDetailsLiveData by lazyNone { MutableLiveData2<RoomDetailsInfoV2>() }
    val liveChatInfoLiveData by lazyNone { MutableLiveData2<LiveChatInfoBean>() }
    // 用户信息，是否在家族
    val familyPopLiveData by lazyNone { MutableLiveData2<FamilyPopInfoBean>() }
    val commonUsedMsgLiveData by lazyNone { MutableLiveData2<List<CommonUsedMsg>>() }
    val quickMsgLiveData by lazyNone { MutableLiveData2<BaseBean>() }
    val quickMsgIdLiveData by lazyNone { MutableLiveData2<BaseBean>() }

    /**
     * On success the server response is posted to quickMsgLiveData; on failure only the server
     * message is toasted and nothing is posted.
     */
    fun addQuickMsg(quickMsg: String?) {
        ApiClient.Api.post(ApiEndpoints.quickMsgAddUrl()).param("quick_msg", quickMsg).getWithToken()
                .subscribe(object : ObjectObserver<BaseBean>() {
                               override fun failed(result: BaseBean) {
                                   ToastUtils.showShort(result.msg)
                               }

                               override fun success(result: BaseBean) {
                                   quickMsgLiveData.postValue(result)
                               }
                           })
    }

    /**
     * Same flow as addQuickMsg, but the result goes to quickMsgIdLiveData.
     */
    fun deleteQuickMsg(quickMsgId: Int?) {
        ApiClient.Api.post(ApiEndpoints.quickMsgDeleteUrl()).param("quick_msg_id", quickMsgId).getWithToken()
                .subscribe(object : ObjectObserver<BaseBean>() {
                               override fun failed(result: BaseBean) {
                                   ToastUtils.showShort(result.msg)
                               }

                               override fun success(result: BaseBean) {
                                   quickMsgIdLiveData.postValue(result)
                               }
                           })
    }

    /**
     * A failed request posts nothing, so observers keep their last list.
     */
    fun loadCommonUsedMsgs() {
        ApiClient.Api.post(ApiEndpoints.commonUsedMsgUrl()).postWithToken()
                .subscribe(object : ListObjectObserver<CommonUsedMsg>() {
                               override fun onListFailed(events: List<CommonUsedMsg>?, code: Int, msg: String) {
                               }

                               override fun onListSuccess(data: List<CommonUsedMsg>, msg: String) {
                                   commonUsedMsgLiveData.postValue(data)
                               }
                           })
    }

    /**
     * Timestamp of the first message of the first non-empty page in the current local chain, sent
     * as the read position once the chain posts.
     */
    private var lastMsgTime = 0L

    /** Bumped by each fresh local load, so pages of an earlier chain are not added to the new one. */
    private var historyGeneration = 0

    /**
     * localHistory picks the IM SDK chain over the server endpoint. Within a local load, a null
     * lastMsg starts a fresh chain, while a non-null one fetches a single older page.
     */
    fun pullHistoryList(
            localHistory: Boolean = false,
            lastMsg: JQIMMessage?,
            targetUserId: String?,
            msgId: String? = null,
            isExpireList: Boolean? = null
    ) {
        // Returns before any request, so historyLiveData gets no value for a blank target.
        if (targetUserId.isNullOrEmpty()) return
        if (localHistory) {
            // The state is reset before the login check, so a failed check still drops earlier
            // pages and orphans any chain still running.
            if (lastMsg == null) {
                lastMsgTime = 0
                historyGeneration++
                messageList.clear()
            }
            // Returns without posting to historyLiveData; observers only get the toast.
            if (CloudManager.getEnterCode() != StatusCode.LOGINED.value) {
                ToastUtils.showShort("登录状态异常，请退出后稍后重试")
                Reporter.log("session pullHistoryList  ${CloudManager.getEnterCode()}  ${NIMClient.getStatus()}")
                return
            }
            requestHistory(lastMsg, targetUserId, lastMsg?.msgTimeStamp, msgId)
        } else {
            ApiClient.Api.post(ApiEndpoints.historyUrl()).param("target_user_id", targetUserId)
                    .param("is_expire_list", isExpireList).param("msg_id", msgId)
                    .getWithToken()
                    .subscribe(object : DisposableObserver<String>() {
                                   override fun onComplete() {
                                   }

                                   // Posts an empty list with has-more false so observers still
                                   // get a value on network failure.
                                   override fun onError(e: Throwable) {
                                       historyLiveData.postValue(Triple(emptyList(), false, msgId))
                                   }

                                   override fun onNext(t: String) {
                                       if (StringUtils.isEmpty(t)) return

                                       val list = IMRoomMessageParser.parseJson(t)

                                       // A full page of 20 is read as "maybe more"; for example,
                                       // 13 parsed messages give false.
                                       historyLiveData.postValue(Triple(list, list.size == 20, msgId))

                                       // Only the first page (no msgId) reports a read position,
                                       // taken from the raw JSON by handleHistoryJson.
                                       if (msgId.isNullOrEmpty()) {
                                           handleHistoryJson(t, targetUserId)
                                       }
                                   }
                               })
        }
    }

    /**
     * Runs one IM SDK query and either posts the result or calls itself again with localHistory
     * true to keep the chain going. lastMessage anchors the query; a null anchor becomes an empty
     * message with msgSeq 0 and time 0.
     */
    private fun requestHistory(
            lastMessage: JQIMMessage?, targetUserId: String?, msgTime: Long?, msgId: String?, localHistory: Boolean = false
    ) {
        // The timing event is started before the query and finished in the callback, so its
        // duration covers the SDK round trip.
        val requestEvent = RequestEvent().apply {
            imRoomId = targetUserId
            fromType = 100
            sdkType = JQSDKType.NET_EASE
        }.startRequest()
        // Taken before the async query so the callback can tell whether a newer fresh load has
        // since bumped historyGeneration.
        val generation = historyGeneration

        CloudManager.queryImHistory(
                JQSDKType.NET_EASE, targetUserId.orEmpty(), JQIMMessage().apply {
            messageId = lastMessage?.messageId
            msgSeq = lastMessage?.msgSeq ?: 0L
        }, msgTime = msgTime ?: 0L
        ) { code, msg, list ->
            val event = requestEvent.endRequest().apply {
                this.code = code
                this.msg = msg
                // -1 marks a null list from the SDK, as distinct from an empty one.
                resultSize = list?.size ?: -1
            }
            event.reportPullHistoryListInfo()
            // Only chain requests are checked. A single-page request (non-null lastMessage,
            // localHistory false) is posted even if a fresh load started meanwhile.
            if ((lastMessage == null || localHistory) && generation != historyGeneration) {
                return@queryImHistory
            }

            val events = IMRoomMessageParser.filterIMMessage(list, 0)
            // A single older page is posted as-is and skips messageList.
            if (lastMessage != null && !localHistory) {
                postHistoryResult(events, msgId, targetUserId, lastMsgTime)
            } else if ((list?.size ?: 0) > 0) {
                if (messageList.size == 0) { // 第一次
                    // The time is read from the raw SDK list, not from the filtered events.
                    lastMsgTime = list?.firstOrNull()?.msgTimeStamp ?: 0L
                }
                events?.let { messageList.addAll(it) }
                // Example: the first page filters to 15 messages, so size 15 sits in 0..20 and the
                // chain fetches again from the raw list's last message. The next page adds 12,
                // giving 27, and all 27 are posted.
                when (val size = messageList.size) {
                    in 0..20 -> {
                        list?.lastOrNull()?.let { requestHistory(it, targetUserId, it.msgTimeStamp, msgId, true) }
                    }
                    else -> {
                        postHistoryResult(messageList, msgId, targetUserId, lastMsgTime)
                    }
                }
            } else {
                // An empty or null page ends the chain and posts whatever has gathered, possibly
                // nothing.
                postHistoryResult(messageList, msgId, targetUserId, lastMsgTime)
            }
        }
    }

    /**
     * Every history result leaves through here. The read position is reported only when msgId is
     * empty and both the target and time are present.
     */
    private fun postHistoryResult(events: List<JQIMMessage>?, msgId: String?, targetUserId: String?, lastMsgTime: Long?) {
        val list = events ?: emptyList()
        val resList = Triple(list, (list.size == 20), msgId)
        historyLiveData.postValue(resList)

        if (msgId.isNullOrEmpty()) { // 第一次加载时上传已读
            targetUserId ?: return
            lastMsgTime ?: return

            // uploadReadMsg also ignores times of 0 or less, so a chain with no messages reports
            // nothing.
            uploadReadMsg(targetUserId, lastMsgTime)
        }
    }

    /**
     * 拉取聊天室双方关系
     */
    fun loadRoomDetails(shareRecordId: String?) {
        // On failure the server message is toasted and roomDetailsLiveData keeps its old value.
        ApiClient.Api.post(ApiEndpoints.shareRecordUrl()).param("share_record_id", shareRecordId).getWithToken()
                .subscribe(object : ObjectObserver<RoomDetailsInfoV2>() {
                               override fun failed(result: RoomDetailsInfoV2) {
                                   ToastUtils.showShort(result.msg)
                               }

                               override fun success(result: RoomDetailsInfoV2) {
                                   roomDetailsLiveData.postValue(result)
                               }
                           })
    }

    fun loadFamilyPopInfo(targetUserId: String?) {
        // A blank or zero-like id skips the request entirely.
        if (targetUserId.isEmptyOrZero()) return

        ApiClient.Api.post(ApiEndpoints.familyPopUrl()).param("target_user_id", targetUserId).getWithToken()
                .subscribe(object : ObjectObserver<FamilyPopInfoBean>() {
                               override fun failed(result: FamilyPopInfoBean) {
                               }

                               override fun success(result: FamilyPopInfoBean) {
                                   familyPopLiveData.postValue(result)
                               }
                           })
    }

    fun loadLiveChatInfo(targetUserId: String?) {
        ApiClient.Api.post(ApiEndpoints.liveChatInfoUrl()).param("target_user_id", targetUserId).getWithToken()
                .subscribe(object : ObjectObserver<LiveChatInfoBean>() {
                               // Failures are ignored, so liveChatInfoLiveData is only ever set by
                               // a successful response.
                               override fun failed(result: LiveChatInfoBean) {

                               }

                               override fun success(result: LiveChatInfoBean) {
                                   liveChatInfoLiveData.postValue(result)
                               }
                           })
    }

    fun recallMsg(msgId: String?) {
        // The response is discarded; only errors are logged.
        ApiClient.Api.post(ApiEndpoints.recallMsgUrl()).param("msg_id", msgId).getWithToken()
                .subscribe({}, { ErrorLogger.logThrowable(it) })
    }

    fun checkUserThenRoute(targetUserId: String?) {
        if (targetUserId.isNullOrEmpty()) return

        // observeOn moves the callbacks to the main thread before the routing call in success.
        ApiClient.Api.post(ApiEndpoints.userCheckUrl()).param("user_id", targetUserId).postWithToken()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(object : ObjectObserver<BaseBean>() {
                               override fun failed(result: BaseBean) {
                                   ToastUtils.showShort(result.msg)
                               }

                               override fun success(result: BaseBean) {
                                   // Routing happens only when the server accepts the user check.
                                   AppRouter.routeToCpCollect(targetUserId)
                               }
                           })
    }

    /**
     * 回应宠粉
     */
    fun acceptInvite(inviteId: String?, roomId: String?) {
        // Replies go through InviteUnionObserver, which toasts and never posts to this view
        // model's LiveData.
        ApiClient.Api.post(ApiEndpoints.acceptInviteUrl()).param("reaction", "accept")
                .param("invite_id", inviteId).param("room_id", roomId)
                .getWithToken()
                .subscribe(InviteUnionObserver())
    }

    /**
     * 宠粉邀请
     */
    fun sendInvite(targetUserId: String?, inviteId: String?) {
        ApiClient.Api.post(ApiEndpoints.inviteUrl()).param("target_user_id", targetUserId)
                .param("invite_id", inviteId)
                .postWithToken()
                .subscribe(object : ObjectObserver<BaseBean>() {
                               override fun failed(result: BaseBean) {
                                   ToastUtils.showShort(result.msg)
                               }

                               override fun success(result: BaseBean) {
                                   // Only success reaches inviteResultLiveData; failures are
                                   // toasted.
                                   inviteResultLiveData.postValue(result)
                               }
                           })
    }

    fun rejectInvite(targetUserId: String?, messageId: String?) {
        ApiClient.Api.post(ApiEndpoints.rejectInviteUrl()).param("target_user_id", targetUserId)
                .param("msg_id", messageId)
                .getWithToken()
                .subscribe(object : ObjectObserver<BaseBean>() {
                               // Success and failure both post to the same LiveData, so observers
                               // must read the result fields to tell them apart.
                               override fun failed(result: BaseBean) {
                                   rejectResultLiveData.postValue(result)
                               }

                               override fun success(result: BaseBean) {
                                   rejectResultLiveData.postValue(result)
                               }
                           })
    }

    /**
     * Reads the time of the first entry in the response's "data" array and reports it as read when
     * "code" is 0. Parse errors, including a missing "data" array, are caught and logged, so no
     * read position is sent.
     */
    fun handleHistoryJson(result: String, targetUserId: String) {
        try {
            val jsonObj = JSONObject(result)
            if (jsonObj.optInt("code") == 0) {
                val msgData = jsonObj.optJSONArray("data").optJSONObject(0)
                val messageImp = IMMessageImpl().apply { parseJson(msgData) }
                uploadReadMsg(targetUserId, messageImp.time)
            }
        } catch (e: Throwable) {
            ErrorLogger.logThrowable(e)
            e.printStackTrace()
        }
    }

    /**
     * 上传已读
     */
    class UploadReadCallback(private val callback: ((result: Boolean) -> Unit)?) : ObjectObserver<BaseBean>() {
        /**
         * Maps the server outcome to a boolean for the optional caller callback; a null callback
         * makes both paths do nothing.
         */
        override fun failed(result: BaseBean) {
            callback?.invoke(false)
        }

        override fun success(result: BaseBean) {
            callback?.invoke(true)
        }
    }

    /**
     * A null or non-positive time is logged and skipped. Otherwise the local IM unread count is
     * cleared before the server request, so the local count clears even if the server call later
     * fails.
     */
    fun uploadReadMsg(targetUserId: String?, lastMsgTime: Long?, callback: ((result: Boolean) -> Unit)? = null) {
        if ((lastMsgTime ?: 0L) <= 0L) {
            Reporter.log("uploadReadMsg msgTime: $lastMsgTime")
            return
        }

        CloudManager.clearUnreadCount(JQSDKType.NET_EASE, targetUserId, JQMsgEnvType.SESSION)
        ApiClient.Api.post(ApiEndpoints.readMsgUrl()).param("target_user_id", targetUserId)
                .param("msg_time", lastMsgTime)
                .getWithToken()
                .subscribe(UploadReadCallback(callback))
    }

    /**
     * The server result is discarded through FamilyJoinIgnoreObserver; callers get no feedback.
     */
    fun sendMsgByType(targetId: String?, messageId: String?, msgPermission: Int) {
        ApiClient.Api.post(ApiEndpoints.inviteUnionUrl()).param("target_user_id", targetId)
                .param("invite_id", messageId).param("msg_type", msgPermission)
                .postWithToken()
                .subscribe(FamilyJoinIgnoreObserver())
    }

    /**
     * Subscribes with both outcomes left empty, for requests whose result is not needed.
     */
    class FamilyJoinIgnoreObserver : ObjectObserver<FamilyJoinTeamV2>() {
        override fun failed(result: FamilyJoinTeamV2) {

        }

        override fun success(result: FamilyJoinTeamV2) {

        }
    }

    // 按是否自动上麦分发结果
    class AutoOnMicObserver(
            private val auto: Boolean,
            private val viewModel: ChatRoomViewModel,
    ) : ObjectObserver<FamilyJoinTeamV2>() {
        /**
         * Failures are toasted and posted to neither LiveData.
         */
        override fun failed(result: FamilyJoinTeamV2) {
            ToastUtils.showShort(result.msg)
        }

        override fun success(result: FamilyJoinTeamV2) {
            // auto is written onto the result so observers of either LiveData can read which path
            // was taken.
            result.auto_on_mic = auto
            if (auto) {
                viewModel.autoOnMicLiveData.postValue(result)
            } else {
                viewModel.familyJoinLiveData.postValue(result)
            }
        }
    }

    /**
     * p2pPopMsg is sent to the server as is_p2p_pop_msg and also decides which LiveData gets the
     * result; is_agree is always true here.
     */
    fun agreeToRecord(
            recordId: String?,
            source: String?,
            isKin: Boolean = false,
            p2pPopMsg: Boolean = false
    ) {
        ApiClient.Api.post(ApiEndpoints.agreeRecordUrl()).param("record_id", recordId).param("source", source)
                .param("is_agree", true).param("is_kin", isKin)
                .param("is_p2p_pop_msg", p2pPopMsg)
                .getWithToken()
                .subscribe(AutoOnMicObserver(p2pPopMsg, this))
    }

    /**
     * Shared by invite replies. Success only shows the server message; failure may also refresh
     * app-level data first.
     */
    class InviteUnionObserver : ObjectObserver<BaseBean>() {
        override fun failed(result: BaseBean) {
            // On code 8043 the organization, AB and base config are fetched again and the app-wide
            // inviteUnionLiveData is set to true.
            if (result.code == 8043) {
                UserInfoLoader.fetchOrganization()
                AppConfigManager.fetchAbConfig()
                AppConfigManager.fetchBaseConfig()

                appViewModel.inviteUnionLiveData.postValue(true)

                EventReporter.reportEventWithParams(
                        "C_invite_union_enter_result", mapOf(
                        "result" to if (result.code == 8042) "refuse" else "agree",
                        "path" to "p2p_card"
                ))
            }

            // Runs for every failure, including after the 8043 handling above.
            ToastUtils.showShort(result.msg)
        }

        override fun success(result: BaseBean) {
            ToastUtils.showShort(result.msg)
        }
    }

}
