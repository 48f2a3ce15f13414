/*
 * Exposes account, coin, withdrawal, gift-exchange and refund operations to the UI as one
 * ViewModel. It sends token-carrying requests and reports each outcome through its own
 * MutableLiveData2 channel or through a short toast. Each request method builds parameters with
 * RequestBuilder on an ApiHolder URL and sends them through getWithToken or postWithToken. It then
 * attaches an observer whose success and failed callbacks postValue into a private field, which
 * callers reach only through a matching public getter. Most channels are lazyNone holders, so a
 * getter returns the same instance for the life of the ViewModel. A few success paths chain
 * further calls: exchanges reload coin info, and a gift order load that is not new fetches its
 * complaint.
 */
package com.lannevel.porostwo.business.account.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.WithdrawalHistoryInfo
import com.lannevel.poros.entity.WithdrawalInfo
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.observer.ListObserver
import com.lannevel.poros.http.utils.getWithToken
import app.net.request.execute
import app.net.request.execute as observe
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.R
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
import com.lannevel.porostwo.bean.WithdrawGiftResult
import com.lannevel.porostwo.bean.WithdrawGiftTip
import com.lannevel.porostwo.business.account.CoinRecordActivity
import com.lannevel.porostwo.business.account.enum_.GiftRefundOrderType
import livedata.MutableLiveData2
import api.ApiHolder
import request.RequestBuilder

/**
 * Keeps no request state besides these channels. Any load method can be called again, and each
 * response is posted to the same channel instance as the previous one.
 */
class AccountViewModel : ViewModel() {

    /**
     * Paired success and failure channels for the recharge record load. Both carry the full
     * RechargeRecordInfoBean, so a failed response still reaches observers with its fields.
     */
    private val rechargeDetailSuccess = lazyNone { MutableLiveData2<RechargeRecordInfoBean>() }

    private val rechargeDetailFail = lazyNone { MutableLiveData2<RechargeRecordInfoBean>() }

    private val withdrawalHistorySuccess = lazyNone { MutableLiveData2<WithdrawalHistoryInfo>() }

    private val withdrawalHistoryFail = lazyNone { MutableLiveData2<WithdrawalHistoryInfo>() }

    private val withdrawalInfoSuccess = lazyNone { MutableLiveData2<WithdrawalInfo>() }

    private val withdrawalInfoFail = lazyNone { MutableLiveData2<WithdrawalInfo>() }

    private val userWithdrawalSuccess = lazyNone { MutableLiveData2<BaseBean>() }

    /**
     * Outcome channels used only by bindWechatWithdrawal. Plain bindWechat reports through toasts
     * instead.
     */
    private val withdrawalBingWechatSuccess = lazyNone { MutableLiveData2<BaseBean>() }

    private val withdrawalBingWechatFail = lazyNone { MutableLiveData2<BaseBean>() }

    private val withDrawSuccess = lazyNone { MutableLiveData2<String>() }

    private val withDrawReturnOther = lazyNone { MutableLiveData2<WithDrawReturnInfo>() }

    private val withdrawInfo = lazyNone { MutableLiveData2<WithdrawCoinDetail>() }

    /**
     * Created eagerly, unlike the lazyNone channels. loadUserCoinInfo fills it directly, and
     * exchangeGift and exchangeCoins refill it through that method after a successful exchange.
     */
    private val userCoinInfo = MutableLiveData2<UserCoinInfo>()

    private val changePointSuccesses = lazyNone { MutableLiveData2<BaseBean>() }

    private val balanceExchangeGiftData = lazyNone { MutableLiveData2<BalanceExchangeGiftData>() }

    private val balanceRecord = lazyNone { MutableLiveData2<List<ReceiptsDetainInfo>>() }

    /**
     * Failure channels for list endpoints carry only the server message string. ListObserver's
     * failed callback hands back the message separately from a nullable list.
     */
    private val balanceRecordFail = lazyNone { MutableLiveData2<String>() }

