/*
 * Shows a per-second countdown in a TextView for the current user's silver-level CP.
 * bindCpCountdown checks the CP level, asks the user-info loader for the remaining seconds when
 * the given ID is the current CP, and runs an RxJava one-second interval that rewrites the text on
 * the main thread and hides the view at the end. One Disposable field holds the running timer;
 * rebinding or dispose() cancels it.
 */
package app.room

import android.widget.TextView
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoLoader
import com.lannevel.porostwo.business.cp.CPLevel
import com.lannevel.porostwo.utils.disposeQuietly
import com.lannevel.porostwo.utils.formatDuration
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.subscribeNext
import com.lannevel.base.ext.lazyNone
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit

/**
 * CP倒计时辅助类
 * 处理CP倒计时显示、格式化和计时器管理
 */
class CpCountdownHelper() {

    companion object {
        
        private fun createStringBuilder() = StringBuilder()
    }

    private var disposable: Disposable? = null
    /**
     * Created lazily on first use and cleared before each update, so one buffer per helper serves
     * every tick.
     */
    private val builderHolder = lazyNone { createStringBuilder() }
    private val builder: StringBuilder get() = builderHolder.value
    /**
     * 设置倒计时文本
     * @param textView 目标TextView
     * @param seconds 倒计时秒数
     */
    private fun setCountdownText(textView: TextView?, seconds: Long) {
        textView?.setVisible()
        builder.clear()
        // The duration is written first, then the localized suffix string is appended.
        seconds.formatDuration(builder)
        builder.append(PorosApplication.instance.getString(R.string.CP_friend_zoop_seed_LVT))
        textView?.text = builder
    }

    /**
     * 绑定CP倒计时
     * @param cpUserId CP用户ID
     * @param textView 目标TextView
     */
    fun bindCpCountdown(cpUserId: String?, textView: TextView?) {
        if(textView == null){
            return
        }
        // Cancels any timer from a previous bind first, so rebinding to a non-silver or expired CP
        // leaves no stale countdown running.
        dispose()
        // CP倒计时：仅银级CP房
        val isSilverCp = AccountUtil.getUserInfo()?.only_cp_info?.cp_level == CPLevel.SILVER_CP.level
        // A null user info or CP info also counts as not silver and hides the view.
        if (isSilverCp) {
            // If the ID is not the current CP this callback never runs, so the view keeps whatever
            // state it had.
            observeLuckCountdown(cpUserId) { seconds ->
                if (seconds != null && seconds > 0) {
                    // A null or non-positive value hides the view; otherwise the full value is
                    // shown at once, before the first tick.
                    setCountdownText(textView, seconds.toLong())
                    disposable.disposeQuietly()
                    // With 3 seconds the interval emits 0, 1 and 2 one second apart: ticks 0 and 1
                    // show 2 and 1, tick 2 hides the view. Any timer from an earlier callback was
                    // cancelled just above.
                    disposable = Observable.interval(1L, TimeUnit.SECONDS)
                        .take(seconds.toLong())
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribeNext { second ->
                            if (second == seconds.toLong() - 1) {
                                textView.setGone()
                                disposable.disposeQuietly()
                                disposable = null
                            } else {
                                val countdown = seconds.toLong() - second - 1
                                setCountdownText(textView, countdown)
                            }
                        }
                } else {
                    textView.setGone()
                }
            }
        } else {
            textView.setGone()
        }
    }

    /**
     * 释放资源
     */
    fun dispose() {
        disposable.disposeQuietly()
        disposable = null
    }

    /**
     * 观察幸运值倒计时（仅当cpUserId匹配当前CP时）
     * @param cpUserId CP用户ID
     * @param notify 倒计时通知回调
     */
    private fun observeLuckCountdown(cpUserId: String?, notify: (Int?) -> Unit) {
        // Returns without calling notify when the ID is null, empty or not the current CP.
        if (cpUserId.isNullOrEmpty() || cpUserId != AccountUtil.getCpUserId()) {
            return
        }
        UserInfoLoader.fetchCouple {
            // The value may be null, which the caller treats like zero and hides the view.
            notify(it?.luckSliverCountDown)
        }
    }
}
