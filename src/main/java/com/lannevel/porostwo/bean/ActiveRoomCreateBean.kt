/*
 * Room-creation result whose defaults keep message, success and info non-null, with info starting
 * as InfoBean().
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class ActiveRoomCreateBean(
    var message: String = "default msg",
    var success: Boolean = false,
    var info: InfoBean = InfoBean()
) : BaseBean()
