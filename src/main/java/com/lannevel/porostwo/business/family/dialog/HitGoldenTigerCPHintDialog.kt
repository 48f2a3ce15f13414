/*
 * Hint popup shown when a golden tiger is hit, centered, with a close button and a confirm button.
 * Confirm dismisses the popup and then invokes the listener registered through
 * setOnConfirmListener, while close only dismisses.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import callback.Callback2
import com.lannevel.poros.R
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.withChildView

/**
 * 命中黄金虎Dialog
 */
class HitGoldenTigerCPHintDialog(context: Context, private val legacyTiger: Boolean) : BaseDialog(context) {

    private var onConfirmListener: Callback2<Unit>? = null

    init {
        setOutSideTouchable(true)
        // Outside taps and the back key are set not to dismiss, which leaves the two buttons as
        // the way to close it.
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setContentView(getLayoutId())
        setPopupGravity(Gravity.CENTER)
    }

    private fun getLayoutId(): Int {
        return R.layout.dialog_hit_golden_tiger_cp_hint
    }

    fun setOnConfirmListener(listener: Callback2<Unit>?) {
        onConfirmListener = listener
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        contentView.withChildView(R.id.iv_close) {
            dismiss()
        }

        contentView.withChildView(R.id.iv_OK) {
            dismiss()
            // A null listener makes confirm behave the same as close.
            onConfirmListener?.invoke()
        }
    }
}
