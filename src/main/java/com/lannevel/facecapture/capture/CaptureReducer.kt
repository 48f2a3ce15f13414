/*
 * Computes the next capture state, plus any outgoing events, from the current LivenessCaptureState
 * and one CaptureState2 signal. Every change goes through copy, so the input state is not changed
 * here. reduce matches on phase first and then on the signal. A network pause is held as the
 * NETWORK_PAUSED phase plus pausedFrom: Started sets it, Paused and Done may rewrite it while
 * paused, and Reset reads it to pick the phase to resume in.
 */
package com.lannevel.facecapture.capture

/**
 * 抓拍状态机 reducer。纯函数，无 Android 依赖。
 *
 * 设计要点：
 * 1. 所有外部事件以 [CaptureState2] 封装，由 [reduce] 派发到对应分支。
 * 2. **两类冻结分支不对称**：
 *    - [CapturePhase.SUCCESS] 与 [CapturePhase.FAILURE] 吞掉一切事件；
 *    - [CapturePhase.SUBMITTING] 只放行 [CaptureState2.Waiting]（触达
 *      SUCCESS）与 [CaptureState2.Failure]（落到 FAILURE），其余信号忽略。
 * 3. [CaptureState2.Tick] 使 [CapturePhase.CAPTURING] 计时归零、[CaptureState2.Progress]
 *    完成全部动作时，经 [submittingTransition] 进入 [CapturePhase.SUBMITTING]；
 *    [CaptureState2.Timeout] 则直接进入 SUBMITTING。
 */
object CaptureReducer {

    /** 构造一条"进入 SUBMITTING 并附带 [CaptureState.Idle] 事件"的转移结果，供多处提交入口复用。 */
    private fun submittingTransition(state: LivenessCaptureState): LivenessCaptureTransition =
        LivenessCaptureTransition(
            state = state.copy(phase = CapturePhase.SUBMITTING),
            events = listOf(CaptureState.Idle),
        )

