/*
 * Accepts an IM room exit result and does nothing with it.
 */
package com.lannevel.lib.avchat.cloud

/**
 * 退出IM房间的空的回调
 */
internal object ExitImRoomNoopCallback : (Int, String?) -> Unit {
    override fun invoke(code: Int, message: String?) {
    }
}
