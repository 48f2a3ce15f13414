/*
 * Loads the data for a family room tab screen from several endpoints and publishes each result
 * into its own live-data holder, which screens reach through public getters. The usual flow is
 * loadRoomTabs to build the tab list, then refreshRoomTabs for each tab kind to fill its room
 * cards; the other load and submit methods each fill one holder on their own. Union and family ids
 * are read from AccountUtil on every call, and a missing id leads to a default or empty result
 * instead of a request. Room lists from two list endpoints are mapped to RoomCardItem, with avatar
 * paths completed, and are tagged with their tab kind so one holder serves every tab.
 */
package com.lannevel.porostwo.business.union.v2.family

import android.os.Looper
import androidx.lifecycle.ViewModel
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.AllianceFamilyBean
import com.lannevel.porostwo.bean.FamilyDetail
import com.lannevel.porostwo.bean.FamilyOnlineCount
import com.lannevel.porostwo.bean.NormalGamePelvoTroEntrance
import com.lannevel.porostwo.bean.UnionCoupleRoomListBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.bean.UnionSectionInfo
import com.lannevel.porostwo.business.union.rv.SectionType
import com.lannevel.porostwo.business.union.rv.SubSectionType
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken
import app.net.request.postWithToken
import livedata.MutableLiveData2
import request.ApiRequest

/**
 * 家族房间 Tab 的 ViewModel
 *
 * 职责：
 * 1. 获取家族与群组的在线人数
 * 2. 获取家族晚间活跃状态
 * 3. 拉取各房间 Tab 的房间列表
 */
class FamilyRoomViewModel : ViewModel() {

    /**
     * Each backing holder is created lazily on first access, and the public getter of the same
     * meaning returns this same instance, so a post through either name reaches the same
     * observers.
     */
    private val allianceFamilyData by lazy { MutableLiveData2<AllianceFamilyBean>() }
    private val groupOnlineCountData by lazy { MutableLiveData2<String>() }
    private val familyOnlineCountData by lazy { MutableLiveData2<String>() }
    private val eveningActiveData by lazy { MutableLiveData2<Boolean>() }
    /**
     * One holder carries the lists for all tabs, each paired with its RoomTabKind. Observers must
     * check the first element of the pair, because a later result for another kind replaces the
     * current value.
     */
    private val tabRoomsData by lazy { MutableLiveData2<Pair<RoomTabKind, List<RoomCardItem>>>() }
    private val roomTabsData by lazy { MutableLiveData2<List<RoomTabInfo>>() }
    private val pkEntranceData by lazy { MutableLiveData2<NormalGamePelvoTroEntrance>() }
    private val actionResultData by lazy { MutableLiveData2<BaseBean>() }

    val allianceFamily: MutableLiveData2<AllianceFamilyBean> get() = allianceFamilyData

    val pkEntrance: MutableLiveData2<NormalGamePelvoTroEntrance> get() = pkEntranceData

    val groupOnlineCount: MutableLiveData2<String> get() = groupOnlineCountData

    val familyOnlineCount: MutableLiveData2<String> get() = familyOnlineCountData

    val tabRooms: MutableLiveData2<Pair<RoomTabKind, List<RoomCardItem>>> get() = tabRoomsData

    val actionResult: MutableLiveData2<BaseBean> get() = actionResultData

    val roomTabs: MutableLiveData2<List<RoomTabInfo>> get() = roomTabsData

    val eveningActive: MutableLiveData2<Boolean> get() = eveningActiveData

    /**
     * Without a union id the default tabs are posted and no request is sent. Otherwise the section
     * info for that union is turned into tabs by buildSectionTabs. A failed request also falls
     * back to the default tabs, so the tab bar is not left empty.
     */
    fun loadRoomTabs() {
        val unionId = AccountUtil.getUserInfo()?.union_id
        if (unionId.isNullOrEmpty()) {
            roomTabsData.postValue(defaultRoomTabs())
            return
        }
        ApiRequest.create(ApiEndpoints.unionSectionUrl)
            .param("union_id", unionId)
            .param("source", "UnionFamilyTabFragment")
            .postWithToken()
            .subscribeWithViewModelCallback(this, object : ObjectObserver<UnionSectionInfo>() {
                override fun success(result: UnionSectionInfo) {
                    roomTabsData.postValue(buildSectionTabs(result))
                }

                override fun failed(result: UnionSectionInfo) {
                    roomTabsData.postValue(defaultRoomTabs())
                }
            })
    }

