/*
 * Turns server progress results, local face-position updates, local motion samples and frame
 * counters into one LivenessUiState for a capture that walks through an ordered list of actions.
 * Callers push state in through applyProgressResult, updateFacePosition, updateFrameCounters and
 * markFrameCaptured, then call resolveWindow to render. computeWindow walks a priority chain:
 * fixed stages, then positioning, baseline feedback, countdown, recentering, backpressure and
 * finally the action prompt. Rendering is not read-only, since computeWindow starts timers and
 * sets countdownFinished and recenterIndex. revision is bumped on resets so that results requested
 * under an older revision are dropped.
 */
package com.lannevel.facecapture.capture

import com.lannevel.facecapture.transport.FaceLivenessProgressResult
import kotlin.math.abs

/**
 * actions is the ordered list of action names. actionIndex follows the server's completed count,
 * clamped so it never goes down and never passes actions.size. Reaching actions.size switches the
 * window to the completed/verifying look.
 */
internal class CaptureFlowController(private val actions: List<String>) {
    var actionIndex: Int = 0
        private set
    var baselineReady: Boolean = false
        private set
    private var faceInFrame: Boolean = false
    private var captureFeedbackOk: Boolean = false
    var complete: Boolean = false
        private set
    /**
     * When non-null, computeWindow returns a fixed window for this stage, and applyProgressResult
     * stops applying feedback after updating actionIndex. Null means the live capture flow.
     */
    private var stage: WindowStage? = null
    /**
     * Highest sequence any result reported, raised even for results later dropped as stale or from
     * an old revision. lastProcessedSeq advances only for results that pass those checks.
     */
    var processedSeq: Int = 0
        private set
    private var lastProcessedSeq: Int = 0
    /**
     * Captured plus buffered frames, compared against frameBudget (submitted) and
     * acknowledgedFrames (a running maximum) by pickStatusHint.
     */
    private var capturedFrames: Int = 0
    private var frameBudget: Int = 0
    private var acknowledgedFrames: Int = 0
    private var countdownStartedAt: Long? = null
    private var statusStartedAt: Long? = null
    private var verifyStartedAt: Long? = null
    /**
     * Deadline for the "action completed" notice, set 1,500 ms after the server reports a new
     * completion.
     */
    private var transitionUntil: Long = 0
    private var feedbackMessage: String? = null
    private var feedbackCode: String? = null
    private var phase: ActionFeedbackPhase? = null
    private var motionDelta = 0f
    private var lastResultAt: Long = 0
    private var evidenceAt: Long? = null
    /**
     * Bumped by resetForAction, pauseForNetwork and by leaving READY before the countdown ends, so
     * requests stamped with an earlier value are ignored.
     */
    var revision: Long = 0
        private set
    private var currentAction: String? = null
    private var facePosition = FacePosition.NO_FACE
    /**
     * Counts consecutive advancing NO_FACE results. An accepted frame, a completed action or a
     * reset sets it back to 0.
     */
    private var noFaceStreak: Int = 0
    var countdownFinished: Boolean = false
        private set
    /**
     * lastMotion is the latest fresh local sample. At each applied result it is copied into
     * previousMotion, which newStallFrame compares against.
     */
    private var lastMotion: ActionResult? = null
    private var previousMotion: ActionResult? = null
    /**
     * Motion-tracking state read and written by trackStability and computeWindow: a high-fraction
     * start time, a mid-movement flag, a short hold deadline, a stall frame count and the recenter
     * run.
     */
    private var stableSince: Long? = null
    private var movementSeen: Boolean = false
    private var holdUntil: Long? = null
    private var stallAt: Int? = null
    private var recenterStartedAt: Long? = null
    private var recenterIndex: Int? = null
    /**
     * Starts at -1 so that the first sample with a non-negative timestamp is accepted.
     */
    private var lastMotionSampleAt: Long = -1L
    /**
     * Running maximum of capture times, used to release a hold only once a frame at or past the
     * hold deadline exists.
     */
    private var latestCapturedAt: Long = -1L

    /**
     * Clears only the stability, hold, stall and recenter trackers. lastMotionSampleAt is kept, so
     * older samples stay rejected.
     */
    private fun clearMotionTracking() {
        stableSince = null
        movementSeen = false
        holdUntil = null
        stallAt = null
        recenterStartedAt = null
        recenterIndex = null
    }

