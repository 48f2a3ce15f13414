/*
 * A data bean for one union channel entry: PK count, notice id and title, join flag, nested hall
 * and announcement info, and selected/open UI flags, plus a nested channel of the same type read
 * from the JSON key across_union_channel.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class UnionChannel(
    var new_pk_cnt:Int = 0,
    var notice_id:String? = null,
    var notice_title:String? = null,
    var is_join:Boolean = false,
    var hall_info:FamilyHallEnterInfo? = null,
    var announce_info:AnnounceRoomInfo? = null,

    /**
     * 当前栏目是否被选中
     */
    var isSelected: Boolean? = false,
    var isOpen:Boolean? = false,
    @SerializedName("across_union_channel")
    var acrossUnionChannel:UnionChannel? = null,
) : BaseBean() {


}
