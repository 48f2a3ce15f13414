/*
 * Requests the gift rank for a room position and passes each response to one of two LiveData
 * holders, each created on first access. A successful response goes to receiveRankData and a
 * failed one to sendRankData. An observer therefore has to watch both holders to see every outcome
 * of requestRank.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannevel.base.ext.lazyNone
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.postWithToken
import com.lannevel.poros.entity.CpLiveGiftRankInfo
import com.lannevel.poros.http.observer.ObjectObserver

class GiftRankViewModel : ViewModel() {

    @get:JvmName("receiveRankDataValue")
    private val receiveRankData by lazyNone { createReceiveLiveData() }

    private fun createReceiveLiveData(): MutableLiveData<CpLiveGiftRankInfo> {
        return MutableLiveData()
    }

    /** 请求成功的结果 */
    fun getReceiveRankData(): MutableLiveData<CpLiveGiftRankInfo> {
        return receiveRankData
    }

    @get:JvmName("sendRankDataValue")
    private val sendRankData by lazyNone { createSendLiveData() }

    private fun createSendLiveData(): MutableLiveData<CpLiveGiftRankInfo> {
        return MutableLiveData()
    }

    /** 请求失败的结果 */
    fun getSendRankData(): MutableLiveData<CpLiveGiftRankInfo> {
        return sendRankData
    }

    /**
     * Each call asks for the first page only, with at most 100 entries; targetUserId is passed
     * through as given, including null.
     */
    fun requestRank(roomId: String, position: Int, targetUserId: String? = null) {
        ApiClient.builder(ApiEndpoints.giftRankUrl())
            .addParam("room_id", roomId)
            .addParam("position", position)
            .addParam("target_user_id", targetUserId)
            .addParam("page_idx", 0)
            .addParam("page_size", 100)
            .postWithToken()
            .subscribe(object : ObjectObserver<CpLiveGiftRankInfo>() {
                override fun failed(result: CpLiveGiftRankInfo) {
                    // postValue is used, so the result reaches observers on the main thread even
                    // when the callback runs on another thread.
                    getSendRankData().postValue(result)
                }

                override fun success(result: CpLiveGiftRankInfo) {
                    getReceiveRankData().postValue(result)
                }
            })
    }
}
