/*
 * After the server sync request succeeds, starts a NetEase session sync for the target, with a
 * null targetId sent as an empty string. The result goes to a NetEaseSyncCallback holding the same
 * kind, target and model. Failure does nothing.
 */
package com.lannevel.porostwo.business.main.session

import app.cloud.CloudManager
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver

class ImSyncCallback(
    private val targetId: String?,
    private val kind: String?,
    private val model: SessionCommViewModel,
) : ObjectObserver<BaseBean>() {

    override fun failed(result: BaseBean) {}

    override fun success(result: BaseBean) {
        CloudManager.syncSession(JQSDKType.NET_EASE, targetId ?: "", NetEaseSyncCallback(kind, targetId, model))
    }
}
