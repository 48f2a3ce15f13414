/*
 * Hosts the V2 voice channel screen: it creates or reuses one McVoiceChannelV2Fragment in the
 * container, then turns a set of LiveData streams into room actions and dialogs. Join, exit and
 * channel-switch requests from the platform activity view model go through CloudManager and
 * AvKitManager and report back through each request's callback. Gift, CP, close-friend, invitation
 * and family-management events are filtered by familyTeamId or the current user id before a dialog
 * is shown. Most handlers read the fragment's roomInfo2 and the familyIdCache that one stream
 * keeps current, so onCreate assigns channelFragment before it starts observing. Every exit path
 * ends in finish(), which first runs any stored navigation action and releases the fragment.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.v2

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.media.utils.RoomViewModel
import app.media.utils.AppUtils.getAppViewModel as appViewModel
import com.lannevel.porostwo.isActivityAlive
import com.lannevel.base.ext.lazyNone
import app.cloud.CloudManager
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.bun.miitmdid.R
import com.didi.drouter.annotation.Router
import com.lannevel.im.kit.bean.FamilySendDetailBean
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.im.kit.custom.CpVoiceTogetherAttachment
import com.lannevel.im.kit.custom.FamilySendGiftAttachment
import com.lannevel.im.kit.custom.ReceivedCFBlindGiftAttachment
import com.lannevel.lib.avchat.cloud.JQSceneTypeElem
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.rtc.JQRTCSwitchType
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.ActivityMcVoiceChannelV2Binding
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.protwo.business.platformactivity.viewmodel.LantaRenParams
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.NeRtcTokenManager.TokenCallback as NeMessageCallback
import com.lannevel.poros.utils.NeRtcTokenManager
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyUserInfo
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.MicUser
import com.lannevel.porostwo.bean.SendGiftFamilyParam
import com.lannevel.porostwo.business.closefriend.dialog.CloseFriendInviteDialog
import com.lannevel.porostwo.business.closefriend.dialog.ReceivedCFBlindGiftDialog
import com.lannevel.porostwo.business.closefriend.dialog.ReceivedCFBlindGiftOldDialog
import com.lannevel.porostwo.business.cp.dialog.CPOnlyAnimDialog
import com.lannevel.porostwo.business.cp.dialog.LanvaNoDialog
import com.lannevel.porostwo.business.cp.dialog.CpUpgradeDialog
import com.lannevel.porostwo.business.cp.dialog.CpVoiceTogetherNoticeDialog
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.family.dialog.FamilyManagerDialog
import com.lannevel.porostwo.business.family.dialog.FamilyUserInfoDialog
import com.lannevel.porostwo.business.family.dialog.KinGiftNoticeDialog
import com.lannevel.porostwo.business.family.dialog.KinSuccessAnimDialog
import com.lannevel.porostwo.business.family.karaoke.dialog.SingSendGiftDialog
import com.lannevel.porostwo.business.family.spy.dialog.SpySendGiftAnimDialog
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.business.family.tencent.attach.InviteFamilyAttach
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import com.lannevel.porostwo.business.feedback.LiveVoiceActionDialog
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.gift.GiftAnimManager
import com.lannevel.porostwo.business.gift.dialog.FamilyGiftAnimationDialog
import com.lannevel.porostwo.business.gift.dialog.GiftAnimationDialog
import com.lannevel.porostwo.business.gift.enum_.GiftAnimRoomType
import com.lannevel.porostwo.business.live.dialog.InviteFamilyDialog
import com.lannevel.porostwo.business.multicloud.base.FamilyRoomHost
import com.lannevel.porostwo.business.multicloud.base.RoomStateCodes
import com.lannevel.porostwo.business.multicloud.helper.GameImageOcrHelper
import com.lannevel.porostwo.business.multicloud.mcchannel.McVoiceChannelFragment
import com.lannevel.porostwo.business.multicloud.mcchannel.VoiceChannelQuitDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.send_gift.PorosSendGiftDialog
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.dialog.InviteJoinUnionRoomDialog
import com.lannevel.porostwo.dialog.InviteUnionDialog
import com.lannevel.porostwo.utils.DynamicGameInfoCache
import com.lannevel.porostwo.utils.FloatWindowHelper
import com.lannevel.porostwo.utils.delayOnLifecycle
import com.lannevel.porostwo.utils.LocalMediaPathHelper.getAvailablePath
import com.lannevel.porostwo.widgets.CommonDialog
import com.luck.picture.lib.PictureSelector
import app.config2.UrlConfig
import app.extras.extraDelegate
import app.extras.extraDelegateWithDefault
import app.family2.McGiftManager as PendingGiftCache
import app.chat.message.ImStatisticsReporter
import app.chat.message.toBaseAttach
import app.utils.LogUtils2
import family.lottery.FamilyLotteryDialogs
import family.message.FamilyMessageManager
import app.host.routes.PermissionRequester
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import app.cloud.log.Reporter
import app.room2.RoomInfoProvider
import navigation.RouterHelper.build as buildRoute
import gift.send.SendGiftViewModel
import com.lannevel.poros.protwo.business.platformactivity.viewmodel.PlatformActivityViewModel

/**
 * Both host interfaces are answered from the fragment's roomInfo2 and from the familyTeamId extra,
 * so this screen reports the team id as its room id, its channel id and its current team.
 */
