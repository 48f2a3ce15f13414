/*
 * Data holder for a family group entry: ids, name, cover, unread count, newest message and
 * selection flag, mostly defaulting to empty or zero.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyGroupInfo(
    var cover_image: String? = "",
    var family_id: String? = "",
    var family_name: String? = "",
    var has_at: Int? = 0,
    var im_room_id: String? = "",
    var item_type: String? = "",
    var newest_msg: NewestMsg? = null,
    var unread_msg_count: Int? = 0,
    var isSelected: Boolean? = false
) : BaseBean()
