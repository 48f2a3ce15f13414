/*
 * Holds an OAID certificate as PEM text and decides whether it is close to expiry.
 */
package com.lannevel.porostwo.bean

import com.blankj.utilcode.util.TimeUtils
import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class OaidCertBean : BaseBean() {
    @SerializedName("oaid_pem")
    var oaidPem: String? = ""

    @SerializedName("expire_time")
    var expireTime: String? = ""

    @SerializedName("will_become_due")
    var willBecomeDue: Boolean? = false

    /**
     * True if the server flag is set, if expireTime is empty, or if under 15 days (1,296,000,000
     * ms) remain until expireTime.
     */
    fun isWillBecomeDue(): Boolean {
        return when {
            willBecomeDue == true -> true
            expireTime.isNullOrEmpty() -> true
            else -> TimeUtils.string2Millis(expireTime) - System.currentTimeMillis() < 15 * 24 * 3600 * 1000L
        }
    }
}
