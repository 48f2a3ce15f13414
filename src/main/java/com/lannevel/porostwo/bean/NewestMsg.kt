/*
 * Five nullable strings describe one message, timestamp included, and each starts empty rather
 * than null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class NewestMsg(
    var from_account:String? ="",
    var from_nick:String? ="",
    var msg_body :String? ="",
    var msg_id:String? ="",
    var msg_timestamp :String? ="") : BaseBean()
