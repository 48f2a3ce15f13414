/*
 * Lifecycle observer that calls FragmentBindingDelegate.clearBinding with null arguments when its
 * owner reaches ON_DESTROY.
 */
package com.lannevel.base.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class DestroyViewObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        FragmentBindingDelegate.clearBinding(null, null)
    }
}