    /**
     * 加载家族晚间活跃状态（需同时有联盟 ID 和家族 ID）
     */
    fun loadEveningActive() {
        val unionId = AccountUtil.getUserInfo()?.union_id
        val familyId = AccountUtil.getUserInfo()?.family_id
        // Both ids are required to go on, but only family_id is sent to the server.
        if (unionId.isNullOrEmpty() || familyId.isNullOrEmpty()) {
            eveningActiveData.postValue(false)
            return
        }
        ApiRequest.create(ApiEndpoints.familyDetailUrl)
            .param("family_id", familyId)
            .getWithToken()
            .subscribeWithViewModelCallback(this, object : ObjectObserver<FamilyDetail>() {
                override fun success(result: FamilyDetail) {
                    // family_evening_active may be null, and the comparison with true turns both
                    // null and false into false.
                    eveningActiveData.postValue(result.family_evening_active == true)
                }

                override fun failed(result: FamilyDetail) {
                    eveningActiveData.postValue(false)
                }
            })
    }

    /**
     * 加载联盟家族信息，并分别获取家族与群组的在线人数
     */
    fun loadAllianceFamily() {
        ApiRequest.create(ApiEndpoints.allianceFamilyUrl)
            .getWithToken()
            .subscribeWithViewModelCallback(this, object : ObjectObserver<AllianceFamilyBean>() {
                override fun success(result: AllianceFamilyBean) {
                    // The family record is published before the online counts are requested, so
                    // observers can show it while the counts are still loading.
                    allianceFamily.postValue(result)

                    // The family count and the group count use the same online-count endpoint and
                    // run in parallel, each only when its id is non-null. They can finish in
                    // either order, but each one posts to its own holder.
                    result.family_id?.let { familyId ->
                        subscribeFamilyOnlineCount(familyId) { count ->
                            familyOnlineCount.postValue(count)
                        }
                    }
                    result.group_id?.let { groupId ->
                        subscribeFamilyOnlineCount(groupId) { count ->
                            groupOnlineCount.postValue(count)
                        }
                    }
                }

                // A failure posts nothing, so the alliance and count holders keep their previous
                // values.
                override fun failed(result: AllianceFamilyBean) {
                }
            })
    }

    fun loadPkEntrance() {
        ApiRequest.create(ApiEndpoints.pkEntranceUrl)
            .getWithToken()
            .subscribeWithViewModelCallback(this, object : ObjectObserver<NormalGamePelvoTroEntrance>() {
                override fun success(result: NormalGamePelvoTroEntrance) {
                    pkEntrance.postValue(result)
                }

                // The failure result is posted as well, so observers get a value for both outcomes
                // and must tell them apart by its content.
                override fun failed(result: NormalGamePelvoTroEntrance) {
                    pkEntrance.postValue(result)
                }
            })
    }

