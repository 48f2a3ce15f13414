/*
 * Shows a per-second countdown in a TextView for the signed-in user when their cp level equals
 * CPLevel.SILVER_CP.level and the given uid is their own id. checkShowRingCountDown loads the
 * couple info, draws the starting value, then drives updates from an Rx interval held in
 * disposable. Every draw goes through renderCountDown, which reuses one StringBuilder. The owner
 * must call dispose to stop a running timer.
 */
package com.lannevel.poros.helper

import android.widget.TextView
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.utils.AccountUtil as GlobalStateHolder
import com.lannevel.poros.utils.UserInfoUtil
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.business.cp.CPLevel
import com.lannevel.porostwo.utils.TimeFormatter
import com.lannevel.porostwo.utils.disposeQuietly as disposeSafely
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.subscribeNext
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class RingHelper {
    private val stringBuilder by lazyNone { StringBuilder() }
    private var disposable: Disposable? = null


    /**
     * When fromUid is null, empty or not the current user's id, action is never called, so the
     * caller's view keeps whatever visibility it had.
     */
    private fun checkAndGetPlatinumRingCountdown(fromUid: String?, action: (loveRingDay: Int?) -> Unit) {
        if (fromUid.isNullOrEmpty() || fromUid != GlobalStateHolder.getUserIdOrEmpty()) {
            return
        }
        UserInfoUtil.loadCoupleInfo { info ->
            action(info?.luckSliverCountDown)
        }
    }

    private fun renderCountDown(textView: TextView?, countDownTime: Long) {
        textView.setVisible()
        // The shared builder must be cleared first, or each tick would append to the previous
        // text.
        stringBuilder.clear()
        TimeFormatter.appendCountDown(countDownTime, stringBuilder)
        stringBuilder.append(PorosApplication.instance.getString(R.string.ring_desc))
        textView?.text = stringBuilder
    }

    /**
     * Stops any running countdown, so ticks no longer reach the TextView.
     */
    fun dispose() {
        disposable.disposeSafely()
        disposable = null
    }

    fun checkShowRingCountDown(
            fromUid: String?,
            tvCountDown: TextView?
    ) {
        if (tvCountDown == null) {
            return
        }
        val isCpPlatinumUser = GlobalStateHolder.getUserInfo()?.only_cp_info?.cp_level
                ?.let { it == CPLevel.SILVER_CP.level } ?: false
        if (isCpPlatinumUser) {
            checkAndGetPlatinumRingCountdown(fromUid) {
                if (it != null && it > 0) {
                    val countDownCount = it.toLong()
                    renderCountDown(tvCountDown, countDownCount)
                    // Drops any earlier timer first, so only one subscription updates this view.
                    disposable.disposeSafely()
                    disposable = Observable.interval(1, TimeUnit.SECONDS)
                            .take(countDownCount)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeNext { aLong ->
                                // the last tick ends the countdown
                                if (aLong != countDownCount - 1) {
                                    // For a count of 3, the first draw shows 3, ticks 0 and 1 show
                                    // 2 and 1, and tick 2 hides the view, because take stops after
                                    // 3 ticks.
                                    val countDownTimeSec = countDownCount - aLong - 1
                                    renderCountDown(tvCountDown, countDownTimeSec)
                                } else {
                                    tvCountDown.setGone()
                                    disposable.disposeSafely()
                                    disposable = null
                                }
                            }
                } else {
                    tvCountDown.setGone()
                }
            }
        } else {
            tvCountDown.setGone()
        }
    }

}
