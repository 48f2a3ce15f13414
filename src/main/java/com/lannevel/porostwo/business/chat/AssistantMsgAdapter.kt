/*
 * Renders an assistant chat conversation as a RecyclerView list. Callers fill the internal message
 * list through prependData or addData. getItemViewType maps each message's msgType to an int, and
 * onCreateViewHolder picks a holder class from that int. onBindViewHolder gives each holder its
 * message, the shared click lambda and a time-header flag. Every bind and every click sends an
 * analytics event through AssistantTracker, labelled with the assistant from friendInfo.
 */
package com.lannevel.porostwo.business.chat

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.message.holder.ArticleMessageViewHolder
import chat.message.holder.BaseMessageViewHolder
import com.lannevel.poros.entity.FriendMessageInfo
import com.lannevel.poros.entity.MessageInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.chat.viewholder.AssistantMsgNotifyHolder
import com.lannevel.porostwo.business.chat.viewholder.AssistantMsgTextHolder
import com.lannevel.porostwo.business.chat.viewholder.AssistantMsgUnknownHolder
import com.lannevel.porostwo.utils.EventTracker

class AssistantMsgAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val messages = mutableListOf<MessageInfo>()
    /**
     * Returns the same backing list typed as read-only, so callers see later prepends and appends
     * without holding a copy.
     */
    val messagesView: List<MessageInfo> get() = messages

    var friendInfo: FriendMessageInfo? = null

    /**
     * The lambda reads friendInfo when a click happens, not when the holder is bound, so setting
     * friendInfo after binding still labels clicks correctly.
     */
    private var onMessageClick: (MessageInfo) -> Unit = { message ->
        AssistantTracker.trackClick(
            assName = friendInfo?.nick_name.orEmpty(),
            assId = friendInfo?.user_id.orEmpty(),
            msgType = message.msgType.orEmpty(),
            msgId = message.msgId.orEmpty()
        )
    }

    /**
     * Only the inserted range is notified, so existing rows are not rebound and their time headers
     * are not recomputed.
     */
    fun prependData(list: List<MessageInfo>) {
        messages.addAll(0, list)
        notifyItemRangeInserted(0, list.size)
    }

    /**
     * Rebinds every row, which also fires an exposure event again for each visible message.
     */
    fun addData(list: List<MessageInfo>) {
        messages.addAll(list)
        notifyDataSetChanged()
    }

    // 与上一条消息相隔 5 分钟及以上时显示时间
    private fun needsTimeHeader(pos: Int): Boolean {
        val cur = messages[pos]
        // The first message has no predecessor, so it is compared against 0.
        val prev = if (pos == 0) null else messages[pos - 1]
        val prevTs = prev?.timestamp ?: 0L
        // 300000 ms is 5 minutes: timestamps 1000000 and 1299999 give no header, 1000000 and
        // 1300000 give one. For position 0 any timestamp of 300000 or more shows a header.
        return (cur.timestamp - prevTs) >= 300000L
    }

    override fun getItemCount(): Int = messages.size

    /**
     * Numeric codes must stay in sync with the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (messages[position].msgType) {
        "Text" -> 1
        "Notification" -> 2
        "Article", "ArticleCollection" -> 3
        "BirthdayReminder" -> 4
        else -> -1
    }

    /**
     * Only types 1, 2 and 3 get a dedicated holder. Type 4 (BirthdayReminder) and -1 both fall to
     * AssistantMsgUnknownHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ctx = parent.context
        return when (viewType) {
            3 -> ArticleMessageViewHolder(ctx)
            1 -> AssistantMsgTextHolder(ctx)
            2 -> AssistantMsgNotifyHolder(ctx)
            else -> AssistantMsgUnknownHolder(ctx)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = messages[position]
        // The two type checks are independent, so a holder matching both would be bound twice.
        if (holder is BaseMessageViewHolder<*>) {
            holder.imMessage = data
            holder.listener = onMessageClick
            val showHeader = needsTimeHeader(position)
            holder.bindTime(showHeader)
            holder.updatePortraits()
        }
        if (holder is ArticleMessageViewHolder) {
            holder.listener = onMessageClick
            holder.bindTime(data, needsTimeHeader(position))
            holder.bindArticle(data)
        }
        // Fires on every bind, including rebinds while scrolling, so one message can report
        // several exposures.
        AssistantTracker.trackExposure(
            assName = friendInfo?.nick_name.orEmpty(),
            assId = friendInfo?.user_id.orEmpty(),
            msgType = data.msgType.orEmpty(),
            msgId = data.msgId.orEmpty()
        )
    }

    /**
     * 助手消息埋点：all_assistant_detail_message_click / _exposure
     */
    internal object AssistantTracker {

        /**
         * A fresh map is built per call, so each event carries its own event_time and callers can
         * add keys without affecting other events.
         */
        private fun common(): MutableMap<String, String> {
            return mutableMapOf(
                "biz" to "jinquan",
                "event_time" to System.currentTimeMillis().toString()
            )
        }

        fun trackClick(assName: String, assId: String, msgType: String, msgId: String) {
            val attr = common().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("client_type", "C")
                put("assistant_name", assName)
                put("assistant_id", assId)
                put("message_type", msgType)
                put("message_id", msgId)
            }
            EventTracker.trackEvent("all_assistant_detail_message_click", attr)
        }

        /**
         * Sends the same attribute set as trackClick and differs only in the event name.
         */
        fun trackExposure(assName: String, assId: String, msgType: String, msgId: String) {
            val attr = common().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("client_type", "C")
                put("assistant_name", assName)
                put("assistant_id", assId)
                put("message_type", msgType)
                put("message_id", msgId)
            }
            EventTracker.trackEvent("all_assistant_detail_message_exposure", attr)
        }
    }

    companion object
}
