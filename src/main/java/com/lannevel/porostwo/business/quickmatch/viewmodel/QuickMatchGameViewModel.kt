/*
 * Wraps the quick-match room's server calls in a ViewModel. Each public method checks its ids,
 * builds a tokenised GET or POST through RequestBuilder, and passes the reply to an observer that
 * either toasts the failure or posts the reply to one of the lazily created LiveData fields the
 * screen observes. No state is kept beyond those LiveData holders, and the calls do not depend on
 * each other. Adding a friend, lighting and sending a gift all read the stored "gift_coin_first"
 * flag, go through observeOnMain, and open a recharge dialog when the server answers with code
 * 17039.
 */
package com.lannevel.porostwo.business.quickmatch.viewmodel

import androidx.lifecycle.ViewModel
import api.ApiHolder
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.GiftItemInfo
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.validContext
import com.lannevel.porostwo.getTopActivity
import com.lannevel.porostwo.toastIfFailed
import com.lannevel.porostwo.business.quickmatch.bean.QuickMatchRoomInfo
import com.lannevel.porostwo.business.quickmatch.view.BaseRoundView
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.MmkvUtil as MMKVUtil
import com.lannevel.porostwo.utils.emptyToNull as notEmpty
import com.lannevel.porostwo.utils.observeOnMain
import app.net.request.execute
import livedata.MutableLiveData2
import request.RequestBuilder

class QuickMatchGameViewModel : ViewModel() {

    /**
     * Carries each successful room query, with its source already set to the refresh source passed
     * to refreshRoomInfo.
     */
    val roomInfoLiveData by lazy { MutableLiveData2<QuickMatchRoomInfo>() }
    val onMicSuccessLiveData by lazy { MutableLiveData2<BaseBean>() }
    val offMicSuccessLiveData by lazy { MutableLiveData2<BaseBean>() }
    val lightSuccessLiveData by lazy { MutableLiveData2<BaseBean>() }
    val addFriendSuccessLiveData by lazy { MutableLiveData2<BaseBean>() }
    val exitGameLiveData by lazy { MutableLiveData2<String>() }
    val sendGiftSuccessLiveData by lazy { MutableLiveData2<GiftItemInfo>() }


