/*
 * Plays lottery SVGA dialogs one at a time, with one queue per room type. Each dialog dismisses
 * itself when its animation finishes. That dismissal shows the paired result popup, then drops the
 * queue head and shows the next dialog. A new dialog is shown at once only if the queue was empty.
 */
package com.lannevel.porostwo.business.dress.lottery

import com.blankj.utilcode.util.AppUtils
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.enum_.GiftAnimRoomType
import java.util.LinkedList

class PersonalDressLotteryAnimManager private constructor() {

    // The head of the queue is the animation currently showing
    private val dialogQueue = LinkedList<BsSvgaAninDialog>()

    companion object {
        private val managers =
            mutableMapOf<String, PersonalDressLotteryAnimManager>()

        // Synchronized on the companion, so callers asking for the same type.value all get one
        // shared instance.
        @Synchronized
        fun getOrCreate(type: GiftAnimRoomType): PersonalDressLotteryAnimManager {
            var instance = managers[type.value]
            if (instance == null) {
                instance = PersonalDressLotteryAnimManager()
                managers[type.value] = instance
            }
            return instance
        }

        @Synchronized
        fun remove(type: GiftAnimRoomType) {
            managers[type.value]?.let {
                managers.remove(type.value)
                // The removed manager's queue is emptied, and a later getOrCreate for this type
                // builds a fresh instance.
                it.clear()
            }
        }
    }

    fun addDialog(
        dialog: BsSvgaAninDialog,
        resultDialog: PersonalDressLotteryResultDialog?
    ) {
        // A dialog that arrives while the app is in the background is dropped, not queued, and its
        // result popup never appears.
        if (!AppUtils.isAppForeground()) {
            return
        }
        enqueueDialog(dialog, resultDialog)
    }

    private fun enqueueDialog(
        dialog: BsSvgaAninDialog,
        resultDialog: PersonalDressLotteryResultDialog?
    ) {
        synchronized(dialogQueue) {
            dialog.setOnDismissCallback {
                showResultPopup(resultDialog)
                // Clearing the callback after its first run keeps a repeated dismiss from moving
                // the queue forward twice.
                dialog.setOnDismissCallback(null)
            }
            dialog.setOnAnimFinishedCallback {
                dialog.dismiss()
            }

            if (dialogQueue.isEmpty()) {
                dialog.show()
            }
            dialogQueue.add(dialog)
        }
    }

    private fun showResultPopup(resultDialog: PersonalDressLotteryResultDialog?) {
        resultDialog?.showPopupWindow()
        showNextAnim()
    }

    private fun showNextAnim() {
        synchronized(dialogQueue) {
            // Removes the dialog that just finished, which is the head, then shows the new head if
            // there is one.
            dialogQueue.removeFirstOrNull()
            dialogQueue.firstOrNull()?.show()
        }
    }

    fun clear() {
        dialogQueue.clear()
    }
}
