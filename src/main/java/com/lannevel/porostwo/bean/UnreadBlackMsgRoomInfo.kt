package com.lannevel.porostwo.bean

/** Whether an IM room still has unread messages the user has not seen. */
class UnreadBlackMsgRoomInfo(
    var imRoomId: String? = null,
    var hasUnread: Boolean = false,
)
