/*
 * A centred loading dialog with a transparent background that plays an SVGA animation each time it
 * is shown. The outside-dismiss flag is applied in onBeforeShow rather than init, because init
 * runs before the secondary constructor body assigns it.
 */
package com.lannevel.base.loading

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import com.lannevel.base.R
import com.lannevel.base.base.LiquidBaseDialog
import com.lannevel.base.databinding.DialogLoadingViewBinding
import svga.SvgaLoadingHelper

class LoadingWindow(context: Context) : LiquidBaseDialog(context) {
    private lateinit var binding: DialogLoadingViewBinding

    private var outSideDismiss = true

    constructor(context: Context, outSideDismiss: Boolean) : this(context) {
        this.outSideDismiss = outSideDismiss
    }

    init {
        setOutSideTouchable(false)
        setBackground(ColorDrawable(Color.TRANSPARENT))
        popupGravity = Gravity.CENTER
        setContentView(R.layout.dialog_loading_view)
    }

    override fun onBeforeShow(): Boolean {
        setOutSideDismiss(outSideDismiss)
        // This reads the lateinit binding, so onViewCreated must already have run or an
        // UninitializedPropertyAccessException is thrown.
        SvgaLoadingHelper.playLoading(context, binding.svgaAnim)
        return super.onBeforeShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogLoadingViewBinding.bind(contentView)
    }
}
