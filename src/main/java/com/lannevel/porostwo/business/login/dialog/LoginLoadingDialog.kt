/*
 * Shows a centred loading popup with an SVGA animation that the user cannot close by tapping
 * outside or pressing back, so the code that shows it must dismiss it.
 */
package com.lannevel.porostwo.business.login.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogLoadingViewBinding
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.base.BaseDialog

class LoginLoadingDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogLoadingViewBinding

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)

        setBackPressEnable(false)

        popupGravity = Gravity.CENTER

        setContentView(R.layout.dialog_loading_view)
    }

    /**
     * Loads the animation again on every show; mBinding must already be bound by onViewCreated.
     */
    override fun onBeforeShow(): Boolean {
        SvgaLoader.loadSvgaAuto(context, mBinding.svgaAnim,"svga/loading.svga")
        return super.onBeforeShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogLoadingViewBinding.bind(contentView)

    }

}
