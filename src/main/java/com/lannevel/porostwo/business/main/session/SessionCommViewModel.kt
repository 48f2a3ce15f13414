/*
 * Loads the chat session lists for several pages and publishes them through LiveData. Each loader
 * runs on viewModelScope with Dispatchers.IO and starts its requests in parallel with async.
 * Callback-style requests become suspend functions through suspendCancellableCoroutine, and the
 * results are merged into one list of SessionCommBean and posted. Posting a list starts follow-up
 * user-state and group @ requests, whose replies edit the items of the last posted list in place
 * and post it again. closeUsersMode, unreadTotal and the deletion fields carry state from one load
 * to the next.
 */
package com.lannevel.porostwo.business.main.session

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.endpoints.ApiEndpoints
import app.cloud.CloudManager
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.entity.PageSessionEnum
import com.lannevel.poros.entity.RequestEvent
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CloseUserBean
import com.lannevel.porostwo.bean.GuardAndPinInfo
import com.lannevel.porostwo.bean.SessionBannerBean
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.bean.SessionGroupAtInfo
import com.lannevel.porostwo.bean.SessionIndexInfo
import com.lannevel.porostwo.bean.SessionListInfo
import com.lannevel.porostwo.bean.UserStateBean
import com.lannevel.porostwo.bean.UserStateInfo
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.CollectionUtils.isNotEmpty
import app.http.ApiClient
import app.cloud.model.IMConversationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import livedata.MutableLiveData2
import app.report.ReportLogger
import app.net.request.RequestExtensions
import app.showphoto.ShowPhotoManager
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class SessionCommViewModel : ViewModel() {
    companion object

    /**
     * Group ids from the last successful group @ reply; null until one arrives.
     */
    private var groupAtUids: HashSet<String>? = null

    // unread count of high-score users, shown on the "high_score" entry
    private var unreadTotal = 0
    /**
     * Set to true by getCloseUsers and to false by getSessionList; refreshSessions reads it to
     * pick which list to reload.
     */
    private var closeUsersMode = false

    /**
     * Holds the list, the request event and an unread sum, which is 0 for the live chat list.
     * After the first post, in-place updates post the same list object again with
     * setOnlyFetch(true).
     */
    val sessionListLiveData by lazy { MutableLiveData2<Triple<SessionListInfo, RequestEvent, Int>>() }
    val indexInfoLiveData by lazy { MutableLiveData2<SessionIndexInfo>() }
    /**
     * fetchCloseUsers posts an empty list here directly when the server returns no close users;
     * otherwise the list is handed to per-user SessionListCallback objects.
     */
    val closeUsersLiveData by lazy { MutableLiveData2<Pair<List<SessionCommBean>, RequestEvent>>() }
    val deleteResultLiveData by lazy { MutableLiveData2<String>() }

    //首页未读消息数量
    val indexUnreadLiveData by lazy {
        // The first value wraps the local session list; the count leaves out high_score items.
        MutableLiveData2<Pair<SessionIndexInfo, Int>>()
    }

    /**
     * Uids whose local session and messages were deleted successfully. getSessionList skips them
     * so they are not deleted twice. It is read on one IO coroutine while the delete loop adds to
     * it on another.
     */
    internal val deletedUids = CopyOnWriteArrayList<String>()
    /**
     * Allows one deletion batch at a time. A batch requested while another is running is dropped,
     * not queued.
     */
    internal val deleteInProgress = AtomicBoolean(false)

    /**
     * Returns the list inside the last posted value, not a copy, so the in-place update methods
     * edit what observers hold. It is null before the first post.
     */
    fun getCurrentSessionList(): CopyOnWriteArrayList<SessionCommBean>? {
        return sessionListLiveData.value?.first?.list
    }

    /**
     * Suspends until SessionIndexCallback, which gets the event, the continuation and this view
     * model, resumes the continuation.
     */
    internal suspend fun fetchIndexList(event: RequestEvent): SessionIndexInfo? {
        return suspendCancellableCoroutine { continuation ->
            RequestExtensions.postWithToken(ApiClient.Api.request(ApiEndpoints.indexListUrl()))
                .subscribe(SessionIndexCallback(event, continuation, this@SessionCommViewModel))
        }
    }

    /**
     * Resumes with the uids the server lists for deletion. getSessionList filters them before
     * using them.
     */
    internal suspend fun fetchDelP2PList(): List<String> {
        return suspendCancellableCoroutine { continuation ->
            RequestExtensions.getWithToken(
                ApiClient.Api.request(ApiEndpoints.delUidListUrl())
            ).subscribe(DelUserCallback(continuation))
        }
    }

    /**
     * The result is never read. Awaiting it only holds back the list until photo loading has
     * finished.
     */
    internal suspend fun fetchPhoto(): Any? {
        return suspendCancellableCoroutine { continuation ->
            ShowPhotoManager.loadPhotos(ResumeCallback(continuation))
        }
    }

    internal suspend fun fetchBanners(event: RequestEvent): SessionBannerBean? {
        return suspendCancellableCoroutine { continuation ->
            RequestExtensions.postWithToken(
                ApiClient.Api.request(ApiEndpoints.bannerInfoUrl())
            ).subscribe(SessionBannerCallback(event, continuation))
        }
    }

    /**
     * Builds items from the IM conversations and guard/pin data, sorts them with the configured
     * order, keeps the first 100 and applies cached user states. For example, 130 conversations
     * become the 100 that sort first. The returned value is a subList view of the sorted
     * ArrayList.
     */
    private fun getBaseSessionCommList(
        p2pSessionList: List<IMConversationInfo>?,
        guardAndPinInfo: GuardAndPinInfo?,
        sessionSort: Array<Array<String>>?
    ): Collection<SessionCommBean> {
        val sessionCommList = ArrayList<SessionCommBean>()
        SessionListHelper.buildCommList(sessionCommList, guardAndPinInfo, p2pSessionList)
        sessionCommList.sortWith(SessionComparator(sessionSort))
        val commList = sessionCommList.subList(0, sessionCommList.size.coerceAtMost(100))

        SessionListHelper.applyUserStates(commList)
        return commList
    }

    /**
     * Suspends until CloseUserCallback resumes the continuation with the close users reply.
     */
    internal suspend fun fetchCloseUserBean(): CloseUserBean? {
        return suspendCancellableCoroutine { continuation ->
            RequestExtensions.postWithToken(ApiClient.Api.request(ApiEndpoints.closeUsersUrl()))
                .subscribe(CloseUserCallback(continuation, this@SessionCommViewModel))
        }
    }

    /**
     * Each list that SessionManager emits goes through collectSessionManagerList, which posts its
     * unread total.
     */
    fun observeSessionManager() {
        SessionManager.observeLocalSessions { list ->
            collectSessionManagerList(list)
        }
    }

    private fun collectSessionManagerList(sessionList: List<SessionCommBean>) {
        // Example: items normal 3, high_score 5 and normal 0 give 3, because high_score items and
        // zero counts are skipped.
        var totalUnread = 0
        for (item in sessionList) {
            if (item.itemType != "high_score" && item.unreadCount > 0) {
                totalUnread += item.unreadCount
            }
        }
        val sessionInfo = SessionIndexInfo()
        sessionInfo.setSessionList(sessionList)
        // postValue is used because the callback thread is not known here.
        indexUnreadLiveData.postValue(Pair(sessionInfo, totalUnread))
        SessionListHelper.cacheUserStates(sessionList)
    }

    /**
     * Applies the live chat list's reply (see requestUserStates). It updates only profile and
     * online fields and touches no unread counts.
     */
    internal fun applyUserStateUpdate(userStateInfo: UserStateInfo) {
        val sessionList = getCurrentSessionList() ?: return
        val list = userStateInfo.stateList
        if (list.isNullOrEmpty()) return

        // Keyed by userId, with a null id stored as "". A later state for the same user replaces
        // an earlier one. Items with a null id never match, because the map holds "" and not null.
        val grouped = HashMap<String, UserStateBean>(list.size)
        for (state in list) {
            grouped[state.userId ?: ""] = state
        }

        for (item in sessionList) {
            if (!grouped.containsKey(item.id)) continue
            val state: UserStateBean? = grouped[item.id]
            if (state != null) {
                item.avatarUrl = state.avatarUrl
                item.name = state.nickName
                item.nickNameColor = state.nickNameColor
                item.setOnline(state.isOnline)
                item.mutualFriendTag = state.mutualFriendTag
                item.gender = state.gender
            }
        }
        val value = sessionListLiveData.value
        if (value != null) {
            // Flags the value as an in-place update. The same list and event go out in a new
            // Triple so observers receive another emission.
            value.first.setOnlyFetch(true)
            sessionListLiveData.postValue(Triple(value.first, value.second, value.third))
        }
    }

    /**
     * Sets the @ flag to true for items whose id is in the reply and to false for all others. A
     * null or empty reply clears every flag.
     */
    private fun applyGroupAtInfo(groupAtInfo: SessionGroupAtInfo) {
        val sessionList = getCurrentSessionList() ?: return

        val groupIds = groupAtInfo.groupAt
        val idsSet = if (groupIds.isNullOrEmpty()) HashSet<String>() else groupIds.toHashSet()

        for (item in sessionList) {
            item.setHasAt(idsSet.contains(item.id))
        }
        val value = sessionListLiveData.value
        if (value != null) {
            value.first.setOnlyFetch(true)
            sessionListLiveData.postValue(Triple(value.first, value.second, value.third))
        }
    }

    /**
     * Main message list. It fetches the index list, guard/pin data, P2P conversations, banners and
     * the server delete list in parallel, filters the deletions, starts the local deletion and
     * builds the list.
     */
    fun getSessionList() {
        closeUsersMode = false
        viewModelScope.launch(Dispatchers.IO) {
            AccountUtil.getUserInfo()
            val event = RequestEvent(PageSessionEnum.MESSAGE_SESSION_V2)
            event.startRequest()
            val indexList = async { fetchIndexList(event) }
            val guardAndPin = async { SessionManager.fetchGuardAndPin(event) }
            val p2pListDeferred = async { SessionManager.fetchP2pList(event) }
            val banners = async { fetchBanners(event) }
            val delP2PListDeferred = async { fetchDelP2PList() }
            // The photo request joins the wait only when the photo test is enabled.
            if (ShowPhotoManager.isShowPhotoTestEnabled()) {
                val photo = async { fetchPhoto() }
                awaitAll(indexList, guardAndPin, p2pListDeferred, banners, delP2PListDeferred, photo)
            } else {
                awaitAll(indexList, guardAndPin, p2pListDeferred, banners, delP2PListDeferred)
            }
            // After awaitAll has returned, each await here returns at once with the finished
            // result.
            val p2pSessionList = p2pListDeferred.await()?.toMutableList()
            val delP2PList = delP2PListDeferred.await().toMutableList()

            // sessions already deleted locally are not deleted again
            delP2PList.removeAll { uid ->
                val removed = deletedUids.contains(uid)
                if (removed) {
                    ReportLogger.report("hasDeleteUid: $uid")
                }
                removed
            }

            // Drops the conversations about to be deleted so they do not appear in this build.
            // Conversations with a null or empty contactId are kept.
            p2pSessionList?.removeAll { info ->
                val contactId = info.contactId
                !contactId.isNullOrEmpty() && delP2PList.contains(contactId)
            }
            // Not awaited: the list is built while the deletion runs in the background.
            deleteSessionListAsync(delP2PList)
            buildIndexSessionList(
                indexList.await(),
                guardAndPin.await(),
                p2pSessionList,
                banners.await(),
                event
            )
        }
    }

    /**
     * Bounded to 5000 ms by withTimeout, which throws TimeoutCancellationException when the limit
     * is reached.
     */
    private suspend fun deleteP2PSessionAndMessage(uid: String): Boolean {
        return withTimeout(5000L) {
            CloudManager.deleteSessionAndMessage(JQSDKType.NET_EASE, uid)
        }
    }

    private fun deleteSessionListAsync(deleteList: List<String>) {
        // Returns at once if another batch holds the flag.
        if (!deleteInProgress.compareAndSet(false, true)) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // An exception for any uid, including a timeout, ends the loop for the remaining uids.
            // The finally block always clears the flag so a later getSessionList can start a new
            // batch.
            try {
                for (uid in deleteList) {
                    // Only successful deletions are recorded, and each uid at most once.
                    if (deleteP2PSessionAndMessage(uid) && !deletedUids.contains(uid)) {
                        deletedUids.add(uid)
                    }
                }
            } finally {
                deleteInProgress.set(false)
            }
        }
    }

    /**
     * The type parameter is sent only when it is non-empty. On success, refreshSessions reloads
     * the main or close users list according to closeUsersMode. Failures are ignored.
     */
    fun deleteUserSession(userId: String?, userType: String? = null) {
        val request =
            ApiClient.Api.request(ApiEndpoints.deleteUserSessionUrl())
                .addParam("target_user_id", userId)
        if (!userType.isNullOrEmpty()) {
            request.addParam("target_user_type", userType)
        }
        RequestExtensions.getWithToken(request).subscribe(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
            }

            override fun success(result: BaseBean) {
                refreshSessions(0, userId)
            }
        })
    }

    /**
     * Same request shape and reload as deleteUserSession, sent to the block endpoint.
     */
    fun blockUserSession(userId: String?, userType: String? = null) {
        val request =
            ApiClient.Api.request(ApiEndpoints.blockUserSessionUrl())
                .addParam("target_user_id", userId)
        if (!userType.isNullOrEmpty()) {
            request.addParam("target_user_type", userType)
        }
        RequestExtensions.getWithToken(request).subscribe(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
            }

            override fun success(result: BaseBean) {
                refreshSessions(0, userId)
            }
        })
    }

    /**
     * Sends the user ids and the is_expire_list flag, plus the user type when it is non-empty,
     * then reloads the current list on success.
     */
    fun loadExpireSessions(
        startSendTime: Int,
        userIds: String?,
        expireList: Boolean,
        userKind: String? = null
    ) {
        val request = ApiClient.Api.request(ApiEndpoints.expireSessionsUrl())
            .addParam("target_user_id", userIds)
            .addParam("is_expire_list", expireList)
        if (!userKind.isNullOrEmpty()) request.addParam("target_user_type", userKind)
        RequestExtensions.getWithToken(request).subscribe(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
            }

            override fun success(result: BaseBean) {
                refreshSessions(0, userIds)
            }
        })
    }

    /**
     * Live chat list. It uses a different index endpoint and fetches no banners and no delete
     * list, so no sessions are deleted here.
     */
    fun getLiveChatSessionList() {
        viewModelScope.launch(Dispatchers.IO) {
            val event = RequestEvent(PageSessionEnum.VOICE_ROOM_SESSION_V2)
            event.startRequest()
            val indexList = async { fetchLiveIndexList() }
            val guardAndPin = async { SessionManager.fetchGuardAndPin(event) }
            val p2pList = async { SessionManager.fetchP2pList(event) }
            if (!ShowPhotoManager.isShowPhotoTestEnabled()) {
                awaitAll(indexList, guardAndPin, p2pList)
            } else {
                awaitAll(indexList, guardAndPin, p2pList, async { fetchPhoto() })
            }
            fetchLiveChatIndexList(indexList.await(), guardAndPin.await(), p2pList.await(), event)
        }
    }

    fun getCloseUsers() {
        // Refreshes go to the close users list until getSessionList loads the main list again.
        closeUsersMode = true
        // The close users reply and the guard/pin data are fetched in parallel; both are needed
        // before the list is built.
        viewModelScope.launch(Dispatchers.IO) {
            val event = RequestEvent(PageSessionEnum.INTIMATE_SESSION_V2)
            event.startRequest()
            val usersState = async { fetchCloseUserBean() }
            val guardAndPin = async { SessionManager.fetchGuardAndPin(event) }
            awaitAll(usersState, guardAndPin)
            fetchCloseUsers(usersState.await(), guardAndPin.await(), event)
        }
    }

    /**
     * Makes the same two requests as getCloseUsers but leaves closeUsersMode unchanged and builds
     * through SessionTripleCallback.
     */
    fun getLiveChatIntimateSessionList() {
        viewModelScope.launch(Dispatchers.IO) {
            val event = RequestEvent(PageSessionEnum.INTIMATE_SESSION_V2)
            event.startRequest()
            val usersState = async { fetchCloseUserBean() }
            val guardAndPin = async { SessionManager.fetchGuardAndPin(event) }
            awaitAll(usersState, guardAndPin)
            buildCloseUserSessions(usersState.await(), guardAndPin.await(), event)
        }
    }

    fun refreshSessions() = refreshSessions(0, null)

    /** Pins a session to the top; the list reloads once the server has stored it. */
    fun pinSession(userId: String, itemType: String) {
        val request = ApiClient.Api.request(ApiEndpoints.sessionTopUrl())
            .addParam("target_user_id", userId)
            .addParam("target_user_type", itemType)
        // TopSetCallback receives the uid and this view model for handling the reply.
        RequestExtensions.postWithToken(request).subscribe(TopSetCallback(userId, this))
    }

    /**
     * The unpin counterpart of pinSession; the reply goes to TopCancelCallback.
     */
    fun unpinSession(userId: String, itemType: String) {
        val request = ApiClient.Api.request(ApiEndpoints.sessionTopCancelUrl())
            .addParam("target_user_id", userId)
            .addParam("target_user_type", itemType)
        RequestExtensions.postWithToken(request).subscribe(TopCancelCallback(userId, this))
    }

    /** The sessions kept from the last list, posted before the network answers; the Int is the union unread count. */
    val cachedSessionLiveData by lazy { MutableLiveData2<Pair<SessionListInfo, Int>>() }

    /**
     * Does nothing when SessionManager has no cache. Otherwise it posts a copy of the cache with
     * an unread count of 0.
     */
    fun loadLocalSessions() {
        val cached = SessionManager.getCachedSessions() ?: return
        cachedSessionLiveData.postValue(Pair(SessionListInfo(CopyOnWriteArrayList(cached)), 0))
    }

    /**
     * Both parameters are ignored. The choice depends only on closeUsersMode.
     */
    internal fun refreshSessions(code: Int, userId: String?) {
        if (closeUsersMode) {
            getCloseUsers()
        } else {
            getSessionList()
        }
    }

    /**
     * Unlike fetchIndexList it passes no RequestEvent; the callback receives only the continuation
     * and this view model.
     */
    internal suspend fun fetchLiveIndexList(): SessionIndexInfo? {
        return suspendCancellableCoroutine { continuation ->
            RequestExtensions.postWithToken(
                ApiClient.Api.request(ApiEndpoints.sessionIndexUrl())
            ).subscribe(SessionIndexResumeCallback(continuation, this@SessionCommViewModel))
        }
    }

    /**
     * Order of assembly: banner item, CP anniversary item, index items whose types appear in the
     * first sort row (in that row's order), then the remaining index items merged with P2P
     * conversations. The whole list is then sorted, so the comparator can still move the front
     * items.
     */
    private fun buildIndexSessionList(
        indexInfo: SessionIndexInfo?,
        guardAndPinInfo: GuardAndPinInfo?,
        p2pSessionList: List<IMConversationInfo>?,
        bannerInfo: SessionBannerBean?,
        event: RequestEvent
    ) {
        // A missing index reply posts nothing, and endRequest is not called.
        if (indexInfo == null) return

        val commList = ArrayList<SessionCommBean>()
        if (isNotEmpty(bannerInfo?.bannerList)) {
            val bannerComm = SessionCommBean()
            bannerComm.itemType = "banner_looper"
            bannerComm.bannerList = bannerInfo?.bannerList
            commList.add(bannerComm)
        }

        val cpAnniversary = bannerInfo?.cpAnniversary
        if (cpAnniversary != null) {
            val anniversaryComm = SessionCommBean()
            anniversaryComm.itemType = "cp_mem_day"
            anniversaryComm.cpAnniversary = cpAnniversary
            commList.add(anniversaryComm)
        }

        val baseConfig = AppConfigManager.getBaseConfig()
        val sessionSort = baseConfig?.sessionSorts
        // Copy of the index list; items pulled to the front are removed from it so they are not
        // added twice.
        val sortedItems = LinkedList(indexInfo.sessionList ?: emptyList())

        // item types of the first sort row are taken out of the index list and placed in front
        val sortTypes = sessionSort?.firstOrNull()
        // Example: first row [official, high_score] and index list [normal A, high_score H,
        // official O] put O and then H in front, leaving [A] for buildP2PSessions.
        if (sortTypes != null) {
            for (type in sortTypes) {
                if (type.isNullOrEmpty()) continue
                val sessions = indexInfo.sessionList
                if (sessions == null) continue
                val matchedItems = ArrayList<SessionCommBean>()
                for (item in sessions) {
                    // high_score items take the total from the last applyFullUserStates. This
                    // happens only while a first sort row exists.
                    if (item.itemType == "high_score") {
                        item.unreadCount = unreadTotal
                    }
                    if (item.itemType == type) {
                        matchedItems.add(item)
                    }
                }
                commList.addAll(matchedItems)
                for (matched in matchedItems) {
                    sortedItems.remove(matched)
                }
            }
        }

        val cpUserId = bannerInfo?.cpAnniversary?.cpUid
        val finalList = buildP2PSessions(sortedItems, p2pSessionList, guardAndPinInfo, cpUserId)
        // Starts the user-state and group @ requests before the list is posted. Their replies edit
        // whatever getCurrentSessionList returns when they arrive.
        syncSessionUids(finalList)
        commList.addAll(finalList)

        commList.sortWith(SessionComparator(sessionSort))
        // Sums every item's unread count, front items included. For example, counts 2, 0 and 5
        // post 7.
        var unreadSum = 0
        for (item2 in commList) {
            unreadSum += item2.unreadCount
        }
        event.endRequest()
        sessionListLiveData.postValue(
            Triple(
                SessionListInfo(CopyOnWriteArrayList(commList)),
                event,
                unreadSum
            )
        )
    }

    /**
     * Items of the index types in the first sort row are copied in row order. Index items of any
     * other type are left out. The capped conversation list is appended after them with no final
     * sort across the whole list, and the posted unread count is always 0.
     */
    private fun fetchLiveChatIndexList(
        indexInfo: SessionIndexInfo?,
        guardAndPinInfo: GuardAndPinInfo?,
        p2pSessionList: List<IMConversationInfo>?,
        event: RequestEvent
    ) {
        if (indexInfo == null) return

        val commList = ArrayList<SessionCommBean>()
        val baseConfig = AppConfigManager.getBaseConfig()
        val sessionSort = baseConfig?.sessionSorts
        val sortTypes = sessionSort?.firstOrNull()
        if (sortTypes != null) {
            for (type in sortTypes) {
                if (type.isNullOrEmpty()) continue
                val sessions = indexInfo.sessionList
                if (sessions == null) continue
                val matchedItems = ArrayList<SessionCommBean>()
                for (item in sessions) {
                    if (item.itemType == type) {
                        matchedItems.add(item)
                    }
                }
                commList.addAll(matchedItems)
            }
        }

        val sessionComm = getBaseSessionCommList(p2pSessionList, guardAndPinInfo, sessionSort)
        commList.addAll(sessionComm)
        event.endRequest()
        sessionListLiveData.postValue(
            Triple(
                SessionListInfo(CopyOnWriteArrayList(commList)),
                event,
                0
            )
        )
        // Only the conversation items get a state request, with null ids sent as "". Passing true
        // routes the reply to applyUserStateUpdate.
        val getCommListUserStatesList = ArrayList<String>()
        for (item in sessionComm) {
            getCommListUserStatesList.add(item.id ?: "")
        }
        requestUserStates(getCommListUserStatesList, true)
    }

    /**
     * Registers one SessionListCallback per close user with CloudManager. All of them share the
     * same dataList and the full closeUserList. A null userId is passed as "".
     */
    private fun fetchCloseUsers(
        closeUserBean: CloseUserBean?,
        guardAndPinInfo: GuardAndPinInfo?,
        event: RequestEvent
    ) {
        if (closeUserBean == null) return
        val closeUserList: List<UserStateBean>? = closeUserBean.closeList
        val dataList = ArrayList<SessionCommBean>()
        if (closeUserList.isNullOrEmpty()) {
            closeUsersLiveData.postValue(Pair(dataList, event))
            return
        }

        for (closeUser in closeUserList) {
            CloudManager.addSessionCallback(
                JQSDKType.NET_EASE,
                closeUser.userId ?: "",
                SessionListCallback(
                    dataList,
                    closeUserList,
                    event,
                    this,
                    closeUser,
                    guardAndPinInfo
                )
            )
        }
    }

    /**
     * Unlike fetchCloseUsers, an empty close list posts nothing here. Each user gets a
     * SessionTripleCallback that shares callbackList.
     */
    private fun buildCloseUserSessions(
        closeUserBean: CloseUserBean?,
        guardAndPinInfo: GuardAndPinInfo?,
        event: RequestEvent
    ) {
        if (closeUserBean == null) return
        val closeUserList: List<UserStateBean>? = closeUserBean.closeList
        val callbackList = ArrayList<SessionCommBean>()
        if (closeUserList.isNullOrEmpty()) {
            return
        }

        for (closeUser in closeUserList) {
            CloudManager.addSessionCallback(
                JQSDKType.NET_EASE,
                closeUser.userId ?: "",
                SessionTripleCallback(
                    callbackList,
                    closeUserList,
                    event,
                    this,
                    closeUser,
                    guardAndPinInfo
                )
            )
        }
    }

    /**
     * Applies the main list's reply. It copies the full set of state fields onto matched items and
     * totals the unread counts of matched items flagged high-score. The total goes onto the last
     * high_score item and into unreadTotal for the next buildIndexSessionList. Example: high-score
     * A with 2 unread, high-score B with 3 and non-high C with 4 give 5.
     */
    internal fun applyFullUserStates(userStateInfo: UserStateInfo) {
        val sessionList = getCurrentSessionList() ?: return
        val stateList: List<UserStateBean>? = userStateInfo.stateList
        if (stateList.isNullOrEmpty()) return

        val stateMap = HashMap<String, UserStateBean>(stateList.size)
        for (state in stateList) {
            stateMap[state.userId ?: ""] = state
        }

        var unreadSum = 0
        var hasHighScore: SessionCommBean? = null
        for (item in sessionList) {
            if (stateMap.containsKey(item.id)) {
                val state: UserStateBean? = stateMap[item.id]
                if (state != null) {
                    item.avatarUrl = state.avatarUrl
                    item.gender = state.gender
                    item.isHighscore = state.isHighscore
                    item.isOnMic = state.isOnMic
                    item.isOnVideo = state.isOnVideo
                    item.setOnline(state.isOnline)
                    item.mutualFriendTag = state.mutualFriendTag
                    item.name = state.nickName
                    item.nickNameColor = state.nickNameColor
                    item.showState =
                        state.showState
                    item.showText = state.showText
                    item.userRole = state.userRole
                    item.isH5User = state.isH5User
                    item.isMiniUser = state.isMiniUser
                    item.sysMatchLabel = state.sysMatchLabel
                    // A null bonus label is treated as false.
                    item.setQuickMatchBonusLabel(state.quickMatchBonusLabel ?: false)
                }
                // Checked after the update, so the fresh isHighscore value decides whether the
                // count is included.
                if (item.isHighscore && item.unreadCount > 0) {
                    unreadSum += item.unreadCount
                }
            }
            if (item.itemType == "high_score") {
                hasHighScore = item
            }
        }

        hasHighScore?.unreadCount = unreadSum
        // Overwritten on every reply, even when the sum is 0.
        unreadTotal = unreadSum
        val value = sessionListLiveData.value
        if (value != null) {
            value.first.setOnlyFetch(true)
            sessionListLiveData.postValue(Triple(value.first, value.second, value.third))
        }
    }

    private fun requestUserStates(
        stateUidList: List<String>,
        includeCloseUsers: Boolean = false
    ) {
        // An empty id list sends no request.
        if (stateUidList.isEmpty()) {
            return
        }
        RequestExtensions.getWithToken(
            ApiClient.Api.request(ApiEndpoints.userStatesUrl())
                .addParam("user_ids", stateUidList)
        ).subscribe(object : ObjectObserver<UserStateInfo>() {
            override fun failed(result: UserStateInfo) {
            }

            // true selects the lighter update used by the live chat list; false selects the full
            // update with high-score unread totals used by the main list.
            override fun success(result: UserStateInfo) {
                if (includeCloseUsers) {
                    applyUserStateUpdate(result)
                } else {
                    applyFullUserStates(result)
                }
            }
        })
    }

    private fun fetchGroupAtInfo(uidList: List<String>) {
        RequestExtensions.getWithToken(
            ApiClient.Api.request(ApiEndpoints.groupAtInfoUrl())
                .addParam("group_ids", uidList)
        ).subscribe(object : ObjectObserver<SessionGroupAtInfo>() {
            override fun failed(result: SessionGroupAtInfo) {
            }

            // Flags are applied first; the returned ids are then kept in groupAtUids.
            override fun success(result: SessionGroupAtInfo) {
                applyGroupAtInfo(result)
                val groupAt2 = result.groupAt
                groupAtUids = groupAt2?.toHashSet()
            }
        })
    }

    /**
     * normal items trigger a user-state request and tx_user_group items a group @ request. Null
     * ids are sent as "", and each request is skipped when its list is empty.
     */
    private fun syncSessionUids(finalList: Collection<SessionCommBean>) {
        val uidList = ArrayList<String>()
        val groupIdList = ArrayList<SessionCommBean>()
        for (item in finalList) {
            if (item.itemType == "normal") {
                uidList.add(item.id ?: "")
            }
            if (item.itemType == "tx_user_group") {
                groupIdList.add(item)
            }
        }
        val groupIdStringList = ArrayList<String>()
        for (groupItem in groupIdList) {
            groupIdStringList.add(groupItem.id ?: "")
        }
        if (isNotEmpty(uidList)) {
            requestUserStates(uidList)
        }
        if (isNotEmpty(groupIdStringList)) {
            fetchGroupAtInfo(groupIdStringList)
        }
    }

    private fun buildP2PSessions(
        sessionList: List<SessionCommBean>,
        p2pSessionList: List<IMConversationInfo>?,
        guardAndPinInfo: GuardAndPinInfo?,
        cpUserId: String?
    ): Collection<SessionCommBean> {
        val commList = ArrayList<SessionCommBean>()
        if (isNotEmpty(sessionList)) {
            for (item in sessionList) {
                // A guard/pin entry for the id takes precedence. Only items that still have no
                // sortMap and have officialPin == 1 get a plain pin entry.
                if (guardAndPinInfo?.p2pMap?.containsKey(item.id) == true) {
                    item.sortMap = guardAndPinInfo.p2pMap?.get(item.id)
                }
                if (item.sortMap == null && item.officialPin == 1) {
                    item.sortMap = mapOf("pin" to true)
                }
            }
            commList.addAll(sessionList)
        }

        // Adds the P2P conversations to commList along with the index items prepared above.
        SessionListHelper.buildCommList(
            commList,
            guardAndPinInfo,
            p2pSessionList
        )

        // When cpUserId is null or empty, the CP flag is left as it was on every item.
        if (!cpUserId.isNullOrEmpty()) {
            for (item in commList) {
                // Only a normal item with the CP user's id is flagged; every other item is
                // explicitly cleared.
                item.setCpMemDayUser(item.itemType == "normal" && item.id == cpUserId)
            }
        }

        // The cap comes before the caller's final sort. With 120 items, the last 20 in build order
        // are dropped whatever their sort rank.
        val finalList = commList.subList(0, commList.size.coerceAtMost(100))
        SessionListHelper.applyUserStates(finalList)
        return finalList
    }
}
