/*
 * A centred, non-cancellable popup that shows two avatars and the new couple level. The caller
 * invokes showCoupleLevel to fill the views and display it. The confirm button dismisses it, and
 * onDismiss runs dismissCallback when set.
 */
package com.lannevel.porostwo.business.chat.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentCpLevelDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadUserAvatar as bindPortrait
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 情侣升级弹窗
 */
class CoupleLevelDialog(context: Context) : BaseDialog(context) {

    lateinit var mBinding: FragmentCpLevelDialogBinding

    private var dismissCallback: (() -> Unit)? = null

    init {
        setBackPressEnable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.fragment_cp_level_dialog)
    }

    /**
     * Writes to mBinding, which is only assigned in onViewCreated, so it relies on that having
     * run. Otherwise lateinit access throws.
     */
    fun showCoupleLevel(leftAvatarUrl: String, rightAvatarUrl: String, cpLevel: String) {
        mBinding.ivUserHeadLeft.bindPortrait(rightAvatarUrl)
        mBinding.ivUserHeadRight.bindPortrait(leftAvatarUrl)
        // The level string is inserted as-is into the title.
        mBinding.tvCpLevelTitle.text = "恭喜你们升级为【 $cpLevel 】 "
        showPopupWindow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = FragmentCpLevelDialogBinding.bind(contentView)
        mBinding.tvCpLevelTip.text = context.getString(R.string.cp_level_up_tip)

        mBinding.tvConfirm.setClickListener { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        dismissCallback?.invoke()
    }
}
