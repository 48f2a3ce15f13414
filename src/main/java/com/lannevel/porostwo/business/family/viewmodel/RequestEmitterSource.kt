package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Runs the request through [subscribeWithViewModelCallback] under the caller's
 * [ViewModel] scope and forwards the resulting bean to the emitter.
 */
class RequestEmitterSource<T>(
    private val apiCall: Observable<*>,
    private val viewModel: ViewModel,
) : ObservableOnSubscribe<BaseBean> {
    /**
     * Each call subscribes apiCall again with its own observer, so every emitter gets its own
     * result.
     */
    override fun subscribe(emitter: ObservableEmitter<BaseBean>) {
        subscribeWithViewModelCallback(apiCall, viewModel, EmitterResultObserver(emitter))
    }
}
