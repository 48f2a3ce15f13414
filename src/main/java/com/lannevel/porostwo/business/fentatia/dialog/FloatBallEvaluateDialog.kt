/*
 * Shows a bottom popup asking the user to rate the voice-room float ball, but only when
 * FentaTiaManager reports the room time exceeded, no rating is stored, and more than seven days
 * have passed since the last showing. Each showing stores the current time and clears the
 * evaluated flag. Either button stores the rated flag, reports the choice as an analytics event,
 * opens the finish dialog and dismisses this one. dismissCallback fires from dismiss when the user
 * closes without rating, and from the finish dialog's dismissal after a rating.
 */
package com.lannevel.porostwo.business.fentatia.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import analytics.EventReporter
import com.blankj.utilcode.util.TimeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFloatballEvaluateBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * 语音房浮球评价弹窗
 *
 * 展示条件：未评价过，且距上次展示超过 7 天。
 *
 * - @param dismissCallback 弹窗关闭回调
 */
class FloatBallEvaluateDialog(
   private val context: Context,
   private val dismissCallback: (() -> Unit)?,
) : BaseDialog(context) {

   /** 是否点击了评价 */
   private var evaluated = false

   private lateinit var mBinding: DialogFloatballEvaluateBinding

   /** 是否已评价的存储 key */
   private val isEvaluatedKey = "ISEVALUATED"

   /** 上次展示时间的存储 key */
   private val lastShowTimeKey = "LAST_SHOW_TIME"

   /** 评价结果弹窗 */
   private val floatBallEvaluateFinishDialog: FloatBallEvaluateFinishDialog by lazy {
      // Lazy, so the finish dialog is built on the first rating and the same instance is reused
      // after that.
      createFinishDialog()
   }

   private fun createFinishDialog() = FloatBallEvaluateFinishDialog(
      context, dismissCallback = ::floatBallEvaluateFinishDialogDismiss
   )

   /**
    * Forwards the finish dialog's dismissal to this dialog's caller, because dismiss skips the
    * callback once a rating was made.
    */
   private fun floatBallEvaluateFinishDialogDismiss() {
      dismissCallback?.invoke()
   }

   init {
      this.setOutSideTouchable(true)
      this.setOutSideDismiss(true)
      this.setPopupGravity(Gravity.BOTTOM)
      this.setBackPressEnable(true)

      setContentView(R.layout.dialog_floatball_evaluate)
   }

   override fun onViewCreated(contentView: View) {
      super.onViewCreated(contentView)
      mBinding = DialogFloatballEvaluateBinding.bind(contentView)
      mBinding.tvConfirm.setDebouncedClick {
         onSatisfiedClicked(it)
      }
      mBinding.tvCancel.setDebouncedClick {
         onUnsatisfiedClicked(it)
      }
   }

   /**
    * 不满意评价
    */
   private fun onUnsatisfiedClicked(view: View) {
      // 保存评价记录
      evaluated = true
      // The stored flag makes showIfNeeded return false from then on.
      MmkvUtil.encode(isEvaluatedKey, true)
      // 上报埋点
      EvaluateTracker.report("unsatisfaction")
      // 展示评价结果弹窗
      floatBallEvaluateFinishDialog.showPopupWindow()
      // 关闭当前弹窗
      dismiss()
   }

   /**
    * 满意评价
    */
   private fun onSatisfiedClicked(view: View) {
      // 保存评价记录
      evaluated = true
      MmkvUtil.encode(isEvaluatedKey, true)
      // 上报埋点
      EvaluateTracker.report("satisfaction")
      // 展示评价结果弹窗
      floatBallEvaluateFinishDialog.showPopupWindow()
      // 关闭当前弹窗
      dismiss()
   }

   /**
    * Returns true only when this call showed the popup.
    */
   fun showIfNeeded(tag: String, roomImId: String?): Boolean {
      val roomTimeExceeded = FentaTiaManager.isRoomTimeExceeded(tag, roomImId)
      // 1000*60*60*24*7 = 604,800,000 ms, which is seven days. With no stored time the default 0
      // makes the difference equal to the current epoch millis, so the first showing passes this
      // check.
      if (roomTimeExceeded && !MmkvUtil.decodeBool(isEvaluatedKey, false) &&
         TimeUtils.getNowMills() - MmkvUtil.decodeLong(lastShowTimeKey, 0L) > (1000L * 60L * 60L * 24L * 7L)
      ) {
         showPopupWindow()
         return true
      }

      return false
   }

   override fun dismiss() {
      super.dismiss()
      // The click handlers set evaluated before calling dismiss, so after a rating the callback is
      // left to the finish dialog.
      if (!evaluated) {
         dismissCallback?.invoke()
      }
   }

   override fun onShowing() {
      super.onShowing()
      // Reset on each showing, because the same instance can be shown again.
      evaluated = false
      // The time is stored when the popup is shown, not when a rating is made, so the seven-day
      // window counts from the last display.
      MmkvUtil.encode(lastShowTimeKey, TimeUtils.getNowMills())
   }

   object EvaluateTracker {
      fun report(result: String) {
         // Sends the event "all_suspension_ball_evaluate" with a single "result" parameter.
         val params: HashMap<String, String> = hashMapOf()
         params["result"] = result
         EventReporter.reportEventWithParams("all_suspension_ball_evaluate", params)
      }
   }

}
