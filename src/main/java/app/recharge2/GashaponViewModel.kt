/*
 * Backs the gashapon gift flow. One call loads the relationship gashapon data toward a target
 * user, and another sends a gashapon gift. Each posts its response to its own LiveData holder.
 * Before sending, a stack trace is logged to Reporter when the target or gift id is empty or zero,
 * yet the request is still sent.
 */
package app.recharge2

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.RelationshipGashapon
import com.lannevel.porostwo.business.invite.SameCityInviter
import app.cloud.log.Reporter
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.RequestExtensions
import app.media.utils.AppUtils
import livedata.MutableLiveData2

class GashaponViewModel : ViewModel() {


    //好友关系
    val relationshipGashapon: MutableLiveData2<RelationshipGashapon> by AppUtils.lazyNone {
        // Filled only by fetchRelationshipGashapon, which posts both its failure and its success
        // results here.
        MutableLiveData2<RelationshipGashapon>()
    }


    /**
     * Receives the GiftInfo responses of sendGashapon, held as BaseBean, for both failed and
     * successful sends.
     */
    val sendGiftResult: MutableLiveData2<BaseBean> by AppUtils.lazyNone {
        MutableLiveData2<BaseBean>()
    }


    /**
     * Sends target_user_id with a token-carrying GET; the failure result reaches the same holder
     * as a success, so observers cannot tell the outcomes apart by channel.
     */
    fun fetchRelationshipGashapon(userId: String) {
        RequestExtensions.getWithToken(
            ApiClient.Api.request(ApiEndpoints.relationshipGashaponApi())
                .addParam("target_user_id", userId)
        ).subscribe(object : ObjectObserver<RelationshipGashapon>() {
            override fun failed(result: RelationshipGashapon) {
                relationshipGashapon.postValue(result)
            }

            override fun success(result: RelationshipGashapon) {
                relationshipGashapon.postValue(result)
            }
        })
    }


    /**
     * 扭蛋机送礼
     * @param targetUserId
     * @param num
     * @param giftId
     * @param giftCoinFirst
     * @param roomId
     * @param familyId
     */
    fun sendGashapon(
        roomId: String?,
        familyId: String?,
        targetUserId: String?,
        giftId: Int,
        num: Int,
        familyPosition: String?,
        familyTeamId: String?,
        giftCoinFirst: Boolean? = null
    ) {
        // SendGift_WARN: 定位 targetUserId=0 / giftId=0 的触发点
        if (targetUserId == null || targetUserId.isBlank() || targetUserId == "0" || giftId == 0) {
            // Reached when targetUserId is null, blank or "0", or when giftId is 0. The first ten
            // frames of the current thread's stack are joined into the log line, and the request
            // below goes out anyway.
            val stack = Thread.currentThread().stackTrace
            val trace = stack.take(10).joinToString(" <- ") { it.toString() }
            Reporter.log(
                "SendGift_WARN: [GashaponVM.sendGashapon] targetUserId=$targetUserId, " +
                    "giftId=$giftId, roomId=$roomId, familyId=$familyId, stackTrace=$trace",
                true
            )
        }
        val builder = ApiClient.Api
            .request(ApiEndpoints.gashaponSendApi())
        // Optional parameters are added only when non-null and non-empty, so a whitespace-only id
        // is still sent. giftCoinFirst is added whenever it is non-null, including false.
        if (roomId?.isNotEmpty() == true) builder.addParam("room_id", roomId)
        if (familyId?.isNotEmpty() == true) builder.addParam("family_id", familyId)
        if (familyPosition?.isNotEmpty() == true) builder.addParam("family_position", familyPosition)
        if (familyTeamId?.isNotEmpty() == true) builder.addParam("family_team_id", familyTeamId)
        if (giftCoinFirst != null) builder.addParam("gift_coin_first", giftCoinFirst)
        // token, gift_id, target_user_id and num are always added, even when the check above
        // fired.
        RequestExtensions.getWithToken(
            builder.addParam("token", AccountUtil.getToken())
                .addParam("gift_id", giftId)
                .addParam("target_user_id", targetUserId)
                .addParam("num", num)
        ).subscribe(object : ObjectObserver<GiftInfo>() {
            override fun failed(result: GiftInfo) {
                // A failure shows the server message as a toast and still posts the result, so
                // sendGiftResult observers see both outcomes.
                ToastUtils.showShort(result.msg)
                sendGiftResult.postValue(result)
            }

            override fun success(result: GiftInfo) {
                sendGiftResult.postValue(result)
                // Only a successful send notifies SameCityInviter with the SendGift reason.
                SameCityInviter.handleReason(SameCityInviter.Reason.SendGift)
            }
        })
    }

}
