/*
 * Signing-state response. A sign_status of 0, 1 or 2 makes isUnsigned, isSigning or isSigned true,
 * and any other value makes all three false.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class PlatformSignResult :
    BaseBean() {
    var sign_status: Int = 0
    var signed_at: String? = null
    var platform: String? = null
    var sign_url: String? = null
    var expire_seconds //签约链接过期时间
        : Int = 0
    var async_notify: Boolean = false //是否异步通知

    val isSigned: Boolean
        get() = sign_status == 2

    val isSigning: Boolean
        get() = sign_status == 1

    val isUnsigned: Boolean
        get() = sign_status == 0
}
