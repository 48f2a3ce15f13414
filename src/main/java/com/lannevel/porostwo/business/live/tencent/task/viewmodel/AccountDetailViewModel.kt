/*
 * Runs token-authenticated HTTP requests for an account screen (balance, balance records, advance
 * info and records, withdrawal info, withdrawal submission and verification codes) and hands the
 * results to the UI through lazily created MutableLiveData2 holders reached by getter methods.
 * Each load method builds a request from an ApiHolder endpoint with RequestBuilder, adds
 * parameters, sends it as GET or POST with a token, and subscribes an observer. The observer's
 * success and failure callbacks either post to separate holders or show the server message as a
 * toast. The UI reads a holder through its getter to observe it, then calls the matching load
 * method.
 */
package com.lannevel.porostwo.business.live.tencent.task.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.observer.ListObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.AccountBalanceInfo
import com.lannevel.porostwo.bean.AdvanceInfoBean
import com.lannevel.porostwo.bean.CoinRecordInfo
import com.lannevel.porostwo.bean.ExchangeRecordBean
import com.lannevel.porostwo.bean.FamilyPointInfo
import com.lannevel.porostwo.bean.GiftCenterComplaintInfo
import com.lannevel.porostwo.bean.GiftCenterOrderInfo
import com.lannevel.porostwo.bean.ReceiptsDetainInfo
import com.lannevel.porostwo.bean.RefundComplaintInfo
import com.lannevel.porostwo.bean.WithDrawReturnInfo
import com.lannevel.porostwo.bean.WithdrawCoinDetail
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

class AccountDetailViewModel : ViewModel() {
    /**
     * Each holder is built by lazyNone only on first access to .value, whether that access comes
     * from a getter or a response callback.
     */
    private val balanceRecordLiveData =
        lazyNone { MutableLiveData2<List<ReceiptsDetainInfo>>() }

    private val updateBalanceInfoLiveData =
        lazyNone { MutableLiveData2<AccountBalanceInfo>() }

    private val updateBalanceFailedLiveData = lazyNone { MutableLiveData2<BaseBean>() }

    private val withdrawInfoLiveData = lazyNone { MutableLiveData2<WithdrawCoinDetail>() }

    private val withdrawInfoFailLiveData =
        lazyNone { MutableLiveData2<WithdrawCoinDetail>() }

    private val withDrawSuccessLiveData = lazyNone { MutableLiveData2<String>() }

    private val withDrawReturnOtherLiveData =
        lazyNone { MutableLiveData2<WithDrawReturnInfo>() }

    private val familyPointInfoLiveData = lazyNone { MutableLiveData2<FamilyPointInfo>() }

    private val refundToPlatformLiveData = lazyNone { MutableLiveData2<BaseBean>() }

    private val refundToServiceLiveData = lazyNone { MutableLiveData2<BaseBean>() }

    private val refundToPlatformListLiveData =
        lazyNone { MutableLiveData2<RefundComplaintInfo>() }

    private val giftCenterOrderInfoLiveData =
        lazyNone { MutableLiveData2<GiftCenterOrderInfo>() }

    private val giftCenterComplaintInfoLiveData =
        lazyNone { MutableLiveData2<GiftCenterComplaintInfo>() }

    private val cancelRefundLiveData = lazyNone { MutableLiveData2<BaseBean>() }
    private val rejectRefundLiveData = lazyNone { MutableLiveData2<BaseBean>() }
    private val agreeRefundLiveData = lazyNone { MutableLiveData2<BaseBean>() }

    private val coinRecordLiveData = lazyNone { MutableLiveData2<CoinRecordInfo>() }

    private val advanceInfoLiveData = lazyNone { MutableLiveData2<AdvanceInfoBean>() }
    private val advanceRecordLiveData =
        lazyNone { MutableLiveData2<Pair<Boolean, List<ExchangeRecordBean>>>() }

    /**
     * Nothing is posted to any holder here, so the outcome of a submitted code shows up only as a
     * toast of the server message from ToastResultCallback.
     */
    fun submitVerificationCode(code: String?) {
        RequestBuilder.create(ApiHolder.getSubmitCodeApi()).addParam("code", code)
            .getWithToken().subscribe(ToastResultCallback())
    }

