/*
 * Holds two platform choices, both defaulting to 1, plus room ids that start empty and a pull URL
 * that starts null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class CloudRtcTypeConfigBean : BaseBean() {
    var rtc_platform = 1

    var im_platform = 1
    var jq_rtc_room_id = ""
    var jq_im_room_id: String? = ""
    var jq_rtc_pull_url: String? = null
}
