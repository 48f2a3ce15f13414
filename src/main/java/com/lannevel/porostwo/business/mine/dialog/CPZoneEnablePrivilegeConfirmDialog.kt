/*
 * Asks the user to confirm opening a privilege for their CP. showConfirm fills the icon and the
 * cost text from a VipType, attaches both button handlers and shows the popup. Confirm runs the
 * given callback and then closes the dialog, while cancel only closes it.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpZoneEnablePrivilegeConfirmBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CPZonePrivilegeBean
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 开通特权确认弹窗
 */
class CPZoneEnablePrivilegeConfirmDialog(context: Context) : BaseDialog(context) {
    /**
     * Maps VipType.type to its banner image. An unknown type falls back to resource 0, which sets
     * no image.
     */
    private val vipTypeResIds = mapOf(
            "month" to R.mipmap.icon_cp_month_privilege,
            "season" to R.mipmap.icon_cp_season_privilege,
            "year" to R.mipmap.icon_cp_year_privilege
    )

    /**
     * Bound in onViewCreated. showConfirm reads it, so the content view must already exist when
     * showConfirm is called.
     */
    private lateinit var mBinding: DialogCpZoneEnablePrivilegeConfirmBinding

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_cp_zone_enable_privilege_confirm)
    }

    fun showConfirm(vipType: CPZonePrivilegeBean.VipType, confirmClickListener: () -> Unit) {
        mBinding.bgVipType.setImageResource(vipTypeResIds[vipType.type] ?: 0)
        // Example: month 3 and coin "300" give "将为你的CP开通3个月恩爱特权\n消耗300金币". The %d slot needs an
        // integer month.
        mBinding.tvInfo.text = String.format("将为你的CP开通%d个月恩爱特权\n消耗%s金币", vipType.month, vipType.coin)
        mBinding.btCancel.setClickListener(this::onCancelClicked)
        // The listeners are reassigned on every showConfirm call, so the latest callback replaces
        // any earlier one.
        mBinding.btConfirm.setClickListener { onConfirmClicked(confirmClickListener, it) }
        showPopupWindow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogCpZoneEnablePrivilegeConfirmBinding.bind(contentView)
    }

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun onConfirmClicked(confirmClickListener: () -> Unit, view: View) {
        // The callback runs before dismiss, so the work it starts begins while the dialog is still
        // open.
        confirmClickListener.invoke()
        dismiss()
    }

}
