/*
 * Routes a CpOrderDetailBean result: success passes the whole bean to onSuccess, and failure shows
 * the bean's msg in a short toast and stops there.
 */
package com.lannevel.porostwo.business.cp.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.CpOrderDetailBean

/**
 * CP订单详情观察者
 */
class CpOrderDetailObserver(private val onSuccess: (CpOrderDetailBean) -> Unit) : ObjectObserver<CpOrderDetailBean>() {
    override fun failed(result: CpOrderDetailBean) {
        ToastUtils.showShort(result.msg)
    }

    override fun success(result: CpOrderDetailBean) {
        onSuccess(result)
    }
}
