/*
 * Top-level close-friend wall response parsed by Gson. Every constructor parameter has a default,
 * so Kotlin adds a no-argument constructor, and keys missing from the JSON keep these defaults,
 * such as 0 for validCount.
 */
package com.lannevel.porostwo.business.closefriend.wall

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class CloseFriendBean(
    @SerializedName("kin_list")
    val closeFriendList: List<CloseFriendItemInfo>? = null,

    @SerializedName("valid_position")
    val validCount: Int = 0,

    @SerializedName("kin_relation_h5_url")
    val closeFriendStrategyUrl: String? = null,

    @SerializedName("unlock_coin")
    val unLockCoin: Int = 0,

    @SerializedName("del_relation_text")
    val deleteRelationText: String? = null,

    @SerializedName("is_crony")
    val isCrony: Boolean = false

) : BaseBean()
