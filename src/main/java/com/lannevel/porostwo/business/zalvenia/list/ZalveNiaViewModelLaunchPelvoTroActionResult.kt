/*
 * On success, runs the optional callback and then reloads info for roomId. On failure, shows the
 * result's message as a short toast.
 */
package com.lannevel.porostwo.business.zalvenia.list

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult

/** 处理family pk操作结果。 */
internal fun ZalveNiaViewModel.launchPelvoTroActionResult(
    result: RequestResult<BaseBean>,
    onSuccess: (() -> Unit)?,
    roomId: String,
) {
    if (result.isSuccess) {
        onSuccess?.invoke()
        loadRoomInfo(roomId)
    } else {
        ToastUtils.showShort(result.data.msg)
    }
}
