/*
 * Loads coin information with a single GET that carries the token. The result is published on live
 * data built on demand through AppUtils.lazyNone.
 */
package app.recharge2

import androidx.lifecycle.ViewModel

import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.UserCoinInfo

import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.getWithToken

import livedata.MutableLiveData2

class CoinViewModel : ViewModel() {
    private fun createCoinInfoResult1() = MutableLiveData2<UserCoinInfo>()
    private val coinInfoResult = AppUtils.lazyNone { createCoinInfoResult1() }
    fun getCoinInfoResult() = coinInfoResult.value

    fun fetchCoinInfo() {
        ApiClient.Api.params(ApiEndpoints.coinInfoUrl)
            .getWithToken()
            .subscribe(object : ObjectObserver<UserCoinInfo>() {
                // Failures are dropped with no post and no toast, so observers keep the last value
                // or none at all.
                override fun failed(result: UserCoinInfo) {
                }

                override fun success(result: UserCoinInfo) {
                    getCoinInfoResult()?.postValue(result)
                }
            })
    }
}
