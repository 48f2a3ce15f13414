package dualstate

import com.lannevel.porostwo.utils.DualStateManager
import io.reactivex.rxjava3.core.ObservableOperator
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Lets the request through only when the manager allows the operation to start for this scene;
 * a refused one completes without sending anything.
 */
class DualStateStartHandler<T : Any>(
    private val manager: DualStateManager,
    private val sceneId: String,
    private val op: DualStateManager.Op
) : ObservableOperator<T, T> {

    override fun apply(downstream: Observer<in T>): Observer<in T> = object : Observer<T> {
        override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)

        override fun onNext(t: T) {
            if (manager.tryTransition(sceneId, op)) downstream.onNext(t)
        }

        override fun onError(e: Throwable) = downstream.onError(e)

        override fun onComplete() = downstream.onComplete()
    }
}
