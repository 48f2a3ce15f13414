/*
 * One user's talk status and time delta inside a family chat channel box status.
 */
package com.lannevel.im.kit.bean

class FamilyChatChannelUserStatusBean {

    /**
     * 用户 id
     */
    var user_id: String? = null

    var talk_status: Int = 0
    var delta_time: Long = 0
}
