/*
 * Keeps one mic click handler per role and picks one by WisTeamState.micRoleValue. It also runs
 * second-based countdowns and keeps their Disposables, so a new start or dispose() cancels the
 * running one. Both countdown starters share createCountdown, and their callbacks dispose their
 * own timer once the count reaches zero or below.
 */
package com.lannevel.porostwo.business.family.spy.vm

import android.content.Context
import schedulers.SchedulerProvider as BackgroundSchedulers
import com.lannevel.porostwo.business.family.spy.bean.WISSpeakUser
import com.lannevel.porostwo.business.family.spy.mic.AudienceMicClickHandler
import com.lannevel.porostwo.business.family.spy.mic.LeaderMicClickHandler
import com.lannevel.porostwo.business.family.spy.mic.PlayerMicClickHandler
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import family.mic.callback.MicUserCallback
import reactive.ApiCall
import schedulers.SchedulerProvider
import family.wis.team.WisTeamState

/**
 * WhoIsSpy 管理器委托 - 提供倒计时定时器与麦位点击处理器
 */
class WhoIsSpyManagerDelegate(private val context: Context) {

    /**
     * Built once with the delegate's context; getMicClickHandler returns these same instances, so
     * their voting state persists between calls.
     */
    private val leaderMicHandler = LeaderMicClickHandler(context)
    private val playerMicHandler = PlayerMicClickHandler(context)
    private val audienceMicHandler = AudienceMicClickHandler(context)

    /** 倒计时定时器 */
    private var countdownTimer: Disposable? = null
    /** 发言倒计时定时器 */
    private var speakTimer: Disposable? = null
    private var voteTimer: Disposable? = null

    /**
     * 获取麦位点击处理器
     * 根据当前用户游戏角色返回对应处理器
     */
    fun getMicClickHandler(): MicUserCallback = when (WisTeamState.micRoleValue) {
        1 -> leaderMicHandler
        2 -> playerMicHandler
        else -> audienceMicHandler
    }

    /**
     * 重置麦位处理器投票状态
     */
    fun resetMicHandlers() {
        // The audience handler is not reset here.
        leaderMicHandler.resetVoting()
        playerMicHandler.resetVoting()
    }

    /**
     * Returns null without ticking when a time is not positive, start is after end, or start plus
     * delta does not exceed end. Otherwise it reports the excess at once on the caller's thread,
     * then one less each second on the main thread. For example, start 100, delta 30 and end 120
     * give 10, then 9, 8 and so on. The count keeps falling below zero unless the timer is
     * disposed.
     */
    private fun createCountdown(
        startTime: Long,
        endTime: Long,
        deltaTime: Int,
        onTick: (Int) -> Unit
    ): Disposable? {
        if (!(startTime > 0 && endTime > 0 && startTime <= endTime)) return null
        val nowTime = startTime + deltaTime
        if (nowTime > endTime) {
            var remaining = (nowTime - endTime).toInt()
            onTick(remaining)
            // A first value of zero starts no interval and returns null.
            if (remaining > 0) {
                return ApiCall.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(BackgroundSchedulers.io())
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe({
                        remaining--
                        onTick(remaining)
                    }, {
                        // 忽略错误
                    })
            }
        }
        return null
    }

    /**
     * 启动发言倒计时定时器
     */
    fun startSpeakCountdown(
        speakUser: WISSpeakUser,
        endTime: Long,
        onUpdate: ((Int) -> Unit)?
    ) {
        // Cancels any running speak countdown first, so two never tick at once.
        disposeSpeakTimer()
        speakTimer = createCountdown(
            speakUser.speak_start_time,
            endTime,
            speakUser.speak_delta_time
        ) { remaining ->
            onUpdate?.invoke(remaining)
            if (remaining <= 0) disposeSpeakTimer()
        }
    }

    /**
     * 启动倒计时定时器
     */
    fun startCountdown(
        startTime: Long,
        endTime: Long,
        deltaTime: Int,
        onUpdate: ((Int) -> Unit)?
    ) {
        disposeCountdownTimer()
        countdownTimer = createCountdown(
            startTime,
            endTime,
            deltaTime
        ) { remaining ->
            onUpdate?.invoke(remaining)
            // Disposing does not clear the field, so a later dispose() call on the finished timer
            // does nothing.
            if (remaining <= 0) disposeCountdownTimer()
        }
    }

    fun disposeSpeakTimer() { speakTimer?.dispose() }
    fun disposeCountdownTimer() { countdownTimer?.dispose() }
    private fun disposeVoteTimer() { voteTimer?.dispose() }

    /**
     * 释放所有定时器资源
     */
    fun dispose() {
        disposeSpeakTimer()
        disposeCountdownTimer()
        disposeVoteTimer()
    }

}
