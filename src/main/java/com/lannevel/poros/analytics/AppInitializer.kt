/*
 * Runs the app's one-time startup of its third-party SDKs and services, and a flag makes init2 act
 * only on its first call. init2 sets up the HTTP client and remote config first, then registers
 * the AV kit IM parts. It hands slower work to background threads: crash handler install, the log
 * and analytics task, messaging and push setup, AV kit logging, one-key login and the
 * customer-service SDK. Matrix work, the event-tracking SDK and ad attribution then start on the
 * calling thread, with no ordering against the queued background work.
 */
package com.lannevel.poros.analytics

import android.app.Application
import app.chat.attach.P2PAttachManager
import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.hihonor.push.sdk.HonorPushClient
import com.huawei.hms.support.common.ActivityMgr
import com.lannevel.im.kit.custom.CustomAttachParser
import com.lannevel.lib.avchat.netease.im.AvChatMixPushHandler
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.base.SafeContextWrapper
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.gift.util.CrashHandler
import com.lannevel.porostwo.business.matrix.MatrixManager
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.SobotChatHelper
import com.lannevel.porostwo.utils.config.RemoteConfigManager
import com.lannevel.porostwo.utils.runInBgThread
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.mixpush.NIMPushClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nis.quicklogin.QuickLogin
import com.qq.gdt.action.ChannelType
import com.qq.gdt.action.GDTAction
import analytics.HonorDeviceUtil
import app.channel.ChannelResolver
import app.endpoints.HttpClientInitializer
import app.startup.SdkInitializer
import cachedRoomId.AppLogConfig
import cachedRoomId.AppLogSdk
import companion.SdkState
import push.tracker.PushTracker

object AppInitializer {
    /**
     * Set on the first init2 call and never reset, so every later call returns at once.
     */
    private var initialized = false
    /**
     * Set to true inside init2, ahead of the AV kit calls that follow it, and read through
     * isAvkitInitialized.
     */
    private var avkitInitialized = false

    fun isAvkitInitialized(): Boolean = avkitInitialized

    private fun initQuickLoginAsync() {
        runInBgThread { initQuickLogin() }
    }

    /**
     * 初始化动态埋点SDK
     */
    private fun initAnalyticsSdk() {
        // The channel from ChannelResolver is passed alongside the app ID so events are tagged
        // with the install channel.
        val context = PorosApplication.context
        val channelId = "YOUR_APPLOG_APP_ID"
        val config = AppLogConfig(
            channelId,
            ChannelResolver.getChannel(context)
        ).apply {
            // Logging, encryption, auto-tracking, debug, A/B testing and crash reporting are all
            // switched off in this config.
            setLogLevel(0)
            setEncryptEnabled(false)
            setAutoTrackEnabled(false)
            setDebugEnabled(false)
            setAbTestEnabled(false)
            setCrashReportEnabled(false)
        }
        AppLogSdk.setEnabled(true)
        // Game mode is set outside the apply block but still before start receives the config.
        config.setGameEnabled(true)
        SdkState.getInstance().init(context, AppLogSdk.eventCallback())
        AppLogSdk.start(context, config)
    }


    /**
     * 广点通数据上报初始化
     */
    private fun initGdtAction(context: Context) {
        // Attribution starts only when the global config holds a non-empty sec_key; a null config,
        // a null attribution block or an empty key leaves GDTAction untouched.
        var isWithKey = false
        AppConfigManager.globalConfig?.let { config ->
            config.adAttributionConfig?.sec_key?.let { sec_key ->
                if (sec_key.isNotEmpty()) {
                    isWithKey = true
                }
            }
        }
        if (isWithKey) {
            // Only the key was checked above, so source_id is read again here and may be null.
            GDTAction.init(
                context,
                AppConfigManager.globalConfig?.adAttributionConfig?.source_id,
                AppConfigManager.globalConfig?.adAttributionConfig?.sec_key,
                ChannelType.CHANNEL_TENCENT,
                ChannelResolver.getChannel(PorosApplication.context)
            )
            GDTAction.start()
        }
    }