    @Suppress("UNUSED_PARAMETER")
    private fun resetForAction(seq: Int = lastProcessedSeq) {
        verifyStartedAt = null
        revision += 1
        baselineReady = false
        captureFeedbackOk = false
        countdownStartedAt = null
        statusStartedAt = null
        transitionUntil = 0
        feedbackMessage = null
        feedbackCode = null
        phase = null
        motionDelta = 0f
        lastMotion = null
        previousMotion = null
        noFaceStreak = 0
        clearMotionTracking()
    }

    /**
     * Small state machine over local samples. It ignores a sample that is null or not newer than
     * the last one, and does nothing while a hold or stall is pending. Trace: fraction 0.8 at 1000
     * sets stableSince=1000; 0.4 at 1300 sets movementSeen; 0.1 at 1600 is within 5,000 ms of
     * stableSince, so holdUntil=now+180 and stableSince clears.
     */
    private fun trackStability(motion: ActionResult?, now: Long) {
        if (motion == null || motion.observedAt <= lastMotionSampleAt ||
            holdUntil != null || stallAt != null
        ) return
        // A long gap between samples breaks the current movement sequence.
        if (motion.observedAt - lastMotionSampleAt > MOTION_SAMPLE_GAP_MS) {
            stableSince = null
            movementSeen = false
        }
        lastMotionSampleAt = motion.observedAt
        // A wrong-direction sample discards the sequence in progress, so the prompt falls back to
        // the instruction.
        if (motion.wrongDirection) {
            stableSince = null
            movementSeen = false
            return
        }
        if (motion.fraction >= 0.7f) {
            if (stableSince == null) stableSince = motion.observedAt
        } else if (motion.fraction <= 0.2f && stableSince != null &&
            motion.observedAt - stableSince!! <= MOTION_RECENT_MS
        ) {
            holdUntil = now + STABLE_HOLD_MS
            stableSince = null
        } else if (motion.fraction <= 0.5f && stableSince != null) {
            movementSeen = true
        }
        // A high-fraction start older than 5,000 ms is dropped together with its movement flag.
        if (stableSince != null && motion.observedAt - stableSince!! > MOTION_RECENT_MS) {
            stableSince = null
            movementSeen = false
        }
    }

    /**
     * statusStartedAt is set on the first call. resolveWindow clears it for most other stages, so
     * "waited" measures how long waiting or retrying windows have been shown in a row. At 3,000 ms
     * or more the frame checks run in order. Example: waited 4,000, frameBudget 10, acknowledged 8
     * gives the transmitting hint.
     */
    private fun pickStatusHint(now: Long, initial: String, observedMovement: Boolean = false): String {
        val startedAt = statusStartedAt ?: now.also { statusStartedAt = it }
        val waited = now - startedAt
        return when {
            waited >= 8_000 -> if (observedMovement) {
                "响应较慢，请保持正视，无需重复动作"
            } else {
                "响应较慢，请保持正视，稍候继续"
            }
            waited >= 3_000 && frameBudget > acknowledgedFrames -> "画面正在传输，请保持正视"
            waited >= 3_000 && capturedFrames > frameBudget -> if (observedMovement) {
                "动作画面等待处理，无需重复动作"
            } else {
                "采集画面等待处理，请稍候"
            }
            waited >= 3_000 && capturedFrames > 0 -> "画面已收到，正在处理"
            else -> initial
        }
    }

