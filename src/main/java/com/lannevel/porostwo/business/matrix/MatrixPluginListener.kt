/*
 * Receives issues reported by Matrix plugins, lets the default listener handle them first, and
 * then forwards selected ones as analytics events. onReportIssue checks a config switch and
 * whether Matrix is installed, sends issue types 0 and 5 to leak reporting under different rules,
 * and passes every issue to the frame-drop check. Frame-drop handling reads per-level occurrence
 * counts from "dropLevel" and per-level dropped-frame counts from "dropSum". It converts frames to
 * seconds using the refresh rate, and reports and logs only when the total exceeds 1.5 seconds. No
 * helper keeps state; each reads straight from the issue's JSON content.
 */
package com.lannevel.porostwo.business.matrix

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.lannevel.porostwo.utils.AppConfigManager
import com.tencent.matrix.Matrix
import com.tencent.matrix.lifecycle.owners.ProcessUILifecycleOwner
import com.tencent.matrix.plugin.DefaultPluginListener
import com.tencent.matrix.report.Issue
import com.tencent.matrix.util.MatrixLog

import analytics.EventReporter as Analytics

import app.cloud.log.Reporter

import app.cloud.lazy.format

import org.json.JSONObject

class MatrixPluginListener(context: Context) : DefaultPluginListener(context) {

    companion object {
        private const val TAG = "MatrixPlugin"
    }

    /**
     * 计算掉帧总数和总时长
     */
    private fun calculateDropSum(content: JSONObject, refreshRate: Int): Pair<Int, Float> {
        val dropSumObject = content.optJSONObject("dropSum")
        // Adds up the four graded levels and leaves DROPPED_BEST out. A missing key or a missing
        // dropSum object counts as 0.
        val dropAllCount = (dropSumObject?.optInt("DROPPED_NORMAL") ?: 0) +
                          (dropSumObject?.optInt("DROPPED_MIDDLE") ?: 0) +
                          (dropSumObject?.optInt("DROPPED_HIGH") ?: 0) +
                          (dropSumObject?.optInt("DROPPED_FROZEN") ?: 0)
        // Seconds are frames divided by the refresh rate; for example, 90 frames at 60 Hz gives
        // 1.5 s.
        val totalTime = dropAllCount.toFloat() / refreshRate
        return Pair(dropAllCount, totalTime)
    }

    /**
     * 格式化掉帧等级信息
     */
    private fun formatDropLevel(content: JSONObject?, level: String, refreshRate: Int): String {
        // For the same level key, the occurrence count comes from dropLevel and the dropped-frame
        // count comes from dropSum.
        val dropLevelObject = content?.optJSONObject("dropLevel")
        val dropSumObject = content?.optJSONObject("dropSum")
        val count = dropLevelObject?.optInt(level) ?: 0
        val frame = dropSumObject?.optInt(level) ?: 0
        val time = frame.toFloat() / refreshRate
        return "发生次数：$count, 累计丢帧：$frame, 累计时长：$time"
    }

    /**
     * 检查并处理掉帧
     */
    private fun checkFrameDrop(issue: Issue) {
        // Keeps only the part after the last dot, so a qualified class name becomes its simple
        // name; a scene with no dot stays whole.
        val scene = ProcessUILifecycleOwner.getVisibleScene().substringAfterLast('.')
        issue.content?.let { content ->
            val fps = content.optString("fps")
            // Falls back to 60 when the issue has no REFRESH_RATE key.
            val refreshRate = content.optInt("REFRESH_RATE", 60)
            val (dropAllCount, totalTime) = calculateDropSum(content, refreshRate)

            // The threshold is strict: 90 frames at 60 Hz gives exactly 1.5 s and is not reported,
            // while 91 frames gives about 1.517 s and is. The analytics event is sent before the
            // log line is written.
            if (totalTime > 1.5f) {
                reportDropFrame(issue)
                logFrameDrop(scene, fps, refreshRate, Pair(dropAllCount, totalTime), issue)
            }
        }
    }

    /**
     * 记录掉帧日志
     */
    private fun logFrameDrop(scene: String, fps: String, refreshRate: Int, dropInfo: Pair<Int, Float>, issue: Issue) {
        val (dropAllCount, totalTime) = dropInfo
        // Builds one line per drop level, and each of those lines re-reads the issue content
        // through formatDropLevel.
        val stringBuffer = StringBuffer()
            .append("发生卡顿了-> 场景: $scene, FPS: $fps, 刷新率: $refreshRate")
            .append("\n")
            .append("累计丢帧：$dropAllCount, 累计丢帧时长：$totalTime s")
            .append("\n")
            .append("普通丢帧：${formatDropLevel(issue.content, "DROPPED_NORMAL", refreshRate)}")
            .append("\n")
            .append("中度丢帧：${formatDropLevel(issue.content, "DROPPED_MIDDLE", refreshRate)}")
            .append("\n")
            .append("高度丢帧：${formatDropLevel(issue.content, "DROPPED_HIGH", refreshRate)}")
            .append("\n")
            .append("严重丢帧：${formatDropLevel(issue.content, "DROPPED_FROZEN", refreshRate)}")
            .append("\n")
        MatrixLog.e(TAG, stringBuffer.toString())
    }

