/*
 * A lifecycle owner driven by hand rather than by an activity: it starts CREATED, onStart moves it
 * through ON_START and ON_RESUME, and onStop drops it to DESTROYED so observers receive the
 * downward events.
 */
package com.lannevel.poros.vworld.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

internal class UnityLifecycle : LifecycleOwner {

    private val mRegistry: LifecycleRegistry = LifecycleRegistry(this)

    init {
        mRegistry.currentState = Lifecycle.State.CREATED
    }

    override val lifecycle: Lifecycle
        get() = mRegistry

    fun onStart() {
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    fun onStop() {
        mRegistry.currentState = Lifecycle.State.DESTROYED
    }
}
