package com.lannevel.porostwo.business.closefriend.wall

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every parameter has a default, allowing no-argument construction; closeFriendList may be null,
 * not just empty.
 */
data class CloseFriendBean(
    @o000OO_2("kin_list")
    val closeFriendList: List<CloseFriendItemInfo>? = null,

    @o000OO_2("valid_position")
    val validCount: Int = 0,

    @o000OO_2("kin_relation_h5_url")
    val closeFriendStrategyUrl: String? = null,

    @o000OO_2("unlock_coin")
    val unLockCoin: Int = 0,

    @o000OO_2("del_relation_text")
    val deleteRelationText: String? = null,

    @o000OO_2("is_crony")
    val isCrony: Boolean = false

) : BaseBean()
