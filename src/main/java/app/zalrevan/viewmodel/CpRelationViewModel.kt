/*
 * Wraps the CP-related HTTP endpoints (relation request, order detail, first-invite info,
 * rejection, keepsake relation and several gift sends) and hands each result to a callback, a
 * toast or a LiveData. Every request is built with the same chain: parameters are added to an
 * ApiClient request, then it is sent with getWithToken, results are delivered through
 * observeOnMain, and an ObjectObserver splits them into failed and success. The one shared state
 * is relationAndGiftLiveData: requestXinWuRelation fills it, and selectGift reads and changes its
 * gift list in place, so selectGift does nothing until that request has succeeded. sendXinWuGift
 * and sendAdvanceGift build their parameters with the same buildCommonParams map.
 */
package app.zalrevan.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.CPV2FirstInviteInfo
import com.lannevel.porostwo.bean.CPV2RelationAndGiftInfo
import com.lannevel.porostwo.bean.CpOrderDetailBean
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.bean.RejectCpBean
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.utils.observeOnMain
import gift.pager.GiftCoinPref
import livedata.MutableLiveData2
import logging.ZmLog as MLog
import schedulers.SchedulerProvider

class CpRelationViewModel : ViewModel() {

    // 拒绝
    val rejectLiveData: MutableLiveData2<RejectCpBean> by lazy { createRejectLiveData() }
    private fun createRejectLiveData(): MutableLiveData2<RejectCpBean> = MutableLiveData2<RejectCpBean>()

    // 关系与礼物数据
    private val relationAndGiftLiveData = MutableLiveData<CPV2RelationAndGiftInfo>()

    /**
     * Returns the mutable instance itself, so callers can also set values on it, just as
     * requestXinWuRelation does.
     */
    fun getRelationAndGiftLiveData(): MutableLiveData<CPV2RelationAndGiftInfo> {
        return relationAndGiftLiveData
    }

    /**
     * 请求 CP 关系
     */
    fun requestRelation(
        targetUserId: String,
        relationId: String?,
        paramInfo: CPViewModel.CpParamInfo?,
        ctxParams: String?,
        callback: (() -> Unit)?
    ) {
        // The coin-first preference is read once per call, so a later change to the preference
        // only affects the next request.
        val gift_coin_first = GiftCoinPref.isGiftCoinFirst()
        ApiClient.Api.request(ApiEndpoints.cp.getRelationUrl())
            .addParam("target_user_id", targetUserId)
            .addParam("relation_id", relationId)
            .apply {
                paramInfo?.anchor_id?.let { addParam("anchor_id", it) }
                // ctx_params is sent only when it is non-null and non-empty. An empty string is
                // treated the same as null.
                if (!ctxParams.isNullOrEmpty()) {
                    addParam("ctx_params", ctxParams)
                }
                addParam("gift_coin_first", gift_coin_first)
                paramInfo?.family_id?.let { addParam("family_id", it) }
                paramInfo?.entry_type?.let { addParam("entry_type", it) }
                paramInfo?.pelvoTroId?.let {
                    addParam("family_pk_id", it)
                    // family_active_id is added only when pelvoTroId is non-null, so the two
                    // always travel together. buildCommonParams keeps the same pairing.
                    addParam("family_active_id", paramInfo?.familyActiveId)
                }
                // A quick-match room always brings the fixed scene_type "p2p_scene" with it.
                // Without a room id, neither parameter is sent.
                paramInfo?.quickMatchRoomId?.let {
                    addParam("personal_room_id", it)
                    addParam("scene_type", "p2p_scene")
                }
                paramInfo?.room_id?.let { addParam("room_id", it) }
                paramInfo?.swear_words?.let { addParam("male_swear_words", it) }
                paramInfo?.group_id?.let { addParam("group_id", it) }
                paramInfo?.flippedId?.let { addParam("flipped_id", it) }
                paramInfo?.family_team_id?.let { addParam("family_team_id", it) }
                paramInfo?.reason?.let { addParam("reason", it) }
            }
            .getWithToken()
            .observeOnMain()
            .subscribeOn(SchedulerProvider.newIoThread())
            .subscribe(object : ObjectObserver<BaseBean>() {
                // On failure only the server message is shown. The callback runs only on success
                // and gets no data, so callers learn nothing beyond the fact that the call
                // finished.
                override fun failed(objectBean: BaseBean) {
                    ToastUtils.showShort(objectBean.msg)
                }

                override fun success(objectBean: BaseBean) {
                    callback?.invoke()
                }
            })
    }

