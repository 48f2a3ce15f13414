/*
 * Runs a family voice room inside a fragment, with subclasses supplying the room controller, ids,
 * SDK types and visibility. onViewCreated reads the IM room and channel ids from the arguments
 * and, for a visible room, loads the RTC scene config before joining the chat room. The join goes
 * ahead at once when the host activity is ready; otherwise it waits for the IM login state to turn
 * true. onResume rejoins the RTC channel and re-enters the room and scene, while onPause and
 * onDestroyView undo the same steps. imRoomId, talteTorId, rtcResultMsg, rtcConfigStep and
 * hostObserved are the state these paths share.
 */
package com.lannevel.porostwo.business.multicloud.base

import com.lannevel.poros.bus.EventObserver
import analytics.EventReporter
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.cloud.CloudManager
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.rtc.RtcEventCallback
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.R
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.RelationshipTipParam
import com.lannevel.porostwo.bean.RtcTypeConfigBean
import com.lannevel.porostwo.business.family.karaoke.dialog.SingSendGiftDialog
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.fentatia.model.FloatHornPlayInfo
import com.lannevel.porostwo.business.gift.GiftAnimManager
import com.lannevel.porostwo.business.gift.enum_.GiftAnimRoomType
import com.lannevel.porostwo.business.live.tencent.LivePkActivity
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.multicloud.helper.FamilyImRtcManager
import com.lannevel.porostwo.business.multicloud.mcfamily.MCSimpleFamilyFragment
import com.lannevel.porostwo.business.send_gift.PorosSendGiftDialog
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.business.union.v2.UnionHallContainerActivity
import com.lannevel.porostwo.dialog.RelationTipDialog
import com.lannevel.porostwo.utils.MessageRedDotHelper
import com.lannevel.porostwo.utils.emptyToNull
import com.lannevel.porostwo.widgets.CommonDialog
import common.appViewModel
import app.media.utils.AppUtils.getFragmentActivity as availableActivity
import app.media.utils.AppUtils.getViewModel
import com.lannevel.base.ext.lazyNone
import ext.logToFile
import app.family.cache.OperationFamilyManager
import app.utils.LogUtils2
import app.cloud.log.Reporter
import app.im.room.SquareRoomApi
import app.fentatia.callback.FlagProvider
import app.union.data.UnionViewModel

/**
 * 家族房间基类
 *
 * 子类通过重写抽象方法/属性来配置具体的房间类型。
 *
 * @param T ViewBinding 类型
 */
abstract class BaseFamilyFragment<T : ViewBinding> : BaseFragment<T>(), FlagProvider {

    // ==================== 抽象成员，子类实现 ====================

    /** 封装 IM 房间 / RTC / 麦位管理的入口 */
    abstract fun getRoomController(): SquareRoomApi

    /** 家族 ID，同时作为 RTC 回调标识 */
    abstract fun getRtcCallbackId(): String

    /** 场景类型 */
    protected abstract fun getSceneType(): Int

    /**
     * Called with "onDisconnect" after the user confirms the reconnect dialog shown on an RTC
     * disconnect.
     */
    protected abstract fun logEvent(s: String)

    /** 是否需要检查并进入房间 */
    protected abstract fun shouldEnterRoom(): Boolean

    /** 获取普通 RTC 场景的房间号 */
    open fun getSceneTalteTorId(): String = talteTorId

    /** RTC 建连的 IM 房间号（默认与 IM 房间号一致） */
    open fun getRtcImRoomId(): String = imRoomId

    /** 该场景对应的 JQSDKType */
    protected abstract fun getSdkType(): JQSDKType

    /** RTC 场景对应 type */
    protected abstract fun getSceneRtcTypeWithAKM(): JQSDKType

    /** 有无上麦权限 */
    override fun isEnabled(): Boolean = true

    /** 获取RTC配置场景的请求参数 */
    abstract fun getRtcRequestScene(): RtcTypeConfigBean.RequestRtcConfigScene

    /** OnCreate 中执行的通用操作 */
    protected abstract fun onPrepareRoom()

