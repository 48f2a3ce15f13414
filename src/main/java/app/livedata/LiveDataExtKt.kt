/*
 * Null-tolerant LiveData helpers: each does nothing when the LiveData or observer is null, and
 * otherwise routes observing, removing and value setting through runInMainThread, since LiveData
 * observer registration belongs on the main thread.
 */
package app.livedata

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import livedata.MutableLiveData2
import logging.logDebug
import app.media.utils.logException
import com.lannevel.porostwo.utils.runInMainThread

fun <T> removeObserverSafely(liveData: LiveData<T>?, observer: Observer<T>?) {
    if (liveData != null && observer != null) {
        runInMainThread {
            removeObserverInternal(liveData, observer)
        }
    }
}

/**
 * Returns null for a null Context or for one that is not itself a LifecycleOwner, such as an
 * application Context.
 */
fun Context?.asLifecycleOwner(): LifecycleOwner? {
    return this as? LifecycleOwner
}

private fun <T> observeForeverInternal(
    liveData: LiveData<T>,
    observer: Observer<T>
) {
    liveData.observeForever(observer)
}

fun <T> observeForeverSafely(liveData: LiveData<T>?, observer: Observer<T>?) {
    if (liveData != null && observer != null) {
        runInMainThread {
            observeForeverInternal(liveData, observer)
        }
    }
}

/**
 * Separate JVM names keep this from clashing with the extension form, whose receiver compiles to
 * the same first parameter.
 */
@JvmName("postValueSafelyOf")
fun <T> postValueSafely(liveData: MutableLiveData2<T>?, data: T) {
    if (liveData == null) {
        return
    }
    runInMainThread {
        postValueInternal(liveData, data)
    }
}

/** The same, called on the LiveData. */
@JvmName("postValueSafelyOn")
fun <T> MutableLiveData2<T>?.postValueSafely(data: T) = postValueSafely(this, data)

private fun <T> postValueInternal(liveData: MutableLiveData2<T>, data: T) {
    // An Exception from the assignment is reported through logException and logged, not rethrown;
    // the finally log runs either way.
    try {
        liveData.value = data
        "Kai#postValueFast success，value: $data".logDebug()
    } catch (e: Exception) {
        e.logException()
        "Kai#postValueFast error，value: $data, ${e.stackTraceToString()}".logDebug(isError = true)
    } finally {
        "Kai#postValueFast finally".logDebug()
    }
}

private fun <T> removeObserverInternal(data: LiveData<T>, observer: Observer<T>) {
    data.removeObserver(observer)
}
