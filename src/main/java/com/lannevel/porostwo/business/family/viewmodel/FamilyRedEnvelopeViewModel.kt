/*
 * Sends the grab-red-envelope and close-mic requests for a family team and reports each success
 * through its own LiveData. Both methods follow the same path: they build a token-authenticated
 * GET and post the result only from the success callback. On failure they show the server message
 * as a short toast and post nothing, so observers only hear about calls that succeeded.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.GrabRedEnvelopeResult
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.net.request.getWithToken
import app.media.utils.AppUtils

/**
 * 家族红包与关麦请求的 ViewModel。
 */
class FamilyRedEnvelopeViewModel : ViewModel() {

    /**
     * Both LiveData fields get renamed JVM getters so their delegated getters do not clash with
     * the public get functions of the same JVM name.
     */
    @get:JvmName("grabResultLiveDataValue")
    private val grabResultLiveData by AppUtils.lazyNone(::createGrabResultLiveData)
    @get:JvmName("micCloseLiveDataValue")
    private val micCloseLiveData by AppUtils.lazyNone(::createMicCloseLiveData)

    /**
     * 获取抢红包结果 LiveData。
     */
    fun getGrabResultLiveData(): MutableLiveData2<BaseBean> =
        grabResultLiveData

    /**
     * 获取关麦结果 LiveData。
     */
    fun getMicCloseLiveData(): MutableLiveData2<BaseBean> =
        micCloseLiveData

    // 尝试抢红包
    fun grabRedEnvelope(
        targetUserId: String?,
        familyTeamId: String?
    ) {
        ApiClient.factory.newRequest(ApiEndpoints.grabRedEnvelopeUrl())
            .addParam("family_team_id", familyTeamId)
            .addParam("target_user_id", targetUserId)
            .getWithToken()
            .subscribe(object : ObjectObserver<GrabRedEnvelopeResult>() {
                override fun failed(result: GrabRedEnvelopeResult) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: GrabRedEnvelopeResult) {
                    // The GrabRedEnvelopeResult is posted into a LiveData typed as BaseBean, so
                    // observers see only BaseBean's members unless they cast.
                    getGrabResultLiveData().postValue(result)
                }
            })
    }

    // 关麦
    fun closeMic(
        familyId: String?,
        familyTeamId: String?,
        targetUserId: String?
    ) {
        // mic_close is always sent as true; this method never sends any other value for it.
        ApiClient.factory.newRequest(ApiEndpoints.closeMicUrl())
            .addParam("family_id", familyId)
            .addParam("mic_close", true)
            .addParam("family_team_id", familyTeamId)
            .addParam("target_user_id", targetUserId)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    getMicCloseLiveData().postValue(result)
                }
            })
    }

    private fun createGrabResultLiveData() = MutableLiveData2<BaseBean>()

    private fun createMicCloseLiveData() = MutableLiveData2<BaseBean>()
}
