/*
 * Sends live-room requests with the user's token and passes each reply to a LiveData holder that
 * the screen reads through the matching getter. Each public method builds a request from ApiClient
 * with the room parameters, then subscribes an ObjectObserver whose success or failed callback
 * posts the parsed bean. Replies arrive through postValue, so observers get them on the main
 * thread, and a newer post can replace one that has not yet been delivered. Some calls post
 * success and failure to separate holders, the mute calls post both outcomes to one holder, and
 * some failures only show a toast.
 */
package com.lannevel.porostwo.business.live.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.entity.RoomOnMicV2
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.StringUtils
import com.lannevel.porostwo.bean.FamilyUserInfo
import com.lannevel.porostwo.bean.MuteBean

import java.util.HashMap

import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.execute
import app.net.request.getWithToken
import app.net.request.postWithToken
import app.cloud.log.Reporter
import analytics.reportEventWithParams
import com.lannevel.base.ext.lazyNone
import livedata.MutableLiveData2

class LiveRoomViewModel : ViewModel() {

    /**
     * Each holder is built through lazyNone and read through .value, so the first getter call
     * creates it and later calls return that same instance for the life of the ViewModel.
     */
    private val openRoomSuccess = lazyNone { MutableLiveData<BaseBean>() }

    private val openRoomFailure = lazyNone { MutableLiveData<BaseBean>() }

    private val micSuccess = lazyNone { MutableLiveData<RoomOnMicV2>() }

    private val micFailure = lazyNone { MutableLiveData<RoomOnMicV2>() }

    private val recSuccess = lazyNone { MutableLiveData<BaseBean>() }

    private val muteFirstData = lazyNone { MutableLiveData2<MuteBean>() }

    private val muteSecondData = lazyNone { MutableLiveData2<MuteBean>() }

    private val familyUserData = lazyNone { MutableLiveData<FamilyUserInfo>() }

    fun getMuteFirstData(): MutableLiveData2<MuteBean> = muteFirstData.value

    fun getMuteSecondData(): MutableLiveData2<MuteBean> = muteSecondData.value

    fun getFamilyUserData(): MutableLiveData<FamilyUserInfo> = familyUserData.value

    fun getOpenRoomSuccessData(): MutableLiveData<BaseBean> = openRoomSuccess.value

    fun getOpenRoomFailureData(): MutableLiveData<BaseBean> = openRoomFailure.value

    fun getMicSuccessData(): MutableLiveData<RoomOnMicV2> = micSuccess.value

    fun getMicFailureData(): MutableLiveData<RoomOnMicV2> = micFailure.value

    fun getRecSuccessData(): MutableLiveData<BaseBean> = recSuccess.value

    /**
     * Success and failure go to two separate holders, so a screen must observe both to learn how
     * the request ended; roomType defaults to 7 when the caller leaves it out.
     */
    fun enterRoom(roomId: String?, roomType: Int = 7) {
        ApiClient.Api.request(ApiEndpoints.Live.getEnterRoomUrl())
            .addParam("room_id", roomId)
            .addParam("room_type", roomType)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    getOpenRoomSuccessData().postValue(result)
                }

