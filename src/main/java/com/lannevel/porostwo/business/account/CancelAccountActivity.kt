/*
 * Shows the account-cancellation screen, which lists the user's remaining assets and enables
 * submit only while the agreement checkbox is ticked. On create it wires the views, subscribes to
 * two LiveData streams on an activity-scoped view model, and then requests both loads. The
 * observers cache the asset list, a tip string and the auth status in fields. On submit, the
 * screen re-requests the data if the assets are still missing or auth failed. Otherwise it
 * confirms through an assets dialog when assets exist, or proceeds straight away when the list is
 * empty.
 */
package com.lannevel.porostwo.business.account

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import analytics.EventReporter
import com.lannevel.porostwo.business.account.viewmodel.CancelAccountViewModel as AccountViewModel
import app.security.StringListAdapter
import com.lannevel.base.ext.lazyNone
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityCacnelAccountBinding
import com.lannevel.poros.entity.AuthStatusBean
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.dialog.CancelAccountAssetsDialog
import com.lannevel.porostwo.dialog.CancelAccountDialog
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.widgets.setClickListener as clicks

/**
 * 账号注销-资产是否已处理页面
 */
@Router(path = "/poros/cancel_account")
class CancelAccountActivity : BaseActivity<ActivityCacnelAccountBinding>() {

    /**
     * Filled by the authStatusLiveData observer; while it is null, proceedCancel falls through to
     * the plain cancel dialog.
     */
    private var authStatus: AuthStatusBean? = null

    private var accountTip: String? = null

    private val viewModel by lazyNone { createViewModel() }
    private val adapter by lazyNone { createAdapter() }

    private fun refreshList(data: List<String>?) {
        // A null or empty list hides the title and list but does not clear the adapter, so
        // itemCount keeps whatever data was shown before.
        if (data.isNullOrEmpty()) {
            mBinding.groupAccountTitle.visibility = View.GONE
            mBinding.rvList.visibility = View.GONE
        } else {
            mBinding.groupAccountTitle.visibility = View.VISIBLE
            mBinding.rvList.visibility = View.VISIBLE
            adapter.setData(data)
        }
    }

    private fun createViewModel(): AccountViewModel {
        return getActivityViewModel(AccountViewModel::class.java)
    }

    private fun createAdapter(): StringListAdapter {
        return StringListAdapter()
    }

    private fun onAgreeChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Submit stays disabled until the agreement box is checked.
        mBinding.btnSubmit.isEnabled = isChecked
        val params = mapOf(Pair("agreeChecked", isChecked.toString()))
        EventReporter.reportEventWithParams("b_cancel_account_agree", params)
    }

    private fun onBackClick(view: View) {
        this.finish()
    }

    private fun onSubmitClick(view: View) {
        // An auth status that has not arrived yet does not block the submit
        val dataOk = viewModel.userAssetsLiveData.value?.first != null && viewModel.authStatusLiveData.value?.successful() != false

        // Example: assets have loaded but auth reports successful() == false, so dataOk is false,
        // both loads are requested again, and no dialog or report follows.
        if (!dataOk) {
            loadData()
            return
        }

        if (adapter.itemCount > 0) {
            //有资产的才弹框
            CancelAccountAssetsDialog(this).apply {
                // Any confirm proceeds; onDialogConfirm ignores the string it receives.
                this.resultCallback = {
                    onDialogConfirm(it)
                }
            }.showPopupWindow()
        } else {
            proceedCancel()
        }

        // Reached only when the data was ready, because the early return skips this report.
        EventReporter.reportEvent("b_cancel_account_confirm_btn")
    }

    override fun getPageId(): String {
        return "b_cancel_account"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeData()
        loadData()
    }

    private fun observeData() {

        viewModel.userAssetsLiveData.observe(this, Observer {
            // A null list goes to refreshList, which hides the assets section.
            it.first.run {
                this@CancelAccountActivity.refreshList(this)
            }
            // This tip is later passed to the verify route or to the cancel dialog.
            accountTip = it.second
        })

        viewModel.authStatusLiveData.observe(this, Observer {
            authStatus = it
        })
    }

    private fun onDialogConfirm(it: String) {
        proceedCancel()
    }

    private fun initView() {
        mBinding.ivBack.clicks(::onBackClick)

        mBinding.rvList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@CancelAccountActivity)
        mBinding.rvList.adapter = adapter
        mBinding.cbAgree.setOnCheckedChangeListener(::onAgreeChanged)

        mBinding.btnSubmit.clicks(::onSubmitClick)
    }

    private fun loadData() {
        // Both requests are sent together; submit checks both results before going on.
        viewModel.loadUserAssets()
        viewModel.loadAuthStatus()
    }

    private fun proceedCancel() {
        recordGiftDialogShown()

        // A verified phone takes priority over a verified login phone; the final argument tells
        // the verify route whether any assets were listed.
        if (authStatus?.phoneAuth == true) {
            AppRouter.routeToCancelVerify(authStatus?.markedPhone, accountTip, adapter.itemCount > 0)
        } else if (authStatus?.loginPhoneAuth == true) {
            AppRouter.routeToCancelVerify(authStatus?.markedLoginPhone, accountTip, adapter.itemCount > 0)
        } else {
            CancelAccountDialog(this@CancelAccountActivity, tipMessage = accountTip).run {
                showPopupWindow()
            }
        }
    }

    private fun recordGiftDialogShown() {
        // Writes 1L under show_new_person_gift_dialog before any route or dialog opens.
        MmkvUtil.encode("show_new_person_gift_dialog", 1L)
    }
}
