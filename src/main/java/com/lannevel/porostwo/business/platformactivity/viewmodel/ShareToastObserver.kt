/*
 * Shows the server's message as a short toast on both success and failure, for requests whose
 * response data is not needed.
 */
package com.lannevel.porostwo.business.platformactivity.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver

class ShareToastObserver : ObjectObserver<BaseBean>() {
    override fun success(result: BaseBean) {
        ToastUtils.showShort(result.msg)
    }

    override fun failed(result: BaseBean) {
        ToastUtils.showShort(result.msg)
    }
}
