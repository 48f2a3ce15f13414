package closefriend.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.KinGiftBean
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import gift.pager.GiftCoinPref
import api.ApiHolder

/**
 * Gifts that bind a relation (close friend, CP and other kin): the kin gift list for a target, and
 * the sends that invite or accept a relation. Sent gifts reach the UI through giftInfoLiveData,
 * refused ones through sendGiftLiveData, so a screen observes both.
 */
class CloseFriendGiftViewModel : ViewModel() {

    val kinGiftLiveData = MutableLiveData<KinGiftBean>()
    val giftInfoLiveData = MutableLiveData<GiftInfo>()
    val sendGiftLiveData = MutableLiveData<GiftInfo>()

    fun getKinGiftData() = kinGiftLiveData

    /** The kin gift list for targetUserId; recId names a pending invite, roomId the room it comes from. */
    fun fetchKinGiftList(targetUserId: String?, recId: String?, roomId: String? = null) {
        RequestExtensions.postWithToken(
            ApiClient.factory.newBuilder(ApiHolder.kinGiftListUrl())
                .addParam("target_user_id", targetUserId).addParam("rec_id", recId).addParam("room_id", roomId)
        ).subscribe(object : ObjectObserver<KinGiftBean>() {
            override fun failed(result: KinGiftBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: KinGiftBean) {
                kinGiftLiveData.postValue(result)
            }
        })
    }

    /** One kin gift to targetUserId with the relation kinType; coinFromCash/cashCost pay the rest from cash. */
    fun sendKinGift(
        targetUserId: String?,
        giftId: Int,
        kinType: Int,
        recId: String?,
        familyId: String?,
        familyTeamId: String?,
        roomId: String?,
        familyActiveId: String? = null,
        pelvoTroId: String? = null,
        coinFromCash: String? = null,
        cashCost: Int? = null,
        callback: ((GiftInfo) -> Unit)? = null,
    ) {
        val params = HashMap<String, Any?>()
        params["target_user_id"] = targetUserId
        params["gift_id"] = giftId
        params["kin_type"] = kinType
        params["rec_id"] = recId
        params["family_id"] = familyId
        params["family_team_id"] = familyTeamId
        params["family_active_id"] = familyActiveId
        params["family_pk_id"] = pelvoTroId
        params["gift_coin_first"] = GiftCoinPref.isGiftCoinFirst()
        params["num"] = 1
        if (!coinFromCash.isNullOrEmpty()) params["coin_from_cash"] = coinFromCash
        if (cashCost != null) params["cash_cost"] = cashCost
        sendGift(targetUserId, roomId, giftId, params) { result -> callback?.invoke(result) }
    }

    /** Sends the kin gift that params describe; the result also goes to giftInfoLiveData or sendGiftLiveData. */
    fun sendGift(
        targetUserId: String?,
        roomId: String?,
        giftId: Int?,
        params: Map<String, Any?>,
        callback: ((GiftInfo) -> Unit)? = null,
    ) {
        val builder = ApiClient.factory.newBuilder(ApiEndpoints.sendKinGiftUrl())
        params.forEach { (key, value) -> builder.addParam(key, value) }
        builder.addParam("target_user_id", targetUserId).addParam("room_id", roomId).addParam("gift_id", giftId)
        RequestExtensions.postWithToken(builder).subscribe(object : ObjectObserver<GiftInfo>() {
            override fun failed(result: GiftInfo) {
                sendGiftLiveData.postValue(result)
                callback?.let { ThreadUtils.runOnUiThread { it(result) } }
            }

            override fun success(result: GiftInfo) {
                result.gift_id = giftId ?: 0
                result.target_user_id = targetUserId
                giftInfoLiveData.postValue(result)
                callback?.let { ThreadUtils.runOnUiThread { it(result) } }
            }
        })
    }

    fun sendFamilyGiftForKin(
        targetUserId: String?,
        giftId: Int,
        kinType: Int,
        recId: String?,
        familyId: String?,
        familyTeamId: String?,
        roomId: String?,
    ) = sendKinGift(targetUserId, giftId, kinType, recId, familyId, familyTeamId, roomId)

    /** A CP or close-friend invite gift answered from a message: accepting sends the gift back. */
    fun sendFamilyGift(
        targetAccId: String,
        giftId: Int,
        kinType: Int,
        source: String?,
        familyId: String?,
        familyTeamId: String?,
        roomId: String?,
        familyActiveId: String?,
        pelvoTroId: String?,
        coinFromCash: String?,
        cashCost: Int?,
    ) = sendKinGift(targetAccId, giftId, kinType, null, familyId, familyTeamId, roomId, familyActiveId, pelvoTroId, coinFromCash, cashCost)

    /** Accepting a close-friend invite (recId); callback runs once the gift went through. */
    fun sendFamilyGift(
        targetUserId: String,
        giftId: Int,
        kinType: Int,
        recId: String?,
        familyId: String?,
        familyName: String?,
        familyIcon: String?,
        giftIcon: String? = null,
        giftName: String? = null,
        familyTeamId: String? = null,
        roomId: String? = null,
        callback: (() -> Unit)?,
    ) = sendKinGift(targetUserId, giftId, kinType, recId, familyId, familyTeamId, roomId) { result ->
        if (result.successful()) {
            callback?.invoke()
        } else {
            ToastUtils.showShort(result.msg)
        }
    }
}
