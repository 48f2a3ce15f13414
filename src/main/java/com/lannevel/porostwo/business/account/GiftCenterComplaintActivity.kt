/*
 * Lets the user file a complaint about a gift order, using the order and user details in
 * complaintInfo. onCreate wires the views, subscribes to the view model and then requests the
 * complaint types. The first type returned is preselected, and the type field opens a dialog to
 * change it. complaintType is written both by that preload and by the dialog, and it is read at
 * submit. Submit checks the reason, type and phone locally, then hands them with the complaintInfo
 * fields to the view model. The screen closes only when the submit LiveData emits.
 */
package com.lannevel.porostwo.business.account

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.extras.extraDelegate
import app.gift.refund.GiftRefundViewModel
import com.lannevel.base.ext.lazyNone
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityGiftCenterCreateComplaintBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.ComplaintServiceInfo
import com.lannevel.porostwo.business.account.dialog.SelectRefundCoinTypeDialog
import com.lannevel.porostwo.widgets.setClickListener

@Router(path = "/poros/create_gift_complaint")
class GiftCenterComplaintActivity : BaseActivity<ActivityGiftCenterCreateComplaintBinding>() {
    /**
     * Written only through setComplaintType; it stays null until types load or the user picks one,
     * and submit refuses while it is blank.
     */
    private var complaintType: String? = null
    private var reason: String? = null
    private var phone: String? = null

    /**
     * Every field of this may be null and is forwarded unchanged to the view model; orEmpty is
     * applied only for tracking.
     */
    var complaintInfo: ComplaintServiceInfo? by extraDelegate("complaintInfo")
        private set
    private val viewModel by lazyNone { getActivityViewModel(GiftRefundViewModel::class.java) }
    /**
     * Holds the list from the latest refundComplaintData emission; the type field reads it, so the
     * dialog cannot open before the load succeeds.
     */
    private var coinTypes: List<String>? = null

    override fun getPageId(): String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModel()
        initData()
        // 进入创建投诉页埋点
        val isFriendRelation = (complaintInfo?.complaintUserId != AccountUtil.getUserIdOrEmpty())
        CoinRecordActivity.GiftCenterTracker.trackComplaintEnter(
            isFriendRelation = isFriendRelation,
            orderNum = complaintInfo?.relateId.orEmpty(),
            targetUserId = complaintInfo?.operatorId.orEmpty()
        )

    }

    private fun initView() {
        mBinding.tvObject.text = complaintInfo?.operatorId

        mBinding.tvSubmit.setClickListener {
            submitComplaint()
        }
        mBinding.tvType.setClickListener {
            // A tap before the types load, or after an empty result, shows a toast instead of
            // opening an empty dialog.
            if (coinTypes.isNullOrEmpty()) {
                ToastUtils.showShort("数据异常")
                return@setClickListener
            }

            // This local copy is needed because the property is a mutable var and cannot be
            // smart-cast.
            val coinTypes = coinTypes ?: return@setClickListener
            showCoinTypeDialog(coinTypes)
        }




        mBinding.etReason.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length out of 200, e.g. 35 characters display
                // "35/200", and a null Editable displays 0.
                mBinding.tvEtCount.text  = "${s?.length?:"0"}/200"
            }


        })
    }

    private fun initData() {
        viewModel.loadRefundComplaint()
    }


    private fun observeViewModel() {
        viewModel.refundComplaintData().observe(this) {
            coinTypes = it.result

            // When the result is null or empty, no type is preselected and the dialog stays
            // blocked, so submit keeps failing on the type check.
            if (coinTypes.isNullOrEmpty()) {
                ToastUtils.showShort("数据异常")
            }
             // Preselecting the first type lets the user submit without opening the dialog, e.g. a
             // result [X, Y] sets X.
             coinTypes?.firstOrNull()?.apply {
                setComplaintType(this)
            }
        }


        // Any emission is treated as success and closes the screen.
        viewModel.submitComplaintData().observe(this) {
            ToastUtils.showShort("提交成功，感谢您的反馈，请耐心等待处理结果")
            finish()
        }
    }


    private fun showCoinTypeDialog(coinTypes: List<String>) {
        SelectRefundCoinTypeDialog(this, coinTypes).apply {
            // The choice goes through setComplaintType, so the stored type and the displayed text
            // stay in step.
            onCoinTypeSelected = {
                setComplaintType(it)
            }
        }.showPopupWindow()
    }

    private fun setComplaintType(type: String) {
        complaintType = type
        mBinding.tvType.text = type
        mBinding.tvType.setTextColor(Color.parseColor("#1D1E20"))
    }

    private fun submitComplaint() {
        // The checks run in the order reason, type, phone; the first failure shows a toast and
        // returns without calling the view model.
        reason = mBinding.etReason.text?.toString()
        if (reason.isNullOrBlank()) {
            ToastUtils.showShort("请填写投诉理由")
            return
        }



        if (complaintType.isNullOrBlank()) {
            ToastUtils.showShort("投诉类型不能为空")
            return
        }

        phone = mBinding.etPhone.text?.toString()
        if (phone.isNullOrBlank()) {
            ToastUtils.showShort("请填写手机号")
            return
        }

        // The length must be exactly 11, so a 10-character entry shows the invalid-phone toast.
        if (phone?.length != 11) {
            ToastUtils.showShort(R.string.poros_phone_not_valid)
            return
        }

        viewModel.submitComplaint(
            complaintType = complaintType,
            operatorId = complaintInfo?.operatorId,
            operatorName = complaintInfo?.operatorName,
            phone = phone,
            reason = reason,
            relateId = complaintInfo?.relateId,
            senderUid = complaintInfo?.complaintUserId
        )

        // Tracking fires right after the request is issued, before any result, with the same
        // values that were submitted.
        CoinRecordActivity.GiftCenterTracker.trackComplaintClick(
            isFriendRelation = (complaintInfo?.complaintUserId != AccountUtil.getUserIdOrEmpty()),
            orderNum = complaintInfo?.relateId.orEmpty(),
            targetUserId = complaintInfo?.operatorId.orEmpty(),
            reasonType = complaintType.orEmpty(),
            content = reason.orEmpty(),
            phone = phone.orEmpty()
        )
    }
}
