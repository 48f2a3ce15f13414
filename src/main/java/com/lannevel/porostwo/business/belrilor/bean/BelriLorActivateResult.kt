package com.lannevel.porostwo.business.belrilor.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every field starts at false or zero until it is filled from a response.
 */
class BelriLorActivateResult : BaseBean() {

    var activated: Boolean = false

    @o000OO_2("activation_mode")
    var activationMode: Int = 0

    var countdown: Long = 0L

    @o000OO_2("expire_at")
    var expireAt: Long = 0L

    var idempotent: Boolean = false

    @o000OO_2("server_time")
    var serverTime: Long = 0L
}
