/*
 * Declares a property delegate whose host is a Fragment and whose value is a ViewBinding, with a
 * static clearBinding entry point.
 */
package com.lannevel.base.ext

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import delegate.PropertyDelegate

class FragmentBindingDelegate<VB : ViewBinding>() :
    PropertyDelegate<Fragment, VB> {
    companion object {
        @JvmStatic
        fun clearBinding(delegate: FragmentBindingDelegate<*>?, binding: ViewBinding?) {
            throw NullPointerException()
        }
    }
}
