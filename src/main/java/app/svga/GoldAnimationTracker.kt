/*
 * Decides once, at creation, whether a sprite counts as the gold effect, then logs its playback
 * status as a JSON warning under b_voice_gift_gold_animation. create returns null for any other
 * sprite, so callers holding null log nothing. start may log many times; finish and fail each end
 * the tracker, and whichever comes first wins. finish only counts once setProgress has reached
 * 1.0.
 */
package app.svga

import app.sprite.SpriteCacheUtil
import com.lannevel.logger.LoganLogger
import org.json.JSONObject

/**
 * 金色系特效（status-based）打点工具。
 *
 * 说明：
 * - 埋点 `b_voice_gift_gold_animation`，统一用 JSON status 记录 start/finish/fail。
 * - 仅在目标精灵资源模板 englishName == "gold_loong" 时记录埋点（模板无 englishName 时按 elvesId == "1" 判断）。
 */
class GoldAnimationTracker private constructor(
    private val scene: String,
    private val recId: String,
    private val level: Int
){
    
    companion object Factory{
        fun create(
            elvesId: String?,
            scene: String,
            recId: String?,
            level: Int
        ): GoldAnimationTracker? {
            if (!isGoldAnimation(elvesId)) return null
            return GoldAnimationTracker(scene = scene, recId = recId ?: "", level = level)
        }
        
        private fun isGoldAnimation(elvesId: String?): Boolean {
            // With no template or a blank englishName, only the id "1" qualifies; otherwise
            // englishName must equal gold_loong exactly.
            val template = SpriteCacheUtil.findTemplate(elvesId)
            val englishName = template?.englishName
            if (englishName.isNullOrBlank()) {
                return elvesId == "1"
            }
            return englishName == "gold_loong"
        }
    }
    
    private var finished: Boolean = false
    private var progress: Double = 0.0
    public fun setProgress(progress: Double) {
        this.progress = progress
    }
    
    fun start() {
        if (finished) return
        logEvent(status = "start", reason = null)
    }
    
    fun finish() {
        if (finished) return
        // At progress 0.8 this returns without setting finished, so a later fail still logs.
        if (progress < 1.0) return
        finished = true
        logEvent(status = "finish", reason = null)
    }
    
    fun fail(reason: String) {
        if (finished) return
        finished = true
        logEvent(status = "fail", reason = reason)
    }
    
    private fun logEvent(status: String, reason: String?) {
        try {
            val params = JSONObject().apply {
                put("event_name", "b_voice_gift_gold_animation")
                put("status", status)
                put("scene", scene)
                put("rec_id", recId)
                put("level", level)
                // A null or empty reason leaves the key out of the JSON.
                if (!reason.isNullOrEmpty()) {
                    put("reason", reason)
                }
            }
            LoganLogger.CommonLog.logWarn("b_voice_gift_gold_animation", params.toString())
        } catch (e: Exception) {
            // Exceptions thrown while building or writing the log are printed and not rethrown to
            // the caller.
            e.printStackTrace()
        }
    }
}
