package com.lannevel.porostwo.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Inflates a generated view binding into parent, as the list row views build their own layouts:
 * through the binding's inflate(inflater, parent, attachToParent), or inflate(inflater, parent)
 * for a layout whose root is <merge>.
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> inflateViewBinding(
    context: Context,
    bindingClass: Class<T>,
    parent: ViewGroup?,
    attachToParent: Boolean = true
): T {
    val inflater = LayoutInflater.from(context)
    return try {
        bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, attachToParent) as T
    } catch (e: NoSuchMethodException) {
        bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
            .invoke(null, inflater, parent) as T
    }
}

@JvmName("inflateViewBindingIn")
fun <T : ViewBinding> Context.inflateViewBinding(bindingClass: Class<T>, parent: ViewGroup?, attachToParent: Boolean = true): T =
    inflateViewBinding(this, bindingClass, parent, attachToParent)

/** The view helpers under the name some views call them by. */
object ViewUtils {
    fun <T : ViewBinding> inflateViewBinding(context: Context, bindingClass: Class<T>, parent: ViewGroup?, attachToParent: Boolean = true): T =
        com.lannevel.porostwo.utils.inflateViewBinding(context, bindingClass, parent, attachToParent)
}
