/*
 * One reward entry; can_receive and finish_receive default to false, and every other field stays
 * null until set.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class CheckRewardItem : BaseBean() {
    var award_icon: String? = null
    var award_name: String? = null
    var award_id: String? = null
    var day: String? = null
    var award_type: Int? = null
    var ex: String? = null
    var can_receive: Boolean = false
    var finish_receive: Boolean = false
    var receive_status_desc: String? = null

}
