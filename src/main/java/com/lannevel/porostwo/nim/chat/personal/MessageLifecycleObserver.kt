/*
 * Ties a handler in ImMessageDispatcher.handlers to a lifecycle: on ON_DESTROY it unregisters
 * itself and removes the entry stored under key. lifecycle is lateinit, so it must be assigned
 * before that event arrives.
 */
package com.lannevel.porostwo.nim.chat.personal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.im.session.ImMessageDispatcher

class MessageLifecycleObserver : LifecycleEventObserver {
    var key = 0

    lateinit var lifecycle: Lifecycle
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                lifecycle.removeObserver(this)
                ImMessageDispatcher.handlers.remove(key)
            }
            else -> {
            }
        }
    }
}