    /**
     * Each value pairs the fetched list with the id it was requested for, so an observer can tell
     * which id a list belongs to.
     */
    private val pointDetailList = lazyNone { MutableLiveData2<Pair<List<PointDetail>, String>>() }

    private val pointDetailListFail = lazyNone { MutableLiveData2<String>() }

    private val coinRecord = lazyNone { MutableLiveData2<CoinRecordInfo>() }

    private val coinRecordFail = lazyNone { MutableLiveData2<CoinRecordInfo>() }

    private val coinRefundRecord = lazyNone { MutableLiveData2<CoinRefundRecordInfo>() }

    private val coinRefundRecordFail = lazyNone { MutableLiveData2<CoinRefundRecordInfo>() }

    private val coinRefundTypes = lazyNone { MutableLiveData2<CoinRefundTypes>() }

    private val coinRefund = lazyNone { MutableLiveData2<CreateRefundInfo>() }

    private val withdrawGift = lazyNone { MutableLiveData2<WithdrawGiftResult>() }

    private val withdrawGiftFail = lazyNone { MutableLiveData2<WithdrawGiftResult>() }

    private val withdrawGiftTip = lazyNone { MutableLiveData2<WithdrawGiftTip>() }

    /**
     * Outcome channels for complaint and refund actions. submitComplaint posts to
     * refundToPlatform, requestRefundToService to refundToService, submitCoinRefund to
     * cancelRefund, submitRefundComment to rejectRefund and submitRefundConfirm to agreeRefund.
     * None of these has a failure channel; failures only toast.
     */
    private val refundToPlatform = lazyNone { MutableLiveData2<BaseBean>() }

    private val refundToService = lazyNone { MutableLiveData2<BaseBean>() }

    private val refundToPlatformList = lazyNone { MutableLiveData2<RefundComplaintInfo>() }

    /**
     * Two channels for the same response type. loadGiftOrder picks newGiftCenterOrderInfo when its
     * isNewOrder flag is set and giftCenterOrderInfo otherwise.
     */
    private val giftCenterOrderInfo = lazyNone { MutableLiveData2<GiftCenterOrderInfo>() }

    private val newGiftCenterOrderInfo = lazyNone { MutableLiveData2<GiftCenterOrderInfo>() }

    private val giftCenterComplaintInfo = lazyNone { MutableLiveData2<GiftCenterComplaintInfo>() }

    private val cancelRefund = lazyNone { MutableLiveData2<BaseBean>() }

    private val rejectRefund = lazyNone { MutableLiveData2<BaseBean>() }

    private val agreeRefund = lazyNone { MutableLiveData2<BaseBean>() }

    private val pagerChange = lazyNone { MutableLiveData2<Int>() }

    private val giftCoinExchangeInfo = lazyNone { MutableLiveData2<GiftCoinExchangeInfo>() }

    /**
     * Requests one page of withdrawal history with the page size fixed at 20. page is passed
     * through unchanged, so the caller decides where numbering starts.
     */
    fun loadWithdrawalHistory(page: Int) {
        getWithToken(
            RequestBuilder.create(ApiHolder.withdrawalHistoryUrl())
                .add("page", page)
                .add("page_size", 20)
        ).observe(object : HttpObserver<WithdrawalHistoryInfo>() {
            // Failure posts the whole parsed response instead of toasting, leaving the screen to
            // decide how to show the error state.
            override fun failed(result: WithdrawalHistoryInfo) {
                getWithdrawalHistoryFail().postValue(result)
            }

            override fun success(result: WithdrawalHistoryInfo) {
                getWithdrawalHistorySuccess().postValue(result)
            }
        })
    }

    /**
     * Fetches withdrawal details for one withdraw_type. The type string goes to the server as
     * given, with no check here.
     */
    fun loadWithdrawalInfo(withdrawType: String) {
        getWithToken(
            RequestBuilder.create(ApiHolder.withdrawalInfoUrl())
                .add("withdraw_type", withdrawType)
        ).observe(object : HttpObserver<WithdrawalInfo>() {
            override fun failed(result: WithdrawalInfo) {
                getWithdrawalInfoFail().postValue(result)
            }

            override fun success(result: WithdrawalInfo) {
                getWithdrawalInfoSuccess().postValue(result)
            }
        })
    }

