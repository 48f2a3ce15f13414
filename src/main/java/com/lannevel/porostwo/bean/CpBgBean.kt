/*
 * Pairs a background type string with its value; both default to null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class CpBgBean(
    val type : String? = null,
    val value : String? = null
) : BaseBean()
