/*
 * Shows one OpenAirDrop in a centered dialog that closes on outside touch or back press.
 * setAirDrop must be called before showing, because onShowing and the airdrop click both read the
 * lateinit mAirDrop. onViewCreated wires the two clicks, and onShowing fills the views each time
 * the dialog appears.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogOpenAirDropBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.OpenAirDrop
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners as loadPlaceholderWithCorners
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener

class OpenAirDropDialog(context: Context) : BaseDialog(context) {
    lateinit var mBinding: DialogOpenAirDropBinding
    private lateinit var mAirDrop: OpenAirDrop

    init {
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(true)

        setContentView(R.layout.dialog_open_air_drop)
    }

    /**
     * Returns this so the call can be chained before showing the dialog.
     */
    fun setAirDrop(airDrop: OpenAirDrop): OpenAirDropDialog {
        mAirDrop = airDrop
        return this
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogOpenAirDropBinding.bind(contentView)

        mBinding.ivClose.setClickListener { _ ->
            dismiss()
        }

        // Routes by airdrop_id and then dismisses; the debounced listener limits repeated taps.
        mBinding.tvAirdrop.setDebouncedClick { _ ->
            AppRouter.routeToAirdrop(mAirDrop.airdrop_id)
            dismiss()
        }
    }

    override fun onShowing() {
        super.onShowing()
        mBinding.ivHead.loadRounded(mAirDrop.send_avatar)
        mBinding.tvTitle.text = mAirDrop.title

        mBinding.ivGift.loadPlaceholderWithCorners(mAirDrop.rcv_gift_image)
        mBinding.tvGiftName.text = mAirDrop.rcv_gift_name

        val status = mAirDrop.status
        // Status 0 or 2 shows the gift row, 3 or 4 shows the status text, and any other value
        // hides both.
        mBinding.rcvGift.isVisible = status == 2 || status == 0
        mBinding.tvRcvStatus.isVisible = status == 4 || status == 3
        mBinding.tvRcvStatus.text = mAirDrop.status_str
    }
}
