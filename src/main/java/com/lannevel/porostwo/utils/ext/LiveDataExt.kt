/*
 * These are null-tolerant LiveData helpers: a Context cast to LifecycleOwner, plus value setting,
 * forever-observing and observer removal. Each helper returns silently when the receiver or
 * observer is null, and otherwise does its work inside runOnMainThread.
 */
package com.lannevel.porostwo.utils.ext

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.lannevel.base.ext.logAndReport
import com.lannevel.porostwo.printIfDebug
import com.lannevel.porostwo.utils.runInMainThread as runOnMainThread
import androidx.lifecycle.MutableLiveData

fun Context?.takeIfLifeCycleOwner(): LifecycleOwner? {
    return this as? LifecycleOwner
}

/**
 * Unlike postValue, this assigns value directly inside the runOnMainThread block. Any Exception
 * thrown while setting the value or notifying observers is caught and reported with its stack
 * trace rather than rethrown.
 */
fun <T> MutableLiveData<T>?.postValueFast(value: T) {
    if (this == null) return

    this.also {
        runOnMainThread {
            try {
                it.value = value
                "Kai#postValueFast success，value: $value".logAndReport()
            } catch (e: Exception) {
                e.printIfDebug()
                "Kai#postValueFast error，value: $value, ${e.stackTraceToString()}".logAndReport(null, true)
            } finally {
                "Kai#postValueFast finally".logAndReport()
            }
        }
    }
}

fun <T> LiveData<T>?.observerForEverSafety(observer: Observer<T>?) {
    if (this == null || observer == null) return
    runOnMainThread {
        this@observerForEverSafety.observeForever(observer)
    }
}

/**
 * Pass the same observer instance that was given to observerForEverSafety; a different instance
 * removes nothing.
 */
fun <T> LiveData<T>?.removeObserverSafety(observer: Observer<T>?) {
    if (this == null || observer == null) return
    runOnMainThread {
        this@removeObserverSafety.removeObserver(observer)
    }
}
