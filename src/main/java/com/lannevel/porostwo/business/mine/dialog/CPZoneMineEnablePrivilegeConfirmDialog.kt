/*
 * Asks the user to confirm opening a privilege for themselves, using chained calls.
 * setConfirmListener stores the callback, and showVipType binds the icon, text and buttons before
 * showing the popup. Both methods return this, so they can be chained. Set the listener before the
 * user can tap confirm. With no listener, confirm only closes the dialog.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpZoneMineEnablePrivilegeConfirmBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CPZonePrivilegeBean
import com.lannevel.porostwo.widgets.setClickListener

class CPZoneMineEnablePrivilegeConfirmDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogCpZoneMineEnablePrivilegeConfirmBinding
    /**
     * Optional. confirm() calls it when it is set and then always dismisses.
     */
    private var confirmListener: (() -> Unit)? = null

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_cp_zone_mine_enable_privilege_confirm)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCpZoneMineEnablePrivilegeConfirmBinding.bind(contentView)
    }

    private fun confirm() {
        confirmListener?.invoke()
        dismiss()
    }

    private fun bindVipType(vipType: CPZonePrivilegeBean.VipType) {
        binding.bgVipType.setImageResource(getVipIconRes(vipType.type))
        // A null month or coin becomes 0. Example: month 12 and coin "980" give
        // "开通特权\n将为自己开通12个月恩爱特权\n消耗980金币".
        binding.tvInfo.text = String.format(
                "开通特权\n将为自己开通%d个月恩爱特权\n消耗%s金币",
                vipType.month ?: 0,
                vipType.coin ?: 0
        )
        binding.btCancel.setClickListener(this::onCancelClicked)
        binding.btConfirm.setClickListener(this::onConfirmClicked)
    }

    /**
     * Picks the confirm-style icon for each type. A null or unknown type returns 0, which sets no
     * image.
     */
    @DrawableRes
    private fun getVipIconRes(type: String?): Int = when (type) {
        "month" -> R.mipmap.icon_cp_month_confirm_privilege
        "season" -> R.mipmap.icon_cp_season_confirm_privilege
        "year" -> R.mipmap.icon_cp_year_confirm_privilege
        else -> 0
    }

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun onConfirmClicked(v: View) {
        confirm()
    }

    /**
     * Rebinds the text and listeners on every call, so one instance can be shown again with a
     * different VipType.
     */
    fun showVipType(vipType: CPZonePrivilegeBean.VipType): CPZoneMineEnablePrivilegeConfirmDialog {
        bindVipType(vipType)
        showPopupWindow()
        return this
    }

    fun setConfirmListener(listener: (() -> Unit)?): CPZoneMineEnablePrivilegeConfirmDialog {
        confirmListener = listener
        return this
    }
}
