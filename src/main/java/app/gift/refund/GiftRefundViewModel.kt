/*
 * Wraps the gift-center, coin, refund, withdrawal and exchange server calls that screens use. Each
 * call method builds a request with ApiClient.Api.newRequest, adds its parameters, sends it with
 * getWithToken or postWithToken, and routes the reply either to a MutableLiveData2 holder or to
 * ToastUtils.showShort. Screens read those holders through the matching accessor methods. Many
 * calls split success and failure across two holders. Some calls start others: exchangeGift and
 * exchangeCoins refresh the balance through refreshUserCoin, and queryGiftOrder can go on to
 * queryGiftComplaint. Two holders are written by both appraiseRefund and loadCoinRefundRecords.
 */
package app.gift.refund

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import com.lannevel.base.ext.lazyNone
import app.net.request.getWithToken
import app.net.request.postWithToken
import app.net.request.send
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.WithdrawalHistoryInfo
import com.lannevel.poros.entity.WithdrawalInfo
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.BalanceExchangeGiftData
import com.lannevel.porostwo.bean.BalanceGiftItem
import com.lannevel.porostwo.bean.CenterOrder
import com.lannevel.porostwo.bean.CoinRecordInfo
import com.lannevel.porostwo.bean.CoinRefundRecordInfo
import com.lannevel.porostwo.bean.CoinRefundTypes
import com.lannevel.porostwo.bean.CreateRefundInfo
import com.lannevel.porostwo.bean.GiftCenterComplaintInfo
import com.lannevel.porostwo.bean.GiftCenterOrderInfo
import com.lannevel.porostwo.bean.GiftCoinExchangeInfo
import com.lannevel.porostwo.bean.PointDetail
import com.lannevel.porostwo.bean.ReceiptsDetainInfo
import com.lannevel.porostwo.bean.RechargeRecordInfoBean
import com.lannevel.porostwo.bean.RefundComplaintInfo
import com.lannevel.porostwo.bean.UserCoinInfo
import com.lannevel.porostwo.bean.WithDrawReturnInfo
import com.lannevel.porostwo.bean.WithdrawCoinDetail
import com.lannevel.porostwo.business.account.CoinRecordActivity
import com.lannevel.porostwo.business.account.enum_.GiftRefundOrderType
import livedata.MutableLiveData2

