/*
 * Drives one match room through network requests: loading room info, leaving or closing, adding a
 * friend, lighting a heart, sending gifts and reporting the channel. Each result is published to a
 * LiveData the UI observes. Every method that takes roomId returns before sending when emptyToNull
 * yields null for it, except reportRoomChannel, which sends its values as given. The three
 * coin-spending calls send GiftCoinPref.isGiftCoinFirst() as gift_coin_first. They are also the
 * only calls delivered through observeOnMain, and on code 17039 they build a RechargeCoinDialog on
 * the top activity. Every failure toasts, but only closeRoom also posts its failed bean.
 */
package quickmatch

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import com.lannevel.porostwo.getTopActivity
import app.media.utils.AppUtils.nullIfDead
import com.lannevel.porostwo.toastIfFailed
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.GiftItemInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.quickmatch.bean.QuickMatchRoomInfo
import com.lannevel.porostwo.business.quickmatch.view.BaseRoundView
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.emptyToNull
import com.lannevel.porostwo.utils.observeOnMain
import gift.pager.GiftCoinPref
import livedata.MutableLiveData2

/**
 * @property roomInfoLiveData 加入房间时 房间详细信息
 * @property giftSentLiveData 发送爱心后回调
 */
class RoomViewModel : ViewModel() {

    /**
     * Filled only by RoomInfoObserver, which stamps the RefreshSource passed to fetchRoomInfo onto
     * each bean.
     */
    val roomInfoLiveData: MutableLiveData2<QuickMatchRoomInfo> by lazy {
        MutableLiveData2<QuickMatchRoomInfo>()
    }
    val leaveRoomLiveData: MutableLiveData2<BaseBean> by lazy {
        MutableLiveData2<BaseBean>()
    }
    /**
     * 离开房间
     */
    fun leaveRoom(roomId: String?) {
        roomId.emptyToNull() ?: return
        // A failure only toasts, so leaveRoomLiveData observers never see an unsuccessful leave.
        ApiClient.request(ApiEndpoints.P2pMatchEndpoints.onMic)
            .addParam("room_id", roomId)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    result.toastIfFailed()
                }

