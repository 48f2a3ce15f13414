/*
 * Fetches kin gift data for a target user and sends a family gift, publishing results through
 * three holders. sendGift posts to the kin gift list endpoint. On success it stores the
 * KinGiftBean in the gift-list holder and runs an optional listener on the UI thread. On failure
 * it only shows a long toast. sendFamilyGift issues a GET with the gift parameters and routes
 * failure and success responses to separate holders, so callers observe each outcome.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.KinGiftBean
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder
import app.net.request.execute as doRequest

class KinViewModel : ViewModel() {

    private val giftListDataLazy = lazyNone {
        MutableLiveData2<KinGiftBean>()
    }
    fun getGiftListData() = giftListDataLazy.value

    private val sendGiftSuccessLazy = lazyNone { MutableLiveData2<BaseBean>() }
    fun getSendGiftSuccess() = sendGiftSuccessLazy.value

    private val sendGiftFailedLazy = lazyNone { MutableLiveData2<BaseBean>() }
    fun getSendGiftFailed() = sendGiftFailedLazy.value

    /**
     * The request goes to the gift list URL and the response fills the gift-list holder. The
     * listener is a plain callback for the caller; a null listener means nothing runs after
     * success.
     */
    fun sendGift(target_user_id: String, rec_id: String?, listener: (() -> Unit)?) {
        val params = RequestBuilder.create(ApiHolder.kinGiftListUrl())
            .addParam("target_user_id", target_user_id)
            .addParam("rec_id", rec_id)
        postWithToken(params).doRequest(object : HttpObserver<KinGiftBean>() {
            override fun failed(result: KinGiftBean) {
                ToastUtils.showLong(result.msg)
            }

            override fun success(result: KinGiftBean) {
                getGiftListData().postValue(result)
                // The listener is wrapped in runOnUiThread, so callers can touch views in it even
                // though the network callback may arrive on another thread.
                ThreadUtils.runOnUiThread {
                    listener?.invoke()
                }
            }
        })
    }

    /**
     * family_channel_id is sent as family_team_id and gift_first as gift_coin_first. num is fixed
     * at 1, so each call sends exactly one gift.
     */
    fun sendFamilyGift(target_user_id: String, giftId: Int, kin_type: Int, rec_id: String?,
                       family_id: String?, family_channel_id: String?, gift_first:Boolean) {
        val params = RequestBuilder.create(ApiHolder.sendKinGiftUrl())
            .addParam("target_user_id", target_user_id)
            .addParam("gift_id", giftId)
            .addParam("kin_type", kin_type)
            .addParam("rec_id", rec_id)
            .addParam("family_id", family_id)
            .addParam("family_team_id", family_channel_id)
            .addParam("gift_coin_first", gift_first)
            .addParam("num", 1)
        getWithToken(params).doRequest(object : HttpObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                // No toast is shown here; showing the failure message is left to whoever observes
                // the failed holder.
                getSendGiftFailed().postValue(result)
            }

            override fun success(result: BaseBean) {
                getSendGiftSuccess().postValue(result)
            }


        })

    }
}
