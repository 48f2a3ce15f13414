/*
 * Shows a one-time hint popup inviting the user to go play, and only in rooms where isLantaRen()
 * is true and showCpLevel is set. The companion show method checks a stored user flag, closes the
 * hint it opened last, binds the room info and shows the popup. Dismissing the popup sets the
 * flag, so later show calls return early. Tapping the go-to-play button dismisses the popup and
 * then runs the caller's listener.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.cp.dialog

import android.content.Context
import android.view.View
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.cp.view.NewCpFreeGiftHintView
import com.lannevel.porostwo.utils.UserFlagStore
import com.lannevel.porostwo.utils.dismissIfShowing
import com.lannevel.porostwo.utils.setDebouncedClick
import razerdp.basepopup.BasePopupWindow
import app.media.utils.AppUtils
import java.lang.ref.WeakReference

class NewCpFreeGiftHintDialog(
    context: Context,
    private val goToPlayListener: () -> Unit
) : AbsWelfareDialog(context) {
    companion object {
        // Last shown hint, dismissed before a new one is shown
        private var currentDialog: WeakReference<BaseDialog>? = null

        fun show(context: Context?, roomInfo: FamilyLantaRenInfo, goToPlayListener: () -> Unit) {
            // A null or dead context ends the call before any check or flag read.
            val realContext = AppUtils.nullIfDead(context) ?: return
            if (roomInfo.isLantaRen() && roomInfo.showCpLevel) {
                if (UserFlagStore.hasShowNewCpWelfareDialog()) {
                    return
                }
                val dialog = currentDialog?.get()
                dialog?.dismissIfShowing(false)
                NewCpFreeGiftHintDialog(realContext) {
                    goToPlayListener.invoke()
                }.apply {
                    bindRoomInfo(roomInfo)
                    setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                        override fun onDismiss() {
                            // This runs on every dismissal, by the button or otherwise, so later
                            // show calls stop at the flag check.
                            UserFlagStore.setNewCpWelfareDialogShown(true)
                        }
                    })
                    currentDialog = WeakReference(this)
                    showPopupWindow()
                }
            }
        }
    }

    private val view by lazy { createView(context) }

    override fun createContentView(): View = view

    private fun createView(context: Context): NewCpFreeGiftHintView {
        return NewCpFreeGiftHintView(context)
    }

    fun bindRoomInfo(roomInfo: FamilyLantaRenInfo) {
        view.setData(roomInfo)
        view.binding.tvGoToPlay.setDebouncedClick {
            dismiss()
            goToPlayListener.invoke()
        }
    }

}
