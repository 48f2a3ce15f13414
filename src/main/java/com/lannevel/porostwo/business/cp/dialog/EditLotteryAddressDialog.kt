/*
 * Collects a name, phone number and address and posts them with a record id to the address-update
 * endpoint. showWithRecId stores the id, fills the inputs from a JSON draft in KeyValueStore and
 * shows the popup. On commit the inputs are checked, the draft is saved again, and submitAddress
 * sends the request. The dialog closes on both success and failure.
 */
package com.lannevel.porostwo.business.cp.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogEditLotteryAddressBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.widgets.MaxLengthToastFilter
import com.lannevel.porostwo.widgets.setClickListener
import endpoints.ApiUrls
import app.http.ApiClient
import app.cloud.log.Reporter
import app.net.request.postWithToken

class EditLotteryAddressDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogEditLotteryAddressBinding
    private var recId: String? = null

    init {
        // Outside taps and the back key do not close it, so closing goes through the close button
        // or the commit flow.
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_edit_lottery_address)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The phone field gets an 11-character limit here, and onCommitClick rejects anything
        // shorter than 11.
        mBinding = DialogEditLotteryAddressBinding.bind(contentView).also {
            // length limits: name 20, phone 11, address 100
            it.nameEt.filters = arrayOf(MaxLengthToastFilter(20, context.getString(R.string.cp_edit_lottery_address_name_max_toast)))
            it.phoneEt.filters = arrayOf(MaxLengthToastFilter(11, context.getString(R.string.cp_edit_lottery_address_phone_max_toast)))
            it.addressEt.filters = arrayOf(MaxLengthToastFilter(100, context.getString(R.string.cp_edit_lottery_address_address_max_toast)))
            it.closeBt.setClickListener { onCloseClick() }
            it.commitBt.setClickListener { onCommitClick() }
        }
    }

    private fun onCloseClick() {
        ToastUtils.showShort(R.string.cp_edit_lottery_address_close_toast)
        dismiss()
    }
    private fun onCommitClick() {
        val name = mBinding.nameEt.text.toString()
        val phone = mBinding.phoneEt.text.toString()
        val address = mBinding.addressEt.text.toString()
        // A missing record id closes the dialog, because no field the user can edit supplies it.
        if (recId.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.cp_edit_lottery_address_empty_rec_id)
            dismiss()
            return
        }
        if (name.isEmpty() || phone.isEmpty() || address.isEmpty()) {
            ToastUtils.showShort(R.string.cp_edit_lottery_address_incomplete_info)
            return
        }
        // Shorter phone input, such as "12345" with 5 characters, is rejected with a toast and the
        // dialog stays open for correction.
        if (phone.length < 11) {
            ToastUtils.showShort(R.string.cp_edit_lottery_address_phone_max_toast)
            return
        }

        // The draft is saved before the request is sent. It survives a failed request and fills
        // the form on the next showWithRecId.
        KeyValueStore.encode("lottery_edit_info", Gson().toJson(AddressInfo(name,phone, address)))

        submitAddress(name, phone, address)
    }

    private fun submitAddress(name: String, phone: String, address: String) {
            ApiClient.factory
                .post(ApiUrls.cpUpdateAddress)
                .addParam("name", name)
                .addParam("phone", phone)
                .addParam("address", address)
                .addParam("rec_id", recId)
                .postWithToken()
                .safeSubscribe( object : ObjectObserver<BaseBean>() {
                    override fun success(result: BaseBean) {
                        ToastUtils.showShort(R.string.cp_edit_lottery_address_success_toast)
                        // dismiss goes through ThreadUtils.runOnUiThread so it runs on the main
                        // thread, whatever thread delivers the callback.
                        ThreadUtils.runOnUiThread {
                            dismiss()
                        }
                    }
                    override fun failed(result: BaseBean) {
                        ToastUtils.showShort(result.msg)
                        ThreadUtils.runOnUiThread {
                            dismiss()
                        }
                    }
                })
    }

    /**
     * mBinding is lateinit, so this must run after onViewCreated has bound the views, or the
     * prefill throws.
     */
    fun showWithRecId(recId: String?) {
        // A null or empty id is logged and the popup is not shown, and recId keeps its earlier
        // value.
        if (recId.isNullOrEmpty()) {
            Reporter.log("EditLotteryAddressDialog: rec_id is null")
            return
        }
        this.recId = recId
        // load cache address info
        KeyValueStore.decodeString("lottery_edit_info", "").let {
            if (it.isNotEmpty()) {
                Gson().fromJson(it, AddressInfo::class.java).let { info ->
                    info.name?.let { mBinding.nameEt.setText(info.name) }
                    info.phone?.let { mBinding.phoneEt.setText(info.phone) }
                    info.address?.let { mBinding.addressEt.setText(info.address) }
                }
            }
        }

        showPopupWindow()
    }



}
