/*
 * Gates room, mic and visit operations so that a second attempt on the same scene cannot start
 * while one is still in flight. Callers ask tryTransition first, then record the outcome with
 * finishTransition or clear it with resetStatus. Status is kept per operation type and scene id,
 * so OnMic and OffMic share one Mic slot for a scene, and every status check and write runs inside
 * a @Synchronized method.
 */
package com.lannevel.porostwo.utils

import com.lannevel.base.ext.logAndReport

class DualStateManager {
    /**
     * Each constant pairs a status slot (type) with the rule for starting it, and every constant
     * here uses Once.
     */
    enum class Op(val type: OpType, val subType: OpSubType) {
        EnterRoom(OpType.EnterRoom, OpSubType.Once),
        ExitRoom(OpType.ExitRoom, OpSubType.Once),

        OnMic(OpType.Mic, OpSubType.Once),
        OffMic(OpType.Mic, OpSubType.Once),

        Visit(OpType.Visit, OpSubType.Once),
        ExitVisit(OpType.ExitVisit, OpSubType.Once)
    }

    enum class OpType {
        Mic,
        EnterRoom,
        ExitRoom,

        Visit,
        ExitVisit
    }

    enum class OpSubType {
        On,
        Off,
        Once
    }

    private enum class Status {
        Idle,

        Entering,
        EnterSuccess,
        EnterFail,

        ExitIng,
        ExitSuccess,
        ExitFail
    }

    // Current status per operation type, keyed by scene id
    private val statusMap = mutableMapOf<OpType, MutableMap<String, Status>>()

    @Synchronized
    private fun tryEnter(sceneId: String, op: Op): Boolean {
        val current = statusMap[op.type]?.get(sceneId) ?: Status.Idle
        val can = when (op.subType) {
            // Once refuses only while a previous attempt is still Entering; for example, after
            // EnterSuccess a second EnterRoom on the same scene is allowed again.
            OpSubType.Once -> current !in setOf(Status.Entering)
            else -> current !in setOf(Status.Entering, Status.EnterSuccess, Status.ExitIng)
        }

        "DualStateManager couldEnter, $sceneId $op $current $can".logAndReport()

        if (can) {
            setStatus(sceneId, op, Status.Entering)
        }

        return can
    }

    @Synchronized
    private fun tryExit(sceneId: String, op: Op): Boolean {
        val current = statusMap[op.type]?.get(sceneId) ?: Status.Idle
        // Exit is refused while an enter or exit is in progress, or once the exit has already
        // succeeded.
        val can = current !in setOf(Status.Entering, Status.ExitIng, Status.ExitSuccess)

        "DualStateManager couldExit, $sceneId $op $current $can".logAndReport()

        if (can) {
            setStatus(sceneId, op, Status.ExitIng)
        }

        return can
    }

    /**
     * This method is not synchronized itself, but it is called only from synchronized methods, so
     * map writes stay under the lock.
     */
    private fun setStatus(sceneId: String, op: Op, status: Status) {
        val subMap = statusMap.getOrPut(op.type) { mutableMapOf() }
        subMap[sceneId] = status

        "DualStateManager setStatus, $sceneId $op $status".logAndReport()
    }

    // Returns whether the operation may start; if so, marks it as in progress
    fun tryTransition(sceneId: String, op: Op): Boolean {
        val res = when (op.subType) {
            OpSubType.On,
            OpSubType.Once -> tryEnter(sceneId, op)
            OpSubType.Off -> tryExit(sceneId, op)
        }

        return res
    }

    @Synchronized
    fun resetStatus(sceneId: String, op: Op) {
        val subMap = statusMap.getOrPut(op.type) { mutableMapOf() }
        subMap[sceneId] = Status.Idle

        "DualStateManager resetStatus, op: $op, $sceneId Status.Idle".logAndReport()
    }

    @Synchronized
    fun finishTransition(sceneId: String, op: Op, success: Boolean) {
        // The subtype and outcome pick the final status; for example, a failed Once leaves
        // EnterFail, which a later Once attempt may pass.
        val newStatus = when (op.subType) {
            OpSubType.On,
            OpSubType.Once -> if (success) Status.EnterSuccess else Status.EnterFail
            OpSubType.Off -> if (success) Status.ExitSuccess else Status.ExitFail
        }
        setStatus(sceneId, op, newStatus)
    }
}
