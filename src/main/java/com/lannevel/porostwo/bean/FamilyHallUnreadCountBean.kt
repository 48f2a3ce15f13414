package com.lannevel.porostwo.bean

/** Unread counts of the family hall's two chats: the family's and its group's. */
class FamilyHallUnreadCountBean(
    var family_hall_unread_count: Int = 0,
    var family_hall_group_unread_count: Int = 0,
)
