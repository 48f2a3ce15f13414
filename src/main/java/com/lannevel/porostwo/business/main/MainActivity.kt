/*
 * Hosts the app's main tabbed screen together with the chat and room SDK listeners that feed it.
 * onCreate runs a fixed startup sequence: it registers ImMessageListener, starts Tencent init,
 * registers receivers, attaches LiveData observers, builds the tabs, runs initBusiness and then
 * the one-off popups. onDestroy removes the chat callback, the three receivers and the forever
 * observer. setupTabs rebuilds the TabLayout and ViewPager together from MainTabAdapter.getTabs(),
 * and the mirrored tabs list it fills is what every position-to-type lookup reads. Navigation
 * arrives mostly as app-wide LiveData events, and launch or new intents route to chats, family
 * rooms or the union hall.
 */
package com.lannevel.porostwo.business.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.chat.notify.JQCustomNotification
import app.chat.notify.NimStatsReporter
import app.cloud.CloudManager
import app.cloud.callback.ChatRoomMessageCallback
import app.cloud.callback.ImCustomMessageCallback
import app.im.session.ImMessageDispatcher
import app.media.utils.AppUtils.getAppViewModel
import com.lannevel.im.kit.custom.CustomAttachParser
import android.app.Activity
import com.lannevel.im.kit.custom.RoomInviteNearAttachment
import com.lannevel.im.kit.custom.InviteNewGuestAttachment
import com.lannevel.im.kit.custom.FamilyRookieNotifyAttachment
import com.lannevel.im.kit.custom.UniqueCpHotAttachment
import com.lannevel.im.kit.custom.CoinChangeAttachment
import com.lannevel.im.kit.custom.GiftCoinChangeAttachment
import com.lannevel.im.kit.custom.P2pActionAttachment
import com.lannevel.im.kit.custom.GiveRewardAttachment
import com.lannevel.im.kit.custom.GuardCpAttachment
import com.lannevel.im.kit.custom.CpCeremonyAttachment
import com.lannevel.im.kit.custom.CpLevelUpSuccessAttach
import com.lannevel.im.kit.custom.FamilyGoldenTigerNitifyCPActionAttachment
import com.lannevel.im.kit.custom.GiftSwitchAttachment
import com.lannevel.im.kit.custom.OfficialAnnounceWatchAttachment
import com.lannevel.im.kit.custom.BelriLorLeaderAttachment
import com.lannevel.im.kit.custom.BelriLorTaskUpdateAttachment
import com.lannevel.im.kit.custom.BelriLorOnMicInviteAttachment
import com.lannevel.im.kit.custom.CpVoiceTogetherAttachment
import com.lannevel.im.kit.custom.InviteAddFamilyTeamPopupAttachment
import com.lannevel.im.kit.custom.ReceivedBlindGiftAttachment
import com.lannevel.im.kit.custom.ReceivedCFBlindGiftAttachment
import com.lannevel.im.kit.custom.MarketScoreAttachment
import com.lannevel.im.kit.custom.CpHugAttachment
import com.lannevel.im.kit.custom.CpHugSuccess
import com.lannevel.im.kit.custom.BlackMsgAttachment
import com.lannevel.im.kit.custom.ReceivedGashaponGiftAttachment
import com.lannevel.im.kit.custom.CpTaskFaceSuccessAttachment
import com.lannevel.im.kit.custom.CpTaskFaceAttachment
import com.lannevel.im.kit.custom.CpMaintainChangeAttachment
import com.lannevel.im.kit.custom.FamilyActionAttachment
import com.lannevel.im.kit.custom.DiscountDayNoticeAttachment
import com.lannevel.porostwo.business.cp.dialog.DiscountDayNoticeDialog
import com.lannevel.porostwo.business.family.activity.dialog.WelcomeRookieNotifyDialog
import com.lannevel.porostwo.business.family.dialog.UniqueCpKeepDialog
import com.lannevel.porostwo.dialog.InviteGuestOnMicMoneyDialog
import livedata.MutableLiveData2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.business.closefriend.CloseFriendUtil
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.quickmatch.dialog.ContinueFindDialog
import com.lannevel.porostwo.utils.MmkvUtil
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.tencent.smtt.sdk.QbSdk
import family.message.FamilyMessageManager
import activityentry.ActivityEntrySwitch
import app.main.tabs.TabPagerAdapter as MainTabAdapter
import adapter.TabAction
import analytics.Tracker
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Space
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import appstart.AppStartReporter
import app.channel.ChannelResolver as ChannelUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.google.android.material.tabs.TabLayout
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.im.kit.emoji.StickerManager
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.libfeed.http.FeedUserManager
import com.lannevel.logger.Logger as AppLogger
import com.lannevel.poros.PorosApplication as PorosApp
import com.lannevel.poros.databinding.ActivityMainBinding
import com.lannevel.poros.entity.CPHug
import com.lannevel.poros.entity.CpUniquePopup
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.entity.TabIndex
import com.lannevel.poros.helper.cache.NimUserInfoCache
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.DeviceInfoUtil
import com.lannevel.poros.utils.SystemUtils
import com.lannevel.porostwo.ability.anti.AntiCheat
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.AliveSetting
import com.lannevel.porostwo.bean.AppUpdateInfo
import com.lannevel.porostwo.bean.FamilyExtraParam
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.OpenServerHallParams
import com.lannevel.porostwo.business.activity.ActivityInfoManager
import com.lannevel.porostwo.business.dress.newperson.NewPersonActivityDialog
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.gift.GiftAnimManager
import com.lannevel.porostwo.business.gift.enum_.GiftAnimRoomType
import com.lannevel.porostwo.business.gift.util.GiftUtil
import com.lannevel.porostwo.business.invite.SameCityInviter
import com.lannevel.porostwo.business.live.tencent.task.supply.SupplyTaskManager
import com.lannevel.porostwo.business.login.register.InterestTagsBottomSheet
import com.lannevel.porostwo.business.main.answer.GuideAnswerDialog
import com.lannevel.porostwo.business.main.dialog.ActiveCommonDialog
import com.lannevel.porostwo.business.main.viewmodel.MainViewModel
import com.lannevel.porostwo.business.mine.dialog.CPTaskHugDialog
import com.lannevel.porostwo.business.mine.dialog.CPTaskFaceDialog
import com.lannevel.porostwo.business.mine.dialog.CpUniquePopupDialog
import com.lannevel.porostwo.business.multicloud.base.UnionTabHost
import com.lannevel.porostwo.business.zalvenia.dialog.NormalGamePkInviteDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.router.DeepLinkHandler
import com.lannevel.porostwo.business.router.SchemeUtils
import com.lannevel.porostwo.business.router.home.BaseHomeSubPageParams
import com.lannevel.porostwo.business.send_gift.PorosSendGiftDialog
import com.lannevel.porostwo.business.teen.TeenModeDialog
import com.lannevel.porostwo.business.union.fragment.UnionFragment
import com.lannevel.porostwo.dialog.NewUserGuideDialog
import com.lannevel.porostwo.dialog.ReturnUserCPRewardDialog
import com.lannevel.porostwo.dialog.UpdateAppDialog
import com.lannevel.porostwo.nim.push.tencent.TUIOfflinePushManager
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.HomeDialogManager
import com.lannevel.porostwo.utils.FloatWindowHelper as HomeFloatManager
import com.lannevel.porostwo.utils.HomeGuideChecker
import com.lannevel.porostwo.utils.HomeStartupHelper
import com.lannevel.porostwo.utils.InquireCenter
import com.lannevel.porostwo.utils.LocalMediaPathHelper
import com.lannevel.porostwo.utils.MainActivityHolder
import com.lannevel.porostwo.utils.NotificationGuide
import com.lannevel.porostwo.utils.OnceRunner
import com.lannevel.porostwo.utils.StringUtils
import com.lannevel.porostwo.utils.UnionUnreadFetcher
import com.lannevel.porostwo.utils.config.ConfigManager as ConfigSwitch
import com.lannevel.porostwo.utils.getTopMargin
import com.lannevel.porostwo.utils.isNotNullOrEmpty
import com.lannevel.base.ext.isSameContent
import com.lannevel.porostwo.utils.launchDelayed
import com.lannevel.porostwo.utils.launchDelayed as runDelayed
import com.lannevel.porostwo.utils.runWhenMainIdle as runOnMainIdle
import com.lannevel.porostwo.utils.setGrayscale
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setTopMargin
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.TabNewView
import razerdp.basepopup.BasePopupWindow
import com.lannevel.porostwo.widgets.ViewPagerTabMediator
import com.luck.picture.lib.PictureSelector
import com.lzf.easyfloat.EasyFloat
import com.taobao.sophix.SophixManager
import com.tencent.bugly.crashreport.CrashReport
import common.HomeTabViewModel
import app.media.utils.AppUtils.getAppViewModel as appEvents
import com.lannevel.porostwo.registerReceiverCompat
import com.lannevel.porostwo.takeIfTrue
import common.traceSection
import com.lannevel.porostwo.unsafeLazy
import com.blankj.utilcode.util.LogUtils as DebugLog
import app.debug.BatteryReceiver
import device.UsageTimer
import foreground.ForegroundWatcher
import com.lannevel.porostwo.business.data.DataRepository as FriendCache
import homeshared.HomeSharedViewModel
import com.lannevel.lib.avchat.cloud.JQCloudManager as ImSdkManager
import imstate.ImStateHolder
import install.InstallReferrerReporter
import keepalive.KeepAliveManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.lannevel.porostwo.business.main.notification.GTNotification as LaunchSourceTracker
import com.lannevel.poros.bus.EventLiveData
import mine.MineRedDot
import network.NetworkChangeReceiver
import perf.StartupTracer
import permission.PushPermissionChecker
import app.report.ReportLogger as LogReporter
import sound.SoundLengthChecker
import startup.StartupTask
import subpage.HomeSubPageNavigator
import app.task2.TaskRegistry
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.system.exitProcess

