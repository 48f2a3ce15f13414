/*
 * Ties a LiveData observer registered with observeForever to a lifecycle. On ON_CREATE it
 * subscribes, and on ON_DESTROY it unsubscribes and detaches itself from owner's lifecycle. All
 * three lateinit fields must be set before the first event, or reading them throws.
 */
package com.lannevel.porostwo.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 生命周期监听
 */
class AutoRemoveLiveDataObserver : LifecycleEventObserver {

    internal lateinit var liveData: LiveData<Any>
    internal lateinit var observer: Observer<Any>
    internal lateinit var owner: LifecycleOwner

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> liveData.observeForever(observer)
            Lifecycle.Event.ON_DESTROY -> {
                liveData.removeObserver(observer)
                owner.lifecycle.removeObserver(this)
            }
            else -> {
            }
        }
    }
}
