/*
 * Loading dialog that ignores outside touches and the back key, so the user cannot close it. It
 * closes itself on a timer started in onShowing.
 */
package com.lannevel.porostwo.business.account.dialog

import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.poros.R
import com.lannevel.porostwo.base.BaseDialog
import java.util.Timer
import java.util.TimerTask

class SubmitRefundOrderLoadingDialog(context: Context) : BaseDialog(context) {

    init {
        setOutSideTouchable(false)
        setBackPressEnable(false)
        hideKeyboardOnDismiss(false)
        setContentView(R.layout.dialog_submit_refund_loading)
    }

    override fun onShowing() {
        super.onShowing()
        // closes itself one second after it is shown
        val timer = Timer()
        timer.schedule(object : TimerTask(){
            override fun run() {
                // Cancelling stops this Timer's thread after its single run. The TimerTask runs on
                // that background thread, so dismiss is posted to the UI thread.
                timer.cancel()
                ThreadUtils.runOnUiThread{
                    dismiss()
                }
            }
        }, 1000)
    }
}
