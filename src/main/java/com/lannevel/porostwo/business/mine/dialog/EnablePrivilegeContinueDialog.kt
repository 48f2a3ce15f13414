/*
 * Bottom sheet for renewing a CP zone privilege. onShowing binds each child of the type container
 * to the list entry at the same index and makes that child clickable. selectPrivilege marks the
 * chosen child and refreshes the button view with that type and the current VIP type. Touches
 * outside the sheet don't dismiss it, but an app-wide close event dismisses it while it is shown.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import app.media.utils.AppUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpZoneEnablePrivilegeContinueBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CPZonePrivilegeBean
import com.lannevel.porostwo.business.mine.view.privilege.CPZoneEnablePrivilegeItemView
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 续费弹窗
 * */
class EnablePrivilegeContinueDialog(context: Context, private val typeList: List<CPZonePrivilegeBean.VipType>?, private val nowVipType: String?) : BaseDialog(context) {

    private lateinit var binding: DialogCpZoneEnablePrivilegeContinueBinding
    /**
     * -1 means nothing is selected yet, so the first selectPrivilege call always goes through.
     */
    private var selectedIndex: Int = -1
    private var selectedType: CPZonePrivilegeBean.VipType? = null

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_cp_zone_enable_privilege_continue)
    }

    private fun selectPrivilege(index: Int, type: CPZonePrivilegeBean.VipType?) {
        // Tapping the item that is already selected does nothing, so the button view is not
        // refreshed again.
        if (selectedIndex == index) return
        selectedIndex = index
        selectedType = type

        val llPrivilegeTypeContainer = binding.llPrivilegeTypeContainer
        for (i in 0 until llPrivilegeTypeContainer.childCount) {
            val childView = llPrivilegeTypeContainer.getChildAt(i)
            childView.isSelected = index == i
        }
        binding.buttonView.updateContent(selectedType, true, nowVipType)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCpZoneEnablePrivilegeContinueBinding.bind(contentView)
        binding.ivClose.setClickListener {
            dismiss()
        }
        popupWindow.isFocusable = false
        popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED

        // 收到关闭通知时关闭弹窗
        AppUtils.getAppViewModel().getCloseDialogEvent().observe(this) {
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun onShowing() {
        super.onShowing()
        // With a null list the children stay unbound and nothing is selected.
        if (typeList == null) return
        binding.buttonView.setContinue(true)
        val llPrivilegeTypeContainer = binding.llPrivilegeTypeContainer
        // The item count comes from the layout's children, not from the list. With 3 children and
        // 2 types, the third child gets null data. Every child must be a
        // CPZoneEnablePrivilegeItemView, or the cast throws.
        for (i in 0 until llPrivilegeTypeContainer.childCount) {
            val childView = llPrivilegeTypeContainer.getChildAt(i)
            val abType = typeList.getOrNull(i)
            (childView as CPZoneEnablePrivilegeItemView).setData(abType)
            childView.setClickListener {
                selectPrivilege(i, abType)
            }
        }
        // Selects the first type by default. With an empty list the button is updated with null.
        // If index 0 is still selected from an earlier showing, the call returns early.
        selectPrivilege(0, typeList.getOrNull(0))
    }
}
