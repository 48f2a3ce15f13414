/*
 * A base activity that builds each screen's view binding, sets the status and navigation bar
 * colours, and connects every screen to app-wide popups and page tracking. In onCreate it inflates
 * the binding, sets it as content, stores the page id and then registers observers on the
 * application-scoped RoomViewModel. Each observer either shows a dialog on the top activity or
 * queues an animation, depending on which screen is on top, and then clears the event. onResume
 * and onStop report the page and session state, and onResume may also request a reward after a
 * jump to an app market. The class also keeps one reusable loading window and an IM login helper
 * that can wait for the login result.
 */
package com.lannevel.porostwo.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.im.kit.custom.CpCeremonyAttachment
import com.lannevel.im.kit.custom.GiftSwitchAttachment
import com.lannevel.im.kit.custom.InviteAddFamilyTeamPopupAttachment
import com.lannevel.im.kit.custom.BelriLorLeaderAttachment
import com.lannevel.im.kit.custom.BelriLorOnMicInviteAttachment
import com.lannevel.im.kit.custom.MarketScoreAttachment
import com.lannevel.im.kit.custom.OfficialAnnounceWatchAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.helper.cache.NimUserInfoCache
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.NeRtcTokenManager
import com.lannevel.poros.utils.PagesUtil
import com.lannevel.porostwo.base.view.LoadingWindow
import com.lannevel.porostwo.business.activitycenter.dialog.ActivityCenterRoomCloseDialog
import com.lannevel.porostwo.business.announce.dialog.OfficialAnnounceWatchDialog
import com.lannevel.porostwo.business.chat.SessionActivity
import com.lannevel.porostwo.business.family.dialog.KinInviteJoinRoomDialog
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.gift.GiftAnimManager
import com.lannevel.porostwo.business.gift.enum_.GiftAnimRoomType
import com.lannevel.porostwo.business.live.dialog.CpCeremonyAnimDialog
import com.lannevel.porostwo.business.live.dialog.CpCeremonyEndAnimDialog
import com.lannevel.porostwo.business.live.dialog.GiftSwitchAnimDialog
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.belrilor.bean.BelriLorUser
import com.lannevel.porostwo.business.belrilor.dialog.BelriLorLeaderDialog
import com.lannevel.porostwo.business.belrilor.dialog.BelriLorOnMicInviteDialog
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.multicloud.mcchannel.McVoiceChannelActivity
import com.lannevel.porostwo.business.multicloud.mcchannel.v2.McVoiceChannelV2Activity
import com.lannevel.porostwo.business.multicloud.mcfamily.MCPelvoTroFragment
import com.lannevel.porostwo.business.multicloud.mcfamily.MCSimpleFamilyFragment
import com.lannevel.porostwo.business.union.v2.UnionHallContainerActivity
import com.lannevel.porostwo.dialog.BindPhoneRewardDialog
import com.lannevel.porostwo.dialog.FamilyTeamInviteDialog
import com.lannevel.porostwo.dialog.MarketScoreDialog
import com.lannevel.porostwo.dialog.PermissionLackDialog
import com.lannevel.porostwo.utils.ChannelMonitor as AppMarketHelper
import com.lannevel.porostwo.utils.PreloadLayoutManager
import com.lannevel.porostwo.utils.inflateBinding
import com.netease.nimlib.sdk.msg.MsgService
import analytics.EventReporter
import app.announce.OfficialAnnounceManager
import app.cloud.CloudManager
import app.media.utils.RoomViewModel
import com.lannevel.porostwo.getTopActivity
import com.lannevel.base.ext.lazyNone
import logging.logInfo
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken
import app.utils.LogUtils2.logWithTag
import app.cloud.log.Reporter
import request.RequestBuilder
import schedulers.SchedulerProvider
import app.lantaren.RoomInfoHolder
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * T is the binding type of the subclass; generateActivityViewBinding produces it from javaClass
 * unless a subclass overrides that method.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    /**
     * Assigned in onCreate just before setContentView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mBinding: T

    /** The inflated binding, as the screens read it. */
    @JvmName("requireMBinding")
    fun getMBinding(): T = mBinding

    protected open fun needSetTheme(): Boolean = true

    /**
     * True from onResume until onPause. It is set after the super calls, so code running inside
     * those super calls still sees the previous value.
     */
    var isResume = false

    /** The same flag, for the callers that ask for it as a call. */
    @JvmName("isResumeValue")
    fun isResume() = isResume

    /** Whether the page may be closed by a swipe; pages that allow it say so. */
    open fun isSwipeEnabled(): Boolean = false

    // 是否亮色模式
    open fun isLightMode(): Boolean = false

    // 是否透明状态栏
    open fun needTransparent(): Boolean = false
    /**
     * Empty until onCreate copies getPageId() into it. The heartbeat and the stay tracker read
     * this stored copy, so getPageId is consulted once per activity instance.
     */
    private var pageId = ""

    // Page 级自动注入（仅覆写 getTrackParams，即可让整页所有上报携带这些参数；hashCode 由基类维护）
    private val baseBusinessLifecycle = PageStayTracker()

    /**
     * 页面 ID，用于心跳上报。默认返回类名，子类可重写自定义。
     */
    open fun getPageId(): String = this::class.java.simpleName

    /** 页面级自动注入参数；子类覆写返回默认参数，hashCode 已由基类自动带上 */
    open fun getTrackParams(): Map<String, String> = emptyMap()

    /* 更新页面级自动注入参数 */
    private fun updateTrackParams() {
        // hashCode is put in first and getTrackParams is merged over it, so a subclass that
        // returns its own "hashCode" key replaces the base value.
        baseBusinessLifecycle.setParams(mutableMapOf("hashCode" to hashCode().toString()).apply { putAll(getTrackParams()) })
    }

    private fun initGlobalObserver() {
        // The tracker gets the same map that updateTrackParams builds, and it is detached in
        // onDestroy.
        baseBusinessLifecycle.attach(this, mutableMapOf("hashCode" to hashCode().toString()).apply { putAll(getTrackParams()) }, pageId)
        // The view model is app-wide, but each observer is tied to this activity's lifecycle, so
        // every live BaseActivity observes the same events. LiveData hands its latest value to
        // each observer that becomes active, which is why the handlers call clear() once they have
        // acted.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).cpCeremonyEnd.observe(this, observerCpCeremonyEnd())
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).cpCeremony.observe(this, observerCpCeremony())
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).giftSwitch.observe(this, observerGiftSwitch())
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).officalAnnounceWatch.observe(this, observerOfficialAnnounceWatch())
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).belriLorLeaderNotice.observe(this, observerBelriLorLeaderNotice())
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).belriLorOnMicInvite.observe(this, observerBelriLorOnMicInvite())
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).inviteAddFamilyTeamPopup.observe(this, observerFamilyTeamInvite())
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).marketScore.observe(this, observerMarketScore())
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).bindPhoneSuccess.observe(this, observerBindPhoneSuccess())
    }


    private val familyTeamInviteDialog by lazyNone { FamilyTeamInviteDialog(this) }
    private val bindPhoneReward by lazyNone { BindPhoneRewardDialog(this) }
    private fun observerBindPhoneSuccess(): Observer<String?> {
        return Observer {
            // When a subclass opts out, the handler returns before clear(), so the event stays set
            // for another activity's observer to show.
            if (!isObserverBind()) return@Observer
            bindPhoneReward.setCoin(it!!)
            bindPhoneReward.showPopupWindow()
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).bindPhoneSuccess.clear()
        }
    }

    private fun observerCpCeremony(): Observer<in CpCeremonyAttachment> {
        return Observer {
            // While a room is active the ceremony is dropped rather than deferred: the event is
            // cleared and no dialog is shown.
            if (RoomInfoHolder.isRoomActive()) {
                PorosApplication.instance.getViewModel(RoomViewModel::class.java).cpCeremony.clear()
                return@Observer
            }
            // Only these four screens show the ceremony. On any other screen the event is left
            // set, so an observer in one of these screens can still handle it.
            if (this is SessionActivity || this is LiveVoiceActivity || this is MainActivity || this is McVoiceChannelActivity) {
                // When ActivityUtils.getTopActivity() returns null, this activity hosts the dialog.
                val context: Activity = ActivityUtils.getTopActivity() ?: this
                CpCeremonyAnimDialog(context).apply {
                    attachment = it
                    show()
                }
                PorosApplication.instance.getViewModel(RoomViewModel::class.java).cpCeremony.clear()
            }
        }
    }

    private fun observerCpCeremonyEnd(): Observer<in CpCeremonyAttachment> {
        return Observer {
            // Unlike the start ceremony, there is no active-room check here. The event is cleared
            // only when one of these four screens handled it.
            if (this is SessionActivity || this is LiveVoiceActivity || this is MainActivity || this is McVoiceChannelActivity) {
                val context: Activity = ActivityUtils.getTopActivity() ?: this
                CpCeremonyEndAnimDialog(context).apply {
                    setAttachment(it)
                    show()
                }
                PorosApplication.instance.getViewModel(RoomViewModel::class.java).cpCeremonyEnd.clear()
            }
        }
    }

    private fun observerFamilyTeamInvite(): Observer<InviteAddFamilyTeamPopupAttachment> {
        return Observer {
            // Uses this activity's lazily created dialog, so the invite is shown by whichever
            // activity's observer receives it first.
            familyTeamInviteDialog.showInvite(it!!)
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).inviteAddFamilyTeamPopup.clear()
        }
    }

    private fun observerGiftSwitch(): Observer<in GiftSwitchAttachment> {
        return Observer {
            // showGlobalGiftAnim is false unless a subclass overrides it. The event is cleared
            // either way, so a screen that returns false still consumes the animation.
            if (showGlobalGiftAnim()) {
                val activity: Activity = ActivityUtils.getTopActivity() ?: this
                GiftSwitchAnimDialog(activity).apply {
                    setAttachment(it)
                    show()
                }
            }
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).giftSwitch.clear()
        }
    }

    private fun observerBelriLorLeaderNotice(): Observer<in BelriLorLeaderAttachment> {
        return Observer {
            val viewModel = PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            // The dialog is hosted by the top activity, not by this one, and only when that
            // activity is a BaseActivity that is neither finishing nor destroyed; in every other
            // case the notice is discarded.
            val activity = ActivityUtils.getTopActivity()
            if (activity is BaseActivity<*>) {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    BelriLorLeaderDialog(activity).apply {
                        // The attachment's female fields become the first user passed to setData,
                        // and its male fields become the second.
                        setData(BelriLorUser().apply {
                            userId = it.femaleUserId
                            nickName = it.femaleNickName
                            avatar = it.femaleAvatar
                        }, BelriLorUser().apply {
                            userId = it.maleUserId
                            nickName = it.maleNickName
                            avatar = it.maleAvatar
                        }, it.desc)
                    }.showPopupWindow()
                    viewModel.belriLorLeaderNotice.clear()
                    return@Observer
                }
            }
            viewModel.belriLorLeaderNotice.clear()
        }
    }

    private fun observerBelriLorOnMicInvite(): Observer<in BelriLorOnMicInviteAttachment> {
        return Observer {
            // The event is cleared before any check, so every early return below drops the invite
            // for good.
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).belriLorOnMicInvite.clear()
            val activity = ActivityUtils.getTopActivity()
            if (activity is BaseActivity<*> && !activity.isFinishing && !activity.isDestroyed) {
                if (it.roomId.isEmpty()) {
                    Reporter.log("幸运礼包上麦邀请缺少 room_id, taskId=${it.taskId}", true)
                    return@Observer
                }
                if (BelriLorOnMicInviteDialog.Companion.isInRoom(it.roomId)) {
                    return@Observer
                }
                if (RoomInfoHolder.isRoomActive()) {
                    Reporter.log("幸运礼包上麦邀请在家族语音频道内不弹, taskId=${it.taskId}", true)
                    return@Observer
                }
                // The reference lives in the companion object, so one invite dialog is tracked
                // across all activities: a newer invite dismisses the one still showing. Because
                // the reference is weak, a closed dialog can be collected.
                belriLorOnMicInviteDialogRef?.get()?.takeIf { d -> d.isShowing }?.dismiss()
                val dialog = BelriLorOnMicInviteDialog(activity).apply {
                    setInvite(it!!)
                }
                dialog.showPopupWindow()
                belriLorOnMicInviteDialogRef = WeakReference(dialog)
            }
        }
    }

    private fun observerMarketScore(): Observer<MarketScoreAttachment> {
        return Observer { attachment ->
            lifecycleScope.launch(Dispatchers.IO) {
                attachment.page_white_list?.let { pages ->
                    val pUtils = PagesUtil
                    if (pUtils.isWhitePage(pages)) {
                        showMarketDialog(attachment)
                    } else {
                        Reporter.log("MarketDialog：Received market pop-up message, but did not hit the whitelist,list:${attachment.page_white_list},nowPage:${pUtils.getTopPageName()}")
                    }
                }
            }
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).marketScore.clear()
        }
    }

    private suspend fun showMarketDialog(attachment: MarketScoreAttachment) {
        withContext(Dispatchers.Main) {
            getTopActivity()?.let {
                // The dialog is built on the top activity rather than this one, and only while
                // AppMarketHelper.count is 0.
                if (AppMarketHelper.count == 0) MarketScoreDialog(it).bindAttachment(attachment)
            }
        }
    }

    // 官方公告观察弹窗：按当前页面类型入队到对应的动画队列
    private fun observerOfficialAnnounceWatch(): Observer<in OfficialAnnounceWatchAttachment> {
        return Observer {
            val viewModel = PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            // Announcements are discarded in three cases: the feature is disabled, a room is
            // active, or the top screen has no animation queue.
            if (!OfficialAnnounceManager.isEnabled()) {
                viewModel.officalAnnounceWatch.clear()
                return@Observer
            }
            if (RoomInfoHolder.isRoomActive()) {
                viewModel.officalAnnounceWatch.clear()
                return@Observer
            }
            val activity = ActivityUtils.getTopActivity()
            val animRoomType = resolveOfficialAnnounceAnimRoomType(activity)
            if (activity == null || animRoomType == null) {
                viewModel.officalAnnounceWatch.clear()
                return@Observer
            }
            // The dialog is not shown directly here; it is handed to the GiftAnimManager instance
            // for the resolved room type.
            OfficialAnnounceWatchDialog(activity).apply { setAttachment(it) }.also {
                GiftAnimManager.getInstance(animRoomType).add(it)
                viewModel.officalAnnounceWatch.clear()
            }
        }
    }

    private fun resolveOfficialAnnounceAnimRoomType(activity: Context?): GiftAnimRoomType? {
        // Both voice channel activities share PLATFORM_ACTIVITY. A null or unlisted activity
        // yields null, which makes the caller drop the announcement.
        return when (activity) {
            is SessionActivity -> GiftAnimRoomType.P2P_CHAT
            is LiveVoiceActivity -> GiftAnimRoomType.LIVE
            is McVoiceChannelActivity, is McVoiceChannelV2Activity -> GiftAnimRoomType.PLATFORM_ACTIVITY
            is UnionHallContainerActivity -> resolveUnionHallAnimRoomType(activity)
            is MainActivity -> GiftAnimRoomType.MAIN_HOME
            else -> null
        }
    }

    private fun resolveUnionHallAnimRoomType(activity: UnionHallContainerActivity): GiftAnimRoomType? {
        // MCSimpleFamilyFragment is checked first, so a hall that holds both fragment kinds maps
        // to FAMILY_MC.
        val fragments = activity.getSupportFragmentManager().getFragments()
        if (fragments.any { o -> o is MCSimpleFamilyFragment }) return GiftAnimRoomType.FAMILY_MC
        if (fragments.any { o -> o is MCPelvoTroFragment }) return GiftAnimRoomType.FAMILY
        return null
    }

    /**
     * Created on the first getActivityViewModel call and then reused, so every call in this
     * activity reads from the same ViewModelStore.
     */
    private var mActivityProvider: ViewModelProvider? = null
    val kinInviteJoinRoomDialog by lazyNone { KinInviteJoinRoomDialog(this) }

    // 返回 false 时不弹绑定手机奖励弹窗
    open fun isObserverBind(): Boolean {
        return true
    }

    // 生成viewBinding类,通过反射获取
    open fun generateActivityViewBinding(): T {
        // Called once in onCreate, before setContentView. A subclass can override it to build its
        // binding without reflection.
        return javaClass.inflateBinding(layoutInflater)
    }

    open fun <V : ViewModel> getActivityViewModel(modelClass: Class<V>): V {
        if (mActivityProvider == null) {
            // 这里的ViewModel作用域是Activity
            mActivityProvider = ViewModelProvider(this)
        }
        return mActivityProvider!!.get(modelClass)
    }

    /**
     * Transparent pages get status bar colour 0, which is fully transparent in ARGB, and their
     * light mode follows isLightMode. All other pages always get light mode and keep their
     * existing bar colour.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (needTransparent()) {
            BarUtils.setStatusBarColor(window, 0)
            BarUtils.setStatusBarLightMode(this, isLightMode())
        } else {
            BarUtils.setStatusBarLightMode(this, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout preload starts once the Activity's theme is set: its background inflates read that theme.
        PreloadLayoutManager.startInflate(this)
        logInfo("BaseActivity onCreate, " + this.javaClass.simpleName)
        try {
            // -0x1 is 0xFFFFFFFF as an ARGB int. Any exception thrown while setting it is printed
            // and then ignored.
            window.navigationBarColor = -0x1 // 设置为白色
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The order is binding, content view, pageId, then observers: initGlobalObserver passes
        // pageId to the tracker, so pageId has to be set first.
        mBinding = generateActivityViewBinding()
        setContentView(mBinding.root)
        pageId = getPageId()
        initGlobalObserver()
    }

    /** 全局礼物动画开关，默认 false */
    open fun showGlobalGiftAnim(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        logInfo("BaseActivity onDestroy, " + this.javaClass.simpleName)
        // Releases the tracker that initGlobalObserver attached in onCreate.
        baseBusinessLifecycle.detach()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The framework calls this only when the activity is re-created from saved state, so the
        // event counts pages rebuilt after the system recycled them.
        EventReporter.reportEventWithParams(
            "b_activity_recycle",
            mapOf("activity_name" to this::class.java.simpleName)
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent, so getTrackParams sees the new values
        // if it reads them from the intent.
        setIntent(intent)
        // 新 intent 携带的参数都更新
        updateTrackParams()
    }

    override fun onResume() {
        super.onResume()
        logInfo("BaseActivity onResume, " + this.javaClass.simpleName)
        // The stored pageId is set as the heartbeat page name on each resume, together with the
        // session environment sent below.
        HeartBeatUtil.setPageName(pageId)
        isResume = true
        requestMarketAward()
        CloudManager.sendSessionEnv(JQSDKType.NET_EASE, "all", JQMsgEnvType.NONE)
    }

    override fun onPause() {
        super.onPause()
        logInfo("BaseActivity onPause, " + this.javaClass.simpleName)
        isResume = false
    }

    override fun onStop() {
        super.onStop()
        logInfo("BaseActivity onStop, " + this.javaClass.simpleName)
        // isInBackground is used only in the log line; the check below calls isAppForeground
        // again.
        val isInBackground: Boolean = !AppUtils.isAppForeground()
        val avKitManager = AvKitManager
        logWithTag("alex", "onStop()-- 是不是在后台$isInBackground，有没有rtc运行${!avKitManager.isInTalteTor()}")
        if (!AppUtils.isAppForeground()) {
            //处理app在后台，如果有rtc语音直播，当前所在页面不重置，如果没有语音频道，当前页面重置为无
            if (!avKitManager.isInTalteTor()) {
                CloudManager.sendSessionEnv(JQSDKType.NET_EASE, MsgService.MSG_CHATTING_ACCOUNT_NONE, JQMsgEnvType.NONE)
            }
        }
    }

    /**
     * With no callback there is no latch and nothing waits. With a callback, a background
     * coroutine waits up to 20 seconds for the login result and then runs the callback on Main
     * whether login succeeded, failed or timed out. For example, a login that answers after 3 s
     * calls back after about 3 s, while one that never answers calls back after 20 s.
     */
    fun initTencent(callBack: (() -> Unit)? = null) {
        val startTime = System.currentTimeMillis()
        Reporter.log("Im Login start Time:${startTime}")
        var latch: CountDownLatch? = if (callBack == null) null else CountDownLatch(1)
        CloudManager.loginNetIm(AccountUtil.getUserIdOrEmpty(), AccountUtil.getUserInfo()?.im_token ?: "") { code, _ ->
            latch?.countDown()
            if (code == 0) {
                //登录成功时缓存所有用户信息
                NimUserInfoCache.getInstance().loadAllUserInfos()
            }
        }

        NeRtcTokenManager.setTokenCallback(LogCallback())
        latch?.let { lt ->
            GlobalScope.launch(Dispatchers.IO) {
                lt.await(20, TimeUnit.SECONDS)
                latch = null
                withContext(Dispatchers.Main) {
                    val losingTime = System.currentTimeMillis() - startTime
                    Reporter.log("Im Login end Time:${losingTime}")
                    callBack?.invoke()
                }
            }
        }

    }

    /**
     * Forwards only the IM video token, which it uses to refresh the RTC token; the other
     * callbacks just call the interface defaults.
     */
    class LogCallback : NeRtcTokenManager.TokenCallback {
        override fun onSignReceived(signToken: String?) {
            super.onSignReceived(signToken)
        }

        override fun onImVideoToken(imVideoToken: String?) {
            super.onImVideoToken(imVideoToken)
            CloudManager.refreshNetRtcToken(imVideoToken)
        }

        override fun onAgoraToken(agoraToken: String?) {
            super.onAgoraToken(agoraToken)
        }

        override fun onFailed() {
            super.onFailed()
        }
    }

    // 前台且距上次跳转应用市场已超过设定时长时请求奖励，之后总是重置记录
    private fun requestMarketAward() {
        if (AppUtils.isAppForeground()) {
            // jumpCount is multiplied by 1000 and compared with the elapsed milliseconds. With
            // jumpCount 15 and a jump 20000 ms ago, 20000 > 15000, so the reward is requested. A
            // lastJumpTime of 0 means no jump is recorded.
            if (AppMarketHelper.lastJumpTime > 0 && System.currentTimeMillis() - AppMarketHelper.lastJumpTime > AppMarketHelper.jumpCount * 1000) {
                getWithToken(
                    RequestBuilder.create(ApiEndpoints.marketAwardUrl())
                        .addParam("token", AccountUtil.getToken())
                        .addParam("phone_brand", GlobalConfig.getInstance().brand)
                )
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(ToastResultObserver())
            }
        }
        AppMarketHelper.reset()
    }

    /**
     * Both outcomes end in a toast: the server's msg on failure, and AppMarketHelper.channel on
     * success.
     */
    class ToastResultObserver : ObjectObserver<BaseBean>() {
        override fun failed(result: BaseBean) {
            ToastUtils.showShort(result.msg)

        }

        override fun success(result: BaseBean) {
            ToastUtils.showShort(AppMarketHelper.channel)
        }

    }

    fun showLoading(outSideDismiss: Boolean = false) {
        // The window is created once and then reused. outSideDismiss takes effect only at
        // creation; later changes go through updateDialogCancelable.
        if (loadingWindow == null) {
            loadingWindow = LoadingWindow(this, outSideDismiss)
        }
        if (!loadingWindow!!.isShowing) {
            loadingWindow!!.showPopupWindow()
        }
    }

    fun hideLoading() {
        // Shown before this page had its window, the window waits for it and shows later: that
        // pending show is dropped here, or it would stay over the page after this hide.
        if (loadingWindow?.isShowing == false) {
            loadingWindow?.onDestroy()
            loadingWindow = null
        }
        // A window that is showing is only dismissed, not destroyed, so showLoading can reuse it.
        loadingWindow?.dismiss()
    }

    private var loadingWindow: LoadingWindow? = null

    /** The loading window is the dialog the activity keeps: whether a tap outside closes it, and closing it. */
    fun updateDialogCancelable(isCancelable: Boolean) {
        loadingWindow?.setOutSideDismiss(isCancelable)
    }

    /**
     * Closes only the loading window; the lazily created dialogs of this class are left as they
     * are.
     */
    fun dismissDialogs() = hideLoading()

    /**
     * Built on first access and bound to this activity, like the other lazyNone dialogs of this
     * class.
     */
    val voiceChannelCloseDialog by lazyNone {
        ActivityCenterRoomCloseDialog(this)
    }


    companion object {

        private var belriLorOnMicInviteDialogRef: WeakReference<BelriLorOnMicInviteDialog>? = null
        const val BASIC_PERMISSION_REQUEST_CODE = 256

    }

    val mPermissionLackDialog by lazyNone {
        PermissionLackDialog(this)
    }
}
