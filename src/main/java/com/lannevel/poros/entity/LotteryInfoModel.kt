/*
 * Holds a lottery list for observers and fills it from one token-authenticated POST request.
 * Whatever object the request returns is posted to that same holder.
 */
package com.lannevel.poros.entity

import androidx.lifecycle.ViewModel
import com.lannevel.poros.http.observer.ObjectObserver
import app.endpoints.ApiEndpoints
import com.lannevel.base.ext.lazyNone
import livedata.MutableLiveData2
import app.http.ApiClient
import app.net.request.postWithToken

class LotteryInfoModel : ViewModel() {

    /**
     * Observers of this value receive each object that loadLotteryList posts, whether the request
     * succeeded or failed.
     */
    val lotteryList by lazyNone { MutableLiveData2<LotteryInfoList>() }

    fun loadLotteryList() {

        ApiClient.factory.apiService(ApiEndpoints.apiUrls.lotteryInfo())
            .postWithToken()
            .subscribe(object : ObjectObserver<LotteryInfoList>() {

                override fun success(result: LotteryInfoList) {
                    lotteryList.postValue(result)
                }

                override fun failed(result: LotteryInfoList) {
                    // Failure posts the received object just like success does, so observers must
                    // inspect the object to tell the two outcomes apart.
                    lotteryList.postValue(result)
                }
            })
    }
}
