/*
 * Drives a room's lucky-pack entrance and announce-task entrance from the shared
 * BelriLorViewModel. LiveData observers set up in init feed pack, activation and task results into
 * presenter fields, and updateEntranceState turns those fields into one of three entrance modes:
 * active countdown, waiting for activation, or hidden. The host must call onRoomChanged first,
 * because every fetch and check uses the roomId and roomType it stores. After that, IM notices,
 * mic changes and gift results only schedule debounced refetches, and the observers apply whatever
 * those refetches return. release cancels timers and detaches the dialogs.
 */
package app.belrilor.room

import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import analytics.EventReporter
import logging.logDebug
import reactive.ApiCall
import schedulers.SchedulerProvider
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.belrilor.bean.BelriLorActivationInfo
import com.lannevel.porostwo.business.belrilor.bean.BelriLorPackInfo
import com.lannevel.porostwo.business.belrilor.bean.BelriLorPackItem
import com.lannevel.porostwo.business.belrilor.bean.BelriLorTask
import com.lannevel.porostwo.business.belrilor.dialog.AnnounceTaskDialog
import com.lannevel.porostwo.business.belrilor.dialog.BelriLorPackDialog
import com.lannevel.porostwo.business.belrilor.view.AnnounceTaskEntranceView
import com.lannevel.porostwo.business.belrilor.view.BelriLorEntranceView
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.nim.attachmentv2.group.BelriLorPackNoticeAttachment
import com.lannevel.porostwo.utils.disposeQuietly
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.subscribeNext
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import io.reactivex.rxjava3.disposables.Disposable
import belrilor.BelriLorViewModel
import java.util.concurrent.TimeUnit

/**
 * giftSender receives the pack item, the task id, the target user id and a completion callback;
 * sendPackGift relies on that callback to clear or keep the pending gift.
 */
