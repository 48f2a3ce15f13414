package com.lannevel.porostwo.business.union.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.union.list.UnionDataCache
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.UnionCoupleRoomListBean
import com.lannevel.porostwo.bean.UnionFreePlayListBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.business.union.rv.UnionRoomType
import com.lannevel.porostwo.business.union.rv.UnionTotalInfo
import com.lannevel.porostwo.utils.UserFlagStore
import com.lannevel.porostwo.utils.emitOnce
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback
import app.cloud.log.Reporter
import io.reactivex.rxjava3.core.Observable as oOO0O0O
import io.reactivex.rxjava3.core.ObservableOnSubscribe as oOO0OO
import io.reactivex.rxjava3.core.ObservableEmitter as oOO0OO0O
import io.reactivex.rxjava3.functions.Predicate as o0000O0_2
import io.reactivex.rxjava3.functions.Function as o0000O00_2

class UnionDetailViewModel : ViewModel() {

    val unionCoupleRooms = MutableLiveData<UnionCoupleRoomListBean>()
    val familyCoupleRooms = MutableLiveData<UnionCoupleRoomListBean>()

    val cpSpecialRooms = MutableLiveData<UnionPlatformActivityRoomListBean>()

    // Numbers the rooms as "01", "02", ... up to "09", then "10", "11", ...
    object FreePlayNumberMapper : o0000O00_2<UnionFreePlayListBean, UnionFreePlayListBean> {
        override fun apply(it: UnionFreePlayListBean): UnionFreePlayListBean {
            it.teamRooms?.forEachIndexed { index, info ->
                val i = index + 1
                // For example, index 0 gives "01", index 8 gives "09" and index 9 gives "10". From
                // 100 on the number has three digits.
                info.num = if (index < 9) "0$i" else "$i"
            }
            return it
        }

    }

    object CpSpecialRoomMapper : o0000O00_2<UnionPlatformActivityRoomListBean, UnionPlatformActivityRoomListBean> {
        override fun apply(it: UnionPlatformActivityRoomListBean): UnionPlatformActivityRoomListBean {
            // Failed responses pass through unchanged, because the emitters forward failures as
            // well as successes.
            if (!it.successful()) {
                return it
            }
            it.unionRoomType = UnionRoomType.CpSpecialRoom
            val existSpecialRoomInfo =
                it.teamRooms?.any { room -> room.isMySpecialRoom() } ?: false
            // The flag is set before it is read on the next line, so a response that already holds
            // my special room drops the instruction entry in this same pass.
            if (existSpecialRoomInfo) {
                UserFlagStore.receivedSpecialRoom = true
            }
            val hasReceivedSpecialRoom = UserFlagStore.hasReceivedSpecialRoom()
            // A null room list becomes an empty one, so the entries below can still be added.
            val teamRooms = it.teamRooms?.toMutableList() ?: ArrayList()
            // Until a special room was received, an instruction entry is appended
            if (!hasReceivedSpecialRoom) {
                val info = UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo().apply {
                    specialRoomInfo = UnionPlatformActivityRoomListBean.SpecialRoomInfo().apply {
                        instruction = true
                    }
                }
                // The instruction entry goes at the end, after the server rooms.
                teamRooms.add(info)
            }
            // A null hasExclusiveTeamRoom also counts as blank, so the `!!` below only runs on a
            // non-null value.
            if (!it.hasExclusiveTeamRoom?.userId.isNullOrBlank()) {
                val info = UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo().apply {
                    // This is the same object held by hasExclusiveTeamRoom, so the two writes
                    // below change that object as well.
                    specialRoomInfo = it.hasExclusiveTeamRoom
                    specialRoomInfo!!.received = false
                    specialRoomInfo!!.teamName = "我和TA的专属房间"
                }
                // This is inserted at index 0 after the instruction entry is appended, so the
                // exclusive room always comes first.
                teamRooms.add(0, info)
            }
            it.teamRooms = teamRooms
            return it
        }
    }

