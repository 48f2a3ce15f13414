/*
 * Loads what a gift panel shows (the gift list, a gift index, quantity presets, on-mic singers, a
 * CP gift, coin balance) and sends gifts through several request shapes. Each method builds a
 * RequestBuilder from an ApiHolder endpoint, subscribes an HttpObserver and hands the body to a
 * LiveData, using postValue so the callbacks can publish from whatever thread they run on. All
 * five send variants share one success LiveData and one failure LiveData. The fields each variant
 * stamps onto the GiftInfo are therefore the only shown way to tell results apart. loadGiftData
 * shows a cached list first and posts the network list only if it differs. The coin balance goes
 * to the application-wide ApplicationViewModel, not to a field here.
 */
package com.lannevel.porostwo.business.send_gift.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.CpGift
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.getApplicationViewModel
import com.lannevel.porostwo.toastIfFailed
import com.lannevel.porostwo.ApplicationViewModel
import com.lannevel.porostwo.bean.GiftCoinBalanceFemale
import com.lannevel.porostwo.bean.GiftData
import com.lannevel.porostwo.bean.GiftIndex
import com.lannevel.porostwo.bean.GiftNumData
import com.lannevel.porostwo.bean.RoomInteractionNoticeBean
import com.lannevel.porostwo.bean.SingOnMicUserLIst
import com.lannevel.porostwo.business.invite.SameCityInviter
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.business.union.util.UnionDataManager
import com.lannevel.porostwo.utils.MmkvUtil as MMKVUtil
import livedata.MutableLiveData2
import network.RequestBuilder
import api.ApiHolder
import app.config2.UrlConfig

class GiftViewModel : ViewModel() {
    private var sendScene: SendGiftScene? = null
    /**
     * Posted by loadGiftIndex on success only. A failed request leaves observers with whatever
     * value they already had.
     */
    val giftIndexLiveData = MutableLiveData<GiftIndex>()
    val giftDataLiveData = MutableLiveData<GiftData>()
    /**
     * Filled by loadGiftNum on success. Failures are dropped without notice.
     */
    val giftNumLiveData = MutableLiveData<GiftNumData>()
    /**
     * The LiveData is built on the first read of sendGiftSuccessLiveData. Every send variant posts
     * its successful GiftInfo here, after stamping the call's own arguments onto it.
     */
    private val sendGiftSuccessLazy =
        lazyNone { MutableLiveData<GiftInfo>() }
    val sendGiftSuccessLiveData: MutableLiveData<GiftInfo>
        get() = sendGiftSuccessLazy.value
    /**
     * Shared failure channel for the send variants. sendGiftInRoom sends code 580001 elsewhere, so
     * that case never arrives here.
     */
    private val sendGiftFailedLazy =
        lazyNone { MutableLiveData<GiftInfo>() }
    val sendGiftFailedLiveData: MutableLiveData<GiftInfo>
        get() = sendGiftFailedLazy.value

    /**
     * Posted only when loadCpGift succeeds. A failure shows a toast and leaves this value
     * unchanged.
     */
    val cpGiftLiveData = MutableLiveData<CpGift>()

    /**
     * loadSingOnMicUsers posts here on success and on failure. Observers get the same type both
     * ways and must read the body to tell the cases apart.
     */
    private val singOnMicUserListLazy =
        lazyNone { MutableLiveData2<SingOnMicUserLIst>() }
    val SingOnMicUserList: MutableLiveData2<SingOnMicUserLIst>
        get() = singOnMicUserListLazy.value


    /**
     * Fetches the coin balance and publishes it on the application-wide coinBalanceFemale, so
     * observers outside this screen see it too. A failed fetch is ignored and the previous balance
     * stays.
     */
    @SuppressLint("CheckResult")
    fun fetchCoinBalance() {
        getWithToken(RequestBuilder.request(ApiHolder.coinBalance()))
            .subscribe(object : HttpObserver<GiftCoinBalanceFemale>() {
                override fun failed(result: GiftCoinBalanceFemale) {

                }

                override fun success(result: GiftCoinBalanceFemale) {
                    PorosApplication.instance
                        .getViewModel(ApplicationViewModel::class.java)
                        .coinBalanceFemale.postValue(result)
                }
            })
    }

