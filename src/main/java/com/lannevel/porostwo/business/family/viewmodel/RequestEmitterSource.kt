package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback

import o0ooo0oo.oOO0O0O
import o0ooo0oo.oOO0OO
import o0ooo0oo.oOO0OO0O

/**
 * Runs the request through [subscribeWithViewModelCallback] under the caller's
 * [ViewModel] scope and forwards the resulting bean to the emitter.
 */
class RequestEmitterSource<T>(
    private val apiCall: oOO0O0O,
    private val viewModel: ViewModel,
) : oOO0OO {
    /**
     * Each call subscribes apiCall again with its own observer, so every emitter gets its own
     * result.
     */
    override fun OooO00o(emitter: oOO0OO0O) {
        subscribeWithViewModelCallback(apiCall, viewModel, EmitterResultObserver(emitter))
    }
}
