/*
 * Wraps a subclass's own content binding inside a shared chatroom item frame. The constructor
 * inflates the base layout unless a view is passed in. Init then puts the content root into the
 * frame's content container. Avatar taps report the current imMessage.
 */
package app.chatroom.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lannevel.poros.R
import com.lannevel.poros.databinding.MsgItemChatroomBaseBinding
import com.lannevel.porostwo.utils.inflateBinding
import com.lannevel.porostwo.widgets.setClickListener
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

abstract class ChatroomMessageViewHolder<T : ViewBinding>(
    protected val context: Context,
    view: View = MsgItemChatroomBaseBinding.inflate(LayoutInflater.from(context)).root
) : RecyclerView.ViewHolder(view) {

    /**
     * Binds whatever view was passed, so a custom view must contain the base layout's content and
     * avatar views.
     */
    private var binding = MsgItemChatroomBaseBinding.bind(view)
    protected var contentBinding: T

    // resource ids
    private val resIds = intArrayOf(R.drawable.ic_charm_00,
        R.drawable.ic_charm_20,
        R.drawable.ic_charm_40,
        R.drawable.ic_charm_60,
        R.drawable.ic_charm_80,
        R.drawable.ic_charm_100)

    /**
     * Must be assigned before the avatar is tapped, because the click handler reads it at tap
     * time.
     */
    lateinit var imMessage: ChatRoomMessage

    init {
        // Full-width, wrap-height params are set here because the default view is inflated without
        // a parent and has none.
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        contentBinding = javaClass.inflateBinding(LayoutInflater.from(context))
        binding.content.addView(contentBinding.root, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.avatar.setClickListener { clickListener?.invoke(imMessage) }
    }

    private var clickListener: ((ChatRoomMessage) -> Unit)? = null
}
