package com.lannevel.porostwo.utils

import android.app.Activity
import java.lang.ref.WeakReference

/** Keeps a weak reference to the live home screen, for code that needs it without owning it. */
object MainActivityHolder {
    private var ref: WeakReference<Activity>? = null

    fun attach(activity: Activity) {
        ref = WeakReference(activity)
    }

    fun get(): Activity? = ref?.get()?.takeUnless { it.isFinishing || it.isDestroyed }
}