class GiftRefundViewModel : ViewModel() {
    /**
     * The rechargeRecord and rechargeRecordFail holders pair up: loadRechargeRecords posts a
     * successful page to the first and a failed reply to the second.
     */
    private val rechargeRecord: MutableLiveData2<RechargeRecordInfoBean> by lazyNone { MutableLiveData2<RechargeRecordInfoBean>() }
    private val rechargeRecordFail: MutableLiveData2<RechargeRecordInfoBean> by lazyNone { MutableLiveData2<RechargeRecordInfoBean>() }
    /**
     * loadWithdrawalHistory posts successes to withdrawalHistoryNext and failures to
     * withdrawalHistory. Both holders carry the same type, so an observer tells the outcomes apart
     * only by which holder it watches.
     */
    private val withdrawalHistoryNext: MutableLiveData2<WithdrawalHistoryInfo> by lazyNone { MutableLiveData2<WithdrawalHistoryInfo>() }
    private val withdrawalHistory: MutableLiveData2<WithdrawalHistoryInfo> by lazyNone { MutableLiveData2<WithdrawalHistoryInfo>() }
    /**
     * loadWithdrawalInfo routes by outcome the same way: withdrawalInfoUpdate receives successes
     * and withdrawalInfo receives failed replies.
     */
    private val withdrawalInfoUpdate: MutableLiveData2<WithdrawalInfo> by lazyNone { MutableLiveData2<WithdrawalInfo>() }
    private val withdrawalInfo: MutableLiveData2<WithdrawalInfo> by lazyNone { MutableLiveData2<WithdrawalInfo>() }
    /**
     * Filled only by a successful applyWithdraw.
     */
    private val coinRefundOk: MutableLiveData2<BaseBean> by lazyNone { MutableLiveData2<BaseBean>() }
    /**
     * verifyExchangeCode writes withdrawAction on success and withdrawCheck on failure. Each
     * receives the whole BaseBean, so code and msg stay readable.
     */
    private val withdrawAction: MutableLiveData2<BaseBean> by lazyNone { MutableLiveData2<BaseBean>() }
    private val withdrawCheck: MutableLiveData2<BaseBean> by lazyNone { MutableLiveData2<BaseBean>() }
    /**
     * Receives the text from a successful withdrawByStrategy. The text is the reply's tips, or its
     * msg when tips is null.
     */
    private val withdrawTips: MutableLiveData2<String> by lazyNone { MutableLiveData2<String>() }
    /**
     * Receives the whole WithDrawReturnInfo when withdrawByStrategy fails.
     */
    private val withdrawReturn: MutableLiveData2<WithDrawReturnInfo> by lazyNone { MutableLiveData2<WithDrawReturnInfo>() }
    private val withdrawCoinDetail: MutableLiveData2<WithdrawCoinDetail> by lazyNone { MutableLiveData2<WithdrawCoinDetail>() }
    /**
     * Filled only by a successful sendGiftPoint.
     */
    private val giftSend: MutableLiveData2<BaseBean> by lazyNone { MutableLiveData2<BaseBean>() }
    /**
     * Unlike the other holders, this one is created when the view model is built rather than
     * through the lazyNone delegate. refreshUserCoin posts to it, and exchangeGift and
     * exchangeCoins reach it through refreshUserCoin.
     */
    private val userCoin: MutableLiveData2<UserCoinInfo> = MutableLiveData2<UserCoinInfo>()
    private val balanceGift: MutableLiveData2<BalanceExchangeGiftData> by lazyNone { MutableLiveData2<BalanceExchangeGiftData>() }
    private val receiptsList: MutableLiveData2<List<ReceiptsDetainInfo>> by lazyNone { MutableLiveData2<List<ReceiptsDetainInfo>>() }
    private val receiptsMessage: MutableLiveData2<String> by lazyNone { MutableLiveData2<String>() }
    /**
     * Each value pairs the loaded list with the id it was requested for. This lets an observer
     * match a list to its request when several ids are loaded.
     */
    private val pointDetails: MutableLiveData2<Pair<List<PointDetail>, String>> by lazyNone { MutableLiveData2<Pair<List<PointDetail>, String>>() }
    /**
     * Carries the failure message from loadPointDetails.
     */
    private val message: MutableLiveData2<String> by lazyNone { MutableLiveData2<String>() }
    private val coinRecord: MutableLiveData2<CoinRecordInfo> by lazyNone { MutableLiveData2<CoinRecordInfo>() }
    private val coinRecordFail: MutableLiveData2<CoinRecordInfo> by lazyNone { MutableLiveData2<CoinRecordInfo>() }
    /**
     * Both appraiseRefund and loadCoinRefundRecords write this holder and coinRefundRecord:
     * successes land here and failures land there. An observer of either holder therefore receives
     * results from both methods.
     */
    private val coinRefundRecordNext: MutableLiveData2<CoinRefundRecordInfo> by lazyNone { MutableLiveData2<CoinRefundRecordInfo>() }
    private val coinRefundRecord: MutableLiveData2<CoinRefundRecordInfo> by lazyNone { MutableLiveData2<CoinRefundRecordInfo>() }
    private val coinRefundTypes: MutableLiveData2<CoinRefundTypes> by lazyNone { MutableLiveData2<CoinRefundTypes>() }
    private val createRefund: MutableLiveData2<CreateRefundInfo> by lazyNone { MutableLiveData2<CreateRefundInfo>() }
    private val refundComment: MutableLiveData2<BaseBean> by lazyNone { MutableLiveData2<BaseBean>() }
    private val refundInfo: MutableLiveData2<CreateRefundInfo> by lazyNone { MutableLiveData2<CreateRefundInfo>() }
    private val refundStatus: MutableLiveData2<BaseBean> by lazyNone { MutableLiveData2<BaseBean>() }
    private val submitComplaint: MutableLiveData2<BaseBean> by lazyNone { MutableLiveData2<BaseBean>() }
    private val relateResult: MutableLiveData2<BaseBean> by lazyNone { MutableLiveData2<BaseBean>() }
    private val refundComplaint: MutableLiveData2<RefundComplaintInfo> by lazyNone { MutableLiveData2<RefundComplaintInfo>() }
    /**
     * queryGiftOrder writes giftCenterOrder when isOrder is false and giftOrder when isOrder is
     * true, so the two holders never receive the same reply.
     */
    private val giftCenterOrder: MutableLiveData2<GiftCenterOrderInfo> by lazyNone { MutableLiveData2<GiftCenterOrderInfo>() }
    private val giftOrder: MutableLiveData2<GiftCenterOrderInfo> by lazyNone { MutableLiveData2<GiftCenterOrderInfo>() }
    private val giftComplaint: MutableLiveData2<GiftCenterComplaintInfo> by lazyNone { MutableLiveData2<GiftCenterComplaintInfo>() }
    /**
     * Filled by a successful reportRefundSubmit, not by submitRefund.
     */
    private val refundSubmit: MutableLiveData2<BaseBean> by lazyNone { MutableLiveData2<BaseBean>() }
    /**
     * Filled by a successful commentRefund.
     */
    private val refundReceipt: MutableLiveData2<BaseBean> by lazyNone { MutableLiveData2<BaseBean>() }
    private val refundOrder: MutableLiveData2<BaseBean> by lazyNone { MutableLiveData2<BaseBean>() }
    private val giftCenterCount: MutableLiveData2<Int> by lazyNone { MutableLiveData2<Int>() }

