/*
 * Extends the shared recharge dialog with a free-amount entry. The user types a yuan amount or
 * taps a quick-amount chip, and each change updates the coin preview, the pay button label and the
 * recharge amount handed to the base class. Limits and rates come from the CustomProduct of the
 * latest RechargeInfo, and the defaults in the fields apply when it is absent. Submitting rejects
 * an empty field and otherwise asks the recharge view model to create an order from the base
 * class's state. Dismissing hides the keyboard and resets the field and labels to zero.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.text.Editable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewRechargeCoinCustomBinding
import com.lannevel.porostwo.bean.CustomProduct
import com.lannevel.porostwo.bean.CustomProductItem
import com.lannevel.porostwo.bean.RechargeInfo
import com.lannevel.porostwo.utils.addTextChangedCallbacks
import com.lannevel.porostwo.utils.parseIntOrZero
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener

class CustomRechargeCoinDialog(context: Context) : CommonRechargeCoinDialog(context) {
    /**
     * Set in createRechargeView, and every member here that touches the custom input reads it.
     */
    private lateinit var binding4: ViewRechargeCoinCustomBinding
    private var product: CustomProduct? = null
    /**
     * Stops the quick-amount chips from being added again when updateCoinCount runs more than
     * once.
     */
    private var quickAmountListed: Boolean = false
    var verifyPassed: Boolean = false
    var note: String? = null
    var extraInfo: String? = null
    /**
     * Default upper bound on the typed amount. It is divided by amountPerUnit only for the toast
     * text, so 50000 / 10000 shows 5.
     */
    var defaultAmountLimit = 50000
    var amountPerUnit = 10000

    /**
     * Coins shown in the preview per typed unit when the product gives no rate; coinsPerUnit
     * instead scales the value passed to setRechargeAmount.
     */
    var defaultCoinRate = 10F
    var coinsPerUnit = 100L
    override fun createRechargeView(): View {
        val root = ViewRechargeCoinCustomBinding.inflate(LayoutInflater.from(context)).root
        binding4 = ViewRechargeCoinCustomBinding.bind(root)
        return root

    }

    private fun updatePayButton(amount: String) {
        mBinding.payQuickForCoin.text = "立即支付  (${amount}元)"
    }

    init {
        setKeyboardAdaptive(true)
        setKeyboardGravity(Gravity.BOTTOM)
        setKeyboardAdaptionMode(131072)

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPayCode("1")
        setTipVisible(true)
    }

    /**
     * Returns false with a toast when the field is empty. Otherwise it sends the order request
     * itself and returns true, so calling this check has a side effect.
     */
    override fun isSubmitAllowed(): Boolean {
        if (binding4.chargeEt.text.isEmpty()) {
            ToastUtils.showShort(context.getString(R.string.please_input_amount_to_self_recharge))
            return false
        }
        rechargeCoinViewModel.createRechargeOrder(
            getPayType() == getSelectedIndex(),
            getPayMethodName() == "2",
            getRechargeAmount().toInt(),
            getRechargeInput()!!.toInt(),
            isHideBalance(),
            getRechargeMode(),
            isTipVisible(),
            verifyPassed, note, extraInfo
        )
        return true
    }

    override fun updateCoinCount(rechargeInfo: RechargeInfo) {
        super.updateCoinCount(rechargeInfo)
        product = rechargeInfo.customProduct
        val customProduct = rechargeInfo.customProduct
        if (customProduct != null) {
            setRechargeInput(customProduct.type)
            if (!quickAmountListed) {
                quickAmountListed = true
                customProduct.quickAmount.forEach {
                    addQuickAmountView(it)
                }
            }
        }
    }

    private fun addQuickAmountView(item: CustomProductItem) {
        val payNumTv =
            context.layoutInflater.inflate(R.layout.view_recharge_fast_charge, binding4.selfRechargeCl, false)
                    as TextView
        val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, dpToPxInt(31))

        payNumTv.layoutParams = lp

        payNumTv.text = (item.name ?: "")
        payNumTv.setClickListener {
            updateCoinText(item.amount.toString())
            binding4.chargeEt.setText(item.amount.toString())
            binding4.chargeEt.setSelection(item.amount.toString().length)
            updatePayButton(item.amount.toString())
        }

        payNumTv.id = View.generateViewId()
        // The view goes into the layout and is also referenced by the amount flow helper
        binding4.selfRechargeCl.addView(payNumTv)
        binding4.rechargeAmountFl.addView(payNumTv)
    }

    /**
     * Runs on every text change. A non-empty value that parses to 0, such as "00", clears the
     * field. A value above the limit loses its last typed character. Anything else is mirrored
     * into the preview, the pay button and the recharge amount.
     */
    private fun updateChargeAmount(editable: Editable) {
        if (editable.isNotEmpty() && editable.toString().parseIntOrZero() == 0) {
            binding4.chargeEt.setText("")
            updatePayButton("0")
            return
        } else if (editable.isNotEmpty()) {
            val amountInt = editable.toString().parseIntOrZero()
            // Example with the defaults: typing 50001 exceeds 50000, so the field becomes 5000,
            // the preview shows 50000 金币 and the recharge amount is 5000 × 100 = 500000.
            if (amountInt > (product?.amountLimit ?: defaultAmountLimit)) {
                // Over the limit: drop the last typed character
                val newEditable = editable.substring(0, editable.length - 1)
                binding4.chargeEt.setText(newEditable)
                binding4.chargeEt.setSelection(newEditable.length)
                updateCoinText(newEditable)
                ToastUtils.showShort(
                    String.format(
                        context.getString(R.string.length_of_recharge_amount),
                        ((product?.amountLimit
                            ?: defaultAmountLimit) / amountPerUnit).toString()
                    )
                )
                updatePayButton(newEditable)
                setRechargeAmount(newEditable.parseIntOrZero() * coinsPerUnit)
            } else {
                updateCoinText(editable.toString())
                updatePayButton(editable.toString())
                setRechargeAmount(editable.toString().parseIntOrZero() * coinsPerUnit)
            }
        } else {
            updateCoinText(editable.toString())
            updatePayButton(editable.toString())
            setRechargeAmount(editable.toString().parseIntOrZero() * coinsPerUnit)
        }
        // Smaller text while the field is empty and shows its hint, larger once digits are
        // present.
        val textSize = if (editable.isEmpty()) {
            12f
        } else {
            18f
        }
        binding4.chargeEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    private fun updateCoinText(amount: String) {
        // Truncates the product to a whole number: with the default rate 10, "12" gives "120 金币".
        val sum = (amount.parseIntOrZero() * (product?.coinRate ?: defaultCoinRate)).toInt().toString() + " 金币"
        binding4.chargeCoinTv.text = sum
    }

    override fun bindViews() {
        super.bindViews()

        binding4.chargeEt.addTextChangedCallbacks { editable: Editable? ->
            if (editable != null) {
                updateChargeAmount(editable)
            }
        }
    }

    /**
     * Reports recharge as enabled only while this dialog is not showing.
     */
    override fun isRechargeEnabled(): Boolean {
        return !isShowing
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInputByToggle(context)
    }

    override fun onDismiss() {
        hideKeyboard()
        super.onDismiss()
        binding4.chargeEt.setText("")
        updateCoinText("0")
        updatePayButton("0")
    }
}
