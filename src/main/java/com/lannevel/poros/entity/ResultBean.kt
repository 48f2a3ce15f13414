/*
 * Open base bean carrying one nullable generic param, unset by default.
 */
package com.lannevel.poros.entity

open class ResultBean<T> : BaseBean() {
    var param: T? = null
}
