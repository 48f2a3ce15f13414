/*
 * Turns successive UI state snapshots into voice cues and speaks each prompt only once for a given
 * completed-action count. It remembers the last spoken key, the highest completed count, and
 * whether a wrong-direction or correction prompt has played. For that reason, nextPrompt must be
 * fed states from one session in order, and reset restores the starting state. A null key (the app
 * is in the background, or the stage is unhandled) clears this memory. If something had been
 * spoken, it also returns an interrupt cue to stop it.
 */
package com.lannevel.facecapture.capture

class OnceRunner {

    /**
     * Holds "completed:key", so the same prompt can play again only after the completed count
     * changes.
     */
    private var lastKey: String? = null
    /**
     * This is the highest completed count seen so far. ACTION_COMPLETE is prepended only when
     * completed rises above it, so a step from 0 to 1 adds it once and a repeated 1 does not.
     */
    private var maxCompleted = 0
    private var wrongSince: Long? = null
    private var correctSpoken = false
    private var wrongSpoken = false
    private var lastCompleted = -1

    fun nextPrompt(ui: LivenessUiState, completed: Int, foreground: Boolean, now: Long = 0L): LivenessVoiceCue? {
        // A new completed value starts a fresh action, so the wrong-direction timer and the
        // wrong/correct flags are cleared.
        if (lastCompleted != completed) {
            lastCompleted = completed
            // 新动作开始或重派之后，才可以播放新的错误语音。
            wrongSince = null
            correctSpoken = false
            wrongSpoken = false
        }
        if (ui.actionCue != ActionCue.WRONG_DIRECTION) wrongSince = null
        // If the last prompt was "more" and the cue falls back to following or instruction, the
        // key is moved to the action prompt. An interrupt is returned with no clip, which cuts the
        // "more" audio off without speaking again.
        if (
            foreground &&
            ui.stage == WindowStage.ACTION &&
            ui.actionCue in listOf(ActionCue.FOLLOWING, ActionCue.INSTRUCTION) &&
            lastKey == "$completed:more:${ui.action}"
        ) {
            lastKey = "$completed:action:${ui.action}"
            return LivenessVoiceCue(interrupt = true)
        }
        // 用户进入错误方向后短暂确认再提示，避免相邻帧闪烁。
        if (
            foreground &&
            ui.stage == WindowStage.ACTION &&
            ui.actionCue == ActionCue.WRONG_DIRECTION
        ) {
            val since = wrongSince
            if (since == null) {
                wrongSince = now
                return null
            }
            // Wrong direction must last 300 units of now: the first sighting at 1000 is recorded,
            // 1200 stays silent, and 1300 falls through to speak.
            if (now - since < 300L) return null
        }

        val key = when {
            !foreground -> null
            ui.stage == WindowStage.ACTION -> when {
                ui.actionCue == ActionCue.WRONG_DIRECTION -> "wrong:${ui.action}"
                ui.actionCue == ActionCue.FOLLOWING && wrongSpoken && !correctSpoken ->
                    "correct"
                ui.actionCue == ActionCue.MORE -> "more:${ui.action}"
                // 页面要求回正时播放返回提示。
                ui.demoAction == "RECENTER" -> "return:${ui.action}"
                // Once the correction prompt has played for this count, a plain following cue
                // stays silent instead of repeating the action prompt.
                lastKey == "$completed:correct" -> return null
                else -> "action:${ui.action}"
            }
            ui.stage == WindowStage.RECENTER -> "recenter"
            ui.stage == WindowStage.WAITING -> "waiting"
            ui.stage == WindowStage.UPLOADING || ui.stage == WindowStage.VERIFYING -> "submitting"
            ui.stage == WindowStage.NETWORK -> "network"
            ui.stage == WindowStage.POSITIONING || ui.stage == WindowStage.STABILIZING ||
                ui.stage == WindowStage.BASELINE -> when {
                ui.main == "请仅本人入镜" -> "one-person"
                ui.main == "没有检测到人脸" -> "face-in-frame"
                ui.busy && ui.recoverySampling -> "processing"
                else -> "prepare"
            }
            // The countdown returns silently without touching any memory, unlike the null keys
            // handled below.
            ui.stage == WindowStage.COUNTDOWN -> return null
            else -> null
        } ?: run {
            val hadKey = lastKey != null
            lastKey = null
            wrongSince = null
            wrongSpoken = false
            correctSpoken = false
            // maxCompleted still advances here, so a count reached while silent never triggers a
            // completion clip later.
            maxCompleted = maxOf(maxCompleted, completed)
            return if (hadKey) LivenessVoiceCue(interrupt = true) else null
        }
        if (lastKey == "$completed:$key") return null
        lastKey = "$completed:$key"

        // 只允许推进一次已完成计数时播放完成反馈。
        val confirmation = ui.confirmation.takeIf { completed > maxCompleted }
        maxCompleted = maxOf(maxCompleted, completed)
        val clip = when {
            key.startsWith("wrong:") -> {
                wrongSpoken = true
                correctSpoken = false
                LivenessVoiceClip.wrongFor(ui.action)
            }
            key == "correct" -> {
                correctSpoken = true
                LivenessVoiceClip.CORRECT
            }
            key.startsWith("more:") -> if (
                ui.action == "BLINK" || ui.action == "OPEN_MOUTH"
            ) {
                // 等待动作继续需要明确告诉用户继续眨眼或继续张嘴，不能只播放通用继续动作。
                LivenessVoiceClip.actionFor(ui.action)
            } else LivenessVoiceClip.MORE
            key.startsWith("action:") -> LivenessVoiceClip.actionFor(ui.action)
            key.startsWith("return:") -> when (ui.action) {
                "BLINK" -> LivenessVoiceClip.OPEN_EYES
                "OPEN_MOUTH" -> LivenessVoiceClip.CLOSE_MOUTH
                else -> LivenessVoiceClip.RECENTER
            }
            key == "recenter" -> LivenessVoiceClip.RECENTER
            key == "waiting" -> if (ui.actionCue == ActionCue.CHECKING || ui.sub == "无需重复动作") {
                LivenessVoiceClip.CHECKING
            } else {
                LivenessVoiceClip.PROCESSING
            }
            key == "submitting" -> if (ui.allActionsConfirmed) {
                LivenessVoiceClip.COLLECTED
            } else {
                LivenessVoiceClip.PROCESSING
            }
            key == "network" -> LivenessVoiceClip.NETWORK
            key == "one-person" -> LivenessVoiceClip.ONE_PERSON
            key == "face-in-frame" -> LivenessVoiceClip.FACE_IN_FRAME
            key == "prepare" -> LivenessVoiceClip.PREPARE
            key == "processing" -> LivenessVoiceClip.PROCESSING
            else -> null
        }

        // Both slots can be null, either because there was no confirmation or because the key
        // matched no clip.
        return LivenessVoiceCue(
            clips = listOf(
                confirmation?.let { LivenessVoiceClip.ACTION_COMPLETE },
                clip
            )
        )
    }

    fun reset() {
        lastKey = null
        maxCompleted = 0
        wrongSince = null
        correctSpoken = false
        wrongSpoken = false
        lastCompleted = -1
    }
}
