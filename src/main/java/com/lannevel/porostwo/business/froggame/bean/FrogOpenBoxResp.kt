/*
 * Immutable Gson model of an opened box: its id and type, then the reward's item type,
 * description, icon and value text.
 */
package com.lannevel.porostwo.business.froggame.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as JsonName

data class FrogOpenBoxResp(
    @field:JsonName("box_id")
    val boxId: String?,
    @field:JsonName("box_type")
    val boxType: Int,
    @field:JsonName("reward_item_type")
    val rewardItemType: Int,
    @field:JsonName("reward_desc")
    val rewardDesc: String?,
    @field:JsonName("reward_icon")
    val rewardIcon: String?,
    @field:JsonName("reward_value_desc")
    val rewardValueDesc: String?
) : BaseBean()
