/*
 * Medal bean pairing an optional type with its target object id.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class CpMedalBean(

    val type: String? = null,//类型
    val value: String? = null//对应对象id
) : BaseBean()
