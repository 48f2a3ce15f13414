/*
 * Adapts a request result to an optional callback: the failure callback toasts the server message,
 * and success runs onSuccess, if given, with no data.
 */
package com.lannevel.porostwo.business.cp.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver

/**
 * 通用操作观察者
 */
class CpActionObserver(private val onSuccess: (() -> Unit)?) : ObjectObserver<BaseBean>() {
    override fun failed(result: BaseBean) {
        ToastUtils.showShort(result.msg)
    }

    override fun success(result: BaseBean) {
        onSuccess?.invoke()
    }
}
