/*
 * One relation entry; remaining_time and level start at 1, not 0, so they read as 1 until set.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class CirclePointRelation : BaseBean() {
    var male_user_id: String? = null
    var nick_name: String? = null
    var avatar_url: String? = null
    var score: String? = null
    var remaining_time: Long = 1
    var level: Int = 1
    var point_balance: String? = null
    var is_alert: Boolean = false
    var is_unique_cp: Boolean = false
    var cp_avatar_frame_url: String? = null
}
