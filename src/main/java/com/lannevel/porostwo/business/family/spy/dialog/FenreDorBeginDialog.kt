/*
 * Shows a centered dialog with the civilian and undercover counts, which closes itself after three
 * seconds and then calls the listener. A main-looper Handler holds the timer, and onDismiss clears
 * the handler's queue, so a message still pending at that point is dropped. showRoleCounts writes
 * through mBinding, so it must run after onViewCreated has bound it.
 */
package com.lannevel.porostwo.business.family.spy.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFenreDorBeginBinding
import com.lannevel.porostwo.base.BaseDialog

class FenreDorBeginDialog(context: Context) : BaseDialog(context) {
    private var listener: OnFinishListener? = null
    /**
     * Any message reaching this callback dismisses the dialog and then calls the listener;
     * returning true marks the message as handled.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) { _ ->
        dismiss()
        listener?.onFinish()
        true
    }

    init {
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_spy_game_begin)
    }

    /**
     * Each count string gets the unit suffix appended as is, so "3" shows as "3人".
     */
    fun showRoleCounts(civilianNum: String, undercover: String, misListener: OnFinishListener) {
        mBinding.tvSpyCivilianNum.text = civilianNum + "人"
        mBinding.tvSpyUndercoverNum.text = undercover + "人"
        this.listener = misListener
        // Close the dialog automatically after three seconds
        handler.sendEmptyMessageDelayed(0, 3000)
    }

    override fun onDismiss() {
        super.onDismiss()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Stays uninitialized until onViewCreated runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: DialogFenreDorBeginBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFenreDorBeginBinding.bind(contentView)
    }

    fun interface OnFinishListener {
        fun onFinish()
    }
}
