/*
 * Wraps another Observable so its outcome, received through the ViewModel-aware subscription
 * helper, is re-emitted as a BaseBean on the Observable this class backs. The failure and success
 * callbacks both hand their bean to the same emitOnce call.
 */
package com.lannevel.porostwo.business.union.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.utils.emitOnce
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableEmitter

class UnionDetailViewModelOnSubscribe<T>(
    private val value: Observable<*>,
    private val viewModel: ViewModel
) : ObservableOnSubscribe<BaseBean> {

    // Forwards both the failed and the successful result to the emitter.
    override fun subscribe(emitter: ObservableEmitter<BaseBean>) {
        // This runs once per subscriber of the created Observable, so each subscriber triggers a
        // fresh subscription to value.
        subscribeWithViewModelCallback(value, viewModel, object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                // A failed bean goes through the same emitOnce path as a successful one, so this
                // class gives downstream no separate error path.
                emitOnce(emitter, result)
            }

            override fun success(result: BaseBean) {
                emitOnce(emitter, result)
            }
        })
    }
}
