/*
 * Runs the gift-coin exchange screens. Each load or action method sends one authenticated request
 * through getWithToken or postWithToken, and its observer posts the parsed response into a lazily
 * created MutableLiveData2, which screens read through the matching getter. A successful exchange
 * starts a balance reload, and that result is posted to the application-wide view model instead of
 * this one. Failures either show the server message as a toast or are ignored.
 */
package com.lannevel.porostwo.business.exchange.viewmodel

import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.ExchangeGiftRecordData
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.ApplicationViewModel
import com.lannevel.porostwo.bean.BalanceExchangeGiftData
import com.lannevel.porostwo.bean.BalanceGiftItem
import com.lannevel.porostwo.bean.ExchangeGiftAbout
import com.lannevel.porostwo.bean.GiftCoinBalanceFemale
import com.lannevel.porostwo.bean.GiftData
import com.lannevel.porostwo.business.exchange.ExchangeGiftCoinActivity

import livedata.MutableLiveData2

import request.RequestBuilder

import api.ApiHolder

class ExchangeGiftViewModel : ViewModel() {
    /**
     * Each holder creates its live data the first time its getter is called, whether a screen
     * calls it or a response callback does.
     */
    private val exchangeGiftData: Lazy<MutableLiveData2<GiftData>> = lazyNone<MutableLiveData2<GiftData>> { MutableLiveData2<GiftData>() }

    private val exchangeGiftDescData: Lazy<MutableLiveData2<ExchangeGiftAbout>> = lazyNone { MutableLiveData2<ExchangeGiftAbout>() }
    private val exchangeGiftResult: Lazy<MutableLiveData2<BaseBean>> = lazyNone { MutableLiveData2<BaseBean>() }
    private val exchangeFail: Lazy<MutableLiveData2<BaseBean>> = lazyNone { MutableLiveData2<BaseBean>() }
    private val exchangeGiftRecordData: Lazy<MutableLiveData2<ExchangeGiftRecordData>> = lazyNone { MutableLiveData2<ExchangeGiftRecordData>() }

    private val balanceExchangeGiftData: Lazy<MutableLiveData2<BalanceExchangeGiftData>> = lazyNone { MutableLiveData2<BalanceExchangeGiftData>() }



    /**
     * The item id is sent as an empty string when it is null. On success the balance is reloaded
     * through loadGiftCoinBalance and the coin amount is tracked under success.
     */
    fun exchangeGift(giftBean: BalanceGiftItem) {
        getWithToken(
            RequestBuilder.newBuilder(ApiHolder.exchangeGiftUrl()).param("item_id", giftBean.id ?:""))
            .subscribe(object :
                HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    ToastUtils.showShort("兑换成功")
                    loadGiftCoinBalance()
                    ExchangeGiftCoinActivity.GiftCoinTracker.trackResult("success", giftBean.giftCoinAmount)
                }

                // Any failure is toasted, posted to getExchangeFail for screens to react to, and
                // tracked under insufficient_balance, whatever message the server returned.
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    getExchangeFail().postValue(result)

                    ExchangeGiftCoinActivity.GiftCoinTracker.trackResult("insufficient_balance", giftBean.giftCoinAmount)
                }
            })
    }

    /**
     * The request carries no parameters.
     */
    fun loadGiftRecords() {
        postWithToken(
            RequestBuilder.newBuilder(ApiHolder.exchangeGiftRecordUrl()))
            .subscribe(object :
                HttpObserver<ExchangeGiftRecordData>() {
                override fun success(result: ExchangeGiftRecordData) {
                    getExchangeGiftRecordData().postValue(result)
                }

                // A failed load posts nothing, so observers keep whatever record list they last
                // received.
                override fun failed(result: ExchangeGiftRecordData) {
                }
            })
    }

    /**
     * Publishes the fetched gift coin balance to the application-wide view model.
     */
    class GiftCoinBalanceObserver : HttpObserver<GiftCoinBalanceFemale>() {
        /**
         * Screens that observe coinBalanceFemale on the application view model see the new
         * balance, including screens that never touch this view model.
         */
        override fun success(result: GiftCoinBalanceFemale) {
            PorosApplication.instance.getViewModel(ApplicationViewModel::class.java).coinBalanceFemale.postValue(result)
        }

        /**
         * A failed balance request leaves the previously posted balance unchanged.
         */
        override fun failed(result: GiftCoinBalanceFemale) {

        }
    }

    /**
     * The result goes to getExchangeGiftResult, which only this method fills.
     */
    fun sendGift(giftId: Int, giftCount: Int) {
        getWithToken(
            RequestBuilder.newBuilder(ApiHolder.sendGiftUrl())
                .param("gift_id", giftId).param("gift_count", giftCount))
            .subscribe(object :
                HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    getExchangeGiftResult().postValue(result)
                }

                // Failures are only toasted and never posted, so observers of
                // getExchangeGiftResult hear about successful sends only.
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }


    /**
     * Fills getBalanceExchangeGiftData with the list of items the balance can be exchanged for.
     */
    fun loadBalanceExchangeGifts() {
        postWithToken(
            RequestBuilder.newBuilder(ApiHolder.balanceExchangeGiftUrl()))
            .subscribe(object :
                HttpObserver<BalanceExchangeGiftData>() {
                override fun success(result: BalanceExchangeGiftData) {
                    getBalanceExchangeGiftData().postValue(result)
                }

                override fun failed(result: BalanceExchangeGiftData) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }


    fun getBalanceExchangeGiftData(): MutableLiveData2<BalanceExchangeGiftData> = balanceExchangeGiftData.value

    fun getExchangeFail(): MutableLiveData2<BaseBean> = exchangeFail.value

    /**
     * Has no live data of its own: the shared GiftCoinBalanceObserver delivers the result.
     * exchangeGift calls this after every successful exchange.
     */
    fun loadGiftCoinBalance() {
        getWithToken(
            RequestBuilder.newBuilder(ApiHolder.giftCoinBalanceUrl()))
            .subscribe(GiftCoinBalanceObserver())

    }

    /**
     * The source parameter GIFT_COIN_GIFT filters the list this request returns, and the result
     * fills getExchangeGiftData.
     */
    fun loadGiftData() {
        postWithToken(
            RequestBuilder.newBuilder(ApiHolder.giftListUrl())
                .param("source", "GIFT_COIN_GIFT"))
            .subscribe(object : HttpObserver<GiftData>() {
                override fun success(result: GiftData) {
                    getExchangeGiftData().postValue(result)
                }

                override fun failed(result: GiftData) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    fun getExchangeGiftResult(): MutableLiveData2<BaseBean> = exchangeGiftResult.value

    /**
     * Fills getExchangeGiftDescData. A failure is ignored, so observers keep the last description
     * they received.
     */
    fun loadExchangeGiftAbout() {
        postWithToken(
            RequestBuilder.newBuilder(ApiHolder.exchangeGiftAboutUrl()))
            .subscribe(object :
                HttpObserver<ExchangeGiftAbout>() {
                override fun success(result: ExchangeGiftAbout) {
                    getExchangeGiftDescData().postValue(result)
                }

                override fun failed(result: ExchangeGiftAbout) {
                }
            })
    }

    /**
     * Each of these getters returns the same instance for the life of the view model.
     */
    fun getExchangeGiftData(): MutableLiveData2<GiftData> = exchangeGiftData.value

    fun getExchangeGiftDescData(): MutableLiveData2<ExchangeGiftAbout> = exchangeGiftDescData.value

    fun getExchangeGiftRecordData(): MutableLiveData2<ExchangeGiftRecordData> = exchangeGiftRecordData.value


}
