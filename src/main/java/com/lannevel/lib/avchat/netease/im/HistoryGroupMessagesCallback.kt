/*
 * Handles a chat room message history result and gives the caller both the converted JQIMMessage
 * list and the raw SDK list. On a 200 result it converts on an IO coroutine and reports code 0,
 * moving to the main thread only when onResult ran there. Other codes are reported at once with
 * both lists null.
 */
package com.lannevel.lib.avchat.netease.im

import android.os.Looper
import app.cloud.fillFromChatRoomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

class HistoryGroupMessagesCallback(
    private val callback:(Int, String, List<JQIMMessage>?, List<ChatRoomMessage>?) -> Unit
) : RequestCallbackWrapper<List<ChatRoomMessage>>() {

    override fun onResult(code: Int, msgs: List<ChatRoomMessage>?, exception: Throwable?) {
        if (code == 200) {
            // Must be captured on the calling thread; evaluated inside the coroutine it would test
            // the IO worker instead.
            val isMainLooper = Looper.getMainLooper() == Looper.myLooper()
            // Convert in the background; answer on the main thread if the call came from there.
            GlobalScope.launch(Dispatchers.IO) {
                val remoteExtMsgs = arrayListOf<JQIMMessage>()
                msgs?.forEach {
                    JQIMMessage().fillFromChatRoomMessage(it)?.let { jqIMMessage ->
                        remoteExtMsgs.add(jqIMMessage)
                    }
                }
                if (isMainLooper) {
                    GlobalScope.launch(Dispatchers.Main) {
                        // The raw msgs list is passed unfiltered, so it may hold entries dropped
                        // from remoteExtMsgs, and the two lists need not line up by index.
                        callback.invoke(0, exception?.message.toString(), remoteExtMsgs, msgs)
                    }
                } else {
                    callback.invoke(0, exception?.message.toString(), remoteExtMsgs, msgs)
                }
            }
        } else {
            // Runs synchronously and keeps the SDK code, so callers tell success only by 0.
            callback.invoke(
                code,
                "fetch im history message code" + code + " msg" + exception?.message + ".",
                null,
                null
            )
        }
    }
}
