/*
 * Shows a ring popup pinned top-centre when a quick-match bell arrives. On showing it vibrates,
 * plays a tip sound, fills the avatar and name from the attachment, runs a ten-second countdown on
 * the chat button and reports an exposure event. Tapping chat dismisses, asks the view model to
 * fetch the match result for the dispatch id, then reports the click. The countdown subscription
 * lives in a field and is disposed in onDismiss, so closing, chatting and timing out all stop the
 * ticks.
 */
package com.lannevel.porostwo.business.quickmatch.dialog

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.Gravity
import app.analytics3.Match1v1Analytics
import app.media.utils.AppUtils.buildMp3Url
import com.lannevel.porostwo.getViewModelOrNew
import com.lannevel.base.ext.lazyNone
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogQuickMatchRingBinding
import com.lannevel.porostwo.base.BaseBindingDialog
import com.lannevel.porostwo.business.quickmatch.bean.QuickMatchBellInfo
import com.lannevel.porostwo.utils.SoundPlayer
import com.lannevel.porostwo.utils.disposeQuietly
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.subscribeNext
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import quickmatch.QuickMatchViewModel

class QuickMatchRingDialog(context: Context, private val attachment: QuickMatchBellInfo) : BaseBindingDialog<DialogQuickMatchRingBinding>(context) {

    /**
     * Reassigned on each onShowing and disposed in onDismiss.
     */
    private var disposable: Disposable? = null

    /**
     * The interval takes countdownSeconds + 1 ticks, so the label runs from 10 down to 0.
     */
    private val countdownSeconds = 10L

    /**
     * Resolved only on the first chat tap. If it stays null, the tap still dismisses and reports
     * but fetches nothing.
     */
    private val viewModel: Lazy<QuickMatchViewModel?> = lazyNone { createViewModel(context) }


    private fun createViewModel(context: Context): QuickMatchViewModel? {
        return context.getViewModelOrNew(QuickMatchViewModel::class.java)
    }

    private fun quickMatchViewModel() = viewModel.value


    /**
     * From API 31 the vibrator comes from VibratorManager, earlier from VIBRATOR_SERVICE.
     * Vibration is skipped without vibrator hardware, but the sound always plays.
     */
    private fun vibrate() {
        val vibrator: Vibrator? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                context?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)?.let {
                    (it as? VibratorManager)?.defaultVibrator
                }
            } else {
                @Suppress("DEPRECATION") context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator?
            }
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(300)
        }
        SoundPlayer.play(buildMp3Url("grab_order_tip"))
    }

    override fun onPreInit() {
        setPopupGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
    }

    override fun shouldDisableFocus(): Boolean {
        return true
    }

    override fun onDismiss() {
        super.onDismiss()
        // Disposing here covers every dismiss path, including the timeout inside the countdown
        // itself.
        disposable.disposeQuietly()
    }

    override fun onShowing() {
        super.onShowing()
        vibrate()

        binding.ivClose.setDebouncedClick {
            dismiss()
        }
        binding.tvChat.setDebouncedClick {
            // Dismissing first disposes the countdown before the fetch starts.
            dismiss()
            quickMatchViewModel()?.fetchMatchSuccess(attachment.dispatchId)
            Match1v1Analytics.reportMatchRingPopupClick(attachment.userId, attachment.dispatchId)
        }

        binding.ivAvatar.apply {
            loadRoundedWithPlaceholder(attachment.userAvatar)
        }

        binding.tvName.text = attachment.userName

        // Ticks once per second, shows the remaining seconds and dismisses when the time is up
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS).take(countdownSeconds + 1).observeOnMain().subscribeNext { time ->
            val restTime = countdownSeconds - time
            // The first tick has time 0, so the label reads 10. The eleventh tick has time 10,
            // which gives 0 and dismisses, and take ends the stream there.
            binding.tvChat.text = context.getString(R.string.quick_match_ring_chat, restTime.toString())
            if (restTime <= 0) {
                dismiss()
            }
        }

        // Reported once per showing, after the popup's content is set up.
        Match1v1Analytics.reportMatchRingPopupExposure(attachment.userId, attachment.dispatchId)
    }

}
