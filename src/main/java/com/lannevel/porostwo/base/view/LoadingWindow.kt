/*
 * Centered, transparent loading dialog that plays an SVGA animation each time it is shown.
 */
package com.lannevel.porostwo.base.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogLoadingViewBinding
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.base.BaseDialog

class LoadingWindow : BaseDialog {
    /**
     * Bound in onViewCreated. onBeforeShow reads it, so the content view must exist before the
     * dialog is shown.
     */
    private lateinit var mBinding: DialogLoadingViewBinding

    private var outSideDismiss = true

    constructor(
        context: Context,
    ) : super(context) {
        setOutSideTouchable(false)
        setBackground(ColorDrawable(Color.TRANSPARENT))
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_loading_view)
    }

    constructor(context: Context, outSideDismiss: Boolean) : this(context) {
        // This is set after the primary constructor has run, so it is applied in onBeforeShow and
        // not at construction.
        this.outSideDismiss = outSideDismiss
    }

    override fun onBeforeShow(): Boolean {
        setOutSideDismiss(outSideDismiss)
        // The animation asset is loaded again on every show.
        SvgaLoader.loadSvga(context, mBinding.svgaAnim, "svga/loading.svga")
        return super.onBeforeShow()
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogLoadingViewBinding.bind(contentView)

    }

}
