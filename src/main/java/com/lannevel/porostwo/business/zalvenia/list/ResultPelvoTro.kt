package com.lannevel.porostwo.business.zalvenia.list

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaPelvoTroResultDialog

internal fun ZalveNiaViewModel.resultPelvoTro(
    result: RequestResult<ZalveNiaPelvoTroResultDialog>,
    onSuccess: ((ZalveNiaPelvoTroResultDialog) -> Unit)?,
    onFinished: (() -> Unit)?
) {
    if (result.isSuccess) {
        // pelvoTroResult is set before onSuccess runs, so the callback can already read it.
        pelvoTroResult.value = result.data
        onSuccess?.invoke(result.data)
    } else {
        ToastUtils.showShort(result.data.msg)
    }
    // onFinished runs after either branch, on success and failure alike.
    onFinished?.invoke()
}
