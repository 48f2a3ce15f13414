/*
 * Mutable avatar frame holder; both flags default to false and both ids to null.
 */
package com.lannevel.im.kit.bean

import androidx.annotation.Keep

@Keep
class AvatarFrame {
    var announce_avatar: Boolean = false
    var dynamic: Boolean = false
    var avatar_id: String? = null
    var tag_id: String? = null
}
