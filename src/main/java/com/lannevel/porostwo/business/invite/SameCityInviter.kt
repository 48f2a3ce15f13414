/*
 * Schedules and shows invitations to a nearby voice room as a singleton state machine driven by
 * handleReason. Each accepted Reason arms one countdown through delay, which records its phase in
 * TimerState and cancels the previous countdown. When a WaitingCondition countdown ends, the view
 * model fetches an invite, and inviteObserver either shows a dialog or schedules the
 * no-recommendation interval. Dialog answers, mic changes and chat or gift activity feed back into
 * handleReason, while going to the background pauses the countdown and returning resumes it.
 * release undoes all of this, and only Reason.Init arms the cycle again afterwards.
 */
package com.lannevel.porostwo.business.invite

import android.app.Activity
import android.os.SystemClock
import androidx.lifecycle.Observer
import app.media.utils.AppUtils
import app.cloud.log.Reporter
import app.livedata.removeObserverSafely
import app.samecity.SameCityInviteViewModel
import app.samecity.SameCityInviter2
import app.utils.LogUtils2
import com.blankj.utilcode.util.Utils
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.SameCityInvite
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.delayOnLifecycle
import com.lannevel.porostwo.utils.dismissIfShowing
import com.lannevel.porostwo.utils.disposeQuietly
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference

object SameCityInviter {

    /**
     * A weak reference, so this singleton alone does not keep the dialog or its activity alive.
     */
    private var dialogRef: WeakReference<SameCityInviteDialog>? = null

    /**
     * Overwritten from each successful fetch; while false, every reason except Init calls release.
     */
    private var testUser: Boolean = true

    private var lifecycleRegistered: Boolean = false

    private var observersRegistered: Boolean = false

    /**
     * The single pending countdown; each new delay disposes it before arming another.
     */
    private var timerDisposable: Disposable? = null

    private val timerState = TimerState()

    private val inviteStore = SameCityInviter2()

    /**
     * The view model is built on first use, which is the first fetch or release after observers
     * were registered.
     */
    private val lazyViewModel = lazy { createViewModel() }

    private val micObserver = Observer<Boolean> {
        onMicChanged(it)
    }

    private val inviteObserver = Observer<SameCityInvite> {
        onInviteChanged(it)
    }

    private val dialogListener = object : SameCityInviteDialog.InviteDialogListener {
        // The countdown is disposed and the store's invite time is reset before the room opens,
        // and Accept is sent to handleReason 1000 ms later on the main thread.
        override fun onConfirm(dialog: BaseDialog, roomInfo: SameCityInvite.InviteRoomInfo?) {
            dialog.dismissIfShowing()
            timerDisposable.disposeQuietly()
            inviteStore.resetInviteTime()
            openRoom(roomInfo)
            delayOnLifecycle(1000, observeOnMain = true) {
                acceptInvite()
            }
        }

        // The timer is left running here, and the Reject reason 1000 ms later replaces it with a
        // fresh countdown.
        override fun onClose(dialog: BaseDialog) {
            dialog.dismissIfShowing()
            inviteStore.onInviteRejected()
            delayOnLifecycle(1000, observeOnMain = true) {
                rejectInvite()
            }
        }

        private fun acceptInvite() {
            handleReason(Reason.Accept)
        }

        private fun rejectInvite() {
            handleReason(Reason.Reject)
        }

    }

