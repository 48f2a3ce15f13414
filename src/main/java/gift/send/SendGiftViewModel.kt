/*
 * Fetches gift-panel data (gift lists, counts, CP index, coin balance, heat tips and status,
 * sing-room mic users) and sends gifts in family, KTV, multi-target, room and session contexts.
 * Each method builds a request with ApiClient.factory.newBuilder and addParam, sends it through
 * RequestExtensions as a GET or POST with token, and handles the reply in an ObjectObserver's
 * failed and success branches. Results go to this class's LiveData, to shared app or room view
 * models, or to a caller's callback. On success every send method posts to successGiftInfo, after
 * writing the request's gift fields onto the server's GiftInfo. On failure each posts to
 * failGiftInfo, except for one failure code in sendRoomGift.
 */
package gift.send

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CpGift
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CPV2FirstInviteInfo
import com.lannevel.porostwo.bean.GiftCoinBalanceFemale
import com.lannevel.porostwo.bean.GiftData
import com.lannevel.porostwo.bean.GiftIndex
import com.lannevel.porostwo.bean.GiftNumData
import com.lannevel.porostwo.bean.HeatDoubleStatusBean
import com.lannevel.porostwo.bean.RoomInteractionNoticeBean
import com.lannevel.porostwo.bean.SingOnMicUserLIst
import com.lannevel.porostwo.business.invite.SameCityInviter
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.utils.observeOnMain
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import app.config2.UrlConfig
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.cloud.log.Reporter
import gift.pager.GiftCoinPref
import app.net.request.RequestExtensions
import com.lannevel.porostwo.business.union.util.UnionDataManager

/**
 * Each load or send method fires one request and returns at once. Results arrive later, so callers
 * must observe the exposed LiveData or pass a callback rather than read a return value.
 */
class SendGiftViewModel : ViewModel() {

    /**
     * Private backing holders. The public getters below return these same instances, so outside
     * code can observe them and can also post to them.
     */
    private val giftIndexLiveData: MutableLiveData<GiftIndex> = MutableLiveData()
    private val giftDataLiveData: MutableLiveData<GiftData> = MutableLiveData()
    private val giftNumLiveData: MutableLiveData<GiftNumData> = MutableLiveData()
    private var sendGiftScene: SendGiftScene? = null
    /**
     * The success and failure holders are shared by all five send methods. An observer of
     * successGiftInfo therefore receives family, KTV, multi, room and session results alike, and
     * must tell them apart by the fields stamped onto GiftInfo.
     */
    private val successGiftInfoLazy = AppUtils.lazyNone {
        MutableLiveData<GiftInfo>()
    }
    private val failGiftInfoLazy = AppUtils.lazyNone {
        MutableLiveData<GiftInfo>()
    }
    private val cpGiftLiveData: MutableLiveData<CpGift> = MutableLiveData()
    /**
     * Mic-user results are posted on both success and failure, so this holder always gets a reply
     * for each loadSingOnMicUsers call.
     */
    private val singOnMicUsersLazy = AppUtils.lazyNone { MutableLiveData2<SingOnMicUserLIst>() }

    // region 暴露属性以实现监听

    val giftIndex: MutableLiveData<GiftIndex>
        get() = giftIndexLiveData

    val giftData: MutableLiveData<GiftData>
        get() = giftDataLiveData

    val giftNum: MutableLiveData<GiftNumData>
        get() = giftNumLiveData

    val cpGift: MutableLiveData<CpGift>
        get() = cpGiftLiveData

    /**
     * The send callbacks post through this getter, which reads the holder's value from
     * successGiftInfoLazy.
     */
    val successGiftInfo: MutableLiveData<GiftInfo>
        get() = successGiftInfoLazy.value

    val failGiftInfo: MutableLiveData<GiftInfo>
        get() = failGiftInfoLazy.value

    val singOnMicUsers: MutableLiveData2<SingOnMicUserLIst>
        get() = singOnMicUsersLazy.value
    // endregion

