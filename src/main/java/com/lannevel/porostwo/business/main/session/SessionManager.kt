/*
 * Builds the session lists for the friend and family pickers and persists recent sessions locally.
 * Each public list call starts concurrent fetches on a coroutine: a session index request, a
 * guard-and-pin request, and paged IM P2P conversations that race a 20-second timer and fall back
 * to the local conversation table. The results are merged and sorted by configured priorities, cut
 * to 100 entries and enriched with a user-state request before the caller's callback receives
 * them. A separate in-memory cache is set from outside and written to the database by
 * saveRecentContacts.
 */
package com.lannevel.porostwo.business.main.session

import android.annotation.SuppressLint
import app.endpoints.ApiEndpoints
import app.cloud.CloudManager
import com.google.gson.reflect.TypeToken
import com.lannevel.lib.avchat.cloud.im.enumtype.JQConversationType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.entity.PageSessionEnum
import com.lannevel.poros.entity.RequestEvent
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.GuardAndPinInfo
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.bean.SessionIndexInfo
import com.lannevel.porostwo.bean.SessionInviteBean
import com.lannevel.porostwo.bean.SessionInviteStateInfo
import com.lannevel.porostwo.bean.SessionNewestMsg
import com.lannevel.porostwo.bean.UserInviteStateBean
import com.lannevel.porostwo.bean.UserStateBean
import com.lannevel.porostwo.bean.UserStateInfo
import com.lannevel.porostwo.db.TorreRioRepository
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.delayOnLifecycle
import com.lannevel.porostwo.utils.isNotNullOrEmpty
import com.lannevel.porostwo.utils.toJsonOrDefault as toJsonString
import com.lannevel.porostwo.resumeSafely
import app.db.entity.ConversationListEntity
import app.livedata.orDefault as orZero
import app.http.ApiClient.RequestBuilder as RequestParams
import app.cloud.model.IMConversationInfo
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observers.DisposableObserver
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import app.net.request.RequestExtensions
import app.utils.GsonUtils
import app.utils.LogUtils2
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

object SessionManager {

    /**
     * Item types that saveRecentContacts writes to the database; cached sessions of any other type
     * are dropped before insertion.
     */
    private val allowedItemTypes = arrayListOf(
        "normal",
        "tx_user_group",
        "official_account",
        "expire_sessions",
        "official_account_v2",
        "anti_fraud",
        "high_score",
        "family",
        "union",
        "family_group",
        "coin_record"
    )

    /**
     * Set only through setCachedSessions and read by getCachedSessions and saveRecentContacts;
     * nothing else here fills it.
     */
    private var sessionCache: List<SessionCommBean>? = null
    /**
     * How long fetchP2pList waits for the IM SDK before it loads conversations from the local
     * table instead.
     */
    private const val timeoutMillis = 20 * 1000L

    // ── 数据加工 ──────────────────────────────────────────────────────────

