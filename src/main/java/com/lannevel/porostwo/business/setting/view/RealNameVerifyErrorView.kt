/*
 * Shows the error state of real-name verification. Tapping its submit button posts 1 to codeData
 * on the IdentityVerifyViewModel found through the view's context, and then hides this view. The
 * view model is looked up only on the first tap, so building this view never needs it. If the
 * lookup returns null, the tap only hides the view.
 */
package com.lannevel.porostwo.business.setting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ViewRealNameVerifyErrorBinding
import com.lannevel.porostwo.business.setting.viewmodel.IdentityVerifyViewModel
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils.getViewModel
import com.lannevel.base.ext.lazyNone

class RealNameVerifyErrorView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    private val viewBinding = ViewRealNameVerifyErrorBinding.inflate(layoutInflater, this, true)

    /**
     * Resolved from the context on first use, so the view model is shared with other views that
     * look it up the same way.
     */
    private val viewModelLazy = lazyNone {
        context.getViewModel(IdentityVerifyViewModel::class.java)
    }

    private val realNameViewModel get() = viewModelLazy.value

    init {
        initListeners()
    }

    private fun initListeners() {
        viewBinding.tvSubmit.setClickListener {
            // Posts the value before hiding the view, so observers of codeData get it even though
            // this view is gone.
            realNameViewModel?.codeData?.postValue(1)
            setGone()
        }
    }
}
