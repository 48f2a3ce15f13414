/*
 * Shows the server message as a short toast when a request fails and does nothing on success.
 */
package com.lannevel.porostwo.business.family.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver

/**
 * Observer for the "silent success, noisy failure" pattern.
 */
class ErrorToastOnlyObserver : ObjectObserver<BaseBean>() {

    override fun failed(result: BaseBean) {
        ToastUtils.showShort(result.msg)
    }

    /**
     * Success has no UI effect.
     */
    override fun success(result: BaseBean) = Unit
}