    /**
     * 组装分组会话主流程：合并 → 排序 → 补充用户状态。
     */
    private fun buildSessionList(
        sessionIndex: SessionIndexInfo?,
        guardAndPinInfo: GuardAndPinInfo?,
        p2pList: List<IMConversationInfo>?,
        h: (List<SessionInviteBean>, Int) -> Unit
    ) {
        // A missing index yields an empty list with code -1, and no state request is made.
        if (sessionIndex == null) {
            h(arrayListOf(), -1)
            return
        }
        //组装数据
        val sessionIndexBeans = arrayListOf<SessionCommBean>()
        // sessionSorts supplies both the type filter below and the comparator used for sorting.
        val baseBoolean = AppConfigManager.getBaseConfig()
        val sessionSorts = baseBoolean?.sessionSorts
        // 只取第一组排序类型中的家族类会话
        val firstSorts = sessionSorts?.firstOrNull()
        // A family-type index item is added only if its type appears in the first sort group, e.g.
        // ["normal","family"] admits "family" items and skips "family_group". A type listed twice
        // adds its items twice.
        for (key in firstSorts.orEmpty()) {
            if (!key.isNullOrEmpty()) {
                sessionIndex.getSessionList()?.let {
                    sessionIndexBeans.addAll(
                        it.filter { itemBean ->
                            itemBean.getItemType() == key
                                    && (itemBean.getItemType() == "family"
                                    || itemBean.getItemType() == "family_group"
                                    || itemBean.getItemType() == "community")
                        }
                    )
                }
            }
        }
        // Guard/pin and P2P data are merged here; the index items gathered above are kept apart
        // from this list.
        val buildCommList = arrayListOf<SessionCommBean>()
        SessionListHelper.buildCommList(buildCommList, guardAndPinInfo, p2pList)
        //截取前100个
        val sublist = buildCommList.subList(0, minOf(buildCommList.size, 100))
        // sublist is a view of buildCommList, so the helper updates the same bean objects that are
        // added next.
        SessionListHelper.applyUserStates(sublist)
        // Truncation happens before sorting here, so the 100 kept entries follow the helper's
        // order, not the comparator's.
        sessionIndexBeans.addAll(sublist)
        //排序
        sessionIndexBeans.sortWith(SessionComparator(sessionSorts))
        // Invites are separate objects, so user states fetched later are written to them and not
        // to the SessionCommBeans.
        val invites = sessionIndexBeans.map { toSessionInvite(it) }

        // IDs come only from the P2P/guard sublist; family index entries never get a user-state
        // lookup.
        val idList = sublist.map { it.getId().orEmpty() }
        // With nothing to look up, the sorted list is delivered at once with code 0 and no network
        // call.
        if (idList.isEmpty()) {
            h(invites, 0)
            return
        }
        fetchUserStates(idList, invites, h)
    }

    /**
     * Like buildSessionList, but without the session index, and it sorts the whole list before
     * keeping the first 100.
     */
    private fun buildFriendSessionList(
        guardAndPinInfo: GuardAndPinInfo?,
        p2pList: List<IMConversationInfo>?,
        h: (List<SessionInviteBean>, Int) -> Unit,
        formShare: Boolean
    ) {
        // Continues if either source has data; only both missing gives an empty list and -1.
        if (guardAndPinInfo == null && p2pList.isNullOrEmpty()) {
            h(arrayListOf(), -1)
            return
        }
        val allLists = ArrayList<SessionCommBean>()
        SessionListHelper.buildCommList(allLists, guardAndPinInfo, p2pList)
        val baseBoolean = AppConfigManager.getBaseConfig()
        val flatMap = baseBoolean?.sessionSorts
        allLists.sortWith(SessionComparator(flatMap))
        val sublist = allLists.subList(0, minOf(allLists.size, 100))
        SessionListHelper.applyUserStates(sublist)
        val invites = sublist.map { toSessionInvite(it) }

        val idList = sublist.map { it.getId().orEmpty() }
        if (idList.isEmpty()) {
            h(invites, 0)
            return
        }
        // formShare selects the invite-state endpoint; otherwise the user-state endpoint is used,
        // which also refreshes the helper's stored states.
        if (formShare) {
            fetchUserStates(idList, invites, h)
        } else {
            fetchFriendStates(idList, invites, h)
        }
    }

    /**
     * Posts the IDs to the invite-state endpoint. On failure the unenriched invites are still
     * delivered, carrying the server's code instead of 0.
     */
    private fun fetchUserStates(
        idList: List<String>,
        invites: List<SessionInviteBean>,
        h: (List<SessionInviteBean>, Int) -> Unit
    ) {
        RequestExtensions.postWithToken(
            RequestParams.create(ApiEndpoints.getSessionInviteStateUrl()).param("user_ids", idList)
        ).subscribe(object : ObjectObserver<SessionInviteStateInfo>() {
            override fun failed(result: SessionInviteStateInfo) {
                h(invites, result.code)
            }

            override fun success(result: SessionInviteStateInfo) {
                applyUserStates(result.stateList, invites, h)
            }
        })
    }