    object UnionTotalInfoRecorder : o0000O00_2<UnionTotalInfo, UnionTotalInfo> {
        override fun apply(it: UnionTotalInfo): UnionTotalInfo {
            // Every item that reaches this mapper is cached, so where it sits relative to
            // SuccessFilter decides whether failed items are cached.
            UnionDataCache.addUnion(it)
            return it
        }
    }

    object SuccessFilter : o0000O0_2<UnionTotalInfo> {
        override fun test(it: UnionTotalInfo): Boolean = it.success
    }

    /**
     * Both success and failure forward the result, so downstream steps must check for success
     * themselves.
     */
    private class ViewModelEmitter<T>(val apiCall: oOO0O0O<*>, val model: ViewModel) : oOO0OO<T> {
        override fun subscribe(emitter: oOO0OO0O<T>) {
            subscribeWithViewModelCallback(apiCall, model, object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    emitOnce(emitter, result)
                }

                override fun failed(result: BaseBean) {
                    emitOnce(emitter, result)
                }
            })
        }
    }

    private class ViewModelEmitter2<T>(val apiCall: oOO0O0O<*>, val model: ViewModel) : oOO0OO<T> {
        override fun subscribe(emitter: oOO0OO0O<T>) {
            subscribeWithViewModelCallback(apiCall, model, object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    emitOnce(emitter, result)
                }

                override fun failed(result: BaseBean) {
                    emitOnce(emitter, result)
                }
            })
        }
    }

    private class ViewModelEmitter3<T>(val apiCall: oOO0O0O<*>, val model: ViewModel) : oOO0OO<T> {
        override fun subscribe(emitter: oOO0OO0O<T>) {
            subscribeWithViewModelCallback(apiCall, model, object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    emitOnce(emitter, result)
                }

                override fun failed(result: BaseBean) {
                    emitOnce(emitter, result)
                }
            })
        }
    }

    private class ViewModelEmitter4<T>(val apiCall: oOO0O0O<*>, val model: ViewModel) : oOO0OO<T> {
        override fun subscribe(emitter: oOO0OO0O<T>) {
            subscribeWithViewModelCallback(apiCall, model, object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    emitOnce(emitter, result)
                }

                override fun failed(result: BaseBean) {
                    emitOnce(emitter, result)
                }
            })
        }
    }

    private class ViewModelEmitter5<T>(val apiCall: oOO0O0O<*>, val model: ViewModel) : oOO0OO<T> {
        override fun subscribe(emitter: oOO0OO0O<T>) {
            subscribeWithViewModelCallback(apiCall, model, object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    emitOnce(emitter, result)
                }

                override fun failed(result: BaseBean) {
                    emitOnce(emitter, result)
                }
            })
        }
    }

    private class CoupleRoomListCallback(
        private val unionId: String?,
        private val familyId: String?,
        private val model: UnionDetailViewModel,
    ) : ObjectObserver<UnionCoupleRoomListBean>() {

        override fun success(result: UnionCoupleRoomListBean) {
            result.unionId = unionId
            result.familyId = familyId
            // Every user's flag and role are reassigned, so a user who is no longer the anchor
            // loses an earlier role.
            result.rooms?.forEach { info ->
                info.roomUserList?.forEach { info1 ->
                    info1.isLeader = info1.userId == info.anchorId
                    info1.roleName = if (info1.isLeader) "主持人" else null
                }
            }
            // A blank familyId sends the list to the union list. Any other value sends it to the
            // family list.
            if (familyId.isNullOrBlank()) {
                // postValue may be called off the main thread. Posts that arrive before dispatch
                // collapse into the last one.
                model.unionCoupleRooms.postValue(result)
            } else {
                model.familyCoupleRooms.postValue(result)
            }
        }

        /**
         * Failure only logs, so observers keep the last posted value.
         */
        override fun failed(result: UnionCoupleRoomListBean) {
            Reporter.log("getUnionDiscoverList error: code=${result.code} msg=${result.msg}")
        }
    }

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

}
