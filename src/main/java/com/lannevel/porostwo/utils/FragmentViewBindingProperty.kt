package com.lannevel.porostwo.utils

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty as OooO0OO_2

class FragmentViewBindingProperty<VB : ViewBinding> : OooO0OO_2<Fragment, VB> {
    companion object {
        @JvmStatic
        fun assignBinding(property: FragmentViewBindingProperty<*>, binding: ViewBinding) {
            throw NullPointerException()
        }
    }
}
