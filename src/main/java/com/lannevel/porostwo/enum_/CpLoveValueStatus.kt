/*
 * Pairs each status with a unique integer code from 1 to 8 and a Chinese description.
 */
package com.lannevel.porostwo.enum_

enum class CpLoveValueStatus(val value: Int, val dec: String) {

    NO_CP(1, "无唯一CP"),
    NO_LINK(2, "自己未上麦"),
    NO_LINK_OTHER(3, "对方未上麦"),
    NO_SPAKING(4, "自己未开口"),
    NO_SPAKING_OTHER(5, "对方未开口"),
    LIMITED(6, "转圈达到最高次数"),
    RUNNING(7, "正常转圈"),
    BEGIN_RUNNING(8, "共同上麦开始"),
}
