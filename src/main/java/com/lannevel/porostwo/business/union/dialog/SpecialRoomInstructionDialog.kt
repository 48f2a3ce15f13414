/*
 * Bottom-anchored dialog that shows the special-room instruction title and tips from the base
 * config and reports an exposure event each time it is shown. The texts are read again in
 * onBeforeShow before every show, so config changes appear the next time. This relies on mBinding
 * having been bound in onViewCreated, otherwise the lateinit access throws.
 */
package com.lannevel.porostwo.business.union.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import analytics.EventReporter
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogSpecialRoomInstructionBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.AppConfigManager

class SpecialRoomInstructionDialog(context: Context) : BaseDialog(context) {

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
        setBackPressEnable(true)
        setContentView(R.layout.dialog_special_room_instruction)
    }

    private lateinit var mBinding: DialogSpecialRoomInstructionBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogSpecialRoomInstructionBinding.bind(contentView)
    }

    override fun onShowing() {
        super.onShowing()
        EventReporter.reportEventNoParams("all_announce_exclusive_room_rule_exposure")
    }

    override fun onBeforeShow(): Boolean {
        // A null config or instruction sets null text here, which leaves the view empty.
        mBinding.tvTitle.text =
            AppConfigManager.getBaseConfig()?.specialRoomInstruction?.title
        mBinding.tvContent.text =
            AppConfigManager.getBaseConfig()?.specialRoomInstruction?.tips
        return super.onBeforeShow()
    }

}
