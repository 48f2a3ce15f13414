/*
 * Mutable bean with two flags, two nullable ids and an optional AnnounceCpInfo, all false or null
 * by default.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class AvatarFrameInfo :BaseBean(){
    var announce_avatar: Boolean = false
    var avatar_id: String? = null
    var tag_id: String? = null
    var dynamic: Boolean = false
    var announce_cp: AnnounceCpInfo? = null
}
