/*
 * Drives the network calls behind a recharge dialog and publishes each outcome through its own
 * live-data field for the UI to observe. A recharge starts with requestRecharge, which picks an
 * endpoint via choosePayChannel and hands the reply to PayInfoCallback. That callback either posts
 * payInfo directly or first links the order to an activity through checkRechargeOrder. Order
 * status, order closing, coin balance, recharge options and payment-error reports are separate
 * one-shot requests. Results are posted, not returned, so callers must observe the fields.
 */
package com.lannevel.porostwo.dialog.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import app.net.request.getWithToken
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.PayInfo
import com.lannevel.porostwo.bean.RechargeInfo
import com.lannevel.porostwo.bean.RechargeResultInfo
import com.lannevel.porostwo.bean.UserCoinInfo
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

class RechargeCoinViewModel : ViewModel() {
    val rechargeInfo: MutableLiveData2<RechargeInfo> by lazyNone {
        MutableLiveData2<RechargeInfo>()
    }

    /**
     * The Boolean in the pair is the weChat flag passed to requestRecharge, so the observer knows
     * which payment path to launch with the PayInfo.
     */
    val payInfo: MutableLiveData2<Pair<PayInfo, Boolean>> by lazyNone {
        MutableLiveData2<Pair<PayInfo, Boolean>>()
    }

    /**
     * Fed by two failing steps: the recharge order request and the activity order check; both show
     * a toast first.
     */
    val payInfoFailed: MutableLiveData2<BaseBean> by lazyNone {
        MutableLiveData2<BaseBean>()
    }

    val resultInfo: MutableLiveData2<RechargeResultInfo> by lazyNone {
        MutableLiveData2<RechargeResultInfo>()
    }

    val coinInfo: MutableLiveData2<UserCoinInfo> by lazyNone {
        MutableLiveData2<UserCoinInfo>()
    }

    /**
     * Posted only when closing succeeds; a failed close posts nothing.
     */
    val closeOrder: MutableLiveData2<BaseBean> by lazyNone {
        MutableLiveData2<BaseBean>()
    }

    /**
     * The reply is ignored on both outcomes, so nothing is posted and the caller gets no feedback.
     * A null hint is sent as an empty extra_msg.
     */
    fun reportPayError(
        err_code: String,
        errMsg: String?,
        orderNo: String?,
        payType: String,
        rechargeAmount: String,
        hint: String?
    ) {
        RequestBuilder.create(ApiHolder.payErrorReportUrl())
            .add("err_code", err_code)
            .add("err_msg", errMsg)
            .add("order_id", orderNo)
            .add("pay_type", payType)
            .add("recharge_amount", rechargeAmount)
            .add("extra_msg", hint ?: "")
            .getWithToken()
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) = Unit

