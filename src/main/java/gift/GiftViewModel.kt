/*
 * Fetches the user's bag and gift-count data and sends bag gifts, either to a room or personal
 * room, or in a family context. Fetch results go to bagLiveData and giftNumLiveData. On success,
 * both send paths post the sent BagBean and its count to sendGiftPairLiveData. Failures show the
 * server message as a toast, except code 580001 in sendBagGift. Both send paths use the scene's
 * own request when a scene is given and otherwise fall back to the default bag-gift endpoint.
 */
package gift

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.Bag
import com.lannevel.poros.entity.BagBean
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.GiftNumData
import com.lannevel.porostwo.bean.RoomInteractionNoticeBean
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import livedata.MutableLiveData2

class GiftViewModel : ViewModel() {

    val bagLiveData = MutableLiveData<Bag>()

    /**
     * Holds the bag item and the count from the latest successful send by either send method.
     */
    val sendGiftPairLiveData = MutableLiveData2<Pair<BagBean, Int>>()
    val giftNumLiveData = MutableLiveData<GiftNumData>()


    /**
     * room_id is added only when roomId is non-null; an empty string is still sent.
     */
    fun fetchBag(roomId: String?) {
        ApiClient.Api.newRequest(ApiEndpoints.bagUrl())
                .apply {
                    roomId?.let { addParam("room_id", it) }
                }
                .getWithToken()
                .subscribe(object : ObjectObserver<Bag>() {
                    override fun failed(result: Bag) {
                        ToastUtils.showShort(result.msg)
                    }

                    override fun success(result: Bag) {
                        bagLiveData.postValue(result)
                    }
                })
    }

    /**
     * Failures are ignored: giftNumLiveData keeps its previous value and no toast is shown.
     */
    fun fetchGiftNum() {
        ApiClient.Api.newRequest(ApiEndpoints.giftNumUrl())
                .postWithToken()
                .subscribe(object : ObjectObserver<GiftNumData>() {
                    override fun failed(result: GiftNumData) {
                    }

                    override fun success(result: GiftNumData) {
                        giftNumLiveData.postValue(result)
                    }
                })
    }

    fun sendBagGift(
        scene: SendGiftScene?,
        bagBean: BagBean,
        targetUserId: String?,
        num: Int = 1,
        roomId: String?,
        personalRoomId: String? = null
    ) {
        val request = scene?.sendBagGiftRequest()
            ?: ApiClient.Api.newRequest(ApiEndpoints.sendBagGiftUrl())
        // target_user_id and personal_room_id are passed even when null, unlike room_id, which is
        // checked below.
        request.addParam("record_id", bagBean.record_id)
            .addParam("num", num)
            .addParam("target_user_id", targetUserId)
            .addParam("personal_room_id", personalRoomId)
            .apply {
                // A non-blank personal room id marks the send as p2p_scene. For example, "  " is
                // still sent as personal_room_id above, but it adds no scene_type.
                if (personalRoomId != null && personalRoomId.isNotBlank()) {
                    addParam("scene_type", "p2p_scene")
                }
                if (roomId != null && roomId.isNotEmpty()) {
                    addParam("room_id", roomId)
                }
            }.getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    // Posts the caller's bagBean and num, not data from the response.
                    sendGiftPairLiveData.postValue(Pair(bagBean, num))
                }

                override fun failed(result: BaseBean) {
                    // code 580001 is forwarded as a room interaction notice instead of a toast
                    if (result.code == 580001) {
                        // Copies the code and message together with the request's target and room,
                        // so the app-level observer knows which send the notice belongs to.
                        val noticeBean = RoomInteractionNoticeBean()
                        noticeBean.code = result.code
                        noticeBean.msg = result.msg
                        noticeBean.targetUserId = targetUserId
                        noticeBean.roomId = roomId
                        AppUtils.getAppViewModel().getRoomInteractionNotice().postValue(noticeBean)
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }
            })
    }

    fun sendFamilyBagGift(
        scene: SendGiftScene?,
        bagBean: BagBean,
        targetUserId: String?,
        num: Int,
        familyId: String?,
        familyActiveId: String?,
        pelvoTroId: String?,
        familyPosition: Int?,
        familyTeamId: String?,
        familyTeamGame: Boolean?

    ) {
        // As in sendAvatarGift, family_id is added only to the default request, not to a request
        // provided by the scene.
        val request = scene?.sendBagGiftRequest()
            ?: ApiClient.Api.newRequest(ApiEndpoints.sendBagGiftUrl())
                .addParam("family_id", familyId)
        // Unlike sendAvatarGift, these family fields are passed without checking for null or empty
        // values.
        request.addParam("record_id", bagBean.record_id)
            .addParam("num", num)
            .addParam("target_user_id", targetUserId)
            .addParam("family_active_id", familyActiveId)
            .addParam("family_pk_id", pelvoTroId)
            .addParam("family_team_id", familyTeamId)
            .addParam("family_team_game", familyTeamGame)
            .apply {
                // -1 leaves out active_position. This method uses that key, while sendAvatarGift
                // uses family_position.
                if (familyPosition != -1) {
                    addParam("active_position", familyPosition)
                }
            }
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                // Shows only a toast; unlike sendBagGift, there is no special case for code
                // 580001.
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    sendGiftPairLiveData.postValue(Pair(bagBean, num))
                }
            })
    }
}
