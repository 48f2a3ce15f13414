/*
 * Mutable holder, without BaseBean, for an activity's id, rule, type, title and two opposing
 * family lists.
 */
package com.lannevel.porostwo.bean

/**
 * @Description 活动主信息
 */
class ActiveInfo {
    var active_id: String? = null
    var active_rule: String? = null
    var active_type: Int? = null // 活动类型
    var active_title: String? = null
    var pk_family_left_list: List<String>? = null
    var pk_family_right_list: List<String>? = null//对战家族
}
