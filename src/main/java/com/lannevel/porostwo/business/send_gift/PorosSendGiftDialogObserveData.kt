/*
 * Logs the pager's current page, the mic user count, the selected count and the selected ids. Any
 * exception is printed, not rethrown.
 */
package com.lannevel.porostwo.business.send_gift

import com.lannevel.logger.LoganLogger

internal suspend fun PorosSendGiftDialog.logSelectedMicUsers() {
    try {
        val data = micUserAdapter.getData()
        val filtered = data.filter { it.isSelected }
        // The fold starts from an empty string, so the ids come out with a leading comma, e.g.
        // ",a,b".
        val devResult = filtered.fold("") { acc, micUser -> "$acc,${micUser.userId}" }
        val curr = mBinding.viewpagerContainer.currentItem
        LoganLogger.CommonLog.log(
            "PorosSendGiftDialog",
            "curr:$curr,dataSize:${data.size},selSize:${filtered.size},selId:$devResult"
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
