/*
 * Turns the SDK's chat room history result into a (code, text, messages) callback. On a 200 result
 * it converts each message on an IO coroutine and reports code 0, switching to the main thread
 * only when onResult itself ran there. Any other code is reported at once with an error text and a
 * null list.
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
import debuglog.DebugLogger

class ChatRoomHistoryCallback(private val callback:(Int, String, List<JQIMMessage>?) -> Unit) :
    RequestCallbackWrapper<List<ChatRoomMessage>>() {

    override fun onResult(code: Int, msgs: List<ChatRoomMessage>?, exception: Throwable?) {
        DebugLogger.debug(
            "NetEaseImRoomService",
            "fetch chat room history message code" + code + " msg" + exception?.message + "."
        )
        if (code == 200) {
            // Read before launching, because inside the IO coroutine myLooper would belong to the
            // worker thread and never match the main looper.
            val isMainLooper = Looper.getMainLooper() == Looper.myLooper()
            // Convert in the background; answer on the main thread if the call came from there.
            GlobalScope.launch(Dispatchers.IO) {
                val messages = arrayListOf<JQIMMessage>()
                msgs?.forEach {
                    // Messages for which fillFromChatRoomMessage returns null are skipped, so the
                    // list can be shorter than msgs; a null msgs gives an empty list.
                    JQIMMessage().fillFromChatRoomMessage(it)?.let { jqMessage ->
                        messages.add(jqMessage)
                    }
                }
                if (isMainLooper) {
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.invoke(0, exception?.message.toString(), messages)
                    }
                } else {
                    callback.invoke(0, exception?.message.toString(), messages)
                }
            }
        } else {
            // The failure path runs synchronously on the thread that delivered onResult and passes
            // the SDK code through rather than 0.
            callback.invoke(
                code,
                "fetch chat room history message code" + code + " msg" + exception?.message + ".",
                null
            )
        }
    }
}
