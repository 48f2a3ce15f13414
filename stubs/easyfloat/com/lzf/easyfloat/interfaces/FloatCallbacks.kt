// Stand-in for EasyFloat's FloatCallbacks (com.lzf.easyfloat): the float events as lambdas, set
// through its Builder.
package com.lzf.easyfloat.interfaces

import android.view.View

class FloatCallbacks {
    var createdResult: ((Boolean, String?, View?) -> Unit)? = null
    var dismiss: (() -> Unit)? = null
    var show: ((View) -> Unit)? = null

    inner class Builder {
        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            createdResult = action
        }

        fun dismiss(action: () -> Unit) {
            dismiss = action
        }

        fun show(action: (View) -> Unit) {
            show = action
        }
    }
}
