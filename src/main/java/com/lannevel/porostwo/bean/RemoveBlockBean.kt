/*
 * Pairs a nullable success flag with nullable reason text.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class RemoveBlockBean(
    var reason: String?,
    var success: Boolean?
) : BaseBean()
