/*
 * Shows a centered popup for starting a lottery, with a code text field and a winner-count
 * counter. show stores the limit and starts the counter at 1. The minus and plus buttons parse the
 * displayed number and route it through setNum, which keeps it between 1 and min(limit, 10) and
 * shows an estimated coin range. Submitting calls viewModel.drawLottery, and each result from
 * drawResultLiveData shows its message and dismisses. The window requests the input method and
 * resizes for the keyboard, which is hidden before dismissal.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyInitiateLotteryBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener
import app.family.store.FamilyStoreViewModel
import kotlin.math.min

class FamilyInitiateLotteryDialog(context: Context) : BaseDialog(context) {
    lateinit var viewModel: FamilyStoreViewModel
    private var limit: Int = 0
    private var familyId: String = ""
    private var storeId: String = ""
    private var lotteryWord: String = ""
    lateinit var binding: DialogFamilyInitiateLotteryBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_family_initiate_lottery)
        popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    /**
     * Rejected values only show a toast and leave the displayed count as it was. With limit 3,
     * pressing plus at 3 gives 4 > 3 and is refused; with limit 20 the cap is 10. The estimate is
     * 100×num to 500×num, so 4 shows 400～2000.
     */
    private fun setNum(num: Int) {
        when {
            num <= 0 -> ToastUtils.showShort("数量不能为$num")
            num > min(limit, 10) -> ToastUtils.showShort("数量已达上限")
            else -> {
                binding.numView.text = "$num"
                binding.numDescView.text = "中奖用户预计可得${100 * num}～${500 * num}金币"
            }
        }

    }

    /**
     * If num is below 1, setNum(1) is rejected and the counter keeps its previous text. binding
     * must already be assigned by onViewCreated.
     */
    fun show(familyId: String, storeId: String, num: Int, lotteryWord: String) {
        this.familyId = familyId
        this.storeId = storeId
        this.limit = num
        this.lotteryWord = lotteryWord
        setNum(1)
        binding.editView.setText(lotteryWord)
        showPopupWindow()
    }

    private fun bindClicks() {
        binding.apply {
            // The counter's state lives only in numView's text, which is parsed back to an Int on
            // every press.
            numMinusView.setClickListener { setNum(binding.numView.text.toString().toInt() - 1) }
            numPlusView.setClickListener { setNum(binding.numView.text.toString().toInt() + 1) }
            btnView.setClickListener {
                // Emptiness is checked on the trimmed text, but drawLottery receives the field's
                // text as typed.
                val text = binding.editView.text.toString().trim()
                when {
                    text.isEmpty() -> {
                        ToastUtils.showLong("口令不能为空")
                        return@setClickListener
                    }
                }
                viewModel.drawLottery(familyId, storeId, binding.numView.text.toString().toInt(), binding.editView.text.toString())
            }
            // Registered once per onViewCreated with the dialog as lifecycle owner. Every emitted
            // result both toasts its msg and closes the popup.
            viewModel.drawResultLiveData.observe(this@FamilyInitiateLotteryDialog) {
                ToastUtils.showShort(it.msg)
                this@FamilyInitiateLotteryDialog.dismiss()
            }
        }
    }

    /**
     * Hides the keyboard before the base dismissal runs, so it does not stay open after the popup
     * is gone.
     */
    override fun onBeforeDismiss(): Boolean {
        KeyboardUtils.hideSoftInput(binding.editView)
        return super.onBeforeDismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogFamilyInitiateLotteryBinding.bind(contentView)
        // Must be assigned before bindClicks, which observes this view model's LiveData.
        viewModel=createViewModel(FamilyStoreViewModel::class.java)
        bindClicks()
    }

}
