/*
 * Immutable holder for an optional icon string and name, both defaulting to null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class XinwuInfoBean(
    val icon: String? = null,
    val name: String? = null
) : BaseBean()