/** A union anchor is a signed anchor (sign_role set), with or without a union of their own. */
private fun AccountUtil.isUnionAnchor(): Boolean = (getUserInfo()?.sign_role ?: 0) > 0

/**
 * The home screen's chat listener. Incoming messages also pass SessionMessageFilter's typed hooks:
 * each hands its attachment to the app-wide stream or dialog that shows it, and returns whether it
 * was consumed.
 */
class ImMessageListener : SessionMessageFilter("") {

    /**
     * Posts true to imLoginLiveData only for a LOGINED status. Every status change also stores
     * CloudManager's current enter code under SDK_STATUS.
     */
    override fun onAuthOnlineStatus(code: Int, desc: String) {
        super.onAuthOnlineStatus(code, desc)
        if (StatusCode.LOGINED.value == code) {
            getAppViewModel().imLoginLiveData.postValue(true)
        }
        MmkvUtil.encode("SDK_STATUS", CloudManager.getEnterCode())
    }

    /**
     * Every notification's content is parsed into an attachment for the dispatcher's common
     * status, and the raw notification is also wrapped for stats reporting.
     */
    override fun onCustomNotification(notification: CustomNotification) {
        super.onCustomNotification(notification)
        ImMessageDispatcher.updateCommonStatus(
            CustomAttachParser().parse(notification.content)
        )
        NimStatsReporter.reportNotification(JQCustomNotification(notification))
    }

    /**
     * toMutableList hands the dispatcher its own copy, so any changes it makes leave the caller's
     * list untouched.
     */
    override fun onAppReceiveMsg(messages: List<JQIMMessage>) {
        super.onAppReceiveMsg(messages)
        ImMessageDispatcher.handleIncomingMessages(messages.toMutableList())
    }

    /**
     * These four base hooks are empty, so message changes, revokes, received batches and raw
     * custom content cause no work here.
     */
    override fun handleMessageChange(message: JQIMMessage) {}
    override fun handleRevokedMessage(message: JQIMMessage) {}
    override fun handleReceivedMessages(messages: List<JQIMMessage>) {}
    override fun handleCustomContent(content: String) {}

    /**
     * Posts asynchronously and always reports the attachment as consumed, which lets each typed
     * hook below stay a single expression.
     */
    private fun <T> post(liveData: MutableLiveData2<T>, value: T): Boolean {
        liveData.postValue(value)
        return true
    }

    /**
     * Runs the dialog builder on the current top activity when there is one. It returns true even
     * when there is no activity, so the message counts as consumed either way.
     */
    private fun showOnTop(show: (Activity) -> Unit): Boolean {
        ActivityUtils.getTopActivity()?.let(show)
        return true
    }

    /**
     * A hook that returns false reports its attachment as not consumed.
     */
    override fun handleRoomInviteNear(msg: JQIMMessage, attachment: RoomInviteNearAttachment) = false
    override fun handleInviteNewGuest(msg: JQIMMessage, attachment: InviteNewGuestAttachment) =
        true.also { InviteGuestOnMicMoneyDialog.onReceiveInvite(attachment) }
    override fun handleFamilyRookieNotify(msg: JQIMMessage, attachment: FamilyRookieNotifyAttachment) =
        showOnTop { WelcomeRookieNotifyDialog(it).apply { bindAttachment(attachment) }.showPopupWindow() }
    override fun handleUniqueCpHot(msg: JQIMMessage, attachment: UniqueCpHotAttachment) =
        showOnTop { UniqueCpKeepDialog(it).apply { bindKeepInfo(attachment) }.showPopupWindow() }
    /**
     * Updates the stored coin balance first, then notifies observers with the same value as a
     * string.
     */
    override fun handleCoinChange(msg: JQIMMessage, attachment: CoinChangeAttachment): Boolean {
        AccountUtil.updateCoin(attachment.coin.toString())
        return post(getAppViewModel().coinLiveData(), attachment.coin.toString())
    }
    /**
     * Writes the gift-coin value into the cached user info object, then posts it as a string.
     */
    override fun handleGiftCoinChange(msg: JQIMMessage, attachment: GiftCoinChangeAttachment): Boolean {
        AccountUtil.getUserInfo()?.giftcoin = attachment.coin.toString()
        return post(getAppViewModel().giftCoinLiveData(), attachment.coin.toString())
    }
    /**
     * Consumed only when hintInfo is present. A null hintInfo posts nothing and returns false.
     */
    override fun handleP2pAction(msg: JQIMMessage, attachment: P2pActionAttachment) =
        attachment.hintInfo?.let { post(getAppViewModel().getHintInfo(), it) } ?: false
    override fun handleGiveReward(msg: JQIMMessage, attachment: GiveRewardAttachment) = false
    override fun handleGuardCp(msg: JQIMMessage, attachment: GuardCpAttachment) = false
    /**
     * Actions ending in _SUCCESS go to cpCeremonyEnd and all others go to cpCeremony.
     * SEND_ONLY_CP_SUCCESS also posts 0 to sendOnlyCpSuccess after that post, and the result is
     * always true.
     */
    override fun handleCpCeremony(msg: JQIMMessage, attachment: CpCeremonyAttachment) = post(
        if (attachment.customAttachmentAction.endsWith("_SUCCESS")) getAppViewModel().cpCeremonyEnd
        else getAppViewModel().cpCeremony, attachment
    ).also { if (attachment.customAttachmentAction == CpCeremonyAttachment.SEND_ONLY_CP_SUCCESS) getAppViewModel().sendOnlyCpSuccess.postValue(0) }
    override fun handleCpLevelUpSuccess(msg: JQIMMessage, attachment: CpLevelUpSuccessAttach) = false
    override fun handleFamilyGoldenTigerCpAction(msg: JQIMMessage, attachment: FamilyGoldenTigerNitifyCPActionAttachment) =
        post(getAppViewModel().getFamilyGoldenTigerNotifyCpAction(), attachment)
    override fun handleGiftSwitch(msg: JQIMMessage, attachment: GiftSwitchAttachment) =
        post(getAppViewModel().giftSwitch, attachment)
    override fun handleOfficialAnnounceWatch(msg: JQIMMessage, attachment: OfficialAnnounceWatchAttachment) =
        post(getAppViewModel().officalAnnounceWatch, attachment)
    override fun handleBelriLorLeader(msg: JQIMMessage, attachment: BelriLorLeaderAttachment) =
        post(getAppViewModel().belriLorLeaderNotice, attachment)
    override fun handleBelriLorTaskUpdate(msg: JQIMMessage, attachment: BelriLorTaskUpdateAttachment) =
        post(getAppViewModel().getBelriLorTaskUpdate(), attachment)
    override fun handleBelriLorOnMicInvite(msg: JQIMMessage, attachment: BelriLorOnMicInviteAttachment) =
        post(getAppViewModel().belriLorOnMicInvite, attachment)
    override fun handleCpVoiceTogether(msg: JQIMMessage, attachment: CpVoiceTogetherAttachment) =
        post(getAppViewModel().getCpVoiceTogether(), attachment)
    override fun handleInviteAddFamilyTeamPopup(msg: JQIMMessage, attachment: InviteAddFamilyTeamPopupAttachment) =
        post(getAppViewModel().inviteAddFamilyTeamPopup, attachment)
    override fun handleReceivedBlindGift(msg: JQIMMessage, attachment: ReceivedBlindGiftAttachment) =
        post(getAppViewModel().getReceivedBlindGift(), attachment)
    override fun handleReceivedCFBlindGift(msg: JQIMMessage, attachment: ReceivedCFBlindGiftAttachment) =
        post(getAppViewModel().getReceivedCfBlindGift(), attachment)
    override fun handleMarketScore(msg: JQIMMessage, attachment: MarketScoreAttachment) =
        post(getAppViewModel().marketScore, attachment)
    /**
     * Opens the hug dialog in invite mode on the top activity.
     */
    override fun handleCpHug(msg: JQIMMessage, attachment: CpHugAttachment) =
        showOnTop { CPTaskHugDialog(CPTaskHugDialog.invite_type, it).apply { showAttachment(attachment) }.showPopupWindow() }
    override fun handleCpHugSuccess(msg: JQIMMessage, attachment: CpHugSuccess) = false
    override fun handleBlackMsg(msg: JQIMMessage, attachment: BlackMsgAttachment) = false
    override fun handleReceivedGashaponGift(msg: JQIMMessage, attachment: ReceivedGashaponGiftAttachment) =
        post(getAppViewModel().getReceivedGashaponGift(), attachment)
    override fun handleCpTaskFaceSuccess(msg: JQIMMessage, attachment: CpTaskFaceSuccessAttachment) = false
    override fun handleCpTaskFace(msg: JQIMMessage, attachment: CpTaskFaceAttachment) =
        showOnTop { CPTaskFaceDialog(it).apply { showAttachment(attachment) }.showPopupWindow() }
    override fun handleCpMaintainChange(msg: JQIMMessage, attachment: CpMaintainChangeAttachment) = false
    override fun handleFamilyAction(msg: JQIMMessage, attachment: FamilyActionAttachment) = false
    override fun handleDiscountDayNotice(msg: JQIMMessage, attachment: DiscountDayNoticeAttachment) =
        showOnTop { DiscountDayNoticeDialog(it, attachment).showPopupWindow() }
}

