/*
 * Dismisses the EasyFloat window keyed by tag once the observed lifecycle is destroyed, tying a
 * floating view's lifetime to its owner.
 */
package com.lannevel.base.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lzf.easyfloat.EasyFloat

class EnableDragObserver : LifecycleEventObserver {
    /**
     * Must be assigned before ON_DESTROY arrives, or the lateinit read throws.
     */
    lateinit var tag: String
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                EasyFloat.dismiss(tag)
            }
            else -> {}
        }
    }
}
