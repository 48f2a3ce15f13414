package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.config2.UrlConfig
import app.http.ApiClient
import app.net.request.postWithToken
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.announce.bean.MarriageCard
import livedata.MutableLiveData2

/**
 * Sends a marriage card into a room with the command that others type to join it: a card the user
 * holds (sendCard) or a card tier bought for this send under a fresh order id (sendTierCard).
 * Each send comes back with the id it was made under, whether it went through or not; a refusal
 * is also shown as a toast.
 */
class MarriageCardJoinViewModel : ViewModel() {

    private val cardResult = MutableLiveData2<Pair<String, Boolean>>()
    private val tierResult = MutableLiveData2<String>()

    /** The card id of a finished card send, and whether it went through. */
    fun cardResult(): LiveData<Pair<String, Boolean>> = cardResult

    /** The order id of a finished tier send. */
    fun tierResult(): LiveData<String> = tierResult

    fun sendCard(cardId: String, roomId: String, command: String) {
        request("app/marriage_card_use")
            .addParam("card_id", cardId)
            .addParam("room_id", roomId)
            .addParam("command", command)
            .postWithToken()
            .subscribe(object : ObjectObserver<MarriageCard>() {
                override fun failed(result: MarriageCard) {
                    ToastUtils.showShort(result.msg)
                    cardResult.postValue(cardId to false)
                }

                override fun success(result: MarriageCard) {
                    cardResult.postValue(cardId to true)
                }
            })
    }

    fun sendTierCard(tier: Int, orderId: String, roomId: String, command: String) {
        request("app/marriage_card_buy")
            .addParam("tier", tier)
            .addParam("order_id", orderId)
            .addParam("room_id", roomId)
            .addParam("command", command)
            .postWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    tierResult.postValue(orderId)
                }

                override fun success(result: BaseBean) {
                    tierResult.postValue(orderId)
                }
            })
    }

    private fun request(path: String): ApiClient.RequestBuilder =
        ApiClient.factory.createRequest(UrlConfig.BASE_URL + "service/" + path)
}
