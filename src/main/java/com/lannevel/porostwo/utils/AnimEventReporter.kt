/*
 * Builds string-keyed parameter maps for animation analytics events (exposure, play start, play
 * done, timeout, download success) and passes each one to EventReporter.reportEventWithParams
 * under a fixed event name. No state is shared between calls. measureFps drives a FrameLoop,
 * averages the per-frame rate and hands the rounded result to a callback.
 */
package com.lannevel.porostwo.utils

import analytics.EventReporter
import app.utils.LogUtils2
import java.math.BigDecimal
import java.math.RoundingMode

object AnimEventReporter {
    fun reportGiftAnimExpose(
        animScene: String = "1",
        animType: String? = "svga",
        animName: String? = "",
        senderId: String? = null,
        senderName: String? = null
    ) {
        val params = HashMap<String, String?>()
        params["anim_scene"] = animScene
        params["anim_type"] = animType
        params["anim_name"] = animName
        // The sender keys are added only when their values are non-null, so an absent sender
        // leaves them out of the map. The other methods store sender_id even when it is null.
        senderId?.let {
            params["sender_id"] = it
        }
        senderName?.let {
            params["sender_name"] = it
        }
        // Of all these events, only the gift exposure event is also written to the log.
        LogUtils2.log("giftAnimExpose, params: $params")
        EventReporter.reportEventWithParams("b_anim_expose", params)
    }

    /**
     * 新动画源-动画展示
     */
    fun reportAnimExposeNew(
        animScene: String = "1",
        animType: String? = "svga",
        animName: String? = "",
        senderId: String? = ""
    ) {
        val params = HashMap<String, String?>()
        params["anim_scene"] = animScene
        params["anim_type"] = animType
        params["anim_name"] = animName
        params["is_new"] = "true"
        params["sender_id"] = senderId
        EventReporter.reportEventWithParams("b_anim_expose_new", params)
    }

    fun reportAnimPlayDone(
        animScene: String = "1",
        animType: String? = "svga",
        animName: String? = "",
        fps: String = "0"
    ) {
        val params = HashMap<String, String?>()
        params["anim_scene"] = animScene
        params["anim_type"] = animType
        params["anim_name"] = animName
        params["fps"] = fps
        EventReporter.reportEventWithParams("b_anim_play_done", params)
    }

    fun reportAnimPlayStart(
        animScene: String = "1",
        animType: String? = "svga",
        animName: String? = "",
        senderId: String? = ""
    ) {
        val params = HashMap<String, String?>()
        params["anim_scene"] = animScene
        params["anim_type"] = animType
        params["anim_name"] = animName
        params["sender_id"] = senderId
        EventReporter.reportEventWithParams("b_anim_play_start", params)
    }
    /**
     * 礼物动画超时逻辑被执行
     */
    fun reportAnimPlayTimeout(
        animType: String?,
        animName: String?
    ) {
        val params = HashMap<String, String?>()
        params["anim_type"] = animType
        params["anim_name"] = animName
        EventReporter.reportEventWithParams("anim_play_timeout", params)
    }
    /**
     * 动画下载耗时完成
     */
    fun reportAnimDownSuccess(
        animName: String?,
        duration: String
    ) {
        val params = HashMap<String, String?>()
        params["anim_name"] = animName
        params["duration"] = duration
        EventReporter.reportEventWithParams("b_anim_down_success", params)
    }

    /**
     * 测量帧率（FPS）的方法
     *
     * 该方法通过监控每一帧的时间，计算出当前应用的帧率，并在测量完成后输出结果。
     * 测量完成后会调用传入的回调函数 `fpsResult`，并停止帧循环。
     */
    fun measureFps(frameCount: Int = 20, fpsResult: (Double) -> Unit) {
        // These locals are captured by the frame callback, so each call to measureFps keeps its
        // own independent counters.
        var remainingFrames = frameCount
        var fpsSum = 0.0
        var lastFrameTime = 0.0

        val frameLoop = FrameLoop { loop, frameTimeNanos ->
            if (lastFrameTime != 0.0) {
                val frameDuration = frameTimeNanos / 1_000_000.0 - lastFrameTime
                // This adds the instantaneous rate of each interval, not a rate over total time.
                // For example, a 16.67 ms interval adds about 60.
                fpsSum += 1000.0 / frameDuration
                if (--remainingFrames <= 0) {
                    loop.stop()
                    // Dividing by frameCount matches the number of intervals summed. A frameCount
                    // of 0 stops after one interval and divides by zero, giving Infinity.
                    val fps = fpsSum / frameCount
                    // Infinity or NaN, for example from a zero-length interval or a frameCount of
                    // 0, is reported as 0.0.
                    if (fps.isInfinite() || fps.isNaN()) {
                        fpsResult.invoke(0.0)
                    } else {
                        // The result is rounded half-up to two decimals, so 59.996 becomes 60.0.
                        fpsResult.invoke(BigDecimal(fps).setScale(2, RoundingMode.HALF_UP).toDouble())
                    }
                }
            }
            lastFrameTime = frameTimeNanos / 1_000_000.0
        }
        frameLoop.start()
    }
}