    /**
     * Sent as POST with no parameters. Only success reaches advanceInfoLiveData; a failure just
     * toasts result.msg, so observers of getAdvanceInfoLiveData receive nothing in that case.
     */
    fun loadAdvanceInfo() {
        RequestBuilder.create(ApiHolder.getAdvanceInfoApi()).postWithToken()
            .subscribe(object : HttpObserver<AdvanceInfoBean>() {
                override fun success(result: AdvanceInfoBean) {
                    advanceInfoLiveData.value.postValue(result)
                }

                override fun failed(result: AdvanceInfoBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * Success and failure post to two different holders. The failure holder is typed BaseBean yet
     * receives an AccountBalanceInfo, so the UI gets the server's base fields for a failed balance
     * load.
     */
    fun loadAccountBalance() {
        RequestBuilder.create(ApiHolder.getAccountBalanceApi()).getWithToken()
            .subscribe(object : HttpObserver<AccountBalanceInfo>() {
                override fun success(result: AccountBalanceInfo) {
                    updateBalanceInfoLiveData.value.postValue(result)
                }

                override fun failed(result: AccountBalanceInfo) {
                    updateBalanceFailedLiveData.value.postValue(result)
                }

            })
    }

    /** Shows the server message as a toast on both success and failure. */
    class ToastResultCallback : HttpObserver<BaseBean>() {
        override fun success(result: BaseBean) {
            ToastUtils.showShort(result.msg)
        }

        override fun failed(result: BaseBean) {
            ToastUtils.showShort(result.msg)
        }
    }

    /**
     * Calling a getter before any load creates the empty holder, so the UI can start observing
     * before data arrives.
     */
    fun getAdvanceInfoLiveData() = advanceInfoLiveData.value

    fun getAdvanceRecordLiveData() = advanceRecordLiveData.value

    /**
     * Pages by cursor rather than page number, 20 records at a time. lastRecId identifies the
     * record the next page should follow. For example, a first call with null posts (true, list),
     * and a later call with a record id posts (false, list).
     */
    fun loadAdvanceRecord(lastRecId: String?) {
        RequestBuilder.create(ApiHolder.getAdvanceRecordApi()).addParam("page_size", 20)
            .addParam("last_rec_id", lastRecId).postWithToken()
            .subscribe(object : ListObserver<ExchangeRecordBean>() {
                // The flag tells whether this is the first page (no last record id)
                @Suppress("UNCHECKED_CAST")
                override fun onSuccess(result: List<ExchangeRecordBean>, msg: String) {
                    advanceRecordLiveData.value.postValue(
                        Pair(lastRecId == null, result as List<ExchangeRecordBean>)
                    )
                }

                // A failed page only toasts; no value is posted, so advance-record observers get
                // no signal that loading stopped.
                override fun onFailed(list: List<ExchangeRecordBean>?, code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                }
            })
    }

    fun getBalanceRecordLiveData() = balanceRecordLiveData.value

    fun getUpdateBalanceFailedLiveData() = updateBalanceFailedLiveData.value

    fun getWithdrawInfoLiveData() = withdrawInfoLiveData.value

    /**
     * Pages by page number, 50 records at a time. The posted list does not carry the page it came
     * from, so the caller must remember which page it asked for. A failure only toasts.
     */
    fun loadBalanceRecord(page: Int) {
        RequestBuilder.create(ApiHolder.getBalanceRecordApi()).addParam("page_size", 50)
            .addParam("page", page).getWithToken()
            .subscribe(object : ListObserver<ReceiptsDetainInfo>() {
                @Suppress("UNCHECKED_CAST")
                override fun onSuccess(result: List<ReceiptsDetainInfo>, msg: String) {
                    balanceRecordLiveData.value.postValue(result as List<ReceiptsDetainInfo>)
                }

                override fun onFailed(list: List<ReceiptsDetainInfo>?, code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                }
            })
    }

    fun getUpdateBalanceInfoLiveData() = updateBalanceInfoLiveData.value

    fun getWithDrawReturnOtherLiveData() = withDrawReturnOtherLiveData.value

    fun getWithDrawSuccessLiveData() = withDrawSuccessLiveData.value

    fun getWithdrawInfoFailLiveData() = withdrawInfoFailLiveData.value

    /**
     * Both outcomes carry a WithdrawCoinDetail but go to different holders, so the UI tells a
     * loaded withdrawal screen from a failed one by which holder fires.
     */
    fun loadWithdrawInfo() {
        RequestBuilder.create(ApiHolder.getWithdrawInfoApi()).getWithToken()
            .subscribe(object : HttpObserver<WithdrawCoinDetail>() {
                override fun success(result: WithdrawCoinDetail) {
                    withdrawInfoLiveData.value.postValue(result)
                }

                override fun failed(result: WithdrawCoinDetail) {
                    withdrawInfoFailLiveData.value.postValue(result)
                }
            })
    }

    /**
     * strategy1 and withdrawChannel are always sent, while withdraw_rmb is sent only for the
     * "strategy2" strategy. For example, ("strategy2", 1, 100) sends withdraw_rmb=100, but
     * ("strategy1", 1, 100) drops the 100.
     */
    fun requestWithdraw(strategy1: String, withdrawChannel: Int, withdraw_rmb: Int) {
        var params = RequestBuilder.create(ApiHolder.getWithdrawApi())
            .addParam("strategy", strategy1).addParam("withdraw_channel", withdrawChannel)
        // Only the second strategy sends an explicit amount
        if (strategy1 == "strategy2") {
            params.addParam("withdraw_rmb", withdraw_rmb)
        }
        params.getWithToken().subscribe(object : HttpObserver<WithDrawReturnInfo>() {
            override fun success(result: WithDrawReturnInfo) {
                // Success delivers a plain String: the server's tips when present, otherwise its
                // msg.
                withDrawSuccessLiveData.value.postValue(result.tips ?: result.msg)
            }

            override fun failed(result: WithDrawReturnInfo) {
                // Any failed withdrawal posts the whole WithDrawReturnInfo, so its observer can
                // inspect all of the returned fields, not just a message.
                withDrawReturnOtherLiveData.value.postValue(result)
            }

        })

    }

}
