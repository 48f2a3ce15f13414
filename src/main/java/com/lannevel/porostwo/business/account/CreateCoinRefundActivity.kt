/*
 * Collects a refund (withdrawal) request for one gift coin order. It shows the order from the
 * giftRecord extra and loads the allowed refund types through GiftRefundViewModel. On submit it
 * checks the type, phone and description, then opens a confirmation dialog. Confirming queries the
 * order again, and createRefund is called only if showRefundEntrance is true; on success it posts
 * refundLiveData and finishes. Fields filled in toRefund are read later by doSubmitRefund and the
 * success observer, and each step reports a tracking event.
 */
package com.lannevel.porostwo.business.account

import analytics.EventReporter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityCreateCoinRefundBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CoinRecordBean
import com.lannevel.porostwo.bean.GiftCenterOrderInfo
import com.lannevel.porostwo.business.account.CoinRecordActivity.GiftCenterTracker
import com.lannevel.porostwo.business.account.dialog.GiftCenterCreateOrderDialog
import com.lannevel.porostwo.business.account.dialog.SelectRefundCoinTypeDialog
import com.lannevel.porostwo.business.report.ReportViewModel
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone
import app.extras.extraDelegate
import app.gift.refund.GiftRefundViewModel
import app.media.utils.AppUtils

@Router(path = "/poros/create_coin_refund")
class CreateCoinRefundActivity : BaseActivity<ActivityCreateCoinRefundBinding>() {
    override fun getPageId(): String {
        return ""
    }

    /**
     * Order passed in the intent under "giftRecord"; it supplies the display, tracking and
     * submission values. When it or its orderInfo is null, the text fields show blanks and
     * doSubmitRefund sends nothing.
     */
    var giftRecord by extraDelegate<GiftCenterOrderInfo>("giftRecord")
    var coinRecord by extraDelegate<CoinRecordBean>("coinRecord")
    /**
     * Activity-scoped view model, created on first access; it carries the refund-types,
     * order-query and create-refund results.
     */
    private val viewModel by lazyNone { getActivityViewModel(GiftRefundViewModel::class.java) }
    /**
     * Used only to read the evidence images from its form at submission time.
     */
    private val reportViewModel by lazy { getActivityViewModel(ReportViewModel::class.java) }

    /**
     * Filled by the refund-types observer and read by the type picker.
     */
    private var refundTypes: List<String>? = null
    /**
     * Set only through setRefundType, either by the first loaded type or by a dialog pick.
     */
    private var refundType: String? = null
    /**
     * Phone and reason are captured in toRefund and reused later by doSubmitRefund and the success
     * tracking event.
     */
    private var phone: String? = null
    private var reason: String? = null
    private var coin: String? = null

