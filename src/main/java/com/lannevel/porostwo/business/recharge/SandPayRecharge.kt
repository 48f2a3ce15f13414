/*
 * Starts a cashier payment through PayUtil and records each stage as an analytics event. startPay
 * sends a start event, then passes the order string to PayUtil along with a listener that keeps
 * the scene, order id, order string and activity. The listener sends failed or success events
 * through the same helper. On success with one product code, it also launches a WeChat mini
 * program, adding the returned token to the page path.
 */
package com.lannevel.porostwo.business.recharge

import analytics.EventReporter
import android.app.Activity
import app.cloud.log.Reporter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.pay.paytypelibrary.base.OnPayResultListener
import com.pay.paytypelibrary.base.OrderInfo
import com.pay.paytypelibrary.base.PayUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object SandPayRecharge {

    /**
     * A new instance is made for each startPay call, so every callback reports against the order
     * it was created for.
     */
    private class SandPayResultListener(
        private val scene: String,
        private val orderId: String?,
        private val orderInfo: String?,
        private val activity: Activity,
    ) : OnPayResultListener {
        override fun onError(msg: String?) {
            // No token comes back on failure, so the token id is sent as an empty string.
            reportStatus("failed", scene, orderId, "", orderInfo.orEmpty(), msg)
            ToastUtils.showShort("支付失败，请重试")
            LogUtils.e("zjy", "sandWxPay error: $msg orderInfo:$orderInfo")
            Reporter.log("sandWxPay onError:$msg scene:$scene orderInfo:$orderInfo")
        }

        override fun onSuccess(p0: OrderInfo) {
            val tokenId: String = p0.tokenId
            reportStatus("success", scene, orderId, tokenId, orderInfo.orEmpty(), null)
            LogUtils.e("zjy", "sandWxPay onSuccess: ${GsonUtils.toJson(p0)}")
            Reporter.log("sandWxPay onSuccess: ${p0.productCode}")
            // Only this product code opens the mini program; any other success stops after
            // reporting and logging.
            if (p0.productCode == "02010005") {
                val appId = p0.wxAppId
                val api = WXAPIFactory.createWXAPI(activity, appId)
                api.registerApp(appId)
                val req = WXLaunchMiniProgram.Req()
                req.userName = p0.ghOriId // 原始ID
                // token_id is appended with no separator added, so pathUrl must already end with
                // its own delimiter.
                req.path = (p0.pathUrl + "token_id=" + p0.tokenId) // 拉起小程序页面的可带参路径
                req.miniprogramType = p0.miniProgramType.toInt()
                // The sendReq result and the install check are logged, so a failed launch can be
                // traced.
                Reporter.log("sandWxPay sendReqRet: ${api.sendReq(req)} isWXAppInstalled=${api.isWXAppInstalled}")
            }

        }

    }

    /**
     * Null order ids and messages become empty strings, so each event always carries all six keys.
     */
    private fun reportStatus(
        status: String,
        scene: String,
        orderId: String?,
        tokenId: String,
        orderString: String,
        failMsg: String?,
    ) {
        val map = HashMap<String, String>()
        map["status"] = status
        map["scene"] = scene
        map["order_id"] = orderId ?: ""
        map["token_id"] = tokenId
        map["order_string"] = orderString
        map["fail_msg"] = failMsg ?: ""
        EventReporter.reportEventWithParams("sand_pay_mini_program", map)
    }


    fun startPay(
        activity: Activity,
        orderString: String?,
        scene: String,
        orderId: String? = null,
    ) {
        // The start event is sent before PayUtil is called, so it comes before any success or
        // failure event for the same order.
        reportStatus(
            status = "start",
            scene = scene,
            orderId = orderId,
            tokenId = "",
            orderString = orderString.orEmpty(),
            failMsg = null
        )
        PayUtil.CashierPaySingle(activity, orderString, SandPayResultListener(scene, orderId, orderString, activity))
    }


}
