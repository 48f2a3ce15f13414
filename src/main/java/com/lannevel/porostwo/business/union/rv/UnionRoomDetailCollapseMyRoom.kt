/*
 * Holds the collapsed summary of the user's own room: a title, an optional list of avatar strings
 * and a room detail. copy builds a fresh instance from copies of the title and detail and a newly
 * mapped avatar list, so a state holder can tell old and new apart with equals.
 */
package com.lannevel.porostwo.business.union.rv

import com.lannevel.porostwo.utils.contentEquals as isSameContent

class UnionRoomDetailCollapseMyRoom(val myRoomTitle: UnionRoomDetailTitle,
                                    val avatarList: List<String>?,
                                    val roomDetail: UnionRoomDetail) {

    //注意, 内容对象的copy必须要完全copy到新对象里, 否则会出问题 , 如果用了compose写法, compose比较内容是否一致用的是equals, 然后这个旧对象和状态修改前的旧对象是同一对象,比较结果恒为true
    fun copy() = UnionRoomDetailCollapseMyRoom(myRoomTitle.copy(),
            avatarList?.map { it },
            roomDetail.copy())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UnionRoomDetailCollapseMyRoom
        if (myRoomTitle != other.myRoomTitle) return false
        // Avatars are compared with the imported contentEquals helper, renamed isSameContent,
        // instead of the list's own equals.
        if (!avatarList.isSameContent(other.avatarList)) return false
        if (roomDetail != other.roomDetail) return false
        return true
    }

    override fun hashCode(): Int {
        var result = myRoomTitle.hashCode()
        // A null avatar list adds 0 to the hash.
        result = 31 * result + (avatarList?.hashCode() ?: 0)
        result = 31 * result + roomDetail.hashCode()
        return result
    }
}
