/*
 * Binds an unrecognised chat-room message with its dedicated layout and adds no behaviour of its
 * own.
 */
package com.lannevel.porostwo.business.live.message

import android.content.Context
import app.chatroom.viewholder.ChatroomMessageViewHolder
import com.lannevel.poros.databinding.FamilyItemChatroomUnknowMsgBinding

class RoomUnknownMessageItem(context: Context) :
    ChatroomMessageViewHolder<FamilyItemChatroomUnknowMsgBinding>(context)
