/*
 * Wraps the flipped-card network calls of a live room. Each public action posts a token-signed
 * request and handles the parsed response in an ObjectObserver. On success the bean is pushed into
 * one of four lazily created LiveData, which the UI reads through the matching get…LiveData
 * function. Most failures show the server msg as a toast. fetchFlippedInfo and startFlipped share
 * infoLiveData, and sendTargetUserInvite feeds both invite LiveData, so an observer cannot tell
 * which call produced a value.
 */
package com.lannevel.porostwo.business.live.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FlippedInfo
import com.lannevel.porostwo.bean.FlippedInviteQuestionBean
import com.lannevel.porostwo.bean.FlippedQuestionBean
import com.lannevel.base.ext.lazyNone
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.net.request.RequestExtensions

/**
 * 翻牌（Flipped）ViewModel
 *
 * 包含的数据流：
 *   - [infoLiveData]            翻牌信息
 *   - [questionLiveData]        题目数据
 *   - [inviteQuestionLiveData]  发送邀请的结果
 *   - [inviteSentLiveData]      发送邀请的结果
 */
class FlippedViewModel: ViewModel() {

    // 懒加载：首次访问时才创建 LiveData
    @get:JvmName("questionLiveDataValue")
    private val questionLiveData by lazyNone {
        MutableLiveData2<FlippedQuestionBean>()
    }
    /**
     * The JvmName renames the private getter generated for a delegated property, so it does not
     * clash on the JVM with the public getInfoLiveData() of the same signature; the other three
     * properties use it for the same reason.
     */
    @get:JvmName("infoLiveDataValue")
    private val infoLiveData by lazyNone {
        MutableLiveData2<FlippedInfo>()
    }
    @get:JvmName("inviteQuestionLiveDataValue")
    private val inviteQuestionLiveData by lazyNone {
        MutableLiveData2<FlippedInviteQuestionBean>()
    }
    @get:JvmName("inviteSentLiveDataValue")
    private val inviteSentLiveData by lazyNone {
        MutableLiveData2<FlippedInviteQuestionBean>()
    }

    /**
     * 获取翻牌信息的可观察数据
     * @see infoLiveData
     */
    fun getInfoLiveData(): MutableLiveData2<FlippedInfo> {
        return infoLiveData
    }

    /**
     * 获取翻牌信息，失败时提示并发送 null。
     * @param flippedId
     */
    fun fetchFlippedInfo(flippedId: Int) {
        // A failed response posts null, so observers of infoLiveData must accept a null value;
        // startFlipped, which shares this LiveData, leaves the previous value in place on failure
        // instead.
        RequestExtensions.postWithToken(
            ApiClient.Api.request(ApiEndpoints.flippedInfoUrl()).put("flipped_id", flippedId)
        ).subscribe(object : ObjectObserver<FlippedInfo>() {
            override fun failed(result: FlippedInfo) {
                ToastUtils.showShort(result.msg)
                getInfoLiveData().postValue(null)
            }

            override fun success(result: FlippedInfo) {
                getInfoLiveData().postValue(result)
            }
        })
    }

    /**
     * 获取邀请提问的LiveData
     */
    fun getInviteQuestionLiveData(): MutableLiveData2<FlippedInviteQuestionBean> {
        return inviteQuestionLiveData
    }

    /**
     * 邀请用户
     * @param flippedId
     * @param im_room_id
     */
    fun inviteUser(flippedId: Int, im_room_id: String) {
        RequestExtensions.postWithToken(
            ApiClient.Api.request(ApiEndpoints.inviteUserUrl())
                .put("flipped_id", flippedId)
                .put("im_room_id", im_room_id)
        ).subscribe(object : ObjectObserver<FlippedInfo>() {
            override fun failed(result: FlippedInfo) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: FlippedInfo) {

            }
        })
    }

    /**
     * 获取发出邀请的LiveData
     * @return
     */
    fun getInviteSentLiveData(): MutableLiveData2<FlippedInviteQuestionBean> {
        return inviteSentLiveData
    }

    /**
     * 获取问答题目LiveData
     */
    fun getQuestionLiveData(): MutableLiveData2<FlippedQuestionBean> {
        return questionLiveData
    }

    /**
     * 发送邀请
     * @param flippedId Int?
     * @param targetUserId String
     * @param imRoomId String? IM 房间 id
     */
    fun sendTargetUserInvite(flippedId: Int?, targetUserId: String, imRoomId: String?) {
        // flippedId and imRoomId are nullable and are handed to put as they are, without a check.
        RequestExtensions.postWithToken(
            ApiClient.Api.request(ApiEndpoints.sendTargetUserInviteUrl())
                .put("flipped_id", flippedId)
                .put("target_user_id", targetUserId)
                .put("im_room_id", imRoomId)
        ).subscribe(object : ObjectObserver<FlippedInviteQuestionBean>() {
            override fun failed(result: FlippedInviteQuestionBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: FlippedInviteQuestionBean) {
                // apply sets user_id on the response and returns that same object, so both
                // LiveData receive one shared instance tagged with targetUserId, and a change one
                // observer makes to it is visible to the other.
                getInviteQuestionLiveData().postValue(result.apply { user_id = targetUserId })
                getInviteSentLiveData().postValue(result.apply { user_id = targetUserId })
                ToastUtils.showShort("发送成功")
            }
        })
    }

    /**
     * 开始翻牌: the room's flow starts at its first step; the new flow reaches infoLiveData.
     * @param roomId id
     */
    fun startFlipped(roomId: String) {
        // Posts into the same infoLiveData as fetchFlippedInfo, so a screen observing flipped info
        // also receives the state returned when a flip starts; on failure only a toast is shown.
        RequestExtensions.postWithToken(
            ApiClient.Api.request(ApiEndpoints.startFlippedUrl()).put("room_id", roomId)
        ).subscribe(object : ObjectObserver<FlippedInfo>() {
            override fun failed(result: FlippedInfo) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: FlippedInfo) {
                getInfoLiveData().postValue(result)
            }
        })
    }

    /**
     * 通知后台关闭房间
     * @param roomId id
     */
    fun endFlippedRoom(roomId: String) {
        // Nothing is posted on success, and a failure only shows the message, so callers get no
        // result back from this call.
        RequestExtensions.postWithToken(
            ApiClient.Api.request(ApiEndpoints.endRoomUrl()).put("room_id", roomId)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: BaseBean) {
            }
        })
    }

    /**
     * 获取翻牌出问题
     * @param flippedId
     * @param im_room_id
     */
    fun fetchFlippedQuestion(flippedId: Int, im_room_id: String) {
        RequestExtensions.postWithToken(
            ApiClient.Api.request(ApiEndpoints.flippedQuestionUrl())
                .put("flipped_id", flippedId)
                .put("im_room_id", im_room_id)
        ).subscribe(object : ObjectObserver<FlippedQuestionBean>() {
            override fun failed(result: FlippedQuestionBean) {
            }

            override fun success(result: FlippedQuestionBean) {
                // Each successful response replaces the previous question held in
                // questionLiveData.
                getQuestionLiveData().postValue(result)
            }
        })
    }
}
