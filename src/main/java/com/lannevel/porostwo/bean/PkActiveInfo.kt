/*
 * Plain holder for one active PK: two family infos, a flame value, a user count, a family id, and
 * IM and RTC room ids.
 */
package com.lannevel.porostwo.bean

class PkActiveInfo {
    var family_1_info: PKFamilyInfo? = null
    var family_2_info: PKFamilyInfo? = null
    var live_flame_value: String? = null
    var user_cnt: Int = 0
    var family_id: String? = null
    var jq_im_room_id: String? = null
    var jq_rtc_room_id: String? = null
}
