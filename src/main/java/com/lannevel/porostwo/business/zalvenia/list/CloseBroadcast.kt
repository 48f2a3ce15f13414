/*
 * Routes a finished close-broadcast request on ZalveNiaViewModel to the optional callback with the
 * response, or shows the returned message as a toast.
 */
package com.lannevel.porostwo.business.zalvenia.list

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaBroadcastResponse

/**
 * 关播结果回调处理
 *
 * @param result 关播接口返回结果
 * @param onSuccess 成功后的回调
 */
internal suspend fun ZalveNiaViewModel.handleCloseBroadcast(
    result: RequestResult<ZalveNiaBroadcastResponse>,
    onSuccess: ((ZalveNiaBroadcastResponse) -> Unit)?
) {
    // Reset first, so loading ends on success and failure alike.
    loading.value = false
    if (result.isSuccess) {
        onSuccess?.invoke(result.data)
    } else {
        ToastUtils.showShort(result.data.msg)
    }
}