    /**
     * 请求 CP 订单详情
     */
    fun requestCpOrderDetail(
        group_id: String?,
        targetUserId: String,
        callBack: (CpOrderDetailBean) -> Unit
    ) {
        ApiClient.Api.request(ApiEndpoints.cp.getCpOrderDetailUrl())
            .addParam("target_user_id", targetUserId)
            .addParam("relation_id", group_id)
            .getWithToken()
            .observeOnMain()
            .subscribeOn(SchedulerProvider.newIoThread())
            .subscribe(object : ObjectObserver<CpOrderDetailBean>() {
                // Failure only shows a toast, so callBack never runs for a failed order-detail
                // request.
                override fun failed(objectBean: CpOrderDetailBean) {
                    ToastUtils.showShort(objectBean.msg)
                }

                override fun success(objectBean: CpOrderDetailBean) {
                    callBack.invoke(objectBean)
                }
            })
    }

    /**
     * 获取首次邀请信息
     */
    fun requestFirstInviteInfo(
        userId: String?,
        giftId: Int? = 0,
        room_id: String? = null,
        callBack: (CPV2FirstInviteInfo) -> Unit
    ) {
        ApiClient.Api.request(ApiEndpoints.cp.getFirstInviteInfoUrl())
            .addParam("target_user_id", userId)
            .apply {
                // A null giftId counts as 0. gift_id is sent only for positive ids: null or 0
                // sends none, while 7 sends gift_id=7.
                val finalGiftId = giftId ?: 0
                if (finalGiftId > 0) {
                    addParam("gift_id", giftId)
                }
            }.apply {
                // room_id is passed through unconditionally, including its default of null.
                addParam("room_id", room_id)
            }
            .getWithToken()
            .observeOnMain()
            .subscribe(object : ObjectObserver<CPV2FirstInviteInfo>() {
                override fun failed(objectBean: CPV2FirstInviteInfo) {
                    ToastUtils.showShort(objectBean.msg)
                }

                override fun success(objectBean: CPV2FirstInviteInfo) {
                    callBack.invoke(objectBean)
                }
            })
    }

    /**
     * 拒绝 CP
     */
    fun rejectCp(param: CPViewModel.CpParamInfo, ctxParams: String?) {
        val request = ApiClient.Api.request(ApiEndpoints.cp.getRejectCpUrl())
            .addParam("relation_id", param.group_id)
            .addParam("entry_type", param.entry_type)
            .addParam("family_id", param.family_id)
            .addParam("family_team_id", param.family_team_id)
            .addParam("flipped_id", param.flippedId)
            .addParam("anchor_id", param.anchor_id)
            .addParam("family_pk_id", param.pelvoTroId)
            .addParam("family_active_id", param.familyActiveId)
        // The reject parameters above are added without null checks, and only ctx_params is
        // guarded against null or empty.
        if (!ctxParams.isNullOrEmpty()) {
            request.addParam("ctx_params", ctxParams)
        }
        request
            .getWithToken()
            .observeOnMain()
            .subscribe(object : ObjectObserver<RejectCpBean>() {
                override fun failed(result: RejectCpBean) {
                    rejectLiveData.postValue(result)
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: RejectCpBean) {
                    rejectLiveData.postValue(result)
                    // When the server gives no toast text, the fixed rejection message is shown
                    // instead.
                    ToastUtils.showShort(result.toast ?: "您已拒绝")
                }
            })
    }

