/*
 * Backs a union detail page: it loads the union's section layout, fetches the data each section
 * needs, combines it all into one UnionTotalInfo and publishes results through LiveData fields
 * that the UI observes. loadUnionDetail drives the main path: the section request is chained with
 * flatMap into buildUnionTotal, which zips the detail request with one request per known section,
 * including a nested family zip for the user's own union, and hands the array to
 * UnionTotalInfoCombiner. Every request wrapper turns both the success and the failure callback
 * into one item, so a failed endpoint still lets the zip complete and shows up as a failed bean.
 * The refresh and request methods reload single parts afterwards and post to the matching
 * LiveData. The family-detail and special-room flows run through private LiveData fields observed
 * forever in init, so they start when a value is set rather than by a direct call.
 */
package com.lannevel.porostwo.business.union.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cloud.log.Reporter
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.union.list.UnionDataCache
import com.lannevel.base.ext.lazyNone
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyDetail
import com.lannevel.porostwo.bean.UnionCoupleRoomListBean
import com.lannevel.porostwo.bean.UnionDetailInfoBean
import com.lannevel.porostwo.bean.UnionFreePlayListBean
import com.lannevel.porostwo.bean.UnionOtherFamilyListBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.bean.UnionSectionInfo
import com.lannevel.porostwo.business.union.rv.FamilyTotalInfo
import com.lannevel.porostwo.business.union.rv.SectionType
import com.lannevel.porostwo.business.union.rv.SubSectionType
import com.lannevel.porostwo.business.union.rv.UnionRoomType
import com.lannevel.porostwo.business.union.rv.UnionTotalInfo
import com.lannevel.porostwo.takeIfTrue
import com.lannevel.porostwo.utils.UserFlagStore
import com.lannevel.porostwo.utils.emitOnce
import com.lannevel.porostwo.utils.observeIoToMain
import com.lannevel.porostwo.utils.subscribeDefault
import com.lannevel.porostwo.utils.subscribeWithViewModel
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback
import com.lannevel.porostwo.utils.subscribeWithViewModel as subscribeWithViewModelNext
import httprequest.executeRaw
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import livedata.AppLiveData
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseListBean
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.utils.UserInfoSource
import com.lannevel.porostwo.bean.MainUnionOtherFamilyInfo
import com.lannevel.porostwo.business.union.rv.CarTeamTotalInfo
import com.lannevel.porostwo.business.union.rv.MyCarTeamListBean
import com.lannevel.porostwo.business.union.rv.ServerOtherCarTeamListBean
import com.lannevel.porostwo.utils.isNotEmpty
import com.lannevel.porostwo.utils.nullIfEmpty
import app.media.utils.AppUtils
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo as FreePlayCarBean

class UnionDetailViewModel : ViewModel() {
    /**
     * Guards requestUnionDetailInfo against overlapping calls; it is set before the request and
     * cleared in both of its callbacks.
     */
    private var detailLoading = false

    /**
     * Each LiveData below is created on first access. The public getters further down return these
     * same instances, so observers and posters share one object per stream.
     */
    private val detailInfoLiveData: AppLiveData<UnionDetailInfoBean> by lazyNone {
        AppLiveData()
    }

    /**
     * Receives the section-info bean when the section request fails in buildUnionTotal; in that
     * case buildUnionTotal yields an empty UnionTotalInfo instead of zipping.
     */
    private val errorLiveData: AppLiveData<BaseBean> by lazyNone {
        AppLiveData()
    }

    /**
     * Written by refreshOtherFamilyData and by OtherFamilyListCallback, both with a
     * UnionOtherFamilyListBean stamped with the id they were called with.
     */
    private val otherFamilyLiveData: AppLiveData<UnionOtherFamilyListBean> by lazyNone {
        AppLiveData()
    }

    /**
     * Written by updateFamilyInfo and by FamilyDetailObserver, which copies justUpdate onto the
     * bean. It is kept apart from familyDetailResultLiveData, which only fetchFamilyDetail writes.
     */
    private val familyDetailLiveData: AppLiveData<FamilyDetail> by lazyNone {
        AppLiveData()
    }

    private val familyDetailResultLiveData: AppLiveData<FamilyDetail> by lazyNone {
        AppLiveData()
    }

    /**
     * familyCoupleRoomsLiveData holds rooms fetched by family id and unionCoupleRoomsLiveData
     * holds those fetched by union id. requestCoupleRooms and CoupleRoomListCallback choose
     * between them by whether a family id is present.
     */
    private val familyCoupleRoomsLiveData: AppLiveData<UnionCoupleRoomListBean> by lazyNone {
        AppLiveData()
    }

    private val unionCoupleRoomsLiveData: AppLiveData<UnionCoupleRoomListBean> by lazyNone {
        AppLiveData()
    }

    private val leaderPlayRoomsLiveData: AppLiveData<UnionPlatformActivityRoomListBean> by lazyNone {
        AppLiveData()
    }

    /**
     * Fed by FamilyVoiceListObserver and PlatformRoomListCallback with team-room lists whose
     * on-mic users already carry leader marks.
     */
    private val cpSpecialRoomsLiveData: AppLiveData<UnionPlatformActivityRoomListBean> by lazyNone {
        AppLiveData()
    }

    /**
     * Posted only by refreshSectionInfo, and only for a successful section response.
     */
    private val sectionInfoLiveData: AppLiveData<UnionSectionInfo> by lazyNone {
        AppLiveData()
    }

    /**
     * Receives every combined page total from subscribeTotalInfo. A non-forced load can post two
     * values here: the cached total and then the fresh one.
     */
    private val totalInfoLiveData: AppLiveData<UnionTotalInfo> by lazyNone {
        AppLiveData()
    }

    private val defaultLiveData: AppLiveData<Any> by lazyNone {
        AppLiveData()
    }

    /**
     * These getters return the backing instances, so code holding the view model can post to them;
     * the nested callbacks below do exactly that.
     */
    val familyCoupleRooms get() = familyCoupleRoomsLiveData

    val unionCoupleRooms get() = unionCoupleRoomsLiveData

    val leaderPlayRooms get() = leaderPlayRoomsLiveData

    val cpSpecialRooms get() = cpSpecialRoomsLiveData

    val familyDetail get() = familyDetailLiveData

    val familyDetailResult get() = familyDetailResultLiveData

    val detailInfo get() = detailInfoLiveData

    fun getErrorData() = errorLiveData

    fun getTotalInfo() = totalInfoLiveData

    val sectionInfo get() = sectionInfoLiveData

    val otherFamilyList get() = otherFamilyLiveData

    /**
     * A null union id does nothing. Both source observables are built here, but the detail
     * callback is only subscribed inside the zip that buildUnionTotal creates, which exists only
     * when the section response succeeds. force skips the cached total in subscribeTotalInfo.
     */
    fun loadUnionDetail(unionId: String?, force: Boolean = false) {
        unionId ?: return
        val sectionObservable = fetchSectionInfo(unionId, "getUnionDetailCompose")
        val detailObservable = fetchDetailInfo(unionId)
        val totalObservable = sectionObservable.flatMap { buildUnionTotal(it, unionId, detailObservable) }
        subscribeTotalInfo(unionId, totalObservable, force)
    }

