/*
 * Shows a centered popup where the user enters a total coin amount, a packet count and an optional
 * message, then sends a family red packet through FamilyViewModel. onViewCreated binds the layout,
 * adds text watchers that toggle hints, validates input when send is tapped, and observes both the
 * coin balance and the send result. The submitting flag is set before the request and cleared when
 * the result LiveData emits. Result code 17006 opens the shared recharge dialog, and code 0 closes
 * this popup.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogSendRedEnvelopeBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.RoomViewModel
import razerdp.basepopup.BasePopupWindow

/**
 * familyId is only read at send time, and when it is null the send step does nothing.
 */
class SendRedEnvelopeDialog(context: Context,private val familyId: String?): BaseDialog(context) {



    /**
     * The content view is set here so onViewCreated later receives the inflated view that gets
     * bound to DialogSendRedEnvelopeBinding.
     */
    init {
        popupGravity = Gravity.CENTER
        setContentView(R.layout.dialog_send_red_envelope)
    }

    /**
     * Created on first use by showRechargeDialog and then reused, so the plus button and a 17006
     * result open the same instance.
     */
    private var rechargeDialog: RechargeCoinDialog? = null


    private lateinit var binding: DialogSendRedEnvelopeBinding
    private lateinit var familyViewModel: FamilyViewModel


    /**
     * Used only by updateTipsVisibility: the tip shows when count times this ratio is below the
     * coin total.
     */
    private val coinRatio = 200

    private var submitting = false

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogSendRedEnvelopeBinding.bind(contentView)
        familyViewModel = createViewModel(FamilyViewModel::class.java)
        //初始化
        binding.tvCoinTotalTitle.text = AccountUtil.getUserInfo()?.coin
        binding.etCoinAmount.inputType = InputType.TYPE_CLASS_NUMBER
        binding.etAmount.inputType = InputType.TYPE_CLASS_NUMBER

        binding.ivPlus.setDebouncedClick {
            showRechargeDialog()
        }
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateTipsVisibility()
            }
        })
        binding.etCoinAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The tv1 hint is visible only while the coin field is empty.
                binding.tv1.visibility = if(s?.isEmpty() == true) View.VISIBLE else View.GONE
                updateTipsVisibility()
            }
        })
        binding.tvSendRedEnvelope.setClickListener {
            when {
                // Checks run top to bottom and only the first failing one shows a toast. For
                // example, coins 60 with count 80 passes the 1..100 range check but is rejected
                // because the count exceeds the coin total.
                TextUtils.isEmpty(binding.etCoinAmount.text.toString()) -> {
                    ToastUtils.showShort("金币总数不能为空")
                }
                binding.etCoinAmount.text.toString().toInt() < 50 -> {
                    ToastUtils.showShort("金币总数不能<50")
                }
                TextUtils.isEmpty(binding.etAmount.text.toString()) -> {
                    ToastUtils.showShort("红包数量不能为空")
                }
                binding.etAmount.text.toString().toInt() == 0 -> {
                    ToastUtils.showShort("红包数量不能为0")
                }
                binding.etAmount.text.toString().toInt() < 1 || binding.etAmount.text.toString().toInt() > 100 -> {
                    ToastUtils.showShort("红包数量需<=100")
                }
                binding.etAmount.text.toString().toInt() > binding.etCoinAmount.text.toString().toInt() -> {
                    ToastUtils.showShort("红包数量不能大于金币总数")
                }
                else -> {
                    // This blocks repeat sends until redPacketLive emits and clears the flag.
                    if (submitting) return@setClickListener
                    familyId?.let {
                        submitting = true
                        // If the trimmed message is empty, a fixed greeting is sent. Otherwise the
                        // untrimmed text is sent as typed.
                        familyViewModel.sendRedPacket(
                            it,
                            binding.etCoinAmount.text.toString().toInt(),
                            binding.etAmount.text.toString().toInt(), if(TextUtils.isEmpty(binding.etMessage.text.trim().toString())) "恭喜发财，大吉大利" else binding.etMessage.text.toString()
                            )
                    }
                }
            }
        }
        // 金币余额变化时更新显示
        PorosApplication.instance
            .getViewModel(RoomViewModel::class.java)
            .getCoinLiveData().observe(this) {
                binding.tvCoinTotalTitle.text = it
            }

        // Every emission clears submitting and toasts the raw result code, whether it succeeded or
        // not.
        familyViewModel.getRedPacketLive().observe(this){
            submitting = false
            it.code.let {
                ToastUtils.showShort(it.toString())
                if (it == 17006) {
                    showRechargeDialog()
                }
                if (it == 0) {
                    dismiss()
                }
            }
        }
    }

    private fun showRechargeDialog() {
        if (rechargeDialog == null) rechargeDialog = RechargeCoinDialog(context)
        // The source tag, origin and auto-recharge flag are set again on every call, including
        // when the instance is reused.
        rechargeDialog!!.setRechargeSourceTag("gift_alert");
        rechargeDialog!!.setRechargeFrom("family_gift_to_recharge")
        rechargeDialog!!.setAutoRecharge(true)
        rechargeDialog!!.showPopupWindow()
    }

    private fun updateTipsVisibility() {
        val et1Value = binding.etCoinAmount.text.toString()
        val et2Value = binding.etAmount.text.toString()
        // If either field is empty the tip is hidden, so the comparison only ever sees two
        // numbers.
        if (!TextUtils.isEmpty(et1Value) && !TextUtils.isEmpty(et2Value)) {
            val et1Number = et1Value.toInt()
            val et2Number = et2Value.toInt()
            // Example: coins 500 and count 2 give 2*200=400 < 500, so the tip is visible. Count 3
            // gives 600, so it is hidden.
            binding.tvTips.visibility = if (et2Number * coinRatio < et1Number) View.VISIBLE else View.GONE
        } else {
            binding.tvTips.visibility = View.GONE
        }
    }

    override fun setKeyboardAdaptionMode(alignTarget: View?, mode: Int): BasePopupWindow {
        // The alignTarget argument is ignored and a fixed value is passed to the superclass
        // instead.
        return super.setKeyboardAdaptionMode(131072, mode)
    }

    override fun dismiss() {
        // Relies on binding having been set in onViewCreated. The keyboard is hidden before the
        // popup is torn down.
        KeyboardUtils.hideSoftInput(binding.etMessage)
        super.dismiss()
    }
}
