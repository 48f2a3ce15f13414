/*
 * Shows a centred popup with a score string and a button that closes it. setScore only stores the
 * value. onShowing copies it into the text view through the binding that onViewCreated builds from
 * the content view, so the score must be set before the popup is shown.
 */
package com.lannevel.porostwo.business.live.tencent.task.supply.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogSupplyScoreRecBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class SupplyScoreRecDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogSupplyScoreRecBinding

    private var score: String? = null

    fun setScore(score: String?) {
        this.score = score
    }

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_supply_score_rec)
    }

    override fun onShowing() {
        super.onShowing()
        binding.tvScore.text = score
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogSupplyScoreRecBinding.bind(contentView)
        binding.btn.setClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * Sets the score before calling showPopupWindow, so onShowing finds it already stored.
         */
        fun show(context: Context, score: String) {
            val dialog = SupplyScoreRecDialog(context)
            dialog.setScore(score)
            dialog.showPopupWindow()
        }
    }
}
