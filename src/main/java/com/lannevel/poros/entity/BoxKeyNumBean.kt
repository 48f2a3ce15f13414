/*
 * Response carrying gift box key counts and flags, with code and msg inherited from BaseBean.
 */
package com.lannevel.poros.entity

import com.lannevel.im.kit.bean.InviteOnMicBySessionInfo

class BoxKeyNumBean(
    var gift_box_key_popup: Boolean,
    var gift_key_count: Int,
    var gift_box_key_count_everyday: Int,
    var game_test: Boolean,
    var toast: Boolean,
    var msg_invite_info: InviteOnMicBySessionInfo? = null
) : BaseBean()
