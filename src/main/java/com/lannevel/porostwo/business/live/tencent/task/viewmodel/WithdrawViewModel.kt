/*
 * Wraps the withdraw screens' network calls and hands each result to the UI through lazily created
 * MutableLiveData2 holders. Each public method builds a request with Api.request on one endpoint
 * plus parameters and sends it with RequestUtils, using GET or POST with the token. An observer's
 * success or failed callback then either posts the result to a holder, which the matching public
 * getter exposes, or only shows a toast. The holders are the only state the class keeps, and no
 * method depends on another having run first.
 */
package com.lannevel.porostwo.business.live.tencent.task.viewmodel

import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.AccountBalanceInfo
import com.lannevel.porostwo.bean.AdvanceInfoBean
import com.lannevel.porostwo.bean.ExchangeRecordBean
import com.lannevel.porostwo.bean.PlatformSignResult
import com.lannevel.porostwo.bean.ReceiptsDetainInfo
import com.lannevel.porostwo.bean.WithDrawReturnInfo
import com.lannevel.porostwo.bean.WithdrawCoinDetail

import livedata.MutableLiveData2

import app.cloud.log.Reporter

import app.http.Api

import endpoints.Endpoints

import request.RequestUtils

class WithdrawViewModel : ViewModel() {

    /**
     * The private delegated properties get JVM getters whose default names would equal the
     * explicit public getXxxLiveData() functions below, so the renamed getters avoid a clashing
     * JVM signature.
     */
    @get:JvmName("receiptsDetainLiveDataValue")
    private val receiptsDetainLiveData by lazy { MutableLiveData2<List<ReceiptsDetainInfo>>() }
    @get:JvmName("accountBalanceLiveDataValue")
    private val accountBalanceLiveData by lazy { MutableLiveData2<AccountBalanceInfo>() }
    @get:JvmName("baseLiveDataValue")
    private val baseLiveData by lazy { MutableLiveData2<BaseBean>() }
    @get:JvmName("withdrawCoinDetailLiveDataValue")
    private val withdrawCoinDetailLiveData by lazy { MutableLiveData2<WithdrawCoinDetail>() }
    @get:JvmName("withdrawCoinDetailFailLiveDataValue")
    private val withdrawCoinDetailFailLiveData by lazy { MutableLiveData2<WithdrawCoinDetail>() }
    @get:JvmName("tipsLiveDataValue")
    private val tipsLiveData by lazy { MutableLiveData2<String>() }
    @get:JvmName("withdrawReturnLiveDataValue")
    private val withdrawReturnLiveData by lazy { MutableLiveData2<WithDrawReturnInfo>() }
    @get:JvmName("successLiveDataValue")
    private val successLiveData by lazy { MutableLiveData2<Boolean>() }
    @get:JvmName("withdrawApiLiveDataValue")
    private val withdrawApiLiveData by lazy { MutableLiveData2<PlatformSignResult>() }
    @get:JvmName("platformSignLiveDataValue")
    private val platformSignLiveData by lazy { MutableLiveData2<PlatformSignResult>() }
    @get:JvmName("withdrawApiFailLiveDataValue")
    private val withdrawApiFailLiveData by lazy { MutableLiveData2<PlatformSignResult>() }
    @get:JvmName("platformSignFailLiveDataValue")
    private val platformSignFailLiveData by lazy { MutableLiveData2<PlatformSignResult>() }

    private val pendingLiveDataA by lazy { MutableLiveData2<Any>() }
    private val pendingLiveDataB by lazy { MutableLiveData2<Any>() }
    private val pendingLiveDataC by lazy { MutableLiveData2<Any>() }
    private val pendingLiveDataD by lazy { MutableLiveData2<Any>() }
    private val pendingLiveDataE by lazy { MutableLiveData2<Any>() }
    private val pendingLiveDataF by lazy { MutableLiveData2<Any>() }
    private val pendingLiveDataG by lazy { MutableLiveData2<Any>() }
    private val pendingLiveDataH by lazy { MutableLiveData2<Any>() }
    private val pendingLiveDataI by lazy { MutableLiveData2<Any>() }
    private val pendingLiveDataJ by lazy { MutableLiveData2<Any>() }
    @get:JvmName("advanceInfoLiveDataValue")
    private val advanceInfoLiveData by lazy { MutableLiveData2<AdvanceInfoBean>() }
    @get:JvmName("exchangeRecordLiveDataValue")
    private val exchangeRecordLiveData by lazy { MutableLiveData2<Pair<Boolean, List<ExchangeRecordBean>>>() }

