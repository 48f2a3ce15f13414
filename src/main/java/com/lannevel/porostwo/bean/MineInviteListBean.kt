package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * A page of the users the signed-in user invited (relation_list).
 */
class MineInviteListBean(
        @SerializedName("relation_list")
        val relationList: List<MineInviteBean>? = null
) : BaseBean()
