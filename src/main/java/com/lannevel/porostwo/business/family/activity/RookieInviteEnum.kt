/*
 * Lists the rookie invite states, each pairing a string value with a Chinese description.
 */
package com.lannevel.porostwo.business.family.activity

enum class RookieInviteEnum(val value:String, val dec:String) {
    CONFIRMED("confirmed","已确认参加活动"),
    NEED_CONFIRMED("need_confirm","已发送邀请"),
    KNOWN("known", "知道了"),
    CD("cd", "已发送邀请cd中")
}
