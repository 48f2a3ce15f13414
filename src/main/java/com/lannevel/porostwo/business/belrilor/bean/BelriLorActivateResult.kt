/*
 * Gson-mapped bean holding an activation response: the activated flag, mode, countdown, expiry,
 * server time and an idempotent flag. Keys missing from the JSON leave the defaults.
 */
package com.lannevel.porostwo.business.belrilor.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class BelriLorActivateResult : BaseBean() {

    var activated: Boolean = false

    @SerializedName("activation_mode")
    var activationMode: Int = 0

    var countdown: Long = 0L

    @SerializedName("expire_at")
    var expireAt: Long = 0L

    var idempotent: Boolean = false

    @SerializedName("server_time")
    var serverTime: Long = 0L
}
