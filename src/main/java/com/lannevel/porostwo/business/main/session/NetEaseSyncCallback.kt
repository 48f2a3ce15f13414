/*
 * Handles the NetEase session sync result, and acts only on code 0. It updates the session only
 * when kind is "normal". In both cases it then asks the model to refresh sessions with code 3 for
 * the target.
 */
package com.lannevel.porostwo.business.main.session

import app.cloud.CloudManager
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType

class NetEaseSyncCallback(
    private val kind: String?,
    private val targetId: String?,
    private val model: SessionCommViewModel,
) : (Int, String?) -> Unit {

    override fun invoke(i: Int, s: String?) {
        if (i == 0) {
            if (kind == "normal") {
                CloudManager.updateSession(JQSDKType.NET_EASE, targetId ?: "", null)
            }
            model.refreshSessions(3, targetId ?: "")
        }
    }
}
