/*
 * Disables gifting just after a gift cutoff, unless the activity has closed or the room's cutoff
 * has changed.
 */
package com.lannevel.porostwo.business.zalvenia.room

import kotlinx.coroutines.delay

internal suspend fun ZalveNiaNativeActivity.syncGiftCutoffState(cutoffMs: Long) {
    // A cutoff 1000 ms away waits 1250 ms; a past cutoff waits only 250 ms.
    val delayMs = (cutoffMs - System.currentTimeMillis()).coerceAtLeast(0L) + 250L
    delay(delayMs)
    if (isFinishing || isDestroyed) return
    if (mRoomInfo?.pelvoTro?.giftCutoffMillis != cutoffMs) return
    mOverlay.setGiftEnabled(false)
    if (mGiftDialogLazy.isInitialized()) {
        mGiftDialogLazy.value.refresh()
    }
}