    /**
     * Asks for the CP gift tied to targetUserId. A failure shows the server's msg as a toast, and
     * a success goes to cpGiftLiveData.
     */
    @SuppressLint("CheckResult")
    fun loadCpGift(targetUserId: String?) {
        postWithToken(RequestBuilder.request(ApiHolder.cpGift()).param("target_user_id", targetUserId))
            .subscribe(object : HttpObserver<CpGift>() {
                override fun failed(result: CpGift) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: CpGift) {
                    cpGiftLiveData.postValue(result)

                }
            })
    }

    /**
     * Cache-then-network load. The cache key is source plus the game type, or "-1" when none is
     * given. For example, source "ROOM" with type 2 gives "ROOM2", and with no type it gives
     * "ROOM-1". A null source becomes the text "null" in the key.
     */
    fun loadGiftData(
        source: String?,
        targetUserId: String? = null,
        sendGiftType: Int? = null,
    ) {
        val data = UnionDataManager.getGiftList(source + (sendGiftType ?: "-1"))
        // On a cache hit the stored list is posted right away, so the panel can draw before the
        // request returns.
        if (data != null) {
            giftDataLiveData.postValue(data)
        }
        postWithToken(
            RequestBuilder.request(ApiHolder.giftData())
                .param("source", source)
                .param("game_type", sendGiftType)
                .param("target_user_id", targetUserId)
        ).subscribe(object : HttpObserver<GiftData>() {
            override fun failed(result: GiftData) {
                ToastUtils.showShort(result.msg)
            }

            // Compares the cached and new lists by their Gson JSON text. Observers thus get one
            // post when nothing changed, or two when the server list differs from the cache.
            override fun success(result: GiftData) {
                // 只有与缓存内容不同时才再次推送
                if (data == null || GsonUtils.toJson(data).toString() != GsonUtils.toJson(result).toString()) {
                    giftDataLiveData.postValue(result)
                }

                // Saved on every success, even when it equals the cache. A failed request leaves
                // both the cache and the earlier cached post in place.
                UnionDataManager.saveGiftList(result, source + (sendGiftType ?: "-1"))
            }
        })
    }

    /**
     * Loads the gift index for anchorId. Every success is posted, and only an index of 1 is also
     * stored per anchor through UrlConfig.
     */
    @SuppressLint("CheckResult")
    fun loadGiftIndex(anchorId: String?) {
        postWithToken(RequestBuilder.request(ApiHolder.giftIndex()).param("target_user_id", anchorId))
            .subscribe(object : HttpObserver<GiftIndex>() {
                override fun failed(result: GiftIndex) {
                }

                override fun success(result: GiftIndex) {
                    result.index?.let {
                        // Inside this branch the index is 1, so the saved value is 1. Null or any
                        // other index is posted but not saved.
                        if (it == 1) {
                            UrlConfig.saveCpGiftIndex(anchorId, result.index ?: -1)
                        }
                    }
                    giftIndexLiveData.postValue(result)
                }
            })
    }

    /**
     * Loads the quantity presets for the gift panel. No parameters are sent, and failures are
     * ignored.
     */
    @SuppressLint("CheckResult")
    fun loadGiftNum() {
        postWithToken(RequestBuilder.request(ApiHolder.giftNum()))
            .subscribe(object : HttpObserver<GiftNumData>() {
                override fun failed(result: GiftNumData) {
                }

                override fun success(result: GiftNumData) {
                    giftNumLiveData.postValue(result)
                }
            })
    }

    /**
     * Loads the on-mic users for a family team. On failure the server msg is shown as a long toast
     * before the failed body is posted.
     */
    @SuppressLint("CheckResult")
    fun loadSingOnMicUsers(familyTeamId: String?) {
        getWithToken(RequestBuilder.request(ApiHolder.singOnMicUsers()).param("family_team_id", familyTeamId))
            .subscribe(object : HttpObserver<SingOnMicUserLIst>() {
                override fun failed(result: SingOnMicUserLIst) {
                    ToastUtils.showLong(result.msg)
                    SingOnMicUserList.postValue(result)
                }

                override fun success(result: SingOnMicUserLIst) {
                    SingOnMicUserList.postValue(result)
                }
            })
    }

    /**
     * General single-target send. If sendScene is given, its sendGiftRequest() supplies the base
     * request. Otherwise the default sendGift endpoint is used, and family_id is added only in
     * that case. All other params are then appended to whichever base was chosen.
     */
    @SuppressLint("CheckResult")
    fun sendGift(
        sendScene: SendGiftScene?,
        familyId: String?,
        anchorId: String?,
        giftId: Int,
        giftName: String,
        num: Int,
        toAnchor: Boolean,
        pos: Int = -1,
        isGiftBoost: Boolean,
        familyActiveId: String? = null,
        pelvoTroId: String? = null,
        activePosition: Int? = -1,
        familyPosition: String? = "family",
        coinFromCash: String? = null,
        cashCost: Int? = null,
        familyTeamId: String? = null,
        familyTeamGame: Boolean? = null,
        resultId: String? = null,
        source: String? = "",
        scene: String = "",
        needRefresh: Boolean = false,
    ) {
        // Read from MMKV on each call, defaulting to true when never stored, and sent as
        // gift_coin_first.
        val giftFirstCoin = MMKVUtil.decodeBool("gift_coin_first", true)
        (sendScene?.sendGiftRequest() ?: RequestBuilder.request(ApiHolder.sendGift()).param("family_id", familyId))
            .param("to_anchor", toAnchor)
            .param("token", UserUtils.getToken())
            .param("gift_id", giftId)
            .param("target_user_id", anchorId)
            .param("num", num)
            .param("family_position", familyPosition)
            .param("is_gift_boost", isGiftBoost)
            .param("family_active_id", familyActiveId)
            .param("family_pk_id", pelvoTroId)
            .param("gift_coin_first", giftFirstCoin)
            .param("family_team_id", familyTeamId)
            .param("family_team_game", familyTeamGame)
            .param("result_id", resultId)
            .param("gift_list_name", source)
            .param("scene", scene)
            .apply {
                // -1 means no position: pos is left out of the request.
                if (pos != -1) param("pos", pos)
                // The default -1 omits active_position. null or any other value sends it, so an
                // explicit null argument still adds the key.
                if (activePosition == null || activePosition != -1) param(
                    "active_position",
                    activePosition
                )
                // The cash pair is sent only when present: coin_from_cash when non-empty,
                // cash_cost when non-null.
                if (!coinFromCash.isNullOrEmpty()) param("coin_from_cash", coinFromCash)
                if (cashCost != null) param("cash_cost", cashCost)
            }
            .let { request ->
                getWithToken(request)
                    .subscribe(object : HttpObserver<GiftInfo>() {
                        // The call's giftId, giftName, num, boost flag and target are copied onto
                        // the server result. Observers then know what was sent without keeping
                        // their own copy.
                        override fun success(result: GiftInfo) {
                            sendGiftSuccessLiveData.postValue(result.also {
                                it.gift_id = giftId
                                it.giftName = giftName
                                it.giftNum = num
                                it.gift_boost_success = isGiftBoost
                                it.target_user_id = anchorId
                            })
                            ToastUtils.showShort("赠送成功")
                            // Every successful send variant reports a SendGift event to
                            // SameCityInviter after publishing.
                            SameCityInviter.handleReason(SameCityInviter.Reason.SendGift)
                        }

                        override fun failed(result: GiftInfo) {
                            sendGiftFailedLiveData.postValue(result)
                            // Here needRefresh only decides whether the failure also shows a
                            // toast. The failed body is posted either way.
                            if (needRefresh) {
                                result.toastIfFailed()
                            }
                        }
                    })
            }
    }

    /**
     * Send variant carrying box_id and the hope-sing flag. It picks its base request the same way
     * as sendGift.
     */
    fun sendPelnoVelGift(
        sendScene: SendGiftScene?,
        familyId: String?,
        familyTeamId: String?,
        targetUserId: String,
        resultId: String? = null,
        giftId: Int,
        boxId: Long = -1L,
        coinFromCash: String? = null,
        cashCost: Int? = null,
        num: Int,
        hopeSingStatus: Boolean = false,
        familyTeamGame: Boolean = true,
        isHopeSing: Boolean? = false,
    ) {
        (sendScene?.sendGiftRequest() ?: RequestBuilder.request(ApiHolder.sendGift()).param("family_id", familyId))
            .param("token", UserUtils.getToken())
            .param("gift_id", giftId)
            .param("box_id", boxId)
            .param("target_user_id", targetUserId)
            .param("family_team_id", familyTeamId)
            .param("result_id", resultId)
            .param("is_hope_sing", hopeSingStatus || isHopeSing == true)
            .param("family_team_game", familyTeamGame)
            .param("is_hope_sing", hopeSingStatus || isHopeSing == true)
            .param("num", num)
            .apply {
                // Same optional cash pair as sendGift: sent only when present.
                if (!coinFromCash.isNullOrEmpty()) param("coin_from_cash", coinFromCash)
                if (cashCost != null) param("cash_cost", cashCost)
            }
            .let { request ->
                getWithToken(request)
                    .subscribe(object : HttpObserver<GiftInfo>() {
                        // Only giftId and num are stamped, so observers see no giftName or target
                        // from this path.
                        override fun success(result: GiftInfo) {
                            sendGiftSuccessLiveData.postValue(result.also {
                                it.gift_id = giftId
                                it.giftNum = num
                            })
                            ToastUtils.showShort("赠送成功")
                            SameCityInviter.handleReason(SameCityInviter.Reason.SendGift)
                        }

                        // The failure is posted unchanged, with no toast and no stamped fields.
                        override fun failed(result: GiftInfo) {
                            sendGiftFailedLiveData.postValue(result)
                        }
                    })
            }
    }

    /**
     * Multi-target send to targetUserIds through the sendGiftToUsers endpoint. gift_list_name is
     * fixed to "VIDEO_ROOM".
     */
    @SuppressLint("CheckResult")
    fun sendGiftToUsers(
        roomId: String?,
        targetUserIds: ArrayList<String>?,
        giftId: Int,
        giftName: String,
        num: Int,
        toAnchor: Boolean,
        pos: Int = -1,
        isGiftBoost: Boolean,
        needRefresh: Boolean = false,
        familyTeamId: String? = null,
        scene: String = "",
        quickMatchRoomId: String? = null,
        coinFromCash: String? = null,
        cashCost: Int? = null,
    ) {
        val giftFirstCoin = MMKVUtil.decodeBool("gift_coin_first", true)
        RequestBuilder.request(ApiHolder.sendGiftToUsers())
            .param("to_anchor", toAnchor)
            .param("token", UserUtils.getToken())
            .param("gift_id", giftId)
            .param("target_user_ids", targetUserIds)
            .param("num", num)
            .param("is_gift_boost", isGiftBoost)
            .param("gift_coin_first", giftFirstCoin)
            .param("scene", scene)
            .param("gift_list_name", "VIDEO_ROOM")
            .param("personal_room_id", quickMatchRoomId)
            .also {
                // room_id and family_team_id are sent only when non-empty. scene_type "p2p_scene"
                // is added only when quickMatchRoomId is non-blank, while personal_room_id is sent
                // in every case.
                if (pos != -1) it.param("pos", pos)
                if (roomId.isNullOrEmpty().not())
                    it.param("room_id", roomId)
                if (familyTeamId.isNullOrEmpty().not())
                    it.param("family_team_id", familyTeamId)
                if (!quickMatchRoomId.isNullOrBlank()) it.param(
                    "scene_type",
                    "p2p_scene"
                )
                if (!coinFromCash.isNullOrEmpty()) it.param("coin_from_cash", coinFromCash)
                if (cashCost != null) it.param("cash_cost", cashCost)
            }
            .let { request ->
                getWithToken(request)
                    .subscribe(object : HttpObserver<GiftInfo>() {
                        // Unlike sendGift, there is no success toast. needRefresh is carried on
                        // the result for the observer to act on.
                        override fun success(result: GiftInfo) {
                            sendGiftSuccessLiveData.postValue(result.also {
                                it.gift_id = giftId
                                it.giftName = giftName
                                it.giftNum = num
                                it.gift_boost_success = isGiftBoost
                                it.needRefresh = needRefresh
                            })
                            SameCityInviter.handleReason(SameCityInviter.Reason.SendGift)
                        }

                        override fun failed(result: GiftInfo) {
                            // The failure is stamped with giftId, giftName and the boost flag, but
                            // not with num.
                            sendGiftFailedLiveData.postValue(result.also {
                                it.gift_id = giftId
                                it.giftName = giftName
                                it.gift_boost_success = isGiftBoost
                            })

                        }
                    })
            }
    }

    /**
     * Single-target room send on the default sendGift endpoint. Its params and stamping match
     * sendGiftToUsers, except target_user_id replaces target_user_ids and no gift_list_name is
     * sent.
     */
    @SuppressLint("CheckResult")
    fun sendGiftInRoom(
        roomId: String?,
        anchorId: String?,
        giftId: Int,
        giftName: String,
        num: Int,
        toAnchor: Boolean,
        pos: Int = -1,
        isGiftBoost: Boolean,
        needRefresh: Boolean = false,
        coinFromCash: String? = null,
        cashCost: Int? = null,
        familyTeamId: String? = null,
        scene: String = "",
        quickMatchRoomId: String? = null
    ) {
        val giftFirstCoin = MMKVUtil.decodeBool("gift_coin_first", true)
        RequestBuilder.request(ApiHolder.sendGift())
            .param("to_anchor", toAnchor)
            .param("token", UserUtils.getToken())
            .param("gift_id", giftId)
            .param("target_user_id", anchorId)
            .param("num", num)
            .param("is_gift_boost", isGiftBoost)
            .param("gift_coin_first", giftFirstCoin)
            .param("scene", scene)
            .param("personal_room_id", quickMatchRoomId)
            .also {
                if (pos != -1) it.param("pos", pos)
                if (roomId.isNullOrEmpty().not())
                    it.param("room_id", roomId)
                if (familyTeamId.isNullOrEmpty().not())
                    it.param("family_team_id", familyTeamId)
                if (!quickMatchRoomId.isNullOrBlank()) it.param(
                    "scene_type",
                    "p2p_scene"
                )
                if (!coinFromCash.isNullOrEmpty()) it.param("coin_from_cash", coinFromCash)
                if (cashCost != null) it.param("cash_cost", cashCost)
            }
            .let { request ->
                getWithToken(request)
                    .subscribe(object : HttpObserver<GiftInfo>() {
                        override fun success(result: GiftInfo) {
                            sendGiftSuccessLiveData.postValue(result.also {
                                it.gift_id = giftId
                                it.giftName = giftName
                                it.giftNum = num
                                it.gift_boost_success = isGiftBoost
                                it.needRefresh = needRefresh
                            })
                            SameCityInviter.handleReason(SameCityInviter.Reason.SendGift)

                        }

                        override fun failed(result: GiftInfo) {
                            // 580001 交给房间互动提示处理，不走普通失败回调
                            if (result.code == 580001) {
                                // The notice carries the server code and msg plus this call's
                                // anchorId and roomId, so the application-wide observer knows
                                // which room and user it concerns.
                                getApplicationViewModel().interactionValueLimit.postValue(
                                    RoomInteractionNoticeBean().also {
                                        it.code = result.code
                                        it.msg = result.msg
                                        it.targetUserId = anchorId
                                        it.roomId = roomId
                                    })
                            } else {
                                // Every other failure goes to the shared failure LiveData, stamped
                                // like the one in sendGiftToUsers.
                                sendGiftFailedLiveData.postValue(result.also {
                                    it.gift_id = giftId
                                    it.giftName = giftName
                                    it.gift_boost_success = isGiftBoost
                                })
                            }
                        }
                    })
            }
    }

    /**
     * Minimal send with only target, gift, count, the optional cash pair and gift_coin_first. It
     * has no scene, room or family params.
     */
    @SuppressLint("CheckResult")
    fun sendGiftToUser(
        targetUserId: String?,
        giftId: Int,
        num: Int,
        coinFromCash: String?,
        cashCost: Int?,
    ) {
        val giftFirstCoin = MMKVUtil.decodeBool("gift_coin_first", true)
        RequestBuilder.request(ApiHolder.sendGift())
            .param("token", UserUtils.getToken())
            .param("gift_id", giftId)
            .param("target_user_id", targetUserId)
            .param("num", num)
            .also {
                // coin_from_cash is sent only when non-empty and cash_cost only when non-null.
                // gift_coin_first is appended after them.
                if (!coinFromCash.isNullOrEmpty()) it.param("coin_from_cash", coinFromCash)
                if (cashCost != null) it.param("cash_cost", cashCost)
            }
            .param("gift_coin_first", giftFirstCoin)
            .let { request ->
                getWithToken(request)
                    .subscribe(object : HttpObserver<GiftInfo>() {
                        override fun failed(result: GiftInfo) {
                            sendGiftFailedLiveData.postValue(result)
                        }

                        // Only giftId and num are stamped, followed by the success toast and the
                        // SendGift event.
                        override fun success(result: GiftInfo) {
                            sendGiftSuccessLiveData.postValue(result.also {
                                it.gift_id = giftId
                                it.giftNum = num
                            })
                            ToastUtils.showShort("赠送成功")
                            SameCityInviter.handleReason(SameCityInviter.Reason.SendGift)
                        }
                    })
            }
    }

    /**
     * Drops the held scene reference when the ViewModel is cleared.
     */
    override fun onCleared() {
        sendScene = null
    }
}
