/*
 * Activity detail bean whose parameters all have defaults, so Kotlin also generates a no-arg
 * constructor.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class ActiveDetail(
    var apply_cnt: Int = 0,
    var banner: String? = null,
    var icon: String? = null,
    var desc: String? = null,
    var reward_punish: String? = null,// 奖惩描述文字
    var group_cnt: Int = 0,// 组数
    var is_apply: Boolean = false,//是否已报名活动
    var is_apply_leader: Boolean = false,// 是否已报名组长
    var item_id: String? = null,// id
    var name: String? = null,// 活动名称
    var rookie_group_id: Int? = 0// 分组id
) : BaseBean()