/**
 * Suspend wrapper so the close-friend fetch can be called from a coroutine.
 */
internal suspend fun fetchCloseFriendOnCreate() {
    CloseFriendUtil.fetchIsNewCloseFriend()
}

/**
 * A no-argument function object: invoking it shows ContinueFindDialog on the given activity.
 */
class ContinueFindAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        showContinueFindDialog()
    }

    private fun showContinueFindDialog() {
        ContinueFindDialog(activity).showPopupWindow()
    }
}

/**
 * Any broadcast it receives makes FentaTiaManager readjust all its floats.
 */
class FentaTiaReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        FentaTiaManager.adjustAllFloatsAfterChange()
    }
}

/**
 * Pre-init callback with empty bodies, so both init results are ignored.
 */
class QbPreInitListener : QbSdk.PreInitCallback {
    override fun onCoreInitFinished() {}
    override fun onViewInitFinished(success: Boolean) {}
}


/**
 * After the default handling, passes each message in the batch, in order, to FamilyMessageManager.
 */
class ChatRoomListener : ChatRoomMessageCallback {
    override fun onMessagesReceived(messages: List<JQIMMessage>) {
        super.onMessagesReceived(messages)
        for (message in messages) {
            FamilyMessageManager.onMessageReceived(message)
        }
    }

    override fun onDebugLog(message: String) {}

}

/**
 * Registered under the /poros/main router path. UnionTabHost lets union screens ask whether their
 * tab is selected or active.
 */
@Router(path = "/poros/main")
class MainActivity : BaseActivity<ActivityMainBinding>(), UnionTabHost {

    companion object

    private var guideAnswerDialog: GuideAnswerDialog? = null
    /**
     * Set by the first back press in exit() and cleared 2 s later. A second press while it is set
     * leaves to the launcher.
     */
    private var exitPending = false
    private var gameRoomTeam = false
    /**
     * The last tab list built by setupTabs. selectDefaultTab searches it for the type-10 tab, and
     * the base-config observer compares it with a fresh list.
     */
    private var tabIndexes: List<TabIndex>? = null
    /**
     * Written only in the initTencent completion callback in onCreate.
     */
    var tencentInitialized = false
        private set
    /** True once initTencent has finished (read as a property and as a call by the union and family screens). */
    val isTencentInitialized: Boolean
        get() = tencentInitialized

    @JvmName("tencentInitializedNow")
    fun isTencentInitialized(): Boolean = tencentInitialized
    /**
     * Set from the keepTabBar event, and required by shouldShowUnionFloat.
     */
    private var forceTabVisible = false
    /**
     * Only updateMessageTab with reset=true writes this. While it is true, a friend-apply false
     * event leaves the dot alone.
     */
    private var unionTabResumed = false
    /**
     * While true, updateMessageTab keeps the dot shown and the friend-apply observer skips hiding
     * it. Selecting the type-5 tab clears it.
     */
    private var tabBarHidden = false
    /**
     * setupTabs keeps the mediator and listener here so it can detach the old ones before
     * attaching new ones; otherwise each rebuild would stack another listener.
     */
    private var tabMediator: ViewPagerTabMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Main-looper handler for the exit timer. onDestroy clears all of its callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val mainViewModel: MainViewModel by unsafeLazy { getActivityViewModel(MainViewModel::class.java) }
    private val stateHolder: HomeSharedViewModel by unsafeLazy { getActivityViewModel(HomeSharedViewModel::class.java) }
    /**
     * Mirror of the pager adapter's tab list. Positions from the pager and the TabLayout index
     * into it, so setupTabs replaces it together with the adapter.
     */
    private val tabs = ArrayList<TabIndex>()
    private val updateAppDialog: UpdateAppDialog by unsafeLazy { UpdateAppDialog(this) }
    private val riskControlHelper: RiskControlHelper by unsafeLazy { RiskControlHelper(this, mainViewModel) }
    private val batteryReceiver: BatteryReceiver by lazy { BatteryReceiver() }
    /**
     * Gate for the offscreen-limit change, which onWindowFocusChanged routes through runOnce on
     * every focus gain.
     */
    private val backPressGate = OnceRunner(true)

    private val configReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    private val networkReceiver: NetworkChangeReceiver by unsafeLazy { NetworkChangeReceiver() }

    /**
     * Built on first use. Picking an option asks the view model for a match, calls
     * showLoading(false) and dismisses the dialog; the match result arrives through
     * newUserToBoyLiveData.
     */
    private val newUserGuideDialog: NewUserGuideDialog by unsafeLazy {
        NewUserGuideDialog(this).also { dialog ->
            dialog.setOnSelectedListener { option ->
                mainViewModel.fetchNewUserToBoy(option)
                showLoading(false)
                dialog.dismiss()
            }
        }
    }

    /**
     * Added with observeForever in observeLiveData, so it is not tied to the lifecycle. On the
     * first true value it removes itself. If the top activity is another screen and this activity
     * is still alive, it opens login from that screen and finishes it. It then logs the account
     * out and resets it in every case.
     */
    private val tokenInvalidObserver = object : Observer<Boolean?> {
        override fun onChanged(value: Boolean?) {
            if (value == true) {
                appEvents().tokenInvalidFlag.removeObserver(this)
                val activity = ActivityUtils.getTopActivity()
                if (activity != null && activity !is MainActivity
                    && ActivityUtils.isActivityAlive(this@MainActivity)
                ) {
                    AppRouter.openLogin(activity, finishSelf = true)
                }
                AccountUtil.logoutAndReset(this@MainActivity, "main_token_invalid")
            }
        }
    }

    val tabSelectSignal = EventLiveData<Int>()
    /**
     * Set at creation. The first onWindowFocusChanged call reports the elapsed time and then sets
     * this to -1.
     */
    private var startTime: Long = System.currentTimeMillis()
    /**
     * Holds the latest value from the pageSource event.
     */
    var targetPage: String = ""
    private val subPageRouter: HomeSubPageNavigator by unsafeLazy { HomeSubPageNavigator() }

    override fun getPageId(): String {
        return "home"
    }

    override fun needTransparent(): Boolean {
        return true
    }

    override fun isUnionTabActive(): Boolean {
        // Reads the tab at the pager's current position. Type 10 counts as active only while this
        // activity is resumed.
        val item = tabs[mBinding.viewpager.currentItem]
        return item.type == 10 && isResume()
    }

    /** The union page is the tab on screen (GashaponRecvManager hides type 31/32 popups then). */
    val isUnionPageShowing: Boolean
        get() = isUnionTabActive()

    override fun isUnionTabSelected(): Boolean {
        return tabs[mBinding.viewpager.currentItem].type == 10
    }

    override fun showGlobalGiftAnim(): Boolean {
        return true
    }

    @SuppressLint("WrongConstant", "UnspecifiedRegisterReceiverFlag")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Removes the saved fragment and registry state before super.onCreate, so FragmentManager
        // does not restore old tab fragments and setupTabs builds them fresh.
        savedInstanceState?.let {
            it.remove("android:support:fragments")
            it.remove("android:fragments")
            it.remove("androidx.lifecycle.BundlableSavedStateRegistry.key")
        }
        super.onCreate(savedInstanceState)

        StartupTracer.begin()
        FeedUserManager.fetchPermissions()
        // Adds five placeholder tabs early. setupTabs later removes all tabs before adding the
        // real ones.
        inflateTabsAsync()
        window.setBackgroundDrawable(null)
        // Marks the main screen alive on the application object; onDestroy sets it back to false.
        PorosApp.getInstance().setMainAlive(true)
        startTime = System.currentTimeMillis()

