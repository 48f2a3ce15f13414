/*
 * Enumerates the stages of joining, switching and leaving an NERtc channel, each with a numeric
 * code and a text description.
 */
package com.lannevel.lib.avchat.netease.nrtc

/**
 * Codes run 0 to 10 in declaration order, so each equals its ordinal; for example,
 * NE_RTC_JOIN_FAIL has code 3. Both properties are var, so this match holds only until code is
 * reassigned.
 */
enum class NERtcState(var code: Int, var desc: String) {
    /**
     * 初始状态/退出
     */
    NE_RTC_INIT(0,"初始状态/退出"),

    /**
     * 开始加入频道
     */
    NE_RTC_JOIN_START(1,"开始加入频道"),

    /**
     * 加入频道成功
     */
    NE_RTC_JOIN_SUCCESS(2,"加入频道成功"),

    /**
     * 加入频道失败
     */
    NE_RTC_JOIN_FAIL(3,"加入频道失败"),

    /**
     * 开始切换频道
     */
    NE_SWITCH_CHANNEL_START(4,"开始切换频道"),

    /**
     * 切换过程中上一个频道离开成功
     */
    NE_SWITCH_CHANNEL_LEAVE_SUCCESS(5,"切换过程中上一个频道离开成功"),

    /**
     * 切换频道成功
     */
    NE_SWITCH_CHANNEL_SUCCESS(6,"切换频道成功"),

    /**
     * 切换频道失败
     */
    NE_SWITCH_CHANNEL_FAIL(7,"切换频道失败"),

    /**
     * 开始离开频道
     */
    NE_RTC_LEAVE_START(8,"开始离开频道"),

    /**
     * 离开频道成功
     */
    NE_RTC_LEAVE_SUCCESS(9,"离开频道成功"),

    /**
     * 离开频道失败
     */
    NE_RTC_LEAVE_FAIL(10,"离开频道失败")
}
