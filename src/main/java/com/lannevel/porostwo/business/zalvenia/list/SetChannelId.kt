/*
 * Handles a channel-setting result: success calls onSuccess, and failure toasts the response's
 * msg.
 */
package com.lannevel.porostwo.business.zalvenia.list

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaSetChannelResponse

internal fun setChannelId(
    result: RequestResult<ZalveNiaSetChannelResponse>,
    onSuccess: (() -> Unit)?,
    onFinished: (() -> Unit)?
) {
    if (result.isSuccess) {
        onSuccess?.invoke()
    } else {
        ToastUtils.showShort(result.data.msg)
    }
    // Runs for both outcomes, after onSuccess or the toast.
    onFinished?.invoke()
}
