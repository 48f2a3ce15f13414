/*
 * Backs the room-creation screen: it creates an on-mic room, fetches the open-room field info,
 * uploads a cover image and switches mic level, publishing each outcome through LiveData holders
 * for the UI. createRoom splits failures by response code. Code 2083 only signals
 * showAnswerLiveRoom. Any other failure shows the message, calls the cancel-on-mic endpoint for
 * the room, posts to createLiveRoomFailed and records a statistics event. Success and ordinary
 * failure are both tracked with a room-type label from mapRoomType.
 */
package com.lannevel.porostwo.business.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RoomOnMicV2
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.uploadImage
import com.lannevel.porostwo.bean.ActiveRoomCreateBean
import com.lannevel.porostwo.bean.OpenCpRoomInfo
import com.lannevel.porostwo.bean.UploadImage
import statistics.ProStatistics
import request.RequestBuilder
import livedata.MutableLiveData2
import api.ApiHolder
import schedulers.SchedulerProvider as RxSchedulers

class CreateCpLiveViewModel : ViewModel() {
    val cpRoomInfoViewModel by lazy {
        MutableLiveData2<OpenCpRoomInfo>()
    }
    val cpRoomInfoFieldViewModel by lazy {
        MutableLiveData2<OpenCpRoomInfo>()
    }
    val createLiveRoomSuccess by lazy {
        MutableLiveData2<String>()
    }

    private val createPlatformLiveRoomSuccess by lazy {
        MutableLiveData2<ActiveRoomCreateBean>()
    }
    private val createPlatformLiveRoomFaile by lazy {
        MutableLiveData2<ActiveRoomCreateBean>()
    }

    val createLiveRoomFailed by lazy {
        MutableLiveData2<BaseBean>()
    }
    val uploadImage by lazy {
        MutableLiveData2<UploadImage>()
    }

//显示台上下麦的房间
    val showAnswerLiveRoom by lazy {
        MutableLiveData2<BaseBean>()
    }

    val quitMicSuccessLiveData by lazy {
        MutableLiveData<BaseBean>()
    }

    /**
     * The response is never read; the only caller is the non-2083 failure path of createRoom.
     */
    private fun requestLeaveRoom(roomId: String?) {
        getWithToken(RequestBuilder.create(ApiHolder.getCancelRoomOnMic1()).addParameter("room_id", roomId))
            .compose(RxSchedulers.ioToMain())
            .subscribe()
    }

    /**
     * Converts the numeric room type into the statistics label, e.g. 16 gives "seat_five", while
     * an unlisted value such as 3 falls back to "seat_three".
     */
    private fun mapRoomType(roomType: Int): String {
        return when (roomType) {
            6, 16 -> "seat_five"
            9 -> "meeting_five"
            10 -> "recruit_three"
            else -> "seat_three"
        }
    }

    /**
     * fail_reason is added only when non-empty, so a failure whose msg was null (passed as "") is
     * tracked without that key.
     */
    private fun trackCreateResult(roomType: String, result: String, failReason: String = "") {
        val params = mutableMapOf("result" to result, "room_type" to roomType)
        if (failReason.isNotEmpty()) {
            params["fail_reason"] = failReason
        }
        ProStatistics.trackEvent("pro_b_voice_room_create_result", params)
    }

    /**
     * Success is posted to quitMicSuccessLiveData, a plain MutableLiveData unlike the other
     * holders; failures are dropped without any signal.
     */
    fun joinRoom(roomId: String, roomType: Int?){
        getWithToken(RequestBuilder.create(ApiHolder.switchMicLevel()).addParameter("room_id", roomId).addParameter("room_type", roomType))
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    quitMicSuccessLiveData.postValue(result)
                }

                override fun failed(result: BaseBean) {
                }
            })

    }
    /**
     * roomId, title and cover may be null and are passed to the request unchanged; roomType also
     * selects the statistics label.
     */
    fun createRoom(roomId: String?, roomTitle: String?, roomCover: String?, roomType: Int) {
        val call = getWithToken(
            RequestBuilder.create(ApiHolder.getCreateRoomOnMic1())
                .addParameter("room_id", roomId)
                .addParameter("room_title", roomTitle)
                .addParameter("room_cover", roomCover)
                .addParameter("room_type", roomType)
        )

            call.subscribe(object : HttpObserver<RoomOnMicV2>() {
                override fun failed(result: RoomOnMicV2) {
                    // The 2083 branch shows no toast, sends no cancel request, does not post to
                    // createLiveRoomFailed and records no event.
                    if(result.code== 2083){
                        //显示上下麦挑选的框
                        showAnswerLiveRoom.postValue(result)
                    }else{
                        ToastUtils.showShort(result.msg)
                        requestLeaveRoom(roomId)
                        createLiveRoomFailed.postValue(result)
                        // A null msg becomes "", which leaves fail_reason out of the event.
                        trackCreateResult(mapRoomType(roomType), "fail", result.msg ?: "")
                    }
                }

                override fun success(result: RoomOnMicV2) {
                    createLiveRoomSuccess.postValue("创建成功")
                    trackCreateResult(mapRoomType(roomType), "success")

                }
            })
    }

    // 获取OpenCpRoomInfo
    fun loadCpRoomInfo() {
        getWithToken(RequestBuilder.create(ApiHolder.getCpRoomFieldInfo()))
            .subscribe(object : HttpObserver<OpenCpRoomInfo>() {
                // The outcome is distinguished by which holder fires: failure goes to
                // cpRoomInfoFieldViewModel, success to cpRoomInfoViewModel.
                override fun failed(result: OpenCpRoomInfo) {
                    cpRoomInfoFieldViewModel.postValue(result)
                }

                override fun success(result: OpenCpRoomInfo) {
                    cpRoomInfoViewModel.postValue(result)
                }
            })
    }

    /**
     * The map is copied into a mutable map for uploadImage and sent as a multipart post. On
     * failure only a toast is shown and nothing is posted to uploadImage, so observers get no
     * signal.
     */
    fun uploadImageByPath(path: String, map: Map<String, String> = emptyMap()) {
        RequestBuilder.create(ApiHolder.getUploadImage()).uploadImage(
            path = path,
            map = map.toMutableMap()
        ).postMultipart().subscribe(object : HttpObserver<UploadImage>() {
            override fun success(result: UploadImage) {
                uploadImage.postValue(result)
            }

            override fun failed(result: UploadImage) {
                ToastUtils.showShort(result.msg)
            }
        })
    }

}
