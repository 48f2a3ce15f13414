/*
 * Drives the recharge flow. createRechargeOrder picks a payment endpoint from the useWxPay,
 * useSandPay and directPay flags, requests an order, and posts the PayInfo paired with useWxPay to
 * payResult. When forwardOrder is set, it first reports the order against an activity. Other calls
 * query an order's result, check an order, load recharge options and the coin balance, and report
 * client-side payment errors. Each response goes to its own LiveData holder; order creation and
 * activity reporting share payFailure, while several lookups drop failures without a post.
 */
package app.recharge2

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.PayInfo
import com.lannevel.porostwo.bean.RechargeInfo
import com.lannevel.porostwo.bean.RechargeResultInfo
import com.lannevel.porostwo.bean.UserCoinInfo
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.RequestExtensions
import app.media.utils.AppUtils
import livedata.MutableLiveData2

class RechargeViewModel : ViewModel() {

    //充值信息
    val payResult: MutableLiveData2<Pair<PayInfo, Boolean>> by AppUtils.lazyNone {
        // Holds a created order paired with the useWxPay value of the request that made it.
        MutableLiveData2<Pair<PayInfo, Boolean>>()
    }
    val payFailure: MutableLiveData2<BaseBean> by AppUtils.lazyNone {
        // Shared by createRechargeOrder and reportActivityOrder failures, so it may hold a PayInfo
        // or a plain BaseBean.
        MutableLiveData2<BaseBean>()
    }
    val rechargeInfo: MutableLiveData2<RechargeInfo> by AppUtils.lazyNone {
        // Only successful fetchRechargeInfo results are posted; a failure leaves the previous
        // value in place.
        MutableLiveData2<RechargeInfo>()
    }

    //充值结果
    val rechargeResult: MutableLiveData2<RechargeResultInfo> by AppUtils.lazyNone {
        MutableLiveData2<RechargeResultInfo>()
    }

    val userCoin: MutableLiveData2<UserCoinInfo> by AppUtils.lazyNone {
        MutableLiveData2<UserCoinInfo>()
    }

    val checkResult: MutableLiveData2<BaseBean> by AppUtils.lazyNone {
        MutableLiveData2<BaseBean>()
    }

    /**
     *
     * @param amount Int
     * @param rechargeType Int
     * @param entryType Int
     * @param useWxPay Boolean
     * @param forwardOrder Boolean
     * @param family Boolean
     * @param directPay Boolean
     * @param activityId String?
     * @param activityPackIdx String?
     * @param useSandPay Boolean
     */
    fun createRechargeOrder(
        useWxPay: Boolean, useSandPay: Boolean,
        amount: Int, rechargeType: Int, family: Boolean = false, entryType: Int = 0,
        directPay: Boolean = false,
        forwardOrder: Boolean = false, activityId: String? = null, activityPackIdx: String? = null,

    ) {
        // Example: useWxPay=true, useSandPay=false and directPay=false, with
        // AccountUtil.isWxPayType() true, gives wxSandPayScheme and isSandPay=true.
        val (apiPath, isSandPay) = resolvePayScheme(useWxPay, useSandPay, directPay)
        // activityId and activityPackIdx are not sent with the order; they are used only by
        // reportActivityOrder after a successful creation. jump_scheme is always the same
        // constant.
        RequestExtensions.getWithToken(
            ApiClient.Api.request(apiPath)
                .addParam("amount", amount)
                .addParam("recharge_type", rechargeType)
                .addParam("family", family)
                .addParam("entry_type", entryType)
                .addParam("jump_scheme", "sandcash://app.example")
        ).subscribe(object : ObjectObserver<PayInfo>() {
            override fun failed(result: PayInfo) {
                ToastUtils.showShort(result.msg)
                payFailure.postValue(result)
            }

            override fun success(result: PayInfo) {
                // The flag from resolvePayScheme is stored on the result, so consumers of
                // payResult can see whether the sand-pay endpoint was used.
                result.isSandPay = isSandPay
                val pair = Pair(result, useWxPay)

                // With forwardOrder set, the order is published only after the activity report
                // succeeds. If the report fails, payFailure gets the report's result instead and
                // the created order is never posted to payResult.
                if (forwardOrder) {
                    reportActivityOrder(activityId, activityPackIdx, result.orderId, pair)
                } else {
                    payResult.postValue(pair)
                }

            }
        })
    }


