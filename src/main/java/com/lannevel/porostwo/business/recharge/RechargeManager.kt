/*
 * Runs one in-app recharge at a time as a process-wide singleton. startRecharge stores the pay
 * type, order params, scene, listener and a weak activity reference, registers observers, and
 * hands control to a lazily built RechargeStateMachine. The machine calls back through
 * StateMachineAction to create the order over HTTP, launch the chosen pay SDK, query the order and
 * deliver the outcome. Pay results arrive either directly (the Alipay coroutine, the sand cashier
 * error callback) or through RoomViewModel LiveData (WeChat response, picked Uri, mini program
 * response). Each handler either reports the failure to the server and fails the machine, or
 * starts a query with the stored orderId. All state lives in object fields, so a new startRecharge
 * overwrites the previous one, and release or the activity's ON_DESTROY clears it.
 */
package com.lannevel.porostwo.business.recharge

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.alipay.PayResult
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.StringUtils
import com.lannevel.porostwo.bean.PayInfo
import com.lannevel.porostwo.bean.RechargeData
import com.lannevel.porostwo.bean.RechargeResultInfo
import com.lannevel.porostwo.business.recharge.state.RechargeStateMachine
import com.lannevel.porostwo.utils.NumberUtils
import com.pay.paytypelibrary.base.OnPayResultListener
import com.pay.paytypelibrary.base.OrderInfo
import com.pay.paytypelibrary.base.PayUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import app.cloud.log.Reporter
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.media.utils.RoomViewModel
import app.net.request.RequestExtensions
import app.utils.LogUtils2
import app.wechat.WeChatPayHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * Its fields describe the current recharge: startRecharge overwrites them and release resets most
 * of them.
 */
object RechargeManager {
    private var scene: String = ""
    private fun getLifeCycleObserver() = lifeCycleObserver
    private var payType: PayType? = null
    private var orderParams: OrderParams? = null
    /**
     * Reassigned in requestPayInfo and read only as the recharge_amount value of pay error
     * reports.
     */
    private var rechargeAmount: String = "1"
    private fun getScene() = scene

    /**
     * Set only by a successful PayInfo response, then read by the WeChat, scheme and mini program
     * handlers and by showResult. ON_DESTROY clears it, while release leaves it in place.
     */
    private var orderId: String? = null
    private fun setOrderId(orderId: String?) {
        RechargeManager.orderId = orderId
    }
    private fun getStateMachine() = stateMachine
    private var listener: OnRechargeFinishListener? = null
    fun getCallback(): OnRechargeFinishListener? = listener

    /**
     * Every step the machine asks for is routed back into this object, so the machine itself holds
     * no order data beyond what it is passed.
     */
    private fun createStateMachine(): RechargeStateMachine {
        return RechargeStateMachine.create(object : RechargeStateMachine.StateMachineAction {
            override fun log(action: String) {
                Reporter.log("RechargeState" + " scene: ${getScene()}, process: $action")
            }

            override fun queryOrder(orderId: String?, onResult: (RechargeResultInfo?) -> Unit) {
                queryRechargeResult(orderId, onResult)
            }

            override fun createOrder(onResult: (PayInfo) -> Unit) {
                requestPayInfo(onResult)
            }

            // A null payInfo or recharge_data does nothing here, and onResult is called only on
            // the Alipay path. The other pay types report back later through the observers or the
            // sand error callback.
            override fun payOrder(payInfo: PayInfo?, onResult: (Boolean, String?, Int, String?) -> Unit) {
                payInfo?.recharge_data?.let { rechargeData ->
                    when (payType) {
                        PayType.PAY_WECHAT -> {
                            WeChatPayHelper.getInstance().pay(
                                rechargeData.appid,
                                rechargeData.partnerid,
                                rechargeData.prepayid,
                                rechargeData.noncestr,
                                rechargeData.timestamp,
                                rechargeData.`package`,
                                rechargeData.sign
                            )
                        }

                        PayType.PAY_ALIPAY -> {
                            startAlipay(rechargeData, onResult, payInfo)
                        }

                        PayType.PAY_SAND -> {
                            startSandPay(rechargeData)
                        }

                        PayType.PAY_SAND_WX -> {
                            // The activity is held weakly, so it can already be gone. In that case
                            // only a log line is written and the machine is not told.
                            getActivityRef()?.get()?.let {
                                SandPayRecharge.startPay(it, rechargeData.order_string, "VWorld")
                            } ?: reportNoActivity()
                        }

                        else -> {

                        }
                    }
                }
            }

            override fun closeOrder(payInfo: PayInfo?) {
                reportOrder(payInfo?.orderId)
            }

            override fun showResult(errCode: Int, msg1: String?, msg2: String?) {
                LogUtils2.logWithTagSecondary("RechargeStateMachine", "RechargeManager actionResult ${errCode == 0}")
                // The listener is read before release() clears it, so this order must stay. The
                // uuid is kept only if it is stored as a Long: an Int 5 in extra gives null.
                getCallback()?.onRechargeFinish(
                    errCode, msg1,
                    RechargeResultData(orderId, orderParams?.amount, msg2, orderParams?.extra?.get("uuid") as? Long, payType)
                )
                release()
            }

            private fun reportNoActivity() {
                Reporter.log("RechargeManager act is null")
            }
        })
    }

