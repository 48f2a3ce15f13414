package com.lannevel.facecapture.capture

/**
 * Maps reason codes to user-facing copy.
 *
 * Only [LOCAL_FAILED] and CAMERA_UNAVAILABLE may show a caller-supplied [localMessage];
 * every other branch uses fixed text. Action-not-completed prepends the missing actions
 * when available.
 */
object ReasonMessages {
    private const val LOCAL_FAILED = "LOCAL_FAILED"

    /**
     * Converts [reasonCode] into a user-facing message. For ACTION_NOT_COMPLETED, non-empty
     * [missingLabels] are listed on a line before it; [localMessage] is only honored for
     * [LOCAL_FAILED] and CAMERA_UNAVAILABLE.
     */
    fun buildMessage(reasonCode: String?, missingLabels: List<String> = emptyList(), localMessage: String? = null): String {
        // Matching is exact and case-sensitive; a null reasonCode or any unlisted code falls
        // through to the generic else text.
        val base = when (reasonCode) {
            "CHALLENGE_FORBIDDEN",
            "FRAME_REJECTED", "BINARY_IMAGES_TOO_LARGE",
            "INVALID_BINARY_IMAGES", "CHALLENGE_REJECTED",
            "INVALID_PROCESSING_DEADLINE", "DEMO_CHALLENGE_REJECTED",
            -> "认证画面无法处理，请重新认证"

            "CHALLENGE_EXPIRED" -> "认证已过期，请重新认证"
            "CAPTURE_SESSION_INVALID" -> "认证已失效，请重新开始"
            "FRAME_DECODE_FAILED", "FRAME_READ_FAILED" -> "画面读取失败，请重新认证"
            "DAILY_ATTEMPT_LIMIT" -> "今日认证次数已用完，请明天再试"
            "SPOOF_DETECTED" -> "请使用本人实时画面完成认证"
            "IDENTITY_INCONSISTENT" -> "检测到认证人员发生变化，请重新认证"
            "MULTIPLE_FACES" -> "检测到多张人脸，请保持仅本人入镜"
            "NO_FACE" -> "没有检测到人脸，请将面部置于圆框内"
            "ACTION_NOT_COMPLETED" -> "请按提示完成全部动作后重试"
            "CAPTURE_LIMIT_REACHED" -> "本次采集未完成，请重新认证"
            "FINISH_DRAIN_TIMEOUT" -> "采集画面未能及时传输，请检查网络后重新认证"
            "SERVICE_UNAVAILABLE", "LIVENESS_SERVICE_UNAVAILABLE" -> "认证服务繁忙，请稍后重试"
            "CAMERA_PERMISSION_DENIED" -> "请开启相机权限后重新认证"
            "PREPARATION_INCOMPLETE" -> "采集准备未完成，请稍后重新认证"
            "LIVENESS_UNCERTAIN" -> "暂时无法确认活体，请在光线充足的环境下重新认证"
            "RESULT_TIMEOUT" -> "认证结果暂未返回，请返回认证中心查看状态"
            "CAPTURE_BACKPRESSURE" -> "认证识别响应过慢，请稍后重新认证"
            "CONNECTION_LOST" -> "认证连接未恢复，请检查网络后重新认证"

            "REQUEST_FAILED" -> "网络连接异常，请稍后重试"
            "CHALLENGE_RATE_LIMIT" -> "认证操作过于频繁，请稍后重试"
            "CERT_ALREADY_VERIFIED" -> "已完成真人认证"
            "ATTEMPTS_EXHAUSTED" -> "本次认证尝试次数已用完，请重新发起认证"
            // Only a null localMessage falls back to the fixed text; any non-null value, including
            // an empty one, is shown as given.
            LOCAL_FAILED, "CAMERA_UNAVAILABLE" -> localMessage ?: "采集失败，请重新认证"
            "FRAME_QUALITY_UNKNOWN" -> "暂时无法确认画面质量，请重新认证"
            "INVALID_SEQUENCE", "TRANSPORT_CHANGED", "STREAM_PROTOCOL_ERROR",
            -> "认证连接异常，请稍后重新认证"
            else -> "本次认证未完成，请重新认证"
        }
        // missingLabels are ignored for every other code. For example, ["A", "B"] with
        // ACTION_NOT_COMPLETED gives "还差：A、B", a newline, then the base text.
        if (reasonCode != "ACTION_NOT_COMPLETED" || missingLabels.isEmpty()) return base
        return "还差：${missingLabels.joinToString("、")}\n$base"
    }
}