                override fun success(result: BaseBean) = Unit
            })
    }

    /**
     * sandCashRechargeMoney selects the custom-recharge endpoints. requestRechargeOrder routes the
     * new order through checkRechargeOrder with activityId and packIdx before payInfo is posted.
     */
    fun requestRecharge(
        weChat: Boolean,
        sandPay: Boolean,
        amount: Int,
        rechargeType: Int,
        isFamily: Boolean = false,
        entryType: Int = 0,
        sandCashRechargeMoney: Boolean = false,
        requestRechargeOrder: Boolean = false,
        activityId: String? = null,
        packIdx: String? = null
    ) {
        // p.first is the endpoint and p.second the SandPay flag; the whole pair goes to the
        // callback so the flag can be stamped onto the returned PayInfo.
        val p = choosePayChannel(weChat, sandPay, sandCashRechargeMoney)
        RequestBuilder.create(p.first)
            .add("amount", amount)
            .add("recharge_type", rechargeType)
            .add("family", isFamily)
            .add("entry_type", entryType)
            .add("jump_scheme", "sandcash://com.lannevel.poros")
            .getWithToken()
            .subscribe(PayInfoCallback(weChat, requestRechargeOrder, this, activityId, packIdx, p))
    }

    /**
     * A nested, not inner, class, so it holds the view model explicitly to reach its live data and
     * checkRechargeOrder.
     */
    private class PayInfoCallback(
        private val weChat: Boolean,
        private val requestRechargeOrder: Boolean,
        private val viewModel: RechargeCoinViewModel,
        private val activityId: String?,
        private val packIdx: String?,
        private val payChannel: Pair<String, Boolean>
    ) : HttpObserver<PayInfo>() {
        override fun failed(result: PayInfo) {
            ToastUtils.showShort(result.msg)
            viewModel.payInfoFailed.postValue(result)
        }

        override fun success(result: PayInfo) {
            // Overwrites isSandPay with the channel chosen before the request, so the PayInfo
            // matches the endpoint actually called.
            result.isSandPay = payChannel.second
            val p = Pair(result, weChat)
            // With requestRechargeOrder, payInfo is held back until the activity order check
            // succeeds; if that check fails, payInfoFailed fires instead and this pay info is
            // never posted.
            if (requestRechargeOrder) {
                viewModel.checkRechargeOrder(activityId, packIdx, result.orderId, p)
            } else {
                viewModel.payInfo.postValue(p)
            }
        }
    }

    fun cancelOrder(orderId: String?) {
        RequestBuilder.create(ApiHolder.closeOrderUrl())
            .add("out_trade_no", orderId)
            .getWithToken()
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {

                }

                override fun success(result: BaseBean) {
                    closeOrder.postValue(result)
                }
            })
    }

    /**
     * Each flag is sent as a request parameter; failures are dropped, so rechargeInfo just keeps
     * its previous value.
     */
    fun fetchRechargeInfo(
        roomId: String?,
        matchRoom: Boolean = false,
        videoMatch: Boolean = false,
        game: Boolean = false,
        family: Boolean = false,
        goldTiger: Boolean = false,
        familyRedPacket: Boolean = false
    ) {
        RequestBuilder.create(ApiHolder.rechargeInfoUrl())
            .add("room_id", roomId)
            .add("match_room", matchRoom)
            .add("video_match", videoMatch)
            .add("game", game)
            .add("family", family)
            .add("gold_tiger", goldTiger)
            .add("family_red_packet", familyRedPacket)
            .getWithToken()
            .subscribe(object : HttpObserver<RechargeInfo>() {
                override fun failed(result: RechargeInfo) {

                }

                override fun success(result: RechargeInfo) {
                    rechargeInfo.postValue(result)
                }
            })
    }

    /**
     * Success and failure both post to resultInfo, so observers must inspect the
     * RechargeResultInfo rather than treat any emission as a finished recharge; failure also
     * toasts its message.
     */
    fun queryRechargeResult(orderId: String?) {
        RequestBuilder.create(ApiHolder.rechargeResultUrl())
            .add("order_id", orderId)
            .getWithToken()
            .subscribe(object : HttpObserver<RechargeResultInfo>() {
                override fun failed(result: RechargeResultInfo) {
                    ToastUtils.showShort(result.msg)
                    resultInfo.postValue(result)
                }

                override fun success(result: RechargeResultInfo) {
                    resultInfo.postValue(result)
                }
            })
    }

    /**
     * Only a successful reply updates coinInfo.
     */
    fun fetchCoinInfo() {
        RequestBuilder.create(ApiHolder.USER_COIN_URL)
            .getWithToken()
            .subscribe(object : HttpObserver<UserCoinInfo>() {
                override fun failed(result: UserCoinInfo) {

                }

                override fun success(result: UserCoinInfo) {
                    coinInfo.postValue(result)
                }
            })
    }

    /**
     * Reached only from PayInfoCallback once the recharge order exists, to tie its orderId to the
     * activity and pack index; p passes through untouched and is posted on success.
     */
    private fun checkRechargeOrder(
        activityId: String?,
        packIdx: String?,
        orderId: String?,
        p: Pair<PayInfo, Boolean>
    ) {
        RequestBuilder.create(ApiHolder.rechargeActivityOrderUrl())
            .add("activity_id", activityId)
            .add("activity_pack_idx", packIdx)
            .add("recharge_order_id", orderId)
            .getWithToken()
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    payInfoFailed.postValue(result)
                }

                override fun success(result: BaseBean) {
                    payInfo.postValue(p)
                }
            })
    }

    // Returns the recharge URL and whether SandPay is used for it.
    private fun choosePayChannel(
        isWechat: Boolean,
        isUseSandPay: Boolean,
        customRecharge: Boolean
    ): Pair<String, Boolean> {
        var useSandPay = false
        // The custom-recharge branch takes precedence and never uses SandPay, even when
        // isUseSandPay is true.
        val url = if (customRecharge) {
            if (isWechat) {
                ApiHolder.customWechatRechargeUrl()
            } else {
                ApiHolder.customDefaultRechargeUrl()
            }
        } else {
            if (isWechat) {
                // Either the caller's flag or the account setting switches to SandPay. Example:
                // isWechat=true, isUseSandPay=false, customRecharge=false and isWxPayType() true
                // gives (wechatSandPayRechargeUrl(), true).
                if (isUseSandPay || UserUtils.isWxPayType()) {
                    useSandPay = true
                    ApiHolder.wechatSandPayRechargeUrl()
                } else {
                    useSandPay = false
                    ApiHolder.wechatRechargeUrl()
                }
            } else {
                // Same rule on the non-WeChat path, but the account check is isAliPayType.
                if (isUseSandPay || UserUtils.isAliPayType()) {
                    useSandPay = true
                    ApiHolder.defaultSandPayRechargeUrl()
                } else {
                    useSandPay = false
                    ApiHolder.defaultRechargeUrl()
                }
            }
        }
        return Pair(url, useSandPay)
    }
}
