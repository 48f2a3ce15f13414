/*
 * Reports the outcome of an invite request as a short toast: the server's message on failure, or a
 * fixed waiting-for-acceptance text on success.
 */
package com.lannevel.porostwo.business.live.view

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver

class InviteObserver : ObjectObserver<BaseBean>() {
    override fun failed(result: BaseBean) {
        ToastUtils.showShort(result.msg)
    }

    override fun success(result: BaseBean)  {
        ToastUtils.showShort("等待对方同意")
    }
}
