/*
 * Drives room creation: fetching open CP room info, uploading a cover image, creating the room,
 * changing its type and closing it, each as one request whose answer is posted to LiveData.
 * createRoom is the central path. On success it posts a message and reports a result event, while
 * most failures show a toast, close the same room id, post the failure and report it. Events are
 * built by seatTypeName and reportCreateResult, which only createRoom uses. Apart from the
 * closeRoom call that createRoom chains on failure, the calls share no state and need no order.
 */
package com.lannevel.porostwo.business.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RoomOnMicV2
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.OpenCpRoomInfo
import com.lannevel.porostwo.bean.UploadImage
import livedata.MutableLiveData2
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.addImageWithParams
import app.net.request.getWithToken
import analytics.EventReporter
import schedulers.SchedulerProvider

class RoomCreateViewModel : ViewModel() {
    val openCpRoomSuccessLiveData: MutableLiveData2<OpenCpRoomInfo> by lazy { createOpenCpRoomSuccessLiveData() }

    val openCpRoomFailedLiveData: MutableLiveData2<OpenCpRoomInfo> by lazy { createOpenCpRoomFailedLiveData() }

    val createRoomMessageLiveData: MutableLiveData2<String> by lazy { createRoomMessageLiveData() }

    private val roomInfoLiveData by lazy { createRoomInfoLiveData() }

    private val roomMicLiveData by lazy { createRoomMicLiveData() }

    val roomCreateFailLiveData: MutableLiveData2<BaseBean> by lazy { createRoomCreateFailLiveData() }

    val uploadImageLiveData: MutableLiveData2<UploadImage> by lazy { createUploadImageLiveData() }

    val roomOnMicErrorLiveData: MutableLiveData2<BaseBean> by lazy { createRoomOnMicErrorLiveData() }

    /**
     * Unlike the other fields this is a plain androidx MutableLiveData, and its postValue hands
     * the value to the main thread.
     */
    val roomTypeLiveData: MutableLiveData<BaseBean> by lazy { createRoomTypeLiveData() }

    /** The room was closed (closeRoom's answer was a success). */
    val closeRoomLiveData: MutableLiveData2<BaseBean> by lazy { MutableLiveData2<BaseBean>() }

    /**
     * A failed close reaches nobody; a successful one is posted to closeRoomLiveData.
     */
    fun closeRoom(roomId: String?) {
        // Only this request is subscribed on the io scheduler explicitly; the other requests here
        // set no scheduler of their own.
        ApiClient.factory.request(ApiEndpoints.Paths.closeRoom())
            .addParam("room_id", roomId)
            .getWithToken()
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                }

