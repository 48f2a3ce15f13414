/*
 * Response bean carrying an optional list of RecvGiftUser entries, defaulting to null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class SingOnMicUserLIst(
    val recv_gift_users:List<RecvGiftUser>? = null
) : BaseBean()