    /**
     * First matching branch wins. The order encodes priority: fixed stage, all actions done, face
     * position, stability, server feedback, countdown, recenter, backpressure, baseline, stall,
     * return prompt, action prompt.
     */
    private fun computeWindow(
        now: Long,
        moving: Boolean,
        motion: ActionResult?,
        captureBackpressured: Boolean,
    ): LivenessUiState {
        // UPLOADING and VERIFYING show the completion text and allow release only after every
        // action is done. Any other fixed value falls to the failure window.
        stage?.let { fixed ->
            return when (fixed) {
                WindowStage.NETWORK -> LivenessUiState(
                    fixed, "正在恢复认证连接", "可以自然放松，连接恢复后继续", "采集已暂停",
                    canStopMetronome = true,
                )
                WindowStage.UPLOADING -> LivenessUiState(
                    fixed, if (actionIndex < actions.size) "正在传输采集画面" else COMPLETE, "正在传输采集画面，请稍候", "传输中",
                    canStopMetronome = true, allowRelease = actionIndex >= actions.size,
                )
                WindowStage.VERIFYING -> LivenessUiState(
                    fixed, if (actionIndex < actions.size) "正在核验，请等待结果" else COMPLETE, verifyingHint(now), "等待结果",
                    canStopMetronome = true, allowRelease = actionIndex >= actions.size,
                )
                WindowStage.SUCCESS -> LivenessUiState(fixed, "认证成功", "", "已通过")
                else -> LivenessUiState(WindowStage.FAILURE, "认证已结束", "请重新认证", "已停止")
            }
        }

        // All actions are reported done but no stage has been entered yet, so the verifying look
        // is shown without setting stage.
        if (actionIndex >= actions.size) {
            return LivenessUiState(
                stage = WindowStage.VERIFYING, main = COMPLETE, hint = verifyingHint(now),
                badge = "等待结果", allowRelease = true,
                canStopMetronome = true,
            )
        }

        val actionName = currentAction ?: actions.getOrNull(actionIndex)
        // Only motion that isRecentMatch accepts for the current name and index is used. It is
        // remembered so the next result can snapshot it.
        val freshMotion = motion?.takeIf { it.isRecentMatch(actionName, actionIndex, now) }
        if (freshMotion != null) lastMotion = freshMotion

        // Positioning and stabilizing checks apply only before the countdown has finished and
        // while not complete. After that, face loss shows up through server feedback instead.
        if (!complete && !countdownFinished && facePosition != FacePosition.READY) {
            val message = when (facePosition) {
                FacePosition.NO_FACE -> "没有检测到人脸"
                FacePosition.MULTIPLE_FACES -> "请仅本人入镜"
                FacePosition.TOO_FAR -> "请靠近一点"
                FacePosition.TOO_CLOSE -> "请稍微远离"
                else -> "请回到圆框内"
            }
            return LivenessUiState(
                stage = WindowStage.POSITIONING,
                main = message,
                hint = "请将面部完整置于圆框内",
                badge = "调整位置",
            )
        }

        if (!complete && !countdownFinished && !faceInFrame) {
            return LivenessUiState(
                stage = WindowStage.STABILIZING,
                main = "位置合适",
                hint = "保持正视，准备采集",
                badge = "稳定中",
                canStopMetronome = true,
            )
        }

        val displayFeedbackMessage = feedbackMessage
        // A first NO_FACE result during the action is not shown while newer local motion exists.
        val shouldShowActionLocalFeedback = !(
            !complete && countdownFinished && feedbackCode == "NO_FACE" && noFaceStreak < 2 &&
                freshMotion != null && freshMotion.observedAt > lastResultAt
            )
        // Trace of the suppression above: a first advancing NO_FACE gives streak 1, and a fresh
        // sample newer than that result hides it. A second consecutive one gives streak 2 and it
        // is shown.
        if (displayFeedbackMessage != null && shouldShowActionLocalFeedback) {
            val centerMessage = when (feedbackCode) {
                "NO_FACE" -> "没有检测到人脸" to "请将面部完整置于圆框内"
                "MULTIPLE_FACES" -> "请仅本人入镜" to "请让其他人离开画面"
                "FRAME_DECODE_FAILED" -> "画面读取失败" to "正在尝试重新采集，请稍候"
                "FRAME_QUALITY_UNKNOWN" -> "暂时无法确认画面质量" to "请保持正视镜头，稍候片刻"
                "IDENTITY_INCONSISTENT" -> "认证人员发生变化" to "请重新认证"
                "FEEDBACK_UNAVAILABLE" -> "暂时无法获取动作反馈" to "请稍候，无需调整姿态"
                "OK" -> baselinePrompt() to "保持正视，准备好后会提示开始"
                else -> "正在检查采集画面" to "请保持面部在圆框内，稍候片刻"
            }
            // Codes other than these three get the timed status hint, and the metronome may stop;
            // that also keeps statusStartedAt alive in resolveWindow.
            val retrying = feedbackCode !in setOf("NO_FACE", "MULTIPLE_FACES", "IDENTITY_INCONSISTENT")
            return LivenessUiState(
                stage = WindowStage.BASELINE,
                main = centerMessage.first,
                hint = if (retrying) {
                    pickStatusHint(now, centerMessage.second, false)
                } else {
                    centerMessage.second
                },
                badge = "准备中",
                showCountdown = countdownFinished,
                canStopMetronome = retrying,
            )
        }

        val baselineCountdown = !countdownFinished && baselineReady
        if (baselineCountdown) {
            val startedAt = countdownStartedAt ?: now.also { countdownStartedAt = it }
            // Counts down from 1: it is 1 for the first 999 ms after countdownStartedAt, then 0.
            // At 0, countdownFinished is set and never cleared in this class.
            val countdown = 1 - ((now - startedAt) / 1_000).toInt()
            if (countdown > 0) {
                return LivenessUiState(
                    stage = WindowStage.COUNTDOWN,
                    main = "准备开始",
                    hint = "跟随示范完成动作",
                    badge = "即将开始",
                    countdown = countdown,
                )
            }
            countdownFinished = true
        }

        // Skipped once the recenter for this actionIndex has passed. Reaching recenterIndex is
        // cleared by rejections and by network pauses.
        if (phase == ActionFeedbackPhase.RECENTER &&
            (recenterIndex == null || recenterIndex != actionIndex)
        ) {
            // The neutral pose has to be held for a minimum span before the next action starts.
            val neutralSequence = freshMotion?.neutralSequence == true &&
                (recenterStartedAt != null || (freshMotion?.observedAt ?: 0L) > lastResultAt)
            if (!neutralSequence) recenterStartedAt = null
            val held = if (neutralSequence) {
                recenterStartedAt ?: freshMotion!!.observedAt.also { recenterStartedAt = it }
            } else null
            // Trace: neutral samples at 2000 and 2180 give a span of 180 ≥ 180, so stableReady is
            // true and recenterIndex records the index.
            val stableReady = held != null &&
                freshMotion!!.observedAt - held >= MOTION_SEQUENCE_MIN_SPAN_MS
            val nextName = when (actionName) {
                "BLINK" -> "眨眼"
                "TURN_LEFT" -> "左转头"
                "TURN_RIGHT" -> "右转头"
                "LOOK_UP" -> "抬头"
                "LOOK_DOWN" -> "低头"
                "NOD" -> "点头"
                "OPEN_MOUTH" -> "张嘴"
                else -> "下一个动作"
            }
            if (!stableReady) {
                return LivenessUiState(
                    stage = WindowStage.RECENTER,
                    main = "接下来：$nextName",
                    hint = "请回正看镜头",
                    badge = "调整姿势",
                    releaseGuidanceKey = "RECENTER",
                )
            }
            recenterIndex = actionIndex
        }
        recenterStartedAt = null

        // 120 or more captured frames, or backpressure outside the countdown, pauses sampling.
        // waitingWindow then marks the window as an error, not busy.
        if (capturedFrames >= STREAMING_CAPTURED_FRAME_LIMIT ||
            (captureBackpressured && !baselineCountdown)
        ) {
            return waitingWindow(now, stallAt != null)
        }

        if (!baselineReady) {
            return LivenessUiState(
                stage = WindowStage.BASELINE,
                main = baselinePrompt(),
                hint = pickStatusHint(now, "保持正视，准备好后会提示开始", false),
                badge = "准备中",
                showCountdown = countdownFinished,
                canStopMetronome = true,
            )
        }

        val priorMotion = previousMotion
        // True when a fresh sample for the same action and index is newer than both the last
        // result and the previous sample, and it flips direction or moves fraction by at least
        // 0.2. Example: 0.3 to 0.6 qualifies; 0.3 to 0.45 does not.
        val newStallFrame = freshMotion != null &&
            priorMotion != null &&
            freshMotion.action == priorMotion.action &&
            freshMotion.actionIndex == priorMotion.actionIndex &&
            freshMotion.observedAt > lastResultAt &&
            freshMotion.observedAt > priorMotion.observedAt &&
            (freshMotion.wrongDirection != priorMotion.wrongDirection ||
                abs(freshMotion.fraction - priorMotion.fraction) >= 0.2f)
        val actionLocalFeedback = phase == ActionFeedbackPhase.WRONG_DIRECTION ||
            phase == ActionFeedbackPhase.NEAR_TARGET
        var releaseGuidance = actionLocalFeedback && !newStallFrame
        if (releaseGuidance) {
            val feedbackAt = evidenceAt
            // Server guidance is dropped once local motion is more than 100 ms newer than its
            // evidence. Otherwise it holds for 500 ms after evidenceAt (or lastResultAt), or
            // indefinitely while there is no fresh motion. Example: evidenceAt 1000, now 1400
            // shows it; now 1600 shows it only without fresh motion.
            releaseGuidance = if (freshMotion != null && feedbackAt != null &&
                freshMotion.observedAt > feedbackAt + MOTION_EVIDENCE_MAX_AGE_MS
            ) {
                false
            } else {
                (now - (feedbackAt ?: lastResultAt)) in 0L..RELEASE_GUIDANCE_MAX_MS || freshMotion == null
            }
        }
        // While guidance is shown, samples are not tracked. Wrong-direction guidance also drops
        // the partial movement.
        if (releaseGuidance) {
            if (phase == ActionFeedbackPhase.WRONG_DIRECTION) {
                stableSince = null
                movementSeen = false
            }
        } else {
            trackStability(freshMotion, now)
        }
        if (stableSince != null && now - stableSince!! > MOTION_RECENT_MS) {
            stableSince = null
            movementSeen = false
        }
        holdUntil?.let { deadline ->
            // Once frames past the hold are captured, wait until they have been processed.
            if (now >= deadline && latestCapturedAt >= deadline) {
                holdUntil = null
                // Records the captured frame count only if the server has not yet processed that
                // far. Otherwise the stall is skipped and the prompt continues.
                stallAt = capturedFrames.takeIf { it > processedSeq }
            }
        }
        // Stall window: busy, not an error, with the checking cue, until a result's processedSeq
        // reaches stallAt.
        if (stallAt != null) {
            return waitingWindow(now, observedMovement = true, samplingPaused = false)
        }

        // After movement or during a hold, the user is asked to return to neutral rather than
        // repeat the action.
        if (!releaseGuidance && freshMotion?.wrongDirection != true &&
            (movementSeen || holdUntil != null)
        ) {
            return LivenessUiState(
                stage = WindowStage.ACTION,
                main = when (actionName) {
                    "OPEN_MOUTH" -> "请闭上嘴巴"
                    "BLINK" -> "请自然睁开眼睛"
                    else -> "请看回镜头"
                },
                hint = "完成后会自动确认，无需重复动作",
                badge = actionBadge(),
                action = actionName,
                releaseGuidanceKey = "RECENTER",
                cueAction = ActionCue.RETURN,
            )
        }

        val main = when (actionName) {
            "BLINK" -> "自然眨眼一次"
            "TURN_LEFT" -> "向左转头，再看回镜头"
            "TURN_RIGHT" -> "向右转头，再看回镜头"
            "LOOK_UP" -> "缓慢抬头，再看回镜头"
            "LOOK_DOWN" -> "缓慢低头，再看回镜头"
            "NOD" -> "请点头"
            "OPEN_MOUTH" -> "张开嘴，再闭上"
            else -> "请按要求完成动作"
        }
        // Branch order sets precedence: a live wrong direction beats server guidance, which beats
        // live progress, generic movement, position and phase.
        val hint = when {
            freshMotion?.wrongDirection == true -> "方向不对，请按示范调整方向"
            releaseGuidance && phase == ActionFeedbackPhase.WRONG_DIRECTION -> when (actionName) {
                "BLINK" -> "请按示范眨眼"
                "OPEN_MOUTH" -> "请按示范张大嘴巴"
                else -> "方向不对，请按示范调整方向"
            }
            releaseGuidance && phase == ActionFeedbackPhase.NEAR_TARGET -> when (actionName) {
                "BLINK" -> "请完整眨眼"
                "OPEN_MOUTH" -> "请再张大一点嘴巴"
                else -> if (motionDelta >= 1f) "请再缓慢增加一点幅度" else "方向正确，再继续一点"
            }
            freshMotion != null && freshMotion.moving && freshMotion.fraction > 0f -> when (actionName) {
                "BLINK" -> "检测到眼部变化，请自然眨眼"
                "OPEN_MOUTH" -> "检测到张嘴，请自然完成动作"
                else -> "方向正确，请自然完成动作"
            }
            moving -> "检测到移动，请按示范完成动作"
            facePosition != FacePosition.READY -> "请保持面部在圆框内"
            else -> {
                when (phase) {
                    ActionFeedbackPhase.UNAVAILABLE, null -> "等待动作反馈，请按示范完成动作"
                    else -> if (motionDelta > 0f) {
                        "已检测到动作幅度，请继续"
                    } else if (ActionFrameRouter.actionFor(actionName, 0f) == null) {
                        "保持面部在圆框内"
                    } else {
                        "跟随示范，保持面部在圆框内"
                    }
                }
            }
        }
        return LivenessUiState(
            stage = WindowStage.ACTION,
            main = main,
            hint = hint,
            badge = actionBadge(),
            action = actionName,
            cueAction = when {
                // Cue precedence mirrors the hint chain so the animation and text agree.
                freshMotion?.wrongDirection == true || (releaseGuidance && phase == ActionFeedbackPhase.WRONG_DIRECTION) ->
                    ActionCue.WRONG_DIRECTION

                releaseGuidance && phase == ActionFeedbackPhase.NEAR_TARGET ->
                    ActionCue.MORE

                freshMotion != null && freshMotion.moving && freshMotion.fraction > 0f -> ActionCue.FOLLOWING
                else -> ActionCue.INSTRUCTION
            },
        )
    }

