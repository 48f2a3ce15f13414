/*
 * Holds the collapsed summary of another room: its room type, an optional avatar list and an
 * optional community id. copy passes the enum and the string on unchanged and maps the avatars
 * into a new list. equals checks the type and the community id directly and checks the avatars
 * with the imported content comparison.
 */
package com.lannevel.porostwo.business.union.rv

import com.lannevel.porostwo.utils.contentEquals as isSameContent

class UnionRoomDetailCollapseOtherRoom(val roomType: UnionRoomType,
                                       val avatarList: List<String>?,
                                       val communityId: String? = null) {

    //注意, 内容对象的copy必须要完全copy到新对象里, 否则会出问题 , 如果用了compose写法, compose比较内容是否一致用的是equals, 然后这个旧对象和状态修改前的旧对象是同一对象,比较结果恒为true
    fun copy() = UnionRoomDetailCollapseOtherRoom(roomType,
            avatarList?.map { it },
            communityId)


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UnionRoomDetailCollapseOtherRoom
        if (roomType != other.roomType) return false
        if (!avatarList.isSameContent(other.avatarList)) return false
        if (communityId != other.communityId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = roomType.hashCode()
        result = 31 * result + (avatarList?.hashCode() ?: 0)
        // The community id defaults to null, and a null id adds 0 to the hash.
        result = 31 * result + (communityId?.hashCode() ?: 0)
        return result
    }
}
