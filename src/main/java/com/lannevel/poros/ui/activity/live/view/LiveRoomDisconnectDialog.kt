/*
 * Shows a centered popup that back presses and outside taps cannot close. Its confirm button runs
 * the callback last given to setDisconnectAction, or does nothing if none or null was set.
 */
package com.lannevel.poros.ui.activity.live.view

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.porostwo.widgets.setClickListener
import razerdp.basepopup.BasePopupWindow

class LiveRoomDisconnectDialog(context: Context) : BasePopupWindow(context) {

    private var disconnectAction: (() -> Unit)? = null

    init {
        setBackPressEnable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.live_dialog_room_disconnect)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val view: View = contentView.findViewById(R.id.btnConfirm)
        view.setClickListener {
            disconnectAction?.invoke()
        }
    }

    /**
     * The click handler reads this field at click time, so it may be set before or after showing;
     * null clears it.
     */
    fun setDisconnectAction(action: (() -> Unit)?) {
        disconnectAction = action
    }
}
