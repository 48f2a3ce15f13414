package com.lannevel.porostwo.business.multicloud.mcchannel

import androidx.lifecycle.ViewModel
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback
import reactive.ApiCall
import reactive.ApiEmitter
import reactive.ApiSource

/**
 * Each subscription runs the call with the given ViewModel and a new observer for that emitter.
 */
class ViewModelEmitterSecond<T>(private val source: ApiCall, private val model: ViewModel) : ApiSource {

    override fun subscribe(emitter: ApiEmitter) {
        source.subscribeWithViewModelCallback(model, ViewModelEmitterSecondObserver(emitter))
    }
}