@Router(path = "/poros/voice_channel_v2")
class McVoiceChannelV2Activity : BaseActivity<ActivityMcVoiceChannelV2Binding>(),
    FamilyRoomHost, RoomInfoProvider {

    /**
     * Assigned once in onCreate, either to the fragment restored by the fragment manager or to a
     * new one. Every later use casts with as?, so a null or other fragment type turns those calls
     * into no-ops.
     */
    private var channelFragment: Fragment? = null
    /**
     * Created on the first family-management request and then reused, so the action listener is
     * attached only once.
     */
    private var familyManagerDialog: FamilyManagerDialog? = null

    /**
     * The three tips views stay null until updateTipsVisibility first needs to show a tip. A
     * ViewStub can be inflated only once, so the null check on tipsView guards the inflate.
     */
    private var tipsView: View? = null
    private var tipsTextView: TextView? = null
    private var tipsLayout: ConstraintLayout? = null

    /**
     * Read from the intent with an empty default. It is the room id used to filter incoming
     * attachments, to match gift requests and as the channel id of the management dialog.
     */
    var familyTeamId: String by extraDelegateWithDefault("familyTeamId", "")
        private set

    /**
     * The value "p2p_invite_create" turns getInviteType into "p2p" and makes scheduleP2pInvite
     * finish the screen once after the first join callback.
     */
    var enterChannel: String by extraDelegateWithDefault("enterChannel", "")
        private set

    /**
     * Passed to the fragment's newInstance only when a new fragment is built, not when a restored
     * one is reused.
     */
    var autoJoinRoom: Boolean by extraDelegateWithDefault("autoJoinRoom", false)
        private set

    var autoStartGame: Boolean by extraDelegateWithDefault("autoStartGame", false)
        private set

    /**
     * Forwarded to the fragment along with the other launch flags, and used for the same purpose.
     */
    var isCpHome: Boolean by extraDelegateWithDefault("isCpHome", false)
        private set

    /**
     * May be null. loadRoomConfig sends the scene "p2p" only when this equals "p2p", and
     * getInviteType falls back to it outside the p2p invite entry.
     */
    var gameConfigScene: String? by extraDelegate("gameConfigScene")
        private set

    /**
     * Read with a safe cast, so a missing extra or one of another type yields null, and no new
     * fragment is created from it in onCreate.
     */
    val micSourceType by lazyNone {
        intent.getSerializableExtra("sourceType") as? FamilyLantaRenInfo.OnMicSourceType
    }

    /**
     * Empty until getUpdateFamilyId emits. It supplies the family id for reports, CP dialogs, the
     * management dialog and the gift panel fallback in sendGiftFamily.
     */
    private var familyIdCache: String = ""

    /**
     * Scoped to the activity by getActivityViewModel and created on first access, which happens in
     * observeViewModels.
     */
    private val lantaRenViewModel by lazyNone {
        getActivityViewModel(PlatformActivityViewModel::class.java)
    }

    /**
     * The JvmName renames the generated getter, which would otherwise have the same JVM signature
     * as the private getGameChannelViewModel() function below.
     */
    @get:JvmName("gameChannelViewModelValue")
    private val gameChannelViewModel by lazyNone {
        getActivityViewModel(FamilyVoiceGameChannelViewModel::class.java)
    }

    /**
     * Renamed for the same reason: the default getter would clash with the private
     * getFamilyViewModel() function.
     */
    @get:JvmName("familyViewModelValue")
    private val familyViewModel by lazyNone {
        getActivityViewModel(FamilyViewModel::class.java)
    }

    /**
     * Starts as TENCENT and is reassigned from the target room's voice type in switchGameChannel.
     */
    private var rtcType: JQSDKType = JQSDKType.TENCENT

    /**
     * Queue shared per room type. onDestroy calls releaseType for the same PLATFORM_ACTIVITY type,
     * so animations queued here do not outlive the screen.
     */
    private val giftAnimManager: GiftAnimManager by lazyNone {
        GiftAnimManager.getInstance(GiftAnimRoomType.PLATFORM_ACTIVITY)
    }

    /**
     * Built on first use and reused for both close-friend invitations and delayed kin-gift
     * messages.
     */
    private val closeFriendDialog by lazyNone {
        CloseFriendInviteDialog(this)
    }

    private val kinGiftDialog by lazyNone {
        KinGiftNoticeDialog(this)
    }

    /**
     * JvmName keeps this getter from clashing with the private getCpAnimDialog() function.
     */
    @get:JvmName("cpAnimDialogValue")
    private val cpAnimDialog by lazyNone {
        CPOnlyAnimDialog(this)
    }

    private val traceLog by lazy { SendGiftViewModel() }

    /**
     * Shown by onBackPressed only when the fragment reports that quitting needs confirmation.
     */
    private val quitDialog by lazyNone { VoiceChannelQuitDialog(this) }

    /**
     * Makes the p2p self-finish in scheduleP2pInvite happen at most once, even when several join
     * callbacks arrive.
     */
    private var isFirstInvite = true

    /**
     * Posted with a delay after a game ends, so it checks the activity state again at run time.
     * Only the largest pending gift is shown, then the cache is cleared and any other pending
     * gifts are dropped.
     */
    private val refreshRunnable = Runnable {
        if (!isDestroyed && !isFinishing) {
            val attach = PendingGiftCache.pollMaxGift()
            if (attach != null) {
                showFamilySendGift(attach)
                UrlConfig.onGiftShown()
                PendingGiftCache.clear()
            }
        }
    }

    /**
     * Registered with observeForever, which is not bound to the lifecycle, so the instance is kept
     * in a field for onDestroy to remove. The emitted value is ignored; any emission removes the
     * "PLATFORM_ROOM" family and finishes.
     */
    private val finishObserver = Observer<Boolean> {
        FamilyMessageManager.removeFamily("PLATFORM_ROOM")
        finish()
    }

    /**
     * Built lazily once. showKickOutConfirm rewrites its text and its confirm listener before each
     * show, so the popup carries no state from an earlier target.
     */
    private val quitPopup: QuickPopup by lazyNone {
        QuickPopupBuilder.with(this)
            .contentView(2131559761)
            .config(
                QuickPopupConfig()
                    .gravity(17)
                    .backpressEnable(true)
                    .outSideDismiss(true)
                    .withClick(2131362368, View.OnClickListener { }, true)
            )
            .build()
    }

    /**
     * JvmName prevents the clash with the private getCpNoticeDialog() function.
     */
    @get:JvmName("cpNoticeDialogValue")
    private val cpNoticeDialog by lazyNone {
        CpVoiceTogetherNoticeDialog(this)
    }

    /**
     * A one-shot action set by joinSwitchChannel and run from finish(), so the navigation happens
     * only once the screen is actually closing.
     */
    private var pendingFinishAction: (() -> Unit)? = null

    private var lastBooleanFlag = false

    override fun getPageId(): String = "McVoiceChannelV2Activity"

    override fun isLightMode(): Boolean = false

    /**
     * Transparency is requested on every platform level except Android 8.0 (API 26).
     */
    override fun needTransparent(): Boolean = Build.VERSION.SDK_INT != Build.VERSION_CODES.O

    /**
     * Keeps the screen on and locks portrait before the fragment is attached. Then the observers,
     * cached game info, room config, token callback and battery monitor are started in that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // After the activity is recreated, the fragment manager already holds the restored
        // McVoiceChannelV2Fragment. It is reused and re-committed to the container, and no second
        // instance is created.
        var foundExisting = false
        if (supportFragmentManager.fragments.isNotEmpty() &&
            supportFragmentManager.fragments.any { it is McVoiceChannelV2Fragment }
        ) {
            supportFragmentManager.fragments.forEach {
                if (it is McVoiceChannelV2Fragment) {
                    channelFragment = it
                    supportFragmentManager.beginTransaction()
                        .replace(com.lannevel.im.kit.R.id.container, it)
                        .commit()
                    Reporter.log(" McVoiceChannelV2Activity reCreate ")
                }
            }
            foundExisting = true
        }

        // Fresh start: the fragment is built only when micSourceType is present, using the launch
        // extras and the invite type derived from enterChannel.
        if (!foundExisting) {
            val source = micSourceType
            channelFragment = source?.let {
                McVoiceChannelV2Fragment.newInstance(
                    familyTeamId, enterChannel, it, autoJoinRoom, isCpHome, autoStartGame, getInviteType()
                )
            }
            supportFragmentManager.beginTransaction()
                .replace(com.lannevel.im.kit.R.id.container, channelFragment!!)
                .commit()
        }

        // Runs after channelFragment is assigned, because many observers read the fragment's
        // roomInfo2 as soon as a value is delivered.
        observeViewModels()
        DynamicGameInfoCache.fetchInfo()
        loadRoomConfig()
        // Static flag shared by every instance: true while a screen with a non-empty team id
        // exists. onDestroy sets it back to false.
        familyTeamIdValid = familyTeamId.isNotEmpty()

        setupNeRtcCallback()

        // Paired with stopBatteryMonitor in onDestroy.
        getFamilyViewModel().startBatteryMonitor()
    }

    /**
     * Called from every join callback. With enterChannel "p2p_invite_create", only the first call
     * schedules finishSelf 1000 ms later on the main thread; later calls do nothing.
     */
    private fun scheduleP2pInvite() {
        if (enterChannel == "p2p_invite_create" && isFirstInvite) {
            delayOnLifecycle(1000L, observeOnMain = true) { finishSelf() }
            isFirstInvite = false
        }
    }

    /**
     * The callback is registered before refreshTokens runs, so that the token manager already has
     * it when the refresh starts.
     */
    private fun setupNeRtcCallback() {
        NeRtcTokenManager.setTokenCallback(MessageCallbackAdapter())
        NeRtcTokenManager.refreshTokens()
    }

    /**
     * Hands the lottery dialogs a provider that returns this activity, plus a tag naming the
     * screen.
     */
    private fun registerLotteryHost() {
        FamilyLotteryDialogs.observeLotteryEvents(this, { this }, "McVoiceChannelV2Activity")
    }

    /**
     * Every stream except getFinishRoom is observed with this activity as lifecycle owner, so
     * those observers stop on destroy. getFinishRoom uses observeForever and is removed by hand in
     * onDestroy.
     */
    private fun observeViewModels() {
        appViewModel().finishChannel.observe(this) {
            finish()
        }
        // A join request is forwarded with a non-null assertion, so the stream must never emit
        // null.
        lantaRenViewModel.getEnterLantaRenData().observe(this) { params ->
            joinVoiceChannel(params!!)
        }
        lantaRenViewModel.getExitLantaRenData().observe(this) { params ->
            exitTalteTorIfActive(params)
        }
        // The switch request carries both room infos and a result callback; handleSwitchChannel
        // decides what happens with them.
        lantaRenViewModel.getSwitchGameChannelData().observe(this) { params ->
            handleSwitchChannel(
                params.currentRoomInfo,
                params.switchRoomInfo,
                params.callback
            )
        }
        lantaRenViewModel.getGiftMsg().observe(this) { attachment ->
            showFamilySendGiftAttachment(attachment!!)
        }
        // Keeps familyIdCache current. Code that runs before the first emission sees an empty
        // family id.
        lantaRenViewModel.getUpdateFamilyId().observe(this) { familyId ->
            familyIdCache = familyId
        }
        // Not lifecycle-bound, so it keeps receiving until removeObserver runs in onDestroy.
        lantaRenViewModel.getFinishRoom().observeForever(finishObserver)
        appViewModel().getSendGiftFamily().observe(this) { param ->
            sendGiftFamily(param!!)
        }
        appViewModel().imMessage.observe(this) { message ->
            handleKinGiftIm(message!!)
        }
        appViewModel().getCloseFriendAdd().observe(this) { attachment ->
            handleCloseFriendAttach(attachment!!)
        }
        appViewModel().getReceivedCfBlindGift().observe(this) { attach ->
            handleBlindGiftAttachment(attach)
        }
        // pair.first is the upgrade attachment and pair.second the gift scene. A true
        // isSendGiftMakeCp shows the pairing dialog; false or null shows the upgrade path.
        lantaRenViewModel.getCpUpgradeData().observe(this) { pair ->
            if (pair.first.isSendGiftMakeCp == true) {
                showLanvaNo(pair.first)
            } else {
                showCpUpgrade(pair.first, pair.second)
            }
        }
        // Binds the success attachment to the shared CP animation dialog and refreshes the
        // fragment's room info.
        lantaRenViewModel.getCpUpgradeSuccessData().observe(this) { attach ->
            getCpAnimDialog().bindSuccessAttach(attach!!)
            (channelFragment as? McVoiceChannelV2Fragment)?.refreshRoomInfo()
        }
        lantaRenViewModel.getCpUpgradeSuccessData().observe(this) {
            (channelFragment as? McVoiceChannelV2Fragment)?.refreshRoomInfo()
        }
        lantaRenViewModel.getInviteFamilyData().observe(this) { attach ->
            handleInviteFamily(attach)
        }
        // Application-scoped view model; the observer clears the value after reading it.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .getCpVoiceTogether().observe(this, cpVoiceTogetherObserver())
        // Requests about the current user are ignored, and the dialog opens only when both userId
        // and option are present.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .getFamilyUserManage().observe(this) { bean ->
                if (bean.userId == AccountUtil.getUserIdOrEmpty()) {
                    return@observe
                }
                showFamilyManagerDialog(familyIdCache, bean.userId ?: return@observe, bean.option ?: return@observe)
            }
        getGameChannelViewModel().inGame.observe(this) { inGame ->
            lastBooleanFlag = inGame
        }
        // If a gift is waiting in the cache when a game ends, refreshRunnable is posted after 0 ms
        // for Unity game types and after 1000 ms otherwise. A missing game_type is passed as 0.
        // The runnable queries the cache again when it runs.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .gameOver.observe(this) { gameInfo ->
                LogUtils2.log("McGiftManager_ V2 游戏结束 $gameInfo")
                if (PendingGiftCache.pollMaxGift() != null) {
                    mBinding.root.postDelayed(
                        refreshRunnable,
                        if (FamilyLantaRenInfo.isUnityGame(getLantaRenInfo()?.game_type ?: 0)) 0L else 1000L
                    )
                }
            }
        // Only gift requests whose scene family id and team id both match this room open the
        // panel. With familyIdCache still empty, a request carrying a real family id is ignored.
        appViewModel().giftDialogParams.observe(this) { params ->
            if (familyIdCache == params.sceneParams.family_id &&
                familyTeamId == params.sceneParams.family_team_id
            ) {
                sendGiftFamily(
                    SendGiftFamilyParam(
                        params.targetUserId,
                        params.targetAvatar,
                        params.targetNickname,
                        familyIdUser = params.sceneParams.family_id,
                        familyTeamIdId = params.sceneParams.family_team_id
                    )
                )
            }
        }
        // Any room-info change refreshes the fragment; the emitted value is not used.
        appViewModel().roomInfoChanged.observe(this) {
            (channelFragment as? McVoiceChannelV2Fragment)?.refreshRoomInfo()
        }
        registerLotteryHost()
    }

    private fun getFamilyViewModel(): FamilyViewModel {
        return familyViewModel
    }

    /**
     * Clears the shared value first, then binds the attachment to the notice dialog. The dialog is
     * shown right away only while the user is on mic with the floating view showing; otherwise it
     * waits for showCpNoticeIfNeeded after a join.
     */
    private fun cpVoiceTogetherObserver(): Observer<CpVoiceTogetherAttachment> {
        return Observer { attachment ->
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).getCpVoiceTogether().clear()
            getCpNoticeDialog().bindData(attachment!!)
            if (isInFentaTia()) {
                showCpNoticeIfNeeded()
            }
        }
    }

    /**
     * The attachment's isCronyXinwuTest flag picks the newer or the older dialog. Each variant
     * returns early while an instance is already showing, and that early return also skips the
     * clear at the end. Confirming opens the family gift panel for the attachment's target user,
     * family and team.
     */
    private fun handleBlindGiftAttachment(attach: ReceivedCFBlindGiftAttachment?) {
        val roomInfo = (channelFragment as? McVoiceChannelV2Fragment)?.roomInfo2
        if (attach != null && attach.isCronyXinwuTest) {
            if (ReceivedCFBlindGiftDialog.checkShowing(true)) {
                return
            }
            val dialog = ReceivedCFBlindGiftDialog(this)
            dialog.bindAttachment(attach, roomInfo?.sendGiftScene)
            dialog.setNewReceivedCFBlindGiftDialogListener(
                object : ReceivedCFBlindGiftDialog.NewReceivedCFBlindGiftDialogListener {
                    override fun confirm(blindAttach: ReceivedCFBlindGiftAttachment, next: Any?) {
                        val userInfo = AccountUtil.getUserInfo()
                        sendGiftFamily(
                            SendGiftFamilyParam(
                                blindAttach.target_user_id,
                                userInfo?.avatar_url ?: "",
                                userInfo?.nick_name ?: "",
                                familyIdUser = blindAttach.family_id,
                                familyTeamIdId = blindAttach.family_team_id
                            )
                        )
                    }
                }
            )
            dialog.showPopupWindow()
        } else {
            if (ReceivedCFBlindGiftOldDialog.checkShowing(true)) {
                return
            }
            val dialog = ReceivedCFBlindGiftOldDialog(this)
            dialog.bindAttachmentWithScene(attach!!, roomInfo?.sendGiftScene)
            dialog.setReceivedCFBlindGiftOldDialogListener(
                object : ReceivedCFBlindGiftOldDialog.ReceivedCFBlindGiftOldDialogListener {
                    override fun confirm(blindAttach: ReceivedCFBlindGiftAttachment, next: Any?) {
                        val userInfo = AccountUtil.getUserInfo()
                        sendGiftFamily(
                            SendGiftFamilyParam(
                                blindAttach.target_user_id,
                                userInfo?.avatar_url ?: "",
                                userInfo?.nick_name ?: "",
                                familyIdUser = blindAttach.family_id,
                                familyTeamIdId = blindAttach.family_team_id
                            )
                        )
                    }
                }
            )
            dialog.showPopupWindow()
        }
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .getReceivedCfBlindGift().clear()
    }

    /**
     * Resets the gift panel state to 0, then exits RTC only when CloudManager reports being in
     * TalteTor. Each step is appended to the game channel view model's step list, which onDestroy
     * checks. The pending gift cache is cleared on both branches.
     */
    private fun exitTalteTorIfActive(params: LantaRenParams) {
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).giftPanelState.value = 0
        // The "退出RTC" entry is added before the exit starts, so onDestroy treats the exit as
        // attempted even if the completion callback never fires.
        if (CloudManager.judgeIsInTalteTor()) {
            getGameChannelViewModel().getPendingUsers().add("退出RTC")
            CloudManager.stopAudioSend()
            CloudManager.exitTalteTor("McVoiceChannelV2Activity exitLantaRenData") { code, message ->
                params.callback?.invoke(code, message.orEmpty())
                getGameChannelViewModel().getPendingUsers().add("退出RTC成功")
            }
            appViewModel().roomStateChanged.postZero()
        } else {
            getGameChannelViewModel().getPendingUsers().add("judgeIsInTalteTor false")
        }
        PendingGiftCache.clear()
    }

    /**
     * Leaves any current TalteTor before joining, so only one room is active. The join uses the
     * SDK type AvKitManager currently reports, with a null roomId sent as an empty string.
     */
    private fun joinVoiceChannel(params: LantaRenParams) {
        CloudManager.leaveTalteTor("McVoiceChannelV2 joinVoiceChannel")
        val sdkType = AvKitManager.getCurrentSdkType()
        CloudManager.joinRoom(
            sdkType,
            params.roomId ?: "",
            AccountUtil.getRtcUserId(sdkType.value),
            params.isAnchor,
            !params.isCPHome,
            JQSceneTypeElem.FAMILY_VOICE_ROOM,
            params.isMute
        ) { code, message, imRoomId ->
            params.callback?.invoke(code, message.orEmpty())
            showCpNoticeIfNeeded()
            if (code == 0) {
                refreshFamilyTeam(imRoomId)
                params.currentRoomInfo?.let {
                    applyRoomFeedback(it)
                }
            }
            appViewModel().roomStateChanged.postZero()
            scheduleP2pInvite()
        }
    }

    /**
     * A real game-channel switch needs four things: a current room, a different game type on the
     * target, a target flagged is_in_this_room, and the floating state for the current team. For
     * example, current type 1 and target type 2 with is_in_this_room true goes to
     * switchGameChannel. Otherwise the three checks below are independent ifs, so more than one
     * can fire.
     */
    private fun handleSwitchChannel(
        currentRoomInfo: FamilyLantaRenInfo?,
        switchRoomInfo: FamilyLantaRenInfo?,
        callback: ((code: Int, message: String) -> Unit)?
    ) {
        if (currentRoomInfo != null && currentRoomInfo.game_type != switchRoomInfo?.game_type &&
            switchRoomInfo?.is_in_this_room == true &&
            FentaTiaManager.isInRoom("ROOM_MC_VOICE_CHANNEL", currentRoomInfo.family_team_id)
        ) {
            switchGameChannel(currentRoomInfo, switchRoomInfo, callback)
        } else {
            if (switchRoomInfo?.is_in_this_room == true &&
                FentaTiaManager.isInRoom("ROOM_MC_VOICE_CHANNEL", switchRoomInfo.family_team_id)
            ) {
                // The target is still this room, so the caller is only told to refresh IM (code
                // 100003).
                callback?.invoke(100003, "refresh im")
            }
            // While in TalteTor and moved out of this room, the disconnect is logged and reported
            // with code 100002 before any SDK change below.
            if (AvKitManager.isInTalteTor() &&
                switchRoomInfo?.is_in_this_room == false &&
                FentaTiaManager.isInRoom("ROOM_MC_VOICE_CHANNEL", switchRoomInfo.family_team_id)
            ) {
                Reporter.log("lantaRen_Disconnect: [accountUserId: ${AccountUtil.getUserIdOrEmpty()}, roomType:${switchRoomInfo.game_type}], is_in_this_room:${switchRoomInfo.is_in_this_room}")
                callback?.invoke(100002, "not switch exit channel")
            }
            if (switchRoomInfo?.is_in_this_room == false && currentRoomInfo != null &&
                currentRoomInfo.game_type != switchRoomInfo.game_type
            ) {
                // A missing game type counts as VOICE_TYPE on either side, so a null compared with
                // an explicit VOICE_TYPE still passes the isKitType check with equal values.
                val previousGameType = currentRoomInfo.game_type ?: FamilyLantaRenInfo.VOICE_TYPE
                val newGameType = switchRoomInfo.game_type ?: FamilyLantaRenInfo.VOICE_TYPE
                if (AvKitManager.isKitType(previousGameType, newGameType)) {
                    // The old IM chat room is left only when the target uses a different IM room
                    // id. CP home rooms then pin both SDK types to TENCENT; other rooms take them
                    // from the target's voice type.
                    if (currentRoomInfo.imRoomId != switchRoomInfo.imRoomId) {
                        CloudManager.leaveChatRoom(
                            currentRoomInfo.imRoomId ?: "",
                            AvKitManager.resolveImType(getVoiceType(currentRoomInfo))
                        )
                    }
                    AvKitManager.setAvKitSdkType(
                        if (currentRoomInfo.isCpHomeRoom()) JQSDKType.TENCENT else AvKitManager.resolveRtcType(getVoiceType(switchRoomInfo)),
                        if (currentRoomInfo.isCpHomeRoom()) JQSDKType.TENCENT else AvKitManager.resolveImType(getVoiceType(switchRoomInfo)),
                        "McVoiceChannelV2Activity -> handleSwitchChannel"
                    )
                }
            }
        }
    }

    /**
     * A null room or a null voiceType both resolve to voice type 2.
     */
    private fun getVoiceType(roomInfo: FamilyLantaRenInfo?): Int {
        return roomInfo?.voiceType ?: 2
    }

    // Every switch type is treated as the same RTC service, so a game channel switch always stops here.
    private fun isSameRtcService(switchType: JQRTCSwitchType, sdkType: JQSDKType): Boolean {
        return true
    }

    /**
     * The caller gets code 100001 before anything else, so its switch dialog can refresh even when
     * no switch follows.
     */
    private fun switchGameChannel(
        currentRoomInfo: FamilyLantaRenInfo?,
        switchRoomInfo: FamilyLantaRenInfo?,
        callback: ((code: Int, message: String) -> Unit)?
    ) {
        callback?.invoke(100001, "start switch refresh switch dialog")
        // Nothing happens when AvKitManager can resolve no switch type for this pair of rooms.
        val switchType = AvKitManager.resolveRoomSwitchType(currentRoomInfo, switchRoomInfo) ?: return

        // Runs only when the target room carries the current user's entry; mic_close from that
        // entry is the not-on-mic flag.
        switchRoomInfo?.currentUser?.let {
            val notOnMic = it.mic_close
            val sdkVersion = AvKitManager.resolveTargetSdkType(currentRoomInfo, switchRoomInfo)
            // rtcType is updated from the target's voice type before the same-service check, so it
            // changes even when the method returns there.
            rtcType = AvKitManager.resolveRtcType(getVoiceType(switchRoomInfo))
            if (isSameRtcService(switchType, rtcType)) {
                Reporter.log("McVoiceChannelV2Activity switchGameChannel isSameRtcService switchSdkType ${switchType.value}  mToRtcType $rtcType  )")
                return
            }

            CloudManager.prepareSwitch()
            CloudManager.switchRoom(
                switchRoomInfo.imRoomId,
                switchRoomInfo.talteTorId ?: "",
                AccountUtil.getRtcUid(rtcType.value),
                false,
                switchType,
                sdkVersion,
                JQSceneTypeElem.FAMILY_VOICE_ROOM,
                notOnMic,
                currentRoomInfo?.imRoomId
            ) { code, message, imRoomId ->
                LogUtils2.logWithTag(
                    "wei",
                    "platform_activity_room_v2 {$rtcType} code = $code message = $message"
                )
                Reporter.log("platform_activity_room_v2 {$rtcType} code = $code message = $message")
                reportRoomSwitch(code, switchType)
                AvKitManager.setAvKitSdkType(rtcType, sdkVersion, "McVoiceChannelV2Activity -> switchGameChannel")
                callback?.invoke(code, message.orEmpty())
                refreshFamilyTeam(imRoomId)
                applyRoomFeedback(switchRoomInfo)
            }
        }
    }

    /**
     * Submits the team id, the IM room id, the current SDK type value as a string, and the fixed
     * value "2".
     */
    private fun refreshFamilyTeam(imRoomId: String?) {
        getFamilyViewModel().submitRoomReport(
            familyTeamId,
            imRoomId,
            AvKitManager.getSdkTypeValue().toString(),
            "2"
        )
    }

    /**
     * Only four switch types are reported, in mirrored pairs. NE_TO_TEN and NE_TO_KGE pass "2" on
     * the join report; TEN_TO_NE and KGE_TO_NE pass it on the leave report. A null code is sent as
     * the string "null", and any other switch type reports nothing.
     */
    private fun reportRoomSwitch(code: Int?, switchType: JQRTCSwitchType) {
        if (switchType == JQRTCSwitchType.NE_TO_TEN || switchType == JQRTCSwitchType.NE_TO_KGE) {
            ImStatisticsReporter.reportLantaRenLeaveChannel(familyIdCache, code.toString())
            ImStatisticsReporter.reportLantaRenJoinChannel(familyIdCache, code.toString(), "2")
        } else if (switchType == JQRTCSwitchType.TEN_TO_NE || switchType == JQRTCSwitchType.KGE_TO_NE) {
            ImStatisticsReporter.reportLantaRenLeaveChannel(familyIdCache, code.toString(), "2")
            ImStatisticsReporter.reportLantaRenJoinChannel(familyIdCache, code.toString())
        }
    }

    /**
     * Feedback recording starts only when the room has a config and isHaveFeedback is true. The
     * voice-action volumes are reset in every case.
     */
    private fun applyRoomFeedback(it: FamilyLantaRenInfo) {
        val platformType = AvKitManager.resolveRtcType(getVoiceType(it))
        val config = it.feedbackConfig
        if (config != null && config.isHaveFeedback()) {
            CloudManager.setFeedbackConfig(
                platformType,
                config.segmentTimeRemote,
                config.segmentCntRemote,
                config.segmentTimeLocal,
                config.segmentCntLocal
            )
            CloudManager.startFeedbackRecord()
        }
        LiveVoiceActionDialog.resetVolumes()
    }

    /**
     * Only attachments for this team with kinType above 0 are handled. A result shows the success
     * animation and refreshes the account when the family matches or the current user is either
     * party. A request is shown only to its taterUserId, choosing the dialog by isCronyXinwuTest.
     */
    private fun handleCloseFriendAttach(attach: CloseFriendAddAttachment) {
        if (attach.familyTeamId == familyTeamId && attach.kinType > 0) {
            if (attach.isResult) {
                KinSuccessAnimDialog(this).showSuccess(attach)
                var isAnchor = false
                if (attach.userId == AccountUtil.getUserIdOrEmpty() ||
                    attach.taterUserId == AccountUtil.getUserIdOrEmpty()
                ) {
                    isAnchor = true
                }
                if (attach.familyId == familyIdCache || isAnchor) AccountUtil.refreshUserInfo()
            } else {
                if (attach.taterUserId == AccountUtil.getUserIdOrEmpty()) {
                    if (attach.isCronyXinwuTest) {
                        closeFriendDialog.showCloseFriendAttachment(attach, familyId = familyIdCache, familyTeamId = familyTeamId)
                    } else {
                        kinGiftDialog.showFromAttachment(attach)
                    }
                }
            }
        }
    }

    private class MessageCallbackAdapter : NeMessageCallback

    /**
     * Holds the activity so that a granted floating-window permission can mark the fragment as
     * allowed to leave and then finish.
     */
    private class StateChangeListener(
        private val activity: McVoiceChannelV2Activity
    ) : PermissionRequester.Callback {
        override fun onGranted() {
            (activity.channelFragment as? McVoiceChannelV2Fragment)?.setCanLeaveRoom(true)
            activity.finishSelf()
        }
    }

    /**
     * Only kin gifts for this team that still need receiving and are addressed to the current user
     * are handled. They are shown 7000 ms later through delayOnLifecycle.
     */
    private fun handleKinGiftIm(imMessage: JQIMMessage) {
        val attach = imMessage.toBaseAttach()
        (attach as? FamilySendGiftAttach)?.let { giftAttach ->
            if (giftAttach.isKinGift() && giftAttach.family_team_id == familyTeamId && giftAttach.needRecKinGift() &&
                giftAttach.toUserId() == AccountUtil.getUserIdOrEmpty()
            ) {
                delayOnLifecycle(7000L, observeOnMain = true) { handleKinGiftMessage(imMessage) }
            }
        }
    }

    /**
     * The soft keyboard is hidden first so it does not cover the dialog.
     */
    private fun handleKinGiftMessage(message: JQIMMessage) {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
        }
        closeFriendDialog.showKinGiftMessage(message, familyIdCache)
    }

    private fun getGameChannelViewModel(): FamilyVoiceGameChannelViewModel {
        return gameChannelViewModel
    }

    /**
     * The show is posted 300 ms later and rechecked then: the activity must still be alive and the
     * user must still be on mic with the floating view showing.
     */
    private fun showCpNoticeIfNeeded() {
        if (getCpNoticeDialog().isReadyToShow()) {
            mBinding.root.postDelayed({
                if (isActivityAlive() && isInFentaTia()) {
                    getCpNoticeDialog().showPopupWindow()
                }
            }, 300L)
        }
    }

    /**
     * The CP animation dialog is bound 100 ms later for every viewer. Only the recipient gets the
     * upgrade dialog, and only when gift picture, level name, sender avatar and sender id are all
     * non-empty; it is shown after 4000 ms.
     */
    private fun showCpUpgrade(attach: FamilyCpUpgradeAttach, scene: SendGiftScene) {
        mBinding.root.postDelayed({ getCpAnimDialog().bindUpgradeAttach(attach) }, 100L)
        if (AccountUtil.getUserIdOrEmpty() == attach.toUserId) {
            val dialog = CpUpgradeDialog(this, "voice_channel", scene)
            if (!attach.giftPicUrl.isNullOrEmpty() &&
                !attach.levelName.isNullOrEmpty() &&
                !attach.fromUserAvatarUrl.isNullOrEmpty() &&
                !attach.fromUserId.isNullOrEmpty()
            ) {
                val info = CpUpgradeDialog.UpgradeInfo()
                info.backgroundUrl = attach.giftPicUrl!!
                info.cpName = attach.levelName!!
                info.fromUserAvatar = attach.fromUserAvatarUrl!!
                info.param2 = attach.fromUserId!!
                info.familyId = familyIdCache
                info.fromUserNickName = attach.fromUserNickName ?: ""
                info.familyTeamId = familyTeamId
                info.level = attach.raise_type
                info.desc = attach.show_words
                info.source = "3"
                info.cpId = attach.group_id
                info.showUpgrade = attach.show_reject_button
                info.tips = attach.remind_text
                dialog.setInfo(info)
                mBinding.root.postDelayed({ dialog.showPopupWindow() }, 4000L)
            }
        }
    }

    /**
     * Only the recipient sees this. The parameter info is built first, but the dialog is skipped
     * when fromUserId resolves to empty.
     */
    private fun showLanvaNo(attach: FamilyCpUpgradeAttach) {
        if (AccountUtil.getUserIdOrEmpty() != attach.toUserId) {
            return
        }
        val groupId = attach.group_id
        val fromUserId = attach.fromUserId ?: ""
        val fromUserAvatarUrl = attach.fromUserAvatarUrl ?: ""
        val fromUserNickName = attach.fromUserNickName ?: ""
        val info = CPViewModel.createCpParamInfo(
            fromUserId,
            fromUserAvatarUrl,
            fromUserNickName,
            attach.level.toString(),
            familyId = familyIdCache,
            groupId = groupId,
            familyTeamId = familyTeamId
        )
        if (fromUserId.isNotEmpty()) {
            LanvaNoDialog(this, false, null, groupId, fromUserAvatarUrl, fromUserId, fromUserNickName, info)
                .showPopupWindow()
        }
    }

    /**
     * A null attachment or one for another account fails the first check, because the account id
     * returned for the user is compared with a null account. A non-empty union_id goes to the
     * union dialogs; otherwise the family invite opens with this team as session and room.
     */
    private fun handleInviteFamily(attach: InviteFamilyAttach?) {
        if (attach?.account == AccountUtil.getUserIdOrEmpty() && attach?.inviteFamilyDetailBean != null) {
            if (!attach.inviteFamilyDetailBean?.union_id.isNullOrEmpty()) {
                showInviteUnion(attach)
            } else {
                val dialog = InviteFamilyDialog(this)
                dialog.inviteDetail = attach.inviteFamilyDetailBean
                dialog.sessionId = familyTeamId
                dialog.roomId = familyTeamId
                dialog.roomType = "mc_voice_channel_activity_v2"
                dialog.showPopupWindow()
            }
        }
    }

    /**
     * union_leader_test selects the join-room dialog; every other value, null included, selects
     * the union invite dialog.
     */
    private fun showInviteUnion(attach: InviteFamilyAttach) {
        if (attach.inviteFamilyDetailBean?.union_leader_test == true) {
            val dialog = InviteJoinUnionRoomDialog(this)
            dialog.setInviteBean(attach.inviteFamilyDetailBean)
            dialog.showPopupWindow()
        } else {
            val dialog = InviteUnionDialog(this)
            dialog.setInviteBean(attach.inviteFamilyDetailBean)
            dialog.setSource("platform_activity_room")
            dialog.showPopupWindow()
        }
    }

    private fun showFamilyManagerDialog(familyId: String, userId: String, option: FamilyUserInfo.Option) {
        // The dialog and its listener are built once and reused. Later calls only update the
        // team id.
        if (familyManagerDialog == null) {
            val dialog = FamilyManagerDialog(this)
            dialog.setActionListener(object : FamilyManagerDialog.ActionListener {
                // Null target ids are ignored, and the mute duration is passed through unchanged.
                override fun muteText(groupId: String?, targetId: String?, duration: Long) {
                    if (targetId != null) {
                        getFamilyViewModel().muteChat(groupId, targetId, duration)
                    }
                }

                override fun muteVoice(groupId: String?, targetId: String?, duration: Long) {
                    if (targetId != null) {
                        getFamilyViewModel().muteVoice(groupId, targetId, duration)
                    }
                }

                override fun kickOutGroup(groupId: String?, targetId: String?) {}

                override fun kickOut(groupId: String?, targetId: String?) {
                    showKickOutConfirm(targetId, groupId)
                }

                override fun inviteGroup(groupId: String?, targetId: String?) {}

                override fun confirmAnnounce(groupId: String?) {}

                // value true promotes the target to vice leader and false revokes it; a null
                // target does nothing.
                override fun setElder(groupId: String?, targetId: String?, value: Boolean) {
                    if (targetId != null) {
                        if (value) {
                            getFamilyViewModel().setViceLeader(groupId, targetId)
                        } else {
                            getFamilyViewModel().cancelViceLeader(groupId, targetId)
                        }
                    }
                }

                // The invite is sent only when both ids are present, but the toast shows in every
                // case.
                override fun inviteMic(groupId: String?, targetId: String?, on_mic_position: Int) {
                    if (groupId != null && targetId != null) {
                        getFamilyViewModel().inviteToTeam(groupId, targetId, familyTeamId)
                    }
                    ToastUtils.showShort("正在邀请对方打开麦克风")
                }
            })
            familyManagerDialog = dialog
        }
        familyManagerDialog?.setChannelId(familyTeamId)
        // The user and family are set and the dialog shown only when it is not already visible,
        // so a second request during display changes the team id but not the user.
        if (familyManagerDialog?.isShowing == false) {
            familyManagerDialog?.setTargetId(userId)
            familyManagerDialog?.updateData(familyId, option)
            familyManagerDialog?.showPopupWindow()
        }
    }

    /**
     * With overlay permission, the fragment is allowed to leave and the screen finishes. Without
     * it, a dialog offers either exiting the room through the fragment or dismissing the floating
     * view and requesting the permission, and StateChangeListener finishes the screen once the
     * permission is granted.
     */
    fun confirmLeaveRoom() {
        if (FloatWindowHelper.hasOverlayPermission(this)) {
            (channelFragment as? McVoiceChannelV2Fragment)?.setCanLeaveRoom(true)
            finishSelf()
            return
        }
        CommonDialog.Builder(this).also { builder ->
            builder.setTitle(builder.context?.getString(R.string.float_title))
            builder.setIconRes(R.mipmap.icon_open_float)
            builder.setDesc(builder.context?.getString(R.string.float_open) ?: "")
            builder.setCancelText("退出房间")
            builder.setCancelCallback {
                (channelFragment as? McVoiceChannelV2Fragment)?.onExitRoomClick()
            }
            builder.setConfirmCallback {
                FentaTiaManager.dismissFentaTia("ROOM_MC_VOICE_CHANNEL", "checkFloatPermission")
                PermissionRequester.requestFloatPermission(this, StateChangeListener(this))
            }
            builder.build().showPopupWindow()
        }
    }

    /**
     * Routed through the overridden finish(), so pendingFinishAction and the fragment release
     * still run.
     */
    private fun finishSelf() {
        finish()
    }

    /**
     * Clears room state, mic state, the tracked team id and room info. onDisconnect calls it
     * before showing its dialog.
     */
    private fun resetHeartBeatState() {
        CloudManager.setRoomState(0)
        HeartBeatUtil.getVoskTrackData().setOnMic(false)
        HeartBeatUtil.getVoskTrackData().updateFamilyTeamId(null)
        CloudManager.clearRoomInfo()
    }

    /**
     * A PK with the tips already visible marks tips as shown before visibility is decided. Tips
     * show only when requested, the message is non-empty and UrlConfig allows them. Hiding uses
     * INVISIBLE, so the layout keeps its space.
     */
    fun updateTipsVisibility(showTips: Boolean, tipsMsg: String?, centerX: Int, tipsAliasH: Int, isPkIng: Boolean) {
        if (isPkIng && tipsView != null && tipsLayout?.visibility == View.VISIBLE) {
            UrlConfig.markTipsShown()
        }

        val newShowTips = showTips && !tipsMsg.isNullOrEmpty() && UrlConfig.isTipsEnabled()
        if (newShowTips && tipsView == null) {
            val stub: View? = mBinding.viewStubTips.inflate()
            tipsView = stub
            tipsTextView = stub?.findViewById(R.id.tv_tips)
            tipsLayout = tipsView?.findViewById(2131367263)
            tipsView?.findViewById<View?>(2131363679)?.visibility = View.GONE
        }
        tipsView?.let {
            tipsLayout?.visibility = if (newShowTips) View.VISIBLE else View.INVISIBLE
            tipsTextView?.text = tipsMsg
            if (tipsLayout?.visibility == View.VISIBLE) {
                // Posted so the layout's width is measured before the margin is set. For example,
                // centerX 500 and width 200 give marginStart 400, which centres the bubble on
                // centerX; topMargin is tipsAliasH plus 4 dp below the top.
                tipsLayout?.post {
                    val layoutParams = tipsLayout?.layoutParams
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        tipsLayout?.let { layout ->
                            layoutParams.marginStart = centerX - layout.width / 2
                        }
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        layoutParams.topMargin = tipsAliasH + SizeUtils.dp2px(4f)
                    }
                    tipsLayout?.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Both getters return the fragment's roomInfo2, or null when there is no V2 fragment.
     */
    override fun getLantaRenInfo(): FamilyLantaRenInfo? {
        return (channelFragment as? McVoiceChannelV2Fragment)?.roomInfo2
    }

    override fun getLantaRenInfo2(): FamilyLantaRenInfo? {
        return (channelFragment as? McVoiceChannelV2Fragment)?.roomInfo2
    }

    override fun getCurrentFamilyTeamId(): String = familyTeamId

    override fun getRoomId(): String = familyTeamId

    /**
     * Never returns null: without fragment info, a new object with this team id, an empty mic
     * list, version -1 and empty pull URLs is returned.
     */
    override fun getRoomInfo(): FamilyLantaRenInfo = getLantaRenInfo() ?: FamilyLantaRenInfo(family_team_id = familyTeamId, on_mic_users = arrayListOf(), version = -1, trtc_pull_url = "", rtmp_pull_url = "")

    override fun getFamilyId(dialog: FamilyUserInfoDialog): String = familyIdCache

    /**
     * "2" while the RTC SDK is Tencent, otherwise "1".
     */
    override fun getRtcPlatform(): String = if (AvKitManager.isRtcTencent()) "2" else "1"

    override fun getPlatform(): String = "McVoiceChannelV2Activity"

    /**
     * Only logs; onClose is never invoked here.
     */
    override fun doCloseInUserInfoDialog(onClose: (() -> Unit)?) {
        Reporter.log("unknown case in FamilyUserInfoDialog -> doCloseInUserInfoDialog (V2)")
    }

    override fun sendGift(dialog: BaseDialog, params: SendGiftFamilyParam) {
        sendGiftFamily(params)
    }

    private fun getCpAnimDialog() = cpAnimDialog

    private fun getCpNoticeDialog() = cpNoticeDialog

    /**
     * The p2p invite entry overrides gameConfigScene; for every other entry the scene extra is
     * passed as it is, null included.
     */
    private fun getInviteType(): String? {
        return if (enterChannel == "p2p_invite_create") {
            "p2p"
        } else {
            gameConfigScene
        }
    }

    /**
     * Only the exact scene "p2p" is forwarded. For example, "p2p" sends scene "p2p", while null or
     * "abc" sends null.
     */
    fun loadRoomConfig() {
        val scene = if (gameConfigScene != "p2p") null else "p2p"
        getFamilyViewModel().getRoomConfig(familyTeamId, null, scene = scene)
    }

    /**
     * Dismisses the floating view, then opens the older voice channel route with autoJoinRoom
     * false and fromV2 true. "__v2r__" is appended to the scene, so null becomes "__v2r__" and
     * "abc" becomes "abc__v2r__". The screen finishes with no transition animation.
     */
    fun navigateToOld(
        roomInfo: FamilyLantaRenInfo,
        channel: String?,
        sourceType: FamilyLantaRenInfo.OnMicSourceType,
        configScene: String?
    ) {
        FentaTiaManager.dismissFentaTia("ROOM_MC_VOICE_CHANNEL", "V2 navigateToOld")
        val scene = StringBuilder().append(configScene ?: "").append("__v2r__").toString()
        buildRoute("/poros/voice_channel")
            .putExtra("familyTeamId", roomInfo.family_team_id ?: "")
            .putExtra("enterChannel", channel)
            .putExtra("sourceType", sourceType)
            .putExtra("autoJoinRoom", false)
            .putExtra("isCpHome", roomInfo.isCpHomeRoom())
            .putExtra("gameConfigScene", scene)
            .putExtra("fromV2", true)
            .start(this)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * The action is taken and cleared before it runs, so a second finish() call cannot run it
     * again. The fragment is released before the framework finish.
     */
    override fun finish() {
        val action = pendingFinishAction
        pendingFinishAction = null
        action?.invoke()
        (channelFragment as? McVoiceChannelV2Fragment)?.release()
        super.finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        VoiceChannelUnityManager.printLog("McVoiceChannelV2Activity newConfig:${newConfig.orientation}")
    }

    /**
     * super is never called, so the back key never closes the screen directly. Every path goes
     * through handleLeaveOnOnClose, with confirmation first when the fragment asks for it, and the
     * Unity manager is told afterwards.
     */
    override fun onBackPressed() {
        val fragment = channelFragment as? McVoiceChannelV2Fragment
        if (fragment?.needQuitConfirm() ?: false) {
            quitDialog.setOnConfirm {
                handleLeaveOnOnClose()
                VoiceChannelUnityManager.onBackPress()
            }
            quitDialog.showPopupWindow()
        } else {
            handleLeaveOnOnClose()
            VoiceChannelUnityManager.onBackPress()
        }
    }

    /**
     * Logs the mic and floating-view state. An on-mic user with the floating view showing goes to
     * confirmLeaveRoom; anyone else drops the "PLATFORM_ROOM" family and finishes.
     */
    private fun handleLeaveOnOnClose() {
        Reporter.log(
            "McVoiceChannelV2 doOnClose JQCloudManager.judgeIsOnMic:" +
                    "${CloudManager.judgeIsOnMic(AccountUtil.getUserIdOrEmpty())}" +
                    " show FLOAT_PLATFORM_ACTIVITY :${FentaTiaManager.isFloatViewShowing("PLATFORM_ACTIVITY")}"
        )
        if (isInFentaTia()) {
            confirmLeaveRoom()
        } else {
            FamilyMessageManager.removeFamily("PLATFORM_ROOM")
            finish()
        }
    }

    /**
     * Both are needed: the current user must be on mic and the ROOM_MC_VOICE_CHANNEL floating view
     * must be showing.
     */
    fun isInFentaTia(): Boolean {
        return CloudManager.judgeIsOnMic(AccountUtil.getUserIdOrEmpty()) &&
                FentaTiaManager.isFloatViewShowing("ROOM_MC_VOICE_CHANNEL")
    }

    /**
     * Heartbeat and room state are reset before the dialog. The dialog cannot be cancelled and
     * hides its cancel button, so confirm (finish, then dismiss the floating view) is the only way
     * out.
     */
    fun onDisconnect() {
        resetHeartBeatState()
        CommonDialog.Builder(this).also {
            it.setTitle("网络异常，请退出后稍后重试")
            it.setCancelable(false)
            it.setCancelVisible(false)
            it.setConfirmCallback {
                finish()
                FentaTiaManager.dismissFentaTia("ROOM_MC_VOICE_CHANNEL", "onDisconnect")
            }
            it.build().showPopupWindow()
        }
    }

    /**
     * The family room navigation is stored rather than started, and it runs from finish() once the
     * leave flow closes this screen. The IM room id is passed in both room id positions.
     */
    fun joinSwitchChannel(familyId: String, imRoomId: String) {
        pendingFinishAction = {
            AppRouter.navigateToFamilyRoom(
                "FamilyHall",
                familyId,
                imRoomId,
                imRoomId,
                RoomStateCodes.enterSource(),
                fromFloat = false
            )
        }
        handleLeaveOnOnClose()
    }

    /**
     * Builds one GiftBean from whichever source is present; when both are given, the attachment's
     * values overwrite the params' values. animation_type is always ended as "svga". A dialog is
     * queued only when both the detail bean and its JSON object exist.
     */
    fun showGiftAnimationDialog(params: FamilySendGiftAttachment?, attachment: FamilySendGiftAttach?) {
        val giftBean = GiftBean()
        val sendDetailBean: FamilySendDetailBean? =
            params?.sendDetail ?: attachment?.sendDetail
        val sendDetailObj: JSONObject? =
            params?.sendDetailObj ?: attachment?.sendDetailObject
        params?.let {
            giftBean.apply {
                animation_name = it.blind_box_animation_name
                animation_oss_url = it.blind_box_animation_url
                name = it.blind_box_gift_name
                price = it.giftBean!!.price
                add_score = it.giftBean!!.add_score
                icon = it.giftBean!!.icon
                animation_type = it.giftBean!!.animation_type
                id = it.giftBean!!.id
                animation_type = "svga"
            }
        }
        attachment?.let {
            giftBean.apply {
                animation_name = it.blind_box_animation_name
                animation_oss_url = it.blind_box_animation_url
                name = it.blind_box_gift_name
                price = it.giftBean!!.price
                add_score = it.giftBean!!.add_score
                icon = it.giftBean!!.icon
                animation_type = it.giftBean!!.animation_type
                id = it.giftBean!!.id
                animation_type = "svga"
            }
        }
        if (sendDetailBean != null && sendDetailObj != null) {
            val giftAnimationDialog = GiftAnimationDialog(this)
            giftAnimationDialog.setGiftData(giftBean, sendDetailBean, sendDetailObj, false)
            giftAnimManager.add(giftAnimationDialog)
        }
    }

    /**
     * Requires both giftBean and sendDetail. For the KTV gift list, a gift counts as big only when
     * show_effect is true and price is above 52; elsewhere price alone decides. For example, a KTV
     * gift priced 60 without show_effect is not big.
     */
    private fun showFamilySendGift(attach: FamilySendGiftAttach) {
        if (attach.giftBean != null && attach.sendDetail != null) {
            if (attach.isShowBlindGift()) {
                showGiftAnimationDialog(null, attach)
            }
            val isSameTeam = attach.family_team_id.equals(familyTeamId)
            var isBigGift = false
            if (attach.sendDetail?.gift_list_name == SingSendGiftDialog.getKtvType()) {
                if (attach.giftBean?.show_effect ?: false) {
                    if (attach.giftBean!!.price > 52) {
                        isBigGift = true
                    }
                }
            } else {
                if (attach.giftBean!!.price > 52) {
                    isBigGift = true
                }
            }
            dispatchGiftAnim(isBigGift, isSameTeam, null, attach)
            // Reported with the extra true flag, which the attachment path below does not pass.
            McVoiceChannelFragment.GiftTracker.reportGiftShow(
                attach.giftBean?.id.toString(),
                attach.sendDetail?.giver_id,
                attach.sendDetail?.target_user_id,
                getLantaRenInfo()?.family_team_id,
                getLantaRenInfo()?.game_type.toString(),
                true
            )
        }
    }

    /**
     * Same big-gift rule as showFamilySendGift, for the attachment type delivered through the
     * platform activity view model; it reports through reportGift.
     */
    private fun showFamilySendGiftAttachment(attachment: FamilySendGiftAttachment) {
        if (attachment.giftBean != null && attachment.sendDetail != null) {
            if (attachment.isShowBlindGift()) {
                showGiftAnimationDialog(attachment, null)
            }
            val isSameTeam = attachment.family_team_id.equals(familyTeamId)
            var isBigGift = false
            if (attachment.sendDetail?.gift_list_name == SingSendGiftDialog.getKtvType()) {
                if (attachment.giftBean?.show_effect ?: false) {
                    if (attachment.giftBean!!.price > 52) {
                        isBigGift = true
                    }
                }
            } else {
                if (attachment.giftBean!!.price > 52) {
                    isBigGift = true
                }
            }
            dispatchGiftAnim(isBigGift, isSameTeam, attachment, null)
            McVoiceChannelFragment.GiftTracker.reportGift(
                attachment.giftBean?.id.toString(),
                attachment.sendDetail?.giver_id,
                attachment.sendDetail?.target_user_id,
                getLantaRenInfo()?.family_team_id,
                getLantaRenInfo()?.game_type.toString()
            )
        }
    }

    /**
     * Big gifts, and gift id 141 sent within the same team, always use the family animation. Other
     * gifts of type 7 use the spy animation. For example, a small gift with id 141 from another
     * team and type 7 shows the spy animation.
     */
    private fun dispatchGiftAnim(
        isBigGift: Boolean,
        isSameTeam: Boolean,
        attachment: FamilySendGiftAttachment?,
        attach: FamilySendGiftAttach?
    ) {
        val giftId = (attachment?.giftBean ?: attach?.giftBean)?.id
        val giftType = (attachment?.giftBean ?: attach?.giftBean)?.type
        if (!isBigGift && !(isSameTeam && giftId == 141)) {
            if (giftType == 7) {
                showSpyGiftAnim(attachment, attach)
            } else {
                showFamilyGiftAnimation(attachment, attach)
            }
        } else {
            showFamilyGiftAnimation(attachment, attach)
        }
    }

    /**
     * Uses the attachment's bean and detail, or the attach's; nothing is queued unless both are
     * found.
     */
    private fun showSpyGiftAnim(attachment: FamilySendGiftAttachment?, attach: FamilySendGiftAttach?) {
        val giftBean = attachment?.giftBean ?: attach?.giftBean
        val sendDetail = attachment?.sendDetail ?: attach?.sendDetail
        if (giftBean != null && sendDetail != null) {
            val dialog = SpySendGiftAnimDialog(this)
            dialog.showGift(giftBean, sendDetail)
            giftAnimManager.add(dialog)
        }
    }

    /**
     * The JSON detail may be null here, unlike in showGiftAnimationDialog, which requires it.
     */
    private fun showFamilyGiftAnimation(attachment: FamilySendGiftAttachment?, attach: FamilySendGiftAttach?) {
        val giftBean = attachment?.giftBean ?: attach?.giftBean
        val sendDetail = attachment?.sendDetail ?: attach?.sendDetail
        val sendDetailObj = attachment?.sendDetailObj ?: attach?.sendDetailObject
        if (giftBean != null && sendDetail != null) {
            val dialog = FamilyGiftAnimationDialog(this)
            dialog.animStage = 0
            // It dismisses itself when its animation ends.
            dialog.setGiftData(giftBean, sendDetail, sendDetailObj)
            giftAnimManager.add(dialog)
        }
    }

    /**
     * The confirm listener is replaced on every call, so only the latest target is kicked. The
     * kick uses the current account's family_id, not the familyId argument.
     */
    fun showKickOutConfirm(userId: String?, familyId: String?) {
        quitPopup.contentView.findViewById<TextView>(R.id.content).apply {
            text = "是否将对方踢出家族"
        }
        quitPopup.contentView.findViewById<View>(R.id.sure).setOnClickListener {
            getFamilyViewModel().kickMember(AccountUtil.getUserInfo()?.family_id, userId)
            quitPopup.dismiss()
        }
        quitPopup.showPopupWindow()
    }

    /**
     * Releases what onCreate and observeViewModels set up: OCR state, the static flag, the forever
     * observer and the gift animation queue.
     */
    override fun onDestroy() {
        GameImageOcrHelper.reset()
        familyTeamIdValid = false
        lantaRenViewModel.getFinishRoom().removeObserver(finishObserver)
        GiftAnimManager.releaseType(GiftAnimRoomType.PLATFORM_ACTIVITY)

        // A non-empty step list without the "退出RTC" entry means the RTC exit never went through
        // exitTalteTorIfActive. The recorded steps are logged.
        if (getGameChannelViewModel().getPendingUsers().isNotEmpty() &&
            !getGameChannelViewModel().getPendingUsers().contains("退出RTC")
        ) {
            val exitSteps = getGameChannelViewModel().getPendingUsers().toString()
            Reporter.log("McVoiceChannelV2ExitStep 未正常退出RTC, 退出路径：$exitSteps")
        }

        // The delayed gift runnable is removed before super so it cannot fire against a destroyed
        // view.
        getFamilyViewModel().stopBatteryMonitor()
        mBinding.root.removeCallbacks(refreshRunnable)
        super.onDestroy()
    }

    /**
     * Handles only RESULT_OK for request codes 188 and 909 and uses only the first selected item.
     * An unreadable path shows a toast. Otherwise the image goes to the OCR helper when it opened
     * the gallery, else to the fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188 || requestCode == 909) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isNullOrEmpty()) return

                val imgTarget = selectList[0] ?: return
                val imgPath = getAvailablePath(imgTarget)
                if (imgPath.isNullOrEmpty()) {
                    ToastUtils.showShort("图片读取失败，请重试或更换图片~")
                    return
                }
                if (GameImageOcrHelper.galleryOpened) {
                    GameImageOcrHelper.onImageSelected(imgTarget)
                } else {
                    (channelFragment as? McVoiceChannelV2Fragment)?.onImageSelected(imgTarget)
                }
            }
        }
    }

    /**
     * Closes the fragment's panels first. The target user id is asserted non-null, so a null id
     * throws, while an empty one is allowed.
     */
    fun sendGiftFamily(params: SendGiftFamilyParam) {
        var giftSceneInPageEntrance: SendGiftScene? = null
        (channelFragment as? McVoiceChannelV2Fragment)?.closePanels()

        val familyIdUser: String
        // An explicit familyIdUser wins. Otherwise pelvoTroRoomId is used when non-empty, else the
        // cached family id. For example, empty familyIdUser with pelvoTroRoomId "7" gives "7".
        if (params.familyIdUser.isNullOrEmpty()) {
            var familyId = familyIdCache
            if (!params.pelvoTroRoomId.isNullOrEmpty()) {
                familyId = params.pelvoTroRoomId!!
            }
            familyIdUser = familyId
        } else {
            familyIdUser = params.familyIdUser ?: ""
        }

        val micUserInfo = MicUserInfo()
        micUserInfo.user_id = params.targetUserId!!
        micUserInfo.avatar_url = params.avatarUrl
        micUserInfo.nick_name = params.nickname
        // A sing-type request maps boxType 0 to 3 onto the quanmai, KTV, spy box and spy text
        // tabs; any other boxType opens nothing.
        if (params.dialogSingType == true) {
            when (params.boxType) {
                0 -> {
                    sendGiftSingle(SingSendGiftDialog.getQuanmaiType(), params, familyIdUser, micUserInfo)
                }

                1 -> {
                    sendGiftSingle(SingSendGiftDialog.getKtvType(), params, familyIdUser, micUserInfo)
                }

                2 -> {
                    sendGiftSingle(SingSendGiftDialog.getSpyBoxType(), params, familyIdUser, micUserInfo)
                }

                3 -> {
                    sendGiftSingle(SingSendGiftDialog.getSpyTextType(), params, familyIdUser, micUserInfo)
                }
            }
        } else {
            val gameType = (channelFragment as McVoiceChannelV2Fragment?)?.roomInfo2?.game_type
            val currentLantaRenInfo = (channelFragment as? McVoiceChannelV2Fragment)?.roomInfo2

            val randomMicUserInfo = MicUserInfo()
            val micUserList = ArrayList<MicUser>()
            // Without a target, on-mic users other than the current user are collected and the
            // first becomes the default target. For example, [me, A, B] gives the list [A, B] and
            // target A.
            if (micUserInfo.user_id.isNullOrEmpty()) {
                currentLantaRenInfo?.game_on_mic_users?.forEach {
                    if (it.user_id != AccountUtil.getUserIdOrEmpty()) {
                        micUserList.add(
                            MicUser(
                                it.user_id ?: "",
                                it.nick_name ?: "",
                                it.avatar_url ?: ""
                            )
                        )
                    }
                }
                if (micUserList.isNotEmpty()) {
                    val otherOnMic = micUserList.first()
                    randomMicUserInfo.user_id = otherOnMic.userId
                    randomMicUserInfo.avatar_url = otherOnMic.avatar
                    randomMicUserInfo.nick_name = otherOnMic.nickName
                }
            }
            giftSceneInPageEntrance = currentLantaRenInfo?.sendGiftScene

            // On the union homepage the scene is replaced with UnionHomepageV2, keyed by the
            // room's team id, then the request's team id, then an empty string.
            if (channelFragment is McVoiceChannelV2Fragment &&
                (channelFragment as McVoiceChannelV2Fragment).isUnionHomepage()
            ) {
                giftSceneInPageEntrance =
                    SendGiftScene.UnionHomepageV2(
                        currentLantaRenInfo?.family_team_id ?: params.familyTeamIdId ?: ""
                    )
            }

            PorosSendGiftDialog.createForFamily(
                this,
                PorosSendGiftDialog.TYPE_FAMILY,
                familyIdUser,
                params.familyActiveId,
                params.pelvoTroId,
                params.activePosition,
                params.familyPosition,
                if (micUserInfo.user_id.isNullOrEmpty()) randomMicUserInfo else micUserInfo,
                params.familyTeamGame,
                params.familyTeamIdId,
                params.isBanqueting,
                params.isSud,
                params.isSudGameLoser,
                params.isGameContest,
                gameType,
                romanticType = params.romanticType,
                scene = giftSceneInPageEntrance
            ).showPopupWindow()
            // The collected on-mic list is published only when no explicit target was given.
            if (micUserInfo.user_id.isNullOrEmpty()) {
                appViewModel().getMicUsers().postValue(micUserList)
            }
        }
    }

    /**
     * The gift scene comes from the fragment's current room info and is null without a V2
     * fragment.
     */
    private fun sendGiftSingle(
        tabIndex: String,
        params: SendGiftFamilyParam,
        familyIdUser: String?,
        micUserInfo: MicUserInfo
    ) {
        val fragment = channelFragment as? McVoiceChannelV2Fragment
        val currentLantaRenInfo: FamilyLantaRenInfo? = fragment?.roomInfo2
        val giftSceneInPageEntrance: SendGiftScene? = currentLantaRenInfo?.sendGiftScene
        SingSendGiftDialog.newInstance(
            this,
            params.familyTeamGame,
            params.familyTeamIdId,
            tabIndex,
            familyIdUser ?: "",
            params.familyActiveId,
            params.pelvoTroId,
            params.activePosition,
            params.familyPosition,
            micUserInfo,
            giftSceneInPageEntrance
        ).showPopupWindow()
    }

    /**
     * familyTeamIdValid is private and static, so every instance of this screen shares one value.
     */
    companion object {
        private var familyTeamIdValid = false

        /**
         * Gives outside code the current fragment and a way to finish the screen.
         */
        fun getChannelFragment(activity: McVoiceChannelV2Activity): Fragment? = activity.channelFragment

        fun finishActivity(activity: McVoiceChannelV2Activity) {
            activity.finish()
        }
    }
}
