package com.lannevel.porostwo.business.match.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogMatchGuideBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener
import razerdp.basepopup.BasePopupWindow

/**
 * Takes its context from PorosApplication, not from the caller.
 */
class MatchGuideDialog : BaseDialog(PorosApplication.context) {
    private lateinit var mBinding: DialogMatchGuideBinding

    init {
        setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        setOutSideDismiss(true)
        setPriority(BasePopupWindow.Priority.LOW)
        setContentView(R.layout.dialog_match_guide)
        setBackgroundColor(Color.parseColor("#b2000000"))
    }
    /** Places the guide at the bottom centre, dismissed by a tap outside (as init does). */
    fun setupPopup() {
        setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        setOutSideDismiss(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The binding is created here from the view set in init, so mBinding cannot be used before
        // this.
        mBinding = DialogMatchGuideBinding.bind(contentView)
        // A tap anywhere on the content dismisses the dialog.
        mBinding.root.setClickListener { dismiss() }
    }

}
