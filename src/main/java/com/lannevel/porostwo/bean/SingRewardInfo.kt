/*
 * Plain holder of sing reward counts and limits that does not extend BaseBean; only
 * receive_desc_msg is mutable and defaults to an empty string.
 */
package com.lannevel.porostwo.bean

data class SingRewardInfo(
    val gift_coin: Int,
    val is_finished: Int,
    val leader_point: Int,
    val limit_cp_num: Int,
    val limit_user_num: Int,
    val sing_cp_num: Int,
    val sing_reward_num: Int,
    val sing_user_info: List<String>? = null,
    val sing_user_num: Int,
    var receive_desc_msg: String? = ""
)
