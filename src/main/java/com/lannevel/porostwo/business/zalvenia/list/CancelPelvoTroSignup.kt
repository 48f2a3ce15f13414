/*
 * Handles a signup-cancel result: on success it shows a toast, runs the optional callback and
 * calls loadRoomInfo for roomId; on failure it only shows the returned message as a toast.
 */
package com.lannevel.porostwo.business.zalvenia.list

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult

/**
 * 取消家族PK申请/取消报名结果回调处理
 */
internal suspend fun ZalveNiaViewModel.handleCancelPelvoTroSignup(
    result: RequestResult<BaseBean>,
    isPending: Boolean,
    onSuccess: (() -> Unit)?,
    roomId: String
) {
    if (result.isSuccess) {
        // isPending picks which of two fixed messages is shown.
        ToastUtils.showShort(if (isPending) "\u5df2\u53d6\u6d88\u62a5\u540d\u7533\u8bf7" else "\u5df2\u53d6\u6d88\u62a5\u540d")
        onSuccess?.invoke()
        loadRoomInfo(roomId)
    } else {
        ToastUtils.showShort(result.data.msg)
    }
}
