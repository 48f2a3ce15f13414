package app.announce.viewmodel

import androidx.lifecycle.ViewModel
import app.config2.UrlConfig
import app.http.ApiClient
import app.net.request.postWithToken
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.announce.bean.MarriageCard
import com.lannevel.porostwo.business.announce.bean.MarriageCardListResult
import com.lannevel.porostwo.business.announce.bean.MarriageCardLottery
import livedata.MutableLiveData2

/**
 * Marriage cards of the official-announce rooms: the user's card list (shown in the gift bag),
 * using a card in a room, and joining a card's lottery. A used card comes back through
 * cardAddedLiveData; a refused one through cardRemovedLiveData with its card id.
 */
class MarriageCardViewModel : ViewModel() {

    val cardListLiveData = MutableLiveData2<List<MarriageCard>>()
    val cardAddedLiveData = MutableLiveData2<MarriageCard>()
    val cardRemovedLiveData = MutableLiveData2<String>()
    val lotteryUpdate = MutableLiveData2<MarriageCardLottery>()
    val joinFailedEvent = MutableLiveData2<String>()

    /** Loads the user's cards again. A failure keeps the list shown. */
    fun refresh() {
        request("app/marriage_card_list").postWithToken()
            .subscribe(object : ObjectObserver<MarriageCardListResult>() {
                override fun failed(result: MarriageCardListResult) {}

                override fun success(result: MarriageCardListResult) {
                    cardListLiveData.postValue(result.list.orEmpty())
                }
            })
    }

    /** Uses card cardId in roomId. */
    fun requestCard(cardId: String, roomId: String?) {
        request("app/marriage_card_use")
            .addParam("card_id", cardId)
            .addParam("room_id", roomId)
            .postWithToken()
            .subscribe(object : ObjectObserver<MarriageCard>() {
                override fun failed(result: MarriageCard) {
                    ToastUtils.showShort(result.msg)
                    cardRemovedLiveData.postValue(cardId)
                }

                override fun success(result: MarriageCard) {
                    if (result.cardId.isEmpty()) result.cardId = cardId
                    if (result.roomId.isEmpty()) result.roomId = roomId.orEmpty()
                    cardAddedLiveData.postValue(result)
                }
            })
    }

    /** Joins lotteryId with its command from roomId; the lottery as it stands after joining comes back. */
    fun joinLottery(lotteryId: String, command: String?, roomId: String) {
        request("app/marriage_card_lottery_join")
            .addParam("lottery_id", lotteryId)
            .addParam("command", command)
            .addParam("room_id", roomId)
            .postWithToken()
            .subscribe(object : ObjectObserver<MarriageCardLottery>() {
                override fun failed(result: MarriageCardLottery) {
                    ToastUtils.showShort(result.msg)
                    joinFailedEvent.postValue(lotteryId)
                }

                override fun success(result: MarriageCardLottery) {
                    if (result.lotteryId.isEmpty()) result.lotteryId = lotteryId
                    result.joined = true
                    lotteryUpdate.postValue(result)
                }
            })
    }

    private fun request(path: String): ApiClient.RequestBuilder =
        ApiClient.factory.createRequest(UrlConfig.BASE_URL + "service/" + path)
}