    /**
     * 请求关系与礼物信息
     */
    fun requestXinWuRelation(userId: String?, isFirst: Boolean? = null, isFree: Boolean? = null) {
        ApiClient.Api.request(ApiEndpoints.cp.getXinWuRelationUrl())
            .addParam("target_user_id", userId)
            .apply {
                // The two flags are checked independently. If both are true, xinwu_type is added
                // twice, first as 1 and then as 2, so which value is sent depends on how addParam
                // treats a repeated key. If neither is true, no xinwu_type is sent.
                if (isFirst == true) {
                    addParam("xinwu_type", 1)
                }
                if (isFree == true) {
                    addParam("xinwu_type", 2)
                }
            }
            .getWithToken()
            .observeOnMain()
            .subscribe(object : ObjectObserver<CPV2RelationAndGiftInfo>() {
                override fun failed(objectBean: CPV2RelationAndGiftInfo) {
                    ToastUtils.showShort(objectBean.msg)
                }

                override fun success(objectBean: CPV2RelationAndGiftInfo) {
                    // Setting the value replaces the gift list that selectGift works on, so any
                    // earlier selection flags are those of the new response.
                    relationAndGiftLiveData.value = objectBean
                }
            })
    }

    /**
     * 邀请并发送礼物
     */
    fun sendXinWuGift(info: CPViewModel.CpParamInfo, callback: ((BaseBean) -> Unit)?) {
        // The target of the gift is the female_user_id field of the param info, and that same
        // value also goes into the ctx_params map.
        val userId = info.female_user_id
        val giftId = info.giftId
        val ctxParams = buildCommonParams(info)

        MLog.log("request: INVITE_SEND_XIN_WU_GIFT start", true)
        ApiClient.Api.request(ApiEndpoints.cp.getSendXinWuGiftUrl())
            .addParam("target_user_id", userId)
            .addParam("gift_id", giftId)
            .addParam("ctx_params", GsonUtils.toJson(ctxParams))
            .getWithToken()
            .observeOnMain()
            .subscribe(object : ObjectObserver<BaseBean>() {
                // Both outcomes pass the bean to the same callback, so callers must inspect it to
                // tell success from failure.
                override fun failed(objectBean: BaseBean) {
                    MLog.log("request: INVITE_SEND_XIN_WU_GIFT failed, ${objectBean.codeAndMsgInfo}", true)
                    callback?.invoke(objectBean)
                }

                override fun success(objectBean: BaseBean) {
                    MLog.log("request: INVITE_SEND_XIN_WU_GIFT success", true)
                    callback?.invoke(objectBean)
                }
            })
    }

    /**
     * 切换选中的礼物
     */
    fun selectGift(item: GiftItem, callback: ((Int, Int) -> Unit)?) {
        val value = relationAndGiftLiveData.value
        // With no response loaded yet, or a response without gifts, the method returns without
        // calling back.
        val gifts = value?.gifts ?: return

        var oldSelectGiftIndex = -1
        var selectIndex = -1
        // A single pass records the last index whose flag is set and the index whose id matches
        // item. If several gifts were flagged, only the last one found is cleared.
        gifts.forEachIndexed { index, giftBean ->
            if (giftBean.isSelectFlag) {
                oldSelectGiftIndex = index
            }
            if (giftBean.id == item.id) {
                selectIndex = index
            }
        }
        // Covers reselecting the current gift and the case where nothing is selected and the item
        // is missing (both -1). In either case nothing changes and no callback is made.
        if (oldSelectGiftIndex == selectIndex) {
            return
        }
        if (oldSelectGiftIndex != -1) {
            gifts[oldSelectGiftIndex].isSelectFlag = false
        }
        if (selectIndex != -1) {
            gifts[selectIndex].isSelectFlag = true
        }
        // The flags are changed in place and no new LiveData value is set, so observers are not
        // told. The callback indices are the only report of the change. Example: gift 0 selected
        // and item found at index 2 gives callback(0, 2). If item is missing, the old selection is
        // cleared and the callback gets (old, -1).
        callback?.invoke(oldSelectGiftIndex, selectIndex)
    }