    /**
     * Weak, so a pending payment does not keep the activity alive. Every get() may return null.
     */
    private var activityRef: WeakReference<Activity>? = null
    private fun getActivityRef() = activityRef
    private fun getRechargeAmount() = rechargeAmount

    /**
     * Kept as single instances because removeObserver only detaches the exact object that was
     * passed to observe.
     */
    private val wxResultObserver = Observer<BaseResp> { onWxPayResult(it) }
    private fun getWxResultObserver() = wxResultObserver

    private val uriObserver = Observer<Uri> { onSchemeResult(it) }
    private fun getUriObserver() = uriObserver

    private val miniProgramObserver = Observer<WXLaunchMiniProgram.Resp> { onMiniProgramResult(it) }

    /**
     * The JVM getter is renamed because its default name would clash with the private
     * getLifeCycleObserver() function. The same applies to stateMachine and getStateMachine().
     */
    @get:JvmName("lifeCycleObserverValue")
    private val lifeCycleObserver by lazy { createLifeCycleObserver() }

    private fun createLifeCycleObserver(): LifecycleObserver {
        return object : LifecycleObserver {
            /**
             * Fires when the activity passed to startRecharge is destroyed, because startRecharge
             * adds this observer to that activity's lifecycle.
             */
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            private fun onDestroy() {
                // Unlike release(), this leaves payType, orderParams and scene as they are. It
                // only resets the machine, drops the order id and the listener and detaches the
                // two observers.
                getStateMachine().reset()
                setOrderId(null)
                listener = null
                PorosApplication.instance.getViewModel(RoomViewModel::class.java).getWxBaseResp().removeObserver(
                    getWxResultObserver()
                )
                PorosApplication.instance.getViewModel(RoomViewModel::class.java).getPickedUri().removeObserver(
                    getUriObserver()
                )
            }
        }
    }

    @get:JvmName("stateMachineValue")
    private val stateMachine by lazy { createStateMachine() }

    /**
     * A failed query shows the server message as a toast and still passes the result on, so the
     * machine gets an answer either way.
     */
    private class RechargeResultObserver(private val onResult: (RechargeResultInfo) -> Unit) :
        ObjectObserver<RechargeResultInfo>() {
        override fun success(result: RechargeResultInfo) {
            onResult(result)
        }

        override fun failed(result: RechargeResultInfo) {
            ToastUtils.showShort(result.msg)
            onResult(result)
        }
    }

    /**
     * On success the callback runs first, and only then is orderId stored from the response. A
     * failed response shows a toast and leaves orderId unchanged.
     */
    private class PayInfoResultObserver(private val onResult: (PayInfo) -> Unit) : ObjectObserver<PayInfo>() {
        override fun success(result: PayInfo) {
            onResult(result)
            setOrderId(result.orderId)
        }

        override fun failed(result: PayInfo) {
            ToastUtils.showShort(result.msg)
            onResult(result)
        }
    }

    /**
     * Both callbacks are empty, so the order detail response is discarded. The request is sent
     * only for its effect on the server.
     */
    private class ReportOrderObserver : ObjectObserver<BaseBean>() {
        override fun success(result: BaseBean) {

        }

        override fun failed(result: BaseBean) {

        }
    }

    private class PayErrorReportObserver : ObjectObserver<BaseBean>() {
        override fun success(result: BaseBean) {

        }

        override fun failed(result: BaseBean) {

        }
    }

