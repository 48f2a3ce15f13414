package com.lannevel.porostwo.business.family.viewmodel

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.utils.emitOnce

import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Observer that forwards every [BaseBean] (both success and failure bodies) into the
 * emitter once.
 */
class EmitterResultObserver(
    private val emitter: ObservableEmitter<BaseBean>,
) : ObjectObserver<BaseBean>() {
    /**
     * Failure bodies are emitted like successes; the receiver must inspect the bean to tell them
     * apart.
     */
    override fun success(result: BaseBean) = emitter.emitOnce(result)
    override fun failed(result: BaseBean) = emitter.emitOnce(result)
}
