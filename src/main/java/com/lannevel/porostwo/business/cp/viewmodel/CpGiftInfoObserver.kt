/*
 * Hands a successful CpGiftInfoBean to the supplied callback; a failed result only shows its msg
 * as a short toast and never reaches the callback.
 */
package com.lannevel.porostwo.business.cp.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.CpGiftInfoBean

/**
 * CP礼物信息观察者
 */
class CpGiftInfoObserver(private val onSuccess: (CpGiftInfoBean) -> Unit) : ObjectObserver<CpGiftInfoBean>() {
    override fun failed(result: CpGiftInfoBean) {
        ToastUtils.showShort(result.msg)
    }

    override fun success(result: CpGiftInfoBean) {
        onSuccess(result)
    }
}
