/*
 * Adapts a NIM RequestCallback for deleting a recent contact to an optional (code, message)
 * callback. Success maps to 0, failure passes the SDK code through, and an exception maps to -1.
 */
package com.lannevel.lib.avchat.netease.im

import com.netease.nimlib.sdk.RequestCallback

internal class DeleteRecentContactCallback(
    private val callback: ((Int, String) -> Unit)?
) : RequestCallback<Void> {
    override fun onSuccess(param: Void?) {
        callback?.invoke(0, "deleteRecentContact Success")
    }

    override fun onFailed(code: Int) {
        callback?.invoke(code, "deleteRecentContact Failed")
    }

    override fun onException(exception: Throwable?) {
        callback?.invoke(-1, "deleteRecentContact Exception: ${exception?.message}")
    }
}
