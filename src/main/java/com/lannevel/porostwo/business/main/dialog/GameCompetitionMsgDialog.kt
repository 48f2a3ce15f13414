/*
 * A centered popup that shows an HTML-formatted message and closes when its OK button is tapped.
 * showMessage writes to mBinding, which onViewCreated sets, so calling it before the views are
 * bound throws an uninitialized-property exception.
 */
package com.lannevel.porostwo.business.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGameCompetitionMsgBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.HtmlUtils

class GameCompetitionMsgDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogGameCompetitionMsgBinding

    init {
        // Outside taps neither pass through nor dismiss the popup.
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_game_competition_msg)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogGameCompetitionMsgBinding.bind(contentView)
        mBinding.btnOk.setOnClickListener {
            dismiss()
        }
    }

    fun showMessage(message: String?) {
        // A null or empty message returns early and leaves any earlier text in tvMsg unchanged.
        if(message.isNullOrEmpty()){
            return
        }
        mBinding.tvMsg.text = HtmlUtils.toSpanned(message)
    }
}
