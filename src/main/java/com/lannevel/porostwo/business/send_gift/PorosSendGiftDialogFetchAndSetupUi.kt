/*
 * Runs the close-friend lookup, then sets up the UI and loads data only if the dialog is still
 * showing.
 */
package com.lannevel.porostwo.business.send_gift

import com.lannevel.porostwo.business.closefriend.CloseFriendUtil

internal suspend fun PorosSendGiftDialog.fetchAndSetupUI(targetUid: String) {
    CloseFriendUtil.fetchIsNewCloseFriend(targetUid)
    if (!isShowing) return
    setupUI()
    loadData()
}