    /**
     * Called from onRoomJoinResult once per chat room join result, whatever its code.
     */
    protected abstract fun onLeaveRoom()

    /** 用户音量变化回调 */
    protected abstract fun onUserVolumeChanged(it: Map<String, Int>?)

    /**
     * Decides whether onViewCreated loads RTC config first, whether checkRtcOnResume does
     * anything, and whether leaveChannelIfNeeded leaves the channel.
     */
    protected abstract fun isRoomVisible(): Boolean

    // ==================== 可选实现（有默认逻辑） ====================

    /** 页面名称 */
    override fun getPageName(): String = "fragment_family"

    /** 额外打点参数 */
    override fun getExtraParams(): Map<String, String> = linkedMapOf<String, String>().apply {
        // enterChannel is read in onCreate, so it is "" until then or when the view model holds no
        // value.
        put("enter_channel", enterChannel)
        // getRtcCallbackId() is read on each call; the linked map keeps enter_channel before
        // familyId.
        put("familyId", getRtcCallbackId())
    }

    /** RTC 结果回调，子类可选覆写 */
    protected open fun onRtcResult(resultCode: Int, msg: String?, param: String?) {
        // onEnterRtcResult sets rtcResultMsg before calling this, so an override that skips super
        // still leaves it set.
        rtcResultMsg = param.orEmpty()
    }

    // ==================== 公共属性 ====================
    /** 记录最近一次进入RTC房间的返回结果 */
    protected var rtcResultMsg = ""
    /**
     * Set from the "imRoomId" argument in onViewCreated and replaced by reGetRtcConfigIfNeeded. It
     * keys the listener removal, the chat room join and the red dot clearing.
     */
    var imRoomId = ""
    /**
     * Set from the "talteTorId" argument in onViewCreated, released in onDestroyView, and returned
     * by the default getSceneTalteTorId().
     */
    protected var talteTorId = ""
        private set
    /**
     * Passed with imRoomId to MessageRedDotHelper.clearRedDot when the chat room is entered.
     */
    var roomScene = ""

    // ==================== 内部状态 ====================
    private var enterChannel = ""
    /**
     * Ensures applyRtcConfig registers host observers only once for this fragment.
     */
    private var hostObserved = false
    /**
     * The step value saved by the last completed getRtcConfig call, which decides whether the next
     * call loads again.
     */
    private var rtcConfigStep: RtcConfigStep = RtcConfigStep.NONE

    /**
     * A load started from onViewCreated saves ON_CREATE, so the following call uses that config
     * without loading. NONE and ON_RESUME make the next call load again.
     */
    enum class RtcConfigStep {
        NONE, ON_CREATE, ON_RESUME
    }