    /**
     * Same flow as fetchUserStates against the user-state endpoint.
     */
    private fun fetchFriendStates(
        idList: List<String>,
        invites: List<SessionInviteBean>,
        h: (List<SessionInviteBean>, Int) -> Unit
    ) {
        RequestExtensions.postWithToken(
            RequestParams.create(ApiEndpoints.getUserStateUrl()).param("user_ids", idList)
        ).subscribe(object : ObjectObserver<UserStateInfo>() {
            override fun failed(result: UserStateInfo) {
                h(invites, result.code)
            }

            override fun success(result: UserStateInfo) {
                applyUserStates(result.stateList, invites, h)
                // Runs after the callback, so the caller receives its list before the helper's
                // states are updated.
                SessionListHelper.refreshUserStates(result.stateList)
            }
        })
    }

    /**
     * Copies fetched state onto matching invites in place and always reports code 0, even when no
     * ID matched.
     */
    private fun applyUserStates(
        stateList: List<UserStateBean>?,
        invites: List<SessionInviteBean>,
        h: (List<SessionInviteBean>, Int) -> Unit
    ) {
        // An empty or missing state list still delivers the invites unchanged with code 0.
        if (stateList.isNullOrEmpty()) {
            h(invites, 0)
            return
        }
        val stateMap = HashMap<String, UserStateBean>(stateList.size)
        for (bean in stateList) {
            // A null userId is keyed as an empty string; for duplicate user IDs the last bean
            // wins.
            stateMap[bean.userId.orEmpty()] = bean
        }
        for (bean in invites) {
            if (stateMap.containsKey(bean.getId())) {
                val stateBean = stateMap[bean.getId()]
                if (stateBean != null) {
                    bean.setAvatarUrl(stateBean.avatarUrl)
                    bean.setName(stateBean.nickName)
                    bean.setOnline(stateBean.isOnline)
                    bean.setMutualFriendTag(stateBean.mutualFriendTag)
                    bean.setGender(stateBean.gender)
                    // Age, level, charm and role exist only on the invite-state subtype, so the
                    // plain user-state endpoint leaves these fields untouched.
                    if (stateBean is UserInviteStateBean) {
                        bean.setAge(stateBean.age)
                        bean.setUserLevel(stateBean.userLevel)
                        bean.setUserCharm(stateBean.userCharm)
                        bean.setUserRole(stateBean.userRole)
                    }
                }
            }
        }
        h(invites, 0)
    }

    // 会话 id 在排除列表中时不计入
    private fun isAllowedConversation(conversation: IMConversationInfo, ss: Array<String>?): Boolean {
        // No exclusion list means every conversation counts.
        if (ss.isNullOrEmpty()) return true
        return !ss.any { it == conversation.contactId }
    }

    /**
     * Always returns an object: a missing field leaves its map null, and any JSON error is
     * swallowed by runCatching.
     */
    private fun parseGuardAndPin(bodyStr: String): GuardAndPinInfo {
        val result = GuardAndPinInfo()
        runCatching {
            // optString returns a nested object as its JSON text, so "data" may be an object or an
            // encoded string.
            val data = JSONObject(bodyStr).optString("data")
            val dataObj = JSONObject(data)
            val userGuardAndPinInfos = dataObj.optString("user_guard_pin_infos")
            if (userGuardAndPinInfos.isNotEmpty()) {
                val p2pMap = LinkedHashMap<String, HashMap<String, Boolean>>()
                // The map is attached before parsing, so an exception partway through leaves a
                // partially filled map on the result.
                result.p2pMap = p2pMap
                parseSortMapInto(JSONObject(userGuardAndPinInfos), p2pMap)
            }
            val groupPinInfos = dataObj.optString("group_pin_infos")
            if (groupPinInfos.isNotEmpty()) {
                val groupMap = LinkedHashMap<String, HashMap<String, Boolean>>()
                result.groupMap = groupMap
                parseSortMapInto(JSONObject(groupPinInfos), groupMap)
            }
        }
        return result
    }

