/*
 * Sends token-authenticated room requests for a dispatcher's room (mic seats, lighting, user info,
 * muting, joining, ending and channel reporting) and hands the outcomes to the UI through
 * LiveData. Each public method builds its parameters with RequestBuilder, sends them with
 * getWithToken or postWithToken, and registers an HttpObserver whose success or failed callback
 * either posts the result to a LiveData field or shows a toast. postValue is used throughout, so
 * results may arrive from any thread and observers receive them on the main thread. endRoom and
 * reportChannel use execute with no observer, and setMicClosed discards its result, so none of
 * these three updates any field.
 */
package com.lannevel.porostwo.business.live.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiHolder
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.entity.RoomOnMicV2
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.poros.utils.StringUtils
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.bean.FamilyUserInfo
import com.lannevel.porostwo.bean.MuteBean
import httprequest.RequestBuilder
import livedata.MutableLiveData2
import logging.LogUtil
import statistics.ProStatistics as StatisticsUtil
import app.net.request.enqueue as observe
import app.net.request.execute
import java.util.HashMap

/**
 * 派单人员房间ViewModel
 *
 */
class AnnounceRoomViewModel : ViewModel() {

    /**
     * All LiveData fields are created lazily on first access, so a screen that never observes one
     * never allocates it. Quit results are split into separate success and failure streams.
     */
    val quitMicSuccessLiveData: MutableLiveData<BaseBean> by lazy { MutableLiveData<BaseBean>() }
    val quitMicFailedLiveData: MutableLiveData<BaseBean> by lazy { MutableLiveData<BaseBean>() }
    val joinMicSuccessLiveData: MutableLiveData<RoomOnMicV2> by lazy { MutableLiveData<RoomOnMicV2>() }
    val joinMicFailedLiveData: MutableLiveData<RoomOnMicV2> by lazy { MutableLiveData<RoomOnMicV2>() }
    val cpRoomLiveData: MutableLiveData<CoupleRoom> by lazy { MutableLiveData<CoupleRoom>() }
    val lightUpLiveData: MutableLiveData<BaseBean> by lazy { MutableLiveData<BaseBean>() }
    val roomUserInfoLiveData: MutableLiveData<FamilyUserInfo> by lazy { MutableLiveData<FamilyUserInfo>() }
    val cpRoomLiveErrorData: MutableLiveData<BaseBean> by lazy { MutableLiveData<BaseBean>() }

    private val sendGiftSuccessLiveData: MutableLiveData<GiftInfo> by lazy { MutableLiveData<GiftInfo>() }
    private val sendGiftFailedLiveData: MutableLiveData<GiftInfo> by lazy { MutableLiveData<GiftInfo>() }

    /**
     * muteText posts both failures and successes here, so an observer must inspect the MuteBean
     * itself to tell which outcome it received.
     */
    val muteTextLiveData: MutableLiveData2<MuteBean> by lazy { MutableLiveData2<MuteBean>() }

    val muteVoiceLiveData: MutableLiveData2<MuteBean> by lazy { MutableLiveData2<MuteBean>() }