    // ==================== Lifecycle ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pair's first value, or "" when the view model holds none.
        enterChannel = appViewModel.familyEnterChannel.value?.first ?: ""
        // Subclass preparation runs before the base onCreate and before onViewCreated has read the
        // id arguments.
        onPrepareRoom()
        super.onCreate(savedInstanceState)
    }

    /**
     * Listeners and callbacks are removed before the room and scene are left, and
     * super.onDestroyView runs last.
     */
    override fun onDestroyView() {
        // IM房间号
        var roomId = imRoomId
        // With a LivePkActivity host, removal uses the room key with the "LivePkActivity_" prefix.
        if (context is LivePkActivity) {
            roomId = "LivePkActivity_$imRoomId"
        }
        CloudManager.removeRoomMessageListener(roomId)
        CloudManager.removeRoomStateListener(roomId)
        CloudManager.removeMicListener(roomId)
        // The RTC callback is keyed by the family id, not by the IM room id.
        CloudManager.removeRtcCallback(getRtcCallbackId())
        CloudManager.releaseTalteTor(talteTorId)
        GiftAnimManager.releaseType(GiftAnimRoomType.FAMILY)
        // onPause has already run leaveRoom and leaveScene, so here they run for a second time.
        leaveRoom()
        leaveScene(getRtcCallbackId(), getSceneType())
        super.onDestroyView()
        LogUtils2.log("#Feng ${this@BaseFamilyFragment.javaClass} onDestroyView rtcCallbackId:${getRtcCallbackId()}")
    }

    /**
     * The RTC channel is left first, while isInFentaTia() is still checked against the float rooms
     * that leaveRoom then dismisses.
     */
    override fun onPause() {
        leaveChannelIfNeeded()
        leaveRoom()
        leaveScene(getRtcCallbackId(), getSceneType())
        super.onPause()
    }

    /**
     * Runs after onViewCreated, so imRoomId is already read from the arguments.
     */
    override fun onResume() {
        super.onResume()
        checkRtcOnResume()
        // The chat room is rejoined only when CloudManager reports no RTC join for imRoomId.
        if (!CloudManager.isRoomJoinedRtc(imRoomId)) {
            checkAndEnterRoom()
        }
        enterScene(getRtcCallbackId(), getSceneType())
        // The Boolean result is ignored here; it is false when detached or while a voice float
        // room runs.
        enterFamilyRoom()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read here, not in onCreate, so onPrepareRoom runs before these arguments are applied.
        imRoomId = arguments?.getString("imRoomId") ?: ""
        talteTorId = arguments?.getString("talteTorId") ?: ""
        // Runs after the ids are set and is not cleared, so it runs again whenever the view is
        // recreated.
        pendingAction?.invoke()
        if (isRoomVisible()) {
            // For a visible room the chat room join waits for the config load; otherwise the join
            // happens without loading config.
            getRtcConfig(RtcConfigStep.ON_CREATE, "BaseFamilyFragment onViewCreated") { checkAndEnterRoom() }
        } else {
            checkAndEnterRoom()
        }
    }

    // ==================== 内部实现 ====================

    private val provider by lazyNone { activity.getViewModel(UnionViewModel::class.java) }

    /**
     * Loads the scene config only when the saved step is NONE or ON_RESUME, saving curStep when
     * the load returns. Example: onViewCreated passes ON_CREATE from NONE and loads; if that has
     * returned, the first onResume finds ON_CREATE, saves ON_RESUME and runs op without loading;
     * the next resume loads again.
     */
    private fun getRtcConfig(curStep: RtcConfigStep, source: String, op: () -> Unit) {
        LogUtils2.log(
            "${this@BaseFamilyFragment.javaClass.simpleName}, getRtcConfig source:$source, " +
                "rtcConfigStep:${rtcConfigStep.name}, step:${curStep.name}"
        )
        when (rtcConfigStep) {
            RtcConfigStep.NONE, RtcConfigStep.ON_RESUME -> {
                // When provider is null the ?. call skips the load, so neither the step update nor
                // op happens.
                provider?.loadSceneConfig(getRtcCallbackId(), getRtcRequestScene()) { _, rtcType ->
                    rtcConfigStep = curStep
                    // The config is applied before op, so the join in op sees the updated
                    // AvKitManager settings and callback.
                    applyRtcConfig(rtcType, source)
                    op()
                }
            }
            RtcConfigStep.ON_CREATE -> {
                rtcConfigStep = curStep
                op()
            }
        }
    }

    /**
     * Returns at once when the subclass opts out of entering.
     */
    private fun checkAndEnterRoom() {
        if (!shouldEnterRoom()) return
        if (hasMainOrLiveOrUnion()) {
            enterChatRoom()
        } else {
            // 等待 IM 状态回调后再进入聊天室
            appViewModel.imLoginState.removeObservers(this)
            appViewModel.imLoginState.observe(this) {
                onEnterRoomState(it)
            }
        }
    }

    /**
     * 检查是否退出并进行相关操作
     */
    fun leaveRoom() {
        // A live float room owns the square room, so it is not exited. The current float room is
        // cleared in every case, so after this call isInFentaTia() is false.
        if (!isInFentaTia()) {
            getRoomController().exitSquareRoom(getRtcCallbackId())
        }
        clearFentaTia()
    }

    /**
     * 加入房间
     */
    open fun enterFamilyRoom(
        immediately: String? = "0",
        enterCode: Int = 1,
        closeMic: Boolean = true
    ): Boolean {
        // A detached fragment or one with no context does nothing and reports false.
        if (isDetached || context == null) {
            Reporter.log("BaseFamilyFragment  enterFamilyRoom isDetached || context == null")
            return false
        }
        return if (!isInFentaTia()) {
            // enterCode is passed through; the other two parameters are not read here.
            getRoomController().enterRoom(getRtcCallbackId(), getSceneType(), enterCode)
            true
        } else {
            false
        }
    }

    /**
     * Paired with enterScene, both keyed by family id and scene type; onPause and onDestroyView
     * leave the scene and onResume enters it again.
     */
    protected fun leaveScene(sceneId: String, sceneType: Int) {
        getRoomController().leaveScene(sceneId, sceneType)
    }

    protected fun enterScene(sceneId: String, sceneType: Int) {
        getRoomController().enterScene(sceneId, sceneType)
    }

    /**
     * Invoked in each onViewCreated after the ids are read from the arguments.
     */
    var pendingAction: (() -> Unit)? = null

    /**
     * Created on first use and given function references rather than values, so reads go through
     * the current overrides.
     */
    private val imRtcManager by lazyNone {
        FamilyImRtcManager(
            this,
            ::getSceneTalteTorId,
            ::getSceneRtcTypeWithAKM,
        )
    }

    /**
     * Joins the IM room with getSdkType(), clears the red dot, and then joins a separate RTC room
     * if one is needed.
     */
    private fun enterChatRoom() {
        MCSimpleFamilyFragment.ImTracker.trackImJoinGroup(imRoomId)
        "TrackImLog call enterChatRoom, ${this@BaseFamilyFragment.javaClass.simpleName}, roomId=$imRoomId, sdk_type=${AvKitManager.getSdkType().value}, familyId: ${getRtcCallbackId()}"
            .logToFile(force = true)
        val type = getSdkType()
        CloudManager.joinChatRoomWithDefaults(imRoomId, type, getRtcCallbackId()) { resultCode, msg ->
            onRoomJoinResult(resultCode, msg)
        }
        // Cleared right after the join request, without waiting for its result.
        MessageRedDotHelper.clearRedDot(imRoomId, roomScene)
        joinRtcIfNeeded()
    }

    /**
     * resultCode and msg are not read, so a failed join leads to the same callbacks as a
     * successful one.
     */
    private fun onRoomJoinResult(resultCode: Int, msg: String?) {
        onLeaveRoom()
        onRoomReady?.invoke()
    }

    /** Run after each chat room join result, as onLeaveRoom is. */
    private var onRoomReady: (() -> Unit)? = null

    /**
     * Holds one action; a later call replaces the earlier one.
     */
    fun setOnRoomReady(action: () -> Unit) {
        onRoomReady = action
    }

    /**
     * The leave steps the union page takes on the hall it switches away from; null while this
     * fragment is not added.
     */
    fun getOperationRoomStatus(): OperationRoomStatus? = if (isAdded) OperationRoomStatus() else null

    /**
     * An inner class, so each call works through this fragment's getRoomController().
     */
    inner class OperationRoomStatus {
        fun leaveRoom(roomId: String, isPublic: Boolean) {
            getRoomController().exitSquareRoom(roomId, isPublic)
        }

        fun exitImRoom(roomId: String, hallType: Int) {
            "exitImRoom $roomId, hallType: $hallType".logToFile(force = true)
            // Exits through JQCloudManager directly, not through the room controller.
            JQCloudManager.exitImRoom(roomId)
        }

        fun leaveMic(roomId: String, callerId: Int) {
            "leaveMic $roomId, caller: $callerId".logToFile(force = true)
            // leaveSeat takes no room id; roomId only reaches setMicState, which sets that room's
            // mic state to 0.
            JQCloudManager.leaveSeat()
            getRoomController().setMicState(roomId, 0)
        }
    }

    /** IM 房间与 RTC 建连房间不同时，按需加入后者 */
    private fun joinRtcIfNeeded() {
        // With the default getRtcImRoomId() the two ids match, so nothing happens unless a
        // subclass overrides it.
        val isSame = imRoomId == getRtcImRoomId()
        if (isSame) return
        // The second join also requires updateBroadcastMode() to return true.
        if (!OperationFamilyManager.updateBroadcastMode()) return
        val type = getSdkType()
        // This join uses the same handler, so onLeaveRoom and onRoomReady run once for each of the
        // two joins.
        CloudManager.joinChatRoomWithDefaults(getRtcImRoomId(), type, getRtcCallbackId()) { code, msg ->
            onRoomJoinResult(code, msg)
        }
    }

    /**
     * Leaves nothing while a voice float room runs or the room is not visible; h goes to
     * imRtcManager.leaveChannel.
     */
    private fun leaveChannelIfNeeded(h: ((Int, String) -> Unit)? = null) {
        if (isInFentaTia() || !isRoomVisible()) {
            return
        }
        imRtcManager.leaveChannel(h)
    }

    /** RTC 监听 */
    private val rtcEventListener = object : RtcEventCallback {

        override fun onVolumeIndication(userVolumes: Map<String, Int>) {
            // A null activity passes both checks; the volume update is posted to the UI thread.
            if (activity?.isDestroyed != true && activity?.isFinishing != true) {
                ThreadUtils.runOnUiThread { onUserVolumeChanged(userVolumes) }
            }
        }

        // Clears the RTC managers, resets the RTC mode to 0 and resets the heartbeat mic data
        // before deciding whether a dialog can be shown.
        override fun onDisconnect(reason: Int) {
            // The report carries an empty mic_result.
            DisconnectTracker.reportDisconnect(getRtcCallbackId(), "")
            CloudManager.releaseAllManagers()
            CloudManager.setRtcMode(0)
            HeartBeatUtil.voskTrackData.isOnMic = false
            HeartBeatUtil.voskTrackData.updateFamilyTeamId(null)
            if (activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) {
                return
            }
            val builder = CommonDialog.Builder(activity)
            builder.setDesc("网络异常，确认重连？")
            builder.setCancelVisible(false)
            // No cancel button and not cancelable, so the confirm button is the only way to close
            // it.
            builder.setCancelable(false)
            // On confirm, the current channel is left and checkRtcOnResume rejoins it, loading
            // config again unless the saved step is ON_CREATE.
            builder.setConfirmCallback {
                leaveChannelIfNeeded()
                checkRtcOnResume()
                logEvent("onDisconnect")
            }
            builder.create().showPopupWindow()
        }
    }

    /** 进入 RTC 房间的结果回调 */
    private val onEnterRtcResult: (Int, String?, String?) -> Unit = { code, msg, param ->
        LogUtils.i("wei enter rtc result code $code msg$msg")
        CloudManager.startPlay(getRtcCallbackId(), rtcEventListener)
        CloudManager.setRtcMode(getSceneType())
        rtcResultMsg = param ?: ""
        onRtcResult(code, msg, param)
    }

    /**
     * With a visible room and no float room it loads config and rejoins the channel; while a float
     * room runs it only restarts playback when the fragment is visible.
     */
    private fun checkRtcOnResume() {
        if (isRoomVisible()) {
            if (!isInFentaTia()) {
                getRtcConfig(RtcConfigStep.ON_RESUME, "onResume", ::resumeTalteTorHelper)
            } else if (isVisible) {
                CloudManager.startPlay(getRtcCallbackId(), rtcEventListener)
            }
        }
    }

    private fun resumeTalteTorHelper() {
        imRtcManager.joinChannel()
    }

    /**
     * Only these three host types, each in its ready state, count as ready; any other host makes
     * checkAndEnterRoom wait for IM login.
     */
    private fun hasMainOrLiveOrUnion(): Boolean {
        return (context is MainActivity
            && (context as MainActivity).isTencentInitialized)
            || (context is LivePkActivity
            && (context as LivePkActivity).isPkStarted())
            || (context is UnionHallContainerActivity
            && (context as UnionHallContainerActivity).isTigerOpened)
    }

    /** 当前是否以 MC 家族 / 公会 PK 悬浮房存在 */
    private fun isInMcFentaTia(): Boolean {
        // This is a narrower set than isInFentaTia; showFloatHorn only yields to these rooms.
        return FentaTiaManager.isRoomRunning("ROOM_MC_FAMILY")
            || FentaTiaManager.isRoomRunning("ROOM_MC_UNION_PK")
            || FentaTiaManager.isRoomRunning("ROOM_MC_UNION_PK_SINGLE")
    }

    /** 当前是否存在任一语音类悬浮房 */
    protected fun isInFentaTia(): Boolean {
        // Checks eight room types, including the three that isInMcFentaTia checks.
        return FentaTiaManager.isRoomRunning("ROOM_MC_FAMILY")
            || FentaTiaManager.isRoomRunning("ROOM_MC_UNION_PK")
            || FentaTiaManager.isRoomRunning("PLATFORM_ACTIVITY")
            || FentaTiaManager.isRoomRunning("ROOM_MC_VOICE_CHANNEL")
            || FentaTiaManager.isRoomRunning("ROOM_LIVE_VOICE")
            || FentaTiaManager.isRoomRunning("CP_CALTETRA_ROOM")
            || FentaTiaManager.isRoomRunning("ROOM_SERVER_VOICE")
            || FentaTiaManager.isRoomRunning("ROOM_MC_UNION_PK_SINGLE")
    }

    /**
     * Returns the same value as isInFentaTia() and logs it.
     */
    fun isRealMic(): Boolean {
        LogUtils.i("wei is real mic = ${isInFentaTia()}")
        return isInFentaTia()
    }

    // ==================== 公共工具方法 ====================

    fun reGetRtcConfigIfNeeded(latestImRoomId: String?) {
        // Returns when emptyToNull() yields null for the given id.
        val realLatest = latestImRoomId.emptyToNull() ?: return
        // Only a changed id triggers a new config load and join.
        if (realLatest != imRoomId) {
            "reGetRtcConfigIfNeeded imRoomId: $imRoomId, latestImRoomId: $realLatest".logToFile(force = true)
            imRoomId = realLatest
            // Passing NONE saves NONE after the load, so the next getRtcConfig call, such as from
            // onResume, loads again.
            getRtcConfig(RtcConfigStep.NONE, "BaseFamilyFragment reGetRtcConfigIfNeeded") {
                checkAndEnterRoom()
            }
        }
        // Runs even when the id did not change; joinRtcIfNeeded also compares the two room ids.
        if (OperationFamilyManager.updateBroadcastMode()) {
            joinRtcIfNeeded()
        }
    }

    /**
     * 应用 RTC 配置信息到底层模块
     *
     * @param source 获取配置的来源
     */
    private fun applyRtcConfig(config: RtcTypeConfigBean, source: String) {
        // Each config section goes to its own AvKitManager setting before the SDK types are set.
        AvKitManager.updateMvpConfig(config.family_info)
        AvKitManager.updateLiveConfig(config.family_info)
        AvKitManager.updatePendingConfig(config.family_pk_info)
        AvKitManager.updateFallbackConfig(config.family_activity_channel_info)
        AvKitManager.updateBackupConfig(config.family_voice_channel_info)
        AvKitManager.setAvKitSdkType(getSceneRtcTypeWithAKM(), getSdkType(), source)
        // The RTC result callback is set again on each apply; only the observer registration is
        // guarded.
        imRtcManager.setCallback(onEnterRtcResult)
        // Each host emission re-submits the RTC join report. The observers are bound to this
        // fragment's lifecycle and are added only the first time config is applied.
        if (hostObserved) return
        hostObserved = true
        // Each host type has its own observable, and each handler calls reportRtcJoin().
        if (context is MainActivity) {
            (context as? MainActivity)?.tabSelectSignal?.observe(this, object : EventObserver<Int>() {
                override fun onChanged(value: Int) {
                    onPkActivityChanged(value)
                }
            })
        }
        if (context is LivePkActivity) {
            (context as? LivePkActivity)?.pkStateLiveData?.observe(this) {
                onUnionRoomChanged(it)
            }
        }
        if (context is UnionHallContainerActivity) {
            (context as? UnionHallContainerActivity)?.tigerHolder?.observe(this) {
                onUnionStateChanged(it)
            }
        }
    }

    /**
     * A null or false state keeps waiting; the observer is removed before entering, so one true
     * state gives one entry.
     */
    private fun onEnterRoomState(enter: Boolean?) {
        if (enter != true) return
        appViewModel.imLoginState.removeObservers(this)
        enterChatRoom()
    }

    /**
     * The emitted values in this handler and the two below are not read; each emission only
     * resubmits the report.
     */
    private fun onPkActivityChanged(activityCode: Int?) {
        reportRtcJoin()
    }

    private fun onUnionRoomChanged(closed: Int?) {
        reportRtcJoin()
    }

    private fun onUnionStateChanged(tigerId: Int?) {
        reportRtcJoin()
    }

    fun showSendGiftDialog(
        targetId: String?,
        targetName: String?,
        targetIcon: String?,
        titleTip: String? = null,
        extraData: String? = null,
        giftSceneId: Int? = null,
        talteTorId: String? = null,
        rtcCallbackId: String? = null,
        roomScene: String? = "family",
        showSingLayout: Boolean? = false,
        isNeedAddGuardCookie: Boolean? = null,
        bagSendSource: String? = null,
        isOperateFamilyTeam: Int? = 0,
        sendGiftScene: SendGiftScene? = null,
        guard_expire_time: Int? = null,
        start_kin_reserve_long_time: Int? = null
    ) {
        // 启动 dialog 时候需要使用 activity, 如果数据在切换页面请求返回的时候，fragment已经被销毁了，可能会出现空指针。因此加个判断
        if (availableActivity() == null) return
        // Priority is an explicit rtcCallbackId, then a non-empty talteTorId, then
        // getRtcCallbackId(). For example, rtcCallbackId null with talteTorId "" gives
        // getRtcCallbackId().
        val newRtcCallbackId = if (rtcCallbackId.isNullOrEmpty()) {
            // Read only when no non-empty rtcCallbackId is given.
            val defaultCallbackId = getRtcCallbackId()
            talteTorId?.takeIf { it.isNotEmpty() } ?: defaultCallbackId
        } else {
            rtcCallbackId
        }
        val sendDetailBean = MicUserInfo().apply {
            user_id = targetId
            avatar_url = targetIcon
            nick_name = targetName
        }
        if (showSingLayout == true) {
            // Picks the sing dialog type from isOperateFamilyTeam, for example 2 gives
            // getSpyBoxType(); a null or unknown value gives "".
            val s = when (isOperateFamilyTeam) {
                0 -> SingSendGiftDialog.getQuanmaiType()
                1 -> SingSendGiftDialog.getKtvType()
                2 -> SingSendGiftDialog.getSpyBoxType()
                3 -> SingSendGiftDialog.getSpyTextType()
                else -> ""
            }
            // The sing dialog gets the MicUserInfo built above with its fields set one by one.
            SingSendGiftDialog.newInstance(
                requireActivity(),
                isNeedAddGuardCookie,
                bagSendSource,
                s,
                newRtcCallbackId,
                titleTip,
                extraData,
                giftSceneId,
                roomScene,
                sendDetailBean,
                sendGiftScene
            ).showPopupWindow()
        } else {
            // Used when showSingLayout is false or null, so isOperateFamilyTeam is not read on
            // this path.
            PorosSendGiftDialog.createForFamily(
                requireActivity(),
                PorosSendGiftDialog.TYPE_FAMILY,
                newRtcCallbackId,
                titleTip,
                extraData,
                giftSceneId,
                roomScene,
                MicUserInfo(targetId, targetIcon, targetName),
                isNeedAddGuardCookie,
                bagSendSource,
                scene = sendGiftScene
            ).showPopupWindow()
        }
    }

    /** 显示亲密关系提示弹窗 */
    fun showRelationTip(attachment: FamilySendGiftAttach) {
        // Shown only when gift_delay is true and the current user is the giver or the target.
        if (attachment.kinDetail?.gift_delay == true && (attachment.sendDetail?.giver_id == AccountUtil.getUserIdOrEmpty()
                || attachment.sendDetail?.target_user_id == AccountUtil.getUserIdOrEmpty())) {
            relationTipDialog.bindTip(
                RelationshipTipParam(
                    attachment.sendDetail?.target_user_avatar ?: "",
                    attachment.sendDetail?.giver_avatar ?: "",
                    attachment.kinDetail?.kin_relation_desc ?: "",
                    "${attachment.kinDetail?.total_duration ?: 0}",
                    String.format(
                        getString(R.string.relation_tip_desc),
                        if (attachment.sendDetail?.giver_id == AccountUtil.getUserIdOrEmpty()) attachment.sendDetail?.target_user_nickname
                        ?: "" else attachment.sendDetail?.giver_nickname ?: "",
                        attachment.kinDetail?.kin_relation_desc ?: "",
                        attachment.kinDetail?.duration ?: "0"
                    ),
                    attachment.kinDetail?.delay_desc ?: ""
                )
            )
            relationTipDialog.showPopupWindow()
        }
    }

    /**
     * Created with requireContext() on first use and reused for later tips.
     */
    private val relationTipDialog by lazyNone { RelationTipDialog(requireContext()) }

    /**
     * 以 Float 房间方式显示一条全局喇叭消息
     */
    fun showFloatHorn(playUrl: String?, jqSdkTypeEnum: JQSDKType?) {
        // Horns are skipped while floatEnabled is false, while an MC float room runs, or while a
        // MainActivity or UnionHallContainerActivity host is not resumed.
        if (!floatEnabled) return
        if (isInMcFentaTia()) return
        if (context is MainActivity && !(context as MainActivity).isResume()) {
            return
        }
        if (context is UnionHallContainerActivity
            && !(context as UnionHallContainerActivity).isResume()
        ) {
            return
        }
        val info = FloatHornPlayInfo()
        info.talteTorId = this.getSceneTalteTorId()
        info.playUrl = playUrl
        // A null type falls back to the scene RTC type.
        info.jqSdkType = jqSdkTypeEnum ?: this.getSceneRtcTypeWithAKM()
        info.isHaveOnMic = this.isEnabled()
        FentaTiaManager.startHornPlay2(info)
    }

    companion object {
        /**
         * Held in the companion object, so all instances share it; it starts false.
         */
        var floatEnabled = false
    }

    /**
     * Dismisses every float room through FentaTiaManager.
     */
    fun clearFentaTia() {
        FentaTiaManager.dismissAllFloatRooms()
    }

    object DisconnectTracker {
        fun reportDisconnect(familyId: String?, mic_result: String) {
            EventReporter.reportEventWithParams("b_family_voice_room_disconnect", HashMap<String, String?>().apply {
                put("family_id", familyId)
                put("mic_result", mic_result)
                // rtc_type is reported as the fixed value "2".
                put("rtc_type", "2")
            })
        }
    }

    fun reportRtcJoin() {
        val type: JQSDKType = getSceneRtcTypeWithAKM()
        // In broadcast mode the report uses the operation family id instead of this fragment's id.
        val familyId = if (OperationFamilyManager.updateBroadcastMode()) OperationFamilyManager.getOperationFamilyId() else getRtcCallbackId()
        // Sends the last rtcResultMsg, so a report before any RTC result sends "".
        getRoomController().submitRoomReport(familyId, rtcResultMsg, type.value.toString(), "1")
    }

    /**
     * Public entry to leaveChannelIfNeeded, with the same float-room and visibility checks.
     */
    fun leaveRtcChannel(h: ((Int, String) -> Unit)?) {
        leaveChannelIfNeeded(h)
    }

    /**
     * Public entry to checkRtcOnResume, which may load config before rejoining.
     */
    fun refreshRtcState() {
        checkRtcOnResume()
    }
}
