/*
 * Keeps the message list that subclasses index by position for view types and binding. It also
 * offers add, replace and id-lookup operations on that list. Every change calls
 * notifyDataSetChanged, so all rows are refreshed, not only the new ones. The TYPE_ constants are
 * the base view types that subclasses extend.
 */
package com.lannevel.porostwo.business.live.tencent.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage

abstract class TencentBaseRoomMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val mData: MutableList<ImChatMessage> by lazy {
        mutableListOf<ImChatMessage>()
    }

    /**
     * Returns the backing list itself, typed as read-only, so callers see later changes to it.
     */
    fun getData(): List<ImChatMessage> = mData

    fun addMessage(data: ImChatMessage) {
        mData.add(data)
        notifyDataSetChanged()
    }

    fun addMessages(list: List<ImChatMessage>) {
        mData.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Matches with ==, so a null argument matches only a message whose msgId is null. Unlike
     * indexOfMsgId, this method has no blank check.
     */
    fun containsMsgId(aitMsgId: String?): Boolean {
        for (m in mData) {
            if (m.msgId == aitMsgId) {
                return true
            }
        }
        return false
    }

    fun indexOfMsgId(msgId: String?): Int {
        // A null, empty or blank id returns -1 at once. Otherwise the first matching position is
        // returned.
        if (msgId.isNullOrBlank()) return -1
        for ((index, m) in mData.withIndex()) {
            if (m.msgId == msgId) {
                return index
            }
        }
        return -1
    }

    /**
     * Clears the list before adding, so it then holds exactly the given messages in their given
     * order.
     */
    fun setMessages(list: List<ImChatMessage>) {
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_GIFT = 2
        const val TYPE_JOIN_ROOM = 3
        const val TYPE_CUSTOM_NOTIFY = 6
        const val TYPE_ROOM_SYSTEM_MSG = 7
        const val TYPE_SUD_TEXT = 9
        const val TYPE_CP_DESC_TIPS = 10
        const val TYPE_SHOW_PHOTO = 11
    }
}
