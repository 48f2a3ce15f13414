/*
 * Turns the window guidance state, the current action and recent local motion into a headline,
 * supporting text and a spatial cue frame. create filters the motion first, then picks a cue by
 * stage, then rewrites the text. The frame carries action details only for the three visible cues.
 * computeInscribedSize works on its own and sizes content inside a circular window.
 */
package com.lannevel.facecapture.capture

import kotlin.math.sqrt

internal data class LivenessSpatialPresentation(
    val main: String,
    val sub: String,
    val status: String,
    val frame: SpatialGuidanceFrame,
) {
    companion object {
        private val actionLabels = mapOf(
            "TURN_LEFT" to "向左转头",
            "TURN_RIGHT" to "向右转头",
            "LOOK_UP" to "缓慢抬头",
            "LOOK_DOWN" to "缓慢低头",
            "BLINK" to "自然眨眼一次",
            "OPEN_MOUTH" to "张开嘴巴",
        )

        fun create(
            ui: WindowGuidanceUi,
            action: String?,
            index: Int,
            localMotion: LocalActionMotion?,
            now: Long,
            foreground: Boolean,
            face: SpatialFace?,
        ): LivenessSpatialPresentation {
            // Motion counts only if it recently matched this action and index and its display
            // fraction is finite; otherwise it is treated as absent.
            val currentMotion = localMotion
                ?.takeIf { it.isRecentMatch(action, index, now) && it.displayFraction.isFinite() }
            val wrongDirection = ui.sub.contains("方向不对") || currentMotion?.wrongDirection == true
            // Progress counts as real motion only above 0.03, so a fraction of 0.02 with no other
            // flags keeps the demonstrate cue.
            val actualMotion = currentMotion != null &&
                    (currentMotion.hasActualMotion || currentMotion.fraction > 0.03f || currentMotion.wrongDirection)
            // Branches are tried in order, so running in the background yields NONE at any stage.
            val cue = when {
                !foreground -> SpatialCue.NONE
                ui.stage == WindowStage.RECENTER ->
                    if (ui.busy && ui.demoAction == null) SpatialCue.WAITING else SpatialCue.RECENTER
                ui.stage == WindowStage.ACTION && ui.demoAction == "RECENTER" -> SpatialCue.RECENTER
                ui.stage == WindowStage.ACTION && ui.demoAction != null && action in actionLabels ->
                    if (actualMotion) SpatialCue.FOLLOW else SpatialCue.DEMONSTRATE
                ui.stage == WindowStage.STABILIZING -> SpatialCue.POSITION
                ui.stage == WindowStage.COUNTDOWN -> SpatialCue.START
                ui.stage == WindowStage.BASELINE && ui.busy -> SpatialCue.WAITING
                ui.stage == WindowStage.WAITING ||
                        ui.stage == WindowStage.UPLOADING ||
                        ui.stage == WindowStage.VERIFYING -> SpatialCue.WAITING
                else -> SpatialCue.NONE
            }
            // Only these cues let the frame carry the action token, fraction, wrong-direction flag
            // and face.
            val cueVisible = cue in listOf(
                SpatialCue.DEMONSTRATE,
                SpatialCue.FOLLOW,
                SpatialCue.RECENTER,
            )
            // Known guidance sentences become shorter labels, and any other text passes through
            // unchanged.
            var main = when (ui.main) {
                "采集完成，可以放松" -> "采集完成"
                "请看镜头，正在确认" -> "正在确认"
                "暂时无法确认画面质量" -> "正在检查画面"
                "暂时无法获取动作反馈" -> "暂未收到动作反馈"
                "位置合适，正在准备" -> "位置已对齐"
                "正在处理采集画面" -> "正在处理"
                "正在核验，请等待结果" -> "正在核验"
                "正在恢复认证连接" -> "连接正在恢复"
                else -> ui.main
            }
            var sub = if (ui.stage == WindowStage.RECENTER && ui.confirmation != null) {
                "${ui.confirmation}，请回正"
            } else {
                ui.sub
            }

            // During any action except a recenter demo, a recognised action replaces the headline
            // with its label and gets its own supporting text.
            if (ui.stage == WindowStage.ACTION &&
                ui.demoAction != "RECENTER" &&
                action in actionLabels
            ) {
                main = actionLabels.getValue(action!!)
                // Order matters: wrong direction wins over the messages kept from ui.sub, and
                // those win over the motion-based encouragement.
                sub = when {
                    wrongDirection -> when (action) {
                        "TURN_LEFT" -> "另一边，请向左转头"
                        "TURN_RIGHT" -> "另一边，请向右转头"
                        "LOOK_UP" -> "请向上抬头"
                        "LOOK_DOWN" -> "请向下低头"
                        else -> ui.sub
                    }

                    ui.sub.contains("再做一次") -> "动作尚未确认，请再做一次"
                    ui.sub.contains("再继续") -> ui.sub
                    ui.sub.contains("幅度") -> ui.sub
                    ui.sub.contains("完整眨眼") -> ui.sub
                    ui.sub.contains("张大一点") -> ui.sub
                    actualMotion -> when (action) {
                        "BLINK",
                        "OPEN_MOUTH" -> "自然完成即可"

                        else -> "方向正确，自然完成即可"
                    }

                    action == "BLINK" -> "跟随眼部提示"
                    action == "OPEN_MOUTH" -> "跟随嘴部提示"
                    else -> "只转头，手机拿稳"
                }
            }

            // a recenter demo outside the recenter stage shows no supporting copy
            if (ui.demoAction == "RECENTER" &&
                ui.stage != WindowStage.RECENTER
            ) {
                sub = ""
            }
            // The countdown shows only the headline.
            if (ui.stage == WindowStage.COUNTDOWN) sub = ""

            // When uploading or verifying under a completed headline, the sub text is replaced,
            // but a verifying sub containing the slow-verification phrase is kept.
            if (ui.stage == WindowStage.UPLOADING && main == "采集完成") {
                sub = "正在传输，可以放松"
            }
            if (ui.stage == WindowStage.VERIFYING) {
                if (main == "采集完成" && !ui.sub.contains("核验较慢")) {
                    sub = "正在核验，可以放松"
                }
            }

            return LivenessSpatialPresentation(
                main = main,
                sub = sub,
                status = ui.status,
                frame = SpatialGuidanceFrame(
                    cue = cue,
                    actionToken = action.takeIf { cueVisible },
                    fraction = if (cueVisible) currentMotion?.displayFraction
                        ?.coerceIn(-1f, 1f) ?: 0f else 0f,
                    wrongDirection = wrongDirection && cueVisible,
                    face = face.takeIf { cueVisible },
                    motionSequence = index,
                ),
            )
        }

        /**
         * Returns 92% of the width of the chord lying bottomInset above the circle's bottom.
         * Diameter 200 with inset 20 gives center 80, halfWidth 60 and a result of 110.4. Inset 0
         * yields 0, and an inset of at least the radius yields diameter times 0.92.
         */
        fun computeInscribedSize(diameter: Float, bottomInset: Float): Float {
            if (diameter <= 0f) return 0f
            val radius = diameter / 2f
            val center = radius - bottomInset.coerceIn(0f, radius)
            val halfWidth = sqrt((radius * radius - center * center).coerceAtLeast(0f))
            return halfWidth * 2f * 0.92f
        }
    }
}
