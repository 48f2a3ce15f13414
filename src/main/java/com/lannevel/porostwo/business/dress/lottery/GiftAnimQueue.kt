/*
 * Plays gift animation dialogs one at a time, with one queue per room-type value kept in a shared
 * synchronized map. A dialog is shown at once only when its queue is empty; otherwise it is
 * appended, so the first element is the dialog on screen. When it is dismissed, the optional
 * lottery result popup is shown and the queue moves to the next dialog. release drops a room's
 * queue and empties it.
 */
package com.lannevel.porostwo.business.dress.lottery

import com.blankj.utilcode.util.AppUtils
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.enum_.GiftAnimRoomType
import java.util.LinkedList

/**
 * Queues gift animation dialogs per room type and shows them one after another.
 */
class GiftAnimQueue private constructor() {
    private val pendingDialogs = LinkedList<BsSvgaAninDialog>()

    companion object {
        private val queuesByType = mutableMapOf<String, GiftAnimQueue>()

        @Synchronized
        fun getOrCreate(type: GiftAnimRoomType): GiftAnimQueue {
            return queuesByType.getOrPut(type.value) { GiftAnimQueue() }
        }

        @Synchronized
        fun release(type: GiftAnimRoomType) {
            val queue = queuesByType[type.value] ?: return
            queuesByType.remove(type.value)
            queue.clear()
        }

    }

    fun showQueued(avatarGiftDialog: BsSvgaAninDialog, lotteryResultDialog: PersonalDressLotteryResultDialog?) {
        // Dialogs that arrive while the app is in the background are dropped, not queued.
        if (!AppUtils.isAppForeground()) return
        synchronized(pendingDialogs) {
            avatarGiftDialog.setOnDismissCallback {
                showResultThenNext(lotteryResultDialog)
                // Clearing the callback after use means a later dismiss of the same dialog does
                // not advance the queue again.
                avatarGiftDialog.setOnDismissCallback(null)
            }
            avatarGiftDialog.setOnParseErrorCallback { avatarGiftDialog.dismiss() }
            if (pendingDialogs.isEmpty()) {
                avatarGiftDialog.show()
            }
            pendingDialogs.add(avatarGiftDialog)
        }
    }

    private fun showResultThenNext(lotteryResultDialog: PersonalDressLotteryResultDialog?) {
        lotteryResultDialog?.showPopupWindow()
        showNext()
    }

    private fun showNext() {
        synchronized(pendingDialogs) {
            // Removes the dialog that was just dismissed, then shows the new head; for example,
            // with [A, B] queued, dismissing A leaves [B] and shows B.
            pendingDialogs.removeFirstOrNull()
            pendingDialogs.getOrNull(0)?.show()
        }
    }

    fun clear() {
        pendingDialogs.clear()
    }
}
