/*
 * Stores fetched room details in roomInfo on success; on failure it shows the returned message as
 * a toast and leaves roomInfo as it was, and loading is never changed here.
 */
package com.lannevel.porostwo.business.zalvenia.list

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaInfo

/**
 * 获取房间详情结果回调处理
 *
 * @param result 获取房间详情接口返回结果
 */
internal suspend fun ZalveNiaViewModel.handleGetRoomInfo(
    result: RequestResult<ZalveNiaInfo>
) {
    if (result.isSuccess) {
        roomInfo.value = result.data
    } else {
        ToastUtils.showShort(result.data.msg)
    }
}
