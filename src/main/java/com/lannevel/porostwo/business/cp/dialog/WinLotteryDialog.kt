/*
 * Shows a centered lottery win result that only its button can close, since outside taps and back
 * press are disabled. showResult fills in the prize and then shows the popup itself; for a special
 * prize the button opens EditLotteryAddressDialog before closing.
 */
package com.lannevel.porostwo.business.cp.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogWinLotteryBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.LotteryGiftBean
import com.lannevel.porostwo.bean.LotteryResultBean
import com.lannevel.base.ext.loadImageSized as loadSizedImage
import com.lannevel.porostwo.widgets.setClickListener

class WinLotteryDialog(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: DialogWinLotteryBinding

    init {
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setBackPressEnable(false)
        popupGravity = Gravity.CENTER
        setContentView(R.layout.dialog_win_lottery)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogWinLotteryBinding.bind(contentView)
    }



    fun showResult(luckyData: LotteryGiftBean, result: LotteryResultBean?) {
        if (context == null) return
        // A special prize gets a message formatted with its name and an award label, and any other
        // prize gets a plain tip and a close label.
        if (luckyData.isSpecial) {
            mBinding.lotteryInfo.text = String.format(context.getString(R.string.text_win_lottery), luckyData.lotteryName)
            mBinding.button.text = context.getString(R.string.text_win_lottery_to_award)
        } else {
            mBinding.lotteryInfo.text = context.getString(R.string.tip_win_lottery)
            mBinding.button.text = context.getString(R.string.text_close_win_lottery)
        }

        mBinding.lotteryIcon.loadSizedImage(luckyData.lotteryIcon)
        mBinding.lotteryName.text = luckyData.lotteryName
        // The listener is replaced on each call, and a null result passes a null record id to the
        // address dialog.
        mBinding.button.setClickListener {
            if (luckyData.isSpecial) {
                EditLotteryAddressDialog(context).showWithRecId(result?.recId)
            }
            dismiss()
        }
        showPopupWindow()
    }

}
