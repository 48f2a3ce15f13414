package com.lannevel.porostwo.business.family.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver

/**
 * Success surfaces a "设置成功" toast; failure passes
 * the server message through verbatim.
 */
class SettingsSavedObserver : ObjectObserver<BaseBean>() {

    override fun failed(result: BaseBean) {
        ToastUtils.showShort(result.msg)
    }

    /**
     * Fixed success text; any msg the server returned is ignored.
     */
    override fun success(result: BaseBean) {
        ToastUtils.showShort("设置成功")
    }
}
