/*
 * Shows a centred reward popup that outside taps and Back cannot close. The caller passes the coin
 * text through setCoin. onViewCreated binds the layout and the single button that dismisses the
 * popup, and onShowing writes the stored text into the tip view.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogBindPhoneRewardBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class BindPhoneRewardDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogBindPhoneRewardBinding
    private var coin: String? = null

    init {
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_bind_phone_reward)
    }

    /**
     * The value is read only in onShowing, so it must be set before the dialog shows.
     */
    fun setCoin(coin: String) {
        this.coin = coin
    }

    private fun bindClickListeners() {
        binding.ivKnow.setClickListener {
            dismiss()
        }
    }

    override fun onShowing() {
        super.onShowing()
        // If setCoin was never called, coin is null and the tip shows no text.
        binding.tvTip.text = coin
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogBindPhoneRewardBinding.bind(contentView)
        bindClickListeners()
    }
}
