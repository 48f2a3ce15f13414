package com.lannevel.porostwo.business.union.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.BaseListBean
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoSource
import com.lannevel.porostwo.bean.FamilyDetail
import com.lannevel.porostwo.bean.MainUnionOtherFamilyInfo
import com.lannevel.porostwo.bean.UnionCoupleRoomListBean
import com.lannevel.porostwo.bean.UnionDetailInfoBean
import com.lannevel.porostwo.bean.UnionFreePlayListBean
import com.lannevel.porostwo.bean.UnionOtherFamilyListBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.bean.UnionSectionInfo
import com.lannevel.porostwo.business.union.rv.CarTeamTotalInfo
import com.lannevel.porostwo.business.union.rv.FamilyTotalInfo
import com.lannevel.porostwo.business.union.rv.MyCarTeamListBean
import com.lannevel.porostwo.business.union.rv.ServerOtherCarTeamListBean
import com.lannevel.porostwo.business.union.rv.UnionRoomType
import com.lannevel.porostwo.business.union.rv.UnionTotalInfo
import com.lannevel.porostwo.utils.UserFlagStore
import com.lannevel.porostwo.utils.emitOnce
import com.lannevel.porostwo.utils.isNotEmpty
import com.lannevel.porostwo.utils.nullIfEmpty
import com.lannevel.porostwo.utils.subscribeWithViewModel
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback
import app.cloud.log.Reporter
import io.reactivex.rxjava3.functions.Function as o0000O00_2
import io.reactivex.rxjava3.core.Observable as oOO0O0O
import io.reactivex.rxjava3.core.ObservableOnSubscribe as oOO0OO
import io.reactivex.rxjava3.core.ObservableEmitter as oOO0OO0O
import app.media.utils.AppUtils

class UnionDetailViewModel : ViewModel() {
    /**
     * Merges an array of result beans into one UnionTotalInfo. success is set to true whatever the
     * inputs hold.
     */
    class UnionTotalInfoCombiner(private val unionId: String, private val sectionInfo: UnionSectionInfo):
        o0000O00_2<Array<Any>, UnionTotalInfo> {

        override fun apply(it: Array<Any>): UnionTotalInfo {
            val result = UnionTotalInfo()
            result.success = true
            result.unionId = unionId
            result.sectionInfo = sectionInfo
            val cars = arrayListOf<CarTeamTotalInfo>()
            // Each input is matched by type, and when a type appears twice the later one wins. Car
            // teams are the exception: all of them are collected. Inputs of any other type are
            // ignored.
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
            // With no own car team among the inputs, myCarTeamList stays unset and
            // otherCarTeamList is passed on exactly as received.
            if (cars.isNotEmpty()) {
                result.myCarTeamList = MyCarTeamListBean(cars)
                // Fill own car teams' family details from the server list, then drop them from the other teams
                result.otherCarTeamList?.carTeamList?.nullIfEmpty()?.apply {
                    // toMutableList works on a copy. Each family detail is looked up in it before
                    // the matching entries are removed. Reversing the two steps would leave every
                    // own team without its detail.
                    val newCars = this.toMutableList()
                    cars.forEach { carTeamTotalInfo ->
                        val family = newCars.find { card ->
                            card.familyId == carTeamTotalInfo.data?.familyId
                        }
                        // An own team with no matching server entry gets a null family detail.
                        carTeamTotalInfo.data?.familyDetail = family?.transferToFamilyDetail()
                    }
                    // Example: server teams for families A, B, C and own teams for A and C. A and
                    // C get their family details, and the other list becomes [B].
                    newCars.removeAll { card->
                        val contains = cars.find { item ->
                            item.data?.familyId == card.familyId
                        } != null
                        contains
                    }
                    // The rebuilt bean carries only serverId and the filtered list. Any other
                    // fields of the server's bean are not kept.
                    result.otherCarTeamList = ServerOtherCarTeamListBean().apply {
                        serverId = unionId
                        carTeamList = newCars
                    }
                }
            }

            return result
        }
    }

