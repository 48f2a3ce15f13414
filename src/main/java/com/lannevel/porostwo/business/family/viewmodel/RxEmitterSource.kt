package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback

import io.reactivex.rxjava3.core.Observable as oOO0O0O
import io.reactivex.rxjava3.core.ObservableOnSubscribe as oOO0OO
import io.reactivex.rxjava3.core.ObservableEmitter as oOO0OO0O

internal class RxEmitterSource<T>(
    private val apiCall: oOO0O0O<*>,
    private val viewModel: ViewModel,
) : oOO0OO<BaseBean> {
    /**
     * Every call subscribes apiCall again under viewModel, with a fresh observer for this emitter.
     */
    override fun subscribe(emitter: oOO0OO0O<BaseBean>) {
        subscribeWithViewModelCallback(apiCall, viewModel, SuspendEmitterObserver(emitter))
    }
}
