package app.wechat

import com.blankj.utilcode.util.Utils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * Hands an order's WeChat Pay fields to the WeChat app through the OpenSDK, and names the codes
 * that the WeChat app answers with. Where no WeChat app is installed the request is not sent and
 * nothing is paid.
 */
class WeChatPayHelper private constructor() {

    fun pay(
        appId: String?,
        partnerId: String?,
        prepayId: String?,
        nonceStr: String?,
        timeStamp: String?,
        packageValue: String?,
        sign: String?
    ): Boolean {
        val req = PayReq()
        req.appId = appId
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.packageValue = packageValue
        req.sign = sign
        val api = WXApiHolder.getOrCreate(Utils.getApp()).iwxApi
        api.registerApp(appId)
        return api.sendReq(req)
    }

    companion object {
        private val helper by lazy { WeChatPayHelper() }

        @JvmStatic
        fun getInstance(): WeChatPayHelper = helper

        @JvmStatic
        fun getPayMessage(errCode: Int): String = when (errCode) {
            BaseResp.ErrCode.ERR_OK -> "支付成功"
            BaseResp.ErrCode.ERR_USER_CANCEL -> "支付已取消"
            else -> "支付失败"
        }
    }
}
