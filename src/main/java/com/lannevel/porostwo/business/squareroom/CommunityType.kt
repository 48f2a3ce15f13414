/*
 * Community kinds, each pairing an integer value with a Chinese description label.
 */
package com.lannevel.porostwo.business.squareroom

enum class CommunityType(val value: Int, val desc: String) {
    /**
     * 家族
     */
    FAMILY(1, "家族"),

    /**
     * 车队
     */
    CAR_TEAM(2, "车队"),

    /**
     * 小组
     */
    GROUP(3, "小组");
}
