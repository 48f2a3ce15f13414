/*
 * Mutable holder for one kin-related message; every field has a default, so an instance can be
 * built empty and filled field by field.
 */
package com.lannevel.im.kit.bean

class MsgKinDetail {
    var rec_id: String? = ""
    var user_id: String? = null
    var target_user_id: String? = null
    var kin_is_success = false
    var kin_type = 0
    var kin_desc: String = ""
    var kin_relation_desc: String? = ""
    var duration = 0
    var gift_id = 0
    var gift_icon: String? = null
    var invite_desc: String? = null
    var invite_small_desc: String? = null
    var gift_delay = false
    var delay_desc: String? = ""
    /**
     * Unlike the Int duration, the total is held as text and starts as "0".
     */
    var total_duration: String = "0"

}