    /**
     * Registered only by Reason.Init, so pausing and resuming follow the app's foreground state
     * once the cycle has started.
     */
    private val activityCallbacks = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            this@SameCityInviter.resumeTimer()
        }

        override fun onBackground(activity: Activity?) {
            this@SameCityInviter.pauseTimer()
        }

    }

    private fun createViewModel(): SameCityInviteViewModel {
        return SameCityInviteViewModel()
    }

    private fun fetchSameCityInvite() {
        registerObservers()
        getViewModel().fetchSameCityInvite()
    }

    /**
     * The flag stops observeForever from adding the same observers twice, and release clears it so
     * the next fetch adds them again.
     */
    private fun registerObservers() {
        if (observersRegistered) {
            return
        }
        observersRegistered = true
        getViewModel().inviteLiveData.observeForever(inviteObserver)
        AppUtils.getAppViewModel().micStateLive.observeForever(micObserver)
    }

    private fun onInviteChanged(info: SameCityInvite) {
        checkInviteResult(info)
    }

    private fun onMicChanged(status: Boolean?) {
        checkMicStatus()
    }

    private fun checkInviteResult(info: SameCityInvite) {
        if (info.successful()) {
            // An unknown test flag ends the check and leaves testUser unchanged.
            testUser = info.isTestUser ?: return
            if (!testUser) {
                return
            }
            if (isOnMic() == true) {
                return
            }
            LogUtils2.logWithTag("SameCityInviter", "checkInviteResult has recommend: ${info.roomInfo != null}")
            // No recommended room counts as a skipped invite and waits the store's no-same-city
            // interval before the next fetch.
            if (info.roomInfo == null) {
                inviteStore.onInviteSkipped()
                handleReason(Reason.NoRecommend)
            } else {
                val roomInfo = info.roomInfo!!
                showDialog(roomInfo)
            }
        } else {
            Reporter.report("SameCityInviter fetchInvite result: code -> ${info.code}, msg -> ${info.msg}")
        }
    }

    /**
     * A null mic state is ignored; going on mic only stops the countdown, and leaving the mic goes
     * through OffMic to arm the next one.
     */
    private fun checkMicStatus() {
        val onMic = isOnMic()
        if (onMic != null) {
            if (onMic) {
                timerDisposable.disposeQuietly()
            } else {
                handleReason(Reason.OffMic)
            }
        }
    }

    /**
     * The guards run in order, and the first to fail ends the call: not a test user, on mic,
     * dialog showing, store refuses, or no first delay.
     */
    fun handleReason(reason: Reason) {
        if (!testUser && reason != Reason.Init) {
            release()
            LogUtils2.logWithTag("SameCityInviter", "isTestUser: $testUser")
            return
        }
        if (isOnMic() == true) {
            LogUtils2.logWithTag("SameCityInviter", "isOnMic: ${isOnMic()}")
            return
        }
        val dialogShowing = dialogRef?.get()?.isShowing
        if (dialogShowing == true) {
            LogUtils2.logWithTag("SameCityInviter", "inviteDialogRef: $dialogShowing")
            return
        }
        val canFetch = inviteStore.canInvite()
        if (!canFetch) {
            LogUtils2.logWithTag("SameCityInviter", "canFetch: $canFetch")
            return
        }
        val firstDelay = inviteStore.getFirstInviteDelay() ?: return
        when (reason) {
            Reason.Init -> {
                testUser = true
                inviteStore.reset()
                registerLifecycleCallbacks()
                delay(firstDelay, Status.WaitingCondition)
            }

            // Activity only restarts a countdown already in its final WaitingCondition phase, so
            // chatting or gifting postpones the fetch by the full first delay.
            Reason.SendMsg, Reason.ReceiveMsg, Reason.SendGift -> {
                if (timerState.status != Status.WaitingCondition) {
                    return
                }
                delay(firstDelay, Status.WaitingCondition)
            }

            // The wait is split so the total equals the next-invite delay: with next 300 and first
            // 60 this is a 240 s Timer phase, then a 60 s WaitingCondition phase, then a fetch.
            Reason.OffMic, Reason.Reject, Reason.Accept -> {
                val nextDelay = inviteStore.getNextInviteDelay() ?: return
                delay(nextDelay - firstDelay, Status.Timer)
            }

            Reason.NoRecommend -> {
                val withoutSameCityDelay = inviteStore.getNoSameCityInterval() ?: return
                delay(withoutSameCityDelay, Status.WaitingCondition)
            }

        }
    }

    // Waits [last] seconds, then acts on the timer's status at that moment.
    private fun delay(last: Long, status: Status) {
        LogUtils2.logWithTag("SameCityInviter", "delayToFinish delay: $last s, nextStatus: $status")
        timerDisposable.disposeQuietly()
        timerState.apply {
            this.status = status
            this.startedAt = SystemClock.uptimeMillis()
            this.delay = last * 1000
            if (this.pauseDate != -1L) {
                // While paused the countdown is only recorded; resumeTimer starts it from here.
                this.pauseDate = this.startedAt
                return@apply
            }
            // When the countdown ends, the status set above decides what happens, and it may have
            // been changed since.
            timerDisposable = this@SameCityInviter.delayOnLifecycle(this.delay, observeOnMain = true) {
                when (this.status) {
                    Status.Idle -> {}

                    // The first delay is read again at this point, with a fallback of 30 seconds
                    // if the store has none.
                    Status.Timer -> {
                        val firstInviteDelay = inviteStore.getFirstInviteDelay() ?: 30L
                        this@SameCityInviter.delay(firstInviteDelay, Status.WaitingCondition)
                    }

                    // The status becomes Idle before the fetch, so pauseTimer ignores the time
                    // until an answer arrives.
                    Status.WaitingCondition -> {
                        this.status = Status.Idle
                        fetchSameCityInvite()
                    }
                }
            }
        }
    }

    /**
     * Null until the app view model holds a mic state, so callers treat null as unknown rather
     * than off mic.
     */
    private fun isOnMic(): Boolean? {
        return AppUtils.getAppViewModel().micStateLive.value
    }

    fun openRoom(info: SameCityInvite.InviteRoomInfo?) {
        info ?: return
        AppRouter.buildLiveVoiceRoute(
            imRoomId = info.imRoomId,
            roomId = info.roomId,
            mHasCheckPass = true
        )
    }

    private fun registerLifecycleCallbacks() {
        if (lifecycleRegistered) {
            return
        }
        lifecycleRegistered = true
        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(activityCallbacks)
    }

    private fun getViewModel(): SameCityInviteViewModel {
        return lazyViewModel.value
    }

    /**
     * The countdown restarts with the time that was left when it paused, keeping the same status.
     */
    private fun resumeTimer() {
        LogUtils2.logWithTag("SameCityInviter", "resumeTimer")
        timerState.apply {
            // Remaining milliseconds: delay 60000, started at 1000 and paused at 21000 leaves
            // 40000, so 40 seconds are scheduled again, and whole seconds are kept by integer
            // division.
            val displayTime = delay - (pauseDate - startedAt)
            pauseDate = -1
            if (displayTime > 0 && status != Status.Idle) {
                this@SameCityInviter.delay(displayTime / 1000, status)
            }
        }

    }

    /**
     * Only a running countdown is paused; uptimeMillis sets the pause point, so deep sleep does
     * not count as waiting.
     */
    private fun pauseTimer() {
        LogUtils2.logWithTag("SameCityInviter", "pauseTimer")
        if (timerState.status != Status.Idle) {
            timerDisposable.disposeQuietly()
            timerState.pauseDate = SystemClock.uptimeMillis()
        }
    }

    /**
     * testUser becomes false, so every later reason except Init releases again, and Init is needed
     * to restart.
     */
    fun release() {
        timerDisposable.disposeQuietly()
        if (observersRegistered) {
            removeObserverSafely(getViewModel().inviteLiveData, inviteObserver)
            removeObserverSafely(AppUtils.getAppViewModel().micStateLive, micObserver)
        }
        timerState.reset()
        com.blankj.utilcode.util.AppUtils.unregisterAppStatusChangedListener(activityCallbacks)
        testUser = false
        observersRegistered = false
        lifecycleRegistered = false
        inviteStore.reset()
        dialogRef?.clear()
        dialogRef = null
    }

    /**
     * Without a top activity nothing is shown and no new countdown is armed, because the status is
     * already Idle.
     */
    private fun showDialog(roomInfo: SameCityInvite.InviteRoomInfo) {
        val topActivity = AppUtils.getTopActivity() ?: return
        inviteStore.onInviteSent()
        // Any earlier dialog is dismissed, so at most one invite dialog from here is on screen.
        dialogRef?.get()?.dismiss()
        val inviteDialog = SameCityInviteDialog(topActivity, dialogListener)
        inviteDialog.bindInviteInfo(roomInfo)
        inviteDialog.showPopupWindow()
        dialogRef = WeakReference(inviteDialog)
    }

    /**
     * delay is in milliseconds and startedAt and pauseDate are uptime values; -1 marks a field as
     * unset, and for pauseDate it means not paused.
     */
    class TimerState {
        var status: Status = Status.Idle
        var delay: Long = -1
        var startedAt: Long = -1
        var pauseDate: Long = -1

        fun reset() {
            status = Status.Idle
            startedAt = -1
            delay = -1
            pauseDate = -1
        }
    }

    /**
     * Idle means no countdown is pending; Timer is the first part of a split wait, and
     * WaitingCondition is the part that ends in a fetch.
     */
    enum class Status {
        Idle, Timer, WaitingCondition
    }

    enum class Reason {
        Init, SendMsg, ReceiveMsg, SendGift, OffMic, Reject, Accept, NoRecommend
    }
}