                override fun failed(result: BaseBean) {
                    getOpenRoomFailureData().postValue(result)
                }
            })
    }

    /**
     * These are declared apart from the other holders but work the same way: they are created on
     * first use through their getters.
     */
    private val inviteSuccess = lazyNone { MutableLiveData<CoupleRoom>() }

    private val inviteFailure = lazyNone { MutableLiveData<BaseBean>() }

    fun getInviteSuccessData(): MutableLiveData<CoupleRoom> = inviteSuccess.value

    fun getInviteFailureData(): MutableLiveData<BaseBean> = inviteFailure.value

    fun joinCoupleRoom(
        roomId: String?,
        inviteId: String? = null,
        source: String? = null,
        isNew: Boolean? = false,
        roomType: Int = 7
    ) {

        // The request is kept in a local so the invite parameters can be added to the same builder
        // before it is sent.
        val request =
            ApiClient.Api.request(ApiEndpoints.Live.getJoinCoupleRoomUrl())
                .addParam("room_id", roomId)
                .addParam("is_new", isNew)
                .addParam("room_type", roomType)
        // invite_id and source are sent only when inviteId has non-blank text, and source may
        // still be sent as null; a plain join without an invite never includes either key.
        if (StringUtils.isNotBlank(inviteId)) {
            request.addParam("invite_id", inviteId)
            request.addParam("source", source)
        }
        request
            .getWithToken()
            .subscribe(object : ObjectObserver<CoupleRoom>() {
                override fun success(result: CoupleRoom) {
                    getInviteSuccessData().postValue(result)
                    // The analytics event uses the same non-blank test, so only invited joins are
                    // counted, and it fires after the success post has been queued.
                    if (StringUtils.isNotBlank(inviteId)) {
                        val map = HashMap<String, String?>()
                        map["user_id"] = AccountUtil.getUserIdOrEmpty()
                        map["room_id"] = roomId
                        // Concatenating with an empty string turns inviteId into a String; it is
                        // non-blank by this point, so for inviteId "42" the map holds "42".
                        map["invite_id"] = "" + inviteId
                        reportEventWithParams(
                            // invite_enter
                            "b_video_room_invite_enter_success",
                            map
                        )
                    }
                }

                // The failure holder is typed as BaseBean but receives the CoupleRoom from the
                // failed callback.
                override fun failed(result: CoupleRoom) {
                    getInviteFailureData().postValue(result)
                }
            })
    }


    /**
     * On failure only a toast with the server message is shown and nothing is posted, so observers
     * of getRecSuccessData never see a failed request.
     */
    fun requestRecordTask(recId: String?) {
        ApiClient.Api.request(ApiEndpoints.Live.getRecordTaskUrl())
            .addParam("rec_id", recId)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    getRecSuccessData().postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * This is the one call here sent with postWithToken, while the others use getWithToken; like
     * requestRecordTask, a failure only produces a toast.
     */
    fun fetchFamilyUserInfo(targetUserId: String?, recId: String?) {
        ApiClient.Api.request(ApiEndpoints.Live.getFamilyUserInfoUrl())
            .addParam("target_user_id", targetUserId)
            .addParam("rec_id", recId)
            .postWithToken()
            .subscribe(object : ObjectObserver<FamilyUserInfo>() {
                override fun success(result: FamilyUserInfo) {
                    getFamilyUserData().postValue(result)
                }

                override fun failed(result: FamilyUserInfo) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }


    /**
     * 申请上麦
     */
    fun requestOnMic(roomId: String?, position: Int, roomType: Int = 7) {
        ApiClient.Api.request(ApiEndpoints.Live.getRequestOnMicUrl())
            .addParam("room_id", roomId)
            .addParam("position", position)
            .addParam("room_type", roomType)
            .getWithToken()
            .subscribe(object : ObjectObserver<RoomOnMicV2>() {
                // Both outcomes are logged through Reporter before the post, so the log holds the
                // code and message even if no observer is attached.
                override fun success(result: RoomOnMicV2) {
                    Reporter.log(
                        "AnnounceRoomViewModel: request on_mic success"
                    )
                    getMicSuccessData().postValue(result)
                }

                override fun failed(result: RoomOnMicV2) {
                    Reporter.log(
                        "AnnounceRoomViewModel: request on_mic failed, ${result.code} ${result.msg}"
                    )
                    getMicFailureData().postValue(result)
                }
            })
    }


    /**
     * The reply goes to EmptyBaseObserver, so the outcome is dropped and no holder changes whether
     * or not the server applies the change.
     */
    fun setMicClosed(roomId: String?, micClosed: Boolean) {
        ApiClient.Api.request(ApiEndpoints.Live.getSetMicClosedUrl())
            .addParam("room_id", roomId)
            .addParam("mic_close", micClosed)
            .getWithToken()
            .subscribe(EmptyBaseObserver())
    }

    /**
     * No observer is attached, so nothing in this class learns whether the room was closed.
     */
    fun closeRoom(roomId: String?) {
        ApiClient.Api.request(ApiEndpoints.Live.getCloseRoomUrl())
            .addParam("room_id", roomId)
            .getWithToken()
            .execute()
    }

    /**
     * platform and business_type are fixed values sent with every call; channelId, unlike roomId,
     * is declared non-null.
     */
    fun notifyChannelJoin(roomId: String?, channelId: String) {
        ApiClient.Api.request(ApiEndpoints.Live.getChannelJoinUrl())
            .addParam("room_id", roomId)
            .addParam("channel_id", channelId)
            .addParam("platform", "1")
            .addParam("business_type", "3")
            .getWithToken()
            .execute()
    }

    /**
     * 禁言用户
     *
     * @param secs 单位:秒
     */
    fun muteUser(roomId: String?, targetUserId: String?, secs: Long) {
        // room_type is fixed at 7 here, whereas the other room calls take it as a parameter with
        // that default.
        ApiClient.Api.request(ApiEndpoints.Live.getMuteUserUrl())
            .addParam("room_id", roomId)
            .addParam("seconds", secs)
            .addParam("target_user_id", targetUserId)
            .addParam("room_type", 7)
            .getWithToken()
            .subscribe(object : ObjectObserver<MuteBean>() {
                // Success shows the bean's hint as a long toast and failure shows its msg as a
                // short toast, but both post to getMuteFirstData, so observers must check the
                // MuteBean to tell the outcomes apart.
                override fun success(result: MuteBean) {
                    ToastUtils.showLong(result.hint)
                    getMuteFirstData().postValue(result)
                }

                override fun failed(result: MuteBean) {
                    ToastUtils.showShort(result.msg)
                    getMuteFirstData().postValue(result)
                }
            })
    }

    /**
     * 给用户解除禁言
     */
    fun unmuteUser(roomId: String?, targetUserId: String?, secs: Long) {
        // The request has the same shape as muteUser, including the seconds value, but it goes to
        // the unmute endpoint.
        ApiClient.Api.request(ApiEndpoints.Live.getUnmuteUserUrl())
            .addParam("room_id", roomId)
            .addParam("seconds", secs)
            .addParam("target_user_id", targetUserId)
            .addParam("room_type", 7)
            .getWithToken()
            .subscribe(object : ObjectObserver<MuteBean>() {
                // Both outcomes post to getMuteSecondData, a holder separate from the mute one, so
                // the screen can tell which action a reply belongs to.
                override fun success(result: MuteBean) {
                    ToastUtils.showLong(result.hint)
                    getMuteSecondData().postValue(result)
                }

                override fun failed(result: MuteBean) {
                    ToastUtils.showShort(result.msg)
                    getMuteSecondData().postValue(result)
                }
            })
    }

    /**
     * Both callbacks are empty, which lets a call subscribe without posting to any holder or
     * showing any toast.
     */
    private class EmptyBaseObserver : ObjectObserver<BaseBean>() {
        override fun success(result: BaseBean) {}
        override fun failed(result: BaseBean) {}
    }

    /**
     * These two holders are created through lazyNone in the same way as the others, but no getter
     * in this class exposes them.
     */
    private val recCompleteData = lazyNone { MutableLiveData<BaseBean>() }


    private val muteSuccessData = lazyNone { MutableLiveData<BaseBean>() }

}
