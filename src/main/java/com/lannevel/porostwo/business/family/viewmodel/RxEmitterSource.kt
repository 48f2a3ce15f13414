package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback

import o0ooo0oo.oOO0O0O
import o0ooo0oo.oOO0OO
import o0ooo0oo.oOO0OO0O

internal class RxEmitterSource<T>(
    private val apiCall: oOO0O0O,
    private val viewModel: ViewModel,
) : oOO0OO {
    /**
     * Every call subscribes apiCall again under viewModel, with a fresh observer for this emitter.
     */
    override fun OooO00o(emitter: oOO0OO0O) {
        subscribeWithViewModelCallback(apiCall, viewModel, SuspendEmitterObserver(emitter))
    }
}