    private fun baselinePrompt() = if (complete) "请看镜头，正在准备" else "位置合适，正在准备"

    /**
     * Entering the stage already shown is a no-op, so repeated calls do not bump revision again.
     * Otherwise per-action state is reset before switching.
     */
    private fun enterStage(next: WindowStage) {
        if (stage == next) return
        // The completion notice survives the reset only once all actions are done.
        val keepTransitionUntil = if (actionIndex >= actions.size) transitionUntil else 0L
        resetForAction()
        transitionUntil = keepTransitionUntil
        stage = next
    }

    /**
     * verifyStartedAt is cleared by resetForAction, so entering VERIFYING restarts the 8,000 ms
     * slow-verification timer on the first render.
     */
    private fun verifyingHint(now: Long): String {
        val startedAt = verifyStartedAt ?: now.also { verifyStartedAt = it }
        return if (now - startedAt >= 8_000) "核验较慢，请稍候，无需重做" else "正在核验，请等待结果"
    }

    /**
     * busy and isError are always opposites, chosen by samplingPaused. observedMovement selects
     * the "no need to repeat" wording and the checking cue.
     */
    private fun waitingWindow(
        now: Long,
        observedMovement: Boolean = false,
        samplingPaused: Boolean = true,
    ): LivenessUiState {
        val main = when {
            !countdownFinished -> baselinePrompt()
            observedMovement -> "请看镜头，正在确认"
            else -> "正在处理采集画面"
        }
        val hint = pickStatusHint(
            now,
            if (observedMovement) "无需重复动作" else "请保持看镜头，稍候继续",
            observedMovement,
        )
        return LivenessUiState(
            stage = WindowStage.WAITING,
            main = main,
            hint = hint,
            badge = "识别中",
            busy = !samplingPaused,
            isError = samplingPaused,
            canStopMetronome = true,
            cueAction = if (observedMovement) ActionCue.CHECKING else ActionCue.INSTRUCTION,
        )
    }

