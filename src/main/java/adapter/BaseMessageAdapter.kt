/*
 * Keeps an in-memory list of chat messages behind a RecyclerView adapter, and leaves view types,
 * holder creation and binding to subclasses. Messages are added one at a time, appended in batches
 * or replaced wholesale. Each change sends the matching insert or full-refresh notice, so adapter
 * positions stay in step with the list. Lookups by message id scan the list in order. A scroll
 * listener follows the adapter's attachment to a recycler view, and recycled holders have their
 * tag text views cleared.
 */
package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.porostwo.business.live.tencent.adapter.message.LiveLantaRenTextMessageHolder
import com.lannevel.porostwo.widgets.TagTextView
import com.lannevel.porostwo.widgets.TagVisibilityScrollListener

abstract class BaseMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created on first access. Every member reads it through value, so all calls work on one list,
     * and getMessages and getData return that same list rather than a copy.
     */
    private val messages = lazy { mutableListOf<JQIMMessage>() }
    private val exposureTracker = TagVisibilityScrollListener()

    fun addMessage(data:JQIMMessage){
        messages.value.add(data)
        notifyItemInserted(messages.value.size - 1)
    }
    protected fun getMessages(): MutableList<JQIMMessage> {
        return messages.value
    }

    fun indexOfMessageId(messageId: String?): Int {
        // A null or blank id returns -1 without scanning; otherwise the result is the first
        // matching index, or -1 when nothing matches.
        if (messageId.isNullOrBlank()) return -1
        return messages.value.indexOfFirst { it.messageId == messageId }
    }

    fun containsMessageId(messageId: String?): Boolean {
        return messages.value.any { it.messageId == messageId }
    }

    fun setData(list: List<JQIMMessage>) {
        messages.value.clear()
        messages.value.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<JQIMMessage>) {
        if (list.isEmpty()) {
            return
        }
        // Read before the append, so with 5 messages and 3 new ones the range insert is reported
        // as starting at 5 with a count of 3.
        val startPosition = messages.value.size
        messages.value.addAll(list)
        notifyItemRangeInserted(startPosition, list.size)
    }

    fun getData(): List<JQIMMessage> {
        return messages.value
    }

    override fun getItemCount(): Int = messages.value.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        exposureTracker.attach(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        exposureTracker.detach()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Release the tags held by the recycled text views
        (holder.itemView.findViewById<View?>(R.id.tv_text_content) as? TagTextView)?.clearTags()
        (holder.itemView.findViewById<View?>(R.id.tv_feature_content) as? TagTextView)?.clearTags()
        (holder.itemView.findViewById<View?>(R.id.msg_text) as? TagTextView)?.clearTags()
        (holder as? LiveLantaRenTextMessageHolder)?.clearBinding()
    }

    companion object {
    }
}
