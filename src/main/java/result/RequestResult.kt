/*
 * Pairs a BaseBean payload with a flag telling whether the request succeeded.
 */
package result

import com.lannevel.base.http.BaseBean

data class RequestResult<T : BaseBean>(
    val isSuccess: Boolean,
    val data: T
)
