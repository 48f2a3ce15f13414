package com.lannevel.porostwo.business.family.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver

/**
 * 撤销长老统一处理
 */
class RevokeElderObserver : ObjectObserver<BaseBean>() {

    /**
     * Failure passes the server msg to ToastUtils.showShort; success text is fixed.
     */
    override fun failed(result: BaseBean) {
        ToastUtils.showShort(result.msg)
    }

    override fun success(result: BaseBean) {
        ToastUtils.showShort("已撤销长老身份")
    }
}
