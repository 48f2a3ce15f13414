/*
 * Shows a centered make-CP card with the user's avatar on the left, the target's avatar on the
 * right and the text from MakeCpInfo. The only button wired here dismisses the dialog and then
 * invokes makeCpCallback. onPreInit sets only the gravity, so back-press and outside-tap handling
 * are left to the base class.
 */
package com.lannevel.porostwo.business.quickmatch.dialog

import android.content.Context
import android.view.Gravity
import com.lannevel.poros.databinding.DialogQuickMatchMakeCpBinding
import com.lannevel.porostwo.base.BaseBindingDialog
import com.lannevel.porostwo.business.quickmatch.bean.MakeCpInfo
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * 组 CP 弹窗。
 */
class MakeCpDialog(
    context: Context,
    private val makeCpInfo: MakeCpInfo,
    private val makeCpCallback: () -> Unit
) : BaseBindingDialog<DialogQuickMatchMakeCpBinding>(context) {

    override fun onPreInit() {
        setPopupGravity(Gravity.CENTER)
    }

    override fun shouldDisableFocus(): Boolean = true

    override fun onShowing() {
        super.onShowing()
        binding.ivLeft.loadCroppedWithPlaceholder(makeCpInfo.userAvatar)
        binding.ivRight.loadCroppedWithPlaceholder(makeCpInfo.targetAvatar)
        binding.tvContent.text = makeCpInfo.text
        binding.tvMakeCp.setDebouncedClick {
            dismiss()
            makeCpCallback.invoke()
        }
    }
}
