/*
 * On the observed lifecycle's ON_DESTROY event, clears the binding held by
 * FragmentViewBindingProperty by passing nulls.
 */
package com.lannevel.porostwo.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class FragmentBindingObserver: LifecycleObserver {
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        //解除持有binding对象
        FragmentViewBindingProperty.setBinding(null, null)
    }
}
