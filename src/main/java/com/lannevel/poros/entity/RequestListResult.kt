/*
 * Success flag plus a possibly null list of bean results.
 */
package com.lannevel.poros.entity

data class RequestListResult<T : BaseBean>(val isSuccess: Boolean, val data: List<T>?) : BaseBean()
