/*
 * Handles a mic-off result. On success it clears count and runs the callback; on failure it toasts
 * the message.
 */
package com.lannevel.porostwo.business.zalvenia.list

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaMicResponse

/** 处理off麦位结果。 */
internal fun ZalveNiaViewModel.offMicResult(
    result: RequestResult<ZalveNiaMicResponse>,
    onSuccess: (() -> Unit)?,
) {
    if (result.isSuccess) {
        // Null is the counterpart of onMicResult, which stores the held position here.
        count.value = null
        onSuccess?.invoke()
    } else {
        ToastUtils.showShort(result.data.msg)
    }
}
