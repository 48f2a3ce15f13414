/*
 * Sets up process-wide state when Android creates the application. In the main process it starts
 * logging, crash reporting, key-value storage, a process-level ViewModelStore and several SDKs,
 * and hands core services, UI components and app-info reporting to background threads through
 * runInBgThread. In a ":VWorld" process it only sets up storage, event tracking and global config.
 * The app-status listener is registered from the core-services task and forwards foreground and
 * background switches to the heartbeat, analytics, RoomViewModel and the message sender.
 * getViewModel needs appViewModelStore, which is set only in the main-process branch.
 */
package com.lannevel.poros

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import analytics.EventReporter
import app.utils.AppContextHolder
import app.utils.LogUtils2
import app.utils.SpUtils
import app.chatroom.RoomEventManager
import app.cloud.CloudManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.analytics.AppInitializer
import com.lannevel.poros.analytics.LogAnalyticsManager
import com.lannevel.poros.bus.BusConfig
import com.lannevel.poros.bus.ElegantBus
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.DeviceInfoUtil
import com.lannevel.poros.utils.GlobalConfigInitializer
import com.lannevel.poros.widgets.pulltorefresh.SmartRefreshHeadView
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.main.session.SessionManager
import com.lannevel.porostwo.business.normalgamerelease.NormalGameRuntimePreloader
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.utils.GsonUtilsDelegator
import com.lannevel.porostwo.utils.NetworkUtils2
import com.lannevel.porostwo.utils.NotificationHelper
import com.lannevel.porostwo.utils.WebViewStorageHelper
import com.lannevel.porostwo.utils.preloadTabIconsAsync
import com.lannevel.porostwo.utils.runInBgThread
import com.netease.nimlib.sdk.util.NIMUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import caltetra.CaltetraMessageSender
import app.core.CommonApp
import crash.CrashReporter
import debuglog.DebugLogger
import debuglog.LogListener
import app.download.DownloadScheduler
import downloadcore.DownloadDebug
import family.entry.RoomEntryHandler
import recorder.GameInfoRecorder
import keyvalue.StoreManager
import app.cache.KitCache
import app.media.utils.RoomViewModel
import userinfo.nim.NimUserInfoProvider
import io.reactivex.rxjava3.plugins.RxJavaPlugins as q0
import io.reactivex.rxjava3.functions.Consumer
import razerdp.basepopup.BasePopupInitHelper
import app.task2.TaskRegistry
import app.host.routes.ModuleConfig
import app.sdk.SdkConfigHolder
import app.host.services.ServiceFactory
import startup.StartupHelper
import com.liulishuo.filedownloader.FileDownloader as DownloadBuilder
import app.union.list.UnionDataCache
import com.netease.nim.uikit.api.model.user.IUserInfoProvider as UserInfoProvider2

/**
 * Application类
 */
class PorosApplication : Application(), ViewModelStoreOwner {
    /**
     * Assigned only in the main-process branch of onCreate; viewModelStore dereferences it with
     * !!, so reading it before then, or in any other process, throws a NullPointerException.
     */
    private var appViewModelStore: ViewModelStore? = null
    /**
     * Built on the first getViewModel call and reused afterwards, so each ViewModel class resolves
     * to one shared instance per process.
     */
    private var viewModelProvider: ViewModelProvider? = null
    /**
     * Written only by the app-status listener: true after onBackground and false after
     * onForeground. It keeps its initial false until the first switch is reported.
     */
    var isInBackground = false
    /** Set by MainActivity while it is alive. */
    private var mainAlive = false
        private set
    var isReady = false
    /**
     * Backing value for getCache, which fills it with a NimUserInfoProvider on the first call.
     */
    private var cache: UserInfoProvider2<*>? = null

    /**
     * Implementing ViewModelStoreOwner lets getViewModel pass the application itself to
     * ViewModelProvider as the owner.
     */
    override val viewModelStore: ViewModelStore
        get() = appViewModelStore!!

    private fun initLoggerListener() {
        // The installed listener answers false for every log call; what that answer means is
        // decided inside DebugLogger.
        DebugLogger.setListener(ReturnFalseListener())
        //关闭LogUtils2日志
        LogUtils2.setEnabled(false)
    }

    /**
     * Listener whose onLog ignores both the level and the message and always returns false.
     */
    class ReturnFalseListener : LogListener() {
        override fun onLog(i: Int, str: String?): Boolean {
            return false
        }
    }