    /**
     * The result does not come back here; it arrives through the coinRefundTypesData observer.
     */
    private fun initData() {
        viewModel.loadCoinRefundTypes(giftRecord?.orderInfo?.relateId, giftRecord?.orderInfo?.totalGiftPrice)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding.headTitle.iconView?.setImageResource(R.drawable.ic_back_for_content)
        mBinding.headTitle.iconView?.setOnClickListener {
            GiftCenterTracker.trackRevocationPageClose(false)
            finish()
        }
        mBinding.ivAvatar.loadAvatar(giftRecord?.orderInfo?.toUserAvatarUrl)
        mBinding.tvName.text = giftRecord?.orderInfo?.toUserNickName
        // 金币数
        val incomeStr = "-${giftRecord?.orderInfo?.totalGiftPrice}金币"
        mBinding.tvCoin.text = incomeStr
        // 时间
        mBinding.tvTime.text = giftRecord?.orderInfo?.createDatetime
        mBinding.tvGiftDec.text = giftRecord?.orderInfo?.recordTypeDesc
        // 已记录的手机号脱敏显示，获取焦点后恢复完整号码
        val phoneRecord = giftRecord?.refundInfo?.phone.orEmpty()
        val length = phoneRecord.length
        // Masks only 11-character numbers by keeping the first three and last five characters,
        // e.g. 13812345678 becomes 138***45678. The "record" tag marks that the field holds this
        // masked copy, not real input.
        if(phoneRecord.length == 11) {
            val prefix = phoneRecord.substring(0, 3)
            val suffix = phoneRecord.substring(length - 5, length)
            mBinding.etPhone.tag = "record"
            mBinding.etPhone.setText("$prefix***$suffix")
        }
        mBinding.tvSubmit.setClickListener {
            toRefund()
        }

        mBinding.tvType.setClickListener {
            // Shows a toast when no types are loaded, and the next line then returns without
            // opening the dialog.
            if(refundTypes.isNullOrEmpty()) {
                ToastUtils.showShort("数据异常")
            }
            val types = refundTypes?.takeIf { it.isNotEmpty() } ?: return@setClickListener
            showRefundTypeDialog(types)
        }

        mBinding.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Counts characters after each edit, e.g. 37 characters show as "37/200". No limit
                // is enforced here.
                mBinding.tvEtCount.text = "${s?.length ?: "0"}/200"
            }
        })

        // On gaining focus, the masked text is swapped for the full stored number. The tag is
        // cleared on any focus change, so after that toRefund reads whatever the field holds.
        mBinding.etPhone.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if(hasFocus) {
                if (mBinding.etPhone.tag == "record" && phoneRecord.isNotEmpty()) {
                    mBinding.etPhone.setText(phoneRecord)
                }
            }
            mBinding.etPhone.tag = null
        }
    }

    private fun setRefundType(string: String) {
        refundType = string
        mBinding.tvType.text = string
        // A darker colour marks the label as holding a chosen value rather than a prompt.
        mBinding.tvType.setTextColor(Color.parseColor("#1D1E20"))
    }

    private fun showRefundTypeDialog(list: List<String>) {
        val dialog = SelectRefundCoinTypeDialog(this, list)
        dialog.title = "选择退款原因"
        dialog.onCoinTypeSelected = { type->
            setRefundType(type)
        }
        dialog.showPopupWindow()
    }

    /**
     * Checks run in this order: type, phone, phone length, description. Each failure reports a
     * failed submit event with the message, shows a toast and stops.
     */
    private fun toRefund() {
        if(refundType.isNullOrBlank()) {
            openCoinRecord(false, "撤回原因不能为空")
            ToastUtils.showShort("撤回原因不能为空")
            return
        }
        phone = mBinding.etPhone.text?.toString()
        // The masked text also has 11 characters and would pass the length check, so while the tag
        // is still set, the stored full number is used instead.
        if(mBinding.etPhone.tag == "record") {
            phone = giftRecord?.refundInfo?.phone
        }
        if(phone.isNullOrBlank()) {
            openCoinRecord(false, "请填写手机号")
            ToastUtils.showShort("请填写手机号")
            return
        }
        // Only the length is checked, not whether the characters are digits.
        if(phone?.length != 11) {
            val tips = getString(R.string.phone_format_tip)
            openCoinRecord(false, tips)
            ToastUtils.showShort(tips)
            return
        }
        reason = mBinding.etReason.text?.toString()
        if(reason.isNullOrBlank()) {
            openCoinRecord(false, "补充描述不能为空")
            ToastUtils.showShort("补充描述不能为空")
            return
        }
        // The dialog's submit triggers the order query, its display reports exposure, and its
        // cancel reports a declined click.
        val dialog = GiftCenterCreateOrderDialog(this)
        dialog.content = giftRecord?.refundInfo?.refundText.orEmpty()
        dialog.submitCallback = ::checkOrderInfo
        dialog.onShowingCallback = { onRefundDialogConfirm() }
        dialog.cancelCallback = { onRefundDialogCancel() }
        dialog.showPopupWindow()
        // Passing validation is reported as success before the user confirms in the dialog.
        openCoinRecord(true, null)
    }

    private fun openCoinRecord(isSuccess: Boolean, reason: String?) {
        GiftCenterTracker.trackRevocationSubmitClick(
            giftRecord?.orderInfo?.toUserId ?: "",
                giftRecord?.orderInfo?.relateId ?: "",
                 isSuccess,
                   reason
        )
    }

    private fun checkOrderInfo() {
        // Uses the relateId and fromUserId of the coinRecord extra, not giftRecord. The
        // giftOrderData observer decides whether to submit.
        viewModel.queryGiftOrder(coinRecord?.relateId, coinRecord?.fromUserId, true)
    }

    private fun onRefundDialogConfirm() {
        // The flag is true when the refund text contains "解除", and false when that text is
        // missing.
        GiftCenterTracker.trackRevocationPopExposure(
                giftRecord?.refundInfo?.refundText?.contains("解除") ?: false,
                giftRecord?.orderInfo?.toUserId ?: "",
                giftRecord?.orderInfo?.relateId ?: ""
        )
    }

    private fun onRefundDialogCancel() {
        GiftCenterTracker.trackRevocationPopClick(
                false,
                    giftRecord?.refundInfo?.refundText?.contains("解除") ?: false,
                       giftRecord?.orderInfo?.toUserId ?: "",
                          giftRecord?.orderInfo?.relateId ?: ""
        )
    }

    /**
     * The request reads whatever images the report form holds at this moment, which can be null.
     */
    private fun doSubmitRefund() {
        val imgs = reportViewModel.form.value?.imgs
        giftRecord?.orderInfo?.let { orderInfo ->
            viewModel.createRefund(
                coin,
               phone,
                reason,
                refundType,
                imgs,
                giftRecord?.orderInfo?.relateId,
                orderInfo
            )
            // The confirmed click is reported only after createRefund has been called, so it stays
            // silent when orderInfo is null.
            GiftCenterTracker.trackRevocationPopClick(
                    true,
                    giftRecord?.refundInfo?.refundText?.contains("解除") ?: false,
                    giftRecord?.orderInfo?.toUserId ?: "",
                    giftRecord?.orderInfo?.relateId ?: ""
            )
        }
    }

    private fun observeViewModel() {
        // Preselects the first type, so the user can submit without opening the picker. An empty
        // or null list leaves refundType unset, so toRefund stops at its first check.
        viewModel.coinRefundTypesData().observe(this) {
            refundTypes = it.types
            mBinding.tvReturnCoin.text = "${it.refundCoin}金币"
            mBinding.tvReturnCoinDec.text = it.succTip
            if(refundTypes.isNullOrEmpty()) {
                ToastUtils.showShort("数据异常")
            } else {
                refundTypes?.firstOrNull()?.let { first ->
                    setRefundType(first)
                }
            }
        }

        viewModel.createRefundData().observe(this) {
            ToastUtils.showShort("礼物撤回申请成功，请耐心等待")
            // the gift records page reloads to show the refund
            AppUtils.getAppViewModel().refundLiveData.postValue(true)
            ApplyDetailsTracker.trackApplyDetailsResult(
                phone,
                giftRecord?.orderInfo?.toUserId,
                refundType,
                reason,
                coin,
                workId = it.refundId
            )
            GiftCenterTracker.trackRevocationPageClose(true)
            finish()
        }

        viewModel.giftOrderData().observe(this) {
            val data = it
            // Only an explicit true submits; false or null means the refund window has passed, and
            // nothing is sent.
            if(data.showRefundEntrance == true) {
                doSubmitRefund()
            } else {
                ToastUtils.showShort("已超时")
            }
        }
    }

    /**
     * Parameter names differ from their keys: reasonText receives the refund type and goes under
     * "type", and desc receives the written description under "reason".
     */
    object ApplyDetailsTracker {
        /**
         * 上报申请详情结果事件
         */
        fun trackApplyDetailsResult(
            number: String?,
            userId: String?,
            reasonText: String?,
            desc: String?,
            returnCoins: String?,
            workId: String?
        ) {
            EventReporter.reportEventWithParams(
                "b_coin_refund_apply_details_result",
                mapOf(
                    "phone_number" to number,
                    "target_id" to userId,
                    "type" to reasonText,
                    "reason" to desc,
                    "coin" to returnCoins,
                    "work_id" to workId
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // A successful result for either request code is handed to the evidence image
                // view, which reads the selected pictures from the intent.
                188,
                909 -> {
                    mBinding.evidenceImageView.onPictureSelected(data)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before initData starts the load, so the refund-types result is
        // not missed.
        initView()
        observeViewModel()
        initData()
        GiftCenterTracker.trackRevocationPageExposure()
    }
}