    /**
     * Names the action at actionIndex-1, the one just completed. resolveWindow calls it only when
     * actionIndex > 0.
     */
    private fun describeCompletedAction(): String {
        val name = when (actions.getOrNull(actionIndex - 1)) {
            "TURN_LEFT" -> "左转头"
            "LOOK_DOWN" -> "低头"
            "NOD" -> "点头"
            "BLINK" -> "眨眼"
            "LOOK_UP" -> "抬头"
            "TURN_RIGHT" -> "右转头"
            "OPEN_MOUTH" -> "张嘴"
            else -> "本次动作"
        }
        return "${name}已完成"
    }

    /**
     * Shown 1-based, for example the first of three actions reads 1/3.
     */
    private fun actionBadge() = "动作 ${actionIndex + 1}/${actions.size}"

    /**
     * Monotonic, so out-of-order callbacks cannot move the hold release backwards.
     */
    fun markFrameCaptured(capturedAt: Long) {
        latestCapturedAt = maxOf(latestCapturedAt, capturedAt)
    }

    @Suppress("UNUSED_PARAMETER")
    fun updateFacePosition(position: FacePosition, stable: Boolean, now: Long, seq: Int) {
        // Leaving the ready position before the countdown finishes restarts it.
        if (!complete && !countdownFinished &&
            facePosition == FacePosition.READY && position != FacePosition.READY
        ) {
            revision += 1
            countdownStartedAt = null
        }
        facePosition = position
        faceInFrame = stable
    }

