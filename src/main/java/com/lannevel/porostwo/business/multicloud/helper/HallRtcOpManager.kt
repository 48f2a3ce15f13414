/*
 * Serializes join and leave operations on a hall RTC channel so that at most one op executes and
 * at most one waits. joinChannel and leaveChannel store a pending op, and executeNextOp promotes
 * it to executing and schedules its block through runWhenMainIdle. Nothing else starts until the
 * caller reports completion through joinChannelFinish or leaveChannelFinish, since these are what
 * clear executingOp. All public methods are synchronized on the object because they share
 * executingOp, pendingOp and everExecuteJoinOp.
 */
package com.lannevel.porostwo.business.multicloud.helper

import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import logging.logMessage
import com.lannevel.porostwo.utils.runWhenMainIdle as runDelayed

/**
 * To make sure one op executed once.
 */
object HallRtcOpManager {
    /**
     * This is the op whose block has been scheduled and whose finish has not yet been reported.
     */
    private var executingOp: RtcOp? = null
    /**
     * Each new submission overwrites this slot, so only the most recent waiting op survives.
     */
    private var pendingOp: RtcOp? = null

    /**
     * 有进过房就确保离开房间一次
     */
    private var everExecuteJoinOp = false

    private const val logEnabled = true

    /**
     * The id and the type's value are joined with an underscore, so different RTC types on the
     * same room get distinct scene ids.
     */
    private fun buildSceneId(talteTorId: String, rtcType: JQSDKType): String {
        return "${talteTorId}_${rtcType.value}"
    }

    /**
     * Returns without doing anything while an op is executing. The pending op waits for a finish
     * call.
     */
    private fun executeNextOp() {
        if (executingOp != null) {
            return
        }
        if (pendingOp != null) {
            executingOp = pendingOp
            pendingOp = null
            "RtcOpManager#executeNextOp，executingOp：$executingOp".logMessage(printToUmeng = logEnabled)
            val op = executingOp
            runDelayed {
                // The op is captured when it is scheduled, not read when the delay fires.
                op?.block?.invoke()
            }
        }
    }

    @Synchronized
    fun joinChannel(talteTorId: String, rtcType: JQSDKType, block: () -> Unit) {
        everExecuteJoinOp = true
        val sceneId = buildSceneId(talteTorId, rtcType)
        "RtcOpManager#joinChannel $sceneId, executingOp：$executingOp".logMessage(printToUmeng = logEnabled)
        // Only an executing join blocks a new join. A join that is merely pending is replaced.
        if (executingOp is RtcOp.JoinOp) {
            "RtcOpManager#joinChannel drop due to Joining, sceneId: $sceneId".logMessage(printToUmeng = logEnabled)
            return
        }
        // This also replaces a pending exit.
        pendingOp = RtcOp.JoinOp(sceneId, block)
        executeNextOp()
    }

    @Synchronized
    fun leaveChannel(talteTorId: String, rtcType: JQSDKType, block: () -> Unit) {
        val sceneId = buildSceneId(talteTorId, rtcType)
        "RtcOpManager#leaveChannel $sceneId, executingOp：$executingOp".logMessage(printToUmeng = logEnabled)
        // A leave is ignored unless a join has been requested since the last accepted leave.
        if (!everExecuteJoinOp) {
            "RtcOpManager#leaveChannel drop due to not everExecuteJoinOp, sceneId: $sceneId".logMessage(printToUmeng = logEnabled)
            return
        }
        // If an exit is already running, any queued op is discarded along with this leave.
        if (executingOp is RtcOp.ExitOp) {
            pendingOp = null
            "RtcOpManager#leaveChannel drop due to Exiting, sceneId: $sceneId".logMessage(printToUmeng = logEnabled)
            return
        }
        // Dropping an executing join lets the exit start right away instead of waiting for
        // joinChannelFinish.
        if (executingOp is RtcOp.JoinOp) {
            executingOp = null
        }
        pendingOp = RtcOp.ExitOp(sceneId, block)
        executeNextOp()
        // After this reset, further leaves are ignored until the next join.
        everExecuteJoinOp = false
    }

    @Synchronized
    fun joinChannelFinish(talteTorId: String, rtcType: JQSDKType, success: Boolean) {
        "RtcOpManager#joinChannelFinish，${talteTorId}_${rtcType.value}, success：$success".logMessage(printToUmeng = logEnabled)
        // This clears the executing op only if it is a join, without comparing sceneId.
        if (executingOp is RtcOp.JoinOp) {
            // A finishing join leaves an executing exit in place.
            executingOp = null
        }
        executeNextOp()
    }

    @Synchronized
    fun leaveChannelFinish(talteTorId: String, rtcType: JQSDKType, success: Boolean) {
        "RtcOpManager#leaveChannelFinish ${talteTorId}_${rtcType.value}，success：$success".logMessage(printToUmeng = logEnabled)
        // This clears any executing op, whatever its type.
        executingOp = null
        executeNextOp()
    }

    /**
     * The sceneId is read only by toString, for log output.
     */
    sealed class RtcOp(val sceneId: String, val block: () -> Unit) {
        class JoinOp(sceneId: String, block: () -> Unit) : RtcOp(sceneId, block) {
            override fun toString(): String {
                return "RtcOp.Join($sceneId)"
            }
        }

        class ExitOp(sceneId: String, block: () -> Unit) : RtcOp(sceneId, block) {
            override fun toString(): String {
                return "RtcOp.Exit($sceneId)"
            }
        }
    }
}
