package com.lannevel.porostwo.business.family.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver

/**
 * Generic observer that surfaces a toast on failure and ignores success.
 */
class FailureToastObserver : ObjectObserver<BaseBean>() {

    override fun failed(result: BaseBean) {
        ToastUtils.showShort(result.msg)
    }

    /**
     * Success does nothing; callers that need the result must use an observer that forwards it.
     */
    override fun success(result: BaseBean) {
        // Intentionally silent.
    }
}
