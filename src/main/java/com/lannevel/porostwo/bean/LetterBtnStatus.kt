/*
 * Maps the button status strings of a letter to enum constants, each with its button and follow-up
 * texts, and turns anniversary type codes into key strings. Both lookups return a default value
 * instead of failing.
 */
package com.lannevel.porostwo.bean

/**
 * CP信状态
 */
enum class LetterBtnStatus(
    val status: String,
    val btnText: String = "",
    val nextText: String = "",
    val btn2Text: String = btnText
) {
    NONE("none"),
    LETTER_SHOW_WAL("letter_show_wall", "上墙秀恩爱", "我的信", "上墙秀恩爱"),
    WRITE_LETTER("write_letter", "给Ta写信", "不看模版，直接写信", "我也要写一封"),
    /**
     * Gives only three texts, so btn2Text takes the value of btnText.
     */
    CALTETRA_DAY_GIFT("caltetra_day_gift", "赠送纪念日礼物", "赠送纪念日礼物");

    companion object {
        /**
         * 纪念日展示类型 1:1个月 2:2个月 3:100天 4:半年 5:1年
         */
        @JvmStatic
        fun getAnniversaryType(type: String?): String {
            return when (type) {
                "1" -> "1_month"
                "2" -> "2_month"
                "3" -> "100_days"
                "4" -> "half_year"
                "5" -> "1_year"
                else -> ""
            }
        }

        /**
         * 纪念日按钮展示状态
         */
        @JvmStatic
        fun getBtnStatus(status: String?): LetterBtnStatus {
            // Matches on each constant's status field, not its enum name, so "write_letter" yields
            // WRITE_LETTER; null or unknown input yields NONE.
            return when (status) {
                LETTER_SHOW_WAL.status -> {
                    LETTER_SHOW_WAL
                }
                WRITE_LETTER.status -> {
                    WRITE_LETTER
                }
                CALTETRA_DAY_GIFT.status -> {
                    CALTETRA_DAY_GIFT
                }
                else -> {
                    NONE
                }
            }
        }
    }
}