    /**
     * Wraps the detail request as a cold observable that emits one bean and completes from either
     * callback. The callback is attached only when something subscribes, here the zip in
     * buildUnionTotal, so a failure reaches the zip as a bean and not as an error.
     */
    private fun fetchDetailInfo(unionId: String): Observable<UnionDetailInfoBean> {
        val request = ApiClient.postJson(ApiEndpoints.getUnionDetail())
            .addParam("union_id", unionId)
            .execute()
        return Observable.create<UnionDetailInfoBean> { emitter ->
            request.subscribeWithViewModel(this, object : ObjectObserver<UnionDetailInfoBean>() {
                override fun success(result: UnionDetailInfoBean) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }

                override fun failed(result: UnionDetailInfoBean) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            })
        }
    }

    /**
     * Same one-item bridge as fetchDetailInfo, for the section layout. source tags the caller:
     * loadUnionDetail passes "getUnionDetailCompose" and refreshSectionInfo passes its own tag.
     */
    private fun fetchSectionInfo(unionId: String, source: String): Observable<UnionSectionInfo> {
        val request = ApiClient.postJson(ApiEndpoints.getUnionSectionInfo())
            .addParam("union_id", unionId)
            .addParam("source", source)
            .executeRaw()
        return Observable.create<UnionSectionInfo> { emitter ->
            request.subscribeWithViewModel(this, object : ObjectObserver<UnionSectionInfo>() {
                override fun success(result: UnionSectionInfo) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }

                override fun failed(result: UnionSectionInfo) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            })
        }
    }

    /**
     * Section ids are matched against the ordinal of SectionType constants, so reordering that
     * enum changes which request a section triggers, and unknown ids add nothing. The detail
     * observable is always the first zip source, followed by one source per recognized section in
     * server order. For example, sections carrying the ordinals of MyFamily and FreePlayZone give
     * a three-source zip: detail, the nested family zip and the free-play list. A duplicated id
     * adds a second request, and the combiner keeps the later item of that type.
     */
    private fun buildUnionTotal(
        info: UnionSectionInfo,
        unionId: String,
        detailInfo: Observable<UnionDetailInfoBean>
    ): Observable<UnionTotalInfo> {
        if (info.successful()) {
            val zip = ArrayList<Observable<out Any>>()
            zip.add(detailInfo)
            info.result?.forEach { a ->
                when (a.id) {
                    SectionType.MyFamily.ordinal -> {
                        zip.add(buildFamilySection(unionId, a.subList))
                    }
                    SectionType.MakeCpZone.ordinal -> {
                        zip.add(fetchUnionCoupleRooms(unionId))
                    }
                    SectionType.LeaderPlayZone.ordinal -> {
                        zip.add(fetchLeaderPlayRooms(unionId))
                    }
                    SectionType.UnionOtherFamily.ordinal -> {
                        zip.add(fetchOtherFamilies(unionId))
                    }
                    SectionType.FreePlayZone.ordinal -> {
                        zip.add(fetchFreePlayRooms(unionId))
                    }
                }
            }
            // Collects every section's result into one total for the page
            return Observable.zip(zip, UnionTotalInfoCombiner(unionId, info))
        } else {
            // A failed section response goes to the error stream and yields an empty total, so the
            // flatMap in loadUnionDetail still has an item to pass on.
            errorLiveData.postValue(info)
            return Observable.just(UnionTotalInfo())
        }
    }

    /**
     * Only the current user's own union with a non-blank family_id gets family data. Any other
     * case emits an empty FamilyTotalInfo, so the outer zip still receives one item for this
     * section. Sub-section ids are matched against SubSectionType ordinals the same way, and the
     * family detail request is always the first source of the nested zip.
     */
    private fun buildFamilySection(
        unionId: String?,
        list: List<UnionSectionInfo.UnionSection>?
    ): Observable<FamilyTotalInfo> {
        val userInfo = AccountUtil.getUserInfo()
        val userId = userInfo?.union_id
        val familyId = AccountUtil.getUserInfo()?.family_id
        // Example: viewing union "A" while the account's union_id is "B" returns the empty total
        // without any request; so does a matching union with a blank family_id.
        if (unionId != userId || familyId.isNullOrBlank()) {
            return Observable.just(FamilyTotalInfo())
        } else {
            val request = ApiClient.postJson(ApiEndpoints.getFamilyDetail())
                .addParam("family_id", familyId)
                .execute()
            val familyDetailObservable = Observable.create<FamilyDetail> { emitter ->
                request.subscribeWithViewModel(this, object : ObjectObserver<FamilyDetail>() {
                    override fun success(result: FamilyDetail) {
                        emitter.onNext(result)
                        emitter.onComplete()
                    }

                    override fun failed(result: FamilyDetail) {
                        emitter.onNext(result)
                        emitter.onComplete()
                    }
                })
            }
            val zip = ArrayList<Observable<out Any>>()
            zip.add(familyDetailObservable)
            list?.forEach { a ->
                when (a.id) {
                    SubSectionType.MakeCpZone.ordinal -> {
                        zip.add(fetchFamilyCoupleRooms(familyId))
                    }
                    SubSectionType.CpSpecialRoom.ordinal -> {
                        zip.add(fetchCpSpecialRooms(familyId))
                    }
                    SubSectionType.VoiceChannel.ordinal -> {
                        zip.add(fetchFamilyVoiceRooms(familyId))
                    }
                }
            }
            return Observable.zip(zip, FamilyTotalInfoCombiner(familyId))
        }
    }

    /**
     * Emits the special-room list after CpSpecialRoomMapper has tagged it CpSpecialRoom. That tag
     * is what lets FamilyTotalInfoCombiner tell it apart from the voice-channel list, which has
     * the same type.
     */
    private fun fetchCpSpecialRooms(familyId: String): Observable<UnionPlatformActivityRoomListBean> {
        val request = ApiClient.postJson(ApiEndpoints.getCpSpecialRooms())
            .addParam("family_id", familyId)
            .addParam("version", 8)
            .execute()
        return Observable.create<UnionPlatformActivityRoomListBean> { emitter ->
            request.subscribeWithViewModel(this, object : ObjectObserver<UnionPlatformActivityRoomListBean>() {
                override fun success(result: UnionPlatformActivityRoomListBean) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }

                override fun failed(result: UnionPlatformActivityRoomListBean) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            })
        }.map(CpSpecialRoomMapper)
    }

    /**
     * The map below tags the bean FamilyVoiceChannel even when the response failed, so
     * FamilyTotalInfoCombiner always files it as the voice-channel list.
     */
    private fun fetchFamilyVoiceRooms(familyId: String): Observable<UnionPlatformActivityRoomListBean> {
        val request = ApiClient.postJson(ApiEndpoints.getFamilyVoiceRooms())
            .addParam("family_id", familyId)
            .addParam("version", 2)
            .execute()
        return Observable.create<UnionPlatformActivityRoomListBean> { emitter ->
            request.subscribeWithViewModel(this, object : ObjectObserver<UnionPlatformActivityRoomListBean>() {
                override fun success(result: UnionPlatformActivityRoomListBean) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }

                override fun failed(result: UnionPlatformActivityRoomListBean) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            })
        }.map {
            // markTeamRoomLeaders returns its argument, so the ids, the type tag and the room
            // numbers are all set on the response object itself.
            val bean = markTeamRoomLeaders(it)
            bean.familyId = familyId
            bean.unionRoomType = UnionRoomType.FamilyVoiceChannel
            // Rooms are numbered from 1, padded to two digits
            bean.teamRooms?.forEachIndexed { index, room ->
                room.num = if (index < 9) "0${index + 1}" else (index + 1).toString()
            }
            bean
        }
    }

    /**
     * Rooms are numbered by FreePlayNumberMapper, which does not check success and simply skips a
     * null room list.
     */
    private fun fetchFreePlayRooms(unionId: String): Observable<UnionFreePlayListBean> {
        val request = ApiClient.postJson(ApiEndpoints.getFreePlayRooms())
            .addParam("union_id", unionId)
            .execute()
        return Observable.create<UnionFreePlayListBean> { emitter ->
            request.subscribeWithViewModel(this, object : ObjectObserver<UnionFreePlayListBean>() {
                override fun success(result: UnionFreePlayListBean) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }

                override fun failed(result: UnionFreePlayListBean) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            })
        }.map(FreePlayNumberMapper)
    }

    /**
     * OtherFamilyListSource bridges the list callback into one emission, and the mapper then wraps
     * it with this union id. A failed call still emits, with whatever list the failure carried or
     * an empty one.
     */
    private fun fetchOtherFamilies(unionId: String): Observable<UnionOtherFamilyListBean> {
        val request = ApiClient.postJson(ApiEndpoints.getOtherFamilies())
            .addParam("union_id", unionId)
            .execute()
        return Observable.create(OtherFamilyListSource(request, this))
            .map(OtherFamilyListMapper(unionId))
    }

    /**
     * Marks each team room's on-mic leader with the default role label and stamps the union id;
     * UnionTotalInfoCombiner files the result as the union's leader-play list.
     */
    private fun fetchLeaderPlayRooms(unionId: String): Observable<UnionPlatformActivityRoomListBean> {
        val request = ApiClient.postJson(ApiEndpoints.getLeaderPlayRooms())
            .addParam("union_id", unionId)
            .addParam("version", 6)
            .execute().observeIoToMain()
        return Observable.create<UnionPlatformActivityRoomListBean> { emitter ->
            request.subscribeWithViewModel(this, object : ObjectObserver<UnionPlatformActivityRoomListBean>() {
                override fun success(result: UnionPlatformActivityRoomListBean) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }

                override fun failed(result: UnionPlatformActivityRoomListBean) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            })
        }.map {
            val bean = markTeamRoomLeaders(it)
            bean.unionId = unionId
            bean
        }
    }

    /**
     * Requests all mixed room types by union id and marks each room's anchor among its users.
     * fetchFamilyCoupleRooms below makes the same call keyed by family id.
     */
    private fun fetchUnionCoupleRooms(unionId: String): Observable<UnionCoupleRoomListBean> {
        val request = ApiClient.postJson(ApiEndpoints.getCoupleRooms())
            .addParam("mixRoomType", "ALL")
            .addParam("unionId", unionId)
            .execute()
        return Observable.create<UnionCoupleRoomListBean> { emitter ->
            request.subscribeWithViewModel(this, object : ObjectObserver<UnionCoupleRoomListBean>() {
                override fun success(result: UnionCoupleRoomListBean) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }

                override fun failed(result: UnionCoupleRoomListBean) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            })
        }.map {
            val bean = markCoupleRoomLeaders(it)
            bean.unionId = unionId
            bean
        }
    }

    /**
     * Family-keyed variant: it sends familyId to the server and stamps familyId instead of unionId
     * on the result.
     */
    private fun fetchFamilyCoupleRooms(familyId: String): Observable<UnionCoupleRoomListBean> {
        val request = ApiClient.postJson(ApiEndpoints.getCoupleRooms())
            .addParam("mixRoomType", "ALL")
            .addParam("familyId", familyId)
            .execute()
        return Observable.create<UnionCoupleRoomListBean> { emitter ->
            request.subscribeWithViewModel(this, object : ObjectObserver<UnionCoupleRoomListBean>() {
                override fun success(result: UnionCoupleRoomListBean) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }

                override fun failed(result: UnionCoupleRoomListBean) {
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            })
        }.map {
            val bean = markCoupleRoomLeaders(it)
            bean.familyId = familyId
            bean
        }
    }

    /**
     * Both ids must be non-null here, yet requestCoupleRooms then keys the request by the family
     * id alone, because a non-blank family id takes precedence there.
     */
    private fun refreshCoupleRooms(unionId: String?, familyId: String?) {
        familyId ?: return
        unionId ?: return
        requestCoupleRooms(unionId, familyId)
    }

    /**
     * A non-blank family id wins: the request is keyed by it and the result goes to
     * familyCoupleRoomsLiveData. Only with a blank family id is the union id used and the result
     * posted to unionCoupleRoomsLiveData. Example: unionId "u" and familyId "" post to the union
     * stream. Failures are dropped without a post.
     */
    private fun requestCoupleRooms(unionId: String?, familyId: String?) {
        val builder = ApiClient.postJson(ApiEndpoints.getCoupleRooms())
            .addParam("mixRoomType", "ALL")
        if (!familyId.isNullOrBlank()) {
            builder.addParam("familyId", familyId)
        } else if (!unionId.isNullOrBlank()) {
            builder.addParam("unionId", unionId)
        }
        builder.execute().observeIoToMain()
            .subscribeWithViewModel(this, object : ObjectObserver<UnionCoupleRoomListBean>() {
                override fun success(result: UnionCoupleRoomListBean) {
                    val bean = markCoupleRoomLeaders(result)
                    if (!familyId.isNullOrBlank()) {
                        bean.familyId = familyId
                        familyCoupleRoomsLiveData.postValue(bean)
                    } else {
                        bean.unionId = unionId
                        unionCoupleRoomsLiveData.postValue(bean)
                    }
                }

                override fun failed(result: UnionCoupleRoomListBean) {
                }
            })
    }

    /**
     * Rewrites the mark on every user, not only the anchor. The user whose id equals the room's
     * anchorId gets isLeader and the anchor label; everyone else gets false and a null role.
     * Failed lists come back untouched, and the same instance is returned after being mutated.
     */
    private fun markCoupleRoomLeaders(listBean: UnionCoupleRoomListBean): UnionCoupleRoomListBean {
        if (!listBean.successful()) return listBean
        listBean.rooms?.forEach { room ->
            room.roomUserList?.forEach {
                it.isLeader = it.userId == room.anchorId
                it.roleName = if (it.isLeader) "主持人" else null
            }
        }
        return listBean
    }

    /**
     * Same marking for team rooms, keyed by leaderId over on-mic users. leaderRole defaults to the
     * team-leader label, and no caller in this class passes another.
     */
    private fun markTeamRoomLeaders(
        listBean: UnionPlatformActivityRoomListBean,
        leaderRole: String = "领队"
    ): UnionPlatformActivityRoomListBean {
        if (!listBean.successful()) return listBean
        listBean.teamRooms?.forEach { room ->
            room.onMicUsers?.forEach {
                it.isLeader = it.userId == room.leaderId
                it.roleName = if (it.isLeader) leaderRole else null
            }
        }
        return listBean
    }

    /**
     * Every fresh total goes through UnionDataCache.addUnion before anything else sees it, in both
     * modes. Without force, the union from findUnionOrFetch and the fresh total are merged, and
     * only totals whose success flag is set are posted, so the page can receive two values. With
     * force, the cache is not read and no filter applies, so the empty total from a failed section
     * request is posted as well.
     */
    private fun subscribeTotalInfo(
        unionId: String,
        observable: Observable<UnionTotalInfo>,
        force: Boolean
    ) {
        val totalObservable = observable.map(UnionTotalInfoRecorder)
        if (!force) {
            // Cached data is shown first, then replaced by the fresh result
            val merge = Observable.merge(
                UnionDataCache.findUnionOrFetch(unionId),
                totalObservable
            )
            merge.filter(SuccessFilter).subscribeWithViewModelNext(this) {
                totalInfoLiveData.postValue(it)
            }
        } else
            totalObservable.subscribeWithViewModelNext(this) {
                totalInfoLiveData.postValue(it)
            }
    }

    /**
     * If building or starting the request throws, runCatching swallows it and nothing is
     * subscribed. The result goes to FamilyVoiceListObserver, which feeds two streams.
     */
    fun refreshFamilyVoiceRooms(familyId: String?) {
        familyId ?: return
        kotlin.runCatching {
            ApiClient.postJson(ApiEndpoints.getFamilyVoiceRooms())
                .addParam("family_id", familyId)
                .addParam("version", 2)
                .execute().observeIoToMain()
        }.getOrNull()?.subscribeWithViewModel(this, FamilyVoiceListObserver(familyId))
    }

    /**
     * Refreshes the union's other families (kept under this name by its callers) and its free-play
     * rooms.
     */
    fun refreshFreePlayRooms(unionId: String?) {
        if (unionId.isNullOrBlank()) {
            return
        }
        // The other-family request is subscribed directly with a list callback rather than through
        // subscribeWithViewModel, and it posts to otherFamilyLiveData on success.
        ApiClient.postJson(ApiEndpoints.getOtherFamilies())
            .addParam("union_id", unionId).execute().observeIoToMain()
            .subscribe(OtherFamilyListCallback(unionId, this))
        // The free-play list arrives as a plain list bean; FreePlayCarListObserver wraps it into a
        // UnionFreePlayListBean and does not number the rooms.
        kotlin.runCatching {
            ApiRequest.getSectionFreeList(unionId)
        }.getOrNull()
            ?.liveAutoError(FreePlayCarListObserver(unionId))
    }

    /**
     * Chains three steps on success: the section layout is posted, then updateFamilyInfo with
     * justUpdate true fetches the family detail, and that detail in turn refreshes the family
     * couple rooms. A failed section response posts nothing. The work sits inside map, so it
     * happens only because subscribeDefault subscribes the chain.
     */
    fun refreshSectionInfo(unionId: String?) {
        unionId ?: return
        fetchSectionInfo(unionId, "updateSectionInfoAfterFamilyInfoChanged")
            .map { result ->
                if (result.successful()) {
                    sectionInfoLiveData.postValue(result)
                    updateFamilyInfo(unionId, true)
                }
            }
            .observeIoToMain()
            .subscribeDefault()
    }

    /**
     * Uses the same own-union and family_id guard as buildFamilySection. justUpdate is sent to the
     * server and also decides whether couple rooms are refreshed after a successful detail
     * response. Failures are ignored.
     */
    private fun updateFamilyInfo(unionId: String, justUpdate: Boolean) {
        val userInfo = AccountUtil.getUserInfo()
        val userId = userInfo?.union_id
        val familyId = AccountUtil.getUserInfo()?.family_id
        if (unionId != userId || familyId.isNullOrBlank()) return
        ApiClient.postJson(ApiEndpoints.getFamilyDetail())
            .addParam("family_id", familyId)
            .addParam("justUpdate", justUpdate)
            .execute().observeIoToMain()
            .subscribeWithViewModel(this, object : ObjectObserver<FamilyDetail>() {
                override fun success(result: FamilyDetail) {
                    familyDetailLiveData.postValue(result)
                    if (justUpdate) {
                        refreshCoupleRooms(unionId, familyId)
                    }
                }

                override fun failed(result: FamilyDetail) {
                }
            })
    }

    /**
     * While a request is outstanding, further calls return without doing anything. The flag is
     * cleared in both callbacks. Only success posts the detail; a failure is logged with its code
     * and message.
     */
    fun requestUnionDetailInfo(unionId: String?) {
        unionId ?: return
        if (detailLoading) return
        detailLoading = true
        ApiClient.postJson(ApiEndpoints.getUnionDetail())
            .addParam("union_id", unionId)
            .execute().observeIoToMain()
            .subscribeWithViewModel(this,
                object : ObjectObserver<UnionDetailInfoBean>() {
                    override fun success(result: UnionDetailInfoBean) {
                        detailInfoLiveData.postValue(result)
                        detailLoading = false
                    }

                    override fun failed(result: UnionDetailInfoBean) {
                        detailLoading = false
                        Reporter.log(
                            "getUnionDetailInfo failed, code=${result.code}" +
                                    " msg=${result.msg}"
                        )
                    }
                })
    }

    /**
     * Needs a non-blank current user id and a room flagged as the user's own special room;
     * otherwise nothing is sent. The claim targets the other member of the pair: if the room's
     * userId is the current user, internalUserId is used, otherwise userId. Example: with current
     * user "u1", userId "u1" and internalUserId "u2", target_user_id is "u2". The outcome goes to
     * ReceiveCpSpecialRoomObserver, which shows requestSource's tip.
     */
    fun receiveCpSpecialRoom(
        data: UnionPlatformActivityRoomListBean.SpecialRoomInfo,
        requestSource: ReceiveCpSpecialRoom
    ) {
        val bean = data
        val userId = AccountUtil.getUserIdOrEmpty().takeIf { !it.isBlank() } ?: return
        bean.isMySpecialRoom.takeIfTrue()?.let {
            val toUserId = if (bean.userId == userId) bean.internalUserId else bean.userId

            ApiClient.postJson(ApiEndpoints.getReceiveCpRoom())
                .addParam("target_user_id", toUserId)
                .execute()
                .observeIoToMain()
                .subscribeWithViewModel(this, ReceiveCpSpecialRoomObserver(requestSource))
        }
    }

    /**
     * Uses the same guard as updateFamilyInfo, but the result goes to familyDetailResultLiveData
     * and failures are silent.
     */
    fun fetchFamilyDetail(unionId: String?) {
        unionId ?: return
        val userInfo = AccountUtil.getUserInfo()
        val userId = userInfo?.union_id
        val familyId = AccountUtil.getUserInfo()?.family_id
        if (unionId != userId || familyId.isNullOrBlank()) return
        ApiClient.postJson(ApiEndpoints.getFamilyDetail())
            .addParam("family_id", familyId)
            .execute()
            .subscribeWithViewModel(this, object : ObjectObserver<FamilyDetail>() {
                override fun success(result: FamilyDetail) {
                    familyDetailResultLiveData.postValue(result)
                }

                override fun failed(result: FamilyDetail) {
                }
            })
    }

    // Numbers the rooms as "01", "02", ... up to "09", then "10", "11", ...
    object FreePlayNumberMapper : Function<UnionFreePlayListBean, UnionFreePlayListBean> {
        /**
         * Mutates the rooms in place and returns the same bean; a null room list leaves it
         * unchanged.
         */
        override fun apply(it: UnionFreePlayListBean): UnionFreePlayListBean {
            it.teamRooms?.forEachIndexed { index, info ->
                val i = index + 1
                // Worked: index 8 gives i = 9 and "09", while index 9 gives "10", so only the
                // first nine rooms get a leading zero.
                info.num = if (index < 9) "0$i" else "$i"
            }
            return it
        }

    }

    /**
     * Failed responses pass through without the CpSpecialRoom tag. The received flag is set before
     * it is read, so a list that already contains the user's own special room never gets the
     * instruction entry. Example with two rooms, no flag yet and an exclusive room whose userId is
     * set: the instruction entry is appended to make three, then the exclusive entry is inserted
     * at index 0, giving exclusive, room, room, instruction.
     */
    object CpSpecialRoomMapper : Function<UnionPlatformActivityRoomListBean, UnionPlatformActivityRoomListBean> {
        override fun apply(it: UnionPlatformActivityRoomListBean): UnionPlatformActivityRoomListBean {
            if (!it.successful()) {
                return it
            }
            it.unionRoomType = UnionRoomType.CpSpecialRoom
            val existSpecialRoomInfo =
                it.teamRooms?.any { room -> room.isMySpecialRoom() } ?: false
            if (existSpecialRoomInfo) {
                UserFlagStore.setReceivedSpecialRoom(true)
            }
            val hasReceivedSpecialRoom = UserFlagStore.hasReceivedSpecialRoom()
            val teamRooms = it.teamRooms?.toMutableList() ?: ArrayList()
            // Until a special room was received, an instruction entry is appended
            if (!hasReceivedSpecialRoom) {
                val info = UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo().apply {
                    specialRoomInfo = UnionPlatformActivityRoomListBean.SpecialRoomInfo().apply {
                        instruction = true
                    }
                }
                teamRooms.add(info)
            }
            // The new entry references hasExclusiveTeamRoom itself, so clearing received and
            // setting the fixed team name also changes that object on the response.
            if (!it.hasExclusiveTeamRoom?.userId.isNullOrBlank()) {
                val info = UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo().apply {
                    specialRoomInfo = it.hasExclusiveTeamRoom
                    specialRoomInfo!!.received = false
                    specialRoomInfo!!.teamName = "我和TA的专属房间"
                }
                teamRooms.add(0, info)
            }
            it.teamRooms = teamRooms
            return it
        }
    }

    /**
     * Passes every total to UnionDataCache.addUnion and returns it unchanged. It runs before the
     * merge, so the cache is fed even on forced loads.
     */
    object UnionTotalInfoRecorder : Function<UnionTotalInfo, UnionTotalInfo> {
        override fun apply(it: UnionTotalInfo): UnionTotalInfo {
            UnionDataCache.addUnion(it)
            return it
        }
    }

    /**
     * Keeps only totals with success set. UnionTotalInfoCombiner always sets it, so zipped totals
     * pass even when some beans inside them failed.
     */
    object SuccessFilter : Predicate<UnionTotalInfo> {
        override fun test(it: UnionTotalInfo): Boolean = it.success
    }

    /**
     * Bridges a raw call into an emitter. Both callbacks hand their bean to emitOnce after an
     * unchecked cast to T, so the chain receives failures as items rather than as errors.
     */
    private class ViewModelEmitter<T : BaseBean>(val apiCall: Observable<*>, val model: ViewModel) : ObservableOnSubscribe<T> {
        override fun subscribe(emitter: ObservableEmitter<T>) {
            subscribeWithViewModelCallback(apiCall, model, object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    @Suppress("UNCHECKED_CAST")
                    emitOnce(emitter, result as T)
                }

                override fun failed(result: BaseBean) {
                    @Suppress("UNCHECKED_CAST")
                    emitOnce(emitter, result as T)
                }
            })
        }
    }

    /**
     * Same bridge as ViewModelEmitter.
     */
    private class ViewModelEmitter2<T : BaseBean>(val apiCall: Observable<*>, val model: ViewModel) : ObservableOnSubscribe<T> {
        override fun subscribe(emitter: ObservableEmitter<T>) {
            subscribeWithViewModelCallback(apiCall, model, object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    @Suppress("UNCHECKED_CAST")
                    emitOnce(emitter, result as T)
                }

                override fun failed(result: BaseBean) {
                    @Suppress("UNCHECKED_CAST")
                    emitOnce(emitter, result as T)
                }
            })
        }
    }

    /**
     * Same bridge as ViewModelEmitter.
     */
    private class ViewModelEmitter3<T : BaseBean>(val apiCall: Observable<*>, val model: ViewModel) : ObservableOnSubscribe<T> {
        override fun subscribe(emitter: ObservableEmitter<T>) {
            subscribeWithViewModelCallback(apiCall, model, object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    @Suppress("UNCHECKED_CAST")
                    emitOnce(emitter, result as T)
                }

                override fun failed(result: BaseBean) {
                    @Suppress("UNCHECKED_CAST")
                    emitOnce(emitter, result as T)
                }
            })
        }
    }

    /**
     * Same bridge as ViewModelEmitter.
     */
    private class ViewModelEmitter4<T : BaseBean>(val apiCall: Observable<*>, val model: ViewModel) : ObservableOnSubscribe<T> {
        override fun subscribe(emitter: ObservableEmitter<T>) {
            subscribeWithViewModelCallback(apiCall, model, object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    @Suppress("UNCHECKED_CAST")
                    emitOnce(emitter, result as T)
                }

                override fun failed(result: BaseBean) {
                    @Suppress("UNCHECKED_CAST")
                    emitOnce(emitter, result as T)
                }
            })
        }
    }

    /**
     * Same bridge as ViewModelEmitter.
     */
    private class ViewModelEmitter5<T : BaseBean>(val apiCall: Observable<*>, val model: ViewModel) : ObservableOnSubscribe<T> {
        override fun subscribe(emitter: ObservableEmitter<T>) {
            subscribeWithViewModelCallback(apiCall, model, object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    @Suppress("UNCHECKED_CAST")
                    emitOnce(emitter, result as T)
                }

                override fun failed(result: BaseBean) {
                    @Suppress("UNCHECKED_CAST")
                    emitOnce(emitter, result as T)
                }
            })
        }
    }

    /**
     * Stamps both ids and marks the anchor in each room the way markCoupleRoomLeaders does. It
     * then routes by family id: a blank or null one goes to unionCoupleRooms, otherwise to
     * familyCoupleRooms. Failures are logged.
     */
    private class CoupleRoomListCallback(
        private val unionId: String?,
        private val familyId: String?,
        private val model: UnionDetailViewModel,
    ) : ObjectObserver<UnionCoupleRoomListBean>() {

        override fun success(result: UnionCoupleRoomListBean) {
            result.unionId = unionId
            result.familyId = familyId
            result.rooms?.forEach { info ->
                info.roomUserList?.forEach { info1 ->
                    info1.isLeader = info1.userId == info.anchorId
                    info1.roleName = if (info1.isLeader) "主持人" else null
                }
            }
            if (familyId.isNullOrBlank()) {
                model.unionCoupleRooms.postValue(result)
            } else {
                model.familyCoupleRooms.postValue(result)
            }
        }

        override fun failed(result: UnionCoupleRoomListBean) {
            Reporter.log("getUnionDiscoverList error: code=${result.code} msg=${result.msg}")
        }
    }

    /**
     * Marks each team room's leader with the team-leader label, stamps the family id and posts to
     * cpSpecialRooms; failures are only logged.
     */
    private class PlatformRoomListCallback(
        private val familyId: String?,
        private val model: UnionDetailViewModel,
    ) : ObjectObserver<UnionPlatformActivityRoomListBean>() {

        override fun success(result: UnionPlatformActivityRoomListBean) {
            result.familyId = familyId
            result.teamRooms?.forEach { info ->
                info.onMicUsers?.forEach { info1 ->
                    info1.isLeader = info1.userId == info.leaderId
                    info1.roleName = if (info1.isLeader) "领队" else null
                }
            }
            model.cpSpecialRooms.postValue(result)
        }

        override fun failed(result: UnionPlatformActivityRoomListBean) {
            Reporter.log("getUnionDiscoverList error: code=${result.code} msg=${result.msg}")
        }
    }

    /**
     * Files each zipped item by runtime type, so source order does not matter and a later item of
     * the same type replaces an earlier one. success is set to true whatever the item beans
     * report. sectionInfo is the layout that produced the zip.
     */
    class UnionTotalInfoCombiner(private val unionId: String, private val sectionInfo: UnionSectionInfo):
        Function<Array<Any>, UnionTotalInfo> {

        override fun apply(it: Array<Any>): UnionTotalInfo {
            val result = UnionTotalInfo()
            result.success = true
            result.unionId = unionId
            result.sectionInfo = sectionInfo
            val cars = arrayListOf<CarTeamTotalInfo>()
            it.forEach { item ->
                when (item) {
                    is FamilyTotalInfo -> {
                        result.familyInfo = item
                    }
                    is UnionCoupleRoomListBean -> {
                        result.unionCoRoomList = item
                    }
                    is UnionOtherFamilyListBean -> {
                        result.unionOtherFamilyList = item
                    }
                    is UnionPlatformActivityRoomListBean -> {
                        result.unionLeaderPlayRoomList = item
                    }
                    is UnionDetailInfoBean -> {
                        result.unionDetail = item
                    }
                    is UnionFreePlayListBean -> {
                        result.freePlayList = item
                    }
                    is CarTeamTotalInfo -> {
                        cars.add(item)
                    }
                    is ServerOtherCarTeamListBean -> {
                        result.otherCarTeamList = item
                    }
                }
            }
            if (cars.isNotEmpty()) {
                result.myCarTeamList = MyCarTeamListBean(cars)
                // Fill own car teams' family details from the server list, then drop them from the other teams
                result.otherCarTeamList?.carTeamList?.nullIfEmpty()?.apply {
                    // Example: own teams with family ids A and B and a server list of A and C. A
                    // gets the detail converted from the server's A entry, B's familyDetail is set
                    // to null because no entry matches, and the new other-team list keeps only C
                    // under this union id.
                    val newCars = this.toMutableList()
                    cars.forEach { carTeamTotalInfo ->
                        val family = newCars.find { card ->
                            card.familyId == carTeamTotalInfo.data?.familyId
                        }
                        carTeamTotalInfo.data?.familyDetail = family?.transferToFamilyDetail()
                    }
                    newCars.removeAll { card->
                        val contains = cars.find { item ->
                            item.data?.familyId == card.familyId
                        } != null
                        contains
                    }
                    // A fresh bean replaces the zipped one, so only serverId and the filtered list
                    // carry over from this step.
                    result.otherCarTeamList = ServerOtherCarTeamListBean().apply {
                        serverId = unionId
                        carTeamList = newCars
                    }
                }
            }

            return result
        }
    }

    /**
     * The two lists of type UnionPlatformActivityRoomListBean are told apart only by
     * unionRoomType. FamilyVoiceChannel fills lantaRenList, CpSpecialRoom fills cpSpecialRoomList,
     * and any other tag is dropped, including a failed special-room response that never got
     * tagged.
     */
    class FamilyTotalInfoCombiner(private val familyId: String):
        Function<Array<Any>, FamilyTotalInfo> {

        override fun apply(it: Array<Any>): FamilyTotalInfo {
            val result = FamilyTotalInfo()
            result.familyId = familyId
            it.forEach { item ->
                when (item) {
                    is FamilyDetail -> {
                        result.familyDetail = item
                    }

                    is UnionCoupleRoomListBean -> {
                        result.cpRoomList = item
                    }

                    is UnionPlatformActivityRoomListBean -> {
                        when (item.unionRoomType) {
                            UnionRoomType.FamilyVoiceChannel -> {
                                result.lantaRenList = item
                            }
                            UnionRoomType.CpSpecialRoom -> {
                                result.cpSpecialRoomList = item
                            }
                            else -> {}
                        }
                    }
                }
            }
            return result
        }
    }

    /**
     * Setting a param here is what starts a family-detail request; the observer in init does the
     * work.
     */
    private val familyParamLive = MutableLiveData<FamilyDetailObserverParam>()
    /**
     * Holds the room a claim is pending for. will2ReceiveSpecialRoom sets it, and the init
     * observer reads it whenever receiveSpecialRoomLive fires.
     */
    private val will2ReceiveSpecialRoomLive = MutableLiveData<ReceiveCpSpecialRoom>()
    /**
     * Its value is not read; it serves as a trigger that receiveCoupleSpecialRoom sets again.
     */
    private val receiveSpecialRoomLive = MutableLiveData<BaseBean>()

    /**
     * Receives the raw car-team bean from refreshCarTeamData, whether the call failed or not.
     */
    val carTeamBeanLive = MutableLiveData<BaseBean>()

    /**
     * Written by refreshFreePlayData and FreePlayCarListObserver, and cleared by
     * refreshFamilyTotalInfo for families other than the user's own.
     */
    val freePlayCarListLive = NonSticky<UnionFreePlayListBean>()

    /**
     * Written by refreshLeaderPlayData and by FamilyVoiceListObserver, which puts the family voice
     * list here with the family id stored as unionId.
     */
    val leaderPlayCarListLive = NonSticky<UnionPlatformActivityRoomListBean>()

    init {
        // Each new param starts a new request; the observer posts the detail and chains the
        // follow-up requests.
        familyParamLive.observeForever {
            ApiRequest.getFamily2Info(it.unionId, it.familyId)
                .liveAutoError(
                    FamilyDetailObserver(
                        justUpdate = it.justUpdate,
                        model = this,
                        familyId = it.familyId,
                        unionId = it.unionId
                    )
                )
        }

        // Each trigger claims for the pending room if one was set and shows its tip on success.
        // With no pending room it asks getLatestZone instead and only toasts a failure.
        receiveSpecialRoomLive.observeForever {
            val item = will2ReceiveSpecialRoomLive.value
            item?.let { room ->
                ApiRequest.receiveCpSpecialRoom(room.familyId)
                    .liveAutoError(ReceiveCpSpecialRoomObserver(room))
            } ?: let {
                ApiRequest.getLatestZone()
                    .liveAutoError(object : ObjectObserver<BaseBean>() {
                        override fun success(result: BaseBean) {
                        }

                        override fun failed(result: BaseBean) {
                            AppUtils.toastIfFailed(result)
                        }
                    })
            }
        }
    }

    /**
     * Exposes the trigger itself, so a value set from outside also starts a claim.
     */
    fun getReceiveSpecialRoom(): MutableLiveData<BaseBean> {
        return receiveSpecialRoomLive
    }

    /**
     * A null section id becomes an empty string, which is still requested and used as the union id
     * of the result. OtherFamilyListSource bridges the list callback, and the mapped bean is
     * posted to otherFamilyLiveData after liveAutoError's failure check.
     */
    fun refreshOtherFamilyData(sectionId: String?) {
        Observable.just(sectionId ?: "")
            .flatMap { Observable.create(OtherFamilyListSource(ApiRequest.getSectionOtherFamilyId(it), this)) }
            .map(OtherFamilyListMapper(sectionId ?: ""))
            .liveAutoError { otherFamilyLiveData.postValue(it) }
    }

    /**
     * Blank ids return early. The bean is posted whether the call succeeded or not; liveAutoError
     * passes it to AppUtils.toastIfFailed first.
     */
    fun refreshCarTeamData(sectionId: String) {
        if (sectionId.isBlank()) return
        Observable.just(sectionId)
            .flatMap { Observable.create(CarTeamBeanSource(ApiRequest.getCarTeamList(it), this)) }
            .liveAutoError { carTeamBeanLive.postValue(it) }
    }

    /**
     * Emits the leader-play list as received, without the leader marking that fetchLeaderPlayRooms
     * applies.
     */
    fun refreshLeaderPlayData(sectionId: String?) {
        if (sectionId.isNullOrBlank()) {
            return
        }
        Observable.just(sectionId)
            .flatMap { Observable.create(LeaderPlayBeanSource(ApiRequest.leaderPlayGame(it), this)) }
            .liveAutoError { leaderPlayCarListLive.emitValue(it) }
    }

    /**
     * The list is numbered by FreePlayNumberMapper before it is emitted to freePlayCarListLive.
     */
    fun refreshFreePlayData(serverId: String?) {
        if (serverId.isNullOrBlank()) {
            return
        }
        Observable.just(serverId)
            .flatMap { Observable.create(FreePlayBeanSource(ApiRequest.getFreePlayCarList(it), this)) }
            .map(FreePlayNumberMapper)
            .liveAutoError { freePlayCarListLive.emitValue(it) }
    }

    /** Runs the request for the life of this view model; the observer gets its result, a failure too. */
    private fun <R : BaseBean> Observable<String>.liveAutoError(observer: ObjectObserver<R>) =
        observeIoToMain().subscribeWithViewModel(this@UnionDetailViewModel, observer)

    /** Runs the chain for the life of this view model: a failed bean is toasted, every item goes to onNext. */
    private fun <T : Any> Observable<T>.liveAutoError(onNext: (T) -> Unit) =
        observeIoToMain().subscribeWithViewModelNext(this@UnionDetailViewModel) { item ->
            (item as? BaseBean)?.let(AppUtils::toastIfFailed)
            // The failure check comes before onNext, so a failed bean is both passed to the toast
            // and delivered.
            onNext(item)
        }

    /** Sets the value again, so the observers run even when it is unchanged. */
    private fun <T> MutableLiveData<T>.refresh(value: T? = this.value) {
        // Uses the value setter, so it must run on the main thread as LiveData requires. Assigning
        // a value, even an equal one or null, notifies active observers, and the trigger fields
        // rely on this.
        this.value = value
    }

    fun requestQuit(unionId: String?, inFamily: String, onResult: (Boolean, String?) -> Unit) {
    }

    /**
     * Only reloads the other-family list; blank ids do nothing.
     */
    fun refreshUnionDetail(unionId: String) {
        refreshUnionFamilyData(unionId)
    }

    /**
     * A new param object is built on each call, so asking twice for the same family sends two
     * requests. On success FamilyDetailObserver fans out into couple rooms, voice rooms and the
     * free-play and other-family refresh.
     */
    fun requestFamilyDetail(unionId: String, familyId: String, justUpdate: Boolean = false) {
        val param = FamilyDetailObserverParam()
        param.unionId = unionId
        param.familyId = familyId
        param.justUpdate = justUpdate
        familyParamLive.refresh(param)
    }

    /**
     * Forwards to the companion variant with this view model as the owner of the subscription.
     */
    fun requestCoupleRoomsOf(unionId: String, familyId: String) {
        UnionDetailViewModel.requestCoupleRoomsOf(this, unionId, familyId)
    }

    fun requestAllCoupleRoomsOf(unionId: String) {
        UnionDetailViewModel.requestAllCoupleRoomsOf(this, unionId)
    }

    /**
     * Records which family the next claim is for and which tip to show, chosen by self. It then
     * reloads that family's couple rooms with zoneId as the union id. The pending room stays set
     * until the next call replaces it.
     */
    fun will2ReceiveSpecialRoom(familyId: String, zoneId: String, self: Boolean) {
        val room = ReceiveCpSpecialRoom().apply {
            this.familyId = familyId
            this.tip = if (self) "已领取自己家族的专属房间，可在同区服家族CP房间中体验玩偶，若领取不同家族的专属房间，会替换，无法同时领取" else "同一区服CP房间仅可领取自己或一个其他家族的专属房间，同区服专属房间仅能领取一次而且无法更换，仅能在同区服家族CP房间中体验"
        }
        will2ReceiveSpecialRoomLive.setValue(room)
        requestCoupleRoomsOf(zoneId, familyId)

    }

    /**
     * Fires the init observer on receiveSpecialRoomLive by setting its current value again.
     */
    fun receiveCoupleSpecialRoom() {
        receiveSpecialRoomLive.refresh()
    }

    fun refreshFamilyTotalInfo(familyId: String) {
        if (familyId.isBlank()) return
        requestFamilyDetail(familyId, familyId)
        // Voice rooms are refreshed only when the id is the current user's own family. For any other id,
        // both non-sticky lists are cleared, so rooms from an earlier family are not shown.
        if (AccountUtil.getUserInfo()?.family_id == familyId) {
            refreshFamilyVoiceRooms(familyId)
        } else {
            freePlayCarListLive.nullify()
            leaderPlayCarListLive.nullify()
        }
    }

    /**
     * markTeamRoomLeaders returns result itself, so both streams receive one object. After the
     * cpSpecialRooms post, that object also gets unionId set to the family id before it goes to
     * leaderPlayCarListLive. Because postValue delivers later, special-room observers may see that
     * unionId too.
     */
    inner class FamilyVoiceListObserver(
        private val familyId: String
    ) : ObjectObserver<UnionPlatformActivityRoomListBean>() {
        override fun success(result: UnionPlatformActivityRoomListBean) {
            val bean = markTeamRoomLeaders(result)
            bean.familyId = familyId
            cpSpecialRoomsLiveData.postValue(bean)
            result.unionId = familyId
            leaderPlayCarListLive.emitValue(result)
        }

        override fun failed(result: UnionPlatformActivityRoomListBean) {
            AppUtils.toastIfFailed(result)
        }
    }

    /**
     * Wraps the plain list into a UnionFreePlayListBean for this union, using an empty list when
     * the response has none; failures are only toasted.
     */
    inner class FreePlayCarListObserver(
        private val unionId: String
    ) : ObjectObserver<BaseListBean<FreePlayCarBean>>() {
        override fun success(result: BaseListBean<FreePlayCarBean>) {
            freePlayCarListLive.emitValue(
                UnionFreePlayListBean(
                    unionId ?: "",
                    result.list ?: arrayListOf()
                )
            )
        }

        override fun failed(result: BaseListBean<FreePlayCarBean>) {
            AppUtils.toastIfFailed(result)
        }

    }

    private fun refreshUnionFamilyData(unionId: String) {
        if (unionId.isNotBlank()) {
            refreshOtherFamilyData(unionId)
        }
    }

    /**
     * On success it copies justUpdate onto the detail, posts it and starts three follow-ups:
     * couple rooms by family, voice rooms by family, and the free-play and other-family refresh by
     * union. Failures do nothing.
     */
    class FamilyDetailObserver(
        private val justUpdate: Boolean,
        private val model: UnionDetailViewModel,
        private val unionId: String,
        private val familyId: String
    ) : ObjectObserver<FamilyDetail>() {
        override fun success(result: FamilyDetail) {
            result.justUpdate = justUpdate
            model.familyDetail.postValue(result)
            model.requestCoupleRoomsOf(unionId, familyId)
            model.refreshFamilyVoiceRooms(familyId)
            model.refreshFreePlayRooms(unionId)
        }

        override fun failed(result: FamilyDetail) {

        }
    }

    /**
     * Parameter holder written by requestFamilyDetail; the defaults are empty ids and false.
     */
    class FamilyDetailObserverParam {
        var unionId: String = ""
        var familyId: String = ""
        var justUpdate: Boolean = false
    }

    /**
     * Subscribes the raw call with a list observer. onTerminateDetach drops the references between
     * the call and the emitter once the call ends or is disposed.
     */
    class OtherFamilyListSource(private val apiCall: Observable<String>, private val viewModel: ViewModel) : ObservableOnSubscribe<BaseListBean<MainUnionOtherFamilyInfo>> {
        override fun subscribe(emitter: ObservableEmitter<BaseListBean<MainUnionOtherFamilyInfo>>) {
            apiCall.onTerminateDetach().subscribe(OtherFamilyListEmitterObserver(emitter))
        }

        /**
         * Turns both list outcomes into one BaseListBean. The failure keeps its code and message
         * and may carry a null list, which OtherFamilyListMapper replaces with an empty one.
         */
        class OtherFamilyListEmitterObserver(private val emitter: ObservableEmitter<BaseListBean<MainUnionOtherFamilyInfo>>) : ListObjectObserver<MainUnionOtherFamilyInfo>() {
            override fun onListSuccess(
                result: List<MainUnionOtherFamilyInfo>,
                msg: String
            ) {
                emitter.emitOnce(BaseListBean(result, msg = msg))
            }

            override fun onListFailed(
                result: List<MainUnionOtherFamilyInfo>?,
                code: Int,
                msg: String
            ) {
                emitter.emitOnce(BaseListBean(result, code, msg))
            }

        }
    }

    /**
     * The union id comes from the caller, not from the response.
     */
    class OtherFamilyListMapper(private val unionId: String) : Function<BaseListBean<MainUnionOtherFamilyInfo>, UnionOtherFamilyListBean> {
        override fun apply(it: BaseListBean<MainUnionOtherFamilyInfo>): UnionOtherFamilyListBean {
            return UnionOtherFamilyListBean(unionId, it.list ?: listOf())
        }
    }

    /**
     * Posts the list wrapped with the union id; failures are only logged.
     */
    class OtherFamilyListCallback(private val unionId: String, private val model: UnionDetailViewModel): ListObjectObserver<MainUnionOtherFamilyInfo>() {
        override fun onListFailed(
            result: List<MainUnionOtherFamilyInfo>?,
            code: Int,
            msg: String
        ) {
            Reporter.log("getUnionOtherFamilyData failed, code=$code msg=$msg")
        }

        override fun onListSuccess(
            result: List<MainUnionOtherFamilyInfo>,
            msg: String
        ) {
            val list =
                UnionOtherFamilyListBean(unionId, result)
            model.otherFamilyList.postValue(list)
        }
    }

    /**
     * Bridges the call through subscribeWithViewModelCallback, tied to the given view model; both
     * outcomes pass their bean to emitOnce.
     */
    class CarTeamBeanSource(private val apiCall: Observable<String>, private val viewModel: ViewModel) : ObservableOnSubscribe<BaseBean> {
        override fun subscribe(emitter: ObservableEmitter<BaseBean>) {
            apiCall.subscribeWithViewModelCallback(viewModel, CarTeamBeanObserver(emitter))
        }

        class CarTeamBeanObserver(private val emitter: ObservableEmitter<BaseBean>): ObjectObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                emitter.emitOnce(result)
            }

            override fun failed(result: BaseBean) {
                emitter.emitOnce(result)
            }
        }
    }

    /**
     * Same bridge as CarTeamBeanSource, for leader-play lists.
     */
    class LeaderPlayBeanSource(private val apiCall: Observable<String>, private val viewModel: ViewModel) : ObservableOnSubscribe<UnionPlatformActivityRoomListBean> {
        override fun subscribe(emitter: ObservableEmitter<UnionPlatformActivityRoomListBean>) {
            apiCall.subscribeWithViewModelCallback(viewModel, LeaderPlayBeanObserver(emitter))
        }

        class LeaderPlayBeanObserver(private val emitter: ObservableEmitter<UnionPlatformActivityRoomListBean>): ObjectObserver<UnionPlatformActivityRoomListBean>() {
            override fun success(result: UnionPlatformActivityRoomListBean) {
                emitter.emitOnce(result)
            }

            override fun failed(result: UnionPlatformActivityRoomListBean) {
                emitter.emitOnce(result)
            }
        }
    }

    /**
     * Same bridge as CarTeamBeanSource, for free-play lists.
     */
    class FreePlayBeanSource(private val apiCall: Observable<String>, private val viewModel: ViewModel) : ObservableOnSubscribe<UnionFreePlayListBean> {
        override fun subscribe(emitter: ObservableEmitter<UnionFreePlayListBean>) {
            apiCall.subscribeWithViewModelCallback(viewModel, FreePlayBeanObserver(emitter))
        }

        class FreePlayBeanObserver(private val emitter: ObservableEmitter<UnionFreePlayListBean>): ObjectObserver<UnionFreePlayListBean>() {
            override fun success(result: UnionFreePlayListBean) {
                emitter.emitOnce(result)
            }

            override fun failed(result: UnionFreePlayListBean) {
                emitter.emitOnce(result)
            }
        }
    }

    /** What a claim of the exclusive CP room shows when it succeeds, and for which family. */
    data class ReceiveCpSpecialRoom(var tip: String = "", var familyId: String = "") {
        /**
         * Both presets are getters, so each access builds a new instance, and the family id stays
         * empty in them.
         */
        companion object {
            /** Claimed from the dialog that offers the room. */
            val Dialog get() = ReceiveCpSpecialRoom("领取成功，请前往家族CP专属房间查看")

            /** Claimed from the union's room list. */
            val RoomList get() = ReceiveCpSpecialRoom("恭喜获得家族CP专属房间")
        }
    }


    companion object {
        /**
         * Only the family id reaches the request. unionId is just stamped on the result by
         * CoupleRoomListCallback, which posts to familyCoupleRooms when familyId is non-blank.
         */
        fun requestCoupleRoomsOf(
            model: UnionDetailViewModel,
            unionId: String,
            familyId: String
        ) {
            ApiRequest.getUnionCoupleRoomList(familyId)
                .observeIoToMain()
                .subscribeWithViewModel(model, CoupleRoomListCallback(unionId, familyId, model))
        }

        /**
         * The null family id makes CoupleRoomListCallback post the result to unionCoupleRooms.
         */
        fun requestAllCoupleRoomsOf(model: UnionDetailViewModel, unionId: String) {
            ApiRequest.getAllUnionCoupleRooms(unionId)
                .observeIoToMain()
                .subscribeWithViewModel(model, CoupleRoomListCallback(unionId, null, model))
        }
        /**
         * On a successful claim it refreshes the account, toasts the room's tip and sets the
         * received flag, which makes CpSpecialRoomMapper stop appending its instruction entry.
         * Failures are toasted.
         */
        class ReceiveCpSpecialRoomObserver(private val room: ReceiveCpSpecialRoom) :
            ObjectObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                AccountUtil.refreshUserInfo(UserInfoSource.ReceiveCpSpecialRoom)
                ToastUtils.showShort(room.tip)
                UserFlagStore.setReceivedSpecialRoom(true)
            }

            override fun failed(result: BaseBean) {
                AppUtils.toastIfFailed(result)
            }

        }
    }
}
