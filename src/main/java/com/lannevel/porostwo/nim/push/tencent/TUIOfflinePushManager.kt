/*
 * Gathers vendor push tokens and keeps the latest one. A token arrives in one of two ways.
 * postPushToken publishes an OfflinePushToken on the "set_token" bus channel, and the
 * TokenObserver that initPush subscribes passes it on. Otherwise the token goes straight to
 * dispatchToken, as the Heytap callback and initPush do. dispatchToken posts to a main-looper
 * handler. onTokenReceived then stores any non-empty token with its type and calls
 * refreshPushToken. That method logs, maps the type to an id and reads startTencentOfflinePush
 * from AppConfigManager.
 */
package com.lannevel.porostwo.nim.push.tencent

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.lannevel.poros.bus.ElegantBus as EventBus
import com.lannevel.poros.bus.EventObserver
import com.lannevel.porostwo.utils.AppConfigManager
import com.netease.nimlib.sdk.mixpush.model.MixPushTypeEnum
import java.io.Serializable

object TUIOfflinePushManager {

    private var pushToken: String?=null
    /**
     * Posting through this main-looper handler means pushType and pushToken are written on the
     * main thread, whatever thread calls dispatchToken.
     */
    private val handler= Handler(Looper.getMainLooper())

    private var pushType:MixPushTypeEnum?=null

    /**
     * 传入不同厂商的token
     */
    @JvmStatic
    fun dispatchToken(pushType: MixPushTypeEnum, token: String?) {
        logPush("setToken  pushType=$pushType  token=${token}-------${Looper.getMainLooper()==Looper.myLooper()}-")
        handler.post {
            onTokenReceived(token,pushType)
        }
    }
    /**
     * Any vendor outside the four listed, or null, yields -1.
     */
    private fun mapPushTypeToId(mpte: MixPushTypeEnum?): Long {
        return when (mpte) {
            MixPushTypeEnum.HUA_WEI -> 29146L
            MixPushTypeEnum.XIAO_MI -> 29365L
            MixPushTypeEnum.VIVO -> 29367L
            MixPushTypeEnum.OPPO -> 29366L
            else -> {
                -1
            }
        }
    }

    @JvmStatic
    fun postPushToken(
        pushTypeEnum: MixPushTypeEnum,
        pushToken: String?
    ) {
         // Uses the same channel key, type and flag as the subscription in initPush, so that
         // TokenObserver can receive the token.
         EventBus.getObserver("set_token",TUIOfflinePushManager.OfflinePushToken::class.java,true)
            .onRemoved(
                TUIOfflinePushManager.OfflinePushToken(
                    pushTypeEnum,
                    pushToken
                )
            )
    }
    @JvmStatic
    fun refreshPushToken(){
        logPush("refreshPushToken  pushType=$pushType  token=${pushToken}")
        setPushTokenToTIM(pushType,pushToken)
    }
    private  fun setPushTokenToTIM(pushType: MixPushTypeEnum?, token: String?) {
        logPush("setPushTokenToTIM  pushType=$pushType  token=${token}")
        mapPushTypeToId(pushType)
        // Falls back to false when the base config or its flag is null.
        val startOfflinePush=AppConfigManager.getBaseConfig()?.startTencentOfflinePush?:false

        logPush("setPushTokenToTIM  startOfflinePush=$startOfflinePush ")
    }


    private fun onTokenReceived(token: String?, pushType: MixPushTypeEnum?) {
        // Null or empty tokens are dropped, and the previously stored type and token remain.
        if (!token.isNullOrEmpty()) {
            this.pushType = pushType
            this.pushToken = token
            refreshPushToken()
        }
    }
    class PushRegisterCallback : ICallBackResultService {
        override fun onRegister(code: Int, regId: String?) {
            // regId may be null; onTokenReceived filters that out.
            dispatchToken(MixPushTypeEnum.OPPO,regId)
        }
        override fun onGetPushStatus(code: Int, status: Int) {
        }
        override fun onGetNotificationStatus(code: Int, status: Int) {
        }
        override fun onSetPushTime(code: Int, result: String?) {
        }
        override fun onUnRegister(code: Int) {
        }
        override fun onError(code: Int, message: String?) {
        }
    }
    class OfflinePushToken (var pushTypeEnum: MixPushTypeEnum?=null, var token:String?=null) :
        Serializable

    internal class TokenObserver : EventObserver<OfflinePushToken>() {
        override fun onChanged(value: OfflinePushToken?) {
            // Events with no value or no push type are ignored.
            value?.let {
                value.pushTypeEnum?.let {
                    dispatchToken(it, value.token)
                }
            }
        }
    }
    fun registerHeytapPush(context: Context) {
        // 注册接口
        if (HeytapPushManager.isSupportPush(context)) {
            HeytapPushManager.register(context, "YOUR_HEYTAP_APP_KEY",
                "YOUR_HEYTAP_APP_SECRET", PushRegisterCallback())
        }
    }
    fun logPush(str:String){
        Log.d("push_","tencent->  $str")
    }
    /**
     * 初始化推送
     */
    fun initPush(context: FragmentActivity) {
        logPush("initPush")

        // Binding to the activity ties the subscription to its lifecycle.
        EventBus.getObserver("set_token",OfflinePushToken::class.java,true)
            .observe(context,TokenObserver())

        if (HeytapPushManager.isSupportPush(context)) {
            // Heytap devices re-dispatch their current register ID. Elsewhere the stored values
            // are resent, and these stay null until a token has been received.
            dispatchToken(MixPushTypeEnum.OPPO, HeytapPushManager.getRegisterID())
        } else {
            refreshPushToken()
        }
    }
}
