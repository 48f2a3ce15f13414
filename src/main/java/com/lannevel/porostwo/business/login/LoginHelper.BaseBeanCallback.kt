/*
 * Forwards both success and failure results of a BaseBean request to one optional lambda; a null
 * lambda ignores both.
 */
package com.lannevel.porostwo.business.login

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver

class BaseBeanCallback(private val callback: ((BaseBean) -> Unit)?) :
    ObjectObserver<BaseBean>() {

    override fun failed(result: BaseBean) {
        callback?.invoke(result)
    }

    override fun success(result: BaseBean) {
        callback?.invoke(result)
    }
}
