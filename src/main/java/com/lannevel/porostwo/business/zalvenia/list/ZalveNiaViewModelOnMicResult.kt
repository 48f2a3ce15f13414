/*
 * Handles a mic-on result. On success it stores the returned position in count; on failure it
 * toasts the message.
 */
package com.lannevel.porostwo.business.zalvenia.list

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaMicResponse

/** 处理on麦位结果。 */
internal fun ZalveNiaViewModel.onMicResult(
    result: RequestResult<ZalveNiaMicResponse>,
    onSuccess: (() -> Unit)?,
) {
    if (result.isSuccess) {
        // This is set before the callback, so the callback already sees the new position.
        count.value = result.data.position
        onSuccess?.invoke()
    } else {
        ToastUtils.showShort(result.data.msg)
    }
}