    /**
     * 退出麦位
     */
    @JvmOverloads
    fun quitMic(roomId: String?, roomType: Int = 7) {
        // roomType defaults to 7, and @JvmOverloads also lets Java callers omit it.
        getWithToken(RequestBuilder.create(ApiHolder.quitMic()).put("room_id", roomId).put("room_type", roomType))
            .observe(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    quitMicFailedLiveData.postValue(result)
                }

                override fun success(result: BaseBean) {
                    quitMicSuccessLiveData.postValue(result)
                }
            })
    }


    /**
     * 点亮灯光
     */
    fun lightUp(recId: String?) {
        // A failure only shows the server message as a toast, so lightUpLiveData only ever carries
        // successful results.
        getWithToken(RequestBuilder.create(ApiHolder.lightUp()).put("rec_id",recId))
            .observe(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    lightUpLiveData.postValue(result)
                }
            })
    }

    //获取房间用户信息
    fun fetchRoomUserInfo(targetUserId:String?,recId:String?) {
        // This is the only request in this class sent through postWithToken; the others go through
        // getWithToken.
        postWithToken(RequestBuilder.create(ApiHolder.fetchRoomUserInfo()).put("target_user_id",targetUserId).put("rec_id",recId))
            .observe(object : HttpObserver<FamilyUserInfo>() {
                override fun failed(result: FamilyUserInfo) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: FamilyUserInfo) {
                    roomUserInfoLiveData.postValue(result)
                }
            })
    }

    /**
     * 结束房间
     */
    fun endRoom(roomId: String?) {
        // The response is not routed to any LiveData, so callers get no signal that the room
        // actually ended.
        getWithToken(RequestBuilder.create(ApiHolder.endRoom()).put("room_id", roomId)).execute()
    }

    /**
     * 获取CP房间信息
     */
    @JvmOverloads
    fun joinRoom(roomId: String?, inviteId: String? = null, source: String? = null, is_new: Boolean? = false, roomType: Int = 7) {
        // The defaults cover everything except roomId. For example, joinRoom("r1") sends only
        // room_id=r1, is_new=false and room_type=7.
        val params = RequestBuilder.create(ApiHolder.joinRoom())
            .put("room_id", roomId)
            .put("is_new", is_new)
            .put("room_type", roomType)
        // invite_id and source are added only when an invite id is present. source is sent
        // alongside invite_id even when it is null.
        if (StringUtils.isNotEmpty(inviteId)) {
            params.put("invite_id", inviteId)
            params.put("source", source)
        }
        getWithToken(params)
            .observe(object : HttpObserver<CoupleRoom>() {
                override fun failed(result: CoupleRoom) {
                    // A failure goes to cpRoomLiveErrorData, not to cpRoomLiveData, so observers
                    // of the room need both fields.
                    cpRoomLiveErrorData.postValue(result)
                }

                override fun success(result: CoupleRoom) {
                    cpRoomLiveData.postValue(result)
                    // The invite-entry statistics event fires only after a successful join that
                    // carried an invite id. user_id falls back to the empty value from
                    // getUserIdOrEmpty when no account id is available.
                    if (StringUtils.isNotEmpty(inviteId)) {
                        val map = HashMap<String, String?>()
                        map["user_id"] = UserUtils.getUserIdOrEmpty()
                        map["room_id"] = roomId
                        map["invite_id"] = "$inviteId"
                        StatisticsUtil.track("b_video_room_invite_enter_success", map)
                    }
                }
            })
    }

    /**
     * 上麦
     */
    @JvmOverloads
    fun requestOnMic(roomId: String?, position: Int, roomType: Int = 7) {
        getWithToken(
            RequestBuilder.create(ApiHolder.requestOnMic())
                .put("room_id", roomId)
                .put("position", position)
                .put("room_type", roomType)
        )
            .observe(object : HttpObserver<RoomOnMicV2>() {
                override fun failed(result: RoomOnMicV2) {
                    // The failure log records the server code and message before the result is
                    // posted.
                    LogUtil.log("AnnounceRoomViewModel: request on_mic failed, ${result.code} ${result.msg}")
                    joinMicFailedLiveData.postValue(result)
                }

                override fun success(result: RoomOnMicV2) {
                    LogUtil.log("AnnounceRoomViewModel: request on_mic success")
                    joinMicSuccessLiveData.postValue(result)
                }
            })
    }

    /**
     *  禁止用户文字
     */
    fun muteText(roomId: String?, targetUserId: String?, seconds: Long) {
        // room_type is fixed at 7 here rather than taken as a parameter, unlike quitMic and
        // requestOnMic.
        getWithToken(RequestBuilder.create(ApiHolder.muteText())
            .put("room_id", roomId)
            .put("seconds", seconds)
            .put("target_user_id", targetUserId)
            .put("room_type", 7))
            .observe(object : HttpObserver<MuteBean>() {
                // Failure shows msg as a short toast, while success shows hint as a long toast.
                // Both outcomes then post to the same field.
                override fun failed(result: MuteBean) {
                    ToastUtils.showShort(result.msg)
                    muteTextLiveData.postValue(result)
                }

                override fun success(result: MuteBean) {
                    ToastUtils.showLong(result.hint)
                    muteTextLiveData.postValue(result)
                }
            })
    }

    /** 静音或取消*/
    fun setMicClosed(roomId: String?, micClose: Boolean) {
        // The outcome goes to MicCloseCallback, which ignores it, so the caller gets no feedback
        // either way.
        getWithToken(
            RequestBuilder.create(ApiHolder.setMicClosed())
                .put("room_id", roomId)
                .put("mic_close", micClose)
        )
            .observe(MicCloseCallback())
    }

    /**
     * This is a private nested, non-inner class with no reference to the ViewModel. Both callbacks
     * are empty, so the request is effectively fire-and-forget.
     */
    private class MicCloseCallback : HttpObserver<BaseBean>() {
        override fun failed(result: BaseBean) {
            // do nothing
        }

        override fun success(result: BaseBean) {

        }
    }

    /**
     * This works like muteText but calls the voice endpoint and posts to muteVoiceLiveData.
     * room_type is likewise fixed at 7.
     */
    fun muteVoice(roomId: String?, targetUserId: String?, seconds: Long) {
        getWithToken(RequestBuilder.create(ApiHolder.muteVoice())
            .put("room_id", roomId)
            .put("seconds", seconds)
            .put("target_user_id", targetUserId)
            .put("room_type", 7))
            .observe(object : HttpObserver<MuteBean>() {

                override fun failed(result: MuteBean) {
                    ToastUtils.showShort(result.msg)
                    muteVoiceLiveData.postValue(result)
                }

                override fun success(result: MuteBean) {
                    ToastUtils.showLong(result.hint)
                    muteVoiceLiveData.postValue(result)
                }
            })
    }

    /**
     * platform and business_type are sent as the fixed strings "1" and "3", and the response is
     * not observed.
     */
    fun reportChannel(room: String?, channelId: String) {
        getWithToken(
            RequestBuilder.create(ApiHolder.reportChannel())
                .put("room_id", room)
                .put("channel_id", channelId)
                .put("platform", "1")
                .put("business_type", "3")
        ).execute()
    }

}