    /**
     * Each getter returns the same holder every time; the holder is created on first access
     * through the getter or through a request callback.
     */
    fun getSuccessLiveData(): MutableLiveData2<Boolean> = successLiveData

    fun getTipsLiveData(): MutableLiveData2<String> = tipsLiveData

    fun getWithdrawCoinDetailLiveData(): MutableLiveData2<WithdrawCoinDetail> = withdrawCoinDetailLiveData

    fun getWithdrawCoinDetailFailLiveData(): MutableLiveData2<WithdrawCoinDetail> = withdrawCoinDetailFailLiveData

    fun getWithdrawReturnLiveData(): MutableLiveData2<WithDrawReturnInfo> = withdrawReturnLiveData

    fun getAccountBalanceLiveData(): MutableLiveData2<AccountBalanceInfo> = accountBalanceLiveData

    fun getReceiptsDetainLiveData(): MutableLiveData2<List<ReceiptsDetainInfo>> = receiptsDetainLiveData

    fun getBaseLiveData(): MutableLiveData2<BaseBean> = baseLiveData

    fun getWithdrawApiLiveData(): MutableLiveData2<PlatformSignResult> = withdrawApiLiveData

    fun getPlatformSignLiveData(): MutableLiveData2<PlatformSignResult> = platformSignLiveData

    fun getWithdrawApiFailLiveData(): MutableLiveData2<PlatformSignResult> = withdrawApiFailLiveData

    fun getPlatformSignFailLiveData(): MutableLiveData2<PlatformSignResult> = platformSignFailLiveData

    fun getAdvanceInfoLiveData(): MutableLiveData2<AdvanceInfoBean> = advanceInfoLiveData

