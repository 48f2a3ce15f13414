/*
 * Shows a toast for either outcome; only a success also runs onSuccess and reloads the room.
 */
package com.lannevel.porostwo.business.zalvenia.list

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult

internal fun ZalveNiaViewModel.signupPelvoTro(
    result: RequestResult<BaseBean>,
    onSuccess: (() -> Unit)?,
    roomId: String
) {
    if (result.isSuccess) {
        ToastUtils.showShort("已发送报名申请，等待主持人确认")
        onSuccess?.invoke()
        // Reloads the room given by roomId only after onSuccess has returned.
        loadRoomInfo(roomId)
    } else {
        ToastUtils.showShort(result.data.msg)
    }
}
