/*
 * Turns okdownload's subclass-style listener into function arguments. Each call builds one
 * anonymous DownloadListener4WithSpeed, hands it to enqueue, and returns what enqueue returns.
 * Each override forwards its arguments unchanged to the matching block. The speed listener
 * provides the SpeedCalculator and speed model the blocks receive, so callers never subclass a
 * listener themselves.
 */
package downloader

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend

/**
 * Enqueues the task with a speed-aware listener made of the given blocks; a null block ignores
 * its event.
 */
fun DownloadTask.download(
    onTaskStart: ((DownloadTask) -> Unit)?,
    onConnectStart: ((DownloadTask, Int, Map<String, List<String>>) -> Unit)?,
    onConnectEnd: ((DownloadTask, Int, Int, Map<String, List<String>>) -> Unit)?,
    onInfoReady: ((DownloadTask, BreakpointInfo, Boolean, Listener4SpeedAssistExtend.Listener4SpeedModel) -> Unit)?,
    onProgressBlock: ((DownloadTask, Int, Long, SpeedCalculator) -> Unit)?,
    onProgress: ((DownloadTask, Long, SpeedCalculator) -> Unit)?,
    onBlockEnd: ((DownloadTask, Int, BlockInfo?, SpeedCalculator) -> Unit)?,
    onTaskEnd: ((DownloadTask, EndCause, Exception?, SpeedCalculator) -> Unit)?,
) = enqueue(object : DownloadListener4WithSpeed() {
    override fun taskStart(task: DownloadTask) { onTaskStart?.invoke(task) }
    // The library's mutable header map reaches the block through the read-only Map type. It is the
    // same object, not a copy.
    override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {
        onConnectStart?.invoke(task, blockIndex, requestHeaderFields)
    }
    override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {
        onConnectEnd?.invoke(task, blockIndex, responseCode, responseHeaderFields)
    }
    override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
        onInfoReady?.invoke(task, info, fromBreakpoint, model)
    }
    // currentBlockOffset counts within block blockIndex only. The task-wide offset arrives
    // separately through progress.
    override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {
        onProgressBlock?.invoke(task, blockIndex, currentBlockOffset, blockSpeed)
    }
    override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
        onProgress?.invoke(task, currentOffset, taskSpeed)
    }
    // info may be null and is passed on as is, so onBlockEnd has to handle a missing BlockInfo.
    override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo?, blockSpeed: SpeedCalculator) {
        onBlockEnd?.invoke(task, blockIndex, info, blockSpeed)
    }
    // realCause may be null. It goes along with cause so the block can judge the end from both.
    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
        onTaskEnd?.invoke(task, cause, realCause, taskSpeed)
    }
})
