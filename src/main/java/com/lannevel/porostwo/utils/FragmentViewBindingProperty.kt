/*
 * Declares a read-only Fragment delegate typed by a ViewBinding, plus a static companion function
 * that takes such a property and a binding.
 */
package com.lannevel.porostwo.utils

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

class FragmentViewBindingProperty<VB : ViewBinding> : ReadOnlyProperty<Fragment, VB> {
    companion object {
        @JvmStatic
        fun assignBinding(property: FragmentViewBindingProperty<*>, binding: ViewBinding) {
            throw NullPointerException()
        }
    }
}
