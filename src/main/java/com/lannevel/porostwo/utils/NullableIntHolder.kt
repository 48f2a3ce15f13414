/*
 * Stores one process-wide nullable Int that setValue overwrites.
 */
package com.lannevel.porostwo.utils

object NullableIntHolder {
    private var value: Int? = null
    fun setValue(integer: Int?) {
        this.value = integer
    }
}