    /**
     * 发送cp礼物
     * useSpecialUrl：是否使用专项cp
     */
    fun sendCpGift(
        targetUserId: String?,
        useSpecialUrl: Boolean = false,
        useRoomUrl: Boolean = false,
        roomId: String? = null
    ) {
        // useRoomUrl is checked first, so it wins when both flags are true. For example,
        // useRoomUrl=true and useSpecialUrl=true selects cpGiftRoomUrl; false and true selects
        // cpGiftSpecialUrl.
        val url = when{
            useRoomUrl -> ApiEndpoints.cpGiftRoomUrl()
            useSpecialUrl -> ApiEndpoints.cpGiftSpecialUrl()
            else -> ApiEndpoints.cpGiftUrl()
        }
        // The result is posted with postValue, so cpGift observers receive it on the main thread.
        RequestExtensions.postWithToken(
            ApiClient.factory.newBuilder(url)
                .addParam("target_user_id", targetUserId).addParam("room_id",roomId)
        )
            .subscribe(object : ObjectObserver<CpGift>() {
                override fun failed(result: CpGift) {
                    // On failure only the server message is shown and cpGift is left unchanged.
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: CpGift) {
                    cpGift.postValue(result)
                }
            })
    }

    /**
     * cp首次点击赠送数据
     */
    fun requestFirstInviteInfo(
        targetUserId: String?,
        giftId: Int? = 0,
        source: String? = "",
        callBack: (CPV2FirstInviteInfo) -> Unit
    ) {
        // The reply passes through observeOnMain before subscribe. callBack receives only
        // successful results; a failure just shows a toast, so a caller waiting on callBack hears
        // nothing in that case.
        RequestExtensions.getWithToken(
            ApiClient.factory.newBuilder(ApiEndpoints.cpFirstInviteUrl())
                .addParam("target_user_id", targetUserId).addParam("source", source)
                .also {
                    // A null giftId counts as 0, so gift_id is sent only for positive ids. For
                    // example, null or 0 leaves it out, while 7 sends gift_id=7.
                    if ((giftId ?: 0) > 0) {
                        it.addParam("gift_id", giftId)
                    }
                }
        ).observeOnMain()
            .subscribe(object : ObjectObserver<CPV2FirstInviteInfo>() {
                override fun failed(result: CPV2FirstInviteInfo) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: CPV2FirstInviteInfo) {
                    callBack(result)
                }
            })
    }

    /**
     * 获取礼物金币余额
     */
    fun fetchLanvaNoState() {
        // The balance is not stored here. It is pushed to the application-level RoomViewModel so
        // other screens share it. Failures are ignored, so the last posted balance stays in place.
        RequestExtensions.getWithToken(ApiClient.factory.newBuilder(ApiEndpoints.lanvaNoStateUrl()))
            .subscribe(object : ObjectObserver<GiftCoinBalanceFemale>() {
                override fun failed(result: GiftCoinBalanceFemale) {

                }

                override fun success(result: GiftCoinBalanceFemale) {
                    // Getting the RoomViewModel through PorosApplication.instance means this post
                    // reaches observers outside the screen that owns this ViewModel.
                    PorosApplication.instance.getViewModel(RoomViewModel::class.java).getGiftCoinBalanceFemale().postValue(result)
                }
            })
    }

    /**
     * 获取礼物列表
     */
    fun loadGiftData(source: String?, targetUserId: String? = null, gameType: Int? = null) {
        // The cache key is source followed by gameType, with -1 when gameType is null. For
        // example, "room" and 3 give "room3", and "room" with null gives "room-1". Because
        // Kotlin's String?.plus turns a null source into "null", a null source with 3 gives
        // "null3".
        val cache = UnionDataManager.getGiftList(source + (gameType ?: -1))
        // A cached list is posted right away, so observers can show it before the network reply
        // arrives. They may then receive a second, newer list.
        cache?.let { giftData.postValue(it) }
        // target_user_id and game_type are passed even when null.
        RequestExtensions.postWithToken(
            ApiClient.factory.newBuilder(ApiEndpoints.giftListUrl())
                .addParam("source", source).addParam("game_type", gameType)
                .addParam("target_user_id", targetUserId)
        ).subscribe(object : ObjectObserver<GiftData>() {
            override fun failed(result: GiftData) {
                // On failure the cache is left untouched, and any cached list already posted stays
                // on screen.
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: GiftData) {
                // Reposts only when there was no cache or the GsonUtils.toJson string forms differ,
                // so an unchanged list does not refresh observers twice. The cache is overwritten
                // either way.
                if (cache == null || GsonUtils.toJson(cache).toString() !=
                    GsonUtils.toJson(result).toString()) {
                    giftData.postValue(result)
                }
                // This key must be built exactly as at the top of the method, or the next call
                // will not find this cache entry.
                UnionDataManager.saveGiftList(result, source + (gameType ?: -1))
            }
        })
    }

    /**
     * 获取cp热度升级提示文案
     */
    fun loadHeatUpgradeTip(targetUserId: String?) {
        // The tip is published on the app-wide view model rather than on this class.
        RequestExtensions.postWithToken(ApiClient.factory.newBuilder(ApiEndpoints.cpHeatUpgradeTipUrl())
            .addParam("target_user_id", targetUserId))
            .subscribe(object :ObjectObserver<BaseBean>(){
                override fun failed(result: BaseBean) {
                    // Posting an empty string on failure clears any tip shown for an earlier
                    // target.
                    AppUtils.appViewModel.cpHeatUpgradeTip.postValue("")
                }

                override fun success(result: BaseBean) {
                    // orEmpty turns a missing cp_heat_upgrade_tip into "", which is the same value
                    // the failure branch posts.
                    val tip = result.getStringValue("cp_heat_upgrade_tip").orEmpty()
                    AppUtils.appViewModel.cpHeatUpgradeTip.postValue(tip)
                }
            })
    }


    /**
     * 获取唱歌房麦上用户列表
     */
    fun loadSingOnMicUsers(familyTeamId: String?) {
        // The failure branch shows a long toast and still posts the result. Observers must
        // therefore check the result itself rather than treat every post as success.
        RequestExtensions.getWithToken(ApiClient.factory.newBuilder(ApiEndpoints.singOnMicUsersUrl())
            .addParam("family_team_id", familyTeamId))
            .subscribe(object : ObjectObserver<SingOnMicUserLIst>() {
                override fun failed(result: SingOnMicUserLIst) {
                    ToastUtils.showLong(result.msg)
                    singOnMicUsers.postValue(result)
                }

                override fun success(result: SingOnMicUserLIst) {
                    singOnMicUsers.postValue(result)
                }
            })
    }

    /**
     * 获取礼物数量数据
     */
    fun loadGiftNum() {
        // Only the token is sent. A failure is ignored, so giftNum keeps its previous value.
        RequestExtensions.postWithToken(ApiClient.factory.newBuilder(ApiEndpoints.giftNumUrl()))
            .subscribe(object : ObjectObserver<GiftNumData>() {
                override fun failed(result: GiftNumData) {

                }

                override fun success(result: GiftNumData) {
                    giftNum.postValue(result)
                }
            })
    }

    /**
     * 获取礼物索引
     */
    fun loadGiftIndex(targetUserId: String?) {
        // Every successful index is posted to giftIndex.
        RequestExtensions.postWithToken(ApiClient.factory.newBuilder(ApiEndpoints.giftIndexUrl())
            .addParam("target_user_id", targetUserId))
            .subscribe(object : ObjectObserver<GiftIndex>() {
                override fun failed(result: GiftIndex) {

                }

                override fun success(result: GiftIndex) {
                    // Only an index of exactly 1 is saved through UrlConfig.saveCpGiftIndex, keyed
                    // by targetUserId. Other values, including null, are posted without being
                    // saved.
                    if (result.index == 1) {
                        UrlConfig.saveCpGiftIndex(targetUserId, result.index ?: -1)
                    }
                    giftIndex.postValue(result)
                }
            })
    }

    /**
     * 获取cp热度翻倍状态
     */
    fun loadHeatDoubleStatus(callback: (HeatDoubleStatusBean) -> Unit) {
        // The reply passes through observeOnMain before subscribe. callback runs only on success;
        // a failure shows a toast and nothing else.
        RequestExtensions.postWithToken(ApiClient.factory.newBuilder(ApiEndpoints.heatDoubleStatusUrl())).observeOnMain()
            .subscribe(object : ObjectObserver<HeatDoubleStatusBean>() {
                override fun failed(result: HeatDoubleStatusBean) { ToastUtils.showShort(result.msg) }

                override fun success(result: HeatDoubleStatusBean) {
                    callback.invoke(result)
                }
            })
    }

    /**
     * 公会房-发送礼物
     */
    fun sendFamilyGift(
        sendScene: SendGiftScene?,
        familyId: String?,
        targetUserId: String?,
        giftId: Int,
        giftName: String,
        num: Int,
        toAnchor: Boolean,
        pos: Int = -1,//-1代表无效位置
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
        giftListName: String? = "",
        scene: String = "",
        toastOnFail: Boolean = false,
        reason: String? = "",
        entryType: String? = "",
        flippedId: String? = "",
        anchorId: String? = "",
        isFreeGift: Boolean = false,
        fromWelfare: Boolean = false,
        callback: ((GiftInfo) -> Unit)? = null
    ) {
        // Log target_user_id and caller stack for investigation
        if (targetUserId.isNullOrBlank() || targetUserId == "0" || giftId == 0) {
            // This check only reports; the send still goes ahead. It fires when the target is
            // null, blank or "0", or when giftId is 0. For example, target "0" with gift 12 is
            // logged and then sent.
            val stackTrace = Thread.currentThread().stackTrace
            // Only the top ten frames of the current thread's stack are joined with " <- ", so
            // deeper callers are cut off.
            val callerInfo = stackTrace.take(10).joinToString(" <- ") { it.toString() }
            Reporter.log(
                "SendGift_WARN: [sendFamilyGift] target_user_id=$targetUserId, gift_id=$giftId, familyId=$familyId, " +
                        "stackTrace=$callerInfo",
                true
            )
        }
        // The gift-coin-first preference is read once, when the request is built. The base request
        // is the scene's own sendGiftRequest when a scene is given; otherwise it is giftSendUrl
        // plus family_id, so family_id is added only in that fallback.
        val gcf = GiftCoinPref.isGiftCoinFirst()
        (sendScene?.sendGiftRequest()
            ?: ApiClient.factory.newBuilder(ApiEndpoints.giftSendUrl()).addParam("family_id", familyId))
            .addParam("to_anchor", toAnchor).addParam("token", AccountUtil.getToken()).addParam("gift_id", giftId)
            .addParam("target_user_id", targetUserId).addParam("num", num)
            .addParam("family_position", familyPosition).addParam("is_gift_boost", isGiftBoost)
            .addParam("family_active_id", familyActiveId).addParam("family_pk_id", pelvoTroId).addParam("gift_coin_first", gcf)
            .addParam("family_team_id", familyTeamId).addParam("family_team_game", familyTeamGame)
            .addParam("result_id", resultId).addParam("gift_list_name", giftListName)
            .addParam("scene", scene).addParam("is_free_gift", isFreeGift).addParam("from_welfare", fromWelfare)
            .also {
                // -1 is the "no position" marker. Any other value, including 0, is sent as pos.
                if (pos != -1) {
                    it.addParam("pos", pos)
                }
            }
            .also {
                // active_position is left out only when it equals -1. For example, the default -1
                // is omitted, 3 sends 3, and null still adds the parameter with a null value.
                if (null == activePosition || -1 != activePosition) {
                    it.addParam("active_position", activePosition)
                }
            }
            .also {
                // The optional string parameters from here down are added only when non-null and
                // non-empty, so passing "" is the same as not passing them.
                if (!coinFromCash.isNullOrEmpty()) {
                    it.addParam("coin_from_cash", coinFromCash)
                }
            }
            .also {
                // Only null is skipped here, so a cashCost of 0 is still sent.
                if (null != cashCost) {
                    it.addParam("cash_cost", cashCost)
                }
            }
            .also {
                if (!reason.isNullOrEmpty()) {
                    it.addParam("reason", reason)
                }
            }
            .also {
                if (!entryType.isNullOrEmpty()) {
                    it.addParam("entry_type", entryType)
                }
            }
            .also {
                if (!flippedId.isNullOrEmpty()) {
                    it.addParam("flipped_id", flippedId)
                }
            }
            .also {
                if (!anchorId.isNullOrEmpty()) {
                    it.addParam("anchor_id", anchorId)
                }
            }
            .let {
                // The builder is sent as a GET with token, as are the other send methods.
                RequestExtensions.getWithToken(it)
            }
            .subscribe(object : ObjectObserver<GiftInfo>() {
                override fun failed(result: GiftInfo) {
                    // On failure the server's GiftInfo is posted without local gift fields stamped
                    // onto it. The toast appears only when toastOnFail is set.
                    failGiftInfo.postValue(result)
                    if (toastOnFail) {
                        AppUtils.toastIfFailed(result)
                    }
                    // The callback runs after the LiveData post and is dispatched to the UI thread
                    // through ThreadUtils.
                    callback?.let { d -> ThreadUtils.runOnUiThread { d(result) } }
                }

                override fun success(result: GiftInfo) {
                    // The request's gift id, name, count, boost flag and target are copied onto
                    // the server result, so observers can tell which send this result belongs to.
                    result.gift_id = giftId
                    result.giftName = giftName
                    result.giftNum = num
                    result.gift_boost_success = isGiftBoost
                    result.target_user_id = targetUserId
                    successGiftInfo.postValue(result)
                    ToastUtils.showShort("赠送成功")
                    // After each successful send, SameCityInviter is told the reason was a gift.
                    SameCityInviter.handleReason(SameCityInviter.Reason.SendGift)
                    callback?.let { d -> ThreadUtils.runOnUiThread { d(result) } }
                }
            })
    }

    /**
     * Sends a gift in a KTV context. targetUserId is non-null here, so the diagnostic check tests
     * only for blank or "0".
     */
    fun sendKtvGift(
        scene: SendGiftScene?,
        familyId: String?,
        familyTeamId: String?,
        targetUserId: String,
        resultId: String? = null,
        giftId: Int,
        boxId: Long = -1L,
        coinFromCash: String? = null,
        cashCost: Int? = null,
        num: Int,
        hopeSing: Boolean = false,
        familyTeamGame: Boolean = true,
        hopeSingFlag: Boolean? = false
    ) {
        // Log target_user_id and caller stack for investigation
        if (targetUserId.isBlank() || targetUserId == "0" || giftId == 0) {
            // As in the other send methods, the stack capture is only logged and does not stop the
            // request.
            val stackTrace = Thread.currentThread().stackTrace
            val callerInfo = stackTrace.take(10).joinToString(" <- ") { it.toString() }
            Reporter.log(
                "SendGift_WARN: [sendKtvGift] target_user_id=$targetUserId, gift_id=$giftId, familyId=$familyId, " +
                        "stackTrace=$callerInfo",
                true
            )
        }
        (scene?.sendGiftRequest()
            ?: ApiClient.factory.newBuilder(ApiEndpoints.giftSendUrl())
                .addParam("family_id", familyId))
            .addParam("token", AccountUtil.getToken()).addParam("gift_id", giftId).addParam("box_id", boxId)
            .addParam("target_user_id", targetUserId).addParam("family_team_id", familyTeamId)
            .addParam("result_id", resultId).addParam("is_hope_sing", hopeSing || hopeSingFlag == true)
            .addParam("family_team_game", familyTeamGame)
            .addParam("is_hope_sing", hopeSing || hopeSingFlag == true)
            .addParam("num", num)
            .also {
                // box_id is always sent, even at its default of -1, while coin_from_cash is sent
                // only when non-empty and cash_cost only when non-null. Hope-sing is true when
                // hopeSing is set or when hopeSingFlag is exactly true; a null flag counts as
                // false.
                if (!coinFromCash.isNullOrEmpty()) {
                    it.addParam("coin_from_cash", coinFromCash)
                }
            }
            .also {
                if (null != cashCost) {
                    it.addParam("cash_cost", cashCost)
                }
            }
            .let {
                RequestExtensions.getWithToken(it)
            }
            .subscribe(object : ObjectObserver<GiftInfo>() {
                override fun failed(result: GiftInfo) {
                    // The failure result is posted as received, and there is no callback for this
                    // send.
                    failGiftInfo.postValue(result)
                }

                override fun success(result: GiftInfo) {
                    // Only gift_id and giftNum are stamped here. Name, boost flag and target stay
                    // as the server returned them.
                    successGiftInfo.postValue(result.also { it.gift_id = giftId;it.giftNum = num })
                    ToastUtils.showShort("赠送成功")
                    SameCityInviter.handleReason(SameCityInviter.Reason.SendGift)
                }
            })
    }

    /**
     * 多人收礼
     */
    fun sendMultiGift(
        roomId: String?, targetUserIds: ArrayList<String>, giftId: Int, giftName: String, num: Int,
        toAnchor: Boolean, pos: Int = -1, isGiftBoost: Boolean, needRefresh: Boolean = false,
        familyTeamId: String? = null,
        scene: String = "",
        personalRoomId: String?=null,
        coinFromCash: String? = null,
        cashCost: Int? = null
    ) {
        // Sends one gift to several users in a single request. The list goes as one
        // target_user_ids parameter, and gift_list_name is fixed to "VIDEO_ROOM". There is no
        // empty-target diagnostic here.
        val gcf = GiftCoinPref.isGiftCoinFirst()
        ApiClient.factory.newBuilder(ApiEndpoints.multiGiftUrl()).addParam("to_anchor", toAnchor)
            .addParam("token", AccountUtil.getToken()).addParam("gift_id", giftId)
            .addParam("target_user_ids", targetUserIds).addParam("num", num)
            .addParam("is_gift_boost", isGiftBoost).addParam("gift_coin_first",gcf)
            .addParam("scene", scene).addParam("gift_list_name", "VIDEO_ROOM")
            .addParam("personal_room_id",personalRoomId)
            .also {
                if (pos != -1) {
                    it.addParam("pos", pos)
                }
            }
            .also {
                // room_id and family_team_id are added only when non-empty.
                if (!roomId.isNullOrEmpty()) {
                    it.addParam("room_id", roomId)
                }
            }.also {
                if (!familyTeamId.isNullOrEmpty()) {
                    it.addParam("family_team_id", familyTeamId)
                }
            }.also{
                // personal_room_id is always sent, but scene_type=p2p_scene is added only when it
                // is not blank. For example, "  " sends personal_room_id without scene_type.
                if (!personalRoomId.isNullOrBlank()) {
                    it.addParam("scene_type", "p2p_scene")
                }
            }
            .also {
                if (!coinFromCash.isNullOrEmpty()) {
                    it.addParam("coin_from_cash", coinFromCash)
                }
            }
            .also {
                if (null != cashCost) {
                    it.addParam("cash_cost", cashCost)
                }
            }
            .let {
                RequestExtensions.getWithToken(it)
            }.subscribe(object : ObjectObserver<GiftInfo>() {
                // The failure result gets gift id, name and boost flag but not num, so
                // failGiftInfo observers cannot read the count from it.
                override fun failed(result: GiftInfo) {
                    failGiftInfo.postValue(
                        result.also {
                            it.gift_id = giftId
                            it.giftName = giftName
                            it.gift_boost_success = isGiftBoost
                        })
                }

                // Success also carries needRefresh for observers. Unlike the family, KTV and
                // session sends, no success toast is shown here.
                override fun success(result: GiftInfo) {
                    successGiftInfo.postValue(result.also {
                        it.gift_id = giftId
                        it.giftName = giftName
                        it.giftNum = num
                        it.gift_boost_success = isGiftBoost
                        it.needRefresh = needRefresh
                    })
                    SameCityInviter.handleReason(SameCityInviter.Reason.SendGift)
                }
            })
    }


    // 房间送礼
    fun sendRoomGift(
        roomId: String?, targetUserId: String?, giftId: Int, giftName: String, num: Int,
        toAnchor: Boolean, pos: Int = -1, isGiftBoost: Boolean, needRefresh: Boolean = false,
        coinFromCash: String? = null,
        cashCost: Int? = null,
        familyTeamId: String? = null,
        scene: String = "",
        personalRoomId: String?=null,
        reason: String? = "",
        entryType: String? = "",
        flippedId: String? = "",
        anchorId:String? = "",
        callback: ((GiftInfo) -> Unit)? = null
    ) {
        // Log target_user_id and caller stack for investigation
        if (targetUserId.isNullOrBlank() || targetUserId == "0" || giftId == 0) {
            // This check only logs the bad target or gift id together with roomId; the request is
            // still built and sent.
            val stackTrace = Thread.currentThread().stackTrace
            val callerInfo = stackTrace.take(10).joinToString(" <- ") { it.toString() }
            Reporter.log(
                "SendGift_WARN: [sendRoomGift] target_user_id=$targetUserId, gift_id=$giftId, roomId=$roomId, " +
                        "stackTrace=$callerInfo",
                true
            )
        }
        // Same parameter rules as sendMultiGift, but for a single target_user_id, plus the
        // optional reason, entry_type, flipped_id and anchor_id, which are added only when
        // non-empty.
        val gcf = GiftCoinPref.isGiftCoinFirst()
        ApiClient.factory.newBuilder(ApiEndpoints.giftSendUrl()).addParam("to_anchor", toAnchor)
            .addParam("token", AccountUtil.getToken()).addParam("gift_id", giftId)
            .addParam("target_user_id", targetUserId).addParam("num", num)
            .addParam("is_gift_boost", isGiftBoost).addParam("gift_coin_first", gcf)
            .addParam("scene", scene).addParam("personal_room_id",personalRoomId)
            .also {
                if (pos != -1) {
                    it.addParam("pos", pos)
                }
            }
            .also {
                if (!roomId.isNullOrEmpty()) {
                    it.addParam("room_id", roomId)
                }
            }.also {
                if (!familyTeamId.isNullOrEmpty()) {
                    it.addParam("family_team_id", familyTeamId)
                }
            }.also{
                if (!personalRoomId.isNullOrBlank()) {
                    it.addParam("scene_type", "p2p_scene")
                }
            }
            .also {
                if (!coinFromCash.isNullOrEmpty()) {
                    it.addParam("coin_from_cash", coinFromCash)
                }
            }
            .also {
                if (null != cashCost) {
                    it.addParam("cash_cost", cashCost)
                }
            }
            .also {
                if (!reason.isNullOrEmpty()) {
                    it.addParam("reason", reason)
                }
            }
            .also {
                if (!entryType.isNullOrEmpty()) {
                    it.addParam("entry_type", entryType)
                }
            }
            .also {
                if (!flippedId.isNullOrEmpty()) {
                    it.addParam("flipped_id", flippedId)
                }
            }
            .also {
                if (!anchorId.isNullOrEmpty()) {
                    it.addParam("anchor_id", anchorId)
                }
            }
            .let {
                RequestExtensions.getWithToken(it)
            }.subscribe(object : ObjectObserver<GiftInfo>() {
                override fun failed(result: GiftInfo) {
                    // Failure code 580001 goes to the app-wide room interaction notice with code,
                    // msg, target and room, and failGiftInfo is not posted. Any other code is
                    // stamped and posted to failGiftInfo.
                    if (result.code == 580001){
                        AppUtils.appViewModel.getRoomInteractionNotice().postValue(
                            RoomInteractionNoticeBean().also {
                                it.code = result.code
                                it.msg = result.msg
                                it.targetUserId = targetUserId
                                it.roomId = roomId
                            }
                        )
                    } else {
                        failGiftInfo.postValue(
                            result.also {
                                it.gift_id = giftId
                                it.giftName = giftName
                                it.gift_boost_success = isGiftBoost
                            })
                    }
                    // The callback runs in both failure cases, including 580001.
                    callback?.let { d -> ThreadUtils.runOnUiThread { d(result) } }
                }

                // Success stamps the same fields as sendMultiGift, including needRefresh. No
                // success toast is shown, and the callback then runs on the UI thread.
                override fun success(result: GiftInfo) {
                    successGiftInfo.postValue(result.also {
                        it.gift_id = giftId
                        it.giftName = giftName
                        it.giftNum = num
                        it.gift_boost_success = isGiftBoost
                        it.needRefresh = needRefresh
                    })
                    SameCityInviter.handleReason(SameCityInviter.Reason.SendGift)
                    callback?.let { d -> ThreadUtils.runOnUiThread { d(result) } }
                }
            })
    }

    /**
     * A one-to-one send with no room, family or scene parameters. The target goes as a single
     * target_user_id.
     */
    fun sendSessionGift(targetUserId: String?, giftId: Int, num: Int, coinFromCash: String? = null, cashCost: Int? = null, callback: ((GiftInfo) -> Unit)? = null) {
        // Log target_user_id and caller stack for investigation
        if (targetUserId.isNullOrBlank() || targetUserId == "0" || giftId == 0) {
            val stackTrace = Thread.currentThread().stackTrace
            val callerInfo = stackTrace.take(10).joinToString(" <- ") { it.toString() }
            Reporter.log(
                "SendGift_WARN: [sendSessionGift] target_user_id=$targetUserId, gift_id=$giftId, " +
                        "stackTrace=$callerInfo",
                true
            )
        }
        // The preference is read before the request is built, and gift_coin_first is appended
        // after the optional cash parameters.
        val gcf = GiftCoinPref.isGiftCoinFirst()
        RequestExtensions.getWithToken(
            ApiClient.factory.newBuilder(ApiEndpoints.giftSendUrl())
                .addParam("token", AccountUtil.getToken()).addParam("gift_id", giftId)
                .addParam("target_user_id", targetUserId).addParam("num", num)
                .also {
                    if (!coinFromCash.isNullOrEmpty()) {
                        it.addParam("coin_from_cash", coinFromCash)
                    }
                }
                .also {
                    if (null != cashCost) {
                        it.addParam("cash_cost", cashCost)
                    }
                }
                .addParam("gift_coin_first",gcf)
        ).subscribe(object : ObjectObserver<GiftInfo>() {
            override fun failed(result: GiftInfo) {
                // The failure result is posted as received, then the callback runs on the UI
                // thread.
                failGiftInfo.postValue(result)
                callback?.let { d -> ThreadUtils.runOnUiThread { d(result) } }
            }

            override fun success(result: GiftInfo) {
                // Only gift_id and giftNum are stamped, as in sendKtvGift.
                successGiftInfo.postValue(result.also { it.gift_id = giftId;it.giftNum = num })
                ToastUtils.showShort("赠送成功")
                SameCityInviter.handleReason(SameCityInviter.Reason.SendGift)
                callback?.let { d -> ThreadUtils.runOnUiThread { d(result) } }
            }
        })
    }

    /**
     * When the ViewModel is cleared, only the scene reference is dropped.
     */
    override fun onCleared() {
        sendGiftScene = null
    }
}
