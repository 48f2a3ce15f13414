/*
 * Dismisses the EasyFloat window with this tag when the observed lifecycle reaches ON_DESTROY; tag
 * must be assigned before that event, or reading it throws.
 */
package com.lannevel.porostwo.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lzf.easyfloat.EasyFloat

/**
 * 页面销毁时关闭对应的悬浮窗
 */

class EnableDragObserver : LifecycleEventObserver {

    internal lateinit var tag: String

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> EasyFloat.dismiss(tag)
            else -> {
            }
        }
    }
}
