/*
 * Bridges a request into an Observable source: each subscription runs apiCall under the view model
 * through subscribeWithViewModelCallback and forwards the resulting bean, success or failure, to
 * the subscriber's emitter.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableEmitter

internal class RxEmitterSource<T>(
    private val apiCall: Observable<*>,
    private val viewModel: ViewModel,
) : ObservableOnSubscribe<BaseBean> {
    override fun subscribe(emitter: ObservableEmitter<BaseBean>) {
        subscribeWithViewModelCallback(apiCall, viewModel, SuspendEmitterObserver(emitter))
    }
}
