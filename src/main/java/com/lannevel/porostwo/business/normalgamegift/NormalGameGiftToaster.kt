package com.lannevel.porostwo.business.normalgamegift

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean

/** Shows a failed gift-box request's server message; a blank message shows nothing. */
object NormalGameGiftToaster {
    fun handleFailure(result: BaseBean) {
        val msg = result.msg
        if (!msg.isNullOrBlank()) ToastUtils.showShort(msg)
    }
}
