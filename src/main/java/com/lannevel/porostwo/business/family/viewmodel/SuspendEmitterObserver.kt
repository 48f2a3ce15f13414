/*
 * Forwards each response bean, whether the request succeeded or failed, to the wrapped emitter
 * through emitOnce, so downstream code must check the bean itself to tell the two apart.
 */
package com.lannevel.porostwo.business.family.viewmodel

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.utils.emitOnce

import io.reactivex.rxjava3.core.ObservableEmitter

internal class SuspendEmitterObserver(
    private val emitter: ObservableEmitter<BaseBean>,
) : ObjectObserver<BaseBean>() {
    override fun success(result: BaseBean) = emitter.emitOnce(result)
    override fun failed(result: BaseBean) = emitter.emitOnce(result)
}
