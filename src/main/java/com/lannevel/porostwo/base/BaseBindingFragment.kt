package com.lannevel.porostwo.base

import androidx.viewbinding.ViewBinding

/**
 * Fragment base of the registration steps: a [BaseFragment] whose page name may be given as pageName().
 */
abstract class BaseBindingFragment<T : ViewBinding> : BaseFragment<T>() {
    open fun pageName(): String = this::class.java.simpleName

    override fun getPageName(): String = pageName()
}