        gameRoomTeam = AccountUtil.getUserInfo()?.game_room_team == true

        registerMainObserver()
        // On completion, posts tencentReady, then sets the flag, then starts offline push, in that
        // order.
        initTencent {
            appEvents().tencentReady.postValue(true)
            tencentInitialized = true
            TUIOfflinePushManager.initPush(this)
        }

        initSoundCheck()
        val filter = IntentFilter().apply {
            addAction("android.intent.action.CONFIGURATION_CHANGED")
            addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS")
        }
        registerReceiverCompat(configReceiver, filter)
        // Observers are attached before setupTabs and initBusiness so they see events posted
        // during those steps. setupTabs runs before initBusiness because selectDefaultTab reads
        // tabIndexes and the pager.
        stateHolder.initialize()
        observeLiveData()
        setupTabs()
        initBusiness()
        lifecycleScope.launch {
        }

        uploadPoint()
        showHugPopup()
        showCpUniquePopup()
        NormalGamePkInviteDialog.checkPendingInvite(this)
        handleLaunchIntent()
        AppConfigManager.setNotificationEnabled(NotificationManagerCompat.from(this).areNotificationsEnabled())
        registerNetworkReceiver()
        LaunchSourceTracker.handleIntent(intent)
        AntiCheat.init(this) { DeviceInfoUtil.upload() }
        SameCityInviter.handleReason(SameCityInviter.Reason.Init)
        TeenModeDialog.showIfNeeded()
        handleScheme()
        initRouterSettings()
        getUnionTabUnReadMessage()
        AppStartReporter.onMainCreated()
        registerBatteryReceiver()
        ForegroundWatcher.getInstance().attach(PorosApp.getInstance())
        HomeDialogManager.init()
        AliveSetting.Companion.uploadAliveSetting(this)
        KeepAliveManager.start()
        TaskRegistry.register(StartupTask(), true)
        SupplyTaskManager.startTask()
        showNewUserGiftPack()
        ActiveCommonDialog.checkShow(this)
        showNewUserGuideSafe()
    }

    override fun onDestroy() {
        // Releases the main-home gift animations before super.onDestroy; the other cleanup steps
        // run after it.
        GiftAnimManager.releaseType(GiftAnimRoomType.MAIN_HOME)
        super.onDestroy()
        // Needed because the observer was added with observeForever and would otherwise keep a
        // reference to this activity.
        appEvents().tokenInvalidFlag.removeObserver(tokenInvalidObserver)
        PorosApp.getInstance().setMainAlive(false)
        // Uses the same key as registerMainObserver, so this removes exactly that listener.
        ImSdkManager.removeChatCallback("JQ-MainActivity")
        unregisterReceiver(configReceiver)
        // Cancels any pending reset of exitPending so it cannot run after destroy.
        handler.removeCallbacksAndMessages(null)
        MainObserverMessage.unregister(this)
        EasyFloat.dismiss("DEBUG_NETWORK")
        unregisterReceiver(networkReceiver)
        SameCityInviter.release()
        HomeFloatManager.dismissFloats()
        unregisterBatteryReceiver()
        ForegroundWatcher.getInstance().detach(PorosApp.getInstance())
        HomeDialogManager.release()
    }

    private fun registerMainObserver() {
        ImSdkManager.addChatCallback("JQ-MainActivity", ImMessageListener())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For request codes 188 or 909 with RESULT_OK, the result is read as a PictureSelector
        // list and only the first item is used. A missing item or an empty path shows a failure
        // toast instead of posting.
        if (resultCode == RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            val mediaList = PictureSelector.obtainMultipleResult(data)
            val selectedMedia = mediaList.getOrNull(0)
            val imagePath = LocalMediaPathHelper.getAvailablePath(selectedMedia)
            if (selectedMedia != null && !imagePath.isNullOrEmpty()) {
                appEvents().getSelectedMedia().postValue(selectedMedia)
            } else {
                ToastUtils.showShort("图片读取失败，请重试或更换图片~")
            }
        }
    }

    private fun handleLaunchIntent() {
        // An account extra opens a P2P chat with that account and is tracked as a push click.
        intent?.getStringExtra("account")?.let { account ->
            AnalyticsReporter.reportPushNoticeClick()
            AppRouter.openP2pChat(account, "outer_notice")
        }
        // The intent data and push_info are always passed on to SchemeUtils, whether or not an
        // account was present, even when they are null.
        val pushInfo = intent?.getStringExtra("push_info")
        SchemeUtils.handlePushOpenActivity(intent?.data, pushInfo)
    }

    private fun showNewUserGiftPack() {
        val config = AppConfigManager.getGlobalConfig()?.newUserGiftPack
        // Shown only when alterFrame is true; a missing config shows nothing.
        if (config?.alterFrame == true) {
            NewPersonActivityDialog(this, true, "auto_exposure").showPopupWindow()
        }
    }

    // Shows the interest tag sheet once when the register flow left it pending
    private fun showNewUserGuideSafe() {
        if (MmkvUtil.decodeBool("show_interest_tags_pending", false)) {
            // The flag is cleared before the delayed show, so the sheet is tried only once even if
            // the activity closes during the 600 ms wait.
            MmkvUtil.encode("show_interest_tags_pending", false)
            Handler(Looper.getMainLooper()).postDelayed({
                // Checked after the delay because the activity may have finished or been destroyed
                // meanwhile.
                if (!isFinishing && !isDestroyed) {
                    InterestTagsBottomSheet.newInstance().show(supportFragmentManager, "interest_tags")
                }
            }, 600)
        }
    }

    private fun handleScheme() {
        SchemeUtils.apply {
            dispatch(pendingUri())
        }
    }

    private fun initRouterSettings() {
        DeepLinkHandler.apply {
            handle(path(), params(), source())
        }
    }

    private fun getUnionTabUnReadMessage() {
        if (AppConfigManager.isUnionHome()) {
            UnionUnreadFetcher.fetch("MainActivity#getUnionTabUnReadMessage")
        }
    }

    // Adds placeholder tabs through the TabLayout's private add method
    private fun inflateTabsAsync() {
        // Failures are logged with the stack trace and not rethrown, so startup carries on without
        // placeholder tabs.
        try {
            traceSection("inflateTabToTabLayout") {
                val method = TabLayout::class.java.getDeclaredMethod("OooOoo", TabLayout.Tab::class.java)
                method.isAccessible = true
                // Five placeholders, each holding an empty Space view.
                for (i in 0 until 5) {
                    val tab = TabLayout.Tab()
                    tab.setCustomView(Space(this))
                    method.invoke(mBinding.tabLayout, tab)
                }
            }
        } catch (e: Exception) {
            AppLogger.Default.report("MainActivity", "inflateTabToTabLayout error: ${e.stackTraceToString()}")
        }
    }

    private fun initBusiness() {
        // Publishes this activity through MainActivityHolder before the rest of the business setup
        // runs.
        MainActivityHolder.attach(this)
        ImStateHolder.setReady(true)
        NimUserInfoCache.getInstance().observeUserInfoUpdates(true)
        MainObserverMessage.register(this)
        registerMessage(lifecycle)
        AccountUtil.refreshUserInfo()
        mainViewModel.checkAppUpdate()
        // Patch tags are fetched only when the open_hot_fix switch is on. The result reaches
        // loadSophixPatch through tagLiveData.
        if (ConfigSwitch.getBoolean("open_hot_fix", false)) mainViewModel.fetchPatchTags()
        // Runs 2 s later on the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            delay(2000)
            mainViewModel.fetchRecruitTestData()
        }

        // Runs on a CPU worker thread: device info collection, the cleanTorreRio cache flag and X5
        // web-core init. Device info is skipped while channel-verify mode is on.
        ThreadUtils.executeByCpu(object : ThreadUtils.SimpleTask<Any>() {
            override fun doInBackground(): Any {
                if (!AppConfigManager.isInChannelVerify()) {
                    DeviceInfoUtil.prepare()
                    DeviceInfoUtil.collect()
                }
                FriendCache.updateTorreRio(AppConfigManager.getBaseConfig()?.cleanTorreRio == true)
                initX5Environment()
                return Any()
            }

            override fun onSuccess(result: Any?) {
                LogUtils.i("MainActivity execute success")
            }
        })

        CrashReport.setUserId(AccountUtil.getUserIdOrEmpty())
        CrashReport.setAppChannel(this, ChannelUtil.getChannel(this))
        // Tags crash reports with the user id, the channel and a "manufacturer-model" device
        // string.
        CrashReport.setDeviceModel(this, "${DeviceUtils.getManufacturer()}-${DeviceUtils.getModel()}")

        mainViewModel.fetchRtcConfig()
        HeartBeatUtil.start()
        StickerManager.getInstance().init(this@MainActivity)

        // Needs tabs and tabIndexes from setupTabs, which onCreate calls before initBusiness.
        selectDefaultTab(false)
        mainViewModel.fetchBaseData()

        HomeStartupHelper.onHomeStarted()
        HomeGuideChecker.check()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val familyId = intent?.getStringExtra("familyId")
        val familyTeamId = intent?.getStringExtra("familyTeamId")
        val enterChannel = intent?.getStringExtra("enterChannel")
        val dayType = intent?.getStringExtra("dayType")

        // A familyTeamId takes precedence and opens the shared family team room, ignoring the
        // other extras. Otherwise, a familyId posts enterFamily and reselects the default tab with
        // from=true, the memorial gift dialog may open, and toMainUnion switches to the union
        // hall.
        if (familyTeamId.isNullOrEmpty()) {
            if (!familyId.isNullOrEmpty()) {
                appEvents().enterFamily.value = Pair(enterChannel, familyId)
                selectDefaultTab(from = true)
            }
            showMemorialGift(enterChannel, familyId, dayType)
            if (intent?.getBooleanExtra("toMainUnion", false) == true) {
                handleIntentExtras(intent)
            }
        } else {
            openShareRoom(familyTeamId, false)
        }
    }

    private fun showMemorialGift(enterChannel: String?, familyId: String?, dayType: String?) {
        // Acts only for the memorial_day_to_family channel with a family id and a CP in the user's
        // info. It opens the family gift dialog with that CP's id, avatar and nickname as the
        // MicUserInfo.
        if (familyId == null) return
        if (enterChannel == "memorial_day_to_family") {
            val cpInfo = AccountUtil.getUserInfo()?.only_cp_info ?: return
            PorosSendGiftDialog.createForFamily(
                this,
                PorosSendGiftDialog.TYPE_FAMILY,
                familyId,
                null,
                null,
                null,
                "family",
                MicUserInfo(cpInfo.cp_user_id, cpInfo.cp_avatar_url, cpInfo.cp_nick_name),
                familyTeamId = null,
                dayType = dayType
            ).showPopupWindow()
        }
    }

    private fun openShareRoom(familyTeamId: String?, openCamera: Boolean = false) {
        // Refused with a toast while AvKitManager.isInTalteTor() is true. A null team id is passed
        // as an empty string.
        if (AvKitManager.isInTalteTor()) {
            ToastUtils.showShort("正在连麦中，无法加入")
        } else {
            AppRouter.openFamilyTeam(
                familyTeamId ?: "",
                "share",
                FamilyLantaRenInfo.OnMicSourceType.FAMILY_TEAM_SHARE,
                false,
                openCamera
            )
        }
    }

    private fun handleIntentExtras(intent: Intent?) {
        // Always switches to the type-10 tab first. Everything below runs only when serverId is
        // non-empty.
        access_switchToTab(10, intent?.getBooleanExtra("showNavigation", false) ?: false)
        val serverId = StringUtils.nullIfEmpty(intent?.getStringExtra("serverId")) ?: return
        val communityId = intent?.getStringExtra("communityId")
        val param = intent?.getStringExtra("extraData")
        val openTiger = intent?.getBooleanExtra("openTiger", false) ?: false
        // extraData, when present, is parsed as FamilyExtraParam JSON and turned into the bundle
        // sent with the hall request.
        var paramBundle: Bundle? = if (!param.isNullOrEmpty()) {
            GsonUtils.fromJson(
                param,
                FamilyExtraParam::class.java
            ).getParamBundle()
        } else {
            null
        }
        // openTiger adds four tiger values to the bundle, creating one if extraData gave none. It
        // then removes those extras from the intent, so the same intent carries them only once.
        if (openTiger) {
            val newBundle = paramBundle ?: Bundle()
            paramBundle = newBundle
            newBundle.putBoolean("openTiger", true)
            newBundle.putString("elvesId", intent?.getStringExtra("elvesId"))
            newBundle.putString("tigerTargetUserId", intent?.getStringExtra("tigerTargetUserId"))
            newBundle.putInt("tigerRelationType", intent?.getIntExtra("tigerRelationType", 0) ?: 0)
            intent?.removeExtra("openTiger")
            intent?.removeExtra("elvesId")
            intent?.removeExtra("tigerTargetUserId")
            intent?.removeExtra("tigerRelationType")
        }
        appEvents()
            .getOpenServerHall()
            .postValue(OpenServerHallParams(serverId, communityId, paramBundle))
        // A secondLevelPage extra opens that sub page 300 ms after the hall request is posted.
        if (intent?.getSerializableExtra("secondLevelPage") != null) {
            runDelayed(300) {
                openSecondLevelPage(intent)
            }
        }
    }

    private fun openSecondLevelPage(intent: Intent) {
        val params = intent.getSerializableExtra("secondLevelPage") as? BaseHomeSubPageParams
        subPageRouter.open(this, params)
    }

    private fun selectDefaultTab(from: Boolean = false) {
        // Precedence: first a pending message deep link, then the remembered message tab (skipped
        // on family re-entry and only for users with a union id). Next, users with neither a union
        // id nor an anchor role get the type-11 tab. Everyone else gets the type-10 tab, with the
        // bar shown and the screen kept on.
        if (DeepLinkHandler.hasPendingMessageJump()) {
            access_switchToTab(4)
            return
        }
        if (MmkvUtil.decodeBool("SELECTED_MSG", false) && !from && AccountUtil.hasUnionId()) {
            access_switchToTab(4)
            return
        }
        if (!AccountUtil.hasUnionId() && !AccountUtil.isUnionAnchor()) {
            val selectedTab = MainTabAdapter.getTabPosition(11)
            mBinding.viewpager.setCurrentItem(selectedTab, false)
        } else {
            val index = tabIndexes?.indexOfFirst { it.type == 10 } ?: 0
            mBinding.viewpager.setCurrentItem(index, false)
            mBinding.tabLayout.visibility = View.VISIBLE
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    fun updateActivityEnter(position: Int?) {
        // A null position means the pager's current page.
        val index = position ?: mBinding.viewpager.currentItem
        val type = tabs[index].type
        // The entry shows only on type 10 or 11 tabs, and only when the activity-center list is
        // non-empty and the switch is open; every other case hides it.
        if (type == 10 || type == 11) {
            if (AppConfigManager.getActivityCenterList().isNotNullOrEmpty() && ActivityEntrySwitch.isOpen()) {
                mBinding.activityEnter.setVisible()
                mBinding.activityEnter.setData(AppConfigManager.getActivityCenterList() ?: emptyList())
                return
            }
        }
        mBinding.activityEnter.setInvisible()
    }

    fun checkShowGuideDialog(url: String?) {
        var questionUrl: String? = AppConfigManager.getBaseConfig()?.questionUrl
        var questionPopup = AppConfigManager.getBaseConfig()?.questionPopup ?: false
        // A non-empty url argument overrides the configured url and forces the popup on.
        if (!url.isNullOrEmpty()) {
            questionUrl = url
            questionPopup = true
        }
        val targetUrl = questionUrl
        DebugLog.d("checkShowGuideDialog  $questionPopup  ${guideAnswerDialog?.isShowing}  $targetUrl ")
        // Nothing is shown if the popup is off, the url is empty or the dialog is already showing.
        if (!questionPopup) return
        if (targetUrl.isNullOrEmpty()) return
        if (guideAnswerDialog?.isShowing == true) return

        try {
            // Compares today's yyyy-MM-dd string with the date stored for this user; a match means
            // the dialog was already shown today.
            val todayday = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
            val oldData = MmkvUtil.decodeString("show_toaday_safe_question_guide_${AccountUtil.getUserIdOrEmpty()}", "")
            DebugLog.d("get record--->  $oldData  ==   $todayday")
            if (oldData == todayday) {
                return
            }
            val dialog = GuideAnswerDialog(this, true, true)
            guideAnswerDialog = dialog
            // Starting the dialog shows a loader for 1 s, then navigates to the url.
            dialog.setStartCallback { _ ->
                showLoading()
                window?.decorView?.postDelayed({
                    hideLoading()
                    if (targetUrl.isNotEmpty()) AppRouter.navigate(targetUrl)
                }, 1000)
            }
            HomeDialogManager.showDialog(dialog)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateNewBagView(position: Int?) {
        val index = position ?: mBinding.viewpager.currentItem
        // Uses the same tab rule as updateActivityEnter. The view is inflated only when it is
        // about to be shown.
        val type = tabs[index].type
        if (type == 10 || type == 11) {
            val hasNewBag = AppConfigManager.getGlobalConfig()?.newUserGiftPack?.entry == true
            if (hasNewBag) {
                mBinding.newBagView.ensureInflated()
                mBinding.newBagView.setVisible()
                return
            }
        }
        mBinding.newBagView.setInvisible()
    }

    /**
     * The argument is a tab type, not a position; it is mapped through MainTabAdapter.getTabPosition.
     * The tab bar is animated into view unless the type is 10 and beginPlay is false.
     */
    private fun access_switchToTab(index: Int, beginPlay: Boolean = false) {
        // Type 11 first sets the spacer margin to 0. The animateTabBar(true) call below then finds
        // the margin already at its target and returns without animating.
        if (index == 11) {
            mBinding.spaceBottom.setTopMargin(0)
        }
        val selectedPage = MainTabAdapter.getTabPosition(index)
        mBinding.viewpager.setCurrentItem(selectedPage, false)
        if (index != 10 || beginPlay) animateTabBar(true)
    }

    val currentTabType: String
        get() {
            val selectedPage = mBinding.viewpager.currentItem
            // Page name for the current tab's type as the view model maps it; onResume and onPause
            // report it.
            return mainViewModel.getPageName(tabs[selectedPage].type)
        }

    fun isUnionPlaying(): Boolean {
        val selectedPage = mBinding.viewpager.currentItem
        val playing = InquireCenter.answer<InquireCenter.InquireParam.NoDataParamA, Boolean>(InquireCenter.InquireParam.NoDataParamA)
        // True only on the type-10 tab when InquireCenter answers true to NoDataParamA; a null
        // answer counts as false.
        return tabs[selectedPage].type == 10 && (playing ?: false)
    }

    fun shouldShowUnionFloat(): Boolean {
        val selectedPage = mBinding.viewpager.currentItem
        // Requires keepTabBar to have set forceTabVisible, the type-10 tab to be current and the
        // activity to be resumed.
        return forceTabVisible && tabs[selectedPage].type == 10 && isResume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // super is not called for back, so the default back handling never runs. Back first goes
        // to UnionFragment when the union tab is selected, isUnionTabCurrent is false and
        // InquireCenter answers true to NoDataParamD. Otherwise, in union-home mode, it returns to
        // page 0. Otherwise exit() runs the double-press logic.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val inquire = InquireCenter.answer<InquireCenter.InquireParam.NoDataParamD, Boolean>(InquireCenter.InquireParam.NoDataParamD)
            if (isUnionTabSelected() && !isUnionTabCurrent() && inquire == true) {
                UnionFragment.requestBack(true)
                return false
            }
            if (mBinding.viewpager.currentItem != 0 && AppConfigManager.isUnionHome()) {
                mBinding.viewpager.setCurrentItem(0, false)
                return false
            }
            exit()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun checkOaidMiss() {
        DeepLinkHandler.apply {
            // Outside channel-verify mode, consumes a pending deep link once, clearing the pending
            // flag first. Runs on every focus gain.
            if (hasPending() && !AppConfigManager.isInChannelVerify()) {
                setPending(false)
                consume()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        UsageTimer.resume()
        // An activity started with from_logout only resumes the usage timer and skips everything
        // below.
        if (intent?.getBooleanExtra("from_logout", false) == true) return
        // The notification check runs once for each setShouldCheck(true). The flag is cleared
        // before the async permission check, and the guide opens only when permission is denied.
        if (NotificationGuide.shouldCheck()) {
            NotificationGuide.setShouldCheck(false)
            PushPermissionChecker.check { granted ->
                if (!granted) {
                    NotificationGuide.showGuide(this)
                }
            }
        }

        ActivityInfoManager.refresh()

        mainViewModel.fetchRomanticRedPoint()
        mainViewModel.fetchFriendRedPoint()
        // Reports the current tab's page name so the view model knows which page is showing.
        mainViewModel.setNowPage(currentTabType)
        updateNewBagView(null)
        updateActivityEnter(null)
        NormalGamePkInviteDialog.checkPendingInvite(this)
    }

    override fun onPause() {
        super.onPause()
        UsageTimer.pause()
        mainViewModel.reportNowPage(currentTabType)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            PorosApp.AppEventLogger.logAppStart(System.currentTimeMillis(), getPageId())
            checkOaidMiss()
            backPressGate.runOnce {
                runOnMainIdle {
                    // Setting offscreenPageLimit to the tab count keeps every created tab page
                    // alive. The change waits until the main thread is idle.
                    mBinding.viewpager.offscreenPageLimit = tabs.size
                }
            }
        }
        // Runs on the first focus change of either kind, and -1 blocks later reports. For example,
        // created at 1000 ms with first focus at 1800 ms reports 800.
        if (startTime > 0) {
            LogReporter.report("MainActivityStartTime=${System.currentTimeMillis() - startTime}")
            startTime = -1
        }
    }

    private fun exit() {
        // The first press shows a toast and opens a 2 s window. A second press inside that window
        // starts the launcher's home intent instead of finishing. If that start throws, the
        // activity finishes and the process exits with status 0.
        if (!exitPending) {
            exitPending = true
            ToastUtils.showShort("再按一次退出程序")
            handler.postDelayed({
                exitPending = false
            }, 2000)
        } else {
            try {
                val localIntent = Intent()
                localIntent.addCategory("android.intent.category.HOME")
                localIntent.setAction("android.intent.action.MAIN")
                startActivity(localIntent)
            } catch (e: Exception) {
                finish()
                exitProcess(0)
            }
        }
    }

    fun isNewUserGuideShowing(): Boolean = newUserGuideDialog.isShowing

    fun registerMessage(lifecycle: Lifecycle) {
        // Tencent IM status changes and messages are re-posted as app-wide events. The room
        // listener is keyed MainActivityId, and the lifecycle observer only removes itself on
        // destroy.
        ImSdkManager.addImListener(
            JQSDKType.TENCENT,
            { status -> appEvents().tencentImStatus.postValue(status) },
            { message -> appEvents().tencentImMessage.postValue(message) }
        )
        ImSdkManager.addRoomCallback("MainActivityId", ChatRoomListener())
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private fun observeLiveData() {
        mainViewModel.appUpdateLiveData.observe(this) { info ->
            handleAppUpdate(info)
        }
        mainViewModel.riskControlLiveData.observe(this) { info ->
            riskControlHelper.handle(info)
        }
        // Selects the type-5 tab without animation.
        PorosApp.getInstance().getAppViewModel(HomeTabViewModel::class.java)
            .switchToMineTab.observe(this) {
                mBinding.viewpager.setCurrentItem(MainTabAdapter.getTabPosition(5), false)
            }
        // Every repository emission relaunches the home dialog queue.
        mainViewModel.repository.observe(this) {
            HomeDialogManager.launch()
        }
        mainViewModel.tagLiveData.observe(this) { tags ->
            loadSophixPatch(tags)
        }

        appEvents().switchToMessageTab.observe(this) {
            access_switchToTab(4)
        }

        appEvents().getCurrentTab().observe(this) { currentTabId ->
            access_switchToTab(currentTabId)
        }

        // observeForever keeps this active while the activity is stopped; onDestroy removes it.
        appEvents().tokenInvalidFlag.observeForever(tokenInvalidObserver)

        // Ignored unless the current tab is type 10.
        appEvents().hideTabBar.observe(this) { hide ->
            if (!isCurrentTabHome()) return@observe
            animateTabBar(hide)
        }

        appEvents().keepTabBar.observe(this) { visible ->
            forceTabVisible = visible
        }

        // Only on the type-10 tab: posts homeTabSelected, which is true here, and snaps the spacer
        // margin to the full tab height.
        appEvents().tabBarRefresh.observe(this) {
            if (!isCurrentTabHome()) return@observe
            appEvents().homeTabSelected.postValue(isCurrentTabHome())
            mBinding.spaceBottom.setTopMargin(tabHeight())
        }

        // An offset from 0 to 1 gives a spacer margin of tabHeight*(1-offset). With a 156 px bar,
        // offset 0.25 gives 117 px and offset 1 gives 0. A bar not yet measured uses 52 dp.
        appEvents().tabBarOffset.observe(this) { offset ->
            isCurrentTabHome().takeIfTrue()?.let {
                val tabHeight = if (mBinding.tabLayout.height > 0) mBinding.tabLayout.height.toFloat() else DimensionUtils.dpToPxInt(52).toFloat()
                val margin = tabHeight * (1 - offset)
                mBinding.tabLayout.setVisible()
                mBinding.spaceBottom.setTopMargin(margin.toInt())
            }
        }

        // Both the remote-config update and the config-loaded event trigger a fresh global config
        // fetch.
        appEvents().getRemoteConfigUpdate().observe(this) {
            AppConfigManager.fetchGlobalConfig()
        }

        appEvents().getAppBaseConfig().observe(this) {
            // Rebuilds only when the adapter's tab list differs from the one last built. The
            // selected tab is found again in the new list by equality, falling back to position 0.
            if (tabIndexes.isNotNullOrEmpty()) {
                val tabList = MainTabAdapter.getTabs()
                if (tabIndexes.isSameContent(tabList)) return@observe
            }
            val currentTab = tabs[mBinding.tabLayout.selectedTabPosition]
            setupTabs()
            val newIndex = if (tabs.indexOf(currentTab) >= 0) tabs.indexOf(currentTab) else 0
            mBinding.viewpager.setCurrentItem(newIndex, false)
        }

        appEvents().getConfigLoaded().observe(this) {
            AppConfigManager.fetchGlobalConfig()
        }

        appEvents().getUnionUnreadList().observe(this) {
            updateUnionUnreadCount()
        }

        // A hint-info change refetches union unread counts, tagged with the caller name.
        appEvents().getHintInfo().observe(this) {
            UnionUnreadFetcher.fetch("MainActivity#unReadMsgCountChange")
        }

        appEvents().friendApplyChanged().observe(this) { isNeedShow ->
            DebugLog.d("Friend_:收到好友申请状态变更信令 $isNeedShow")
            // True shows the dot on the type-5 tab. False hides it only when neither
            // unionTabResumed nor tabBarHidden is set.
            if (isNeedShow == true) {
                updateMessageTab(isShow = true)
            } else if (!unionTabResumed && !tabBarHidden) {
                updateMessageTab(isShow = false)
            }
        }

        appEvents().pageSource.observe(this) { source ->
            targetPage = source
        }

        appEvents().unionTabName.observe(this) { tabTitle ->
            val unionIndex = MainTabAdapter.getTabPosition(10)
            if (unionIndex >= 0) {
                val customView = mBinding.tabLayout.getTabAt(unionIndex)?.customView
                (customView as TabAction).setTabName(tabTitle)
            }
        }

        appEvents().continueFind.observe(this) {
            launchDelayed(500) {
            }
        }

        appEvents().newBagRefresh.observe(this) {
            updateNewBagView(null)
        }

        mainViewModel.newUserToBoyLiveData.observe(this) { bean ->
            hideLoading()
            // An empty room_id means no room was matched; otherwise enters that mic room.
            if (bean.room_id.isNullOrEmpty()) {
                ToastUtils.showShort("当前无空麦房间，请稍后")
                return@observe
            }
            AppRouter.enterMicRoom(bean.im_room_id, bean.room_id, source = "mic_red_packet_match")
        }
    }

    private fun handleAppUpdate(result: AppUpdateInfo) {
        // Code 100 shows the update dialog, forced when the mode is "force", passing 10 to
        // HomeDialogManager and deferring the risk-control fetch until dismissal. Any other code
        // fetches risk control and gift resources at once. Both paths then show the return-user
        // reward and launch the dialog queue.
        if (result.code == 100) {
            val isForce = "force" == result.mode
            updateAppDialog.showUpdate(
                result.desc ?: "",
                result.url ?: "",
                isForce,
                result.md5 ?: "",
                result.patch_url ?: "",
                result.patch_md5 ?: "",
                result.source_md5 ?: ""
            )
            updateAppDialog.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() = mainViewModel.fetchRiskControl()
            })
            HomeDialogManager.showDialog(updateAppDialog, 10)
        } else {
            mainViewModel.fetchRiskControl()
            GiftUtil.fetchGiftResources()
        }
        ReturnUserCPRewardDialog.show(this)
        HomeDialogManager.launch()
    }

    private fun updateUnionUnreadCount() {
        if (mBinding.tabLayout.childCount < 0) return
        // Sums count over the whole union unread list and shows the total on the type-10 tab; with
        // no list there is no update. For example, counts 2, 0 and 5 show 7.
        val unreadIndex = MainTabAdapter.getTabPosition(10)
        if (unreadIndex >= 0) {
            var totalCount = 0
            val unreadList = appEvents().getUnionUnreadList().value ?: return
            unreadList.forEach { totalCount += it.count }
            val customView = mBinding.tabLayout.getTabAt(unreadIndex)?.customView
            (customView as TabAction).setUnreadCount(totalCount)
        }
    }

    fun updateUnionTabBadge(count: Int) {
        if (mBinding.tabLayout.childCount < 0) return
        // Sets the badge count on the type-4 tab's custom view.
        val messageIndex = MainTabAdapter.getTabPosition(4)
        val customView = mBinding.tabLayout.getTabAt(messageIndex)?.customView
        (customView as TabAction).setBadgeCount(count)
    }

    private fun setupTabs() {
        // The grayscale switch is reapplied on every rebuild.
        if (AppConfigManager.getBaseConfig()?.showGrayIndex == true) mBinding.root.setGrayscale(0.0f)
        val tabList = MainTabAdapter.getTabs()
        // Detaches the old mediator and listener first, so a rebuild leaves exactly one of each
        // attached.
        tabMediator?.detach()
        tabSelectedListener?.let { mBinding.tabLayout.removeOnTabSelectedListener(it) }
        mBinding.tabLayout.removeAllTabs()
        // The adapter and the mirror list are both replaced before the mediator attaches, because
        // its tab builder reads tabs by position.
        mBinding.viewpager.adapter = MainTabAdapter(this, tabList)
        tabs.clear()
        tabs.addAll(tabList)
        tabIndexes = tabList
        // Swiping is off, so pages change only through tab clicks and code.
        mBinding.viewpager.isUserInputEnabled = false
        tabMediator = ViewPagerTabMediator(mBinding.tabLayout, mBinding.viewpager, true) { tab, position ->
            val customView = TabNewView(this)
            customView.bind(tabs[position], tab.isSelected)
            tab.setCustomView(customView)
        }.also { it.attach() }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView = tab.customView as TabAction
                customView.onSelected(tabs[tab.position])
                // Video-room types report a navigation click: type 2 sends "3" and type 3 sends
                // "5".
                if (tabs[tab.position].type == 2 || tabs[tab.position].type == 3) {
                    AnalyticsReporter.reportVideoRoomNavigationClick(if (tabs[tab.position].type == 2) "3" else "5")
                }
                // On the type-5 tab: clears the mine red dot and tabBarHidden, hides the dot
                // unless a friend apply is pending, and saves the user with show_mypage_dot off.
                if (tabs[tab.position].type == 5) {
                    MineRedDot.onMineTabSelected()
                    if (tabBarHidden) {
                        tabBarHidden = false
                    }
                    if (appEvents().friendApplyChanged().value != true) updateMessageTab()
                    val user = AccountUtil.getUserInfo()
                    user?.show_mypage_dot = false
                    user?.let { AccountUtil.saveUserInfo(it) }
                }
                // Type 10 gets the full height: pager padding goes to 0, bottomBarVisible is false
                // and the screen stays on. Other tabs restore the 52 dp bottom padding only when
                // it was 0, so moving among them does not clear hideTabBar again.
                if (tabs[tab.position].type == 10) {
                    PorosApp.getInstance().getAppViewModel(HomeTabViewModel::class.java).bottomBarVisible.value = false
                    mBinding.viewpager.setPadding(0, 0, 0, 0)
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    if (mBinding.viewpager.paddingBottom == 0) {
                        appEvents().hideTabBar.clear()
                        mBinding.viewpager.setPadding(
                            0,
                            0,
                            0,
                            DimensionUtils.dpToPxInt(52)
                        )
                        PorosApp.getInstance().getAppViewModel(HomeTabViewModel::class.java)
                            .bottomBarVisible.value = true
                    }
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }

                // Remembers whether the type-4 tab was the last one chosen; selectDefaultTab reads
                // SELECTED_MSG on the next start.
                MmkvUtil.encode("SELECTED_MSG", tabs[tab.position].type == 4)
                PorosApp.getInstance().getAppViewModel(HomeTabViewModel::class.java)
                    .selectedTabType.postValue(tabs[tab.position].type)
                updateNewBagView(tab.position)
                updateActivityEnter(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView as TabAction
                customView.onUnselected(tabs[tab.position])
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }.also { mBinding.tabLayout.addOnTabSelectedListener(it) }
        // Refills the union unread badge on the freshly built tab views.
        updateUnionUnreadCount()
    }

    private fun animateTabBar(hide: Boolean) {
        // hide=true animates the spacer margin from the full tab height to 0 over 150 ms, and
        // false does the reverse. A call whose target margin is already reached returns before
        // animating. The bar is made visible either way, and false also posts whether the current
        // tab is type 10.
        if (!hide) {
            appEvents().homeTabSelected.postValue(isCurrentTabHome())
        }
        val onUpdate = ValueAnimator.AnimatorUpdateListener { animator ->
            mBinding.spaceBottom.setTopMargin(animator.animatedValue as Int)
        }
        mBinding.tabLayout.setVisible()
        val tabHeight = tabHeight()
        if (hide && mBinding.spaceBottom.getTopMargin() == 0) return
        if (!hide && mBinding.spaceBottom.getTopMargin() == tabHeight) return
        val animator = if (hide) ValueAnimator.ofInt(tabHeight, 0)
        else ValueAnimator.ofInt(0, tabHeight)
        animator.apply {
            interpolator = if (hide) AccelerateInterpolator() else DecelerateInterpolator()
            duration = 150
            addUpdateListener(onUpdate)
            start()
        }
    }

    private fun tabHeight(): Int {
        // Uses the measured height, or 52 dp while the height is still 0 before the first layout.
        return (if (mBinding.tabLayout.height > 0) mBinding.tabLayout.height else null)
            ?: DimensionUtils.dpToPxInt(52)
    }

    fun updateMessageTab(isShow: Boolean = false, reset: Boolean = false) {
        // Acts only when the type-5 tab position is within tabCount and has a custom view.
        // reset=true also stores isShow into unionTabResumed, and the dot shows when isShow or
        // tabBarHidden is true.
        val childCount = mBinding.tabLayout.childCount
        val chatTabIndex = MainTabAdapter.getTabPosition(5)
        if (childCount >= 0 && chatTabIndex < mBinding.tabLayout.tabCount
            && mBinding.tabLayout.getTabAt(chatTabIndex)?.customView != null
        ) {
            if (reset) {
                unionTabResumed = isShow
            }
            val customView = mBinding.tabLayout.getTabAt(chatTabIndex)?.customView
            (customView as TabAction).showDot(isShow || tabBarHidden)
        }
    }

    private fun initSoundCheck() {
        // Schedules heartbeat beats using check_sound_length from the base config, or 1 when the
        // config is missing.
        SoundLengthChecker.schedule(AppConfigManager.getBaseConfig()?.check_sound_length ?: 1) {
            HeartBeatUtil.beat()
        }
    }

    private fun isCurrentTabHome(): Boolean {
        // Uses the TabLayout's selected position; getOrNull makes -1 or an out-of-range position
        // read as not type 10.
        return tabs.getOrNull(mBinding.tabLayout.selectedTabPosition)?.type == 10
    }

    private fun loadSophixPatch(tags: List<String>) {
        // Tags are set before the status stub and the query so that the query uses them. Each load
        // status is logged, reported and its patch version saved. Code 1 is also tracked as a
        // hotfix load, and code 12 is only logged.
        SophixManager.getInstance().setTags(tags)
        SophixManager.getInstance().setPatchLoadStatusStub { mode, code, info, handlePatchVersion ->
            val message = "Mode:$mode Code:$code Info:$info HandlePatchVersion:$handlePatchVersion"
            LogUtils.d("MainActivity", "Fix onLoad: $message")
            LogReporter.report(message)
            MmkvUtil.encode("patch_version", handlePatchVersion)
            if (code == 1) {
                AnalyticsReporter.reportHotfixLoaded(handlePatchVersion.toString())
                LogUtils.i("MainActivity", "sophix load patch success!")
            } else if (code == 12) {
                LogUtils.i("MainActivity", "sophix preload patch success. restart app to make effect.")
            }
        }
        SophixManager.getInstance().queryAndLoadNewPatch()
    }

    private fun registerBatteryReceiver() {
        registerReceiverCompat(batteryReceiver, IntentFilter("android.intent.action.BATTERY_CHANGED"))
    }

    private fun unregisterBatteryReceiver() {
        unregisterReceiver(batteryReceiver)
    }

    private fun uploadPoint() {
        // Every report runs on the IO dispatcher within the activity's lifecycle scope.
        lifecycleScope.launch(Dispatchers.IO) {
            val fromScene = intent?.getStringExtra("fromScene")
            AnalyticsReporter.reportOaidMiss()
            AnalyticsReporter.reportAppInstall()
            LaunchSourceTracker.reportMessageBarAdmin()
            InstallReferrerReporter.report()
            AnalyticsReporter.reportOaidResult(fromScene)
            AnalyticsReporter.reportAnimSettings()
        }
    }

    private fun registerNetworkReceiver() {
        val filter = IntentFilter().apply {
            addAction("android.net.wifi.STATE_CHANGE")
            addAction("android.net.wifi.WIFI_STATE_CHANGED")
            addAction("android.net.conn.CONNECTIVITY_CHANGE")
        }
        registerReceiverCompat(networkReceiver, filter)
    }

    private fun initX5Environment() {
        // Called from the background task in initBusiness; both init results are ignored.
        QbSdk.initX5Environment(PorosApp.getContext(), object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
            }

            override fun onViewInitFinished(isX5: Boolean) {
            }
        })
    }

    fun isUnionTabCurrent(): Boolean {
        // True only when InquireCenter answers true to NoDataParamE; a null answer counts as
        // false.
        val inquire = InquireCenter.answer<InquireCenter.InquireParam.NoDataParamE, Boolean>(InquireCenter.InquireParam.NoDataParamE)
        return inquire == true
    }

    private fun showCpUniquePopup() {
        val unique = MmkvUtil.decodeParcelable("cp_unique_popup", CpUniquePopup::class.java)
        if (unique != null) {
            // The stored popup is removed before showing, so each stored value is shown at most
            // once.
            MmkvUtil.removeKey("cp_unique_popup")
            val dialog = CpUniquePopupDialog(this)
            dialog.bindPopupData(unique)
            HomeDialogManager.showDialog(dialog)
        }
    }

    private fun showHugPopup() {
        val hug = MmkvUtil.decodeParcelable("hug_popup", CPHug::class.java)
        if (hug != null) {
            // Removed from storage before the dialog is attempted.
            MmkvUtil.removeKey("hug_popup")
            showCpHugDialog(hug)
        }
    }

    private fun showCpHugDialog(hug: CPHug) {
        val topResume = ActivityUtils.getTopActivity()
        // Shown only when the top activity is a live FragmentActivity; otherwise this hug, already
        // removed from storage, is dropped.
        if (topResume != null && !topResume.isDestroyed && !topResume.isFinishing
            && topResume is FragmentActivity
        ) {
            val dialog = CPTaskHugDialog("login_type", topResume)
            dialog.showHug(hug)
            HomeDialogManager.showDialog(dialog)
        }
    }

    /**
     * Tracking helpers used by the activity's startup, tab and patch code.
     */
    object AnalyticsReporter {

        /**
         * Reads a system animation scale from Settings.Global. A missing or unreadable setting is
         * reported and gives -1.
         */
        private fun getAnimationScale(name: String): Float {
            val context = PorosApp.getContext()
            return try {
                Settings.Global.getFloat(context.contentResolver, name)
            } catch (e: Exception) {
                LogReporter.report("getAnimationScaleException: $e")
                -1.0f
            }
        }

        fun reportHotfixLoaded(hotfixVersion: String) {
            Tracker.trackEvent("b_hot_fix_load_sucess", mapOf("hotfix_version" to hotfixVersion))
        }

        fun reportVideoRoomNavigationClick(type: String) {
            Tracker.trackEvent("b_video_room_navigation_click", hashMapOf("type" to type))
        }

        fun reportPushNoticeClick() {
            Tracker.trackClick("b_push_notice_click", mapOf("user_id" to AccountUtil.getUserIdOrEmpty()))
        }

        fun reportAnimSettings() {
            val windowScale = getAnimationScale("window_animation_scale")
            val transitionScale = getAnimationScale("transition_animation_scale")
            val animatorScale = getAnimationScale("animator_duration_scale")
            val map = HashMap<String, String>()
            map["window_animation_scale"] = windowScale.toString()
            map["transition_animation_scale"] = transitionScale.toString()
            map["animator_duration_scale"] = animatorScale.toString()
            Tracker.trackEvent("system_anim_settings_info", map)
        }

        fun reportOaidResult(fromScene: String?) {
            // Sends both oaid sources, the cached value, the error log and the scene, with
            // "no_scene" used when the scene is null.
            val msaOaid = GlobalConfig.getInstance().getMsaOaid()
            val thirdOaid = GlobalConfig.getInstance().getThirdOaid()
            val map = HashMap<String, String?>()
            map["oaid_from_msa"] = msaOaid
            map["oaid_from_third"] = thirdOaid
            map["oaid_from_cache"] = GlobalConfig.getInstance().getOaidFromCache(PorosApp.getContext())
            map["oaid_error_message"] = GlobalConfig.getInstance().getLogText()
            map["from_scene"] = fromScene ?: "no_scene"
            Tracker.trackEvent("oaid_result_statistics", map)
        }

        fun reportOaidMiss() {
            // Counts only when the stored oaid is empty.
            if (AppConfigManager.getOaid().isEmpty()) {
                Tracker.trackCount("oaid_miss")
            }
        }

        fun reportAppInstall() {
            val lastVersion = MmkvUtil.decodeString("app_version", "")
            // Tracks an install only when a previous version was stored and differs from the
            // current one, then stores the current version. With no stored version, nothing is
            // tracked or written here.
            if (lastVersion.isNotEmpty() && lastVersion != GlobalConfig.getInstance().getVersionName()) {
                val map = HashMap<String, String>()
                map["package_type"] = MmkvUtil.decodeString("package_type", "market")
                Tracker.trackEvent("b_app_install_success", map)
                MmkvUtil.encode("app_version", GlobalConfig.getInstance().getVersionName())
            }
        }
    }
}
