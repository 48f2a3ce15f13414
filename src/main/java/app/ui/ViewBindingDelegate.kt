/*
 * A read-only property delegate that inflates a ViewBinding by reflection on the first read and
 * caches it afterwards. It calls the binding class's static inflate(LayoutInflater, ViewGroup,
 * boolean) with the owning ViewGroup as parent and attach set to true, so the layout is added to
 * that group.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import kotlin.reflect.KProperty

import kotlin.properties.ReadOnlyProperty as PropertyDelegate

class ViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val fragment: ViewGroup
) : PropertyDelegate<ViewGroup, T> {

    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): T {
        // Because the result is cached, inflate runs only once. Without the cache, each read would
        // attach another copy of the layout to thisRef.
        return binding ?: (bindingClass
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            .invoke(
                null,
                LayoutInflater.from(thisRef.context),
                thisRef,
                true
            ) as T)
            .also { binding = it }
    }
}
