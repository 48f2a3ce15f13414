/*
 * Bottom-anchored popup that lets the user pick how family messages are received. Each option
 * click reports a code through the listener (1 for all, 2 for only @me, 0 for none) and then
 * closes the popup. Each time the popup shows, the checked option is refreshed from the stored
 * base config's is_recv_msg. Any other value, including a missing config, checks the "none"
 * option. The listeners and the refresh both use mBinding, which is only bound in onViewCreated.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyMessageConfigBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * 家族消息接收配置弹窗popup
 */
class FamilyMessageConfigDialog(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: DialogFamilyMessageConfigBinding

    /**
     * Receives the chosen code. While it is null, a click only dismisses the popup.
     */
    private var onSelected: ((Int) -> Unit)? = null

    init {
        setOutSideTouchable(false)
        setContentView(R.layout.dialog_family_message_config)
        setPopupGravity(Gravity.BOTTOM)
    }

    fun setOnSelectedListener(listener: ((Int) -> Unit)?) {
        onSelected = listener
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilyMessageConfigBinding.bind(contentView)

        initListeners()
    }

    private fun initListeners() {
        setDebouncedClick(mBinding.allMsg) {
            onSelected?.invoke(1) //接受全部消息
            dismiss()
        }
        setDebouncedClick(mBinding.onlyAtMe) {
            onSelected?.invoke(2) //仅@我
            dismiss()
        }
        setDebouncedClick(mBinding.noneMsg) {
            //不接受任何新消息
            onSelected?.invoke(0)
            dismiss()
        }
    }

    private fun updateCheckedState() {
        val cfg = AppConfigManager.getBaseConfig()
        when (cfg?.is_recv_msg) {
            1 -> mBinding.allMsg.isChecked = true //全部消息
            2 -> mBinding.onlyAtMe.isChecked = true //仅@我
            else -> mBinding.noneMsg.isChecked = true // 不接受
        }
    }

    /**
     * Re-reading the config here, not once at creation, keeps the checks current across repeated
     * shows of the same instance.
     */
    override fun onShowing() {
        super.onShowing()
        updateCheckedState()
    }
}
