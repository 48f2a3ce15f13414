/*
 * Ends the loading state, then passes a successful response to onSuccess or toasts the failure
 * message.
 */
package com.lannevel.porostwo.business.zalvenia.list

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaBroadcastResponse

internal fun ZalveNiaViewModel.updateRoomName(
    result: RequestResult<ZalveNiaBroadcastResponse>,
    onSuccess: ((ZalveNiaBroadcastResponse) -> Unit)?
) {
    // Cleared first, so it is false for both outcomes.
    loading.value = false
    if (result.isSuccess) {
        onSuccess?.invoke(result.data)
    } else {
        ToastUtils.showShort(result.data.msg)
    }
}
