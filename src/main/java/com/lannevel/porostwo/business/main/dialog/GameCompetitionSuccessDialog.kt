/*
 * Shows a matched user's avatar, nickname and optional gender and age badge, then counts down 3,
 * 2, 1 seconds on screen, closes itself and runs the caller's callback. The countdown runs in
 * lifecycleScope on the main dispatcher and is held in countdownJob. Calling setData again
 * restarts the countdown. Dismissing early cancels it, and the callback is then skipped.
 */
package com.lannevel.porostwo.business.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGameCompetitionSuccessBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.*
import app.ui.setGenderAge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GameCompetitionSuccessDialog(context: Context) : BaseDialog(context) {
    private var countdownJob: Job? = null
    private lateinit var mBinding: DialogGameCompetitionSuccessBinding

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_game_competition_success)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogGameCompetitionSuccessBinding.bind(contentView)
    }

    fun setData(avatar: String?, nickname: String?, age: String?, sex: String?, callBack:(()->Unit)) {
        mBinding.tvNickname.text = nickname
        mBinding.ivAvatar.loadCroppedWithPlaceholder(avatar)
        // 设置性别和年龄
        if(!sex.isNullOrEmpty() && !age.isNullOrEmpty()) {
            mBinding.tvUserAge.setGenderAge(sex, age)
        }
        // Stops a countdown left from an earlier setData so two loops never write the same text.
        countdownJob?.cancel()
        countdownJob = lifecycleScope.launch(Dispatchers.Main) {
            // Each step shows the number and then waits 1000 ms, so the popup stays about 3
            // seconds.
            for (i in 3 downTo 1) {
                mBinding.countdown.text = "${i}s"
                delay(1000)
            }
            // If dismiss leads to onDismiss cancelling this job, callBack still runs, because
            // cancellation only takes effect at a suspension point and none follows.
            dismiss()
            callBack()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        countdownJob?.cancel()
        countdownJob = null
    }
}