                override fun success(result: BaseBean) {
                    leaveRoomLiveData.postValue(result)
                }
            })
    }
    /**
     * Receives both the success and the failure beans of closeRoom, so observers must check the
     * result.
     */
    val closeRoomLiveData: MutableLiveData2<BaseBean> by lazy {
        MutableLiveData2<BaseBean>()
    }

    val giftSentLiveData: MutableLiveData2<BaseBean> by lazy {
        MutableLiveData2<BaseBean>()
    }

    /**
     * Fed by addFriend successes, not by sendP2pGift, which posts to giftItemLiveData.
     */
    val sendGiftLiveData: MutableLiveData2<BaseBean> by lazy {
        MutableLiveData2<BaseBean>()
    }
    val stringLiveData: MutableLiveData2<String> by lazy {
        MutableLiveData2<String>()
    }

    val giftItemLiveData: MutableLiveData2<GiftItemInfo> by lazy {
        MutableLiveData2<GiftItemInfo>()
    }

    /**
     * 加好友
     */
    fun addFriend(roomId: String?) {
        roomId.emptyToNull() ?: return
        // The gift_coin_first preference is read anew for each request, so a change takes effect
        // on the next call.
        ApiClient.request(ApiEndpoints.P2pMatchEndpoints.addFriend)
            .addParam("room_id", roomId)
            .addParam("gift_coin_first", GiftCoinPref.isGiftCoinFirst())
            .getWithToken()
            .observeOnMain()
            .subscribe(
                object :
                    ObjectObserver<BaseBean>() {
                    override fun failed(result: BaseBean) {
                        result.toastIfFailed()
                        //爱币不足时弹出充值界面
                        if (result.code == 17039) {
                            // If there is no live top activity, the return leaves failed() early,
                            // so only the toast is shown and no dialog.
                            RechargeCoinDialog(getTopActivity().nullIfDead() ?: return).showPopupWindow()
                        }
                    }

                    override fun success(result: BaseBean) {
                        sendGiftLiveData.postValue(result)
                    }
                })
    }

    /**
     * 点亮爱心
     */
    fun lightHeart(roomId: String?) {
        roomId.emptyToNull() ?: return
        // Same request shape and failure handling as addFriend, but a success is posted to
        // giftSentLiveData.
        ApiClient.request(ApiEndpoints.P2pMatchEndpoints.lightHeart)
            .addParam("room_id", roomId)
            .addParam("gift_coin_first", GiftCoinPref.isGiftCoinFirst())
            .getWithToken()
            .observeOnMain()
            .subscribe(
                object :
                    ObjectObserver<BaseBean>() {
                    override fun failed(result: BaseBean) {
                        result.toastIfFailed()
                        //爱币不足时弹出充值界面
                        if (result.code == 17039) {
                            RechargeCoinDialog(getTopActivity().nullIfDead() ?: return).showPopupWindow()
                        }
                    }

                    override fun success(result: BaseBean) {
                        giftSentLiveData.postValue(result)
                    }
                })
    }

    /**
     * @param roomId 房间id
     * @param source [BaseRoundView.RefreshSource]
     */
    fun fetchRoomInfo(roomId: String?, source: BaseRoundView.RefreshSource? = null) {
        roomId.emptyToNull() ?: return
        // source is sent even when it is null, and the same value is handed to RoomInfoObserver so
        // the reply can be matched to its trigger.
        ApiClient.request(ApiEndpoints.P2pMatchEndpoints.roomInfo)
            .addParam("room_id", roomId)
            .addParam("source", source)
            .postWithToken()
            .subscribe(RoomInfoObserver(source, this))
    }

    /**
     * 关闭房间
     */
    fun closeRoom(roomId: String?) {
        roomId.emptyToNull() ?: return
        ApiClient.request(ApiEndpoints.P2pMatchEndpoints.exitMic)
            .addParam("room_id", roomId)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                // The failed bean is still posted so the screen can react to a failed close as
                // well as a successful one.
                override fun failed(result: BaseBean) {
                    result.toastIfFailed()
                    closeRoomLiveData.postValue(result)
                }

                override fun success(result: BaseBean) {
                    closeRoomLiveData.postValue(result)
                }
            })
    }

    /**
     * Ignores both outcomes. It is used for requests whose reply nothing reads, such as the
     * channel report.
     */
    class EmptyBaseObserver : ObjectObserver<BaseBean>() {
        override fun failed(result: BaseBean) {
            //empty
        }

        override fun success(result: BaseBean) {
            //empty
        }
    }

    /**
     * A named observer holds the RefreshSource across the request, since the server reply alone
     * would not say what triggered the refresh.
     */
    class RoomInfoObserver(
        private val source: BaseRoundView.RefreshSource?,
        private val viewModel: RoomViewModel
    ) : ObjectObserver<QuickMatchRoomInfo>() {

        override fun failed(result: QuickMatchRoomInfo) {
            result.toastIfFailed()
        }

        override fun success(result: QuickMatchRoomInfo) {
            // The source is set before posting, so observers read it from the same bean as the
            // room data.
            result.source = source
            viewModel.roomInfoLiveData.postValue(result)
        }
    }

    /**
     * @param giftId 为空时不传该参数
     */
    fun sendP2pGift(roomId: String?, targetUserId: String?, giftId: String?) {
        // A gift needs both a room and a target, so either id missing stops the call.
        roomId.emptyToNull() ?: return
        targetUserId.emptyToNull() ?: return
        val builder =
            ApiClient.request(ApiEndpoints.instance.p2pGift)
                .addParam("personal_room_id", roomId)
                .addParam("scene_type", "p2p_scene")
        // The check is on null only, so a non-null giftId is added as it is.
        giftId?.let {
            builder.addParam("gift_id", giftId)
        }
        builder.addParam("target_user_id", targetUserId)
            .addParam("gift_coin_first", GiftCoinPref.isGiftCoinFirst())
            .getWithToken()
            .observeOnMain()
            .subscribe(object : ObjectObserver<GiftItemInfo>() {
                override fun failed(result: GiftItemInfo) {
                    result.toastIfFailed()
                    //爱币不足时弹出充值界面
                    if (result.code == 17039) {
                        // As in addFriend, a dead or missing top activity skips the dialog after
                        // the toast.
                        RechargeCoinDialog(getTopActivity().nullIfDead() ?: return).showPopupWindow()
                    }
                }

                override fun success(result: GiftItemInfo) {
                    giftItemLiveData.postValue(result)
                }
            })
    }

    /**
     * 房间内渠道运营上报
     */
    fun reportRoomChannel(roomId: String?, channelId: String?, platForm: Int) {
        // There is no guard here, so null roomId or channelId values go to addParam as given, and
        // platform is sent as its decimal string.
        ApiClient.request(ApiEndpoints.instance.roomChannel)
            .addParam("room_id", roomId)
            .addParam("channel_id", channelId)
            .addParam("platform", platForm.toString())
            .addParam("business_type", "5")
            .getWithToken()
            .subscribe(EmptyBaseObserver())
    }
}
