/*
 * Success flag paired with one non-null bean result value.
 */
package com.lannevel.poros.entity

data class RequestResult<T : BaseBean>(val isSuccess: Boolean, val data: T)