    /**
     * 请求 send_advance
     */
    fun sendAdvanceGift(
        info: CPViewModel.CpParamInfo,
        coinFromGiftId: String?,
        cashCost: Int?,
        callback: ((GiftInfo) -> Unit)?
    ) {
        val gift_coin_first = GiftCoinPref.isGiftCoinFirst()
        val ctxParams = buildCommonParams(info)

        val request = ApiClient.Api.request(ApiEndpoints.cp.getSendAdvanceUrl())
            .addParams(ctxParams)
            .addParam("gift_coin_first", gift_coin_first)
            .addParam("use_accompany_voucher", false)

        if (!coinFromGiftId.isNullOrEmpty()) {
            request.addParam("coin_from_cash", coinFromGiftId)
        }
        // cash_cost is sent only when it is positive. Null or 0 leaves it out.
        if (cashCost != null && cashCost > 0) {
            request.addParam("cash_cost", cashCost)
        }

        MLog.log("request: send_advance start", true)
        request
            .getWithToken()
            .observeOnMain()
            .subscribe(object : ObjectObserver<GiftInfo>() {
                // As in sendXinWuGift, the callback runs on both outcomes with the returned
                // GiftInfo.
                override fun failed(objectBean: GiftInfo) {
                    MLog.log("request: send_advance failed", true)
                    callback?.invoke(objectBean)
                }

                override fun success(objectBean: GiftInfo) {
                    MLog.log("request: send_advance success", true)
                    callback?.invoke(objectBean)
                }
            })
    }

    /**
     * 发送礼物
     */
    fun sendGift(userId: String?, giftId: Int, callback: ((BaseBean) -> Unit)?) {
        ApiClient.Api.request(ApiEndpoints.cp.getSendGiftUrl())
            .addParam("target_user_id", userId)
            .addParam("gift_id", giftId)
            .getWithToken()
            .observeOnMain()
            .subscribeOn(SchedulerProvider.newIoThread())
            .subscribe(object : ObjectObserver<BaseBean>() {
                // On failure only a toast is shown, and the callback runs only on success.
                override fun failed(objectBean: BaseBean) {
                    ToastUtils.showShort(objectBean.msg)
                }

                override fun success(objectBean: BaseBean) {
                    callback?.invoke(objectBean)
                }
            })
    }

    // ============ 内部辅助方法 ============
    private fun buildCommonParams(info: CPViewModel.CpParamInfo): HashMap<String, Any?> {
        val gift_coin_first = GiftCoinPref.isGiftCoinFirst()
        return info.run {
            HashMap<String, Any?>()
                .putIfNotNull("family_id", family_id)
                .putIfNotNull("female_user_id", female_user_id)
                .putIfNotNull("male_swear_words", swear_words)
                .putIfNotNull("anchor_id", anchor_id)
                .putIfNotNull("entry_type", entry_type)
                .putIfNotNull("group_id", group_id)
                .putIfNotNull("gift_coin_first", gift_coin_first)
                .putIfNotNull("flipped_id", flippedId)
                .putIfNotNull("family_team_id", family_team_id)
                .putIfNotNull("is_silver_cp", is_silver_cp)
                .putIfNotNull("use_accompany_voucher", false).apply {
                    if (!quickMatchRoomId.isNullOrBlank()) {
                        putIfNotNull("personal_room_id", quickMatchRoomId)
                            .putIfNotNull("scene_type", "p2p_scene")
                    }
                }
                .apply {
                    if (giftId > 0) {
                        putIfNotNull("gift_id", giftId)
                    }
                }.apply {
                    if (!room_id.isNullOrBlank()) {
                        putIfNotNull("room_id", room_id)
                    }
                }.apply {
                    // family_active_id still goes through putIfNotNull, so a null familyActiveId
                    // is left out even when family_pk_id is present.
                    if (!pelvoTroId.isNullOrEmpty()) {
                        putIfNotNull("family_pk_id", pelvoTroId)
                            .putIfNotNull("family_active_id", familyActiveId)
                    }
                }.apply {
                    if (!reason.isNullOrEmpty()) {
                        putIfNotNull("reason", reason)
                    }
                }
        }
    }

    /**
     * Returns the receiver so calls can be chained. A null value leaves the key absent and does
     * not remove a value already stored under it.
     */
    private fun HashMap<String, Any?>.putIfNotNull(
        key: String,
        value: Any?
    ): HashMap<String, Any?> {
        if (value != null) {
            this[key] = value
        }
        return this
    }

}
