/*
 * Applies a room-list result: loading is cleared on both outcomes, success replaces roomList with
 * the response's list, and failure shows the message as a toast and keeps the old list.
 */
package com.lannevel.porostwo.business.zalvenia.list

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaListResponse

/**
 * 获取房间列表结果回调处理
 *
 * @param result 获取房间列表接口返回结果
 */
internal suspend fun ZalveNiaViewModel.handleGetRoomList(
    result: RequestResult<ZalveNiaListResponse>
) {
    loading.value = false
    if (result.isSuccess) {
        roomList.value = result.data.list
    } else {
        ToastUtils.showShort(result.data.msg)
    }
}