    fun addFriend(roomId: String?) {
        // Returns before any request when notEmpty gives null for the room id.
        roomId.notEmpty() ?: return
        // Reads the stored preference, which defaults to true when it was never written, and
        // forwards it unchanged as the gift_coin_first parameter.
        val canUseGiftCoin = MMKVUtil.decodeBool("gift_coin_first", true)
        getWithToken(
            RequestBuilder.url(ApiHolder.QuickMatchApi.addFriend())
                .addParam("room_id", roomId)
                .addParam("gift_coin_first", canUseGiftCoin)
        )
            .observeOnMain()
            .execute(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    result.toastIfFailed()
                    // On code 17039 a recharge dialog opens over the top activity. If no valid
                    // context is found, the user sees only the toast.
                    if (result.code == 17039) {
                        val context = getTopActivity().validContext() ?: return
                        RechargeCoinDialog(context).showPopupWindow()
                    }
                }

                override fun success(result: BaseBean) {
                    addFriendSuccessLiveData.postValue(result)
                }
            })
    }

    /**
     * Sent as a POST. The source defaults to null and is added to the request as given.
     */
    fun refreshRoomInfo(roomId: String?, refreshSource: BaseRoundView.RefreshSource? = null) {
        roomId.notEmpty() ?: return
        postWithToken(
            RequestBuilder.url(ApiHolder.QuickMatchApi.queryRoomInfo())
                .addParam("room_id", roomId)
                .addParam("source", refreshSource)
        )
            .execute(object : HttpObserver<QuickMatchRoomInfo>() {
                override fun failed(result: QuickMatchRoomInfo) {
                    result.toastIfFailed()
                }

                override fun success(result: QuickMatchRoomInfo) {
                    // Stamps the caller's refresh source onto the reply before posting it, so
                    // observers get the reason together with the room data.
                    result.source = refreshSource
                    roomInfoLiveData.postValue(result)
                }
            })
    }

    /**
     * Unlike the paid actions, this call has no observeOnMain step. The reply reaches observers
     * only through postValue.
     */
    fun requestOnMic(roomId: String?) {
        roomId.notEmpty() ?: return
        getWithToken(
            RequestBuilder.url(ApiHolder.QuickMatchApi.joinMic())
                .addParam("room_id", roomId)
        )
            .execute(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    result.toastIfFailed()
                }

                override fun success(result: BaseBean) {
                    onMicSuccessLiveData.postValue(result)
                }
            })
    }

    fun light(roomId: String?) {
        roomId.notEmpty() ?: return
        val canUseGiftCoin = MMKVUtil.decodeBool("gift_coin_first", true)
        getWithToken(
            RequestBuilder.url(ApiHolder.QuickMatchApi.lightMic())
                .addParam("room_id", roomId)
                .addParam("gift_coin_first", canUseGiftCoin)
        )
            .observeOnMain()
            .execute(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    result.toastIfFailed()
                    if (result.code == 17039) {
                        val context = getTopActivity().validContext() ?: return
                        RechargeCoinDialog(context).showPopupWindow()
                    }
                }

                override fun success(result: BaseBean) {
                    lightSuccessLiveData.postValue(result)
                }
            })
    }

    fun requestOffMic(roomId: String?) {
        roomId.notEmpty() ?: return
        getWithToken(
            RequestBuilder.url(ApiHolder.QuickMatchApi.quitMic())
                .addParam("room_id", roomId)
        )
            .execute(object : HttpObserver<BaseBean>() {
                // Observers of offMicSuccessLiveData therefore also receive failed replies, and
                // they must read the code themselves to tell the two cases apart.
                override fun failed(result: BaseBean) {
                    result.toastIfFailed()
                    // 失败情况下也要更新UI
                    offMicSuccessLiveData.postValue(result)
                }

                override fun success(result: BaseBean) {
                    offMicSuccessLiveData.postValue(result)
                }
            })
    }

    /**
     * Neither id is checked, so null values go to the request as they are. business_type is always
     * "5".
     */
    fun reportChannelPlatform(roomId: String?, channelId: String?, platform: Int) {
        getWithToken(
            RequestBuilder.url(ApiHolder.reportChannelPlatform())
                .addParam("room_id", roomId)
                .addParam("channel_id", channelId)
                .addParam("platform", platform.toString())
                .addParam("business_type", "5")
        )
            .execute(object : HttpObserver<BaseBean>() {
                // Both callbacks are empty, so a failed report shows no toast and gives the caller
                // no result.
                override fun failed(result: BaseBean) {
                }

                override fun success(result: BaseBean) {
                }
            })
    }

    /**
     * Both the personal room id and the target user id must be non-empty, or nothing is sent.
     */
    fun sendGift(personalRoomId: String?, targetUserId: String?, giftId: String?) {
        personalRoomId.notEmpty() ?: return
        targetUserId.notEmpty() ?: return
        val canUseGiftCoin = MMKVUtil.decodeBool("gift_coin_first", true)
        val builder = RequestBuilder.url(ApiHolder.sendGift())
            .addParam("personal_room_id", personalRoomId)
            .addParam("scene_type", "p2p_scene")
        // A null gift id leaves the gift_id parameter out of the request entirely.
        if (giftId != null) {
            builder.addParam("gift_id", giftId)
        }
        getWithToken(
            builder.addParam("target_user_id", targetUserId)
                .addParam("gift_coin_first", canUseGiftCoin)
        )
            .observeOnMain()
            .execute(object : HttpObserver<GiftItemInfo>() {
                override fun failed(result: GiftItemInfo) {
                    result.toastIfFailed()
                    // Uses the same 17039 handling as addFriend and light, so a recharge dialog
                    // opens only when a valid top activity exists.
                    if (result.code == 17039) {
                        val context = getTopActivity().validContext() ?: return
                        RechargeCoinDialog(context).showPopupWindow()
                    }
                }

                override fun success(result: GiftItemInfo) {
                    // The posted GiftItemInfo is the server's reply, not an object built from the
                    // arguments.
                    sendGiftSuccessLiveData.postValue(result)
                }
            })
    }

}