    /**
     * 上报内存泄漏问题
     */
    private fun reportLeakIssue(issue: Issue, isForkAnalysis: Boolean) {
        val contentMap = hashMapOf<String, String>()
        issue.content?.let { content ->
            val activity = content.optString("activity", "-1")
            val dump_mode = content.optString("dump_mode", "-1")

            // On the fork path, an event is sent only for the dump modes FORK_ANALYSE and NO_DUMP,
            // with the whole content as the failure message; any other mode sends nothing.
            if (isForkAnalysis) {
                if ("FORK_ANALYSE" == dump_mode || "NO_DUMP" == dump_mode) {
                    contentMap["leak_dump_mode"] = dump_mode
                    contentMap["leak_fail_msg"] = content.toString()
                    Analytics.reportEventWithParams("page_leak_detail", contentMap)
                }
            } else {
                // On the non-fork path, missing fields become "-1", and the event is sent only
                // when an activity name is present.
                contentMap["leak_dump_mode"] = dump_mode
                contentMap["leak_activity_name"] = activity
                contentMap["leak_progress"] = content.optString("leak_process", "-1")
                contentMap["leak_ref_key"] = content.optString("ref_key", "-1")
                contentMap["leak_detail"] = content.optString("leak_detail", "-1")
                contentMap["leak_hprof_path"] = content.optString("hprof_path", "-1")
                if ("-1" != activity) {
                    Analytics.reportEventWithParams("page_leak_detail", contentMap)
                }
            }
        }
    }

    /**
     * 上报掉帧事件
     */
    private fun reportDropFrame(issue: Issue) {
        val scene = ProcessUILifecycleOwner.getVisibleScene().substringAfterLast('.')
        val fps = issue.content?.optString("fps")
        val refreshRate = issue.content?.optInt("REFRESH_RATE", 60) ?: 60
        val levelObject = issue.content?.optJSONObject("dropLevel")
        val (_, totalTime) = calculateDropSum(issue.content, refreshRate)

        val contentMap = hashMapOf<String, String>()
        // Unlike the frame sum, this map includes DROPPED_BEST. Each level falls back to "0" when
        // dropLevel is missing.
        val level_best = levelObject?.optInt("DROPPED_BEST")?.toString() ?: "0"
        contentMap["level_best"] = level_best
        val level_normal = levelObject?.optInt("DROPPED_NORMAL")?.toString() ?: "0"
        contentMap["level_normal"] = level_normal
        val level_middle = levelObject?.optInt("DROPPED_MIDDLE")?.toString() ?: "0"
        contentMap["level_middle"] = level_middle
        val level_high = levelObject?.optInt("DROPPED_HIGH")?.toString() ?: "0"
        contentMap["level_high"] = level_high
        val level_frozen = levelObject?.optInt("DROPPED_FROZEN")?.toString() ?: "0"
        contentMap["level_frozen"] = level_frozen

        contentMap["totalTime"] = totalTime.toString()
        contentMap["scene"] = scene
        // When fps is null, this stores the text "null".
        contentMap["fps"] = fps.toString()
        contentMap["refreshRate"] = refreshRate.toString()
        Analytics.reportEventWithParams("page_drop_frame", contentMap)
    }

    override fun onReportIssue(reportIssue: Issue?) {
        // The default handling runs first, so it still happens when uploading is turned off.
        super.onReportIssue(reportIssue)

        // Reporting needs both the config switch and an installed Matrix; if either check fails,
        // everything below is skipped.
        if (!AppConfigManager.isUploadBatteryLogEnabled() || !Matrix.isInstalled()) {
            return
        }
        // Catching Throwable means a parsing or reporting failure is logged through Reporter
        // instead of being thrown back into Matrix.
        try {
            reportIssue?.let { issue ->
                // 内存泄漏
                if (issue.type == 0) {
                    LogUtils.i("memory leak content:${issue.content}")
                    reportLeakIssue(issue, false)
                } else if (issue.type == 5) {
                    reportLeakIssue(issue, true)
                }
                // Runs for every issue type, leaks included. An issue without dropSum sums to 0
                // frames, so it never passes the threshold.
                checkFrameDrop(issue)
            }
        } catch (e: Throwable) {
            Reporter.log("onReportIssue Exception errorMsg:" + e.format())
        }
    }
}
