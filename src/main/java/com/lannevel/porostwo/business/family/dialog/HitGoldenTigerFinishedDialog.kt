/*
 * Centered notice that the golden tiger hit has ended; init sets the layout, and onViewCreated
 * wires the OK button so that tapping it only dismisses the popup.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.withChildView

/**
 * 命中黄金虎结束的提示
 */
class HitGoldenTigerFinishedDialog(context: Context, private val legacyTiger: Boolean) : BaseDialog(context) {

    init {
        setContentView(getLayoutId())
        setPopupGravity(Gravity.CENTER)
    }

    private fun getLayoutId(): Int {
        return R.layout.dialog_hit_golden_tiger_gentlemen
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // No listener is exposed, so callers are not told when OK is tapped.
        contentView.withChildView(R.id.iv_OK) {
            dismiss()
        }
    }
}
