/*
 * BaseBean wrapper whose single non-null field nests a SingRewardInfo.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class SingRwardUseInfo(
    val sing_reward_info: SingRewardInfo
) : BaseBean()
