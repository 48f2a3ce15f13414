package com.lannevel.porostwo.business.family.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver

/**
 * Observer that shows the server message on failure.
 *
 * Success is fully suppressed.
 */
class SilentSuccessObserver : ObjectObserver<BaseBean>() {

    override fun failed(result: BaseBean) {
        ToastUtils.showShort(result.msg)
    }

    /**
     * Success has no effect at all; only failure passes the server msg on.
     */
    override fun success(result: BaseBean) {
        // Intentionally silent.
    }
}
