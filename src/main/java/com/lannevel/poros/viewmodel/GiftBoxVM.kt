/*
 * Posts a token-authenticated request for the gift-box notice, filtered by record type, and
 * publishes a successful result to a LiveData that screens observe. Failures leave the LiveData
 * unchanged, so observers keep whatever value they last received.
 */
package com.lannevel.poros.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiHolder
import com.lannevel.poros.entity.GetedGiftOfBoxNoticeInfo
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.postWithToken
import request.RequestBuilder
import schedulers.SchedulerProvider as RxSchedulers

class GiftBoxVM : ViewModel() {
    /**
     * Created on first access. postValue hands the result to the main thread, so observers are
     * updated there whatever thread the callback runs on.
     */
    val getedGiftOfBoxNoticeInfoData: MutableLiveData<GetedGiftOfBoxNoticeInfo> by lazy {
        MutableLiveData()
    }

    companion object {

    }

    fun requestGiftBoxNotice(recordType: String?) {
        RequestBuilder.create(ApiHolder.giftOfBoxNoticeUrl())
            .addParam("record_type",recordType)
            .postWithToken()
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<GetedGiftOfBoxNoticeInfo>() {
                override fun success(result: GetedGiftOfBoxNoticeInfo) {
                    getedGiftOfBoxNoticeInfoData.postValue(result)
                }

                override fun failed(result: GetedGiftOfBoxNoticeInfo) {

                }
            })
    }
}
