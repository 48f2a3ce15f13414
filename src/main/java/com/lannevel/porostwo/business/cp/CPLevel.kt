/*
 * Maps numeric cp levels to enum constants, each with a label and an audio URL built from a
 * per-level mp3 name.
 */
package com.lannevel.porostwo.business.cp

import androidx.annotation.Keep
import app.media.utils.AppUtils.buildMp3Url

/**
 * cp级别 1: 陌生人, 5：唯一白银cp, 6：唯一铂金CP, 7：唯一钻石CP, 8：唯一王者CP, 9：唯一至尊CP, 10：唯一旷世CP。
 */
@Keep
enum class CPLevel(val level: Int, val desc: String) {
    NONE(1, "陌生人") {
        override fun getAudioResId(): String {
            // The lowest level has no sound and returns an empty string instead of a built URL, so
            // callers must handle that case.
            return ""
        }
    },
    SILVER_CP(5, "唯一白银cp") {
        override fun getAudioResId() = buildMp3Url("cp_success_level5")
    },
    PLATINUM_CP(6, "唯一铂金CP") {
        override fun getAudioResId() = buildMp3Url("cp_success_level6")
    },
    DIAMOND_CP(7, "唯一钻石CP") {
        override fun getAudioResId() = buildMp3Url("cp_success_level7")
    },
    KING_CP(8, "唯一王者CP") {
        override fun getAudioResId() = buildMp3Url("cp_success_level8")
    },
    SUPREME_CP(9, "唯一至尊CP") {
        override fun getAudioResId() = buildMp3Url("cp_success_level9")
    },
    UNPARALLELED_CP(10, "唯一旷世CP") {
        override fun getAudioResId() = buildMp3Url("cp_success_level10")
    };

    companion object {
        /**
         * Scans all constants in order. Numbers without a constant, such as 2 to 4 or 0, yield
         * null rather than NONE.
         */
        fun fromLevel(level: Int): CPLevel? {
            return values().firstOrNull { it.level == level }
        }
    }

    abstract fun getAudioResId(): String

}
