/*
 * Groups a list of AvatarFrame items with GiftNumItem quantity options and draw message strings,
 * mapped by Gson from JSON.
 */
package com.lannevel.poros.entity

import com.lannevel.porostwo.bean.GiftNumItem
import com.google.gson.annotations.SerializedName

data class AvatarGiftBean(
        @SerializedName("items")
        val items: List<AvatarFrame>?,
        @SerializedName("num_list")
        val numList: List<GiftNumItem>?,
        @SerializedName("draw_msgs")
        val drawMsgList: List<String>? = null
    ) : BaseBean() {
}
