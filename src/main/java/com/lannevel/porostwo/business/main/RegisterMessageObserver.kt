/*
 * On its lifecycle's ON_DESTROY, removes itself as an observer and drops the "MainActivityId" P2P
 * callback from CloudManager.
 */
package com.lannevel.porostwo.business.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.cloud.CloudManager

class RegisterMessageObserver(private val lifecycle: Lifecycle) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                lifecycle.removeObserver(this)
                CloudManager.removeP2pCallback("MainActivityId")
            }
            else -> {}
        }
    }
}
