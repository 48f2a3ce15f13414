/*
 * Pairs each spoken prompt with its text and with an audio asset path built from the constant's
 * name. Lookup helpers turn an action name into its clip, or into the matching wrong-direction
 * clip.
 */
package com.lannevel.facecapture.capture

enum class LivenessVoiceClip(val text: String) {
    PREPARE("请正对镜头，将脸放进圆框"),
    TURN_LEFT("请向左转头，再看回镜头"),
    TURN_RIGHT("请向右转头，再看回镜头"),
    LOOK_UP("请抬头，再看回镜头"),
    LOOK_DOWN("请低头，再看回镜头"),
    BLINK("请自然眨眼一次"),
    OPEN_MOUTH("请张开嘴，再闭上"),
    NOD("请点头一次"),
    // Prompts used when the user moves in the wrong direction.
    WRONG_LEFT("另一边，请向左转头"),
    WRONG_RIGHT("另一边，请向右转头"),
    WRONG_UP("请向上抬头"),
    WRONG_DOWN("请向下低头"),
    CORRECT("对，请自然完成动作"),
    MORE("方向正确，再继续一点"),
    RECENTER("请看回镜头"),
    OPEN_EYES("请自然睁开眼睛"),
    CLOSE_MOUTH("请闭上嘴巴"),
    CHECKING("正在确认，无需重复动作"),
    PROCESSING("正在处理，请稍候"),
    ACTION_COMPLETE("动作完成"),
    COLLECTED("动作采集完成，请稍候"),
    NETWORK("连接正在恢复，请稍候"),
    SUCCESS("认证成功"),
    ONE_PERSON("请仅本人入镜"),
    FACE_IN_FRAME("请将面部完整放进圆框");

    /**
     * For example, TURN_LEFT gives liveness_voice/turn_left.m4a.
     */
    val assetPath: String
        get() = "liveness_voice/${name.lowercase()}.m4a"

    companion object {
        /**
         * Matches names exactly, case included; a null or unknown name gives null.
         */
        fun fromName(action: String?): LivenessVoiceClip? =
            values().firstOrNull { it.name == action }

        /**
         * Only the four head-movement actions map to a WRONG_ clip. Other names, such as BLINK,
         * return their own clip through fromName.
         */
        fun wrongClipFor(action: String?): LivenessVoiceClip? = when (action) {
            "TURN_LEFT" -> WRONG_LEFT
            "TURN_RIGHT" -> WRONG_RIGHT
            "LOOK_UP" -> WRONG_UP
            "LOOK_DOWN" -> WRONG_DOWN
            else -> fromName(action)
        }
    }
}