    class FamilyTotalInfoCombiner(private val familyId: String):
        o0000O00_2<Array<Any>, FamilyTotalInfo> {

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
                        // Activity room lists are split by room type, and types other than these
                        // two are dropped.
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

    private val familyParamLive = MutableLiveData<FamilyDetailObserverParam>()
    private val familyDetailLive = MutableLiveData<FamilyDetail>()
    private val will2ReceiveSpecialRoomLive = MutableLiveData<ReceiveCpSpecialRoom>()
    private val receiveSpecialRoomLive = MutableLiveData<BaseBean>()

    val carTeamBeanLive = MutableLiveData<BaseBean>()
    private val otherFamilyLive = MutableLiveData<UnionOtherFamilyListBean>()

    val freePlayCarListLive = NonSticky<UnionFreePlayListBean>()

    val leaderPlayCarListLive = NonSticky<UnionPlatformActivityRoomListBean>()

    init {
        // switchMap only runs while its result is observed, so the empty forever-observer keeps
        // this chain live. Each new param replaces the previous request as the source.
        Transformations.switchMap(familyParamLive) {
            ApiRequest.getFamily2Info(it.unionId, it.familyId)
                .flatMap(
                    FamilyDetailObserver(
                        justUpdate = it.justUpdate,
                        model = this,
                        familyId = it.familyId,
                        unionId = it.unionId
                    )
                )
                .liveAutoError()
        }.observeForever {}

        Transformations.switchMap(receiveSpecialRoomLive) {
            // The pending room is read when the trigger fires, so will2ReceiveSpecialRoom has to
            // set it before receiveCoupleSpecialRoom. Without a pending room, the latest zone is
            // fetched instead.
            val item = will2ReceiveSpecialRoomLive.value
            item?.let { room ->
                ApiRequest.receiveCpSpecialRoom(room.familyId)
                    .flatMap(ReceiveCpSpecialRoomObserver(room))
                    .liveAutoError()
            } ?: let {
                ApiRequest.getLatestZone()
                    .liveAutoError { realData }
            }
        }.observeForever {}
    }

    fun getReceiveSpecialRoom(): MutableLiveData<BaseBean> {
        return receiveSpecialRoomLive
    }

    fun getOtherFamilyList(): MutableLiveData<UnionOtherFamilyListBean> {
        return otherFamilyLive
    }

    fun getFamilyDetail(): MutableLiveData<FamilyDetail> {
        return familyDetailLive
    }

    fun refreshOtherFamilyData(sectionId: String?) {
        // A null sectionId reaches the mapper as an empty union id.
        Observable.just(sectionId)
            .flatMap(OtherFamilyListSource(ApiRequest::getSectionOtherFamilyId, this))
            .map(OtherFamilyListMapper(sectionId ?: ""))
            .liveAutoError()
    }

    fun refreshCarTeamData(sectionId: String) {
        // A blank section id skips the request.
        if (sectionId.isBlank()) return
        Observable.just(sectionId)
            .flatMap(CarTeamBeanSource(ApiRequest::getCarTeamList, this))
            .liveAutoError()
    }

    fun refreshLeaderPlayData(sectionId: String?) {
        if (sectionId.isNullOrBlank()) {
            return
        }
        Observable.just(sectionId)
            .flatMap(LeaderPlayBeanSource(ApiRequest::leaderPlayGame, this))
            .liveAutoError()
    }

    fun refreshFreePlayData(serverId: String?) {
        if (serverId.isNullOrBlank()) {
            return
        }
        Observable.just(serverId)
            .flatMap(FreePlayBeanSource(ApiRequest::getFreePlayCarList, this))
            .liveAutoError()
    }

    fun requestQuit(unionId: String?, inFamily: String, onResult: (Boolean, String?) -> Unit) {
    }

    fun refreshUnionDetail(unionId: String) {
        refreshUnionFamilyData(unionId)
    }

    fun requestFamilyDetail(unionId: String, familyId: String, justUpdate: Boolean = false) {
        val param = FamilyDetailObserverParam()
        param.unionId = unionId
        param.familyId = familyId
        param.justUpdate = justUpdate
        // A param with identical fields still has to trigger a new load, because justUpdate may
        // differ.
        familyParamLive.refresh(param)
    }

    fun requestCoupleRoomsOf(unionId: String, familyId: String) {
        UnionDetailViewModel.requestCoupleRoomsOf(this, unionId, familyId)
    }

    fun requestAllCoupleRoomsOf(unionId: String) {
        UnionDetailViewModel.requestAllCoupleRoomsOf(this, unionId)
    }

    fun will2ReceiveSpecialRoom(familyId: String, zoneId: String, self: Boolean) {
        val room = ReceiveCpSpecialRoom().apply {
            this.familyId = familyId
            // The tip is shown only after the room is actually received.
            this.tip = if (self) "已领取自己家族的专属房间，可在同区服家族CP房间中体验玩偶，若领取不同家族的专属房间，会替换，无法同时领取" else "同一区服CP房间仅可领取自己或一个其他家族的专属房间，同区服专属房间仅能领取一次而且无法更换，仅能在同区服家族CP房间中体验"
        }
        // setValue must be called on the main thread.
        will2ReceiveSpecialRoomLive.setValue(room)
        // zoneId is passed in the union id position.
        requestCoupleRoomsOf(zoneId, familyId)

    }

    fun receiveCoupleSpecialRoom() {
        // The value is not read downstream; this only fires the switchMap above.
        receiveSpecialRoomLive.refresh()
    }

    fun refreshFamilyTotalInfo(familyId: String) {
        if (familyId.isBlank()) return
        // The family id is used as both the union id and the family id.
        requestFamilyDetail(familyId, familyId)
        // Voice rooms are refreshed only when the id is the current user's own. For any other id,
        // both non-sticky lists are cleared, so rooms from an earlier family are not shown.
        if (AccountUtil.getUserInfo()?.id == familyId) {
            refreshFamilyVoiceRooms(familyId)
        } else {
            freePlayCarListLive.nullify()
            leaderPlayCarListLive.nullify()
        }
    }

    fun refreshFamilyVoiceRooms(familyId: String) {
        // A throw while building the request is swallowed, and then no request is made.
        kotlin.runCatching {
            ApiRequest.getFamilyIdActivityList(familyId, UnionRoomType.FamilyVoiceChannel)
        }.getOrNull()?.flatMap(FamilyVoiceListObserver(familyId))
            ?.liveAutoError()
    }

    inner class FamilyVoiceListObserver(
        private val familyId: String
    ) : ObjectObserver<UnionPlatformActivityRoomListBean>() {
        override fun success(result: UnionPlatformActivityRoomListBean) {
            result.unionId = familyId
            // Family voice rooms are delivered through leaderPlayCarListLive.
            leaderPlayCarListLive.emitValue(result)
        }

        override fun failed(result: UnionPlatformActivityRoomListBean) {
            AppUtils.toastIfFailed(result)
        }
    }

    fun refreshFreePlayRooms(familyId: String?) {
        if (familyId.isNullOrBlank()) {
            return
        }
        // As above, a throw while building the request means nothing is requested.
        kotlin.runCatching {
            ApiRequest.getSectionFreeList(familyId)
        }.getOrNull()
            ?.flatMap(FreePlayCarListObserver(familyId))
            ?.liveAutoError()
    }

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

    class FamilyDetailObserver(
        private val justUpdate: Boolean,
        private val model: UnionDetailViewModel,
        private val unionId: String,
        private val familyId: String
    ) : ObjectObserver<FamilyDetail>() {
        override fun success(result: FamilyDetail) {
            result.justUpdate = justUpdate
            // postValue lets this run off the main thread.
            model.getFamilyDetail().postValue(result)
            // A successful detail load chains three follow-up requests. Free-play rooms are keyed
            // by unionId, not familyId.
            model.requestCoupleRoomsOf(unionId, familyId)
            model.refreshFamilyVoiceRooms(familyId)
            model.refreshFreePlayRooms(unionId)
        }

        /**
         * A failed load posts nothing and starts no follow-up requests.
         */
        override fun failed(result: FamilyDetail) {

        }
    }

    class FamilyDetailObserverParam {
        var unionId: String = ""
        var familyId: String = ""
        var justUpdate: Boolean = false
    }

    class OtherFamilyListSource(private val apiCall: oOO0O0O, private val viewModel: ViewModel) : oOO0OO {
        override fun subscribe(emitter: oOO0OO0O) {
            apiCall.subscribeWithViewModel(viewModel, OtherFamilyListEmitterObserver(emitter))
        }

        class OtherFamilyListEmitterObserver(private val emitter: oOO0OO0O) : ListObjectObserver<MainUnionOtherFamilyInfo>() {
            override fun onListSuccess(
                result: List<MainUnionOtherFamilyInfo>,
                msg: String
            ) {
                // Failures are emitted as well, so the mapper downstream runs either way.
                emitter.emitOnce(BaseListBean(result, msg = msg))
            }

            override fun onListFailed(
                result: List<MainUnionOtherFamilyInfo>?,
                code: Int,
                msg: String
            ) {
                // The list may be null here, and the mapper turns that into an empty list.
                emitter.emitOnce(BaseListBean(result, code, msg))
            }

        }
    }

    class OtherFamilyListMapper(private val unionId: String) : o0000O00_2<BaseListBean<MainUnionOtherFamilyInfo>, UnionOtherFamilyListBean> {
        override fun apply(it: BaseListBean<MainUnionOtherFamilyInfo>): UnionOtherFamilyListBean {
            return UnionOtherFamilyListBean(unionId, it.list ?: listOf())
        }
    }

    class OtherFamilyListCallback(private val unionId: String, private val model: UnionDetailViewModel): ListObjectObserver<MainUnionOtherFamilyInfo>() {
        override fun onListFailed(
            result: List<MainUnionOtherFamilyInfo>?,
            code: Int,
            msg: String
        ) {
            // Failure is only logged, so the other-family live data keeps its previous value.
            Reporter.log("getUnionOtherFamilyData failed, code=$code msg=$msg")
        }

        override fun onListSuccess(
            result: List<MainUnionOtherFamilyInfo>,
            msg: String
        ) {
            val list =
                UnionOtherFamilyListBean(unionId, result)
            model.getOtherFamilyList().postValue(list)
        }
    }

    class CarTeamBeanSource(private val apiCall: oOO0O0O, private val viewModel: ViewModel) : oOO0OO {
        override fun subscribe(emitter: oOO0OO0O) {
            apiCall.subscribeWithViewModelCallback(viewModel, CarTeamBeanObserver(emitter))
        }

        class CarTeamBeanObserver(private val emitter: oOO0OO0O): ObjectObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                // Success and failure both forward the bean, so the consumer receives every
                // outcome.
                emitter.emitOnce(result)
            }

            override fun failed(result: BaseBean) {
                emitter.emitOnce(result)
            }
        }
    }

    class LeaderPlayBeanSource(private val apiCall: oOO0O0O, private val viewModel: ViewModel) : oOO0OO {
        override fun subscribe(emitter: oOO0OO0O) {
            apiCall.subscribeWithViewModelCallback(viewModel, LeaderPlayBeanObserver(emitter))
        }

        class LeaderPlayBeanObserver(private val emitter: oOO0OO0O): ObjectObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                emitter.emitOnce(result)
            }

            override fun failed(result: BaseBean) {
                emitter.emitOnce(result)
            }
        }
    }

    class FreePlayBeanSource(private val apiCall: oOO0O0O, private val viewModel: ViewModel) : oOO0OO {
        override fun subscribe(emitter: oOO0OO0O) {
            apiCall.subscribeWithViewModelCallback(viewModel, FreePlayBeanObserver(emitter))
        }

        class FreePlayBeanObserver(private val emitter: oOO0OO0O): ObjectObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                emitter.emitOnce(result)
            }

            override fun failed(result: BaseBean) {
                emitter.emitOnce(result)
            }
        }
    }

    data class ReceiveCpSpecialRoom(var tip: String = "", var familyId: String = "")


    companion object {
        fun requestCoupleRoomsOf(
            model: UnionDetailViewModel,
            unionId: String,
            familyId: String
        ) {
            ApiRequest.getUnionCoupleRoomList(familyId)
                .liveAutoError()
        }

        fun requestAllCoupleRoomsOf(model: UnionDetailViewModel, unionId: String) {
            ApiRequest.getAllUnionCoupleRooms(unionId)
                .liveAutoError()
        }
        class ReceiveCpSpecialRoomObserver(private val room: ReceiveCpSpecialRoom) :
            ObjectObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                // The user info refresh and the received flag happen only on success; a failure
                // only shows a toast.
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
