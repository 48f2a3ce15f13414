/*
 * Fetches gift-exchange data over token-authenticated requests and publishes each response to its
 * own MutableLiveData2 holder, which the screen reads through the getters at the bottom. Each
 * request method builds a request with ApiClient.Api.builder, sends it as GET or POST through
 * RequestExtensions, and subscribes an ObjectObserver whose success branch posts the result. Most
 * failure branches show the response msg as a toast and leave the holder unchanged. exchangeGift
 * chains into loadGiftCoinBalance on success, and that balance goes to RoomViewModel rather than
 * to a holder of this class.
 */
package app.exchange.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import app.net.request.RequestExtensions
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.ExchangeGiftRecordData
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.BalanceExchangeGiftData
import com.lannevel.porostwo.bean.BalanceGiftItem
import com.lannevel.porostwo.bean.ExchangeGiftAbout
import com.lannevel.porostwo.bean.GiftCoinBalanceFemale
import com.lannevel.porostwo.bean.GiftData
import com.lannevel.porostwo.business.exchange.ExchangeGiftCoinActivity

class ExchangeGiftViewModel : ViewModel() {
    /**
     * Each holder is built by AppUtils.lazyNone only when its getter first reads value, and later
     * reads return that same instance, so observers and posting callbacks share one object.
     */
    private val giftDataLiveData = AppUtils.lazyNone {
        createGiftDataLiveData()
    }
    private val giftAboutLiveData = AppUtils.lazyNone {
        createGiftAboutLiveData()
    }
    private val exchangeResultLiveData = AppUtils.lazyNone {
        createExchangeResultLiveData()
    }
    private val exchangeBaseLiveData = AppUtils.lazyNone {
        createExchangeBaseLiveData()
    }
    private val exchangeRecordLiveData = AppUtils.lazyNone {
        createExchangeRecordLiveData()
    }

    private val balanceExchangeLiveData = AppUtils.lazyNone {
        createBalanceExchangeLiveData()
    }

    private fun createBalanceExchangeLiveData() =
        MutableLiveData2<BalanceExchangeGiftData>()

    private fun createExchangeBaseLiveData() = MutableLiveData2<BaseBean>()
    private fun createGiftDataLiveData() = MutableLiveData2<GiftData>()
    private fun createGiftAboutLiveData() = MutableLiveData2<ExchangeGiftAbout>()
    private fun createExchangeResultLiveData() = MutableLiveData2<BaseBean>()
    private fun createExchangeRecordLiveData() = MutableLiveData2<ExchangeGiftRecordData>()

    /**
     * 兑换记录
     */
    fun loadExchangeRecords() {
        // The request is posted with no parameters, and the failure branch is empty, so on error
        // no toast appears and observers keep the last record list.
        val build = ApiClient.Api.builder(ApiEndpoints.exchangeRecordsUrl())
        RequestExtensions.postWithToken(build)
            .subscribe(object : ObjectObserver<ExchangeGiftRecordData>() {
                override fun failed(result: ExchangeGiftRecordData) {}

                override fun success(result: ExchangeGiftRecordData) {
                    getExchangeRecordLiveData().postValue(result)
                }
            })
    }

