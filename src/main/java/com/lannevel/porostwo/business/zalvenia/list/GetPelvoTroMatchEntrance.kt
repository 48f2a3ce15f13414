package com.lannevel.porostwo.business.zalvenia.list

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.bean.NormalGamePelvoTroEntrance

/**
 * 获取家族PK入口结果回调处理
 */
internal suspend fun ZalveNiaViewModel.handleGetPelvoTroMatchEntrance(
    result: RequestResult<NormalGamePelvoTroEntrance>
) {
    // Loading is not touched here; on failure pelvoTroEntrance keeps its previous value.
    if (result.isSuccess) {
        pelvoTroEntrance.value = result.data
    } else {
        ToastUtils.showShort(result.data.msg)
    }
}
