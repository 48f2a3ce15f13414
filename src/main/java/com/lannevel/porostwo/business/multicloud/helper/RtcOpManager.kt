/*
 * Serializes RTC channel joins and leaves through one executing slot and one pending slot, so an
 * op's block starts only after the previous op's finish call. joinChannel and leaveChannel put an
 * op in the pending slot and call execute. execute promotes that op once the executing slot is
 * empty and hands its block to runInBgThread. joinChannelFinish and leaveChannelFinish clear the
 * slot and promote the next op. A newer request overwrites the pending one, and execute is called
 * only from the synchronized public methods, so the slots change only under this object's lock.
 */
package com.lannevel.porostwo.business.multicloud.helper

import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.porostwo.utils.runInBgThread
import app.media.utils.AppUtils

/**
 * 用于顺序执行音视频频道 join/leave 操作的工具类，主要用于保证同一个音视频频道下不会出现 leave channel 先于 join channel 的情况
 *
 * usage:
 * 1. 当需要执行 join/leave操作时通过 joinChannel/leaveChannel API 提交执行请求
 * 2. join/leave 操作结果回调中通过 joinChannelFinish/leaveChannelFinish 通知执行结果
 */
object RtcOpManager {
    private val DEBUG = true

    /**
     * Set by every submitted join, including dropped ones, and cleared after a leave is queued; a
     * leave is dropped while it is false.
     */
    private var everExecuteJoinOp = false

    /**
     * Ops are matched by subclass only; sceneId appears just in toString for the logs.
     */
    sealed class RtcOp(
        val sceneId: String,
        val block: () -> Unit,
    ) {
        class Join(sceneId: String, block: () -> Unit) : RtcOp(sceneId, block) {
            override fun toString(): String {
                return "RtcOp.Join($sceneId)"
            }
        }

        class Exit(sceneId: String, block: () -> Unit) : RtcOp(sceneId, block) {
            override fun toString(): String {
                return "RtcOp.Exit($sceneId)"
            }
        }
    }

    private var executingOp: RtcOp? = null
    private var pendingOp: RtcOp? = null

    private fun execute() {
        if (executingOp != null) {
            // 已经在执行
            return
        }

        if (pendingOp == null) {
            // 没有待执行任务
            return
        }

        // 发车
        executingOp = pendingOp
        pendingOp = null

        AppUtils.logMessage("RtcOpManager#executeNextOp，executingOp：$executingOp", enableLog = DEBUG)

        // The copy is taken inside the lock, so the background block runs the op just promoted
        // even if executingOp changes before it starts.
        val op = executingOp
        runInBgThread {
            op?.block?.invoke()
        }
    }

    private fun buildSceneId(talteTorId: String, rtcType: JQSDKType): String {
        // For example, room "123" with a type value of 1 gives "123_1".
        return "${talteTorId}_${rtcType.value}"
    }

    /**
     * 通知前序操作已完成，可以开始下一道操作了，请在 join 操作完成回调中调用
     * @param talteTorId RTC房间号
     */
    @Synchronized
    fun joinChannelFinish(talteTorId: String, rtcType: JQSDKType, success: Boolean) {
        AppUtils.logMessage(
            "RtcOpManager#joinChannelFinish，${talteTorId}_${rtcType.value}, success：${success}",
            enableLog = DEBUG
        )
        // Only a Join is cleared: if a leave has already replaced this join with an executing
        // Exit, a late join result must not release the exit's slot.
        if (executingOp is RtcOp.Join) {
            executingOp = null
        }
        execute()
    }

    /**
     * 提交 join channel 请求，当没有前序操作未完时会立即调度执行，否则会在前序操作完成后执行
     * @param talteTorId RTC房间号
     */
    @Synchronized
    fun joinChannel(talteTorId: String, rtcType: JQSDKType, block: () -> Unit) {
        everExecuteJoinOp = true
        val sceneId = buildSceneId(talteTorId, rtcType)
        AppUtils.logMessage(
            "RtcOpManager#joinChannel $sceneId, executingOp：${executingOp}",
            enableLog = DEBUG
        )
        // A second join while one runs is discarded, not queued; while an Exit runs, the join
        // waits in pendingOp.
        if (executingOp is RtcOp.Join) {
            AppUtils.logMessage(
                "RtcOpManager#joinChannel drop due to Joining, sceneId: $sceneId",
                enableLog = DEBUG
            )
            return
        }
        pendingOp = RtcOp.Join(sceneId, block)
        execute()
    }

    /**
     * 提交 leave channel 请求，当没有前序操作未完时会立即调度执行，否则会在前序操作完成后执行
     * @param talteTorId RTC房间号
     */
    @Synchronized
    fun leaveChannel(talteTorId: String, rtcType: JQSDKType, block: () -> Unit) {
        val sceneId = buildSceneId(talteTorId, rtcType)
        AppUtils.logMessage(
            "RtcOpManager#leaveChannel $sceneId, executingOp：${executingOp}",
            enableLog = DEBUG
        )
        if (everExecuteJoinOp) {
            // leave 前至少要 join 一次
        } else {
            AppUtils.logMessage(
                "RtcOpManager#leaveChannel drop due to not everExecuteJoinOp, sceneId: $sceneId",
                enableLog = DEBUG
            )
            return
        }
        // This also discards a join queued behind the running exit, and everExecuteJoinOp keeps
        // its value.
        if (executingOp is RtcOp.Exit) {
            // 最多只关闭 1 次频道
            pendingOp = null
            AppUtils.logMessage(
                "RtcOpManager#leaveChannel drop due to Exiting, sceneId: $sceneId",
                enableLog = DEBUG
            )
            return
        }
        // Example: join A is executing and leave A arrives. The join is cleared and the Exit
        // starts at once. The join's later joinChannelFinish then finds an Exit and leaves it in
        // place.
        if (executingOp is RtcOp.Join) {
            // 当前操作将被覆盖，需要将该操作手动设置为“完成”状态，否则之后的操作将一直处于“待执行”状态
            executingOp = null
        }
        pendingOp = RtcOp.Exit(sceneId, block)
        execute()

        // Reset after queuing, so a second leave without a new join is dropped at the check above.
        everExecuteJoinOp = false
    }

    /**
     * 通知前序操作已完成，可以开始下一道操作了，请在 leave 操作完成回调中调用
     */
    @Synchronized
    fun leaveChannelFinish(talteTorId: String, rtcType: JQSDKType, success: Boolean) {
        AppUtils.logMessage(
            "RtcOpManager#leaveChannelFinish ${talteTorId}_${rtcType.value}，success：${success}",
            enableLog = DEBUG
        )
        // Clears whatever op is executing, not only an Exit.
        executingOp = null
        execute()
    }
}