    /**
     * Expects two levels, e.g. {"123":{"pin":true,"guard":false}} gives target["123"] = {pin=true,
     * guard=false}.
     */
    private fun parseSortMapInto(
        obj: JSONObject,
        target: MutableMap<String, HashMap<String, Boolean>>
    ) {
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (!key.isNullOrEmpty()) {
                // getJSONObject and getBoolean throw on other value types; the exception ends
                // parsing and is caught by parseGuardAndPin's runCatching.
                val element = obj.getJSONObject(key)
                val iterator = element.keys()
                val map = HashMap<String, Boolean>()
                while (iterator.hasNext()) {
                    val k = iterator.next()
                    map[k] = element.getBoolean(k)
                }
                target[key] = map
            }
        }
    }

    /**
     * Reverses the JSON written by toEntity; an empty string or malformed JSON gives null instead
     * of throwing.
     */
    private fun parseSortMap(sortMap: String?): Map<String, Boolean>? {
        if (sortMap.isNullOrEmpty()) return null
        return runCatching {
            GsonUtils.fromJsonType(sortMap, object : TypeToken<HashMap<String, Boolean>>() {})
        }.getOrNull()
    }

    // ── 本地对话辅助 ───────────────────────────────────────────────────────

    // 分页拉取 IM 单聊会话，直到满 100 个、没有更多或遇到停止标记
    private fun fetchConversations(
        accumulator: MutableList<IMConversationInfo>,
        anchor: IMConversationInfo? = null,
        h: (List<IMConversationInfo>, Int) -> Unit
    ) {
        // A null anchor requests the first page; later calls pass the last item of the previous
        // page.
        CloudManager.queryImSessions(
            JQSDKType.NET_EASE, anchor, 100
        ) { code, _, list ->
            if (code == 0 && list.isNotNullOrEmpty()) {
                // Keeps only P2P chats with a real contact ID, excluding the literal text "null"
                // and the logged-in user.
                val filtered = list?.filter {
                    it.type == JQConversationType.P2P
                            && !it.contactId.isNullOrEmpty()
                            && it.contactId?.trim() != "null"
                            && it.contactId != AccountUtil.getUserIdOrEmpty()
                }
                accumulator.addAll(filtered ?: emptyList())
                // The anchor is taken from the unfiltered page, so filtered-out items still
                // advance paging.
                val next = list?.lastOrNull()
                // The total can exceed 100, e.g. 90 kept plus a full page of 100 gives 190;
                // callers cut the result to 100 themselves.
                if (accumulator.size >= 100 || next == null || next.isStickTop) {
                    h(accumulator, code)
                } else {
                    fetchConversations(accumulator, next, h)
                }
            } else {
                // An error code or empty page ends paging and returns whatever was gathered with
                // that code.
                h(accumulator, code)
            }
        }
    }

    /**
     * Flattens a session into a database row: the sort map becomes a JSON string, and the row is
     * tagged with the current user's ID.
     */
    private fun toEntity(bean: SessionCommBean): ConversationListEntity =
        ConversationListEntity(
            conversationId = bean.getId().orEmpty(),
            name = bean.getName().orEmpty(),
            avatarUrl = bean.getAvatarUrl().orEmpty(),
            itemType = bean.getItemType().orEmpty(),
            unreadMsgCnt = bean.getUnreadCount(),
            userRole = bean.getUserRole(),
            gender = bean.getGender(),
            hasAt = bean.getHasAt(),
            isHighscore = bean.isHighscore(),
            subTitle = bean.getSubTitle().orEmpty(),
            newestMsgBody = bean.getNewestMsg()?.getBody().orEmpty(),
            newestMsgTimestamp = bean.getNewestMsg()?.getMsgTimestamp().orZero(),
            sortPriority = bean.getSortMap().toJsonString(),
            currentUserId = AccountUtil.getUserIdOrEmpty(),
            imRoomId = bean.getImRoomId().orEmpty(),
            sessionType = bean.getSessionType()
        )

    /**
     * Inverse of toEntity for the stored fields; state fields that are not persisted, such as
     * online status, keep their defaults.
     */
    private fun toSessionCommBean(entity: ConversationListEntity): SessionCommBean =
        SessionCommBean().apply {
            setId(entity.conversationId)
            setName(entity.name)
            setAvatarUrl(entity.avatarUrl)
            setItemType(entity.itemType)
            setUnreadCount(entity.unreadMsgCnt)
            setUserRole(entity.userRole)
            setGender(entity.gender)
            setHasAt(entity.hasAt)
            setHighscore(entity.isHighscore)
            setSubTitle(entity.subTitle)
            // A stored empty body means no newest message is restored, and its timestamp is
            // dropped with it.
            if (entity.newestMsgBody.isNotEmpty()) {
                setNewestMsg(SessionNewestMsg().apply {
                    setBody(entity.newestMsgBody)
                    setMsgTimestamp(entity.newestMsgTimestamp)
                })
            }
            setSortMap(parseSortMap(entity.sortPriority))
            setImRoomId(entity.imRoomId)
            setSessionType(entity.sessionType)
        }

    /**
     * Builds just enough of a P2P conversation from a stored row for the list builders; the
     * message body goes into ext.
     */
    private fun toConversation(entity: ConversationListEntity): IMConversationInfo =
        IMConversationInfo().apply {
            contactId = entity.conversationId
            type = JQConversationType.P2P
            unreadCount = entity.unreadMsgCnt
            ext = entity.newestMsgBody
            timestamp = entity.newestMsgTimestamp
        }

    /**
     * Copies the display fields of a session into the bean type handed to callers.
     */
    private fun toSessionInvite(bean: SessionCommBean): SessionInviteBean =
        SessionInviteBean().apply {
            setId(bean.getId())
            setName(bean.getName())
            setAvatarUrl(bean.getAvatarUrl())
            setHasAt(bean.getHasAt())
            setHighscore(bean.isHighscore())
            setInLantaRen(bean.isInLantaRen())
            setOnMic(bean.isOnMic())
            setOnVideo(bean.isOnVideo())
            setShowState(bean.getShowState())
            setShowText(bean.getShowText())
            setOnline(bean.isOnline())
            setMutualFriendTag(bean.getMutualFriendTag())
            setImRoomId(bean.getImRoomId())
            setItemType(bean.getItemType())
            setSubTitle(bean.getSubTitle())
            setUnreadCount(bean.getUnreadCount())
            setUserRole(bean.getUserRole())
            setOfficialPin(bean.getOfficialPin())
            setGender(bean.getGender())
            setNewestMsg(bean.getNewestMsg())
            setSortMap(bean.getSortMap())
        }

    /**
     * Sums unread counts of up to 100 P2P conversations, skipping IDs in the configured exclusion
     * list, e.g. counts 3, 0, -1, 5 give 8.
     */
    suspend fun fetchUnreadCount(): Int = suspendCancellableCoroutine { cont ->
        fetchConversations(ArrayList()) { list, _ ->
            val ss = AppConfigManager.getBaseConfig()?.sessionAssIds
            val filtered = list
                .filter { isAllowedConversation(it, ss) }
            var total = 0
            for (conversation in filtered.subList(0, minOf(filtered.size, 100))) {
                if (conversation.unreadCount > 0) total += conversation.unreadCount
            }
            // The result is dropped if the awaiting coroutine was cancelled meanwhile.
            if (cont.isActive) {
                cont.resumeSafely(total)
            }
        }
    }

    /**
     * IM half of the race in fetchP2pList; its result goes to onP2pContactsFetched.
     */
    private fun fetchP2pContacts(
        ab: AtomicBoolean,
        d: Disposable,
        cont: CancellableContinuation<List<IMConversationInfo>?>,
        event: RequestEvent
    ) {
        fetchConversations(ArrayList()) { list, code ->
            onP2pContactsFetched(ab, d, cont, event, list, code)
        }
    }

    /**
     * Timer half of the race; after timeoutMillis it tries to finish with local data.
     */
    private fun createTimeoutSubscription(
        ab: AtomicBoolean,
        cont: CancellableContinuation<List<IMConversationInfo>?>,
        event: RequestEvent
    ): Disposable = delayOnLifecycle(timeoutMillis) {
        completeWithLocalContacts(ab, cont, event)
    }

    /**
     * Shares the flag ab with the timer: whichever side first moves it from true to false decides
     * the result.
     */
    private fun onP2pContactsFetched(
        ab: AtomicBoolean,
        d: Disposable,
        cont: CancellableContinuation<List<IMConversationInfo>?>,
        event: RequestEvent,
        result: List<IMConversationInfo>,
        code: Int
    ) {
        // 超时已先行处理时忽略
        if (!ab.compareAndSet(true, false)) {
            return
        }
        // Stops the timer once the IM side has won, so it cannot start a local load later.
        if (!d.isDisposed) {
            d.dispose()
        }
        // Local data is used only when the IM call failed with nothing collected; a failure after
        // some pages returns those pages.
        if (code != 0 && result.isEmpty()) {
            loadLocalContacts(cont, event)
        } else {
            event.endP2pContacts()
            if (cont.isActive) {
                cont.resumeSafely(result)
            }
        }
    }

    /**
     * The returned subscription is not kept, so it cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    private fun loadLocalContacts(
        cont: CancellableContinuation<List<IMConversationInfo>?>,
        event: RequestEvent
    ) {
        TorreRioRepository.observeConversations()
            .subscribe({ onContacts(it, cont, event) }, { onContactsError(it, cont, event) })
    }

    /**
     * Marks the P2P step finished and resumes with the rows mapped to conversations.
     */
    private fun onContacts(
        list: List<ConversationListEntity>,
        cont: CancellableContinuation<List<IMConversationInfo>?>,
        event: RequestEvent
    ) {
        event.endP2pContacts()
        cont.resumeSafely(list.map { toConversation(it) })
    }

    /**
     * A read error resumes with null, which the list builders treat as no P2P data.
     */
    private fun onContactsError(
        e: Throwable,
        cont: CancellableContinuation<List<IMConversationInfo>?>,
        event: RequestEvent
    ) {
        event.endP2pContacts()
        cont.resumeSafely(null)
    }

    /**
     * The cont.isActive check skips the database read when the waiting coroutine is already
     * cancelled.
     */
    private fun completeWithLocalContacts(
        ab: AtomicBoolean,
        cont: CancellableContinuation<List<IMConversationInfo>?>,
        event: RequestEvent
    ) {
        if (ab.compareAndSet(true, false) && cont.isActive) {
            loadLocalContacts(cont, event)
        }
    }

    /**
     * Null only on a network error; a body that fails to parse still yields an empty
     * GuardAndPinInfo. Either way the event's guard step is ended.
     */
    suspend fun fetchGuardAndPin(event: RequestEvent): GuardAndPinInfo? =
        suspendCancellableCoroutine { cont ->
            RequestExtensions.getWithToken(RequestParams.create(ApiEndpoints.getGuardAndPinUrl()))
                .subscribe(object : DisposableObserver<String>() {
                    override fun onNext(t: String) {
                        event.endGuardAndPin()
                        cont.resume(parseGuardAndPin(t))
                    }

                    override fun onError(e: Throwable) {
                        event.endGuardAndPin()
                        cont.resume(null)
                    }

                    // Completion carries no data; the continuation is resumed in onNext or
                    // onError.
                    override fun onComplete() = Unit
                })
        }

    /**
     * Resumes with null on a failed response, which buildSessionList turns into an empty list with
     * code -1.
     */
    private suspend fun fetchSessionIndex(): SessionIndexInfo? =
        suspendCancellableCoroutine { cont ->
            RequestExtensions.getWithToken(RequestParams.create(ApiEndpoints.getSessionIndexUrl()))
                .subscribe(object : ObjectObserver<SessionIndexInfo>() {
                    override fun failed(result: SessionIndexInfo) {
                        cont.resume(null)
                    }

                    override fun success(result: SessionIndexInfo) {
                        cont.resume(result)
                    }
                })
        }

    /**
     * IM 拉取与超时竞争，先到者生效；超时或拉取失败且无数据时回落到本地缓存。
     */
    suspend fun fetchP2pList(event: RequestEvent): List<IMConversationInfo>? =
        suspendCancellableCoroutine { cont ->
            val ab = AtomicBoolean(true)
            // The timer is created first because the IM callback needs its Disposable to cancel
            // it.
            val d = createTimeoutSubscription(ab, cont, event)
            fetchP2pContacts(ab, d, cont, event)
        }

    // ── 公开 API ──────────────────────────────────────────────────────────

    fun getFriendSessionList(
        scope: CoroutineScope? = null,
        formShare: Boolean = false,
        block: (List<SessionInviteBean>, Int) -> Unit
    ) {
        (scope ?: GlobalScope).launch(Dispatchers.IO) {
            // One event is shared by both fetches, and each marks its own step as ended.
            val event = RequestEvent(PageSessionEnum.FAMILY_SESSION_V2)

            // Both fetches run concurrently; awaitAll waits for both, so the awaits below return
            // finished values.
            val guardAndPinDeferred = async { fetchGuardAndPin(event) }
            val p2pListDeferred = async { fetchP2pList(event) }
            awaitAll(guardAndPinDeferred, p2pListDeferred)

            val guardAndPinInfo = guardAndPinDeferred.await()
            val p2pList = p2pListDeferred.await()

            // On the early-return paths block runs on this IO coroutine, so UI callers must switch
            // threads themselves.
            buildFriendSessionList(guardAndPinInfo, p2pList, block, formShare)
        }
    }

    /**
     * Same as getFriendSessionList plus the session index, with three fetches running
     * concurrently.
     */
    fun getFriendAndFamilySessionList(
        scope: CoroutineScope?,
        block: (List<SessionInviteBean>, Int) -> Unit
    ) {
        (scope ?: GlobalScope).launch(Dispatchers.IO) {
            // Without a scope the work runs in GlobalScope and is not cancelled with any caller
            // lifecycle.
            val event = RequestEvent(PageSessionEnum.FAMILY_SESSION_V2)

            val sessionIndexDeferred = async { fetchSessionIndex() }
            val guardAndPinDeferred = async { fetchGuardAndPin(event) }
            val p2pListDeferred = async { fetchP2pList(event) }
            awaitAll(sessionIndexDeferred, guardAndPinDeferred, p2pListDeferred)

            val sessionIndex = sessionIndexDeferred.await()
            val guardAndPinInfo = guardAndPinDeferred.await()
            val p2pList = p2pListDeferred.await()

            // Always uses the invite-state endpoint for enrichment, through buildSessionList.
            buildSessionList(sessionIndex, guardAndPinInfo, p2pList, block)
        }
    }

    /**
     * Returns whatever setCachedSessions last stored, possibly null.
     */
    fun getCachedSessions(): List<SessionCommBean>? = sessionCache

    /**
     * Nothing is persisted until saveRecentContacts is called.
     */
    fun setCachedSessions(list: List<SessionCommBean>?) {
        sessionCache = list
    }

    /**
     * Maps each emission of stored P2P rows to sessions; errors are only logged, and the caller
     * owns and must dispose the returned subscription.
     */
    fun observeLocalSessions(block: (List<SessionCommBean>) -> Unit): Disposable =
        TorreRioRepository.observeP2PConversations().subscribe({
            block(it.map {
                toSessionCommBean(it)
            })
        }, {
            LogUtils2.log("Sessio12nManager getLocalRecentContacts - exception:" + it.stackTraceToString())
        })

    @SuppressLint("CheckResult")
    fun saveRecentContacts() {
        // Returns without writing when nothing has been cached.
        val sessions = sessionCache ?: return
        val sessionIndexBeans =
            sessions.filter { allowedItemTypes.contains(it.getItemType()) }.map {
                toEntity(it)
            }
        // Inserts asynchronously; success and failure are only logged, and the subscription is
        // discarded.
        TorreRioRepository.insertConversationsAsync(sessionIndexBeans.toMutableList())
            .subscribe({
                LogUtils2.log("Sessio12nManager saveRecentContacts - success:$it")
            }, {
                LogUtils2.log("Sessio12nManager saveRecentContacts - exception:" + it.stackTraceToString())
            })
    }
}