    private fun initQuickLogin() {
        QuickLogin.getInstance().init(
            PorosApplication.context, "YOUR_QUICKLOGIN_BUSINESS_ID"
        )
        QuickLogin.getInstance().setDebugMode(false)
    }

    /**
     * The HTTP client is set up before the remote config refresh is requested.
     */
    private fun initAppConfig() {
        HttpClientInitializer.initClient(PorosApplication.instance)
        RemoteConfigManager.refresh()
    }

    private fun initSafeContext(context: SafeContextWrapper) {
        SobotChatHelper.init(context)
    }

    /**
     * Public so it can be called outside init2; init2 runs it on a background thread.
     */
    fun initAvKit() {
        // 初始化AVKit的日志
        AvKitManager.initLogging()
    }

    fun init2() {
        if (initialized) return
        initialized = true

        // 初始化网络请求与远程配置
        initAppConfig()

        // Flipped before the AV kit registration, logout and logging steps below have run.
        avkitInitialized = true

        // 初始化AVKit中的IM
        AvKitManager.imManagerRegister()

        initGiftAsync()

        // 初始化日志模块
        val application = PorosApplication.instance
        initLogTask(application)

        // 初始化网易云信的Messager相关
        initMessagingAsync(application)

        AvKitManager.rtcManagerRecordAction()

        AvKitManager.imLogout()

        // 异步初始化AVKIT的日志
        runInBgThread { initAvKit() }

        initQuickLoginAsync() // 初始化一键登录的SDK

        // 非荣耀 MagicUI 设备上初始化 HMS 的 ActivityMgr
        if (!HonorDeviceUtil.isHonorWithoutMagicUi()) ActivityMgr.INST.init(application)

        // The context is wrapped once on the calling thread, then captured by the background
        // customer-service init.
        val context = SafeContextWrapper(PorosApplication.context)
        // 初始化客服 SDK
        runInBgThread { initSafeContext(context) }

        // These last three steps run synchronously, so they can finish before any of the
        // background tasks queued above.
        MatrixManager.startMatrixWork()
        // 动态埋点SDK初始化
        initAnalyticsSdk()

        // 广点通数据上报SDK初始化
        initGdtAction(PorosApplication.context)
    }

    private fun initLogTask(application: Application) {
        // 在后台线程初始化日志与埋点
        ThreadUtils.executeByIo(LogAnalyticsInitTask(), 10)
    }

    private fun initMessagingAsync(application: Application) {
        runInBgThread { initMessaging(application) }
    }

    private fun initGiftAsync() {
        runInBgThread { initGiftModule() }
    }

    /**
     * Returns a fresh non-null object only as a completion value; onSuccess does nothing with it.
     */
    class LogAnalyticsInitTask : ThreadUtils.SimpleTask<Any?>() {
        override fun doInBackground(): Any? {
            LogAnalyticsManager.initAnalytics()
            return Any()
        }

        override fun onSuccess(result: Any?) {}
    }

    /**
     * Registers the custom attachment parser on the message service before enabling notifications,
     * then runs SdkInitializer, starts Honor push, and registers the PushTracker-wrapped
     * mixed-push handler before token observation begins.
     */
    private fun initMessaging(application: Application) {
        val service = NIMClient.getService(
            MsgService::class.java
        )
        service.registerCustomAttachmentParser(CustomAttachParser())
        P2PAttachManager.init()
        NIMClient.toggleNotification(true)

        SdkInitializer.init(application.applicationContext)

        if ("jq_honor".isNotEmpty())
            HonorPushClient.getInstance().init(
                application,
                true
            ) // 初始化荣耀推送服务

        // 网易云信的推送注册
        val mixPushHandler = PushTracker.wrapHandler(AvChatMixPushHandler())
        NIMPushClient.registerMixPushMessageHandler(mixPushHandler)

        PushTracker.observePushToken()
    }

    private fun initGiftModule() {
        // Reached through initGiftAsync, so the crash handler is installed on a background thread.
        CrashHandler.getInstance().install()
    }
}
