/*
 * Builds each chat room message row from a shared base layout that holds an avatar and a content
 * container, then inflates the subclass's own binding T into that container during construction.
 * Subclasses supply the content type. Callers set imMessage and an avatar click listener, and a
 * tap hands the current message to that listener.
 */
package com.lannevel.porostwo.business.live.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lannevel.poros.R
import com.lannevel.poros.databinding.MsgItemChatroomBaseBinding
import com.lannevel.porostwo.utils.inflateBinding
import com.lannevel.porostwo.widgets.setOnSafeClickListener
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

/**
 * 基类聊天消息
 */
abstract class RoomMessageViewBaseHolder<T : ViewBinding>(
    private val context: Context,
    view: View = MsgItemChatroomBaseBinding.inflate(LayoutInflater.from(context)).root,
) : RecyclerView.ViewHolder(view) {

    private var contentBinding: T

    lateinit var imMessage: ChatRoomMessage

    /**
     * Runs before init because of declaration order; the passed view must hold the base layout's
     * views for bind to succeed.
     */
    private var baseBinding = MsgItemChatroomBaseBinding.bind(view)

    private val iconResIds = intArrayOf(
        R.drawable.dialog_platform_family_game_fail,
        R.drawable.dialog_platform_family_game_right,
        R.drawable.dialog_platform_family_game_top_bg,
        R.drawable.dialog_platform_feedback_selected,
        R.drawable.dialog_platform_feedback_un_selected,
        R.drawable.dialog_platform_family_game_left
    )

    init {
        // Makes the row span the full width and wrap its height.
        baseBinding.root.layoutParams = RecyclerView.LayoutParams(-1, -2)
        // 根据子类创建内容布局的ViewBinding
        val c = this::class.java
        contentBinding = c.inflateBinding(LayoutInflater.from(context))
        baseBinding.content.addView(
            contentBinding.root,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        )
        baseBinding.avatar.setOnSafeClickListener {
            // imMessage is read at tap time, so it must be assigned before the avatar is clicked.
            clickListener?.invoke(imMessage)
        }
    }

    private var clickListener: ((ChatRoomMessage) -> Unit)? = null

    fun getClickListener() = clickListener

    fun setClickListener(listener: ((ChatRoomMessage) -> Unit)?) {
        clickListener = listener
    }
}
