/*
 * Mutable bean whose fields are all nullable and start as null, so a missing key stays distinct
 * from false or zero.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class BriefInfo : BaseBean() {
    var cp_user_id: String? = null
    var family_id: String? = null
    var anniversary_type: Int? = null
    var countdown: Int? = null
    var is_anniversary_day: Boolean? = null
    var family_im_room_id: String? = null
    var is_anniversary_period: Boolean? = null
    var is_online: Boolean? = null
}
