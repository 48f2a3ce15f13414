/*
 * Ties a forever-registered LiveData observer to an owner's lifecycle: the observer is attached on
 * ON_CREATE and detached on ON_DESTROY, when this lifecycle observer also removes itself.
 */
package com.lannevel.base.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 观察LiveData，当owner销毁时自动移除监听
 */
class ObserveForeverAutoRemove : LifecycleEventObserver {
    /**
     * All three fields must be assigned before this is added to a lifecycle, or the first event
     * throws.
     */
    lateinit var liveData: LiveData<Any>
    lateinit var observer: Observer<Any>
    lateinit var owner: LifecycleOwner
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> liveData.observeForever(observer)
            Lifecycle.Event.ON_DESTROY -> {
                liveData.removeObserver(observer)
                owner.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }
}
