/*
 * Adapts an ApiCall into an RxJava ObservableOnSubscribe: each subscription runs the call through
 * subscribeWithViewModelCallback with the given ViewModel and hands the result to
 * ViewModelEmitterSecondObserver, which emits it once.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel

import androidx.lifecycle.ViewModel
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback
import reactive.ApiCall
import reactive.ApiEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe as ApiSource

class ViewModelEmitterSecond<T>(private val source: ApiCall<*>, private val model: ViewModel) : ApiSource<BaseBean> {

    override fun subscribe(emitter: ApiEmitter<BaseBean>) {
        source.subscribeWithViewModelCallback(model, ViewModelEmitterSecondObserver(emitter))
    }
}
