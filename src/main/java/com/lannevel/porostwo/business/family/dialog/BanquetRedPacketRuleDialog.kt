/*
 * Shows a centered dialog listing banquet red packet subsidy rules fetched from the server.
 * onViewCreated binds the views and starts the request, and onShowing requests again only while no
 * rules are stored. A successful response goes to showRules, which puts the first entry in the
 * title and the rest in the list. A failed response shows its message as a toast and closes the
 * dialog.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogBanquetRedPacketRuleBinding
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.BanquetRedRuleBean
import com.lannevel.porostwo.widgets.setClickListener
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.postWithToken
import schedulers.SchedulerProvider

class BanquetRedPacketRuleDialog(context: Context) : BaseDialog(context) {

    /**
     * Stays null until a non-empty list arrives, so an empty or failed response leads to a new
     * request on the next show.
     */
    private var rules: List<BanquetRedRuleBean>? = null
    private lateinit var mBinding: DialogBanquetRedPacketRuleBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_banquet_red_packet_rule)
    }

    private fun loadRules() {
        // The response is moved to the main thread before either callback touches views or shows a
        // toast.
        postWithToken(ApiClient.Api.execute(ApiEndpoints.getBanquetRedSubsidyRules()))
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : ListObjectObserver<BanquetRedRuleBean>() {
                override fun onListFailed(result: List<BanquetRedRuleBean>?, code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                    if (isShowing) {
                        dismiss()
                    }
                }

                override fun onListSuccess(result: List<BanquetRedRuleBean>, msg: String) {
                    showRules(result)
                }

            })
    }

    fun showRules(data: List<BanquetRedRuleBean>) {
        // Callable from outside, but mBinding must already be bound or the lateinit access throws.
        if (data.isEmpty()) return
        rules = data
        mBinding.ruleTitle.text = data[0].text
        // With three rules, rules[0] fills the title and rules[1] and rules[2] go to the list; a
        // single rule leaves the list untouched.
        if (data.size > 1) {
            mBinding.listView.setData(data.subList(1, data.size))
        }
    }

    override fun onShowing() {
        super.onShowing()
        if (rules == null) {
            loadRules()
        }
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogBanquetRedPacketRuleBinding.bind(contentView)
        mBinding.knownBt.setClickListener { dismiss() }
        loadRules()
    }
}
