/*
 * Function object that forwards each call to floatBallEvaluateDialogDismiss on the activity.
 */
package com.lannevel.porostwo.business.live.tencent

class FloatBallEvaluateDismissAction(private val receiver: LiveVoiceActivity) : () -> Unit {
  override fun invoke() {
    receiver.floatBallEvaluateDialogDismiss()
  }
}
