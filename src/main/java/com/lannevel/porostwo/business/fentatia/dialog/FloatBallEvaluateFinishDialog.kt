/*
 * Shows a bottom popup after a rating, with one confirm button. Confirm runs confirmCallback and
 * then dismisses. onDismiss runs dismissCallback, so the callback covers the confirm path and any
 * other dismissal that reaches onDismiss.
 */
package com.lannevel.porostwo.business.fentatia.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFloatballEvaluateFinishBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * 语音房浮球评价完成弹窗
 *
 * - @param confirmCallback 确定按钮回调
 * - @param dismissCallback 弹窗关闭回调
 */
class FloatBallEvaluateFinishDialog(
   context: Context,
   private val confirmCallback: (() -> Unit)? = null,
   private val dismissCallback: (() -> Unit)? = null,
) : BaseDialog(context) {

   init {
      this.setOutSideTouchable(true)
      this.setOutSideDismiss(true)
      this.setPopupGravity(Gravity.BOTTOM)
      this.setBackPressEnable(true)

      setContentView(R.layout.dialog_floatball_evaluate_finish)
   }

   private lateinit var mBinding: DialogFloatballEvaluateFinishBinding

   override fun onViewCreated(contentView: View) {
      super.onViewCreated(contentView)
      mBinding = DialogFloatballEvaluateFinishBinding.bind(contentView)
      mBinding.tvConfirm.setDebouncedClick {
         onConfirmClicked(it)
      }
   }

   private fun onConfirmClicked(it: View) {
      confirmCallback?.invoke()
      dismiss()
   }

   /**
    * The callback is hooked here rather than in onConfirmClicked, so it also runs when the popup
    * closes without the button.
    */
   override fun onDismiss() {
      super.onDismiss()
      dismissCallback?.invoke()
   }
}
