/*
 * Requests the CP love-value ranking for a given target_rank and exposes the result through one
 * lazily created live data holder. loadLoveRank sends a token-signed POST. On success the parsed
 * CpLoveValueRank is posted into the holder; on failure only the response's msg is shown as a
 * short toast and the holder keeps its previous value.
 */
package com.lannevel.porostwo.business.mine.viewmodel

import app.net.request.enqueue
import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.RequestExtensions
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.CpLoveValueRank
import livedata.MutableLiveData2

class CpLoveRankViewModel : ViewModel() {

    private val rankData =
        AppUtils.lazyNone {
            MutableLiveData2<CpLoveValueRank>()
        }

    /**
     * Renamed on the JVM because the rankLiveData property's getter would otherwise also compile
     * to getRankLiveData. Both the function and the property return the same holder.
     */
    @JvmName("rankLiveDataOf")
    fun getRankLiveData():
            MutableLiveData2<CpLoveValueRank> {

        return rankData.value
    }

    val rankLiveData: MutableLiveData2<CpLoveValueRank>
        get() = rankData.value

    fun loadLoveRank(
        targetRank: String?
    ) {

        val call =
            RequestExtensions.postWithToken(
                ApiClient.newRequest(ApiEndpoints.loveRankUrl())
                    .addParam("target_rank", targetRank)
            )

        call.enqueue(
            object : ObjectObserver<CpLoveValueRank>() {

                override fun success(
                    result: CpLoveValueRank
                ) {

                    getRankLiveData().postValue(result)
                }

                override fun failed(
                    result: CpLoveValueRank
                ) {

                    ToastUtils.showShort(result.msg)
                }
            }
        )
    }
}
