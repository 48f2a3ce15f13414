/*
 * Shows an anchored two-entry management popup that reports which entry was tapped as an integer.
 * The action row sends 0 and the member row sends 1 through the nullable callback, after which the
 * popup dismisses itself. Positioning and the top-direction slide animations are set up the same
 * way as in the filter popups.
 */
package com.lannevel.porostwo.business.setting.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyManageBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.Direction

/**
 * Callers branch on the Int: 0 means tvAction and 1 means tvMember, and no other value is sent.
 */
class FamilyManageDialog(context: Context, private var callback: ((type: Int) -> Unit)?) :
        BaseDialog(context) {

    private lateinit var binding: DialogFamilyManageBinding
    private var selectedType = 0

    init {
        setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        setPopupGravity(Gravity.BOTTOM or Gravity.END)
        setBackground(0)
        setContentView(R.layout.dialog_family_manage)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Here the binding is used only to attach the two click handlers.
        binding = DialogFamilyManageBinding.bind(contentView)
        binding.tvAction.setClickListener { onActionClick() }
        binding.tvMember.setClickListener { onMemberClick() }
    }

    private fun onActionClick() {
        selectedType = 0
        callback?.invoke(0)
        dismiss()
    }

    private fun onMemberClick() {
        selectedType = 1
        callback?.invoke(1)
        dismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return translationAnimation(Direction.TOP, true)
    }

    override fun onCreateDismissAnimation(): Animation {
        return translationAnimation(Direction.TOP, false)
    }

}