    /**
     * 根据 useWxPay / useSandPay / directPay 标志位解析支付接口路径。
     * @return Pair<apiPath, isSandPay>
     */
    private fun resolvePayScheme(useWxPay: Boolean, useSandPay: Boolean, directPay: Boolean): Pair<String, Boolean> {
        // Direct pay ignores useSandPay and the account pay type and always returns
        // isSandPay=false. Otherwise, sand pay is chosen when it is requested or when the account
        // type check for the chosen wallet returns true.
        return if (directPay) {
            val path = if (useWxPay) ApiEndpoints.directWxPayScheme() else ApiEndpoints.directAliPayScheme()
            Pair(path, false)
        } else {
            if (useWxPay) {
                val useSand = useSandPay || AccountUtil.isWxPayType()
                val path = if (useSand) ApiEndpoints.wxSandPayScheme() else ApiEndpoints.wxPayScheme()
                Pair(path, useSand)
            } else {
                val useSand = useSandPay || AccountUtil.isAliPayType()
                val path = if (useSand) ApiEndpoints.aliSandPayScheme() else ApiEndpoints.aliPayScheme()
                Pair(path, useSand)
            }
        }
    }


    /**
     * 上报活动订单
     * @param activityId
     * @param activityPackIdx
     * @param orderId
     */
    private fun reportActivityOrder(
        activityId: String?,
        activityPackIdx: String?,
        orderId: String?,
        pair: Pair<PayInfo, Boolean>
    ) {
        // Links the new order to the activity through recharge_order_id. On success it posts the
        // pair captured in createRechargeOrder, so the PayInfo reaches observers unchanged.
        RequestExtensions.getWithToken(
            ApiClient.Api.request(ApiEndpoints.reportActivityOrderApi())
                .addParam("activity_id", activityId)
                .addParam("activity_pack_idx", activityPackIdx)
                .addParam("recharge_order_id", orderId)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                payResult.postValue(pair)
            }

            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
                payFailure.postValue(result)
            }
        })


    }

    //查询充值结果
    fun queryRechargeResult(orderId: String?) {
        // Both outcomes post to rechargeResult, and a failure also shows its message as a toast.
        RequestExtensions.getWithToken(
            ApiClient.Api.request(ApiEndpoints.rechargeResultApi())
                .addParam("order_id", orderId)
        ).subscribe(object : ObjectObserver<RechargeResultInfo>() {
            override fun failed(result: RechargeResultInfo) {
                ToastUtils.showShort(result.msg)
                rechargeResult.postValue(result)
            }

            override fun success(result: RechargeResultInfo) {
                rechargeResult.postValue(result)
            }
        })
    }

    /**
     * 充值，上报支付错误的类型和数据内容
     * @param err_code
     * @param errMsg
     * @param outTradeNo
     * @param rechargeAmount
     * @param payType
     */
    fun reportPayError(
        err_code: String, errMsg: String?,
        outTradeNo: String?, payType: String, rechargeAmount: String, extraMsg: String?
    ) {
        // A null extraMsg becomes an empty string, while errMsg and outTradeNo are passed as
        // given. Both callbacks are empty, so the response is ignored.
        RequestExtensions.getWithToken(
            ApiClient.Api.request(ApiEndpoints.payErrorApi())
                .addParam("err_code", err_code)
                .addParam("err_msg", errMsg)
                .addParam("order_id", outTradeNo)
                .addParam("pay_type", payType)
                .addParam("recharge_amount", rechargeAmount)
                .addParam("extra_msg", if (extraMsg == null) "" else extraMsg)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
            }

            override fun success(result: BaseBean) {
            }
        })
    }

    //检查充值信息
    fun fetchRechargeInfo(
        roomId: String?, matchRoom: Boolean = false, videoMatch: Boolean = false,
        game: Boolean = false, family: Boolean = false, goldTiger: Boolean = false,
        familyRedPacket: Boolean = false
    ) {
        // Every flag is sent even when false, and roomId is passed as given, possibly null.
        RequestExtensions.getWithToken(
            ApiClient.Api.request(ApiEndpoints.rechargeInfoApi())
                .addParam("room_id", roomId)
                .addParam("match_room", matchRoom)
                .addParam("video_match", videoMatch)
                .addParam("game", game)
                .addParam("family", family)
                .addParam("gold_tiger", goldTiger)
                .addParam("family_red_packet", familyRedPacket)
        ).subscribe(object : ObjectObserver<RechargeInfo>() {
            override fun failed(result: RechargeInfo) {

            }

            override fun success(result: RechargeInfo) {
                rechargeInfo.postValue(result)
            }
        })
    }

    fun fetchUserCoin() {
        // Only a success updates userCoin; a failure posts nothing and shows no toast.
        RequestExtensions.getWithToken(
            ApiClient.Api.request(ApiEndpoints.userCoinApi)
        ).subscribe(object : ObjectObserver<UserCoinInfo>() {
            override fun failed(result: UserCoinInfo) {

            }

            override fun success(result: UserCoinInfo) {
                userCoin.postValue(result)
            }
        })
    }

    fun checkOrder(outTradeNo: String?) {
        // Only a successful check posts to checkResult; on failure, observers receive nothing and
        // no toast is shown.
        RequestExtensions.getWithToken(
            ApiClient.Api.request(ApiEndpoints.checkOrderApi())
                .addParam("out_trade_no", outTradeNo)
        ).subscribe(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {

            }

            override fun success(result: BaseBean) {
                checkResult.postValue(result)
            }
        })
    }
}
