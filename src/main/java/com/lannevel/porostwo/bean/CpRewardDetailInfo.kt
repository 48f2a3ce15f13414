/*
 * Carries a level, a list type and an optional romantic reward detail list, with Gson mapping
 * snake_case keys onto camelCase fields.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * @Description: 浪漫值奖励列表信息
 */
data class CpRewardDetailInfo(
        @SerializedName("cp_level") var cpLevel: Int = 0,
        @SerializedName("romantic_list_type") var romanticListType: Int = 0,
        @SerializedName("romantic_reward_details") var romanticRewardDetailList: List<RomanticRewardDetail>? = null
) : BaseBean() {
    companion object {
        /**
         * romanticListType defaults to 0, which matches no constant declared here.
         */
        const val TYPE_ROMANTIC_LIST_SILVER = 1
    }
}
