/*
 * Loads avatar gift data and sends avatar gifts through the token-authenticated API client, and
 * publishes the results in LiveData for the UI to observe. fetchAvatarGift posts the fetched bean
 * to avatarGiftLiveData and shows the server message as a toast if the request fails.
 * sendAvatarGift builds its request from the scene or from a default endpoint, and it adds only
 * the optional parameters that hold a value. On success or failure it writes the gift id, target
 * user and count onto the response, then posts it to the matching result LiveData. Both result
 * LiveData objects are created lazily on first access.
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
import com.lannevel.poros.entity.AvatarGiftBean
import com.lannevel.poros.entity.AvatarResultGiftInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import gift.pager.GiftCoinPref
import schedulers.SchedulerProvider

class AvatarGiftViewModel : ViewModel(){

    val avatarGiftLiveData = MutableLiveData<AvatarGiftBean>()
    /**
     * Renames the generated getter of this delegated property so that on the JVM it does not clash
     * with the explicit getAvatarSuccessLiveData method.
     */
    @get:JvmName("avatarSuccessLiveDataValue")
    private val avatarSuccessLiveData by AppUtils.lazyNone {
        MutableLiveData<AvatarResultGiftInfo>()
    }

    /**
     * Renamed for the same reason, so it does not clash with getAvatarFailureLiveData.
     */
    @get:JvmName("avatarFailureLiveDataValue")
    private val avatarFailureLiveData by AppUtils.lazyNone {
        MutableLiveData<AvatarResultGiftInfo>()
    }

    /**
     * Sends propType as prop_type in a POST. postValue hands the result to the main thread, so it
     * works whatever thread this callback runs on; unlike sendAvatarGift, this chain has no
     * observeOn.
     */
    fun fetchAvatarGift(propType: String?) {
        ApiClient.Api.newRequest(ApiEndpoints.avatarGiftUrl())
                .addParam("prop_type", propType)
                .postWithToken()
                .subscribe(object : ObjectObserver<AvatarGiftBean>(){

                    override fun failed(result: AvatarGiftBean) {
                        ToastUtils.showShort(result.msg)
                    }

                    override fun success(result: AvatarGiftBean) {
                        avatarGiftLiveData.postValue(result)
                    }
                })

    }

    fun getAvatarSuccessLiveData(): MutableLiveData<AvatarResultGiftInfo> {
        return avatarSuccessLiveData
    }

    fun getAvatarFailureLiveData(): MutableLiveData<AvatarResultGiftInfo> {
        return avatarFailureLiveData
    }

    fun sendAvatarGift(
        sendScene: SendGiftScene?,
        familyId: String?,
        familyTeamId: String?,
        count: Int,
        itemId: Int,
        fromText: String?,
        toUserId: String?,
        activeId: String?,
        pelvoTroId: String?,
        familyPosition: Int?,
        familyTeamGame: Boolean?
    ) {
        // Read once for each send and passed as gift_coin_first.
        val gift_coin_first = GiftCoinPref.isGiftCoinFirst()
        // Because of operator precedence, family_id is added only to the default endpoint request;
        // a request provided by the scene gets no family_id.
        val request = sendScene?.sendAvatarRequest()
            ?: ApiClient.Api.newRequest(ApiEndpoints.sendAvatarGiftUrl())
                .addParam("family_id", familyId)
        request
            .addParam("num", count)
            .addParam("prop_id", itemId)
            .addParam("gift_coin_first", gift_coin_first).apply {
                // Each optional string is added only when it is non-null and non-empty, so an
                // empty string from the caller leaves the key out entirely.
                if (fromText != null && fromText.isNotEmpty()) {
                    addParam("room_id", fromText)
                }
                if (familyTeamId != null && familyTeamId.isNotEmpty()) {
                    addParam("family_team_id", familyTeamId)
                }
                if (toUserId != null && toUserId.isNotEmpty()) {
                    addParam("target_user_id", toUserId)
                }
                if(activeId != null && activeId.isNotEmpty()){
                    addParam("family_active_id", activeId)
                }
                if(pelvoTroId != null && pelvoTroId.isNotEmpty()){
                    addParam("family_pk_id", pelvoTroId)
                }
                // -1 is treated like null: for example, a familyPosition of -1 sends no
                // family_position key.
                if(familyPosition != null && familyPosition != -1){
                    addParam("family_position", familyPosition)
                }
                // Both true and false are sent; only null leaves out family_team_game.
                if(familyTeamGame != null){
                    addParam("family_team_game", familyTeamGame)
                }


            }.getWithToken()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : ObjectObserver<AvatarResultGiftInfo>() {
                // Writes the request's gift id, target user and count into the response in place,
                // so failure observers can tell which send failed.
                override fun failed(result: AvatarResultGiftInfo) {
                    avatarFailureLiveData.postValue(result.apply {
                        giftId = itemId
                        this.targetUserId = toUserId
                        giftNum = count
                    })
                    ToastUtils.showShort(result.msg)
                }

                // Writes the same fields as the failure path, so success observers get the gift
                // id, target user and count that were requested, whatever the server returned for
                // them.
                override fun success(result: AvatarResultGiftInfo) {
                    avatarSuccessLiveData.postValue(result.apply {
                        giftId = itemId
                        this.targetUserId = toUserId
                        giftNum = count
                    })
                    // Shows a fixed success text after the result has been posted.
                    ToastUtils.showShort("\u8d60\u9001\u6210\u529f")
                }
            })
    }
}
