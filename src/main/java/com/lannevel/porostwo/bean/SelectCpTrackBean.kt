/*
 * Mutable holder of tracking fields, each starting as an empty string.
 */
package com.lannevel.porostwo.bean

class SelectCpTrackBean {
    /**
     * Instance properties, not companion constants.
     */
    val MALE = "male"
    val FEMALE = "female"
    val REBOOT = "reboot"
    val SUCCESS = "success"
    val FAIL = "fail"

    var process_id = ""

    var result_id = ""

    var room_id = ""

    var room_type = ""

    var invite_result = ""

    var target_id = ""
    var result = ""
}