    /**
     * Sends gift_id and gift_count as a GET; a successful BaseBean goes to the exchange-result
     * holder, while a failure only shows its msg.
     */
    fun sendGift(giftId: Int, giftCount: Int) {
        val build = ApiClient.Api.builder(ApiEndpoints.sendGiftUrl())
            .addParam("gift_id", giftId)
            .addParam("gift_count", giftCount)
        RequestExtensions.getWithToken(build)
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    getExchangeResultLiveData().postValue(result)
                }
            })
    }

    /**
     * 加载可兑换礼物列表 -> [BalanceExchangeGiftData]
     */
    fun loadBalanceExchangeGifts() {
        val build = ApiClient.Api.builder(ApiEndpoints.balanceExchangeGiftsUrl())
        RequestExtensions.postWithToken(build)
            .subscribe(object : ObjectObserver<BalanceExchangeGiftData>() {
                override fun failed(result: BalanceExchangeGiftData) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BalanceExchangeGiftData) {
                    getBalanceExchangeLiveData().postValue(result)
                }
            })
    }

    /**
     * Each call subscribes a fresh GiftCoinBalanceObserver, so the balance lands in RoomViewModel
     * and not in any holder here.
     */
    fun loadGiftCoinBalance() {
        val build = ApiClient.Api.builder(ApiEndpoints.giftCoinBalanceUrl())
        RequestExtensions.getWithToken(build)
            .subscribe(GiftCoinBalanceObserver())
    }

    /**
     * 监听器
     */
    class GiftCoinBalanceObserver : ObjectObserver<GiftCoinBalanceFemale>() {
        override fun failed(result: GiftCoinBalanceFemale) {}

        override fun success(result: GiftCoinBalanceFemale) {
            // As a nested, not inner, class it holds no reference to this ViewModel; it looks up
            // RoomViewModel through the application instance when the response arrives.
            val viewModel = PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            viewModel.getGiftCoinBalanceFemale().postValue(result)
        }
    }

    /**
     * 兑换礼物。
     * 成功后自动刷新礼物币余额；失败时将结果发布到 LiveData。
     */
    fun exchangeGift(giftBean: BalanceGiftItem) {
        // A null item id is sent as an empty string, so the request is still made.
        val build = ApiClient.Api.builder(ApiEndpoints.exchangeGiftUrl())
            .addParam("item_id", giftBean.id ?: "")
        RequestExtensions.getWithToken(build)
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    // Only failures reach the exchange-base holder, so its observers hear about
                    // failed exchanges alone.
                    getExchangeBaseLiveData().postValue(result)
                    // Every failure, whatever its msg, is tracked with the label
                    // insufficient_balance and the item's giftCoinAmount.
                    ExchangeGiftCoinActivity.GiftCoinTracker.trackResult("insufficient_balance", giftBean.giftCoinAmount)
                }

                override fun success(result: BaseBean) {
                    ToastUtils.showShort("兑换成功")
                    // Reloads the balance after the exchange; the tracking call runs right away
                    // without waiting for that reload.
                    loadGiftCoinBalance()
                    ExchangeGiftCoinActivity.GiftCoinTracker.trackResult("success", giftBean.giftCoinAmount)
                }
            })
    }

    /**
     * 加载礼物列表 -> [GiftData]，传 source=GIFT_COIN_GIFT
     */
    fun loadGiftList() {
        // The source parameter is fixed to GIFT_COIN_GIFT; on failure the holder keeps its last
        // list.
        val build = ApiClient.Api.builder(ApiEndpoints.giftListUrl())
            .addParam("source", "GIFT_COIN_GIFT")
        RequestExtensions.postWithToken(build)
            .subscribe(object : ObjectObserver<GiftData>() {
                override fun failed(result: GiftData) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: GiftData) {
                    getGiftDataLiveData().postValue(result)
                }
            })
    }

    fun loadExchangeAbout() {
        val build = ApiClient.Api.builder(ApiEndpoints.exchangeAboutUrl())
        RequestExtensions.postWithToken(build)
            .subscribe(object : ObjectObserver<ExchangeGiftAbout>() {
                // Errors are swallowed without a toast, leaving the about data as last posted.
                override fun failed(result: ExchangeGiftAbout) {
                }

                override fun success(result: ExchangeGiftAbout) {
                    getGiftAboutLiveData().postValue(result)
                }
            })
    }

    /**
     * Calling a getter before any load still yields an empty holder to observe.
     */
    fun getBalanceExchangeLiveData() = balanceExchangeLiveData.value

    fun getExchangeBaseLiveData() = exchangeBaseLiveData.value

    fun getGiftDataLiveData() = giftDataLiveData.value

    fun getGiftAboutLiveData() = giftAboutLiveData.value

    fun getExchangeResultLiveData() = exchangeResultLiveData.value

    fun getExchangeRecordLiveData() = exchangeRecordLiveData.value
}
