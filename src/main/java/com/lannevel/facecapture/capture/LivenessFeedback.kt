/*
 * Turns one liveness progress response into user feedback. mapReasonCode first reduces the body to
 * a normalized reason code or null. fromResult then maps that code to a message, a flag that
 * suppresses action guidance, and an abort flag. Whether the response carries structured feedback
 * fields decides which reason code is read and how OK and a missing code are handled.
 */
package com.lannevel.facecapture.capture

import com.lannevel.facecapture.transport.FaceLivenessProgressResult

internal data class LivenessFeedback(
    val message: String? = null,
    /** 是否抑制动作引导文案 */
    val suppressActionGuidance: Boolean = false,
    /** 是否中止本次抓拍 */
    val abortCapture: Boolean = false
) {
    companion object {
        /**
         * 把响应 body 推导为用户反馈。
         *
         * 身份类原因无条件中止抓拍；其他原因按字段存在性条件化。
         */
        fun fromResult(body: FaceLivenessProgressResult): LivenessFeedback {
            val reasonCode = mapReasonCode(body)
            // Only the identity code aborts; every other code, including unknown ones normalized
            // to FRAME_QUALITY_UNKNOWN, yields guidance at most.
            val abort = reasonCode == "IDENTITY_INCONSISTENT"
            if (abort) {
                return LivenessFeedback(
                    message = ReasonMessages.buildMessage(reasonCode),
                    suppressActionGuidance = true,
                    abortCapture = true
                )
            }
            // null comes only from a body with no structured fields, no reason_code and no_face
            // false, and gives no message and no suppression.
            if (reasonCode == null) {
                return LivenessFeedback()
            }
            return when (reasonCode) {
                "OK" ->
                    if (body.feedback_version == null &&
                        body.baseline_ready == null &&
                        body.capture_feedback == null
                    ) {
                        // 无结构化反馈字段：不给文案。
                        LivenessFeedback()
                    } else if (body.baseline_ready == true) {
                        // baseline_ready=true：不给文案、不吞引导。
                        LivenessFeedback()
                    } else {
                        // Reached when structured fields exist but baseline_ready is false or
                        // null.
                        LivenessFeedback(
                            message = "请保持正视镜头",
                            suppressActionGuidance = true
                        )
                    }
                "NO_FACE" -> LivenessFeedback(
                    message = "没有检测到人脸，请将面部置于圆框内",
                    suppressActionGuidance = true
                )
                "FRAME_DECODE_FAILED" -> LivenessFeedback(
                    message = "画面读取失败，请保持正视镜头",
                    suppressActionGuidance = true
                )
                "MULTIPLE_FACES" -> LivenessFeedback(
                    message = "检测到多张人脸，请保持仅本人入镜",
                    suppressActionGuidance = true
                )
                else -> LivenessFeedback(
                    message = "暂时无法确认画面质量，请保持正视镜头",
                    suppressActionGuidance = true
                )
            }
        }

        fun mapReasonCode(body: FaceLivenessProgressResult): String? {
            // Any one of these three fields marks the body as structured. Then only
            // capture_feedback.reason_code is read, and the top-level reason_code counts just for
            // the identity check.
            val hasStructuredFeedback = body.feedback_version != null ||
                body.baseline_ready != null ||
                body.capture_feedback != null
            val rawCode = if (hasStructuredFeedback) {
                body.capture_feedback?.reason_code
            } else {
                body.reason_code
            }
            // Identity outranks every other code and no_face, and both codes are checked, so a
            // structured body whose top-level reason_code alone says IDENTITY_INCONSISTENT still
            // aborts.
            if (body.identity_broken ||
                rawCode == "IDENTITY_INCONSISTENT" ||
                body.reason_code == "IDENTITY_INCONSISTENT"
            ) {
                return "IDENTITY_INCONSISTENT"
            }
            return when (rawCode) {
                "OK" ->
                    if (body.no_face) {
                        "NO_FACE"
                    } else {
                        "OK"
                    }
                // A structured body with no inner code, for example capture_feedback null, becomes
                // FRAME_QUALITY_UNKNOWN; a body without structured fields falls back to no_face.
                null -> {
                    if (hasStructuredFeedback) {
                        "FRAME_QUALITY_UNKNOWN"
                    } else {
                        if (body.no_face) "NO_FACE" else null
                    }
                }
                "NO_FACE" ->
                    "NO_FACE"
                "FRAME_DECODE_FAILED" ->
                    "FRAME_DECODE_FAILED"
                "MULTIPLE_FACES" ->
                    "MULTIPLE_FACES"
                "FRAME_QUALITY_UNKNOWN" ->
                    "FRAME_QUALITY_UNKNOWN"
                else -> "FRAME_QUALITY_UNKNOWN"
            }
        }
    }
}