    private fun initModules() {
        // Download debug output is turned off before FileDownloader (imported as DownloadBuilder)
        // is set up with the application context.
        DownloadDebug.enabled = false
        // 下载器初始化
        DownloadBuilder.setup(this)
        // Limits the downloader to 5 concurrent network threads. The task checker starts only
        // after setup, so the downloader already exists when it runs.
        DownloadBuilder.getImpl().setMaxNetworkThreadCount(5)
        DownloadScheduler.initTaskChecker()
    }

    //监听App前后台切换
    private fun registerActivityCallbacks() {
        // Registered from initCoreServices on a background thread, so switches that happen before
        // that task runs are not reported.
        AppUtils.registerAppStatusChangedListener(object : com.blankj.utilcode.util.Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {
                //app前台事件上报
                GameInfoRecorder.getInstance().recordGameStatus(254,
                    AccountUtil.getUserIdOrEmpty(), -1L
                    ,null,null)
                // 通知心跳：App 进入前台
                HeartBeatUtil.setAppStatus("foreground")
                isInBackground = false
                LogUtils2.logWithTag("当前APP切换到前台",activity.toString())
                EventReporter.reportEventWithParams("b_appstatus_changed_foreground",
                    mapOf("activity" to (activity?.toString() ?: ""))
                )
                // postValue delivers the 0 to observers on the main thread, whichever thread this
                // callback runs on.
                this@PorosApplication.getViewModel(RoomViewModel::class.java).getAppForegroundEvent().postValue(0)
                // 通知：App 回到前台
                CaltetraMessageSender.onAppForeground(activity)
                // Flushes buffered Logan entries on every switch, so logs written just before the
                // app leaves or returns are persisted.
                LoganLogger.flush()
                // onCreate calls initAvKit only after the privacy policy is accepted. Until the AV
                // kit is up, no handler is registered, and each later foreground switch registers
                // a new RoomEntryHandler.
                if (AppInitializer.isAvkitInitialized()) {
                    val entryHandler: RoomEntryHandler = RoomEntryHandler()
                    RoomEventManager.register(entryHandler, true)
                }
            }

            override fun onBackground(activity: Activity?) {
                //app后台事件上报
                GameInfoRecorder.getInstance().recordGameStatus(255,
                    AccountUtil.getUserIdOrEmpty(), -1L
                    ,null,null)
                // Recent contacts are saved on every switch to background, before the heartbeat
                // and analytics are told.
                SessionManager.saveRecentContacts()
                // 通知心跳：App 进入后台
                HeartBeatUtil.setAppStatus("background")
                isInBackground = true
                LogUtils2.logWithTag("当前APP切换到后台",activity.toString())
                EventReporter.reportEventWithParams("b_appstatus_changed_background",
                    mapOf("activity" to (activity?.toString() ?: ""))
                )
                // 检查 Activity 是否为 LiveVoiceActivity
                if (activity is LiveVoiceActivity) {
                    // When the activity going to background is the live voice room, it first
                    // signals that a room was entered and then checks whether to show the voice
                    // float.
                    activity.notifyRoomEntered()
                    activity.checkAndNotifyVoiceFloat()
                }
                // 通知：App 进入后台
                CaltetraMessageSender.onAppBackground(activity)
                LoganLogger.flush()
            }
        })
    }

    private fun setErrorHandler() {
        // Gives RxJava a global handler, so errors it cannot deliver are only printed and are not
        // passed to the thread's uncaught-exception handler.
        q0.setErrorHandler(ThrowableConsumer)
    }

    /**
     * Resolves ViewModels against the application's own store, so the same instance is shared
     * across activities for the life of the process.
     */
    fun <T : ViewModel> getViewModel(viewModel: Class<T>): T {
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
        }
        return viewModelProvider!![viewModel]
    }

    fun setMainAlive(alive: Boolean) {
        mainAlive = alive
    }

    /**
     * Alias of getViewModel with the same provider and store.
     */
    fun <T : ViewModel> getAppViewModel(viewModel: Class<T>): T = getViewModel(viewModel)

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Stored as the zero point for the start-up duration that AppEventLogger.logAppStart
        // reports; attachBaseContext runs before onCreate.
        AppEventLogger.setStartTime(System.currentTimeMillis())
        // 设置WebView数据目录
        base?.let {
            // Done here, before onCreate, so it runs ahead of any WebView use in this process.
            WebViewStorageHelper.setupWebViewDataDirectory(it)
        }
    }

    override fun onCreate() {
        // The event bus is set up before super.onCreate and before the process check, so every
        // process has it.
        BusConfig.setDebug(false)
        ElegantBus.init(this)

        super.onCreate()
        // The static context and instance are set early, so code that starts later in onCreate can
        // read them through the companion.
        context = this
        instance = this
        BasePopupInitHelper.ensureInit(this)
        // 只在主进程执行初始化
        if (NIMUtil.isMainProcess(this)) {
            LoganLogger.init(this, false)
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
            // 注册Gson自定义TypeAdapter
            GsonUtilsDelegator.registerGsonAdapters()
            // 初始化 MMKV 与 StoreManager
            MMKV.initialize(this)
            StoreManager.initStores()
            appViewModelStore = ViewModelStore()
            // 初始化应用上下文
            AppContextHolder.init(this)
            // 初始化 SP 工具
            SpUtils.init(this)
            // 在子线程异步初始化核心服务
            runInBgThread {
                // Runs at the same time as the rest of onCreate, so its steps, including listener
                // registration, have no fixed order relative to the lines below.
                initCoreServices(this)
            }
            StartupHelper.init(instance)
            // 只有在隐私政策同意后才初始化AV组件
            if (AppConfigManager.isPrivacyPolicyAccepted()) {
                // Runs on the calling thread, and only when the privacy policy is already
                // accepted.
                AppInitializer.initAvKit()
            }

            // 在子线程异步初始化UI相关组件（刷新框架、富文本、缓存等）
            runInBgThread {
                initUiComponents(this)
            }

            // 任务注册
            KitCache(this)
                .load()
                .withKits(TaskRegistry.createTasks())
                .clear()

            // 异步预加载所有 tab 图标
            try {
                // Wrapped so that a failure while starting the preload is printed and does not
                // abort the rest of onCreate.
                preloadTabIconsAsync()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // 后台上报应用信息
            runInBgThread { reportAppInfo(this) }
            // 初始化通知渠道
            NotificationHelper.createChannel(this)
            // 初始化 SdkConfigHolder
            SdkConfigHolder.init(this, false, ServiceFactory())
            // Set up right after SdkConfigHolder, with the same false flag and a fresh
            // ModuleConfig.
            CommonApp.init(this, false, ModuleConfig())
            // 只有在隐私政策同意后才预加载普通游戏运行时资源
            if (AppConfigManager.isPrivacyPolicyAccepted()) {
                NormalGameRuntimePreloader.preload(this)
            }
        } else {
            // 非主进程初始化
            val processName = NIMUtil.getProcessName(this)
            // Any process whose name contains ":VWorld" gets this reduced setup; other secondary
            // processes get only the bus and popup setup above.
            if (processName.contains(":VWorld")) {
                MMKV.initialize(this)
                StoreManager.initStores()
                // Device params are passed in when EventTracker is set up, then merged into its
                // common params and set as Logan extra params after global config mode is chosen.
                EventTracker.init(DeviceInfoUtil.getDeviceParams())
                GlobalConfigInitializer.initGlobalConfigMode(context, AppConfigManager.isPrivacyPolicyAccepted())
                EventTracker.commonParams.putAll(DeviceInfoUtil.getDeviceParams())
                LoganLogger.setExtraParams(DeviceInfoUtil.getDeviceParams())
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Frees Glide's memory cache before the low-memory event is reported.
        app.glide.GlideApp.get(this).clearMemory()
        AppEventLogger.logLowMemory()
    }

    override fun onTerminate() {
        ElegantBus.destroy()
        super.onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // When the UI is hidden the Glide memory cache is cleared fully, and every level, this one
        // included, is also passed on to Glide's trimMemory.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            app.glide.GlideApp.get(this).clearMemory()
        }
        app.glide.GlideApp.get(this).trimMemory(level)
    }

    /**
     * Static access to the application; both properties are lateinit, so reading them before
     * onCreate throws.
     */
    companion object AppHolder {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: PorosApplication

        /**
         * Renamed for the JVM, because the lateinit property already produces a getInstance()
         * getter with the same signature.
         */
        @JvmName("instanceOf")
        fun getInstance(): PorosApplication = instance

        /**
         * Same JVM rename, to avoid a clash with the getter of the context property.
         */
        @JvmName("contextOf")
        fun getContext(): Context = context

        /**
         * 初始化核心服务
         */
        private fun initCoreServices(app: PorosApplication) {
            // The OAID arrives through this callback, and startLogSession stores and reports it
            // only if it is valid.
            GlobalConfig.getInstance().setOaidCallback(InitCallbacks::startLogSession)
            NetworkUtils2.getChannelId()
            CloudManager.setStatisticsCallback(InitCallbacks::trackEvent)
            // 其他初始化
            app.setErrorHandler()
            app.initLoggerListener()
            app.initModules()
            app.registerActivityCallbacks()

        }

        /**
         * 初始化UI相关组件
         */
        private fun initUiComponents(app: PorosApplication) {
            // 默认刷新头
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(InitCallbacks::createHeader)
            // 默认底部加载器
            SmartRefreshLayout.setDefaultRefreshFooterCreator(InitCallbacks::createFooter)
            // 富文本初始化
            com.zzhoujay.richtext.RichText.initCacheDir(app)
            // 预加载缓存
            UnionDataCache.preloadCache()
            // Installed last, after the refresh defaults, the rich-text cache directory and the
            // cache preload, on the same background thread.
            CrashReporter.install()
        }


        /**
         * 应用信息上报（后台任务）
         */
        private fun reportAppInfo(app: PorosApplication) {
            // GameInfoRecorder is set up here in the background, so records made by the status
            // listener before this point depend on how the recorder handles calls made before
            // setup.
            GameInfoRecorder.getInstance().init(false, "YOUR_APP_ID",
                app.packageName, "2.3.3.6")

            // Game info records are sent on as "b_game_info_record" events.
            GameInfoRecorder.setTrackListener(InitCallbacks::trackGameInfo)
            // Toast 显示在底部居中，距底 100dp
            ToastUtils.getDefaultMaker().setGravity(81, 0, com.blankj.utilcode.util.SizeUtils.dp2px(100f))
        }
    }

    /**
     * Consumer that only prints the stack trace of each throwable it receives.
     */
    private object ThrowableConsumer : Consumer<Throwable> {
        private fun handleError(throwable: Throwable) {
            throwable.printStackTrace()
        }

        override fun accept(t: Throwable) {
            handleError(t)
        }
    }

    /**
     * Holds the start timestamp and a one-time flag that limits start-time reporting to the first
     * real landing page.
     */
    object AppEventLogger {
        private var startTime: Long = 0
        private var landPageRecorded = false

        fun setStartTime(startTime: Long) {
            this.startTime = startTime
        }

        @JvmStatic
        fun logAppStart(currentTimeMillis: Long, landPage: String?) {
            // "welcome" reports but does not set the flag. With startTime 1000, a call at 3500 for
            // "welcome" sends "2500", a later call for "home" sends its time and sets the flag,
            // and any call after that returns at once.
            if (landPageRecorded) return
            if ("welcome" != landPage) {
                landPageRecorded = true
            }
            EventReporter.reportEventWithParams("b_app_start_time", mapOf(
                "start_time" to (currentTimeMillis - startTime).toString(),
                "land_page" to landPage

            )
            )
        }

        /**
         * Sends user, time and the fixed tag "connect_mic_ques" with each low-memory event.
         */
        fun logLowMemory() {
            val params: MutableMap<String, String> = HashMap()
            params["user_id"] = AccountUtil.getUserIdOrEmpty()
            params["event_time"] = System.currentTimeMillis().toString()
            params["tag"] = "connect_mic_ques"
            EventReporter.reportEventWithParams("on_low_memory", params)
        }
    }

    private object InitCallbacks {
        fun trackEvent(eventId: String, args: Map<String, Any?>) {
            // The values are passed on as a String map, without converting them.
            EventReporter.reportEventWithParams(eventId, args as Map<String, String>?)
        }

        fun startLogSession(oaid: String) {
            // Invalid OAIDs are dropped, so neither the stored OAID nor the device-info report
            // runs for them.
            if (LogAnalyticsManager.isValidOaid(oaid)) {
                AppConfigManager.setOaid(oaid)
                DeviceInfoUtil.reportDeviceInfo()
            }
        }

        /**
         * Default refresh header for every SmartRefreshLayout; the layout argument is not used.
         */
        fun createHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            return SmartRefreshHeadView(context)
        }

        fun createFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            // Default footer is ClassicsFooter with drawable size set to 20.
            return ClassicsFooter(context).setDrawableSize(20f)
        }

        fun trackGameInfo(params: Map<String, Any?>) {
            EventReporter.reportEventWithParams("b_game_info_record",
                params as Map<String, String>?
            )
        }
    }
    /**
     * Creates the provider on the first call and returns the same instance afterwards.
     */
    fun getCache(): UserInfoProvider2<*> {
        return cache ?: NimUserInfoProvider().also { cache = it }
    }
}