    private fun startSandPay(rechargeData: RechargeData) {
        // activityRef may yield null here. Only errors are acted on, since onSuccess is empty.
        PayUtil.CashierPaySingle(activityRef?.get(), rechargeData.order_string, object : OnPayResultListener {
            override fun onSuccess(order: OrderInfo?) {

            }

            override fun onError(error: String?) {
                LogUtils.i("jdoe pay error:$error")
                Reporter.log("RechargeManager sand pay error:$error")
                // Passes -1 as the error code because the SDK gives only a message.
                getStateMachine().onPayFailed(-1, error)
            }
        })
    }

    private fun startAlipay(
        rechargeData: RechargeData,
        onResult: (Boolean, String?, Int, String?) -> Unit,
        payInfo: PayInfo
    ): Job {
        // payV2 blocks until the Alipay flow returns, so it runs on IO. The outcome is handed to
        // the machine on Main.
        return CoroutineScope(Dispatchers.IO).launch {
            val alipay = PayTask(activityRef?.get())
            val result = alipay.payV2(rechargeData.order_string, true)

            // Keeps the raw SDK result for the error report, or an empty string when the SDK
            // returns null.
            val resultStr: String = result?.toString() ?: ""

            withContext(Dispatchers.Main) {
                val payResult = PayResult(result)
                val resultInfo: String = payResult.getResultStatus()
                // 判断resultStatus 为9000则代表支付成功
                if (!StringUtils.isEqual(resultInfo, "9000")) {
                    // Any status other than "9000" fails the payment: the status text becomes the
                    // int code, the memo the message. The order is then checked and the error
                    // reported with the raw result.
                    onResult(false, null, NumberUtils.parseIntOrZero(resultInfo), payResult.getMemo())
                    reportOrder(payInfo.orderId)
                    reportPayError(
                        resultInfo,
                        payResult.getMemo(),
                        payInfo.orderId,
                        "支付宝",
                        RechargeManager.getRechargeAmount(),
                        resultStr
                    )
                } else {
                    // Success carries the order id from this payInfo rather than the orderId
                    // field.
                    onResult(true, payInfo.orderId, 0, "success")
                }
            }
        }
    }

    /**
     * Public and also used by the machine's queryOrder. The observer always forwards a result,
     * even on failure.
     */
    fun queryRechargeResult(orderId: String?, onResult: (RechargeResultInfo) -> Unit) {
        RequestExtensions.getWithToken(
            ApiClient.request(ApiEndpoints.getRechargeResult())
                .addParam("order_id", orderId)
        ).subscribe(RechargeResultObserver(onResult))
    }

    private fun startQueryResult(id: String) {
        getStateMachine().startQuery(id)
    }

    /**
     * Used after each failure and by closeOrder, keyed by the order id as out_trade_no.
     */
    private fun reportOrder(outTradeNo: String?) {
        RequestExtensions.getWithToken(
            ApiClient.request(ApiEndpoints.getOrderDetail())
                .addParam("out_trade_no", outTradeNo)
        ).subscribe(ReportOrderObserver())
    }

    /**
     * Each pay path passes its own label and a raw extra message (SDK result, bundle text or Uri).
     * A null extraMsg is sent as an empty string.
     */
    private fun reportPayError(
        errCode: String,
        errMsg: String?,
        orderId: String?,
        payType: String,
        rechargeAmount: String,
        extraMsg: String?
    ) {
        RequestExtensions.getWithToken(
            ApiClient.request(ApiEndpoints.getPayErrorReport())
                .addParam("err_code", errCode)
                .addParam("err_msg", errMsg)
                .addParam("order_id", orderId)
                .addParam("pay_type", payType)
                .addParam("recharge_amount", rechargeAmount)
                .addParam("extra_msg", extraMsg ?: "")
        ).subscribe(PayErrorReportObserver())
    }

/**
 * Detaches the lifecycle observer only if the activity is still reachable and is an
 * AppCompatActivity.
 */
fun release() {
    getStateMachine().reset()
    (activityRef?.get() as? AppCompatActivity)?.lifecycle?.removeObserver(getLifeCycleObserver())
    PorosApplication.instance.getViewModel(RoomViewModel::class.java).getWxBaseResp().removeObserver(wxResultObserver)
    PorosApplication.instance.getViewModel(RoomViewModel::class.java).getPickedUri().removeObserver(uriObserver)
    payType = null
    orderParams = null
    scene = ""
    listener = null
}

