/*
 * Shows a head-to-head competition report with both players' avatars and nicknames and the day's
 * play count. The user's choice goes back through a Boolean callback: true from the close icon or
 * from continue once the daily cap is reached, and false from continue while plays remain. Outside
 * taps and back press are disabled, so those two controls are the visible exits. bindData writes
 * to mBinding and so must follow onViewCreated.
 */
package com.lannevel.porostwo.business.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGameCompetitionResultBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CompetitionReportData
import com.lannevel.porostwo.business.main.gamecompetition.GameCompetitionViewModel
import com.lannevel.porostwo.utils.*

class GameCompetitionResultDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogGameCompetitionResultBinding
    // bindData sets this, so until it runs the close icon dismisses without notifying anyone.
    private var continueCallback: ((Boolean) -> Unit)? = null
    private val viewModel: GameCompetitionViewModel = createViewModel(GameCompetitionViewModel::class.java)


    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_game_competition_result)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogGameCompetitionResultBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener {
            continueCallback?.invoke(true)
            dismiss()
        }
    }


    fun bindData(report: CompetitionReportData?, onContinue: (Boolean) -> Unit) {
        // A null report returns before the callback is stored, so earlier data and listeners stay
        // in place.
        report ?: return
        continueCallback = onContinue
        mBinding.apply {
            ivAvatarLeft.loadCroppedWithPlaceholder(report.userLeft?.avatar)
            tvNicknameLeft.text = report.userLeft?.nickName
            ivAvatarRight.loadCroppedWithPlaceholder(report.userRight?.avatar)
            tvNicknameRight.text = report.userRight?.nickName
            btnContinue.setOnClickListener {
                val todayPlays = report.todayPlays ?: 0
                val dailyCap = report.dailyCap ?: 0
                // Missing counts default to 0, so with both absent 0 >= 0 holds and the cap branch
                // runs. For example, todayPlays 3 and dailyCap 5 goes to the else branch and sends
                // false.
                if(todayPlays >= dailyCap){
                    ToastUtils.showShort("今日比赛已完成")
                    continueCallback?.invoke(true)
                    dismiss()
                }else{
                    onContinue(false)
                    dismiss()
                }
            }
            // Uses the raw nullable fields, so a missing count prints as the text null instead of
            // the 0 used in the check.
            tvRemainingRounds.text = "剩余局数：${report.todayPlays}/${report.dailyCap}"
        }
    }
}