    fun reduce(
        state: LivenessCaptureState,
        event: CaptureState2
    ): LivenessCaptureTransition {
        // Phase is matched before the signal, so the per-signal branches below never run in
        // SUCCESS, FAILURE or SUBMITTING.
        return when (state.phase) {
            CapturePhase.SUCCESS, CapturePhase.FAILURE ->
                LivenessCaptureTransition(state)
            CapturePhase.SUBMITTING -> when (event) {
                CaptureState2.Waiting ->
                    LivenessCaptureTransition(state.copy(phase = CapturePhase.SUCCESS))
                CaptureState2.Failure ->
                    LivenessCaptureTransition(state.copy(phase = CapturePhase.FAILURE))
                else -> LivenessCaptureTransition(state)
            }
            else -> when (event) {
                // While paused from INITIALIZING, only the resume point moves to NO_FACE, so a
                // later Reset resumes in NO_FACE; outside a pause this just advances INITIALIZING
                // to NO_FACE.
                CaptureState2.Paused ->
                    if (state.phase == CapturePhase.NETWORK_PAUSED &&
                        state.pausedFrom == CapturePhase.INITIALIZING
                    ) {
                        LivenessCaptureTransition(state.copy(pausedFrom = CapturePhase.NO_FACE))
                    } else {
                        transitionFrom(state, CapturePhase.INITIALIZING, CapturePhase.NO_FACE)
                    }

                // Only NO_FACE and FACE_LOST move to STABILIZING; in any other phase, including
                // NETWORK_PAUSED, the signal is dropped, not queued.
                CaptureState2.Idle -> when (state.phase) {
                    CapturePhase.NO_FACE,
                    CapturePhase.FACE_LOST -> LivenessCaptureTransition(
                        state.copy(phase = CapturePhase.STABILIZING)
                    )
                    else -> LivenessCaptureTransition(state)
                }

                CaptureState2.Cancelled -> transitionFrom(
                    state, CapturePhase.STABILIZING, CapturePhase.CAPTURING
                )

                // Unlike Cancelled, Success can jump straight from NO_FACE or FACE_LOST to
                // CAPTURING, skipping STABILIZING.
                CaptureState2.Success -> when (state.phase) {
                    CapturePhase.NO_FACE,
                    CapturePhase.FACE_LOST,
                    CapturePhase.STABILIZING -> LivenessCaptureTransition(
                        state.copy(phase = CapturePhase.CAPTURING)
                    )
                    else -> LivenessCaptureTransition(state)
                }

                CaptureState2.Done -> when (state.phase) {
                    CapturePhase.STABILIZING,
                    CapturePhase.CAPTURING -> LivenessCaptureTransition(
                        state.copy(phase = CapturePhase.FACE_LOST)
                    )
                    // While paused, a lost face is recorded in pausedFrom, so Reset resumes at
                    // FACE_LOST even if the pause began in NO_FACE or INITIALIZING.
                    CapturePhase.NETWORK_PAUSED ->
                        LivenessCaptureTransition(state.copy(pausedFrom = CapturePhase.FACE_LOST))
                    else -> LivenessCaptureTransition(state)
                }

                CaptureState2.Started -> {
                    // A repeated Started keeps the first pausedFrom; overwriting it would record
                    // NETWORK_PAUSED itself, which Reset would map to FACE_LOST.
                    if (state.phase == CapturePhase.NETWORK_PAUSED) {
                        LivenessCaptureTransition(state)
                    } else {
                        LivenessCaptureTransition(
                            state.copy(
                                phase = CapturePhase.NETWORK_PAUSED,
                                pausedFrom = state.phase
                            )
                        )
                    }
                }

                CaptureState2.Reset ->
                    if (state.phase != CapturePhase.NETWORK_PAUSED) {
                        LivenessCaptureTransition(state)
                    } else {
                        // Only NO_FACE and INITIALIZING resume as themselves; any other origin,
                        // such as CAPTURING or STABILIZING, resumes at FACE_LOST.
                        val next = when (state.pausedFrom) {
                            CapturePhase.NO_FACE -> CapturePhase.NO_FACE
                            CapturePhase.INITIALIZING -> CapturePhase.INITIALIZING
                            else -> CapturePhase.FACE_LOST
                        }
                        LivenessCaptureTransition(
                            state.copy(phase = next, pausedFrom = null)
                        )
                    }

                is CaptureState2.Tick -> {
                    if (state.phase != CapturePhase.CAPTURING || event.elapsedMs <= 0L) {
                        LivenessCaptureTransition(state)
                    } else {
                        // Clamped at zero: remainingMs 500 with elapsedMs 800 gives 0 and submits,
                        // while 30000 with 1000 gives 29000 and stays in CAPTURING.
                        val next = (state.remainingMs - event.elapsedMs).coerceAtLeast(0L)
                        if (next == 0L) {
                            submittingTransition(state.copy(remainingMs = 0L))
                        } else {
                            LivenessCaptureTransition(state.copy(remainingMs = next))
                        }
                    }
                }

                is CaptureState2.Progress -> {
                    when (state.phase) {
                        CapturePhase.INITIALIZING,
                        CapturePhase.NO_FACE,
                        CapturePhase.NETWORK_PAUSED ->
                            LivenessCaptureTransition(state)
                        else -> {
                            // The count can't go backwards or past the total: with 1 of 3 done, a
                            // report of 0 stays 1 and a report of 5 becomes 3. coerceIn throws
                            // IllegalArgumentException if state.completedActions exceeds
                            // actionCount.
                            val completedActions =
                                event.completedActions.coerceIn(
                                    state.completedActions,
                                    state.actionCount
                                )
                            // 每完成一个非最后的挑战动作，窗口额度重置到完整 30s；
                            // 最后动作完成转 SUBMITTING。
                            val nextRemainingMs =
                                if (completedActions > state.completedActions &&
                                    completedActions < state.actionCount
                                ) {
                                    // Going from 1 to 2 of 3 resets the window to 30000; going
                                    // from 2 to 3 keeps remainingMs and submits.
                                    30000L
                                } else {
                                    state.remainingMs
                                }
                            val nextState = state.copy(
                                completedActions = completedActions,
                                remainingMs = nextRemainingMs
                            )
                            // With actionCount 0, any Progress in an accepted phase submits at
                            // once.
                            if (completedActions == state.actionCount) {
                                submittingTransition(nextState)
                            } else {
                                LivenessCaptureTransition(nextState)
                            }
                        }
                    }
                }

                CaptureState2.Waiting,
                CaptureState2.Failure -> {
                    // 非 SUBMITTING 下的 Waiting/Failure 属于乱序信号，不做转移。
                    LivenessCaptureTransition(state)
                }

                // This skips submittingTransition, so remainingMs and completedActions keep their
                // current values.
                CaptureState2.Timeout -> {
                    // 超时无论当前 phase 直接进入 SUBMITTING，不附带事件。
                    LivenessCaptureTransition(state.copy(phase = CapturePhase.SUBMITTING))
                }
            }
        }
    }

    /** 若当前 phase 满足转移前提则返回仅 phase 字段被替换的新状态，否则原样返回。 */
    private fun transitionFrom(
        state: LivenessCaptureState,
        from: CapturePhase,
        to: CapturePhase
    ): LivenessCaptureTransition {
        // Phase must equal from exactly; only phase is replaced, so pausedFrom, remainingMs and
        // completedActions carry over.
        if (state.phase != from) return LivenessCaptureTransition(state)
        return LivenessCaptureTransition(state.copy(phase = to))
    }
}
