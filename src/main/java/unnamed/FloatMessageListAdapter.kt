/*
 * Shows floating chat messages in a RecyclerView, binding each FloatMessage to a row that holds an
 * optional sender prefix and the message text. System messages are styled green on the system
 * background, and all others white on the normal one. The adapter keeps the list it was given, not
 * a copy, so changes made to that list appear only after a notify call on the adapter.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.toBaseAttach
import app.viewholder.BindingViewHolder
import com.lannevel.im.kit.R
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.poros.databinding.ItemFloatMessageListBinding
import com.lannevel.porostwo.business.fentatia.config.FloatMessage
import com.lannevel.porostwo.business.fentatia.config.FloatMessageType
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach

class FloatMessageListAdapter(private val context: Context, mDate: ArrayList<FloatMessage>) :
    RecyclerView.Adapter<FloatMessageListAdapter.MessageViewHolder>() {
    private val floatMessages: ArrayList<FloatMessage> = mDate;

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(floatMessages[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // Rows are built from the adapter's context; parent and viewType are not used.
        return MessageViewHolder(context)
    }

    override fun getItemCount(): Int {
        return floatMessages.size
    }

    class MessageViewHolder(private val context: Context) : BindingViewHolder<ItemFloatMessageListBinding, FloatMessage>(
        context,
        ItemFloatMessageListBinding::class.java
    ) {
        override fun bind(data: FloatMessage) {
            var msgStr: String?
            if (data.msg.msgType === JQMsgType.MSG_TEXT) {
                // Text messages read their text from the IM message, and every other type is cast
                // to TextAttach, so any other attachment class throws ClassCastException here.
                msgStr = (data.msg.imMessage as JQIMTextMessage).text
            } else {
                msgStr = (data.msg.toBaseAttach() as TextAttach).message
            }
            // E.g. sender "A" with text "hi" is shown as "A: hi"; an empty sender leaves the text
            // bare.
            if (data.senderStr.isNotEmpty()) {
                msgStr = data.senderStr + ": " + msgStr
            }
            binding.tvMessage.text = msgStr
            // Both branches set the color and the background, because recycled holders would
            // otherwise keep the previous message's style.
            if (data.type === FloatMessageType.SYSTEM_TEXT) {
                binding.tvMessage.setTextColor(context.resources.getColor(R.color.green_00FF8B))
                binding.root.setBackgroundResource(R.drawable.live_system_message_shape)
            } else {
                binding.tvMessage.setTextColor(context.resources.getColor(R.color.white))
                binding.root.setBackgroundResource(R.drawable.live_message_shape)
            }
        }

    }
}