                override fun success(result: BaseBean) {
                    closeRoomLiveData.postValue(result)
                }
            })
    }

    private fun createOpenCpRoomSuccessLiveData() = MutableLiveData2<OpenCpRoomInfo>()

    private fun createOpenCpRoomFailedLiveData() = MutableLiveData2<OpenCpRoomInfo>()

    private fun createRoomMessageLiveData() = MutableLiveData2<String>()

    private fun createRoomCreateFailLiveData() = MutableLiveData2<BaseBean>()

    private fun createRoomInfoLiveData() = MutableLiveData2<OpenCpRoomInfo>()

    private fun createRoomMicLiveData() = MutableLiveData2<Any>()

    private fun createRoomTypeLiveData() = MutableLiveData<BaseBean>()

    // Maps the room type code to the name used in the create-result event
    private fun seatTypeName(seatType: Int): String {
        // For example, type 16 gives "seat_five", 10 gives "recruit_three", and an unlisted type
        // such as 3 falls to "seat_three".
        return when (seatType) {
            6, 16 -> "seat_five"
            10 -> "recruit_three"
            9 -> "meeting_five"
            else -> "seat_three"
        }
    }

    private fun reportCreateResult(seatType: String, result: String, failReason: String = "") {
        val params = mutableMapOf<String, String>()
        params["result"] = result
        params["room_type"] = seatType
        // fail_reason is added only for a non-empty reason, so success events, and failures whose
        // msg is null or empty, carry only result and room_type.
        if (failReason.isNotEmpty()) {
            params["fail_reason"] = failReason
        }
        EventReporter.reportEventWithParams("pro_b_voice_room_create_result", params)
    }

    private fun createRoomOnMicErrorLiveData() = MutableLiveData2<BaseBean>()

    private fun createUploadImageLiveData() = MutableLiveData2<UploadImage>()

    /**
     * Success and failure go to separate LiveData and both carry the OpenCpRoomInfo bean, so
     * observers can read server fields on either outcome.
     */
    fun loadOpenCpRoom() {
        ApiClient.factory.request(ApiEndpoints.Paths.openCpRoomInfo())
            .getWithToken()
            .subscribe(object : ObjectObserver<OpenCpRoomInfo>() {

                override fun failed(result: OpenCpRoomInfo) {
                    openCpRoomFailedLiveData.postValue(result)
                }

                override fun success(result: OpenCpRoomInfo) {
                    openCpRoomSuccessLiveData.postValue(result)
                }
            })
    }

    /**
     * On success the BaseBean is posted to roomTypeLiveData; a failure posts nothing.
     */
    fun updateRoomType(roomId: String, roomType: Int?) {
        ApiClient.factory.request(ApiEndpoints.Paths.updateRoomType())
            .addParam("room_id", roomId)
            .addParam("room_type", roomType)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {

                }

                override fun success(result: BaseBean) {
                    roomTypeLiveData.postValue(result)
                }
            })
    }

    fun createRoom(
        roomId: String?,
        title: String?,
        cover: String?,
        type: Int,
        gameTags: List<Int>?,
    ) {
        ApiClient.factory.request(ApiEndpoints.Paths.createRoom())
            .addParam("room_id", roomId)
            .addParam("room_title", title)
            .addParam("room_cover", cover)
            .addParam("room_type", type)
            .apply {
                // game_tags is sent only when the list has at least one entry; a null or empty
                // list leaves the parameter out entirely.
                if (!gameTags.isNullOrEmpty()) {
                    addParam("game_tags", gameTags)
                }
            }
            .getWithToken()
            .subscribe(object : ObjectObserver<RoomOnMicV2>() {
                override fun failed(result: RoomOnMicV2) {
                    // Code 2083 takes its own path: only roomOnMicErrorLiveData is posted, with no
                    // toast, close request or result event.
                    if (result.code == 2083) {
                        roomOnMicErrorLiveData.postValue(result)
                    } else {
                        ToastUtils.showShort(result.msg)
                        // closeRoom sends its own request for the same roomId, and its success
                        // arrives later on closeRoomLiveData, independent of the failure post
                        // below.
                        closeRoom(roomId)
                        roomCreateFailLiveData.postValue(result)
                        val seatType = seatTypeName(type)
                        reportCreateResult(seatType, "fail", result.msg.orEmpty())
                    }
                }

                override fun success(result: RoomOnMicV2) {
                    // Success posts only this fixed text, not the RoomOnMicV2 result itself, and
                    // the event that follows carries no fail_reason.
                    createRoomMessageLiveData.postValue("创建成功")
                    val seatType = seatTypeName(type)
                    reportCreateResult(seatType, "success")
                }
            })
    }

    /**
     * The file at path and the extra params go into one multipart POST; a success posts the
     * UploadImage bean, and a failure only shows its msg as a toast.
     */
    fun uploadImage(path: String, params: Map<String, String> = emptyMap()) {
        ApiClient.factory
            .request(ApiEndpoints.Paths.uploadImage())
            .addImageWithParams(path, params)
            .postMultipart()
            .subscribe(object : ObjectObserver<UploadImage>() {
                override fun failed(result: UploadImage) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: UploadImage) {
                    uploadImageLiveData.postValue(result)
                }
            })
    }
}