    @Suppress("UNUSED_PARAMETER")
    fun pauseForNetwork(seq: Int) {
        revision += 1
        countdownStartedAt = null
        recenterStartedAt = null
        recenterIndex = null
        stage = WindowStage.NETWORK
    }

    /**
     * Terminal stages ignore results. processedSeq and action completion are applied before the
     * stale, revision and stage filters, so progress is never lost. The rest is feedback that only
     * a current result may change.
     */
    fun applyProgressResult(
        result: FaceLivenessProgressResult,
        processedSeq: Int,
        baselineFrames: Int,
        now: Long,
        requestRevision: Long? = null,
        evidenceCapturedAt: Long? = null,
    ) {
        if (stage == WindowStage.SUCCESS || stage == WindowStage.FAILURE) return
        this.processedSeq = maxOf(this.processedSeq, processedSeq)
        if (result.ok) {
            // Clamping keeps actionIndex monotonic and within range. Example: index 1 with 2
            // actions and a reported 3 gives 2; a reported 0 stays 1.
            val completed = result.completed_actions.coerceIn(actionIndex, actions.size)
            if (completed > actionIndex) {
                transitionUntil = now + 1_500
                clearMotionTracking()
                // Null once every action is done.
                currentAction = actions.getOrNull(completed)
                phase = null
                motionDelta = 0f
                lastMotion = null
                previousMotion = null
                statusStartedAt = null
                noFaceStreak = 0
            }
            actionIndex = completed
        }
        if (processedSeq < lastProcessedSeq) return
        // Results requested under an older revision are ignored.
        if (requestRevision != null && requestRevision != revision) return
        if (stage != null) return

        // Only a strictly newer sequence counts as advancing, so a repeated result does not grow
        // noFaceStreak.
        val advanced = processedSeq > lastProcessedSeq
        lastProcessedSeq = maxOf(lastProcessedSeq, processedSeq)
        if (result.ok) {
            val stalledAt = stallAt
            // The server has processed up to the stalled frame, so the stall and hold end.
            if (stalledAt != null && processedSeq >= stalledAt) clearMotionTracking()
        }
        val assessment = ResultAssessment.of(result)
        if (!result.ok || assessment.frameRejected) {
            recenterStartedAt = null
            recenterIndex = null
        }
        val hasFeedback = result.feedback_version != null || result.baseline_ready != null ||
            result.capture_feedback != null
        val frameAccepted = result.ok && !result.no_face && !assessment.frameRejected &&
            (result.reason_code == null || result.reason_code == "OK")
        val feedbackReady = result.baseline_ready == true && result.capture_feedback?.reason_code == "OK"
        captureFeedbackOk = frameAccepted && feedbackReady
        baselineReady = when {
            complete -> captureFeedbackOk
            countdownFinished && hasFeedback -> result.baseline_ready == true
            // Before the countdown, a result without feedback fields relies on frame counts.
            // Example: baselineFrames 3 becomes ready once processedSeq reaches 4.
            frameAccepted -> if (hasFeedback) feedbackReady else processedSeq >= baselineFrames + 1
            else -> false
        }
        feedbackMessage = if (!result.ok) "暂时无法获取动作反馈，请稍候" else assessment.message
        val code = when {
            assessment.identityInconsistent -> "IDENTITY_INCONSISTENT"
            !result.ok -> "FEEDBACK_UNAVAILABLE"
            else -> ResultAssessment.reasonCode(result)
        }
        feedbackCode = code
        if (advanced) {
            if (code == "NO_FACE") {
                noFaceStreak++
            } else if (frameAccepted) {
                noFaceStreak = 0
            }
        }
        lastResultAt = now
        // Evidence timestamps outside 0..now are discarded. releaseGuidance then falls back to
        // lastResultAt.
        evidenceAt = evidenceCapturedAt?.takeIf { it in 0L..now }
        previousMotion = lastMotion
        // Losing baseline readiness restarts the countdown when it returns.
        if (!baselineReady) countdownStartedAt = null
        motionDelta = 0f
        phase = null
        if (result.ok && !assessment.identityInconsistent) {
            currentAction = actions.getOrNull(actionIndex)
            // Phase and amplitude are taken only when the reported count equals actionIndex,
            // meaning it was not clamped. A lower or over-range count leaves them cleared.
            val feedbackPhase = if (result.completed_actions == actionIndex) {
                ActionFeedbackEvaluator.phaseOf(result, actions)
            } else {
                null
            }
            phase = feedbackPhase
            if (feedbackPhase != ActionFeedbackPhase.RECENTER) recenterStartedAt = null
            motionDelta = if (result.completed_actions == actionIndex) {
                ActionFeedbackEvaluator.amplitudeOf(result, actions)
            } else {
                0f
            }
            // The countdown starts on the first ready result while the face is stable and READY,
            // or at any time once complete.
            if (baselineReady && (complete || faceInFrame && facePosition == FacePosition.READY) &&
                countdownStartedAt == null && !countdownFinished
            ) {
                countdownStartedAt = now
            }
        }
    }

