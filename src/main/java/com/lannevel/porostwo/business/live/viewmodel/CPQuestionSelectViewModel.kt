/*
 * Loads the CP question user list for a room, sends a CP partner choice and a flipped invite, and
 * reports each action's outcome to statistics. Each request is built with RequestBuilder, sent
 * with a token helper and handled by an anonymous observer whose callbacks post to LiveData or
 * show a toast. Both action methods write SUCCESS or FAIL into the caller's SelectCpTrackBean
 * before handing it to Tracker, so that bean is changed in place. Only the room list and the
 * flipped invite feed LiveData.
 */
package com.lannevel.porostwo.business.live.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.observer.ListObserver
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.CPQuestionUserInfo
import com.lannevel.porostwo.bean.FlippedInviteQuestionBean
import com.lannevel.porostwo.bean.SelectCpTrackBean
import livedata.MutableLiveData2
import request.RequestBuilder
import statistics.ProStatistics
import api.ApiHolder
import java.util.HashMap

class CPQuestionSelectViewModel : ViewModel() {

    /**
     * Receives the invite bean from a successful requestFlippedInvite and is exposed through
     * getReset.
     */
    private val resetLiveData by lazyNone { MutableLiveData2<BaseBean>() }

    // Reports the outcome of a CP selection to statistics.
    object Tracker {
        /**
         * Copies seven bean fields plus rtc_type into one event, so result must already be set;
         * both action methods set it just before calling.
         */
        fun reportResult(selectCpTrackBean: SelectCpTrackBean, isRtc: Boolean) {
            val params = HashMap<String, String>()
            params["process_id"] = selectCpTrackBean.process_id
            params["result_id"] = selectCpTrackBean.result_id
            params["room_id"] = selectCpTrackBean.room_id
            params["room_type"] = selectCpTrackBean.room_type
            params["invite_result"] = selectCpTrackBean.invite_result
            params["target_id"] = selectCpTrackBean.target_id
            params["result"] = selectCpTrackBean.result
            // For example, isRtc = true sends rtc_type "2" and false sends "1".
            params["rtc_type"] = (if (isRtc) "2" else "1")
            ProStatistics.track("pro_b_voice_room_question_cp_anchor_click_result", params)
        }
    }

    private val cpInfoLiveData by lazyNone { MutableLiveData2<List<CPQuestionUserInfo>>() }

    fun getCpInfo(): MutableLiveData2<List<CPQuestionUserInfo>> = cpInfoLiveData

    /**
     * Carries the server message when the room list request fails.
     */
    private val cpInfoFailLiveData by lazyNone { MutableLiveData2<String>() }

    fun getCpInfoFail(): MutableLiveData2<String> = cpInfoFailLiveData

    fun requestCpInfo(roomId: String) {
        RequestBuilder.create(ApiHolder.getCpInfoUrl())
            .addParam("room_id", roomId)
            .getWithToken<List<CPQuestionUserInfo?>>()
            .subscribe(object : ListObserver<CPQuestionUserInfo>() {
                // The failure message is posted for observers and also shown as a toast; the list
                // argument is ignored.
                override fun failed(list: List<CPQuestionUserInfo>?, code: Int, msg: String) {
                    cpInfoFailLiveData.postValue(msg)
                    ToastUtils.showShort(msg)
                }

                override fun success(result: List<CPQuestionUserInfo>, msg: String) {
                    cpInfoLiveData.postValue(result)
                }
            })
    }

    fun getReset(): MutableLiveData2<BaseBean> = resetLiveData

    /**
     * Sends the chosen pair and the flipped id as parameters of a token GET, taking result_id from
     * the track bean.
     */
    fun selectCpPartner(
        targetUserId: String,
        otherUserId: String,
        flippedId: String,
        selectCpTrackBean: SelectCpTrackBean,
        isRtc: Boolean,
    ) {
        RequestBuilder.create(ApiHolder.selectCpUrl())
            .addParam("target_user_id", targetUserId)
            .addParam("other_user_id", otherUserId)
            .addParam("flipped_id", flippedId)
            .addParam("result_id", selectCpTrackBean.result_id)
            .getWithToken<BaseBean>()
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    // Result is set before reporting because Tracker reads it, and the caller's
                    // bean keeps this value afterwards.
                    selectCpTrackBean.result = selectCpTrackBean.FAIL
                    Tracker.reportResult(selectCpTrackBean, isRtc)
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    // Success also toasts the server message and posts nothing to LiveData, so the
                    // outcome shows only as the toast and the statistics event.
                    selectCpTrackBean.result = selectCpTrackBean.SUCCESS
                    Tracker.reportResult(selectCpTrackBean, isRtc)
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    fun requestFlippedInvite(
        flippedId: String,
        imRoomId: String,
        selectCpTrackBean: SelectCpTrackBean,
        isRtc: Boolean,
    ) {
        RequestBuilder.create(ApiHolder.flippedNoticeUrl())
            .addParam("flipped_id", flippedId)
            .addParam("im_room_id", imRoomId)
            .postWithToken<FlippedInviteQuestionBean>()
            .subscribe(object : HttpObserver<FlippedInviteQuestionBean>() {
                override fun failed(result: FlippedInviteQuestionBean) {
                    selectCpTrackBean.result = selectCpTrackBean.FAIL
                    Tracker.reportResult(selectCpTrackBean, isRtc)
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: FlippedInviteQuestionBean) {
                    selectCpTrackBean.result = selectCpTrackBean.SUCCESS
                    Tracker.reportResult(selectCpTrackBean, isRtc)
                    // Posted into the BaseBean-typed reset LiveData, so observers of getReset
                    // receive this invite bean.
                    getReset().postValue(result)
                }
            })
    }
}
