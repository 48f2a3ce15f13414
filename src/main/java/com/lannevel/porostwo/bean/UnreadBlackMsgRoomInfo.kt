package com.lannevel.porostwo.bean

/** A chat room (its IM room id) whose unread messages from blocked users changed: hasUnread false once none are left. */
class UnreadBlackMsgRoomInfo(
    var imRoomId: String? = null,
    var hasUnread: Boolean = false,
)
