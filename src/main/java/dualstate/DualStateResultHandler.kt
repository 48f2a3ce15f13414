package dualstate

import com.lannevel.porostwo.utils.DualStateManager
import io.reactivex.rxjava3.core.ObservableOperator
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

/**
 * Ends the operation in the manager: a success when the answer's code is 0, a failure for any
 * other code or an error. The answer itself is passed on unchanged.
 */
class DualStateResultHandler(
    private val manager: DualStateManager,
    private val sceneId: String,
    private val op: DualStateManager.Op
) : ObservableOperator<String, String> {

    override fun apply(downstream: Observer<in String>): Observer<in String> = object : Observer<String> {
        override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)

        override fun onNext(t: String) {
            val code = runCatching { JSONObject(t).getInt("code") }.getOrDefault(-1)
            manager.finishTransition(sceneId, op, code == 0)
            downstream.onNext(t)
        }

        override fun onError(e: Throwable) {
            manager.finishTransition(sceneId, op, false)
            downstream.onError(e)
        }

        override fun onComplete() = downstream.onComplete()
    }
}