    fun submitTimeSlots(familyId: String, timeSlots: List<String>) {
        ApiRequest.create(ApiEndpoints.timeSlotsUrl)
            .param("family_id", familyId)
            .param("time_slots", timeSlots.joinToString(","))
            .getWithToken()
            .subscribeWithViewModelCallback(this, object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    // Success and failure both post to actionResult, the same way loadPkEntrance
                    // does.
                    actionResult.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    actionResult.postValue(result)
                }
            })
    }

    fun refreshRoomTabs(kind: RoomTabKind) {
        val unionId = AccountUtil.getUserInfo()?.union_id
        val familyId = AccountUtil.getUserInfo()?.family_id
        // Each kind checks only the id it needs: the family id for the three family tabs and the
        // union id for UnionCp. A missing id dispatches an empty list, so that tab still gets an
        // answer and clears its old rooms.
        when (kind) {
            RoomTabKind.VoiceChannel -> {
                if (familyId.isNullOrEmpty()) {
                    dispatchRoomTabs(kind, emptyList())
                    return
                }
                loadPlatformRooms(kind, familyId, 2)
            }

            RoomTabKind.FamilyCp -> {
                if (familyId.isNullOrEmpty()) {
                    dispatchRoomTabs(kind, emptyList())
                    return
                }
                // A null unionId here means loadCoupleRooms sends only familyId. UnionCp below
                // does the reverse.
                loadCoupleRooms(kind, familyId, null)
            }

            RoomTabKind.FamilyCpSpecial -> {
                if (familyId.isNullOrEmpty()) {
                    dispatchRoomTabs(kind, emptyList())
                    return
                }
                loadPlatformRooms(kind, familyId, 8)
            }

            RoomTabKind.UnionCp -> {
                if (unionId.isNullOrEmpty()) {
                    dispatchRoomTabs(kind, emptyList())
                    return
                }
                loadCoupleRooms(kind, null, unionId)
            }
        }
    }

    private fun loadPlatformRooms(kind: RoomTabKind, familyId: String, version: Int) {
        ApiRequest.create(ApiEndpoints.platformRoomListUrl)
            .param("family_id", familyId)
            .param("version", version)
            .getWithToken()
            .subscribeWithViewModelCallback(
                this,
                object : ObjectObserver<UnionPlatformActivityRoomListBean>() {
                    override fun success(result: UnionPlatformActivityRoomListBean) {
                        // Rooms for which isSpecialRoomInstruction() is true are dropped before
                        // mapping. A null teamRooms gives an empty mutable list, so the exclusive
                        // room below can still be inserted.
                        val rooms = result.teamRooms
                            ?.filter { !it.isSpecialRoomInstruction() }
                            ?.map { it.toPlatformRoomItem(kind) }
                            ?.toMutableList()
                            ?: mutableListOf()
                        if (kind == RoomTabKind.FamilyCpSpecial) {
                            // For FamilyCpSpecial only, an exclusive room whose userId is not
                            // blank is copied, marked not received, given a fixed title and put
                            // first. This card bypasses toPlatformRoomItem, so it has no cover, an
                            // online count of 0 and no avatars.
                            result.hasExclusiveTeamRoom?.takeIf { !it.userId.isNullOrBlank() }?.let { room ->
                                val info = room.copy()
                                info.received = false
                                info.teamName = "我和TA的专属房间"
                                rooms.add(
                                    0,
                                    RoomCardItem(
                                        tabKind = kind,
                                        cover = null,
                                        title = info.teamName,
                                        onlineCount = 0,
                                        avatars = emptyList(),
                                        raw = info
                                    )
                                )
                            }
                        }
                        dispatchRoomTabs(kind, rooms)
                    }

                    override fun failed(result: UnionPlatformActivityRoomListBean) {
                        // On failure the tab receives an empty list, which replaces any rooms it
                        // showed before.
                        dispatchRoomTabs(kind, emptyList())
                    }
                })
    }

    private fun loadCoupleRooms(kind: RoomTabKind, familyId: String?, unionId: String?) {
        // mixRoomType is always ALL. familyId and unionId are added only when they are not blank,
        // so each call from refreshRoomTabs sends exactly one of them.
        val request = ApiRequest.create(ApiEndpoints.familyRoomListUrl).param("mixRoomType", "ALL")
        familyId?.takeIf { it.isNotBlank() }?.let { request.param("familyId", it) }
        unionId?.takeIf { it.isNotBlank() }?.let { request.param("unionId", it) }
        request.getWithToken()
            .subscribeWithViewModelCallback(this, object : ObjectObserver<UnionCoupleRoomListBean>() {
                override fun success(result: UnionCoupleRoomListBean) {
                    dispatchRoomTabs(
                        kind,
                        result.rooms.orEmpty().map { it.toCoupleRoomItem(kind) })
                }

                override fun failed(result: UnionCoupleRoomListBean) {
                    dispatchRoomTabs(kind, emptyList())
                }
            })
    }

    /**
     * 主线程上直接 setValue，其他线程用 postValue
     */
    private fun dispatchRoomTabs(kind: RoomTabKind, rooms: List<RoomCardItem>) {
        // On the main thread the value is set at once, so observers see it before this method
        // returns. From any other thread postValue hands it to the main thread to be delivered
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            tabRooms.value = kind to rooms
        } else {
            tabRooms.postValue(kind to rooms)
        }
    }

    /**
     * 根据家族（或群组）ID 获取在线人数，结果交给回调
     */
    private fun subscribeFamilyOnlineCount(familyId: String, onCount: (String) -> Unit) {
        // Family ids and group ids both go to this endpoint as family_id. A failure never calls
        // onCount, so the matching count holder keeps its old value.
        ApiRequest.create(ApiEndpoints.familyOnlineCountUrl)
            .param("family_id", familyId)
            .postWithToken()
            .subscribeWithViewModelCallback(this, object : ObjectObserver<FamilyOnlineCount>() {
                override fun success(result: FamilyOnlineCount) {
                    onCount(result.online_count)
                }

                override fun failed(result: FamilyOnlineCount) {
                }
            })
    }

    /**
     * 非 http 开头的头像路径补全为完整地址
     */
    private fun resolveAvatarUrl(raw: String?): String? {
        // Null or blank input is returned unchanged, and so is anything starting with "http",
        // which also covers https. Any other path is appended to the fixed base with no separator
        // added, so "a.png" and "/a.png" give different results.
        if (raw.isNullOrBlank() || raw.startsWith("http")) return raw
        return "https://static.cdn.example/avatar$raw"
    }

    private fun defaultRoomTabs(): List<RoomTabInfo> {
        // The four kinds come in a fixed order, each titled with its own displayName.
        return listOf(
            RoomTabInfo(RoomTabKind.VoiceChannel, RoomTabKind.VoiceChannel.displayName),
            RoomTabInfo(RoomTabKind.FamilyCp, RoomTabKind.FamilyCp.displayName),
            RoomTabInfo(RoomTabKind.FamilyCpSpecial, RoomTabKind.FamilyCpSpecial.displayName),
            RoomTabInfo(RoomTabKind.UnionCp, RoomTabKind.UnionCp.displayName)
        )
    }

    private fun buildSectionTabs(sectionInfo: UnionSectionInfo): List<RoomTabInfo> {
        val tabs = mutableListOf<RoomTabInfo>()
        // Section and sub-section ids are compared with enum ordinals, so reordering the
        // SectionType or SubSectionType constants changes which tabs match. Tabs follow the
        // server's order, unknown ids are skipped and repeated ids give repeated tabs. For
        // example, a result with only a MakeCpZone section gives a single UnionCp tab.
        sectionInfo.result?.forEach { section ->
            when (section.id) {
                SectionType.MyFamily.ordinal -> {
                    section.subList?.forEach { subSection ->
                        when (subSection.id) {
                            SubSectionType.VoiceChannel.ordinal -> tabs += RoomTabInfo(
                                RoomTabKind.VoiceChannel,
                                subSection.name?.takeIf { it.isNotBlank() } ?: RoomTabKind.VoiceChannel.displayName)

                            SubSectionType.MakeCpZone.ordinal -> tabs += RoomTabInfo(
                                RoomTabKind.FamilyCp,
                                subSection.name?.takeIf { it.isNotBlank() } ?: RoomTabKind.FamilyCp.displayName)

                            SubSectionType.CpSpecialRoom.ordinal -> tabs += RoomTabInfo(
                                RoomTabKind.FamilyCpSpecial,
                                subSection.name?.takeIf { it.isNotBlank() } ?: RoomTabKind.FamilyCpSpecial.displayName
                            )
                        }
                    }
                }

                SectionType.MakeCpZone.ordinal -> tabs += RoomTabInfo(
                    RoomTabKind.UnionCp,
                    section.name?.takeIf { it.isNotBlank() } ?: RoomTabKind.UnionCp.displayName)
            }
        }
        // A null result, or one with no known ids, ends up here as an empty list and gets the
        // default tabs.
        return if (tabs.isEmpty()) defaultRoomTabs() else tabs
    }

    private fun UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo.toPlatformRoomItem(kind: RoomTabKind): RoomCardItem {
        // VoiceChannel shows up to 7 avatars and every other kind up to 4. The limit is applied
        // after null URLs are dropped, so 9 mic users with one null avatar give 8 URLs, cut to 7.
        // Blank avatars are not null and are kept.
        val avatarLimit = if (kind == RoomTabKind.VoiceChannel) 7 else 4
        val avatarUrls = onMicUsers.orEmpty().mapNotNull { resolveAvatarUrl(it.avatarUrl) }.take(avatarLimit)
        // The cover uses the avatar of the on-mic user whose id equals leaderId. Only VoiceChannel
        // prefers it over teamIcon, and other kinds always use teamIcon.
        val coverAvatar = onMicUsers?.firstOrNull { it.userId == leaderId }?.avatarUrl
            ?.takeIf { it.isNotEmpty() }
            ?.let { resolveAvatarUrl(it) }
        return RoomCardItem(
            tabKind = kind,
            cover = if (kind == RoomTabKind.VoiceChannel) coverAvatar ?: teamIcon else teamIcon,
            title = teamName ?: specialRoomInfo?.teamName,
            onlineCount = onMicUsers.orEmpty().size,
            avatars = avatarUrls,
            raw = this
        )
    }

    private fun UnionCoupleRoomListBean.UnionCoupleRoomInfo.toCoupleRoomItem(kind: RoomTabKind): RoomCardItem {
        // Up to 4 avatars are shown. A null or blank roomTitle falls back to roomDesc, and the
        // count is the full size of roomUserList.
        val avatarUrls = roomUserList.orEmpty().mapNotNull { resolveAvatarUrl(it.avatarUrl) }.take(4)
        return RoomCardItem(
            tabKind = kind,
            cover = roomCover,
            title = roomTitle?.takeIf { it.isNotBlank() } ?: roomDesc,
            onlineCount = roomUserList.orEmpty().size,
            avatars = avatarUrls,
            raw = this
        )
    }
}