    /**
     * The terminal stage makes later progress results no-ops, and computeWindow returns the fixed
     * window.
     */
    fun finish(success: Boolean) {
        resetForAction()
        stage = if (success) WindowStage.SUCCESS else WindowStage.FAILURE
    }

    /**
     * Public render step. Call it after pushing inputs; it also advances the timers kept inside
     * computeWindow.
     */
    fun resolveWindow(
        now: Long,
        moving: Boolean,
        localMotion: ActionResult?,
        captureBackpressured: Boolean,
    ): LivenessUiState {
        val state = computeWindow(now, moving, localMotion, captureBackpressured)
        // The status timer survives only across waiting windows and retrying baseline windows.
        if (state.stage != WindowStage.WAITING &&
            (state.stage != WindowStage.BASELINE || !state.canStopMetronome)
        ) {
            statusStartedAt = null
        }
        // The completion notice is shown for 1,500 ms after a completion, except on success,
        // failure and network windows.
        val completed = if (now < transitionUntil && actionIndex > 0 &&
            state.stage !in listOf(WindowStage.SUCCESS, WindowStage.FAILURE, WindowStage.NETWORK)
        ) {
            describeCompletedAction()
        } else {
            null
        }
        // Only generic action hints are replaced. The all-done uploading and verifying hints get
        // the notice as a prefix instead.
        val replaceHint = state.stage == WindowStage.ACTION &&
            state.hint in listOf(FOLLOWING, PROCESSING, CENTERED)
        return state.copy(
            hint = when {
                completed == null -> state.hint
                actionIndex >= actions.size && state.stage == WindowStage.UPLOADING -> completed + "，正在传输画面"
                actionIndex >= actions.size && state.stage == WindowStage.VERIFYING -> completed + "，正在确认结果"
                replaceHint -> completed
                else -> state.hint
            },
            completionNotice = completed,
        )
    }

