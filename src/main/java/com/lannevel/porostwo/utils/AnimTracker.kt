/*
 * Reports animation events (play timeout, exposure, play start and finish, download success) to
 * ProStatistics, and measures frame rate. Each track method builds a new string map, fills fixed
 * keys from its arguments and sends it under one event name. The object holds no shared state.
 * getFps samples frame timestamps through a SyncedRenderer and returns the average through a
 * callback.
 */
package com.lannevel.porostwo.utils

import java.math.BigDecimal
import com.lannevel.logger.Logger
import statistics.ProStatistics

object AnimTracker {

    fun trackAnimPlayTimeout(animType: String?, animName: String?) {
        val properties = HashMap<String, String?>()
        properties["anim_type"] = animType
        properties["anim_name"] = animName
        ProStatistics.onEvent("anim_play_timeout", properties)
    }

    fun trackAnimExpose(
        animScene: String = "1",
        animType: String? = "svga",
        animName: String? = "",
        senderId: String? = null,
        senderName: String? = null
    ) {
        val properties = HashMap<String, String?>()
        properties["anim_scene"] = animScene
        properties["anim_type"] = animType
        properties["anim_name"] = animName
        // The sender keys are added only when non-null, while trackAnimExposeNew and
        // trackAnimPlayStart store sender_id even when it is null.
        senderId?.let { properties["sender_id"] = it }
        senderName?.let { properties["sender_name"] = it }
        Logger.log("giftAnimExpose, params: $properties")
        ProStatistics.onEvent("b_anim_expose", properties)
    }

    fun trackAnimExposeNew(
        animScene: String = "1",
        animType: String? = "svga",
        animName: String? = "",
        senderId: String? = ""
    ) {
        val properties = HashMap<String, String?>()
        properties["anim_scene"] = animScene
        properties["anim_type"] = animType
        properties["anim_name"] = animName
        // is_new is always "true" for this event.
        properties["is_new"] = "true"
        properties["sender_id"] = senderId
        ProStatistics.onEvent("b_anim_expose_new", properties)
    }

    fun trackAnimPlayDone(
        animScene: String = "1",
        animType: String? = "svga",
        animName: String? = "",
        fps: String = "0"
    ) {
        val properties = HashMap<String, String?>()
        properties["anim_scene"] = animScene
        properties["anim_type"] = animType
        properties["anim_name"] = animName
        properties["fps"] = fps
        ProStatistics.onEvent("b_anim_play_done", properties)
    }

    fun trackAnimPlayStart(
        animScene: String = "1",
        animType: String? = "svga",
        animName: String? = "",
        senderId: String? = ""
    ) {
        val properties = HashMap<String, String?>()
        properties["anim_scene"] = animScene
        properties["anim_type"] = animType
        properties["anim_name"] = animName
        properties["sender_id"] = senderId
        ProStatistics.onEvent("b_anim_play_start", properties)
    }

    fun trackAnimDownSuccess(animName: String?, duration: String) {
        val properties = HashMap<String, String?>()
        properties["anim_name"] = animName
        properties["duration"] = duration
        ProStatistics.onEvent("b_anim_down_success", properties)
    }

    // Averages the frame rate over [count] frames and reports it rounded to two decimals (0.0 if not finite).
    fun getFps(count: Int = 20, fpsResult: (Double) -> Unit) {
        // The first frame only stores its timestamp, so count intervals need count + 1 frames.
        var lastChoreographerTimeMillis = 0.0
        var totalFps = 0.0
        var currentCount = count
        
        val syncedRenderer = SyncedRenderer { frameTimeNanos ->
            if (lastChoreographerTimeMillis != 0.0) {
                val currTime = frameTimeNanos / 1000000.0
                // Each interval adds its instant rate; for example, frames 16.67 ms apart add
                // about 60.
                totalFps += 1000.0 / (currTime - lastChoreographerTimeMillis)
                currentCount--
                
                if (currentCount <= 0) {
                    stop()
                    val averageFps = totalFps / count
                    // Two frames with the same timestamp give an infinite rate, and count 0 makes
                    // the average divide by zero, so both are reported as 0.0.
                    val finalFps = if (averageFps.isInfinite() || averageFps.isNaN()) {
                        0.0
                    } else {
                        // Rounds half up to two decimals, so 59.996 becomes 60.0.
                        BigDecimal(averageFps).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                    }
                    fpsResult(finalFps)
                }
            }
            lastChoreographerTimeMillis = frameTimeNanos / 1000000.0
        }
        
        // No frames are sampled until this call.
        syncedRenderer.start()
    }
}
