/*
 * On a true dialog result, calls refreshRoomStatus, showFentaTia and reportFloatPermissionGranted
 * on the host activity, in that order; false does nothing.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import callback.BooleanCallback
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity

class VoiceCallConfirmListener(private val context: Context) : BooleanCallback {

    override fun onResult(t: Boolean) {
        if (t) {
            onConfirmClick()
        }
    }

    /**
     * The context must be a LiveVoiceActivity, or the cast throws ClassCastException.
     */
    private fun onConfirmClick() {
        (context as LiveVoiceActivity).refreshRoomStatus()
        (context as LiveVoiceActivity).showFentaTia()
        (context as LiveVoiceActivity).reportFloatPermissionGranted()
    }

}