    /**
     * Only the network pause is lifted. Uploading, verifying and terminal stages stay.
     */
    fun resumeAfterNetwork() {
        if (stage == WindowStage.NETWORK) {
            stage = null
        }
    }

    fun startUploading() {
        enterStage(WindowStage.UPLOADING)
    }

    @Suppress("UNUSED_PARAMETER")
    fun updateFrameCounters(
        capturedCount: Int,
        sequence: Int,
        now: Long,
        bufferedCount: Int,
        acknowledgedCount: Int,
        submittedCount: Int,
    ) {
        // Buffered frames count as captured for the backpressure limit and the status hints.
        capturedFrames = capturedCount + bufferedCount
        frameBudget = submittedCount
        acknowledgedFrames = maxOf(acknowledgedFrames, acknowledgedCount)
    }

    /**
     * After completion, baselineReady follows only the last capture feedback, both here and in
     * applyProgressResult.
     */
    fun markComplete() {
        if (complete) return
        complete = true
        baselineReady = captureFeedbackOk
        if (!baselineReady) {
            countdownStartedAt = null
        }
    }

    fun startVerifying() {
        enterStage(WindowStage.VERIFYING)
    }

    companion object {
        /**
         * These must match the literal hints in computeWindow exactly, or resolveWindow will not
         * replace them.
         */
        private const val FOLLOWING = "跟随示范，保持面部在圆框内"
        private const val PROCESSING = "等待动作反馈，请按示范完成动作"
        private const val CENTERED = "保持面部在圆框内"
        private const val COMPLETE = "采集完成，可以放松"
        /**
         * Timing values in milliseconds used by trackStability, the recenter span, the hold
         * deadline and guidance freshness. The frame limit is a count.
         */
        private const val STABLE_HOLD_MS = 180L
        private const val MOTION_SEQUENCE_MIN_SPAN_MS = 180L
        private const val MOTION_RECENT_MS = 5_000L
        private const val MOTION_SAMPLE_GAP_MS = 500L
        private const val RELEASE_GUIDANCE_MAX_MS = 500L
        private const val MOTION_EVIDENCE_MAX_AGE_MS = 100L
        private const val STREAMING_CAPTURED_FRAME_LIMIT = 120
    }
}
