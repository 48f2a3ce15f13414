/*
 * Sends two kinds of gifts to a target user. sendKinGift POSTs and, on success, posts the
 * KinGiftBean and then runs an optional callback on the UI thread, while its failure only shows a
 * long toast. sendGift GETs a gift and reports both outcomes as BaseBean through separate success
 * and fail LiveData.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import com.lannevel.base.ext.lazyNone
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.KinGiftBean
import com.lannevel.porostwo.business.closefriend.CloseFriendUtil
import livedata.MutableLiveData2
import app.net.request.enqueue

class KinGiftViewModel : ViewModel() {

    val kinGiftLiveData by lazyNone { createKinGiftLiveData() }

    val giftSuccessLiveData by lazyNone { createGiftSuccessLiveData() }

    val giftFailLiveData by lazyNone { createGiftFailLiveData() }

    private fun createKinGiftLiveData(): MutableLiveData2<KinGiftBean> {
        return MutableLiveData2()
    }

    private fun createGiftSuccessLiveData(): MutableLiveData2<BaseBean> {
        return MutableLiveData2()
    }

    private fun createGiftFailLiveData(): MutableLiveData2<BaseBean> {
        return MutableLiveData2()
    }

    fun sendKinGift(target_user_id: String, recId: String?, roomId: String?, callback: (() -> Unit)?) {
        postWithToken(
            ApiClient.Api.request(ApiEndpoints.sendKinGiftUrl())
                .addParam("target_user_id", target_user_id)
                .addParam("rec_id", recId)
                .addParam("room_id", roomId)
        ).enqueue(object : ObjectObserver<KinGiftBean>() {
            // No LiveData is posted and the callback is not run, so a caller waiting on either of
            // them sees nothing on failure.
            override fun failed(result: KinGiftBean) {
                ToastUtils.showLong(result.msg)
            }

            override fun success(result: KinGiftBean) {
                kinGiftLiveData.postValue(result)
                // The callback runs after kinGiftLiveData.postValue has been called, on the main
                // thread through ThreadUtils. A null callback does nothing.
                ThreadUtils.runOnUiThread {
                    callback?.invoke()
                }
            }
        })
    }

    fun sendGift(
        target_user_id: String, giftId: Int, kinType: Int, recId: String?,
        familyId: String?, familyTeamId: String?, giftCoinFirst: Boolean
    ) {
        // num is always sent as 1. The other arguments, including a null recId, familyId or
        // familyTeamId, are passed unchanged.
        getWithToken(
            ApiClient.Api.request(ApiEndpoints.sendGiftUrl())
                .addParam("target_user_id", target_user_id)
                .addParam("gift_id", giftId)
                .addParam("kin_type", kinType)
                .addParam("rec_id", recId)
                .addParam("family_id", familyId)
                .addParam("family_team_id", familyTeamId)
                .addParam("gift_coin_first", giftCoinFirst)
                .addParam("num", 1)
        ).enqueue(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                giftFailLiveData.postValue(result)
            }

            override fun success(result: BaseBean) {
                // The CloseFriendUtil cache is cleared before giftSuccessLiveData is posted, so
                // the clearing has already happened when observers are told.
                CloseFriendUtil.clearCache()
                giftSuccessLiveData.postValue(result)
            }
        })
    }

}