    /**
     * Starts one recharge: keeps its pay type, order params, scene and listener, listens for the
     * pay apps' answers while the activity lives, and creates the order.
     */
    fun startRecharge(
        activity: AppCompatActivity,
        payType: PayType?,
        orderParams: OrderParams,
        scene: String,
        listener: OnRechargeFinishListener?
    ) {
        activityRef = WeakReference(activity)
        RechargeManager.payType = payType
        RechargeManager.orderParams = orderParams
        RechargeManager.scene = scene
        RechargeManager.listener = listener
        // Lets ON_DESTROY reset the machine and drop the listener if the activity dies
        // mid-payment.
        activity.lifecycle.addObserver(getLifeCycleObserver())
        val roomViewModel = PorosApplication.instance.getViewModel(RoomViewModel::class.java)
        // Bound to the activity, so LiveData stops delivering when the activity is destroyed, even
        // without removeObserver.
        roomViewModel.getWxBaseResp().observe(activity, wxResultObserver)
        roomViewModel.getPickedUri().observe(activity, uriObserver)
        roomViewModel.getWxMiniProgramResp().observe(activity, miniProgramObserver)
        // Must come after the fields are set, because the machine's createOrder step reads payType
        // and orderParams through requestPayInfo.
        getStateMachine().startCreate()
    }

    fun requestPayInfo(onResult: (PayInfo) -> Unit) {
        // The endpoint comes from the pay type, so each PayType creates its order at its own API.
        val requestBuilder = ApiClient.request(payType?.getOrderApi())
            .addParam("amount", orderParams?.amount)
            .addParam("recharge_type", orderParams?.rechargeType)
            .addParam("jump_scheme", "sandcash://com.lannevel.poros")
        // An amount of 30 is stored as "30", and a missing amount falls back to "1".
        val rechargeAmount = orderParams?.amount?.toString() ?: "1"
        RechargeManager.rechargeAmount = rechargeAmount
        // Each extra entry is sent as a request parameter, including the uuid read back in
        // showResult.
        orderParams?.extra?.forEach {
            requestBuilder.addParam(it.key, it.value)
        }
        RequestExtensions.getWithToken(requestBuilder)
            .subscribe(PayInfoResultObserver(onResult))
    }

    private fun onWxPayResult(resp: BaseResp) {
        resp.let {
            // Any code other than ERR_OK is a failure. The response is flattened into a Bundle so
            // its fields can go into the report text.
            if (it.errCode != BaseResp.ErrCode.ERR_OK) {
                val bundle = Bundle()
                it.toBundle(bundle)
                reportPayError(
                    it.errCode.toString(),
                    it.errStr,
                    orderId,
                    "微信支付",
                    RechargeManager.getRechargeAmount(),
                    bundle.toString()
                )
                reportOrder(orderId)
                getStateMachine().onPayFailed(it.errCode, it.errStr)
                return
            }
            // A null orderId is queried as an empty string.
            startQueryResult(orderId ?: "")
        }
    }

    private fun onSchemeResult(uri: Uri) {
        // A missing payCode defaults to "-1001". That is not "2", so it is handled as a failure.
        val payCode = uri.getQueryParameter("payCode") ?: "-1001"
        if (payCode != "2") {
            reportPayError(payCode, "金币充值失败", orderId, "杉德支付宝", RechargeManager.getRechargeAmount(), uri.toString())
            reportOrder(orderId)
            getStateMachine().onPayFailed(NumberUtils.parseIntOrZero(payCode), "金币充值失败")
            return
        }
        getStateMachine().startQuery(orderId ?: "")
    }

    private fun onMiniProgramResult(resp: WXLaunchMiniProgram.Resp) {
        val extMsg = resp.extMsg
        // Only an extMsg of exactly "0000" leads to a query, and anything else, including null,
        // fails the machine with code -1.
        if (extMsg != "0000") {
            val bundle = Bundle()
            resp.toBundle(bundle)
            reportPayError(extMsg, "金币充值失败", orderId, "杉德微信支付", RechargeManager.getRechargeAmount(), bundle.toString())
            reportOrder(orderId)
            getStateMachine().onPayFailed(-1, "金币充值失败 $extMsg")
            return
        }
        startQueryResult(orderId ?: "")
    }

    /**
     * Called once per finished recharge from showResult, with code 0 meaning the machine reported
     * success.
     */
    interface OnRechargeFinishListener {
        fun onRechargeFinish(code: Int, msg: String?, result: RechargeResultData?)
    }
}
