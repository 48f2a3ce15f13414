/*
 * Centered, dimmed popup with a progress bar and a two-part caption, a limit text followed by a
 * progress text, closed by its button. updateProgress writes into the binding, so it works only
 * after onViewCreated has bound mBinding.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ReturnUserCpRewardProgressDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.base.ext.dpToPxInt

class ReturnUserCPRewardProgressDialog constructor(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: ReturnUserCpRewardProgressDialogBinding

    init {
        setBackgroundColor(Color.parseColor("#9c000000"))
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.return_user_cp_reward_progress_dialog)
    }

    fun updateProgress(progress: Int, max: Int) {
        // Max is set before progress because ProgressBar clamps progress to the current max: with
        // an old max of 5, setting progress 8 first would store 5, and raising max to 10
        // afterwards would leave it at 5.
        mBinding.progressBar.max = max
        mBinding.progressBar.progress = progress
        // setBold and the color apply only to the last appended segment, the progress text; create
        // writes the styled result into progressTv.
        SpanUtils.with(mBinding.progressTv)
            .append(context.getString(R.string.room_return_user_cp_reward_max).format(max))
            .appendSpace(dpToPxInt(1))
            .append(context.getString(R.string.room_return_user_cp_reward_progress).format(progress, max))
            .setBold()
            .setForegroundColor(Color.parseColor("#0099FF"))
            .create()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = ReturnUserCpRewardProgressDialogBinding.bind(contentView)
        mBinding.buttonTv.setDebouncedClick {
            dismiss()
        }
    }
}
