/*
 * Runs a CP question flow in a live room through three token-authenticated requests: loading the
 * room's questions, submitting a chosen result, and sending a flipped invite. Questions, failure
 * messages and invite responses reach the UI through LiveData holders. The submit and invite calls
 * set the caller's SelectCpTrackBean to success or fail in place, then hand it to CpTrackReporter,
 * which reports it once per response.
 */
package com.lannevel.porostwo.business.live.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import app.net.request.postWithToken
import analytics.EventReporter
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.CPQuestionUserInfo
import com.lannevel.porostwo.bean.FlippedInviteQuestionBean
import com.lannevel.porostwo.bean.SelectCpTrackBean
import livedata.MutableLiveData2

class CpQuestionViewModel : ViewModel() {

    /**
     * Only sendFlippedInvite posts here, and only on success.
     */
    val inviteLiveData by lazy {
        MutableLiveData2<BaseBean>()
    }

    /**
     * Filled by fetchQuestions on success; a failed fetch leaves the previous value in place.
     */
    val questionsLiveData by lazy {
        MutableLiveData2<List<CPQuestionUserInfo>>()
    }

    /**
     * Gets the failure text from fetchQuestions, which is also shown as a toast.
     */
    val messageLiveData by lazy {
        MutableLiveData2<String>()
    }

    object CpTrackReporter {
        /**
         * 上报埋点
         */
        fun report(selectCpTrackBean: SelectCpTrackBean, isRtc: Boolean) {
            // The map accepts null values, so bean fields pass through unchecked. rtc_type is the
            // only derived key: "2" when isRtc is true, "1" otherwise.
            val map = hashMapOf<String, String?>().apply {
                put("process_id", selectCpTrackBean.process_id)
                put("result_id", selectCpTrackBean.result_id)
                put("room_id", selectCpTrackBean.room_id)
                put("room_type", selectCpTrackBean.room_type)
                put("invite_result", selectCpTrackBean.invite_result)
                put("target_id", selectCpTrackBean.target_id)
                put("result", selectCpTrackBean.result)
                put("rtc_type", if (isRtc) "2" else "1")
            }
            EventReporter.reportEventWithParams("pro_b_voice_room_question_cp_anchor_click_result", map)
        }
    }

    /**
     * 提交选择结果
     */
    fun submitCpResult(
        targetUserId: String,
        otherUserId: String,
        flippedId: String,
        selectCpTrackBean: SelectCpTrackBean,
        isRtc: Boolean,
    ) {
        // result_id comes from the tracking bean, so the server and the later report get the same
        // id.
        getWithToken(
            ApiClient.Api.request(ApiEndpoints.submitCpResultUrl())
                .addParam("target_user_id", targetUserId)
                .addParam("other_user_id", otherUserId)
                .addParam("flipped_id", flippedId)
                .addParam("result_id", selectCpTrackBean.result_id)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                // result must be set before report, because report reads it. The bean belongs to
                // the caller, who sees the changed value afterwards.
                selectCpTrackBean.result = selectCpTrackBean.FAIL
                CpTrackReporter.report(selectCpTrackBean, isRtc)
                // 提交失败弹土司
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: BaseBean) {
                selectCpTrackBean.result = selectCpTrackBean.SUCCESS
                CpTrackReporter.report(selectCpTrackBean, isRtc)
                // Success posts nothing to any LiveData; the toast is the only visible outcome.
                ToastUtils.showShort(result.msg)
            }
        })
    }

    /**
     * 获取问题
     */
    fun fetchQuestions(roomId: String) {
        getWithToken(
            ApiClient.Api.request(ApiEndpoints.cpQuestionUrl())
                .addParam("room_id", roomId)
        ).subscribe(object : ListObjectObserver<CPQuestionUserInfo>() {

            // The list passed on failure is ignored; only msg is used.
            override fun onListFailed(list: List<CPQuestionUserInfo>?, code: Int, msg: String) {
                messageLiveData.postValue(msg)
                ToastUtils.showShort(msg)
            }

            override fun onListSuccess(result: List<CPQuestionUserInfo>, msg: String) {
                // The list is posted as received, with no filtering or sorting.
                questionsLiveData.postValue(result)
            }
        })
    }

    fun sendFlippedInvite(
        flippedId: String,
        im_room_id: String,
        selectCpTrackBean: SelectCpTrackBean,
        isRtc: Boolean,
    ) {
        // Unlike submitCpResult, this request uses postWithToken and sends no result_id. The
        // tracking bean is still marked and reported the same way.
        postWithToken(
            ApiClient.Api.request(ApiEndpoints.flippedInviteUrl())
                .addParam("flipped_id", flippedId)
                .addParam("im_room_id", im_room_id)
        ).subscribe(object : ObjectObserver<FlippedInviteQuestionBean>() {
            override fun failed(result: FlippedInviteQuestionBean) {
                selectCpTrackBean.result = selectCpTrackBean.FAIL
                CpTrackReporter.report(selectCpTrackBean, isRtc)
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: FlippedInviteQuestionBean) {
                selectCpTrackBean.result = selectCpTrackBean.SUCCESS
                CpTrackReporter.report(selectCpTrackBean, isRtc)
                // The whole response is posted as a BaseBean with no toast. On failure only the
                // toast is shown.
                inviteLiveData.postValue(result)
            }
        })
    }
}
