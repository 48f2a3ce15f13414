/*
 * Shows a guide bubble placed by the popup library at the top-start side of an anchor view, over a
 * dimmed background, and closes it on a tap outside or on the bubble itself. The init block sets
 * placement and the layout; onViewCreated then binds that layout and wires the tap to dismiss.
 * Both animations return null, so the bubble appears and disappears without animation.
 */
package com.lannevel.porostwo.business.match.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogMatchActGuideBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener
import razerdp.basepopup.BasePopupWindow

/**
 * 匹配提示bubble 弹框
 */
class MatchActGuideDialog(context: Context) : BaseDialog(context) {

    /**
     * Assigned only in onViewCreated, so reading it before the content view is bound throws.
     */
    private lateinit var mBinding: DialogMatchActGuideBinding

    init {
        setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE)
        setPopupGravity(Gravity.START or Gravity.TOP)
        setOutSideDismiss(true)
        setPriority(BasePopupWindow.Priority.LOW)

        setContentView(R.layout.dialog_match_act_guide)
        setBackgroundColor(Color.parseColor("#b2000000"))
    }
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogMatchActGuideBinding.bind(contentView)
        mBinding.root.setClickListener { dismiss() }
    }

    override fun onCreateShowAnimation(): Animation? {
        return null
    }

    override fun onCreateDismissAnimation(): Animation? {
        return null
    }
}
