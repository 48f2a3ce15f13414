/*
 * Asks the user whether to spend coins on another game match. The caller registers cancel and
 * confirm callbacks and fills the text with showResult. Each button runs its callback first and
 * then dismisses the dialog. Unlike the outside tap, the back key can close the dialog, and that
 * path runs neither callback.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGameMatchCoinCostBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.match.bean.MatchConfigBean
import com.lannevel.porostwo.widgets.setClickListener

class GameMatchCoinCostDialog(context: Context) : BaseDialog(context) {
    /**
     * Null until onViewCreated binds the layout, and showResult relies on that null check.
     */
    private var binding: DialogGameMatchCoinCostBinding? = null

    private var cancelCallback: (() -> Unit)? = null
    private var confirmCallback: (() -> Unit)? = null

    init {
        setOutSideTouchable(false)
        // 外部点击不取消
        setOutSideDismiss(false)
        // 在屏幕中间
        setPopupGravity(Gravity.CENTER)
        // 按返回取消
        setBackPressEnable(true)
        setContentView(R.layout.dialog_game_match_coin_cost)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogGameMatchCoinCostBinding.bind(contentView)
        binding!!.tvConfirm.setClickListener(::onConfirmClicked)
        binding!!.tvCancel.setClickListener(::onCancelClicked)
    }

    private fun onCancelClicked(view: View) {
        cancelCallback?.invoke()
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        confirmCallback?.invoke()
        dismiss()
    }

    /**
     * Passing null removes the callback, and the button then only dismisses.
     */
    fun setCancelCallback(callback: (() -> Unit)?) {
        cancelCallback = callback
    }

    fun setConfirmCallback(callback: (() -> Unit)?) {
        confirmCallback = callback
    }

    /**
     * If the views are not bound yet, binding is null and this silently does nothing.
     */
    fun showResult(result: MatchConfigBean) {
        binding?.run {
            // A null tip falls back to the built-in prompt text.
            tvTip.text = result.tip ?: "今日匹配机会已用完，是否消耗金币继续匹配？"
            // A null matchCostCoin shows an empty label rather than the text "null".
            tvBtnCost.text = "${result.matchCostCoin ?: ""}"
        }
    }

}