    /**
     * The holder type is inferred from the initializer.
     */
    private val giftCoinExchange by lazyNone { MutableLiveData2<GiftCoinExchangeInfo>() }

    /**
     * Also called from exchangeGift and exchangeCoins after they succeed, so the balance observers
     * see reflects the exchange. A failure passes result.msg to ToastUtils.showShort and leaves the
     * last posted balance in place.
     */
    fun refreshUserCoin() {
        ApiClient.Api.newRequest(ApiEndpoints.USER_COIN_URL)
            .getWithToken()
            .subscribe(object : ObjectObserver<UserCoinInfo>() {
                override fun failed(result: UserCoinInfo) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: UserCoinInfo) {
                    userCoinData().postValue(result)
                }
            })
    }

    /**
     * Each accessor returns the same holder instance on every call. Posts made inside this class
     * and observers registered by screens therefore meet on one object.
     */
    fun userCoinData(): MutableLiveData2<UserCoinInfo> {
        return userCoin
    }

    fun coinRefundOkData(): MutableLiveData2<BaseBean> {
        return coinRefundOk
    }

    fun giftOrderData(): MutableLiveData2<GiftCenterOrderInfo> {
        return giftOrder
    }

    /**
     * A failure only shows result.msg, and the last posted detail stays in the holder.
     */
    fun loadWithdrawCoinDetail() {
        ApiClient.Api.newRequest(ApiEndpoints.withdrawCoinDetailUrl())
            .getWithToken()
            .subscribe(object : ObjectObserver<WithdrawCoinDetail>() {
                override fun failed(result: WithdrawCoinDetail) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: WithdrawCoinDetail) {
                    withdrawCoinDetailData().postValue(result)
                }
            })
    }

    fun withdrawReturnData(): MutableLiveData2<WithDrawReturnInfo> {
        return withdrawReturn
    }

    fun withdrawTipsData(): MutableLiveData2<String> {
        return withdrawTips
    }

    fun withdrawCoinDetailData(): MutableLiveData2<WithdrawCoinDetail> {
        return withdrawCoinDetail
    }

    /**
     * page and pageSize are passed through unchanged as page and page_size. A failed reply is
     * posted whole to its own holder, so the screen can read its msg and still keep the pages it
     * already loaded.
     */
    fun loadRechargeRecords(page: Int, pageSize: Int) {
        ApiClient.Api.newRequest(ApiEndpoints.rechargeRecordsUrl())
            .addParam("page", page)
            .addParam("page_size", pageSize)
            .getWithToken()
            .subscribe(object : ObjectObserver<RechargeRecordInfoBean>() {
                override fun failed(result: RechargeRecordInfoBean) {
                    rechargeRecordFailData().postValue(result)
                }

                override fun success(result: RechargeRecordInfoBean) {
                    rechargeRecordData().postValue(result)
                }
            })
    }

    fun withdrawCheckData(): MutableLiveData2<BaseBean> {
        return withdrawCheck
    }

    fun withdrawActionData(): MutableLiveData2<BaseBean> {
        return withdrawAction
    }

    fun withdrawalHistoryData(): MutableLiveData2<WithdrawalHistoryInfo> {
        return withdrawalHistory
    }

    fun rechargeRecordFailData(): MutableLiveData2<RechargeRecordInfoBean> {
        return rechargeRecordFail
    }

    /**
     * The page size is fixed at 20 here, unlike loadRechargeRecords and loadReceipts, which take
     * it from the caller.
     */
    fun loadWithdrawalHistory(page: Int) {
        ApiClient.Api.newRequest(ApiEndpoints.withdrawalHistoryUrl())
            .addParam("page", page)
            .addParam("page_size", 20)
            .getWithToken()
            .subscribe(object : ObjectObserver<WithdrawalHistoryInfo>() {
                override fun failed(result: WithdrawalHistoryInfo) {
                    withdrawalHistoryData().postValue(result)
                }

                override fun success(result: WithdrawalHistoryInfo) {
                    withdrawalHistoryNextData().postValue(result)
                }
            })
    }

    fun withdrawalHistoryNextData(): MutableLiveData2<WithdrawalHistoryInfo> {
        return withdrawalHistoryNext
    }

    /**
     * A null relateId is handed to addParam as is. Only success reaches relateResult; a failure
     * only shows a toast.
     */
    fun checkRelate(relateId: String?) {
        ApiClient.Api.newRequest(ApiEndpoints.checkRelateUrl())
            .addParam("relate_id", relateId)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    relateResultData().postValue(result)
                }
            })
    }

    fun withdrawalInfoData(): MutableLiveData2<WithdrawalInfo> {
        return withdrawalInfo
    }

    /**
     * A POST with no parameters. The server identifies the user from the token alone.
     */
    fun loadGiftCoinExchange() {
        ApiClient.Api.newRequest(ApiEndpoints.giftCoinExchangeUrl())
            .postWithToken()
            .subscribe(object : ObjectObserver<GiftCoinExchangeInfo>() {
                override fun failed(result: GiftCoinExchangeInfo) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: GiftCoinExchangeInfo) {
                    giftCoinExchangeData().postValue(result)
                }
            })
    }

    /**
     * All seven values are nullable and each is sent under its own snake_case key. Success posts
     * to submitComplaint, and failure only shows a toast.
     */
    fun submitComplaint(
        complaintType: String?,
        operatorId: String?,
        operatorName: String?,
        phone: String?,
        reason: String?,
        relateId: String?,
        senderUid: String?
    ) {
        ApiClient.Api.newRequest(ApiEndpoints.submitComplaintUrl())
            .addParam("complaint_type", complaintType)
            .addParam("operator_id", operatorId)
            .addParam("operator_name", operatorName)
            .addParam("phone", phone)
            .addParam("reason", reason)
            .addParam("relate_id", relateId)
            .addParam("sender_uid", senderUid)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    submitComplaintData().postValue(result)
                }
            })
    }

    /**
     * Sent by POST, while createRefund, which usually follows the type choice, is sent by GET.
     */
    fun loadCoinRefundTypes(relateId: String?, allCoins: String?) {
        ApiClient.Api.newRequest(ApiEndpoints.coinRefundTypesUrl())
            .addParam("all_coins", allCoins)
            .addParam("relate_id", relateId)
            .postWithToken()
            .subscribe(object : ObjectObserver<CoinRefundTypes>() {
                override fun failed(result: CoinRefundTypes) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: CoinRefundTypes) {
                    coinRefundTypesData().postValue(result)
                }
            })
    }

    /**
     * account_record_id and the three to_user fields are taken from record. The other fields come
     * from the arguments. Success posts the CreateRefundInfo to createRefund, and failure only
     * shows result.msg.
     */
    fun createRefund(
        coinApplied: String?,
        phone: String?,
        reason: String?,
        refundType: String?,
        proofList: List<String>?,
        relateId: String?,
        record: CenterOrder
    ) {
        ApiClient.Api.newRequest(ApiEndpoints.createRefundUrl())
            .addParam("account_record_id", record.accountRecordId)
            .addParam("coin_applied", coinApplied)
            .addParam("phone", phone)
            .addParam("reason", reason)
            .addParam("proof_list", proofList)
            .addParam("refund_type", refundType)
            .addParam("relate_id", relateId)
            .addParam("to_user_id", record.toUserId)
            .addParam("to_user_nick_name", record.toUserNickName)
            .addParam("to_user_avatar_url", record.toUserAvatarUrl)
            .getWithToken()
            .subscribe(object : ObjectObserver<CreateRefundInfo>() {
                override fun failed(result: CreateRefundInfo) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: CreateRefundInfo) {
                    createRefundData().postValue(result)
                }
            })
    }

    fun coinRefundRecordNextData(): MutableLiveData2<CoinRefundRecordInfo> {
        return coinRefundRecordNext
    }

    /**
     * Both scores are sent as given, with no range check in this method. The reply is read as a
     * CoinRefundRecordInfo and routed exactly as in loadCoinRefundRecords.
     */
    fun appraiseRefund(refundId: String?, speedScore: Int, attitudeScore: Int) {
        ApiClient.Api.newRequest(ApiEndpoints.appraiseRefundUrl())
            .addParam("refund_id", refundId)
            .addParam("speed_appraised_score", speedScore)
            .addParam("attitude_appraised_score", attitudeScore)
            .postWithToken()
            .subscribe(object : ObjectObserver<CoinRefundRecordInfo>() {
                override fun failed(result: CoinRefundRecordInfo) {
                    coinRefundRecordData().postValue(result)
                }

                override fun success(result: CoinRefundRecordInfo) {
                    coinRefundRecordNextData().postValue(result)
                }
            })
    }

    /**
     * withdraw_channel is always 1 here, whereas withdrawByStrategy takes the channel from the
     * caller.
     */
    fun applyWithdraw(withdrawType: String) {
        ApiClient.Api.newRequest(ApiEndpoints.applyWithdrawUrl())
            .addParam("withdraw_type", withdrawType)
            .addParam("withdraw_channel", 1)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    // These codes show a fixed resource message instead of the server's text
                    if (result.code == 2005 ||
                        result.code == 2035 ||
                        result.code == 2019
                    ) {
                        ToastUtils.showShort(R.string.withdrawal_not_authentication_tip)
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }

                override fun success(result: BaseBean) {
                    // The success reply is posted to coinRefundOk rather than to a withdrawal
                    // holder.
                    coinRefundOkData().postValue(result)
                }
            })
    }

    /**
     * withdrawRmb is added only when strategy is exactly "strategy2". For example, ("strategy2",
     * 1, 50) sends strategy, withdraw_channel and withdraw_rmb=50. ("strategy1", 1, 50) sends only
     * the first two, and the 50 is dropped.
     */
    fun withdrawByStrategy(strategy: String, withdrawChannel: Int, withdrawRmb: Int) {
        val request = ApiClient.Api.newRequest(ApiEndpoints.withdrawByStrategyUrl())
            .addParam("strategy", strategy)
            .addParam("withdraw_channel", withdrawChannel)
        if (strategy == "strategy2") {
            request.addParam("withdraw_rmb", withdrawRmb)
        }

        request.getWithToken().subscribe(object : ObjectObserver<WithDrawReturnInfo>() {
            override fun failed(result: WithDrawReturnInfo) {
                withdrawReturnData().postValue(result)
            }

            override fun success(result: WithDrawReturnInfo) {
                // If tips is null, the success msg is shown instead, so withdrawTips receives a
                // value on every success.
                withdrawTipsData().postValue(result.tips ?: result.msg)
            }
        })
    }

    fun withdrawalInfoUpdateData(): MutableLiveData2<WithdrawalInfo> {
        return withdrawalInfoUpdate
    }

    fun balanceGiftData(): MutableLiveData2<BalanceExchangeGiftData> {
        return balanceGift
    }

    /**
     * A POST without parameters. Failure leaves the last posted gift list in place.
     */
    fun loadBalanceGift() {
        ApiClient.Api.newRequest(ApiEndpoints.balanceGiftUrl())
            .postWithToken()
            .subscribe(object : ObjectObserver<BalanceExchangeGiftData>() {
                override fun failed(result: BalanceExchangeGiftData) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BalanceExchangeGiftData) {
                    balanceGiftData().postValue(result)
                }
            })
    }

    fun createRefundData(): MutableLiveData2<CreateRefundInfo> {
        return createRefund
    }

    fun coinRecordFailData(): MutableLiveData2<CoinRecordInfo> {
        return coinRecordFail
    }

    fun giftSendData(): MutableLiveData2<BaseBean> {
        return giftSend
    }

    fun coinRecordData(): MutableLiveData2<CoinRecordInfo> {
        return coinRecord
    }

    /**
     * A successful reply is posted to refundReceipt.
     */
    fun commentRefund(refundId: String?, relateId: String?, senderUid: String?, comment: String?) {
        ApiClient.Api.newRequest(ApiEndpoints.commentRefundUrl())
            .addParam("refund_id", refundId)
            .addParam("relate_id", relateId)
            .addParam("sender_uid", senderUid)
            .addParam("comment", comment)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    refundReceiptData().postValue(result)
                }
            })
    }

    fun receiptsListData(): MutableLiveData2<List<ReceiptsDetainInfo>> {
        return receiptsList
    }

    fun receiptsMessageData(): MutableLiveData2<String> {
        return receiptsMessage
    }

    fun refundSubmitData(): MutableLiveData2<BaseBean> {
        return refundSubmit
    }

    fun refundOrderData(): MutableLiveData2<BaseBean> {
        return refundOrder
    }

    fun loadCoinRecords(page: Int, orderType: Int) {
        // orderType is turned into three flags. ReceiveGift gives receive only. SendGift gives
        // send only. OrderWait gives receive and handling. OrderSend gives send and handling. Any
        // other value sends all three as false.
        val fromReceive = orderType == GiftRefundOrderType.ReceiveGift.value || orderType == GiftRefundOrderType.OrderWait.value
        val fromSend = orderType == GiftRefundOrderType.SendGift.value || orderType == GiftRefundOrderType.OrderSend.value
        val isHandling = orderType == GiftRefundOrderType.OrderSend.value || orderType == GiftRefundOrderType.OrderWait.value
        // Sent by POST with a fixed page_size of 20. The page number comes from the caller.
        ApiClient.Api.newRequest(ApiEndpoints.coinRecordsUrl())
            .addParam("receive", fromReceive)
            .addParam("send", fromSend)
            .addParam("handling", isHandling)
            .addParam("page", page)
            .addParam("page_size", 20)
            .postWithToken()
            .subscribe(object : ObjectObserver<CoinRecordInfo>() {
                override fun failed(result: CoinRecordInfo) {
                    coinRecordFailData().postValue(result)
                }

                override fun success(result: CoinRecordInfo) {
                    coinRecordData().postValue(result)
                }
            })
    }

    fun giftComplaintData(): MutableLiveData2<GiftCenterComplaintInfo> {
        return giftComplaint
    }

    /**
     * Called directly or from queryGiftOrder after the order lookup. Failures only reach
     * ToastUtils.showShort.
     */
    fun queryGiftComplaint(relateId: String?, senderUid: String?) {
        ApiClient.Api.newRequest(ApiEndpoints.giftComplaintUrl())
            .addParam("relate_id", relateId)
            .addParam("sender_uid", senderUid)
            .getWithToken()
            .subscribe(object : ObjectObserver<GiftCenterComplaintInfo>() {
                override fun failed(result: GiftCenterComplaintInfo) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: GiftCenterComplaintInfo) {
                    giftComplaintData().postValue(result)
                }
            })
    }

    fun coinRefundRecordData(): MutableLiveData2<CoinRefundRecordInfo> {
        return coinRefundRecord
    }

    /**
     * The page size is fixed at 20. Successes go to coinRefundRecordNext and failures to
     * coinRefundRecord.
     */
    fun loadCoinRefundRecords(page: Int) {
        ApiClient.Api.newRequest(ApiEndpoints.coinRefundRecordsUrl())
            .addParam("page", page)
            .addParam("page_size", 20)
            .postWithToken()
            .subscribe(object : ObjectObserver<CoinRefundRecordInfo>() {
                override fun failed(result: CoinRefundRecordInfo) {
                    coinRefundRecordData().postValue(result)
                }

                override fun success(result: CoinRefundRecordInfo) {
                    coinRefundRecordNextData().postValue(result)
                }
            })
    }

    fun coinRefundTypesData(): MutableLiveData2<CoinRefundTypes> {
        return coinRefundTypes
    }

    /**
     * Success posts to refundOrderData. Failure passes the server message to ToastUtils.showShort and
     * posts nothing.
     */
    fun submitRefund(refundId: String?, relateId: String?, senderUid: String?) {
        ApiClient.Api.newRequest(ApiEndpoints.submitRefundUrl())
            .addParam("refund_id", refundId)
            .addParam("relate_id", relateId)
            .addParam("sender_uid", senderUid)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    refundOrderData().postValue(result)
                }
            })
    }

    fun giftCoinExchangeData(): MutableLiveData2<GiftCoinExchangeInfo> {
        return giftCoinExchange
    }

    /**
     * A null item id is sent as an empty string, not omitted.
     */
    fun exchangeGift(giftBean: BalanceGiftItem) {
        ApiClient.Api.newRequest(ApiEndpoints.exchangeGiftUrl())
            .addParam("item_id", giftBean.id ?: "")
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                // The fixed success text is shown first. refreshUserCoin then fetches the balance
                // again, because this reply carries no balance. A failed exchange does not trigger
                // a refresh.
                override fun success(result: BaseBean) {
                    ToastUtils.showShort("兑换成功")
                    refreshUserCoin()
                }
            })
    }

    /**
     * cost and all_change are both sent whatever their values. This method does not check cost
     * against the balance.
     */
    fun exchangeCoins(cost: Int, allChange: Boolean) {
        ApiClient.Api.newRequest(ApiEndpoints.exchangeCoinsUrl())
            .addParam("all_change", allChange)
            .addParam("cost", cost)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                // As in exchangeGift, a success is followed by refreshUserCoin so userCoin
                // reflects the new balance.
                override fun success(result: BaseBean) {
                    ToastUtils.showShort("兑换成功")
                    refreshUserCoin()
                }
            })
    }

    /**
     * The code is sent as given. Which holder fires tells the screen whether verification passed.
     */
    fun verifyExchangeCode(code: String) {
        ApiClient.Api.newRequest(ApiEndpoints.verifyExchangeCodeUrl())
            .addParam("code", code)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    withdrawCheckData().postValue(result)
                }

                override fun success(result: BaseBean) {
                    withdrawActionData().postValue(result)
                }
            })
    }

    fun sendExchangeCode(code: String) {
        ApiClient.Api.newRequest(ApiEndpoints.sendExchangeCodeUrl())
            .addParam("code", code)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                // Both outcomes pass the server message to ToastUtils.showShort. Nothing is posted to
                // a holder.
                override fun success(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * senderUid, from and otherId are not sent to the server. They only feed the tracking event,
     * which is reported on both outcomes. Whether the current user is the sender is worked out by
     * comparing senderUid with AccountUtil.getUserIdOrEmpty(). A null relateId is reported as an
     * empty string.
     */
    fun reportRefundSubmit(refundId: String?, relateId: String?, senderUid: String?, from: String, otherId: String) {
        ApiClient.Api.newRequest(ApiEndpoints.reportRefundSubmitUrl())
            .addParam("refund_id", refundId)
            .addParam("relate_id", relateId)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    // The same tracking arguments are used on both outcomes; only the third
                    // argument differs, "fail" here and "success" below. In this branch the toast
                    // is shown before the event is reported.
                    CoinRecordActivity.GiftCenterTracker.trackRevocationingResult(
                        "sumbit",
                        senderUid == AccountUtil.getUserIdOrEmpty(),
                        "fail", otherId, relateId ?: "", from
                    )
                }

                override fun success(result: BaseBean) {
                    // refundSubmit is posted before the tracking event is reported.
                    refundSubmitData().postValue(result)
                    CoinRecordActivity.GiftCenterTracker.trackRevocationingResult(
                        "sumbit",
                        senderUid == AccountUtil.getUserIdOrEmpty(),
                        "success", otherId, relateId ?: "", from
                    )
                }
            })
    }

    fun relateResultData(): MutableLiveData2<BaseBean> {
        return relateResult
    }

    fun refundComplaintData(): MutableLiveData2<RefundComplaintInfo> {
        return refundComplaint
    }

    /**
     * Sent with send() and no observer. No holder or toast reports whether the update succeeded.
     */
    fun updateRefundAction(action: Boolean) {
        ApiClient.Api.newRequest(ApiEndpoints.refundActionUrl())
            .addParam("action", action)
            .getWithToken()
            .send()
    }

    fun giftCenterOrderData(): MutableLiveData2<GiftCenterOrderInfo> {
        return giftCenterOrder
    }

    /**
     * With isOrder true, a success posts only to giftOrder, and a failure only shows a toast. With
     * isOrder false, a success posts to giftCenterOrder and then runs queryGiftComplaint, and a
     * failure also runs queryGiftComplaint after the toast. The complaint lookup therefore follows
     * every default call, whatever the order lookup returned.
     */
    fun queryGiftOrder(relateId: String?, senderUid: String?, isOrder: Boolean = false) {
        ApiClient.Api.newRequest(ApiEndpoints.giftOrderUrl())
            .addParam("relate_id", relateId)
            .addParam("sender_uid", senderUid)
            .getWithToken()
            .subscribe(object : ObjectObserver<GiftCenterOrderInfo>() {
                override fun failed(result: GiftCenterOrderInfo) {
                    ToastUtils.showShort(result.msg)
                    if (!isOrder) queryGiftComplaint(relateId, senderUid)
                }

                override fun success(result: GiftCenterOrderInfo) {
                    if (isOrder) {
                        giftOrderData().postValue(result)
                    } else {
                        giftCenterOrderData().postValue(result)
                        queryGiftComplaint(relateId, senderUid)
                    }
                }
            })
    }

    /**
     * point is sent as a string. Success posts to giftSend, and failure only shows a toast.
     */
    fun sendGiftPoint(point: String) {
        ApiClient.Api.newRequest(ApiEndpoints.giftPointUrl())
            .addParam("point", point)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    giftSendData().postValue(result)
                }
            })
    }

    fun giftCenterCountData(): MutableLiveData2<Int> {
        return giftCenterCount
    }

    fun pointDetailsData(): MutableLiveData2<Pair<List<PointDetail>, String>> {
        return pointDetails
    }

    fun submitComplaintData(): MutableLiveData2<BaseBean> {
        return submitComplaint
    }

    fun rechargeRecordData(): MutableLiveData2<RechargeRecordInfoBean> {
        return rechargeRecord
    }

    fun loadPointDetails(id: String) {
        ApiClient.Api.newRequest(ApiEndpoints.pointDetailsUrl())
            .addParam("id", id)
            .getWithToken()
            .subscribe(object : ListObjectObserver<PointDetail>() {
                // Only msg is kept. The failure code and any partial list are dropped.
                override fun onListFailed(data: List<PointDetail>?, code: Int, msg: String) {
                    messageData().postValue(msg)
                }

                override fun onListSuccess(data: List<PointDetail>, msg: String) {
                    // The id captured from the call is paired with the list, so the observer
                    // learns which request this result answers.
                    pointDetailsData().postValue(Pair(data, id))
                }
            })
    }

    /**
     * A POST without parameters. Only a successful reply reaches refundComplaint.
     */
    fun loadRefundComplaint() {
        ApiClient.Api.newRequest(ApiEndpoints.refundComplaintUrl())
            .postWithToken()
            .subscribe(object : ObjectObserver<RefundComplaintInfo>() {
                override fun failed(result: RefundComplaintInfo) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: RefundComplaintInfo) {
                    refundComplaintData().postValue(result)
                }
            })
    }

    fun refundReceiptData(): MutableLiveData2<BaseBean> {
        return refundReceipt
    }

    fun loadReceipts(page: Int, pageSize: Int) {
        ApiClient.Api.newRequest(ApiEndpoints.receiptsUrl())
            .addParam("page_size", pageSize)
            .addParam("page", page)
            .getWithToken()
            .subscribe(object : ListObjectObserver<ReceiptsDetainInfo>() {
                // Only the message reaches receiptsMessage. The partial data and the code are not
                // forwarded.
                override fun onListFailed(data: List<ReceiptsDetainInfo>?, code: Int, msg: String) {
                    receiptsMessageData().postValue(msg)
                }

                override fun onListSuccess(data: List<ReceiptsDetainInfo>, msg: String) {
                    // The list is posted as received, and this method does not merge it with
                    // earlier pages.
                    receiptsListData().postValue(data)
                }
            })
    }

    /**
     * withdrawType is the only parameter. Unlike most calls here, a failure is posted to a holder
     * instead of being shown as a toast.
     */
    fun loadWithdrawalInfo(withdrawType: String) {
        ApiClient.Api.newRequest(ApiEndpoints.withdrawalInfoUrl())
            .addParam("withdraw_type", withdrawType)
            .getWithToken()
            .subscribe(object : ObjectObserver<WithdrawalInfo>() {
                override fun failed(result: WithdrawalInfo) {
                    withdrawalInfoData().postValue(result)
                }

                override fun success(result: WithdrawalInfo) {
                    withdrawalInfoUpdateData().postValue(result)
                }
            })
    }

    fun messageData(): MutableLiveData2<String> {
        return message
    }
}