    /**
     * Sends a binding code and only toasts the server's msg on both outcomes. Unlike
     * bindWechatWithdrawal it posts nothing, so no channel in this class learns whether binding
     * worked.
     */
    fun bindWechat(code: String) {
        getWithToken(
            RequestBuilder.create(ApiHolder.bindWechatUrl())
                .add("code", code)
        ).observe(object : HttpObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }
        })
    }

    /**
     * Same request shape as bindWechat against a different URL. It reports results through the
     * withdrawal bind success and fail channels instead of toasts.
     */
    fun bindWechatWithdrawal(code: String) {
        getWithToken(
            RequestBuilder.create(ApiHolder.bindWechatWithdrawalUrl())
                .add("code", code)
        ).observe(object : HttpObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                getWithdrawalBingWechatFail().postValue(result)
            }

            override fun success(result: BaseBean) {
                getWithdrawalBingWechatSuccess().postValue(result)
            }
        })
    }

    /**
     * Refreshes the user's coin summary into userCoinInfo. On failure nothing is posted, so
     * observers keep whatever value they last received, and a toast shows the message.
     */
    fun loadUserCoinInfo() {
        getWithToken(RequestBuilder.create(ApiHolder.USER_COIN_INFO_URL))
            .observe(object : HttpObserver<UserCoinInfo>() {
                override fun failed(result: UserCoinInfo) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: UserCoinInfo) {
                    getUserCoinInfo().postValue(result)
                }
            })
    }

    /**
     * Sends the action flag through execute with no observer attached. Neither success nor failure
     * is reported anywhere in this class.
     */
    fun toggleAction(action: Boolean) {
        getWithToken(RequestBuilder.create(ApiHolder.toggleActionUrl()).add("action", action)).execute()
    }

    /**
     * Loads the withdrawal coin detail into withdrawInfo. Failures toast and post nothing.
     */
    fun loadWithdrawInfo() {
        getWithToken(RequestBuilder.create(ApiHolder.withdrawInfoUrl())).observe(object : HttpObserver<WithdrawCoinDetail>() {
            override fun failed(result: WithdrawCoinDetail) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: WithdrawCoinDetail) {
                getWithdrawInfo().postValue(result)
            }
        })
    }

    /**
     * Submits a withdrawal for the given type with withdraw_channel fixed at 1. Only success
     * reaches an observer, through userWithdrawalSuccess.
     */
    fun submitWithdrawal(withdrawType: String) {
        getWithToken(
            RequestBuilder.create(ApiHolder.submitWithdrawalUrl())
                .add("withdraw_type", withdrawType)
                .add("withdraw_channel", 1)
        ).observe(object : HttpObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                // Codes 2035, 2005 and 2019 replace the server message with the dont_allow_draw
                // string resource. Any other failure code shows result.msg as sent.
                if(result.code == 2035 || result.code == 2005 || result.code == 2019){
                    ToastUtils.showShort(R.string.dont_allow_draw)
                }else{
                    ToastUtils.showShort(result.msg)
                }

            }

            override fun success(result: BaseBean) {
                getUserWithdrawalSuccess().postValue(result)
            }
        })
    }

    /**
     * Unlike the fixed-size paged loads, this one takes the page size from the caller. Both
     * outcomes post the full bean to the recharge channels.
     */
    fun loadRechargeRecords(page: Int, pageSize: Int) {
        getWithToken(
            RequestBuilder.create(ApiHolder.rechargeRecordsUrl())
                .add("page", page)
                .add("page_size", pageSize)
        ).observe(object : HttpObserver<RechargeRecordInfoBean>() {
            override fun failed(result: RechargeRecordInfoBean) {
                getRechargeDetailFail().postValue(result)
            }

            override fun success(result: RechargeRecordInfoBean) {
                getRechargeDetailSuccess().postValue(result)
            }
        })
    }

    /**
     * Loads the detail list for one id through ListObserver, which delivers the list and msg
     * separately rather than in a wrapper bean.
     */
    fun loadPointDetailList(id:String) {
        getWithToken(RequestBuilder.create(ApiHolder.pointDetailListUrl()).add("id",id))
            .observe(object : ListObserver<PointDetail>() {
                override fun failed(list: List<PointDetail>?, code: Int, msg: String) {
                    getPointDetailListFail().postValue(msg)
                }

                override fun success(result: List<PointDetail>, msg: String) {
                    // Pairs the list with the id captured by this call. For example, a response to
                    // id "7" posts (list, "7") even if a later call for another id has already
                    // been sent.
                    getPointDetailList().postValue(result as List<PointDetail> to id)
                }
            })

    }

    /**
     * Sends the point value as a string. Success posts the raw BaseBean; failure only toasts.
     */
    fun changePoint(point: String) {
        getWithToken(
            RequestBuilder.create(ApiHolder.changePointUrl())
                .add("point", point)
        ).observe(object : HttpObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: BaseBean) {
                getChangePointSuccesses().postValue(result)
            }
        })
    }

    /**
     * Fetches the exchangeable gift catalogue through postWithToken with no extra parameters.
     */
    fun loadBalanceExchangeGifts() {
        postWithToken(RequestBuilder.create(ApiHolder.balanceExchangeGiftsUrl()))
            .observe(object : HttpObserver<BalanceExchangeGiftData>() {
                override fun failed(result: BalanceExchangeGiftData) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BalanceExchangeGiftData) {
                    getBalanceExchangeGiftData().postValue(result)
                }
            })
    }

    /**
     * Exchanges one catalogue item by its id. A null id is sent as an empty string rather than
     * left out.
     */
    fun exchangeGift(giftBean: BalanceGiftItem) {
        getWithToken(
            RequestBuilder.create(ApiHolder.exchangeGiftUrl())
                .add("item_id", giftBean.id ?: "")
        ).observe(object : HttpObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }

            // Success shows a fixed toast and then calls loadUserCoinInfo. The new balance
            // therefore arrives later through getUserCoinInfo, not in this response.
            override fun success(result: BaseBean) {
                ToastUtils.showShort("兑换成功")
                loadUserCoinInfo()
            }
        })
    }

    /**
     * Both all_change and cost are always sent, even when allChange is true, so the server sees
     * the cost value in every case.
     */
    fun exchangeCoins(cost: Int, allChange: Boolean) {
        getWithToken(
            RequestBuilder.create(ApiHolder.exchangeCoinsUrl())
                .add("all_change", allChange)
                .add("cost", cost)
        ).observe(object : HttpObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }

            // Same follow-up as exchangeGift: a success toast and a coin info reload. Failure
            // toasts only and does not reload.
            override fun success(result: BaseBean) {
                ToastUtils.showShort("兑换成功")
                loadUserCoinInfo()
            }
        })
    }

    /**
     * Pages balance records with a caller-chosen page size. Failures post only the message to
     * balanceRecordFail, and successes post the plain list.
     */
    fun loadBalanceRecords(page: Int, pageSize: Int) {
        getWithToken(
            RequestBuilder.create(ApiHolder.balanceRecordsUrl())
                .add("page_size", pageSize)
                .add("page", page)
        ).observe(object : ListObserver<ReceiptsDetainInfo>() {
            override fun failed(list: List<ReceiptsDetainInfo>?, code: Int, msg: String) {
                getBalanceRecordFail().postValue(msg)
            }

            override fun success(result: List<ReceiptsDetainInfo>, msg: String) {
                getBalanceRecord().postValue(result as List<ReceiptsDetainInfo>)
            }
        })
    }

    /**
     * Derives three flags from one GiftRefundOrderType value, provided the four values differ.
     * ReceiveGift gives receive only, SendGift gives send only, OrderWait gives receive plus
     * handling, and OrderSend gives send plus handling. Any other type sends all three as false.
     */
    fun loadCoinRecords(page: Int, type: Int) {
        val receive = type == GiftRefundOrderType.ReceiveGift.value || type == GiftRefundOrderType.OrderWait.value
        val send =  type == GiftRefundOrderType.SendGift.value || type == GiftRefundOrderType.OrderSend.value
        val handling = type == GiftRefundOrderType.OrderSend.value ||  type == GiftRefundOrderType.OrderWait.value
        // Sent through postWithToken with a fixed page size of 20.
        postWithToken(
            RequestBuilder.create(ApiHolder.coinRecordsUrl())
                .add("receive", receive)
                .add("send", send)
                .add("handling", handling)
                .add("page", page)
                .add("page_size", 20)
        ).observe(object : HttpObserver<CoinRecordInfo>() {
            override fun failed(result: CoinRecordInfo) {
                getCoinRecordFail().postValue(result)
            }

            override fun success(result: CoinRecordInfo) {
                getCoinRecord().postValue(result)
            }
        })
    }

    /**
     * Pages refund records with a fixed size of 20. submitRefundAppraisal posts into the same two
     * channels, so observers of this load also receive appraisal responses.
     */
    fun loadCoinRefundRecords(page: Int) {
        postWithToken(
            RequestBuilder.create(ApiHolder.coinRefundRecordsUrl())
                .add("page", page)
                .add("page_size", 20)
        ).observe(object : HttpObserver<CoinRefundRecordInfo>() {
            override fun failed(result: CoinRefundRecordInfo) {
                getCoinRefundRecordFail().postValue(result)
            }

            override fun success(result: CoinRefundRecordInfo) {
                getCoinRefundRecord().postValue(result)
            }
        })
    }

    /**
     * Asks which refund types apply for relateId and allCoins. Both are nullable and are handed to
     * add as they are.
     */
    fun loadCoinRefundTypes(relateId: String?, allCoins: String?) {
        postWithToken(
            RequestBuilder.create(ApiHolder.coinRefundTypesUrl())
                .add("all_coins", allCoins)
                .add("relate_id", relateId)
        ).observe(object : HttpObserver<CoinRefundTypes>() {
            override fun failed(result: CoinRefundTypes) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: CoinRefundTypes) {
                getCoinRefundTypes().postValue(result)
            }
        })
    }

    /**
     * Creates a refund request. The account record id and the recipient's id, nick name and avatar
     * come from record, and every other field comes from the caller; proofList is passed to add as
     * a list.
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
        getWithToken(
            RequestBuilder.create(ApiHolder.createRefundUrl())
                .add("account_record_id", record.accountRecordId)
                .add("coin_applied", coinApplied)
                .add("phone", phone)
                .add("reason", reason)
                .add("proof_list", proofList)
                .add("refund_type", refundType)
                .add("relate_id", relateId)
                .add("to_user_id", record.toUserId)
                .add("to_user_nick_name", record.toUserNickName)
                .add("to_user_avatar_url", record.toUserAvatarUrl)
        ).observe(object : HttpObserver<CreateRefundInfo>() {
            override fun failed(result: CreateRefundInfo) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: CreateRefundInfo) {
                getCoinRefund().postValue(result)
            }
        })
    }

    /**
     * Loads an order for relateId and senderUid. With the default isNewOrder false, it follows
     * with loadGiftComplaint whether the order load succeeds or fails, so the complaint channel
     * updates in both cases.
     */
    fun loadGiftOrder(relateId: String?, senderUid: String?, isNewOrder: Boolean = false) {
        getWithToken(
            RequestBuilder.create(ApiHolder.giftOrderUrl())
                .add("relate_id", relateId)
                .add("sender_uid", senderUid)
        ).observe(object : HttpObserver<GiftCenterOrderInfo>() {
            override fun failed(result: GiftCenterOrderInfo) {
                ToastUtils.showShort(result.msg)
                if (!isNewOrder) {
                    loadGiftComplaint(relateId, senderUid)
                }
            }

            override fun success(result: GiftCenterOrderInfo) {
                // With isNewOrder set, only newGiftCenterOrderInfo is posted and no complaint is
                // fetched. giftCenterOrderInfo and giftCenterComplaintInfo stay untouched.
                if (isNewOrder) {
                    getNewGiftCenterOrderInfo().postValue(result)
                } else {
                    // The complaint is requested only after the order has been posted, chaining
                    // the two loads in this order.
                    getGiftCenterOrderInfo().postValue(result)
                    loadGiftComplaint(relateId, senderUid)
                }
            }
        })
    }

    /**
     * Also callable on its own. Success posts to giftCenterComplaintInfo; failure only toasts.
     */
    fun loadGiftComplaint(relateId: String?, senderUid: String?) {
        getWithToken(
            RequestBuilder.create(ApiHolder.giftComplaintUrl())
                .add("relate_id", relateId)
                .add("sender_uid", senderUid)
        ).observe(object : HttpObserver<GiftCenterComplaintInfo>() {
            override fun failed(result: GiftCenterComplaintInfo) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: GiftCenterComplaintInfo) {
                getGiftCenterComplaintInfo().postValue(result)
            }
        })
    }

    /**
     * Files a complaint for relateId. Every field is nullable and goes to the server as given, and
     * success is reported on refundToPlatform.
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
        getWithToken(
            RequestBuilder.create(ApiHolder.submitComplaintUrl())
                .add("complaint_type", complaintType)
                .add("operator_id", operatorId)
                .add("operator_name", operatorName)
                .add("phone", phone)
                .add("reason", reason)
                .add("relate_id", relateId)
                .add("sender_uid", senderUid)
        ).observe(object : HttpObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: BaseBean) {
                getRefundToPlatform().postValue(result)
            }
        })
    }

    /**
     * Sends a comment on a refund. Success posts to rejectRefund, which only this path drives.
     */
    fun submitRefundComment(refundId: String?, relateId: String?, senderUid: String?, comment: String?) {
        getWithToken(
            RequestBuilder.create(ApiHolder.refundCommentUrl())
                .add("refund_id", refundId)
                .add("relate_id", relateId)
                .add("sender_uid", senderUid)
                .add("comment", comment)
        ).observe(object : HttpObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: BaseBean) {
                getRejectRefund().postValue(result)
            }
        })
    }

    /**
     * Confirms the refund identified by refundId, relateId and senderUid. Success posts to
     * agreeRefund.
     */
    fun submitRefundConfirm(refundId: String?, relateId: String?, senderUid: String?) {
        getWithToken(
            RequestBuilder.create(ApiHolder.refundConfirmUrl())
                .add("refund_id", refundId)
                .add("relate_id", relateId)
                .add("sender_uid", senderUid)
        ).observe(object : HttpObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: BaseBean) {
                getAgreeRefund().postValue(result)
            }
        })
    }

    /**
     * Sends the relateId order on to service. Success posts to refundToService.
     */
    fun requestRefundToService(relateId: String?) {
        getWithToken(
            RequestBuilder.create(ApiHolder.requestRefundToServiceUrl())
                .add("relate_id", relateId)
        ).observe(object : HttpObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: BaseBean) {
                getRefundToService().postValue(result)
            }
        })
    }

    /**
     * Loads complaint and refund info through postWithToken with no parameters and posts it to
     * refundToPlatformList.
     */
    fun loadRefundComplaint() {
        postWithToken(RequestBuilder.create(ApiHolder.refundComplaintUrl())).observe(
            object : HttpObserver<RefundComplaintInfo>() {
                override fun failed(result: RefundComplaintInfo) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: RefundComplaintInfo) {
                    getRefundToPlatformList().postValue(result)
                }
            }
        )
    }

    /**
     * 退款撤销
     */
    fun submitCoinRefund(
        refundId: String?,
        relateId: String?,
        senderUid: String?,
        from: String,
        otherId: String,
    ) {
        // Only refund_id and relate_id go into the request. senderUid, from and otherId feed the
        // tracking call in both callbacks.
        getWithToken(
            RequestBuilder.create(ApiHolder.submitCoinRefundUrl())
                .add("refund_id", refundId)
                .add("relate_id", relateId)
        ).observe(object : HttpObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
                // Tracks the result as "fail". The second argument is true only when senderUid
                // equals UserUtils.getUserIdOrEmpty(), and a null relateId is tracked as an empty
                // string.
                CoinRecordActivity.GiftCenterTracker.trackRevocationingResult("sumbit", senderUid == UserUtils.getUserIdOrEmpty(), "fail", otherId, relateId ?: "", from)
            }

            override fun success(result: BaseBean) {
                // Posts to cancelRefund first, then tracks "success" with the same arguments as
                // the failure path.
                getCancelRefund().postValue(result)
                CoinRecordActivity.GiftCenterTracker.trackRevocationingResult("sumbit", senderUid == UserUtils.getUserIdOrEmpty(), "success", otherId, relateId ?: "", from)
            }
        })
    }

    /**
     * Always sends strategy and withdraw_channel. withdraw_rmb is added only when strategy1 equals
     * "strategy2": "strategy2" with 50 sends withdraw_rmb=50, while any other strategy with 50
     * sends no amount.
     */
    fun submitWithdrawStrategy(strategy1: String, withdrawChannel: Int, withdrawRmb:Int) {
        val params = RequestBuilder.create(ApiHolder.withdrawStrategyUrl())
            .add("strategy", strategy1)
            .add("withdraw_channel", withdrawChannel)
        if(strategy1 == "strategy2"){
            params.add("withdraw_rmb", withdrawRmb)
        }
        getWithToken(params).observe(
            object : HttpObserver<WithDrawReturnInfo>() {
                // Failure posts the whole response to withDrawReturnOther. Success posts only
                // text, preferring tips and falling back to msg when tips is null.
                override fun failed(result: WithDrawReturnInfo) {
                    getWithDrawReturnOther().postValue(result)
                }

                override fun success(result: WithDrawReturnInfo) {
                    getWithDrawSuccess().postValue(result.tips ?: result.msg)
                }
            }
        )
    }

    /**
     * 打分
     */
    fun submitRefundAppraisal(refundId: String?, speedScore:Int, attitudeScore:Int) {
        // Sends the speed and attitude scores for one refund as given, with no range check here.
        // The response reuses the refund record channels.
        postWithToken(RequestBuilder.create(ApiHolder.refundAppraisalUrl())
            .add("refund_id", refundId)
            .add("speed_appraised_score", speedScore)
            .add("attitude_appraised_score", attitudeScore)
        ).observe(object : HttpObserver<CoinRefundRecordInfo>() {
            override fun failed(result: CoinRefundRecordInfo) {
                getCoinRefundRecordFail().postValue(result)
            }

            override fun success(result: CoinRefundRecordInfo) {
                getCoinRefundRecord().postValue(result)
            }
        })
    }

    /**
     * Loads gift-to-coin exchange info through postWithToken with no parameters. Failure only
     * toasts.
     */
    fun loadGiftCoinExchangeInfo(){
        postWithToken(RequestBuilder.create(ApiHolder.giftCoinExchangeInfoUrl())).observe(object : HttpObserver<GiftCoinExchangeInfo>(){
            override fun failed(result: GiftCoinExchangeInfo) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: GiftCoinExchangeInfo) {
                getGiftCoinExchangeInfo().postValue(result)
            }
        })
    }

    /**
     * Each getter reads its lazyNone holder's value, which creates the channel on the first call
     * and returns that same instance afterwards. The request callbacks above post through these
     * getters too.
     */
    fun getRechargeDetailSuccess(): MutableLiveData2<RechargeRecordInfoBean> = rechargeDetailSuccess.value

    fun getRechargeDetailFail(): MutableLiveData2<RechargeRecordInfoBean> = rechargeDetailFail.value

    fun getWithdrawalHistorySuccess(): MutableLiveData2<WithdrawalHistoryInfo> = withdrawalHistorySuccess.value

    fun getWithdrawalHistoryFail(): MutableLiveData2<WithdrawalHistoryInfo> = withdrawalHistoryFail.value

    fun getWithdrawalInfoSuccess(): MutableLiveData2<WithdrawalInfo> = withdrawalInfoSuccess.value

    fun getWithdrawalInfoFail(): MutableLiveData2<WithdrawalInfo> = withdrawalInfoFail.value

    fun getUserWithdrawalSuccess(): MutableLiveData2<BaseBean> = userWithdrawalSuccess.value


    fun getWithdrawalBingWechatSuccess(): MutableLiveData2<BaseBean> = withdrawalBingWechatSuccess.value

    fun getWithdrawalBingWechatFail(): MutableLiveData2<BaseBean> = withdrawalBingWechatFail.value

    /**
     * Returns the eagerly created field directly; it is the only getter here without a lazy
     * holder.
     */
    fun getUserCoinInfo(): MutableLiveData2<UserCoinInfo> = userCoinInfo

    fun getWithdrawInfo(): MutableLiveData2<WithdrawCoinDetail> = withdrawInfo.value

    fun getWithDrawSuccess(): MutableLiveData2<String> = withDrawSuccess.value

    fun getWithDrawReturnOther(): MutableLiveData2<WithDrawReturnInfo> = withDrawReturnOther.value

    fun getChangePointSuccesses(): MutableLiveData2<BaseBean> = changePointSuccesses.value

    fun getBalanceExchangeGiftData(): MutableLiveData2<BalanceExchangeGiftData> = balanceExchangeGiftData.value

    fun getPointDetailListFail(): MutableLiveData2<String> = pointDetailListFail.value

    fun getPointDetailList(): MutableLiveData2<Pair<List<PointDetail>, String>> = pointDetailList.value

    fun getBalanceRecordFail(): MutableLiveData2<String> = balanceRecordFail.value

    fun getBalanceRecord(): MutableLiveData2<List<ReceiptsDetainInfo>> = balanceRecord.value

    fun getCoinRecord(): MutableLiveData2<CoinRecordInfo> = coinRecord.value

    fun getCoinRecordFail(): MutableLiveData2<CoinRecordInfo> = coinRecordFail.value

    fun getCoinRefundRecordFail(): MutableLiveData2<CoinRefundRecordInfo> = coinRefundRecordFail.value

    fun getCoinRefundRecord(): MutableLiveData2<CoinRefundRecordInfo> = coinRefundRecord.value

    fun getCoinRefundTypes(): MutableLiveData2<CoinRefundTypes> = coinRefundTypes.value

    fun getCoinRefund(): MutableLiveData2<CreateRefundInfo> = coinRefund.value

    fun getRefundToPlatform(): MutableLiveData2<BaseBean> = refundToPlatform.value

    fun getRefundToService(): MutableLiveData2<BaseBean> = refundToService.value

    fun getRefundToPlatformList(): MutableLiveData2<RefundComplaintInfo> = refundToPlatformList.value

    fun getGiftCenterOrderInfo(): MutableLiveData2<GiftCenterOrderInfo> = giftCenterOrderInfo.value

    fun getNewGiftCenterOrderInfo(): MutableLiveData2<GiftCenterOrderInfo> = newGiftCenterOrderInfo.value

    fun getGiftCenterComplaintInfo(): MutableLiveData2<GiftCenterComplaintInfo> = giftCenterComplaintInfo.value

    fun getCancelRefund(): MutableLiveData2<BaseBean> = cancelRefund.value

    fun getRejectRefund(): MutableLiveData2<BaseBean> = rejectRefund.value

    fun getAgreeRefund(): MutableLiveData2<BaseBean> = agreeRefund.value

    fun getPagerChange(): MutableLiveData2<Int> = pagerChange.value

    fun getGiftCoinExchangeInfo(): MutableLiveData2<GiftCoinExchangeInfo> = giftCoinExchangeInfo.value
}
