/*
 * Lists the room and scene kinds a gift animation can play in, and each constant carries a string
 * value equal to its own name.
 */
package com.lannevel.porostwo.business.gift.enum_

enum class GiftAnimRoomType(val value: String) {
    /**
     * 家族房
     */
    FAMILY("FAMILY"),

    /**
     * 家族MC邀请
     */
    FAMILY_MC("FAMILY_MC"),

    /**
     * p2p语音
     */
    P2P_CHAT("P2P_CHAT"),

    /**
     * 首页
     */
    MAIN_HOME("MAIN_HOME"),

    /**
     * 直播间
     */
    LIVE("LIVE"),

    /**
     * 平台活动
     */
    PLATFORM_ACTIVITY("PLATFORM_ACTIVITY"),

    FLOAT_VIEW("FLOAT_VIEW"),
}
