/*
 * Holds a show flag and an optional icon string.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class VMInfo(
        val show: Boolean,
        val icon: String?
) : BaseBean() {
}
