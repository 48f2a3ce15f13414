/*
 * Acts on the result of an earlier step when entering a chat room. Code 0 retries entry through
 * the service's enterChatRoom2. Any other code removes the room from the joined set, unregisters
 * room observers, and reports the original enter failure.
 */
package com.lannevel.lib.avchat.netease.im

import app.cloud.log.Reporter

internal class EnterChatRoomCallback(
    private val service: NEIMRoomService,
    private val roomId: String,
    private val callback: ((Int, String) -> Unit)?,
    private val enterCode: Int,
    private val error: Throwable?
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        if (code == 0) {
            service.enterChatRoom2(roomId, callback)
        } else {
            service.getJoinedRooms().remove(roomId)
            service.unregisterRoomObservers()
            // The reported code and text come from the constructor's enterCode and error, not from
            // this invocation's code and msg.
            Reporter.log("NetEaseImRoomService enter chat room fail code:$enterCode msg:${error?.message}", true)
            service.notifyEnterResult(
                enterCode,
                "NetEaseImRoomService enter chat room fail code:$enterCode msg:${error?.message}",
                callback
            )
        }
    }
}
