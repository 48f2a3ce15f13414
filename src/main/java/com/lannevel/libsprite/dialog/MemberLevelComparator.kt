/*
 * Orders chat room members by ascending memberLevel, so level 0 sorts before level 1.
 */
package com.lannevel.libsprite.dialog

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember

class MemberLevelComparator : Comparator<ChatRoomMember> {
    override fun compare(o1: ChatRoomMember, o2: ChatRoomMember): Int {
        return compareValues(o1.memberLevel, o2.memberLevel)
    }
}