    fun getExchangeRecordLiveData(): MutableLiveData2<Pair<Boolean, List<ExchangeRecordBean>>> = exchangeRecordLiveData
    /**
     * On success, shows the server message as a toast and posts true. On failure, only the toast
     * appears and successLiveData is never posted, so observers waiting for true see nothing.
     */
    fun verifyCode(code: String) {
        RequestUtils.getWithToken(Api.request(Endpoints.verifyMobile).param("code", code))
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    successLiveData.postValue(true)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * The scene defaults to "withdraw". Success and failure go to separate holders, so an observer
     * of one never receives the other outcome.
     */
    fun loadWithdrawCoinDetail(scene: String = "withdraw") {
        RequestUtils.getWithToken(Api.request(Endpoints.getWithdrawCoinDetailConfigV2)
            .param("scene", scene))
            .subscribe(object : ObjectObserver<WithdrawCoinDetail>() {
                override fun success(result: WithdrawCoinDetail) {
                    withdrawCoinDetailLiveData.postValue(result)
                }

                override fun failed(result: WithdrawCoinDetail) {
                    withdrawCoinDetailFailLiveData.postValue(result)
                }
            })
    }

    /**
     * The three parameters go to the report endpoint unchanged, and no check on the amount or
     * channel happens here.
     */
    fun submitWithdraw(withdrawRmb: Int, withdrawChannel: Int, platform: String) {
        RequestUtils.getWithToken(
            Api.request(Endpoints.reportTransaction)
                .param("withdraw_rmb", withdrawRmb)
                .param("withdraw_channel", withdrawChannel)
                .param("platform", platform)
        ).subscribe(object : ObjectObserver<WithDrawReturnInfo>() {
            override fun success(result: WithDrawReturnInfo) {
                // Posts tips, or msg when tips is null. An empty tips string is still posted,
                // because the elvis operator only replaces null.
                tipsLiveData.postValue(result.tips ?: result.msg)
            }

            override fun failed(result: WithDrawReturnInfo) {
                // The failure path posts the whole result object, while the success path only
                // posts a text through tipsLiveData.
                withdrawReturnLiveData.postValue(result)
            }
        })
    }

    /**
     * The page size is fixed at 50. Each response replaces the holder's previous value rather than
     * appending, so an observer that pages must merge the lists itself.
     */
    fun loadReceiptsDetain(page: Int) {
        RequestUtils.getWithToken(
            Api.request(Endpoints.getReceiptsDetainList)
                .param("page_size", 50).param("page", page)
        ).subscribe(object : ListObjectObserver<ReceiptsDetainInfo>() {
            override fun onListSuccess(result: List<ReceiptsDetainInfo>, msg: String) {
                receiptsDetainLiveData.postValue(result)
            }

            // A failure only shows a toast, so the holder keeps the last successful page.
            override fun onListFailed(list: List<ReceiptsDetainInfo>?, code: Int, msg: String) {
                ToastUtils.showShort(msg)
            }
        })
    }

    /**
     * The failed result is posted to baseLiveData typed as BaseBean, which compiles only because
     * AccountBalanceInfo is a BaseBean subtype.
     */
    fun loadAccountBalance() {
        RequestUtils.getWithToken(Api.request(Endpoints.getUserBalance))
            .subscribe(object : ObjectObserver<AccountBalanceInfo>() {
                override fun success(result: AccountBalanceInfo) {
                    accountBalanceLiveData.postValue(result)
                }

                override fun failed(result: AccountBalanceInfo) {
                    baseLiveData.postValue(result)
                }
            })
    }

    fun loadAdvanceInfo() {
        // Unlike most calls here, this one uses POST, and it sends no parameters.
        RequestUtils.postWithToken(Api.request(Endpoints.getWithdrawExplain)).subscribe(object : ObjectObserver<AdvanceInfoBean>() {
            override fun success(result: AdvanceInfoBean) {
                advanceInfoLiveData.postValue(result)
            }

            override fun failed(result: AdvanceInfoBean) {
                ToastUtils.showShort(result.msg)
            }
        })
    }

    /**
     * Pages by cursor with 20 rows each: pass null for the first page, then the id of the last
     * record already shown.
     */
    fun loadExchangeRecords(lastRecId: String?) {
        RequestUtils.postWithToken(
            Api.request(Endpoints.getWithdrawRecordDetail)
                .param("page_size", 20)
                .param("last_rec_id", lastRecId)
        ).subscribe(object : ListObjectObserver<ExchangeRecordBean>() {
            override fun onListSuccess(result: List<ExchangeRecordBean>, msg: String) {
                // 第一个值表示是否为首页（未传 last_rec_id）
                exchangeRecordLiveData.postValue((lastRecId == null) to result)
            }

            override fun onListFailed(list: List<ExchangeRecordBean>?, code: Int, msg: String) {
                ToastUtils.showShort(msg)
            }
        })
    }

    /**
     * Logs the start of the call with the platform and channel before sending, so this log line
     * appears even when the request later fails.
     */
    fun requestWithdraw(platform: String, channel: Int) {
        Reporter.log("WithdrawV3: api start, platform=$platform, channel=$channel", true)
        RequestUtils.getWithToken(
            Api.request(Endpoints.requestWithdrawSign)
                .param("platform", platform)
                .param("withdraw_channel", channel)
        ).subscribe(WithdrawApiObserver(platform, this))
    }

    fun requestPlatformSign(platform: String) {
        RequestUtils.getWithToken(
            Api.request(Endpoints.signPlatformSub)
                .param("platform", platform)
        ).subscribe(PlatformSignObserver(platform, this))
    }

    /**
     * 结果未带平台时，补上请求时的平台。
     */
    class WithdrawApiObserver(private val platform: String, private val viewModel: WithdrawViewModel) : ObjectObserver<PlatformSignResult>() {
        /**
         * The result is changed in place. If result.platform is null or "", it becomes the
         * platform this request was made for, and a non-empty value from the server is kept.
         */
        override fun success(result: PlatformSignResult) {
            if (result.platform.isNullOrEmpty()) {
                result.platform = platform
            }
            // The platform is filled in before posting, so observers never see a result whose
            // platform is empty.
            viewModel.getWithdrawApiLiveData().postValue(result)
            // Only the success path logs the raw server data, and it does so after posting.
            Reporter.log("WithdrawV3: api result: " + result.dataJsonFromServer, true)
        }

        /**
         * Failure applies the same platform fill before posting to the separate failure holder.
         */
        override fun failed(result: PlatformSignResult) {
            if (result.platform.isNullOrEmpty()) {
                result.platform = platform
            }
            viewModel.getWithdrawApiFailLiveData().postValue(result)
        }
    }

    /**
     * 结果未带平台时，补上请求时的平台。
     */
    class PlatformSignObserver(private val platform: String, private val viewModel: WithdrawViewModel) : ObjectObserver<PlatformSignResult>() {
        /**
         * Mirrors WithdrawApiObserver for the sign request but posts to the platform-sign holders
         * and logs nothing.
         */
        override fun success(result: PlatformSignResult) {
            if (result.platform.isNullOrEmpty()) {
                result.platform = platform
            }
            viewModel.getPlatformSignLiveData().postValue(result)
        }

        /**
         * A failed sign result also gets the request's platform when it carries none, so the
         * failure observer can tell which platform failed.
         */
        override fun failed(result: PlatformSignResult) {
            if (result.platform.isNullOrEmpty()) {
                result.platform = platform
            }
            viewModel.getPlatformSignFailLiveData().postValue(result)
        }
    }
}
