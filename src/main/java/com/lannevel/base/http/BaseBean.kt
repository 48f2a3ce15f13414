/*
 * Serializable response base with a status code and message; successful() is true only when code
 * is 0.
 */
package com.lannevel.base.http

import java.io.Serializable

open class BaseBean(
    var code: Int = 0,
    var msg: String? = null
  ) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1577077472943461887L
        const val SUCCESS = 0
    }

    fun successful(): Boolean = code == SUCCESS
}
