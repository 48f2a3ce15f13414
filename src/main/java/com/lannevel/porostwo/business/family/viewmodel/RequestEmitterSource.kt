package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback

import io.reactivex.rxjava3.core.Observable as oOO0O0O
import io.reactivex.rxjava3.core.ObservableOnSubscribe as oOO0OO
import io.reactivex.rxjava3.core.ObservableEmitter as oOO0OO0O

/**
 * Runs the request through [subscribeWithViewModelCallback] under the caller's
 * [ViewModel] scope and forwards the resulting bean to the emitter.
 */
class RequestEmitterSource<T>(
    private val apiCall: oOO0O0O<*>,
    private val viewModel: ViewModel,
) : oOO0OO<BaseBean> {
    /**
     * Each call subscribes apiCall again with its own observer, so every emitter gets its own
     * result.
     */
    override fun subscribe(emitter: oOO0OO0O<BaseBean>) {
        subscribeWithViewModelCallback(apiCall, viewModel, EmitterResultObserver(emitter))
    }
}
