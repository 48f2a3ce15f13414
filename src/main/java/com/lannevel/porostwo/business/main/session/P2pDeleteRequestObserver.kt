/*
 * Turns the server's answer to a session-delete request into a Boolean for a suspended coroutine,
 * and on success also removes the peer's chat session locally.
 */
package com.lannevel.porostwo.business.main.session

import app.cloud.CloudManager
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class P2pDeleteRequestObserver(
    private val targetUserId: String,
    private val continuation: CancellableContinuation<Boolean>,
    private val model: SessionCommViewModel,
) : ObjectObserver<BaseBean>() {

    override fun failed(result: BaseBean) {
        continuation.resume(false)
    }

    override fun success(bean: BaseBean) {
        val uid = targetUserId
        CloudManager.deleteP2PSession(
            JQSDKType.NET_EASE,
            uid
        ) { code, _ ->
            if (code == 0) {
                // Only a zero result code records the uid in deletedUids and clears the local
                // session.
                model.deletedUids.add(uid)
                CloudManager.deleteSession(JQSDKType.NET_EASE, uid, null)
            }
        }
        // Resumes true right after starting the local delete, without waiting for its callback
        // code.
        continuation.resume(true)
    }
}