class BelriLorRoomPresenter(
    private val activity: FragmentActivity,
    private val luckyEntrance: BelriLorEntranceView,
    private val taskEntrance: AnnounceTaskEntranceView,
    private val giftSender: (BelriLorPackItem, String, String, (GiftInfo) -> Unit) -> Unit
) {
    /**
     * Scoped to the activity, so any other component that gets BelriLorViewModel from the same
     * activity shares this instance and its LiveData.
     */
    private val viewModel = ViewModelProvider(activity)[BelriLorViewModel::class.java]

    private var packInfo: BelriLorPackInfo? = null
    private var entranceActive = false
    private var countdownDisposable: Disposable? = null
    /**
     * Elapsed-realtime baseline taken when the latest pack info arrived; the server countdown is
     * counted down from this moment, not from the server's clock.
     */
    private var countdownStartMillis = 0L
    private var activationInfo: BelriLorActivationInfo? = null
    private var taskList: List<BelriLorTask> = emptyList()

    private var packDialog: BelriLorPackDialog? = null
    private var taskDialog: AnnounceTaskDialog? = null

    private var micUserIds: Set<String> = emptySet()

    /**
     * Last reported entrance mode, kept only so the show event fires on transitions rather than on
     * every refresh.
     */
    private var entranceState: String = "hidden"
    private var roomId: String = ""
    private var roomType: Int = -1
    /**
     * These three flags collect refresh requests from several notices until the debounce timer in
     * scheduleRefresh fires.
     */
    private var needsPackRefresh = false
    private var needsTaskRefresh = false
    private var needsTaskSync = false
    private var refreshDisposable: Disposable? = null
    private var pendingGift: PendingGift? = null
    /**
     * Maps taskId to the version most recently accepted by isStaleNotice.
     */
    private val handledNoticeVersions = HashMap<String, Long>()
    /**
     * Blocks repeated activate requests until activateLiveData delivers a result.
     */
    private var activateInFlight = false
    private var taskCheckDisposable: Disposable? = null

    init {
        luckyEntrance.setClickListener { handleLuckyEntranceClick() }
        taskEntrance.setClickListener { showAnnounceTaskDialog() }

        viewModel.packInfoLiveData.observe(activity) { info ->
            applyPackInfo(info)
        }
        // The pair carries the room it was fetched for, so a late reply for a previous room is
        // ignored.
        viewModel.activationLiveData.observe(activity) { (rid, info) ->
            if (rid == roomId) {
                handleActivationInfo(info)
            }
        }
        viewModel.taskListLiveData.observe(activity) { result ->
            val wasEmpty = taskList.isEmpty()
            taskList = result.tasks ?: emptyList()
            updateTaskEntranceVisibility()
            val dialog = taskDialog
            if (dialog != null && dialog.isShowing) {
                dialog.setTaskList(taskList)
            }
            // 任务变为非空时补查一次激活状态
            if (wasEmpty && taskList.isNotEmpty() && isRoomSupported) {
                viewModel.fetchActivationInfo(roomId)
            } else if (taskList.isEmpty() && activationInfo != null) {
                // 任务被移除：不再展示获客入口
                activationInfo = null
                updateEntranceState()
            }
        }
        viewModel.inviteLiveData.observe(activity) { result ->
            when {
                // A chat jump takes priority over the success toast; when neither applies and msg
                // is empty, nothing is shown.
                result.jumpChat && result.femaleUserId.orEmpty().isNotEmpty() -> {
                    val relation = "lucky_gift"
                    val leader = "lucky_gift_leader"
                    AppRouter.routeToChat(result.femaleUserId.orEmpty(), relation, leader)
                }
                result.code == 0 -> ToastUtils.showShort("已邀请对方上麦")
                !result.msg.isNullOrEmpty() -> ToastUtils.showShort(result.msg)
            }
        }
        viewModel.activateLiveData.observe(activity) { result ->
            activateInFlight = false
            if (result.code == 0) {
                // 仅首次激活提示；幂等重试静默
                if (!result.idempotent) {
                    ToastUtils.showShort("礼包已激活")
                }
                // On success all three states are refetched, which lets the entrance move from
                // waiting to the active countdown.
                viewModel.fetchPackInfo(roomId)
                viewModel.fetchActivationInfo(roomId)
                viewModel.fetchTaskList()
            } else {
                ToastUtils.showShort(result.msg?.takeIf { it.isNotEmpty() } ?: "激活失败，请稍后重试")
                // On failure, activation and pack info are refetched so the entrance matches the
                // server again.
                viewModel.fetchActivationInfo(roomId)
                viewModel.fetchPackInfo(roomId)
            }
        }
    }

    private val isRoomSupported: Boolean
        get() = roomId.isNotEmpty() && roomType in SUPPORTED_ROOM_TYPES

    /**
     * Only notices that carry a taskId and a positive version are tracked. Example: if version 5
     * was handled, version 4 is dropped, while 5 or 6 passes and is recorded. Because lower
     * versions never reach the map, the stored value never decreases.
     */
    private fun isStaleNotice(attach: BelriLorPackNoticeAttachment): Boolean {
        val taskId = attach.taskId.orEmpty()
        if (taskId.isNotEmpty() && attach.version > 0L) {
            val handled = handledNoticeVersions[taskId]
            if (handled != null && attach.version < handled) {
                // 相同 taskId 出现过版本更高的事件，本通知属于旧批次，丢弃避免回退状态
                "BelriLorRoomPresenter drop stale notice, event=${attach.event} taskId=$taskId version=${attach.version} handled=$handled".logDebug()
                return true
            }
            handledNoticeVersions[taskId] = attach.version
        }
        return false
    }

    private fun applyPackInfo(info: BelriLorPackInfo) {
        packInfo = info
        // The baseline resets on every update, so a repeated pack info with the same countdown
        // restarts the clock from its arrival.
        countdownStartMillis = SystemClock.elapsedRealtime()
        // The entrance is active only in a supported room, when the pack is shown to this user, is
        // active, and still has time left.
        entranceActive = isRoomSupported && info.show &&
            info.canShowFor(AccountUtil.getUserIdOrEmpty()) && info.isActive()
            && info.countdown > 0
        // A gift waiting to be resent is dropped once the pack can no longer be bought.
        if (!entranceActive || info.hasBought()) {
            pendingGift = null
        }

        // Any previous ticker is cancelled first, so only one countdown updates the entrance at a
        // time.
        countdownDisposable.disposeQuietly()
        if (entranceActive) {
            // The countdown is capped at countdown+1 ticks, so with countdown 10 at most 11 ticks
            // are emitted. Each tick recomputes the remaining time from elapsed realtime instead
            // of counting ticks.
            countdownDisposable = ApiCall.interval(1, TimeUnit.SECONDS)
                .take(info.countdown + 1)
                .observeOn(SchedulerProvider.mainThread())
                .subscribeNext {
                    val remaining = getRemainingCountdown()
                    luckyEntrance.setCountdown(remaining)
                    // At zero the ticker stops and pack info is refetched, so the server decides
                    // the next state.
                    if (remaining <= 0) {
                        countdownDisposable.disposeQuietly()
                        viewModel.fetchPackInfo(roomId)
                    }
                }

            // A dialog that is already open is updated in place with fresh data rather than
            // reopened.
            val dialog = packDialog
            if (dialog != null && dialog.isShowing) {
                dialog.setPackInfo(info, getRemainingCountdown())
            }
        } else {
            val dialog = packDialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }

        updateEntranceState()
    }

    private fun handleActivationInfo(info: BelriLorActivationInfo) {
        if (!isRoomSupported) return
        // Mode 1 is kept only when it carries a taskId, because the waiting click passes that
        // taskId to activateGift. Mode 2 clears the waiting state and fetches pack info if the
        // countdown is not yet showing.
        when (info.resolveEntryState()) {
            // 待激活
            1 -> {
                activationInfo = if (info.taskId.isNotEmpty()) info else null
            }
            // 已激活
            2 -> {
                activationInfo = null
                if (!entranceActive) {
                    viewModel.fetchPackInfo(roomId)
                }
            }
            else -> {
                activationInfo = null
            }
        }
        updateEntranceState()
    }

    private fun updateEntranceState() {
        // Active has priority: a running pack hides any pending activation.
        val newState = when {
            entranceActive -> "active"
            activationInfo != null -> "waiting"
            else -> "hidden"
        }

        when (newState) {
            "active" -> {
                luckyEntrance.setVisibleOrGone(true)
                luckyEntrance.showCountdown(getRemainingCountdown())
            }
            "waiting" -> {
                luckyEntrance.setVisibleOrGone(true)
                luckyEntrance.showTriggerLabel()
            }
            else -> luckyEntrance.setVisibleOrGone(false)
        }

        // The views are refreshed on every call, but the show event is reported only when the mode
        // changes to a non-hidden one.
        if (newState != entranceState) {
            entranceState = newState
            if (newState != "hidden") reportEntranceShown(newState)
        }
    }

    // ---- 礼包购买 ----

    private class PendingGift(
        val packItem: BelriLorPackItem,
        val taskId: String,
        val targetUserId: String,
        val targetNickName: String,
        val roomId: String,
        val createTimeMillis: Long = System.currentTimeMillis()
    )

    /**
     * Whole seconds are used. Example: countdown 120 with 30.7 s elapsed gives elapsed 30 and
     * remaining 90. With no pack info, or once elapsed exceeds the countdown, the result is 0.
     */
    private fun getRemainingCountdown(): Long {
        val info = packInfo ?: return 0
        val elapsed = (SystemClock.elapsedRealtime() - countdownStartMillis) / 1000
        return (info.countdown - elapsed).coerceAtLeast(0)
    }

    /**
     * Unlike resetBelriLorState, this also hides the task entrance; the cached taskList itself is
     * kept.
     */
    private fun resetAndHide() {
        resetBelriLorState()
        taskEntrance.setVisibleOrGone(false)
    }

    private fun dismissDialogs() {
        packDialog?.let { if (it.isShowing) it.dismiss() }
        taskDialog?.let { if (it.isShowing) it.dismiss() }
    }

    /**
     * The pending gift is consumed even when rejected. It is rejected if the room changed, the
     * countdown ended, the pack was already bought, or the gift is more than 24 hours old.
     */
    private fun takePendingGift(): PendingGift? {
        val gift = pendingGift ?: return null
        pendingGift = null
        if (gift.roomId != roomId) return null
        if (getRemainingCountdown() <= 0) return null
        if (packInfo?.hasBought() == true) return null
        if (System.currentTimeMillis() - gift.createTimeMillis > 24 * 60 * 60 * 1000L) return null
        return gift
    }

    /**
     * The dialog is created once and then reused; its buy and countdown listeners are bound only
     * at creation.
     */
    private fun showPackDialog() {
        val info = packInfo ?: return
        if (!entranceActive) return
        if (activity.isFinishing || activity.isDestroyed) return

        var dialog = packDialog
        if (dialog == null) {
            dialog = BelriLorPackDialog(activity).also {
                it.setOnBuyListener { packItem -> sendPackGift(packItem) }
                it.setOnCountdownFinishedListener { viewModel.fetchPackInfo(roomId) }
            }
            packDialog = dialog
        }
        dialog.setPackInfo(info, getRemainingCountdown())
        if (!dialog.isShowing) dialog.showPopupWindow()
    }

    // ---- 公告任务 ----

    private fun updateTaskEntranceVisibility() {
        taskEntrance.setVisibleOrGone(isRoomSupported && taskList.isNotEmpty())
    }

    /**
     * The cached list is shown at once, then refetched; the taskList observer pushes the fresh
     * list into the open dialog.
     */
    private fun showAnnounceTaskDialog() {
        if (taskList.isEmpty()) return
        if (activity.isFinishing || activity.isDestroyed) return

        var dialog = taskDialog
        if (dialog == null) {
            dialog = AnnounceTaskDialog(activity).also {
                it.setOnActionClickListener { task, item ->
                    when (item.action) {
                        "invite" -> viewModel.inviteFriend(task.taskId)
                        "send_gift" -> {
                            // Closes the task dialog before opening the pack dialog;
                            // showPackDialog returns silently when the pack entrance is not
                            // active.
                            it.dismiss()
                            showPackDialog()
                        }
                    }
                }
                it.setOnCountdownEndListener { viewModel.fetchTaskList() }
            }
            taskDialog = dialog
        }
        dialog.setTaskList(taskList)
        if (!dialog.isShowing) dialog.showPopupWindow()
        viewModel.fetchTaskList()
    }

    /**
     * The pending gift is stored before the send, so a result with code 17039 returns early and
     * keeps it for showGiftConfirmDialog. Any other code clears it, and only code 0 refetches pack
     * and task state.
     */
    private fun sendPackGift(item: BelriLorPackItem) {
        val info = packInfo ?: return
        val targetUserId = info.targetUser?.userId.orEmpty()
        if (targetUserId.isEmpty() || info.taskId.isEmpty()) {
            "BelriLorRoomPresenter sendPackGift missing target or task, roomId=$roomId".logDebug(true)
            return
        }
        val targetNickName = info.targetUser?.nickName.orEmpty()
        pendingGift = PendingGift(item, info.taskId, targetUserId, targetNickName, roomId)
        giftSender.invoke(item, info.taskId, targetUserId) { giftInfo ->
            if (giftInfo.code == 17039) return@invoke
            pendingGift = null
            if (giftInfo.code == 0) {
                viewModel.fetchPackInfo(roomId)
                viewModel.fetchTaskList()
            }
        }
    }

    private fun reportEntranceShown(state: String) {
        trackEvent("b_lucky_pack_entrance_show", "state" to state)
    }

    // ---- 埋点 ----

    private fun trackEvent(eventId: String, vararg params: Pair<String, String>) {
        // task_id may be null when neither source has one. Extra params are written afterwards, so
        // they override the base keys on a clash.
        val data = hashMapOf<String, String?>(
            "room_id" to roomId,
            "room_type" to roomType.toString(),
            // 优先取礼包的 taskId，取不到时用已缓存的激活信息的 taskId
            "task_id" to (packInfo?.taskId?.takeIf { it.isNotEmpty() } ?: activationInfo?.taskId)
        )
        for ((key, value) in params) data[key] = value
        EventReporter.reportEventWithParams(eventId, data)
    }

    /**
     * When the entrance is hidden (no activationInfo), a click neither tracks nor acts. In waiting
     * mode the click is tracked every time, but only one activate request is sent at a time.
     */
    private fun handleLuckyEntranceClick() {
        if (entranceActive) {
            trackEvent("b_lucky_pack_entrance_click", "state" to "active")
            showPackDialog()
        } else {
            val info = activationInfo ?: return
            trackEvent("b_lucky_pack_entrance_click", "state" to "waiting")
            if (activateInFlight) return
            activateInFlight = true
            viewModel.activateGift(info.taskId, roomId)
        }
    }

    /**
     * The version map is cleared so notices in a new room are not compared with old versions. The
     * entrance is updated before the dialogs close, which sets entranceState to hidden, so the
     * next show is reported again.
     */
    private fun resetBelriLorState() {
        countdownDisposable.disposeQuietly()
        taskCheckDisposable.disposeQuietly()
        refreshDisposable.disposeQuietly()
        resetRefreshFlags()
        handledNoticeVersions.clear()
        packInfo = null
        entranceActive = false
        activationInfo = null
        pendingGift = null
        activateInFlight = false
        updateEntranceState()
        dismissDialogs()
    }

    private fun resetRefreshFlags() {
        needsPackRefresh = false
        needsTaskRefresh = false
        needsTaskSync = false
    }

    // 麦上成员变化后延迟补查任务与礼包状态
    private fun scheduleTaskCheck() {
        val hasTasks = taskList.isNotEmpty()
        val hasEntrance = entranceActive || activationInfo != null
        val isOnMic = micUserIds.contains(AccountUtil.getUserIdOrEmpty().orEmpty())
        if (!hasTasks && !hasEntrance && !isOnMic) return
        taskCheckDisposable.disposeQuietly()
        taskCheckDisposable = ApiCall.timer(800, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.mainThread())
            .subscribeNext {
                if (!isRoomSupported) return@subscribeNext
                if (taskList.isNotEmpty()) viewModel.fetchActivationInfo(roomId)
                viewModel.fetchPackInfo(roomId)
            }
    }

    /**
     * Flags are OR-ed and the timer restarts on each call. Example: a pack notice followed 200 ms
     * later by a task notice gives one fire, 500 ms after the second, that fetches both.
     */
    private fun scheduleRefresh(
        packChanged: Boolean,
        taskChanged: Boolean,
        syncEntranceFromTask: Boolean
    ) {
        if (!packChanged && !taskChanged && !syncEntranceFromTask) return
        needsPackRefresh = needsPackRefresh || packChanged
        needsTaskRefresh = needsTaskRefresh || taskChanged
        needsTaskSync = needsTaskSync || syncEntranceFromTask
        refreshDisposable.disposeQuietly()
        refreshDisposable = ApiCall.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.mainThread())
            .subscribeNext {
                val shouldRefreshPack = needsPackRefresh
                val shouldRefreshTask = needsTaskRefresh
                val shouldRefreshEntrance = needsTaskSync
                // The flags are cleared before the room check, so requests made in an unsupported
                // room are discarded rather than carried over.
                resetRefreshFlags()
                if (!isRoomSupported) return@subscribeNext
                if (shouldRefreshPack) viewModel.fetchPackInfo(roomId)
                if (shouldRefreshTask) viewModel.fetchTaskList()
                if (shouldRefreshEntrance) viewModel.fetchActivationInfo(roomId)
            }
    }

    /**
     * LiveData observers are not removed here; they stay tied to the activity lifecycle.
     */
    fun release() {
        countdownDisposable.disposeQuietly()
        taskCheckDisposable.disposeQuietly()
        refreshDisposable.disposeQuietly()
        dismissDialogs()
        packDialog?.setOnBuyListener(null)
        packDialog?.setOnCountdownFinishedListener(null)
        taskDialog?.setOnActionClickListener(null)
        taskDialog?.setOnCountdownEndListener(null)
        packDialog = null
        taskDialog = null
        pendingGift = null
    }

    /**
     * A notice without a roomId is accepted for the current room. The stale check runs after the
     * room checks, so only this room's notices record versions.
     */
    fun onBelriLorNotice(attach: BelriLorPackNoticeAttachment) {
        if (attach.roomId.orEmpty().isNotEmpty() && attach.roomId != roomId) return
        if (!isRoomSupported) return
        if (isStaleNotice(attach)) return
        val currentUserId = AccountUtil.getUserIdOrEmpty().orEmpty()
        // An empty showUserIds list means the notice applies to every user.
        val isTargetedNotice = attach.showUserIds.orEmpty().isEmpty()
            || attach.showUserIds?.contains(currentUserId) == true
        // 按 leaderUserId 判定是否为队长通知
        val isLeaderNotice = if (attach.leaderUserId.orEmpty().isNotEmpty()) {
            attach.leaderUserId == currentUserId
        } else {
            // 通知未携带 leaderUserId：以本地是否已持有任务列表作为兜底
            taskList.isNotEmpty()
        }
        // manual_* events only resync activation, active_* events may also refresh the pack, and
        // any other event may refresh all three, each gated by the flags above.
        when (attach.event) {
            "manual_ready", "manual_unready" ->
                scheduleRefresh(
                    packChanged = false,
                    taskChanged = false,
                    syncEntranceFromTask = isLeaderNotice
                )
            "active_unready", "active_ready" ->
                scheduleRefresh(
                    packChanged = isTargetedNotice,
                    taskChanged = false,
                    syncEntranceFromTask = isLeaderNotice
                )
            else ->
                scheduleRefresh(
                    packChanged = isTargetedNotice,
                    taskChanged = isLeaderNotice,
                    syncEntranceFromTask = isLeaderNotice
                )
        }
    }

    /**
     * The confirm button resends the same item, which stores a new pending gift; cancel reopens
     * the pack dialog instead.
     */
    fun showGiftConfirmDialog() {
        if (activity.isFinishing || activity.isDestroyed) return
        val gift = takePendingGift() ?: return
        CommonDialog.Builder(activity).apply {
            setDesc("金币已到账\n继续赠送【${gift.packItem.giftName}】给${gift.targetNickName}，即可获得官宣礼物")
            setCancelText("暂不赠送")
            setConfirmText("继续赠送(${gift.packItem.giftPrice}金币)")
            setConfirmCallback { sendPackGift(gift.packItem) }
            setCancelCallback { showPackDialog() }
        }
            .create()
            .showPopupWindow()
    }

    /**
     * There are three outcomes: an unsupported room resets and hides everything; the same
     * supported room only reacts to mic changes; any other room resets state and refetches.
     * wasSupported is read before the fields change, while the fetches use the new values.
     */
    fun onRoomChanged(roomId: String?, roomType: Int, micUserIds: Set<String>) {
        val newRoomId = roomId.orEmpty()
        val wasSupported = isRoomSupported
        val supported = newRoomId.isNotEmpty() && roomType in SUPPORTED_ROOM_TYPES
        val isSameRoom = newRoomId == this.roomId
        val wasMicUserIds = this.micUserIds

        this.roomId = newRoomId
        this.roomType = roomType
        this.micUserIds = micUserIds

        if (!supported) {
            resetAndHide()
            return
        }

        if (isSameRoom && wasSupported) {
            if (micUserIds != wasMicUserIds) scheduleTaskCheck()
            return
        }

        resetBelriLorState()
        viewModel.fetchPackInfo(newRoomId)
        viewModel.fetchTaskList()
        // 已持有任务列表时补查一次激活状态
        if (taskList.isNotEmpty()) {
            viewModel.fetchActivationInfo(newRoomId)
        }
    }

    /**
     * Goes through the same 500 ms debounce as IM notices, so it merges with any refresh already
     * pending.
     */
    fun onTaskRefreshRequested() {
        if (!isRoomSupported) return
        scheduleRefresh(packChanged = false, taskChanged = true, syncEntranceFromTask = true)
    }

    companion object {
        private val SUPPORTED_ROOM_TYPES = listOf(0, 16, 11)
    }
}
