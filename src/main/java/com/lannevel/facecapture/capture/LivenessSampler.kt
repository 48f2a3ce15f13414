/*
 * Throttles the taking of liveness samples across a list of actions. canAppendSample checks caps
 * on sequence number and buffer size and remembers whether a recent local motion match was
 * accepted. recordSample should follow each sample that was taken, so that the per-action budget
 * of 4 matched samples and the fallback counters advance. isActionSatisfied turns true once the
 * budget of the currently accepted motion is used up. Moving to another action index resets all of
 * this per-action state.
 */
package com.lannevel.facecapture.capture

import kotlin.math.abs
import util.MathUtil

internal class LivenessSampler(actions: List<String>) {
    private val actions = actions.toList()
    private var actionIndex = -1
    private var remainingBudget = 4
    private var lastSampleAt: Long? = null
    private var currentMotion: ActionResult? = null
    private var motionAccepted = false
    private var sampleSeq = 0
    private var lastFallbackAt: Long? = null

    fun canAppendSample(
        now: Long,
        kind: LivenessSampleKind?,
        actionIndex: Int,
        lastSeq: Int,
        pendingCount: Int,
        bufferedCount: Int,
        localMotion: ActionResult?,
        wireCanAppend: Boolean,
        serverDetection: Boolean,
    ): Boolean {
        // Hard caps: no sample once the sequence reaches 120 or 64 samples are buffered.
        if (lastSeq >= 120) return false
        if (bufferedCount >= 64) return false
        if (kind == null) return false
        if (kind == LivenessSampleKind.ACTION && (actionIndex < 0 || actionIndex >= actions.size)) {
            return false
        }
        if (kind == LivenessSampleKind.ACTION) {
            // A new action index restarts the budget, the fallback cycle and the remembered
            // motion.
            if (this.actionIndex != actionIndex) {
                this.actionIndex = actionIndex
                currentMotion = null
                remainingBudget = 4
                sampleSeq = 0
                lastFallbackAt = null
            }
            // A local motion counts only when the server is not detecting and it is a recent match
            // for the current action.
            val motion =
                if (
                    serverDetection ||
                    localMotion?.isRecentMatch(actions[actionIndex], actionIndex, now) != true
                ) {
                    null
                } else {
                    localMotion
                }
            motionAccepted = motion != null
            if (motion != null) {
                val current = currentMotion
                // A first motion, or a newer one that differs in direction, neutral pose or by at
                // least 0.08 in display fraction, restarts the budget of 4; e.g. fractions 0.40
                // then 0.45 keep the old budget.
                if (current == null) {
                    currentMotion = motion
                    remainingBudget = 4
                } else if (
                    motion.observedAt > current.observedAt &&
                    (motion.wrongDirection != current.wrongDirection ||
                        motion.neutralPose != current.neutralPose ||
                        abs(motion.displayFraction - current.displayFraction) >= 0.08f)
                ) {
                    currentMotion = motion
                    remainingBudget = 4
                }
                // Once four samples have been recorded for this motion, no more are taken.
                if (remainingBudget == 0) return false
            } else {
                // Without an accepted motion, sampling needs the wire to allow it and fewer than 4
                // pending plus buffered samples. Unless the server detects, it also waits 1000 ms
                // after every fourth fallback sample or any accepted sample.
                if (!wireCanAppend) return false
                if (pendingCount + bufferedCount >= 4) return false
                val fallbackAt = lastFallbackAt
                if (!serverDetection && sampleSeq == 0 && fallbackAt != null && now - fallbackAt < 1_000L) {
                    return false
                }
            }
        } else {
            motionAccepted = false
            if (!wireCanAppend) return false
            if (pendingCount + bufferedCount >= 4) return false
        }
        // Every path that passes still needs 60 ms since the last recorded sample.
        return isIntervalElapsed(now, 60L)
    }

    fun isActionSatisfied(): Boolean = motionAccepted && remainingBudget == 0

    fun recordSample(now: Long, kind: LivenessSampleKind, actionIndex: Int) {
        if (kind == LivenessSampleKind.ACTION) require(actionIndex in actions.indices)
        lastSampleAt = now
        if (kind == LivenessSampleKind.ACTION) {
            if (motionAccepted) {
                // An accepted sample spends budget and restarts the fallback cycle.
                remainingBudget = MathUtil.atLeastInt(remainingBudget - 1, 0)
                sampleSeq = 0
                lastFallbackAt = now
            } else {
                // Fallback samples are counted modulo 4, and wrapping to 0 stamps lastFallbackAt.
                sampleSeq = (sampleSeq + 1) % 4
                if (sampleSeq == 0) lastFallbackAt = now
            }
        }
    }

    /**
     * Stalled means the sequence cap of 120 is reached and fully processed while neither the
     * baseline nor an action has started.
     */
    fun isStalledBeforeStart(
        lastSeq: Int,
        processedSeq: Int,
        baselineReady: Boolean,
        actionStarted: Boolean,
    ): Boolean =
        !actionStarted &&
            !baselineReady &&
            lastSeq >= 120 &&
            processedSeq >= lastSeq

    private fun isIntervalElapsed(now: Long, interval: Long): Boolean {
        val last = lastSampleAt
        return last == null || now - last >= interval
    }

    companion object
}
