/*
 * Shows a bottom-anchored popup listing saved accounts over the top activity, and passes the
 * account whose login button is tapped to a caller-supplied callback. The static show builds the
 * dialog, gives the list and callback to showAccounts, then displays it. showAccounts reads the
 * binding that onViewCreated creates, so the content view must be bound first.
 */
package com.lannevel.porostwo.business.login.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.base.ext.setClickListenerGuarded
import com.blankj.utilcode.util.ActivityUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogAccountListBinding
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.porostwo.base.BaseDialog

class AccountListDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogAccountListBinding

    init {
        popupGravity = Gravity.BOTTOM
        useShortLifeCycle()
        setContentView(R.layout.dialog_account_list)
    }

    companion object {
        /**
         * A null callback still shows the list, but login taps then do nothing.
         */
        fun show (accountList: List<PorosUserInfo>, d: ((PorosUserInfo) -> Unit)?) {
            AccountListDialog(ActivityUtils.getTopActivity()).apply {
                showAccounts(accountList, d)
            }.showPopupWindow()
        }
    }

    fun showAccounts(accountList: List<PorosUserInfo>, d: ((PorosUserInfo) -> Unit)?) {
        mBinding.accountListView.setData(accountList)
        mBinding.accountListView.onLoginBtClickListener = {
            onLoginClick(d, it)
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogAccountListBinding.bind(contentView)
        mBinding.ivBack.setClickListenerGuarded { this.onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    /**
     * The dialog is not dismissed here, so it stays open after a login tap unless the callback
     * closes it.
     */
    private fun onLoginClick(d: ((PorosUserInfo) -> Unit)?, info: PorosUserInfo) {
        d?.invoke(info)
    }

}
