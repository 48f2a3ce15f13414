/*
 * Applies a finished enter-room request to ZalveNiaViewModel: it clears loading, then either
 * stores the response or shows the returned message as a toast.
 */
package com.lannevel.porostwo.business.zalvenia.list

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaEnterResponse

/**
 * 进入房间结果回调处理
 *
 * @param result 进入房间接口返回结果
 * @param onSuccess 成功后的回调
 */
internal suspend fun ZalveNiaViewModel.handleEnterRoom(
    result: RequestResult<ZalveNiaEnterResponse>,
    onSuccess: (() -> Unit)?
) {
    loading.value = false
    if (result.isSuccess) {
        // Stored before onSuccess runs, so enterResponse already holds the new data when the
        // callback fires.
        enterResponse.value = result.data
        onSuccess?.invoke()
    } else {
        ToastUtils.showShort(result.data.msg)
    }
}
