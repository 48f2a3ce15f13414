/*
 * Flat holder for a male and female user pair, with the nickname, avatar and id of each, plus
 * score, point balance, an alert flag and remaining time, which defaults to 1.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class LeadPointRelation : BaseBean() {

    var score: String? = null
    var female_avatar_url: String? = null
    var female_nick_name: String? = null
    var male_avatar_url: String? = null
    var male_nick_name: String? = null
    var male_user_id: String? = null
    var female_user_id: String? = null
    var point_balance: String? = null
    var is_alert: Boolean = false
    var remaining_time: Long = 1


}
