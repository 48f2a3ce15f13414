/*
 * Runs the app's one-time start-up of third-party SDKs through initThirdSDK, which the
 * sdkInitialized flag guards so later calls return at once. Remote config and the startup helper
 * run first on the calling thread, then sdkReady is set. After that come AvKit, the crash handler,
 * log analytics, NIM, quick login, the HMS activity manager, Sobot, Matrix and the statistics SDK,
 * in a fixed order. Several of these steps are handed to runInBgThread or ThreadUtils, so their
 * work can finish after initThirdSDK returns, in no fixed order relative to each other.
 */
package com.lannevel.poros.analytics

import android.app.Application

import com.blankj.utilcode.util.ThreadUtils
import com.huawei.hms.support.common.ActivityMgr
import com.lannevel.im.kit.custom.CustomAttachParser
import com.lannevel.lib.avchat.netease.im.AvChatMixPushHandler as MixPushHandler
import com.lannevel.lib.avchat.netease.player.AudioPlayerManager
import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.gift.util.CrashHandler
import com.lannevel.porostwo.business.matrix.MatrixManager
import com.lannevel.porostwo.utils.ZCSobotUtil
import com.lannevel.porostwo.utils.config.ConfigManager
import com.lannevel.porostwo.utils.runInBgThread as runAsync
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.mixpush.NIMPushClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nis.quicklogin.QuickLogin

import tracking.TrackerBridge

import stats.StatsConfig
import stats.StatsSdk

import channel.ChannelHelper

import push.PushChecker

import startup.StartupHelper as StartupInitializer

/**
 * 第三方SDK初始化服务
 */
object ThirdSdkService {

    /**
     * The flag is set before any SDK work starts, so a second call is skipped even if an earlier
     * step threw partway through.
     */
    private var sdkInitialized = false

    private var sdkReady = false

    /**
     * sdkReady turns true right after remote config, before the remaining SDKs start. A true value
     * therefore says nothing about whether the background steps have finished.
     */
    fun getSdkReady() = sdkReady

    /**
     * 初始化第三方 SDK（华为 / 网易IM / 腾讯AV 等），只执行一次
     */
    fun initThirdSDK() {
        if (sdkInitialized) return
        sdkInitialized = true

        initConfigAndLog()

        sdkReady = true

        AvKitManager.init()

        // 注册自定义奔溃处理
        registerCrashHandler()

        initLogAnalytics(PorosApplication.instance)
        nimClientInit(PorosApplication.instance)
        AvKitManager.registerObservers()
        // Observers are registered and listening starts synchronously, while initSdk below runs
        // later on a background thread.
        AvKitManager.startListening()

        // 初始化 AvKit SDK
        runAsync {
            AvKitManager.initSdk()
        }

        // 初始化本机一键登录
        initQuickLogin()

        // 初始化华为 HMS
        if (!PushChecker.isHmsDisabled()) {
            ActivityMgr.INST.init(PorosApplication.instance)
        }

        // 初始化智齿SDK
        runAsync {
            ZCSobotUtil.init(PorosApplication.context)
        }

        // 初始化 Matrix
        MatrixManager.init()

        // 初始化统计SDK
        initStatisticsSdk()
    }

    /**
     * 初始化远程配置
     */
    private fun initConfigAndLog() {
        StartupInitializer.init(PorosApplication.instance)

        // 拉取远程配置
        ConfigManager.refreshRemoteConfig()
    }

    /**
     * 初始化统计SDK
     */
    private fun initStatisticsSdk() {
        // The config is built from the stats app id and the install channel given by
        // ChannelHelper. Auto-tracking, logging and IMEI collection are then switched off.
        val config = StatsConfig("YOUR_STATS_APP_ID", ChannelHelper.getChannel(PorosApplication.context))
        config.setServerConfig(0)
        config.setAutoTrackEnabled(false)
        config.setLogEnabled(false)
        config.setImeiEnabled(false)

        // This is set on StatsSdk itself before init, so it is already in force when the SDK
        // starts.
        StatsSdk.setEncryptEnabled(true)

        config.setAutoStart(true)
        // The tracker is attached to TrackerBridge before StatsSdk.init runs.
        TrackerBridge.getInstance().attach(PorosApplication.context, StatsSdk.getTracker())

        StatsSdk.init(PorosApplication.context, config)
    }

    /**
     * 初始化日志分析
     */
    private fun initLogAnalytics(application: Application) {
        // LogInitTask runs on the CPU-bound pool, so LogAnalyticsManager.init happens off the
        // calling thread.
        ThreadUtils.executeByCpu(LogInitTask(), 10)
    }

    /**
     * 初始化网易云信SDK
     */
    private fun nimClientInit(application: Application) {
        // The attachment parser, notification toggle, audio player and mix-push handler are all
        // registered in one background block, in this order.
        runAsync {
            // 注册自定义消息附件解析器
            NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(CustomAttachParser())
            // 开启云信通知
            NIMClient.toggleNotification(true)
            AudioPlayerManager.init(application.applicationContext)
            // 注册混合推送消息处理器
            NIMPushClient.registerMixPushMessageHandler(MixPushHandler())
        }
    }

    /**
     * 设置自定义异常处理
     */
    private fun registerCrashHandler() {
        runAsync { CrashHandler.getInstance().register() }
    }

    /**
     * 初始化本机一键登录
     */
    private fun initQuickLogin() {
        runAsync {
            QuickLogin.getInstance().init(PorosApplication.context, "YOUR_QUICK_LOGIN_BUSINESS_ID")
            QuickLogin.getInstance().setDebugMode(false)
        }
    }

    //---------------- 日志收集所需的Task ----------------//

    private class LogInitTask : ThreadUtils.SimpleTask<Any?>() {
        override fun doInBackground(): Any? {
            // 日志信息收集
            LogAnalyticsManager.init()
            // A non-null placeholder is returned, and onSuccess ignores it.
            return Any()
        }

        override fun onSuccess(result: Any?) {
        }
    }

}
