package com.lannevel.poros.entity

import com.lannevel.porostwo.bean.GiftNumItem
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Only drawMsgList may be omitted; items and numList must be passed, even as null.
 */
data class AvatarGiftBean(
        @o000OO_2("items")
        val items: List<AvatarFrame>?,
        @o000OO_2("num_list")
        val numList: List<GiftNumItem>?,
        @o000OO_2("draw_msgs")
        val drawMsgList: List<String>? = null
    ) : BaseBean() {
}
