/*
 * Handles an approve-or-reject signup result; loading is left untouched, and a failure only shows
 * the returned message as a toast.
 */
package com.lannevel.porostwo.business.zalvenia.list

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult

/**
 * 确认/拒绝家族PK报名结果回调处理
 */
internal suspend fun ZalveNiaViewModel.handleConfirmPelvoTroSignup(
    result: RequestResult<BaseBean>,
    approved: Boolean,
    onSuccess: (() -> Unit)?,
    roomId: String
) {
    if (result.isSuccess) {
        // approved picks the toast text; the callback runs before loadRoomInfo is called for
        // roomId.
        ToastUtils.showShort(if (approved) "\u5df2\u540c\u610f\u62a5\u540d" else "\u5df2\u62d2\u7edd\u62a5\u540d")
        onSuccess?.invoke()
        loadRoomInfo(roomId)
    } else {
        ToastUtils.showShort(result.data.msg)
    }
}
