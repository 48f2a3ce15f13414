package com.lannevel.porostwo.business.family.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.DinnerCreateInfo

/**
 * The callback runs only on success; failure only passes the server msg to ToastUtils.showShort.
 */
class DinnerCreateObserver(private val callback: (DinnerCreateInfo) -> Unit) :
    ObjectObserver<DinnerCreateInfo>() {

    override fun failed(result: DinnerCreateInfo) {
        ToastUtils.showShort(result.msg)
    }

    override fun success(result: DinnerCreateInfo) {
        callback.invoke(result)
    }
}
