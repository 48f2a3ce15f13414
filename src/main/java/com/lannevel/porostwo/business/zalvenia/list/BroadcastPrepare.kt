/*
 * Routes a finished broadcast-prepare request on ZalveNiaViewModel to the optional success
 * callback, or shows the returned message as a toast.
 */
package com.lannevel.porostwo.business.zalvenia.list

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaBroadcastPrepareResponse

/**
 * 预备广播结果回调处理
 *
 * @param result 预备广播接口返回结果
 * @param onSuccess 成功后的回调
 */
internal suspend fun ZalveNiaViewModel.handleBroadcastPrepare(
    result: RequestResult<ZalveNiaBroadcastPrepareResponse>,
    onSuccess: ((ZalveNiaBroadcastPrepareResponse) -> Unit)?
) {
    // Cleared before branching, so loading ends on both success and failure.
    loading.value = false
    if (result.isSuccess) {
        onSuccess?.invoke(result.data)
    } else {
        ToastUtils.showShort(result.data.msg)
    }
}
